/*
 * Shows one anchor's profile: basic facts, labels, video covers and a photo album, with actions to
 * text, video-call, block or report. onCreate reads the launch extras and draws the header and
 * distance row, then starts loadAnchorDetail. When the detail request succeeds, the parsed anchor
 * is filled with the extras and showAnchorInfo builds the rest of the screen on the UI thread.
 * Video covers with no server thumbnail get a frame grabbed on a worker thread and delivered
 * through frameHandler. The index in photoViews links each request to its view. A video call first
 * checks the anchor's online state and then opens the call screen.
 */
package com.briralix.date.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briralix.date.R;
import com.briralix.date.config.ChatConfig;
import com.briralix.date.model.entity.ZimAnchorWrapper;
import com.briralix.date.model.entity.ZimEventBean;
import com.briralix.date.model.entity.ZimVideo;
import com.briralix.date.ui.adapter.ImagePagerAdapter;
import com.briralix.date.ui.adapter.LableAdapter;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimChatPeopleEntity;
import com.briralix.date.ui.entity.ZimUserInfoEntity;
import com.briralix.date.ui.weight.ZimChatSocketListener;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.GlideUtil;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * The anchor field, the menu popup and myUserId stay null or unset until the detail response
 * arrives, so click paths that use them either check for null or can only be reached after
 * showAnchorInfo has run.
 */
