/*
 * Shows a vertical list of videos and moves one shared VideoPlayView between the list rows, a
 * small floating layout and a full-screen container. init inflates the layout, builds the adapter
 * and player and fills the list, and it must run before bindListeners, which uses the views and
 * player that init sets. A row click puts the player into that row's video frame and starts it.
 * When the row scrolls out while playing, the player moves into the small layout, and when the row
 * comes back the player returns to it. Orientation changes move the player into or out of full
 * screen, and detaching stops it and drops it, so a later attach creates a new one.
 * playingPosition and clickedPosition, where -1 means none, are the state that all these handlers
 * share.
 */
package com.briralix.date.ijkplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.briralix.date.R;
import com.briralix.date.ijkplayer.media.VideoAdapter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoListLayout extends RelativeLayout {

    private RecyclerView recyclerView;
    private VideoAdapter adapter;
    private LinearLayoutManager layoutManager;
    private FrameLayout videoContainer;
    private Context context;
    private ImageView backButton;
    private TextView nameView;
    private OnActionListener actionListener;
    private RelativeLayout titleLayout;
    private FrameLayout fullScreenContainer;
    private RelativeLayout smallLayout;
    /**
     * The single player instance, set to null in onDetachedFromWindow and recreated in
     * onAttachedToWindow; the listeners read this field, so they always reach the current
     * instance.
     */
    private VideoPlayView videoView;
    /**
     * Adapter position of the row the player was last placed in, or -1; the attach/detach and
     * orientation handlers compare rows against it to decide where the player belongs.
     */
    private int playingPosition = -1;
    /**
     * Position whose video was last started by a click, or -1 before any click and after close or
     * completion; onShowClick uses it to tell whether the click is on a different row.
     */
    private int clickedPosition = -1;
    private ImageView closeButton;
    /**
     * Kept so that a player recreated in onAttachedToWindow gets the same completion handler.
     */
    private VideoPlayView.CompletionListener completionListener;

    /**
     * None of the constructors inflate anything; init must be called before bindListeners or any
     * other use.
     */
    public VideoListLayout(Context context) {
        super(context);
    }

    /**
     * Every view and the player used here are assigned in init, so calling this first throws a
     * NullPointerException.
     */
    public void bindListeners() {

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while something plays: it stops playback, clears both positions so no
                // row claims the player, and hides the small window.
                if(videoView.isPlaying()) {
                    videoView.stopIfPlaying();
                    playingPosition = -1;
                    clickedPosition = -1;
                    videoContainer.removeAllViews();
                    smallLayout.setVisibility(GONE);
                }
            }
        });

        smallLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires the context to be an Activity; the resulting landscape configuration
                // change finds the player still inside videoContainer and moves it to full screen.
                smallLayout.setVisibility(GONE);
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });

        completionListener = new VideoPlayView.CompletionListener() {
            @Override
            public void onCompletion2(IMediaPlayer mp) {
                // If the video finished inside the small window, empty that window and re-enable
                // the controller that was turned off there.
                if(smallLayout.getVisibility() == View.VISIBLE){
                    videoContainer.removeAllViews();
                    smallLayout.setVisibility(View.GONE);
                    videoView.setShowContoller(true);
                }
                // The parent is read before release so that the row frame holding the player can
                // be emptied and the row's show view made visible again; after the small-window
                // branch above, the parent is null and this part is skipped.
                FrameLayout videoLayout = (FrameLayout) videoView.getParent();
                videoView.pausePlayback();
                if(videoLayout != null && videoLayout.getChildCount() > 0) {
                    videoLayout.removeAllViews();
                    View vieww = (View) videoLayout.getParent();
                    if(vieww != null) {
                        ((View) videoLayout.getParent()).findViewById(R.id.showview).setVisibility(VISIBLE);
                    }
                }
                // Reset so that the next click is never treated as a switch away from a playing
                // row.
                clickedPosition = -1;
            }
        };
        videoView.setCompletionListener(completionListener);

        adapter.setListener(new VideoAdapter.VideoActionListener() {
            @Override
            public void onBackClick() {
                if (actionListener != null) {
                    actionListener.onClose();
                }
            }

            @Override
            public void onVideoClick(String path) {
                actionListener.onPlay(path);
            }

            @Override
            public void onShowClick(int position) {
                playingPosition = position;
                // In state 4, with a row other than the last clicked one, the current playback is
                // stopped and released before switching.
                if(videoView.getCurrentState() == 4 && position != clickedPosition){
                    videoView.stopIfPlaying();
                    videoView.pausePlayback();
                }
                // Take the player back out of the small window, with its controller re-enabled,
                // before it goes into the clicked row.
                if(smallLayout.getVisibility() == VISIBLE){
                    smallLayout.setVisibility(GONE);
                    videoContainer.removeAllViews();
                    videoView.setShowContoller(true);
                }
                if(clickedPosition != -1) {
                    //点击了另一个item的showview 把当前的removeAllViews
                    ViewGroup parent = (ViewGroup) videoView.getParent();//itemview1.video
                    if (parent != null) {
                        parent.removeAllViews();
                        View parent2 = (View) parent.getParent();//itemview1
                        if (parent2 != null) {
                            parent2.findViewById(R.id.showview).setVisibility(VISIBLE);
                        }
                    }
                }

                // A view can have only one parent, so the player is detached from whatever still
                // holds it; otherwise addView below would throw.
                if(videoView.getParent() != null) {
                    ((ViewGroup) videoView.getParent()).removeAllViews();
                }

                // Assumes the clicked row is currently laid out, because
                // findViewHolderForAdapterPosition returns null for rows that are not shown.
                FrameLayout frameLayout = (FrameLayout) recyclerView.findViewHolderForAdapterPosition(playingPosition)
                        .itemView.findViewById(R.id.layout_video);
                frameLayout.removeAllViews();
                frameLayout.addView(videoView);
                videoView.playVideo(adapter.getItem(position).getMp4_url());
                clickedPosition = position;

            }
        });

        // moves the player into the small window when its row leaves the list and back when the row returns
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewDetachedFromWindow(View view) {

                // Only the row holding the player matters; its frame is emptied so the recycled
                // row view does not carry the player along.
                if (recyclerView.getChildAdapterPosition(view) == playingPosition) {
                    ((FrameLayout) view.findViewById(R.id.layout_video)).removeAllViews();
                    // The player moves to the small window only if that window is hidden and
                    // playback is running; a paused or finished player is left with no container.
                    if (smallLayout.getVisibility() == GONE && videoView != null && videoView.isPlaying()) {
                        videoContainer.removeAllViews();
                        videoView.setShowContoller(false);
                        videoContainer.addView(videoView);
                        smallLayout.setVisibility(VISIBLE);
                    }
                }

            }

            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Rows are recycled, so every attached row first shows its show view again in case
                // an earlier use hid it.
                int position = recyclerView.getChildAdapterPosition(view);
                View parent = view.findViewById(R.id.showview);//show button
                parent.setVisibility(VISIBLE);
                if (position == playingPosition) {
                    FrameLayout frameLayout = view.findViewById(R.id.layout_video);
                    frameLayout.removeAllViews();
                    if(videoView != null && (videoView.isPlaying() || videoView.getCurrentState() == 4)){//播放设第二个不可点
                        view.findViewById(R.id.showview).setVisibility(GONE);
                    }
                    // In state 4 the player is pulled from wherever it is back into this row, and
                    // the small-window branch below is skipped.
                    if(videoView.getCurrentState() == 4) {
                        if (videoView.getParent() != null) {
                            //回到列表
                            ((ViewGroup) videoView.getParent()).removeAllViews();
                        }
                        frameLayout.addView(videoView);
                        return;
                    }
                    if (smallLayout.getVisibility() == VISIBLE && videoView != null && videoView.isPlaying()) {

                        //加到itemvw里把大布局隐藏
                        smallLayout.setVisibility(GONE);
                        videoContainer.removeAllViews();
                        videoView.setShowContoller(true);
                        frameLayout.addView(videoView);
                    }
                }
            }
        });

    }

    /**
     * Inflates the layout into this view, sets up the list and adapter, creates the player and
     * fills the adapter; the player's close and the back button both forward to
     * actionListener.onClose when a listener is set.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_video_keyuan, this, true);
        this.context = context;
        layoutManager = new LinearLayoutManager(context);
        recyclerView = findViewById(R.id.video_list);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new VideoAdapter(context);

        recyclerView.setAdapter(adapter);
        fullScreenContainer = findViewById(R.id.full_screen);
        videoContainer = findViewById(R.id.layout_video);
        nameView = findViewById(R.id.name);
        titleLayout = findViewById(R.id.rl_title);

        // Created once here; after this it is only moved between containers, and
        // onAttachedToWindow rebuilds it only after a detach has nulled it.
        videoView = new VideoPlayView(context, new VideoPlayView.OnCloseListener() {
            @Override
            public void onClose() {
                if (actionListener != null) {
                    actionListener.onClose();
                }
            }
        });

        titleLayout.setBackgroundColor(Color.parseColor("#1B1E22"));
        nameView.setTextColor(Color.WHITE);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onClose();
                }

            }
        });
        String jsonString = readRawResource(context, R.raw.video_list);
        Gson gson = new Gson();
        VideoListData videoListData = gson.fromJson(jsonString, VideoListData.class);
        // The adapter receives a list of exactly one item holding a fixed mp4 URL.
        List<VideoItemData> playList = new ArrayList<>();
        VideoItemData videoItemData = new VideoItemData();
        videoItemData.setMp4_url("http://vfx.mtime.cn/Video/2019/03/21/mp4/190321153853126488.mp4");
        playList.add(videoItemData);
        adapter.setItems(playList);
        // These two are looked up last, which is another reason bindListeners must come after
        // init.
        smallLayout = findViewById(R.id.small_layout);
        closeButton = findViewById(R.id.close);
    }

    /**
     * Reads the resource line by line with the platform default charset and appends a newline
     * after each line, so a non-empty result always ends with one; read errors are rethrown
     * unchecked.
     */
    public String readRawResource(Context context, int resourceId) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources()
                .openRawResource(resourceId)));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates a player dropped by onDetachedFromWindow and reattaches the saved completion
        // handler; it is not put into any container here.
        if (videoView == null) {
            videoView = new VideoPlayView(context, new VideoPlayView.OnCloseListener() {
                @Override
                public void onClose() {
                    if (actionListener != null) {
                        actionListener.onClose();
                    }
                }
            });
            if (completionListener != null) {
                videoView.setCompletionListener(completionListener);
            }

        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(videoView != null) {
            videoView.onOrientationChanged(newConfig);
        } else {
            // Without a player there is nothing to move, so the list is shown again and full
            // screen is hidden.
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(VISIBLE);
            fullScreenContainer.setVisibility(GONE);
            return;
        }

        if (newConfig.orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            //横屏变竖屏
            fullScreenContainer.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);

            fullScreenContainer.removeAllViews();
            // If the playing row is on screen, the player returns to it with controls on; if the
            // row has scrolled off, the player goes to the small window with controls off. With
            // playingPosition -1 and the first visible item 0, the check -1 >= 0 fails and the
            // else test fails too, so nothing is placed.
            if (playingPosition <= layoutManager.findLastVisibleItemPosition()
                    && playingPosition >= layoutManager.findFirstVisibleItemPosition()) {
                FrameLayout frameLayout = recyclerView.findViewHolderForAdapterPosition(playingPosition).itemView.findViewById(R.id.layout_video);
                frameLayout.removeAllViews();
                frameLayout.addView(videoView);
                videoView.setShowContoller(true);
            } else if (playingPosition != -1) {
                videoContainer.removeAllViews();
                videoContainer.addView(videoView);
                videoView.setShowContoller(false);

                smallLayout.setVisibility(VISIBLE);
            }
            // The controller is shown in every case, including when neither branch placed the
            // player.
            videoView.setContorllerVisiable();

        } else {
            //竖屏变横屏
            ViewGroup parent = (ViewGroup) videoView.getParent();
            // The player is in no container after completion or close, because those handlers
            // emptied its frame; there is then nothing to move.
            if (parent == null) {
                return;
            }
            // The player leaves its row or the small window, and the list and small window are
            // hidden, so only the full-screen container shows.
            parent.removeAllViews();
            fullScreenContainer.addView(videoView);
            smallLayout.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
            fullScreenContainer.setVisibility(VISIBLE);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // videoContainer is assigned in init, so if init never ran there is nothing to tear down.
        if(videoContainer == null) return;
        if(smallLayout.getVisibility() == VISIBLE) {
            smallLayout.setVisibility(GONE);
            videoContainer.removeAllViews();
        }
        if(playingPosition != -1) {
            ViewGroup parent = (ViewGroup) videoView.getParent();
            if(parent != null) {
                parent.removeAllViews();
            }
        }
        // Stops and releases the player and cancels any pending full-screen task, then drops the
        // player so that onAttachedToWindow builds a new one.
        videoView.stopIfPlaying();
        videoView.pausePlayback();
        videoView.cancelPendingCallbacks();
        videoView = null;
    }

    /**
     * Must be set before any video click, because onPlay is called without a null check.
     */
    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public VideoListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Callbacks to the host: onClose comes from the back buttons and the player's close, and
     * onPlay carries a video path from the adapter.
     */
    public interface OnActionListener {
        void onClose();

        void onPlay(String path);
    }
}
