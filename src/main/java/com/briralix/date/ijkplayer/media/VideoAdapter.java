/*
 * Feeds a RecyclerView one full-page item layout per entry in a list of VideoItemData, though only
 * the list's size is used and binding never reads an item's data. All content is built when a
 * holder is created. ButterKnife first binds the views. Then a worker thread pulls a frame from a
 * fixed remote video and hands it through a Message to the holder's Handler, which sets it as the
 * cover. Two strips of five thumbnails and two label groups are filled at the same time.
 * onBindViewHolder only attaches click listeners, which report the position and back presses to
 * the optional VideoActionListener given through setListener.
 */
package com.briralix.date.ijkplayer.media;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.briralix.date.R;
import com.briralix.date.ijkplayer.VideoItemData;
import com.briralix.date.model.entity.ZimLabelBean;
import com.briralix.date.ui.activity.ZimVideoListActivity_keyuan;
import com.briralix.date.widget.glide.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    /**
     * Owned by the adapter and never replaced; setItems refills it in place.
     */
    private List<VideoItemData> items;

    private LayoutInflater inflater;

    private Context context;


    /**
     * May stay null; every call through it is guarded by a null check.
     */
    private VideoActionListener listener;

    public void setListener(VideoActionListener listener) {
        this.listener = listener;
    }

    /**
     * The context is kept for Glide loads and for starting the video list activity, and the
     * inflater built from it inflates the album thumbnails.
     */
    public VideoAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // Binding only re-registers click listeners so that they capture the current position; the
        // views themselves were filled once in the holder's constructor.
        holder.bindClickListeners(position);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, because the RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_keyuan, parent, false);
        VideoViewHolder holder = new VideoViewHolder(view);
        // Tagging the item view with its holder lets code that holds only the view get back to the
        // holder through getTag.
        view.setTag(holder);
        return holder;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen, then redraws every item; passing null makes ArrayList.addAll throw.
     */
    public void setItems(List<VideoItemData> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * Positions outside 0 to getItemCount() - 1 throw IndexOutOfBoundsException from the list.
     */
    public VideoItemData getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // One page per list entry, so an empty list shows nothing.
        return items.size();
    }

    /**
     * 视频页面监听
     */
    public interface VideoActionListener {
        /**
         * Fired by the back button of any page.
         */
        void onBackClick();

        /**
         * Receives the fixed video URL attached to every thumbnail in the second strip.
         */
        void onVideoClick(String url);

        /**
         * Receives the adapter position bound to the page whose showView was tapped, after that
         * view has been hidden.
         */
        void onShowClick(int posistion);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.back)
        ImageView back;
        @BindView(R.id.showview)
        RelativeLayout showView;
        @BindView(R.id.image_bg)
        ImageView videoCoverBg;

        @BindView(R.id.fl_video_enter)
        FrameLayout videoEnter;

        @BindView(R.id.layout_video)
        FrameLayout videoLayout;



        @BindView(R.id.labels)
        LabelsView labelsView;

        @BindView(R.id.goodAtLabels)
        LabelsView goodAtLabelsView;

        @BindView(R.id.videoContainer)
        LinearLayout videoContainer;
        @BindView(R.id.scrollContainer)
        LinearLayout scrollContainer;
        // Shows the frame extracted on the worker thread as the cover image
        private Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Type 1 is the only message type sent; returning false also lets the Handler's
                // own handleMessage run.
                if (msg.what == 1) {
                    Bundle bundle = msg.getData();
                    // The key "msg" must match the one loadCoverFrame uses when putting the
                    // bitmap.
                    Bitmap bitmap = bundle.getParcelable("msg");
                    videoCoverBg.setImageBitmap(bitmap);
                }

                return false;
            }
        });

        public VideoViewHolder(View itemView) {
            super(itemView);
            // Must run before the two calls below, because both write into views that ButterKnife
            // sets here.
            ButterKnife.bind(this, itemView);
            // Each newly created holder starts its own frame extraction from this fixed URL, once
            // per holder rather than once per bind.
            loadCoverFrame("http://vfx.mtime.cn/Video/2019/03/14/mp4/190314223540373995.mp4");
            populateAlbums();
        }
        private void loadCoverFrame(final String url){
            // Runs off the calling thread because setDataSource on a remote URL and frame decoding
            // block; the result goes back through the handler, since the ImageView is only touched
            // in handleMessage.
            new Thread(new Runnable() {

                @Override
                public void run() {

                    MediaMetadataRetriever media = new MediaMetadataRetriever();

                    try {

                        Map<String,String> headers = new HashMap();

                        // Opens the URL as a network source with an empty header map.
                        media.setDataSource(url, headers);
                        // Without a time argument the retriever picks a representative frame of
                        // its own choosing.
                        Bitmap bitmap = media.getFrameAtTime();
                        Message msg = new Message();

                        msg.what = 1;


                        Bundle bundle = new Bundle();

                        bundle.putParcelable("msg", bitmap);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    } catch (Exception e) {

                        // On any failure the stack trace is printed and no message is sent, so the
                        // cover keeps whatever the layout shows.
                        e.printStackTrace();

                    }
                }
            }).start();
        }
        /**
         * Adds five thumbnails to each of the two containers and sets up the two label groups.
         * Calling it again on the same holder appends another ten thumbnails, because nothing here
         * removes earlier ones.
         */
        public void populateAlbums() {
            for (int i = 0; i < 5; i++) {
                // Inflated without a parent; the view is attached by addView at the end of each
                // pass.
                View personalAlbum = inflater.inflate(R.layout.item_detail_album_keyuan, null);
                ImageView photo = personalAlbum.findViewById(R.id.photo);
                photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                // The index picks one of three images: passes 0 and 3 load the first, pass 1 the
                // second, and passes 2 and 4 the third. Each load uses RoundedCornersTransform
                // with the value 10.
                if(i == 0){
                    Glide.with(context)
                            .load("http://images.example/1569420295847.jpg")
                            .transform(new RoundedCornersTransform(context, 10))
                            .into(photo);
                }else if(i == 1){
                    Glide.with(context)
                            .load("http://images.example/1569420478086.jpg")
                            .transform(new RoundedCornersTransform(context, 10))
                            .into(photo);
                }else if(i == 2){
                    Glide.with(context)
                            .load("http://images.example/1569420647827.jpg")
                            .transform(new RoundedCornersTransform(context, 10))
                            .into(photo);
                }else if(i == 3){
                    Glide.with(context)
                            .load("http://images.example/1569420295847.jpg")
                            .transform(new RoundedCornersTransform(context, 10))
                            .into(photo);
                }else {
                    Glide.with(context)
                            .load("http://images.example/1569420647827.jpg")
                            .transform(new RoundedCornersTransform(context, 10))
                            .into(photo);
                }
                // Thumbnails are appended in loop order, so pass 0 is leftmost or topmost,
                // depending on the container's orientation.
                scrollContainer.addView(personalAlbum);
            }

            for (int i = 0; i < 5; i++) {
                View personalAlbum = inflater.inflate(R.layout.item_detail_album_keyuan, null);
                ImageView photo = personalAlbum.findViewById(R.id.photo);
                photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every thumbnail in this strip reports the same URL, whatever its index.
                        if (listener != null) {
                            listener.onVideoClick("http://videos.example/sv/2a64c6bc-16e088a9d65/2a64c6bc-16e088a9d65.mp4");
                        }
                    }
                });

                if(i == 0){
                    Glide.with(context)
                            .load("http://images.example/1569420295847.jpg")
                            .transform(new RoundedCornersTransform(context, 10))
                            .into(photo);
                }else if(i == 1){
                    Glide.with(context)
                            .load("http://images.example/1569420478086.jpg")
                            .transform(new RoundedCornersTransform(context, 10))
                            .into(photo);
                }else if(i == 2){
                    Glide.with(context)
                            .load("http://images.example/1569420647827.jpg")
                            .transform(new RoundedCornersTransform(context, 10))
                            .into(photo);
                }else if(i == 3){
                    Glide.with(context)
                            .load("http://images.example/1569420295847.jpg")
                            .transform(new RoundedCornersTransform(context, 10))
                            .into(photo);
                }else {
                    Glide.with(context)
                            .load("http://images.example/1569420647827.jpg")
                            .transform(new RoundedCornersTransform(context, 10))
                            .into(photo);
                }
                videoContainer.addView(personalAlbum);
            }
            List<ZimLabelBean> lists = new ArrayList<>();
            // Four fixed labels with ids 1 to 4; only their names are shown, through the text
            // provider below.
            lists.add(new ZimLabelBean("萝莉", 1));
            lists.add(new ZimLabelBean("爱大叔", 2));
            lists.add(new ZimLabelBean("柔体轻音", 3));
            lists.add(new ZimLabelBean("小蛮腰", 4));

            labelsView.setLabels(lists, new LabelsView.LabelTextProvider<ZimLabelBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, ZimLabelBean data) {
                    return data.getName();
                }
            });
            // Multi-select with the select limits set to 0, and any selection cleared, so the
            // group starts with nothing selected.
            labelsView.setSelectType(LabelsView.SelectType.MULTI);
            labelsView.setMaxSelect(0);
            labelsView.setMinSelect(0);
            labelsView.clearAllSelect();

            List<ZimLabelBean> lists01 = new ArrayList<>();
            // Three fixed labels with ids 1 to 3, set up the same way as the first group.
            lists01.add(new ZimLabelBean("两性", 1));
            lists01.add(new ZimLabelBean("故事", 2));
            lists01.add(new ZimLabelBean("段子手", 3));

            goodAtLabelsView.setLabels(lists01, new LabelsView.LabelTextProvider<ZimLabelBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, ZimLabelBean data) {
                    return data.getName();
                }

            });

            goodAtLabelsView.setSelectType(LabelsView.SelectType.MULTI);
            goodAtLabelsView.setMaxSelect(0);
            goodAtLabelsView.setMinSelect(0);
            goodAtLabelsView.clearAllSelect();
        }

        /**
         * Called on every bind, so each call replaces the listeners from the previous bind and a
         * recycled holder reports its new position.
         */
        public void bindClickListeners(int position) {

            showView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view is hidden before the listener is told; nothing in this adapter
                    // makes it visible again, so a recycled holder keeps it gone.
                    showView.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onShowClick(position);
                    }

                }
            });


            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBackClick();
                    }
                }
            });
        }

        /**
         * Wired by ButterKnife during bind in the constructor, so this handler is set once per
         * holder, unlike the listeners above.
         */
        @OnClick(R.id.fl_video_enter)
        public void onClick() {
            Log.d("VideoAdapter","you click video enter");
            // Uses the context given to the adapter's constructor, not the item view's context, to
            // start the video list screen.
            Intent intent = new Intent(context,ZimVideoListActivity_keyuan.class);
            context.startActivity(intent);
        }
    }
}