public class ZimRealAnchorDetailActivity_keyuan extends AppCompatActivity {
    /**
     * Filled from the detail response in loadAnchorDetail; null before that or when parsing yields
     * nothing.
     */
    ZimAnchorWrapper anchor = null;
    @BindView(R.id.real_img_bg)
    ImageView realBg;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.constellation)
    TextView constellation;
    @BindView(R.id.personal_sign)
    TextView personalSign;
    @BindView(R.id.identity_on)
    ImageView identity_on;
    @BindView(R.id.phone_on)
    ImageView phone_on;
    @BindView(R.id.video_on)
    ImageView video_on;
    @BindView(R.id.voice_on)
    ImageView voice_on;
    @BindView(R.id.videoContainer)
    LinearLayout videoContainer;
    @BindView(R.id.scrollContainer)
    LinearLayout scrollContainer;
    @BindView(R.id.show_menu)
    ImageView imShowMenu;
    /**
     * Avatar URL passed by the caller, used for the blurred background and the avatar before the
     * detail request returns.
     */
    private String photoUrl;
    private PopupWindow menuPopup;
    @BindView(R.id.btn_vip_after_chat_t)
    TextView tvVipater;
    @BindView(R.id.btn_vip_after_chat_v)
    TextView chatVipater;
    @BindView(R.id.vp)
    ViewPager ViewPager;
    /**
     * Cover views of the videos, in the same order as the anchor's video list, so a frame-grab
     * index can find its view.
     */
    private List<ImageView> photoViews = new ArrayList<>();
    /**
     * Set when the full-screen photo pager is opened, so the back key closes the pager instead of
     * the screen.
     */
    private boolean imageViewerShown;
    /**
     * Read from preferences in onCreate; zero keeps the play button hidden on video covers, any
     * other value shows it.
     */
    private int vip;
    @BindView(R.id.attention)
    ImageView mAttention;
    /**
     * Optional entity from the launch intent, attached to the anchor only when present.
     */
    private ZimChatPeopleEntity chatData;

    @BindView(R.id.ll_video_container)
    LinearLayout ll_video_container;

    @BindView(R.id.ll_view)
    View llview;


    @BindView(R.id.label_rv)
    RecyclerView mLabelRv;
    @BindView(R.id.distance)
    TextView mDistance;

    @BindView(R.id.ll_name)
    LinearLayout llName;

    @BindView(R.id.ll_anchor_detail)
    LinearLayout ll_anchor_detail;
    @BindView(R.id.ll_label)
    LinearLayout ll_label;

    @BindView(R.id.fl_video_enter)
    FrameLayout videoEnter;
    @BindView(R.id.viewVideo)
    View viewVideo;

    @BindView(R.id.flVideo)
    FrameLayout flVideo;
    @BindView(R.id.noVideo)
    ImageView noVideo;
    @BindView(R.id.noVideoTip)
    TextView noVideoTip;

    @BindView(R.id.ll_online)
    LinearLayout llOnline;
    /**
     * Created in onCreate over the labels list; showAnchorInfo adds to that same list and notifies
     * this adapter.
     */
    private LableAdapter labelAdapter;

    /**
     * Launch flag, true by default; false hides the distance and online rows whatever the stored
     * distance info says.
     */
    private boolean showDistance;

    public ZimRealAnchorDetailActivity_keyuan() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new Random();
    }

    /**
     * Grabs a frame of the video in the background and hands it to the handler as the cover image.
     */
    private void loadVideoFrame(final String url, final int index) {
        // The frame is read on a new thread because opening a remote data source blocks; the
        // result goes back through frameHandler, not straight to the view.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    // The empty header map makes the retriever open the URL as a network source.
                    mmr.setDataSource(url, new HashMap<String, String>());
                    // With no time given, the retriever picks a representative frame; the bitmap
                    // may be null, and the handler then clears the cover.
                    Bitmap bitmap = mmr.getFrameAtTime();

                    Message msg = new Message();
                    msg.what = index; // index of the cover view to fill
                    Bundle data = new Bundle();
                    data.putParcelable("msg", bitmap);
                    msg.setData(data);
                    // The message carries the cover index in what and the bitmap under the "msg"
                    // key, matching what frameHandler reads.
                    frameHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Backing list of the label RecyclerView; it is filled only in showAnchorInfo.
     */
    private List<String> labels = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Created while the activity is being built, so it is bound to the looper of the thread that
     * creates the activity, and handleMessage can set bitmaps on views.
     */
    private Handler frameHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle data = msg.getData();
            Bitmap bitmap = data.getParcelable("msg");


            // msg.what is the position in photoViews; the view was added before its frame grab
            // started, so the index is present when the message arrives.
            ImageView imageView = photoViews.get(msg.what);
            imageView.setImageBitmap(bitmap);
            // Returning false leaves the message open to the Handler's own handleMessage, which is
            // not overridden here.
            return false;
        }
    });

    /**
     * Asks the server for the anchor's full profile using anchorId and the stored user id, then
     * hands the parsed result to showAnchorInfo.
     */
    private void loadAnchorDetail() {

        String mUserID = SharedPrefsUtil.getString(getApplicationContext(), "userid", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("anchorid", anchorId);
        map.put("userid", mUserID);
        HttpManager.getInstance().request("http://chat.example/chatserver//api/anchor/detail", map, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                Log.e("exception", msg);
            }

            @Override
            public void onSuccess(String result) {
                // A null, empty or non-JSON body shows an error toast; a valid body with a
                // non-zero code or no data field does nothing.
                if (result != null && result.length() > 0 && JsonUtil.isJson(result)) {
                    JSONObject jsonObj = JSON.parseObject(result);
                    String data = jsonObj.getString("data");
                    int code = jsonObj.getInteger("code");
                    if (data != null && code == 0) {
                        anchor = JSON.parseObject(data, ZimAnchorWrapper.class);
                        if (anchor != null) {
                            // The intent extras saved in onCreate are copied onto the parsed
                            // anchor, so later screens read them from the anchor rather than from
                            // the intent.
                            if (chatData != null)
                                anchor.setChatBean(chatData);
                            anchor.setChatDataDetail(chatDataDetail);
                            anchor.setChatDataAddress(chatDataAddress);
                            anchor.setAnchorType(anchorType);
                            anchor.setCity(city);
                            anchor.setChat(chat);
                            // Seeds a default user-info record for this anchor's user id only when
                            // none is stored, so an existing record is not overwritten.
                            if (TextUtils.isEmpty(SharedPrefsUtil.getString(ZimRealAnchorDetailActivity_keyuan.this, "UserInfo_" + anchor.getUserid(), ""))) {
                                SharedPrefsUtil.putString(ZimRealAnchorDetailActivity_keyuan.this, "UserInfo_" + anchor.getUserid(), JSON.toJSONString(new ZimUserInfoEntity().initData()));
                            }
                            // The callback may run off the main thread, so view work is posted to
                            // the UI thread.
                            runOnUiThread(() -> showAnchorInfo());
                        }
                    }
                } else {
                    AppUtils.showToast(ZimRealAnchorDetailActivity_keyuan.this, "\u6570\u636e\u8fd4\u56de\u9519\u8bef");
                }
            }
        });
        // Runs as soon as the request is sent, not when it finishes, so the "hi_" flag for this
        // anchor is reset even if the request fails.
        SharedPrefsUtil.saveBoolean(this, "hi_" + anchorId, false);
    }

    /**
     * Needs menuPopup to exist; showAnchorInfo creates it just before calling this.
     */
    private void initMenu() {
        View popView = LayoutInflater.from(this).inflate(R.layout.item_menu_show_keyuan, null, false);
        menuPopup.setContentView(popView);
        menuPopup.setOutsideTouchable(true);
        // Size values are raw pixels, so the popup has the same pixel size on every screen
        // density.
        menuPopup.setWidth(200);
        menuPopup.setHeight(320);
        menuPopup.setBackgroundDrawable(null);
        // Block asks for confirmation in a dialog; cancel only closes the dialog.
        popView.findViewById(R.id.menu_block).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuPopup.dismiss();
                final Dialog dialog;
                dialog = new Dialog(ZimRealAnchorDetailActivity_keyuan.this, R.style.DialogTheme);
                View oView = LayoutInflater.from(ZimRealAnchorDetailActivity_keyuan.this).inflate(R.layout.menu_block_keyuan, null);

                oView.setMinimumHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
                oView.setMinimumWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(oView);
                dialog.show();
                oView.findViewById(R.id.menu_cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                oView.findViewById(R.id.menu_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int type = anchor.getChat();
                        // Confirming stores a "block_" flag for the anchor's user id and opens the
                        // home screen.
                        SharedPrefsUtil.putBoolean(ZimRealAnchorDetailActivity_keyuan.this, "block_" + anchor.getUserid(), true);
                        Intent intent = new Intent(ZimRealAnchorDetailActivity_keyuan.this, ZimHomeActivity_keyuan.class);
                        startActivity(intent);
                    }
                });

            }
        });

        // Report closes the popup and opens the report screen with this anchor's id.
        popView.findViewById(R.id.menu_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuPopup.dismiss();
                Intent intent = new Intent(ZimRealAnchorDetailActivity_keyuan.this, ZimActivity_Report_keyuan.class);
                intent.putExtra("anchorId", anchorId + "");
                startActivity(intent);
            }
        });
    }


    private String myUserId;

    /**
     * Fills the screen from anchor; must run on the UI thread and only after anchor is set,
     * because it reads anchor without checking first.
     */
    public void showAnchorInfo() {
        myUserId = AppUtils.getUserId(this);
        llName.setVisibility(View.VISIBLE);
        // The menu popup is built only here, so the menu button does nothing until the detail
        // response has been shown.
        menuPopup = new PopupWindow(this);
        initMenu();


        // Same default-record seeding as in loadAnchorDetail; it only writes when the key is still
        // empty.
        if (TextUtils.isEmpty(SharedPrefsUtil.getString(this, "UserInfo_" + anchor.getUserid(), ""))) {
            ZimUserInfoEntity userInfo = new ZimUserInfoEntity();
            userInfo.initData();
            SharedPrefsUtil.putString(this, "UserInfo_" + anchor.getUserid(), JSON.toJSONString(userInfo));
        }

        if (anchor != null) {
            name.setText(anchor.getNickName());
            age.setText(anchor.getAge() + "\u5c81");
            height.setText(anchor.getHeight() + "cm");
        }


        // The call button, video area and label area are always made visible here, whatever the
        // anchor data holds.
        chatVipater.setText("视频聊天");
        flVideo.setVisibility(View.VISIBLE);
        videoEnter.setVisibility(View.VISIBLE);
        viewVideo.setVisibility(View.VISIBLE);
        ll_label.setVisibility(View.VISIBLE);


        // An empty or missing constellation falls back to a fixed constellation text.
        if (anchor.getConstellation() == null || anchor.getConstellation().length() == 0) {
            constellation.setText("射手座");
        } else {
            constellation.setText(anchor.getConstellation());
        }


        // The signature is shown in quotes; an empty one gets a fixed quoted placeholder.
        if (anchor.getPersonalSign() == null || anchor.getPersonalSign().length() == 0) {
            personalSign.setText("\"还没有签名哦\"");
        } else {
            personalSign.setText("\"" + anchor.getPersonalSign() + "\"");
        }


        identity_on.setVisibility(View.VISIBLE);
        video_on.setVisibility(View.VISIBLE);
        phone_on.setVisibility(View.VISIBLE);

        anchor.getUserid();


        // Labels are collected from self-evaluation, topics and state
        List<String> oList = new ArrayList<>();

        // Each of the three label sources is split on commas and empty pieces are dropped; for
        // example "a,,b" gives "a" and "b". An empty source splits to one empty piece, which is
        // skipped, so it adds nothing.
        if (anchor.getLabelSelfEvaluation() != null && anchor.getLabelSelfEvaluation().length() > 0) {
            String[] arr = anchor.getLabelSelfEvaluation().split(",");
            for (int i = 0; i < arr.length; i++) {
                Log.i("2021年7月15日", "initView:自我评价 " + arr[i]);
                if (!TextUtils.isEmpty(arr[i])) {
                    oList.add(arr[i]);
                }
            }
        }

        if (anchor.getLabelTopic() != null) {
            String[] arr2 = anchor.getLabelTopic().split(",");
            if (arr2 != null && arr2.length > 0) {
                for (int i = 0; i < arr2.length; i++) {
                    Log.i("2021年7月15日", "initView:自我评价 " + arr2[i]);
                    if (!TextUtils.isEmpty(arr2[i])) {
                        oList.add(arr2[i]);
                    }
                }
            }
        }

        if (anchor.getState() != null) {
            String[] arr3 = anchor.getState().split(",");
            if (arr3 != null && arr3.length > 0) {
                for (int i = 0; i < arr3.length; i++) {
                    Log.i("2021年7月15日", "initView:自我评价 " + arr3[i]);
                    if (!TextUtils.isEmpty(arr3[i])) {
                        oList.add(arr3[i]);
                    }
                }
            }
        }

        // Labels are appended in source order (self-evaluation, topics, state) to the adapter's
        // own list, and the view is then refreshed.
        labels.addAll(oList);
        labelAdapter.notifyDataSetChanged();


        List<ZimVideo> videoUrls = anchor.getVideoUrls();
        // Each video gets an inflated cover, its image view is added to photoViews at the same
        // index as the video, and the cover is added to the container.
        if (videoUrls != null && videoUrls.size() > 0) {
            for (int i = 0; i < videoUrls.size(); i++) {
                View videoView = LayoutInflater.from(this).inflate(R.layout.item_video_cover_keyuan, null);
                ImageView photo = videoView.findViewById(R.id.photo);
                ImageView play = videoView.findViewById(R.id.play);
                final String videoUrl = videoUrls.get(i).getVideoUrl();
                photoViews.add(photo);
                if (vip == 0) {
                    // An "N" thumbnail flag means no server thumbnail, so a frame is grabbed from
                    // the video itself; otherwise the thumbnail URL is loaded.
                    if (videoUrls.get(i).getIsThumbnailExist().equals("N")) {
                        loadVideoFrame(videoUrl, i);
                    } else {
                        Glide.with(this).load(videoUrls.get(i).getThumbnailUrl()).into(photo);
                    }
                } else {
                    // Only a non-zero vip shows the play button; the click listener is set in both
                    // cases.
                    play.setVisibility(View.VISIBLE);
                    if (videoUrls.get(i).getIsThumbnailExist().equals("N")) {
                        loadVideoFrame(videoUrl, i);
                    } else {
                        GlideUtil.loadThumbnail(this, videoUrls.get(i).getThumbnailUrl(), photo);
                    }
                }
                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playVideo(videoUrl);
                    }
                });
                videoContainer.addView(videoView);
            }

        } else {
            // With no videos, only the empty-state image and hint are shown.
            noVideo.setVisibility(View.VISIBLE);
            noVideoTip.setVisibility(View.VISIBLE);
        }


        // For each photo, a preload and an album tile are made; the tile is wired to open the
        // full-screen pager at that photo's index.
        List<String> photoUrls = anchor.getPhotoUrls();
        if (photoUrls != null && photoUrls.size() > 0) {
            for (int i = 0; i < photoUrls.size(); i++) {
                if ((!isActivityInvalid(this))) {
                    // The "grallay" key is written once per photo, so after the loop it holds the
                    // last photo URL.
                    SharedPrefsUtil.putString(this, "grallay" + anchorId, photoUrls.get(i));
                    // The preload uses the application context and caches the source file on disk,
                    // so the full-size pager can later load from cache; it is skipped once this
                    // screen is finishing or destroyed.
                    Glide.with(ZimChatApplication_keyuan.getInstance())
                            .load(photoUrls.get(i))
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .preload();
                }


                View albumView = LayoutInflater.from(this).inflate(R.layout.item_detail_album_keyuan, null);
                ImageView photo = albumView.findViewById(R.id.photo);
                setupPhotoPreview(photo, photoUrls, i);
                GlideUtil.loadPhoto(ZimChatApplication_keyuan.getInstance(), photoUrls.get(i), photo);
                scrollContainer.addView(albumView);
            }
        }
    }

    /**
     * True for a null, finishing or destroyed activity; the destroyed check is only possible from
     * API 17, so below that only finishing counts.
     */
    public boolean isActivityInvalid(Activity activity) {
        if (activity == null
                || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && activity.isDestroyed())) {
            return true;
        } else return false;
    }

    /**
     * Opens the video player for the given url.
     */
    private void playVideo(String videoUrl) {
        // The video screen takes the URL under the "url" extra.
        Intent intent = new Intent(this, VideoActivity_keyuan.class);
        intent.putExtra("url", videoUrl);
        startActivity(intent);
    }

    /**
     * Wires one album tile to open the full-screen pager showing all photos, starting at index.
     */
    private void setupPhotoPreview(ImageView photo, List<String> photoUrls, int index) {
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] location = new int[2];
                // On KitKat and later, the visible frame's top (the status bar height) is added to
                // the tile's y position; for example a tile at y 300 with a 60 pixel status bar is
                // passed as y 360.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Rect frame = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                    int statusBarHeight = frame.top;
                    v.getLocationOnScreen(location);
                    location[1] += statusBarHeight;
                } else {
                    v.getLocationOnScreen(location);
                }
                v.invalidate();
                int width = v.getWidth();
                int height = v.getHeight();

                // The flag is set before showing the pager so onKeyDown can undo it on back.
                imageViewerShown = true;
                ViewPager.setVisibility(View.VISIBLE);
                // The pager adapter gets every URL plus the tapped tile's size and screen position
                // and the start index.
                ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(ZimRealAnchorDetailActivity_keyuan.this, photoUrls.toArray(new String[photoUrls.size()]), width, height, location[0], location[1], index, true, ViewPager);
                ViewPager.setAdapter(imagePagerAdapter);
                ViewPager.setCurrentItem(index);
                // The offscreen limit equals the photo count, so every page stays created while
                // swiping.
                ViewPager.setOffscreenPageLimit(photoUrls.toArray(new String[photoUrls.size()]).length);
            }
        });
    }


    /**
     * These fields are copied from the launch intent in onCreate and later set on the anchor in
     * loadAnchorDetail.
     */
    private int chat;
    private String anchorId;
    private String chatDataDetail;
    private String chatDataAddress;

    private String anchorType;
    private int city;

    /**
     * Builds the call event from the caller's stored id, name and photo and the anchor's user id,
     * then lets checkOnlineAndCall decide whether to open the call screen.
     */
    private void requestCall(Boolean isVideo) {
        String mUserID = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "userid", "");
        String mUserName = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "userName", "");
        String mPhotoUrl = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "photoUrl", "");
        String friendId = anchor.getUserid() + "";

        ZimEventBean zimEventBean = new ZimEventBean();
        zimEventBean.setSenderid(mUserID);
        zimEventBean.setSenderName(mUserName);
        zimEventBean.setSenderPhoto(mPhotoUrl);

        // The event type is a fixed video or voice text, chosen by isVideo.
        if (isVideo) {
            zimEventBean.setType("视频");
        } else {
            zimEventBean.setType("语音");
        }

        zimEventBean.setContent("");
        zimEventBean.setFriendid(friendId);
        checkOnlineAndCall(anchor.getUserid(), zimEventBean, isVideo);
    }

    /**
     * Views must be bound before any of them is used, and the label adapter must exist before
     * loadAnchorDetail, because its callback fills labels and notifies the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initWindow(this);
        setContentView(R.layout.activity_real_detail_keyuan);
        ButterKnife.bind(this);
        // Gets the socket listener instance for the stored user id.
        ZimChatSocketListener.getInstance("ws://chat.example/chatserver/robot/chat/" + AppUtils.getUserId(ZimChatApplication_keyuan.getInstance()));
        Intent intent = getIntent();
        // The anchor id comes from the "userid" extra; it keys the detail request, the report
        // screen and the stored distance info.
        anchorId = intent.getStringExtra("userid");
        chatDataDetail = intent.getStringExtra("chatDataDetail");
        chatDataAddress = intent.getStringExtra("chatDataAddress");
        anchorType = intent.getStringExtra("anchorType");
        city = intent.getIntExtra("city", 0);

        chat = intent.getIntExtra("chat", 0);
        chatData = (ZimChatPeopleEntity) intent.getSerializableExtra("chatData");
        // Read once here; a later change to the stored value needs the screen to be reopened to
        // take effect.
        vip = SharedPrefsUtil.getInt3(ZimChatApplication_keyuan.getInstance(), "vip", 0);
        photoUrl = intent.getStringExtra("photoUrl");
        GlideUtil.loadBackground(this, photoUrl, realBg);
        GlideUtil.loadAvatar(this, photoUrl, photo);


        showDistance = getIntent().getBooleanExtra("showDistance", true);
        // The stored info is "flag,distance"; for example "Y,3.2" shows the distance and online
        // rows with "3.2km". Any other first part hides both; an empty string splits to one empty
        // piece and is hidden too.
        String distanceinfo = SharedPrefsUtil.getString(this, anchorId + "user_distance_show", "");
        String[] distanceinfoarr = distanceinfo.split(",");
        if (showDistance) {
            if (distanceinfoarr[0].equals("Y")) {
                mDistance.setVisibility(View.VISIBLE);
                llOnline.setVisibility(View.VISIBLE);
                mDistance.setText(distanceinfoarr[1] + "km");
            } else {
                mDistance.setVisibility(View.GONE);
                llOnline.setVisibility(View.GONE);
            }
        } else {
            mDistance.setVisibility(View.GONE);
            llOnline.setVisibility(View.GONE);
        }

        // labels is still empty here; showAnchorInfo fills it later.
        labelAdapter = new LableAdapter(labels);
        mLabelRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mLabelRv.setAdapter(labelAdapter);
        loadAnchorDetail();

    }

    /**
     * Checks whether the anchor is online and, if so, opens the video or voice call screen.
     */
    private void checkOnlineAndCall(long peerid, ZimEventBean chatEntity, Boolean isVideo) {

        // Asks the server for the peer's online state; a failure is only logged, and a non-JSON
        // body or non-zero code does nothing.
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", peerid + "");
        HttpManager.getInstance().request("http://chat.example/chatserver//api/anchor/online/state", map, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                Log.e("exception", msg);
            }

            @Override
            public void onSuccess(String result) {
                Log.e("\u6d88\u606f\u754c\u9762\u4e3b\u64ad\u5728\u7ebf\u72b6\u6001\u63a5\u53e3===", "res : " + result);
                if (result != null && result.length() > 0) {
                    if (JsonUtil.isJson(result)) {
                        JSONObject jsonObj = JSON.parseObject(result);
                        int code = jsonObj.getInteger("code");
                        String rtmState = jsonObj.getString("rtmState");
                        String onlineState = jsonObj.getString("onlineState");

                        if (code == 0) {
                            runOnUiThread(() -> {
                                // Only the two accepted online values lead to a call; any other
                                // value or a missing one shows a short busy-or-offline toast.
                                if (onlineState != null && (onlineState.equals("\u5728\u7ebf") || onlineState.equals("\u4e0a\u7ebf"))) {
                                    if (rtmState != null) {
                                        rtmState.equals("Y");
                                    }
                                    String mUserID = SharedPrefsUtil.getString(getApplicationContext(), "userid", "");
                                    String mUserName = SharedPrefsUtil.getString(getApplicationContext(), "userName", "");
                                    String mPhotoUrl = SharedPrefsUtil.getString(getApplicationContext(), "photoUrl", "");
                                    Intent intent;
                                    if (isVideo) {
                                        intent = new Intent(ZimRealAnchorDetailActivity_keyuan.this, ZimVideoChatViewActivity_keyuan.class);
                                    } else {
                                        intent = new Intent(ZimRealAnchorDetailActivity_keyuan.this, ZimVoiceChatViewActivity_keyuan.class);
                                    }

                                    // The call screen gets the caller's user id as channel name,
                                    // the event, and the anchor's name, id and photo; nothing
                                    // starts if anchor is null.
                                    if (anchor != null) {
                                        intent.putExtra("channelName", mUserID);
                                        intent.putExtra("isSelfCall", true);
                                        intent.putExtra("ZimEventBean", chatEntity);
                                        intent.putExtra("name", anchor.getNickName());
                                        intent.putExtra("photo", mPhotoUrl);
                                        intent.putExtra("friendid", anchor.getUserid() + "");
                                        intent.putExtra("peerPhoto", anchor.getPhoto());
                                        // A state stored in ChatConfig for this anchor is passed
                                        // on; if none, a fixed default state text is used.
                                        String state = ChatConfig.getGirlState(anchor.getUserid());
                                        if (state != null) {
                                            intent.putExtra("state", state);
                                        } else {
                                            intent.putExtra("state", "可约");
                                        }
                                        // ChatConfig.token is set to the anchor's user id just
                                        // before the call screen starts.
                                        ChatConfig.token = anchor.getUserid() + "";
                                        startActivity(intent);
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "\u5f53\u524d\u7528\u6237\u5fd9\u788c\u6216\u8005\u5df2\u4e0b\u7ebf", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }

            }
        });
    }

    /**
     * Handles back, text chat, video call and the menu button.
     */
    @OnClick({R.id.back, R.id.btn_vip_after_chat_t, R.id.btn_vip_after_chat_v, R.id.show_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                ZimRealAnchorDetailActivity_keyuan.this.finish();
                break;
            case R.id.btn_vip_after_chat_t:
                // Text chat needs the loaded anchor; myUserId is filled in showAnchorInfo.
                if (anchor != null) {
                    Intent intent = new Intent(this, ZimMessageActivity_keyuan.class);
                    intent.putExtra("chatMode", true);
                    intent.putExtra("targetName", anchor.getNickName());
                    intent.putExtra("userId", myUserId);
                    intent.putExtra("friendId", anchor.getUserid() + "");
                    intent.putExtra("photoUrl", anchor.getPhoto());
                    startActivity(intent);
                }
                break;
            case R.id.btn_vip_after_chat_v: {
                // A video call needs at least 500 stored coins; for example 499 shows the
                // low-balance toast and returns, while 500 goes on to the online check.
                int coin = SharedPrefsUtil.getInt3(getApplicationContext(), "coin", 0);
                if (coin < 500) {
                    Toast.makeText(this, "您的余额不足", Toast.LENGTH_SHORT).show();
                    return;
                }

                requestCall(true);

            }

            break;
            case R.id.show_menu:
                // menuPopup is null until showAnchorInfo runs, so taps before the detail loads are
                // ignored; the popup is shifted 140 pixels left of the button.
                if (menuPopup != null) {
                    menuPopup.showAsDropDown(imShowMenu, -140, 0);
                }
                break;
            default:

                break;
        }
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls return the new intent, but the fields read in onCreate are not
        // read again.
        this.setIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the photo pager is shown, back hides it with a fade and consumes the event instead
        // of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && imageViewerShown) {
            imageViewerShown = false;
            ViewPager.setVisibility(View.GONE);
            this.overridePendingTransition(R.anim.fade_in_for_image, R.anim.fade_out_for_image);
            return true;
        }
        // Otherwise the key goes to the default handling, which closes the screen on back.
        return super.onKeyDown(keyCode, event);
    }

}
