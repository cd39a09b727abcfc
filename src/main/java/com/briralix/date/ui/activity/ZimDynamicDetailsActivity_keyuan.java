/*
 * Shows one feed post passed in through the intent as a serialized bean: author, relative time,
 * text, an image or video thumbnail, likes and a comment list. onCreate binds views, then initData
 * reads the bean and preference flags and restores cached comments into the shared list.
 * setupCommentList then hands that list to the adapter, and initViews fills the views and wires
 * the listeners. A like updates the UI, posts to the server and sometimes sends a like over the
 * robot socket. A comment sent from the keyboard is appended to the list and cached under a
 * per-post key, together with a flag that locks further input for that post.
 */
package com.briralix.date.ui.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.briralix.date.R;
import com.briralix.date.config.RecyclerViewBugLayoutManager;
import com.briralix.date.model.entity.ZimDynamicBean;
import com.briralix.date.ui.adapter.ZimCommentTalkAdapter;
import com.briralix.date.ui.adapter.ImagePagerAdapter;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimCommentTalkEntity;
import com.briralix.date.ui.weight.ZimChatSocketListener;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.GlideUtil;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.DateUtils;
import com.briralix.date.utils.DateDiff;
import com.briralix.date.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 动态详情
 */
public class ZimDynamicDetailsActivity_keyuan extends AppCompatActivity implements TextView.OnEditorActionListener{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.photo)
    ImageView photo;       //头像
    @BindView(R.id.like_icon)
    ImageView likeIcon;
    @BindView(R.id.like_icon_s)
    ImageView likeIcons;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.topic)
    TextView topic;       //文本内容
    @BindView(R.id.play)
    ImageView play;       //视频播放按钮
    @BindView(R.id.top_info)
    LinearLayout topInfo;
    @BindView(R.id.comment)
    ImageView comment;    //评论按钮
    @BindView(R.id.onlyOneImage)
    ImageView onlyOneImage;  //单张图片显示控件
    @BindView(R.id.fl_dynamic_photo)
    FrameLayout fl_dynamic_photo;  //图片布局
    @BindView(R.id.ll_liked)
    LinearLayout llLiked;
    @BindView(R.id.like_num)
    TextView likeNum;     //点赞数量
    /**
     * The field shares its name with the ViewPager class, so code in this class refers to the
     * field as ViewPager or this.ViewPager.
     */
    @BindView(R.id.vp)
    ViewPager ViewPager;    //多图显示控件,用于显示大图
    @BindView(R.id.commentRelayout)
    RelativeLayout commentRelayout;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.commentRecycler)
    RecyclerView commentRecycler;  //评论
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_write_vip_ed)
    EditText tvWriteEd;
    @BindView(R.id.tv_write_vip_before)
    TextView tvWriteBefore;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.comment_scroll)
    ScrollView scrollView;
    @BindView(R.id.tv_write_vip_ed_but_commented)
    TextView tvWriteEdButCommented;

    private ZimCommentTalkAdapter commentAdapter;  //动态评论适配器
    /**
     * The same list object is given to the adapter in setupCommentList, so appending here and then
     * notifying the adapter is enough to show a new comment.
     */
    private List<ZimCommentTalkEntity> comments = new ArrayList<>();  //动态评论

    /**
     * Obtained through getInstance with the current user id appended to the socket address, and
     * used only to send a like for the post's author.
     */
    private ZimChatSocketListener robotSocket;
    private ZimDynamicBean dynamicBean;

    private String commentText = "";
    private boolean topInfoHidden = false;  //顶部信息是否隐藏
    /**
     * Built from the post's create time and author user id, so reopening the same post reads and
     * writes the same cached comment JSON.
     */
    private String dynamicCacheKey;
    private Random random = new Random();
    /**
     * Computed as seconds since the post was created divided by commentNum. For example, a post
     * 3600 s old with 10 comments gives 360 s, and addComment then advances by 6 minutes per call.
     */
    private long commentInterval;//评论发布的时间间隔  用于机器人评论的发布 单位 s
    /**
     * Read from preferences with 0 meaning not VIP, but initData raises it to 1 when vipShowOff is
     * true, which opens the comment input for everyone.
     */
    private int vipLevel;//是否vip
    /**
     * True when the "vip.show" preference is "off" or missing, because missing reads as the
     * default "off".
     */
    private boolean vipShowOff;
    /**
     * Read from the same "DyComment" + createTime + content key that addComment writes "YES" to
     * after the user's own comment.
     */
    private boolean alreadyCommented;//用户对该动态是否评论过

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the app-wide flag is set, FLAG_SECURE blocks screenshots and screen recording of
        // this window.
        if (AppUtils.secureWindow) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        setTheme(R.style.mychat);
        setContentView(R.layout.activity_dynamic_details_keyuan);
        ButterKnife.bind(this);
        // Resets the scroll position to the top before any content is filled in.
        scrollView.smoothScrollTo(0, 0);

        // 初始化数据
        initData();
        // This must run after initData, which fills comments from the cache, and before initViews,
        // which reads commentAdapter for the count labels.
        setupCommentList();

        // 初始化UI
        initViews();
    }

    private void setupCommentList() {
        commentRecycler.setLayoutManager(new RecyclerViewBugLayoutManager(this));
        // Nested scrolling is turned off so the list scrolls as part of the outer ScrollView
        // instead of on its own.
        commentRecycler.setNestedScrollingEnabled(false);
        commentAdapter = new ZimCommentTalkAdapter(comments);
        commentRecycler.setAdapter(commentAdapter);
    }

    private void initData() {
        //是否显示vip入口
        vipShowOff = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "vip.show", "off").equals("off");
        // Each like sent from this screen goes through this socket instance, whose address is
        // built from the current user's id.
        robotSocket = ZimChatSocketListener.getInstance("ws://api.example/chatserver/robot/chat/" + AppUtils.getUserId(ZimChatApplication_keyuan.getInstance()));

        // Every later step dereferences this bean, so the activity relies on the starter putting a
        // ZimDynamicBean under "DyEntity".
        dynamicBean = (ZimDynamicBean) getIntent().getSerializableExtra("DyEntity");
        alreadyCommented = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "DyComment" + dynamicBean.getCreateTime() + dynamicBean.getContent(), "NO").equals("YES");

        // The user's own comment is subtracted, so commentNum counts only the other comments that
        // the spacing formula spreads out.
        commentNum = dynamicBean.getCommentNum();
        if (alreadyCommented) {
            commentNum -= 1;
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        back.setOnClickListener(v -> finish());
        // Integer division: if commentNum is 0 the division throws ArithmeticException, and the
        // catch then falls back to one comment per 60 s. Any failure while parsing the create time
        // lands there too.
        try {
            //玩法 评论按照评论数量 平均分配在发帖时间和当前时间之间
            commentInterval =  DateUtils.getSecondsSince(dynamicBean.getCreateTime()) / commentNum;
        } catch (Exception e) {
            commentInterval = 60L;
        }
        //是否vip
        vipLevel = SharedPrefsUtil.getInt3(ZimChatApplication_keyuan.getInstance(), "vip", 0);
        // A non-VIP user is treated as level 1 when the VIP entry is switched off, so the input
        // box is shown instead of the VIP tip.
        if (vipLevel == 0 && vipShowOff) {
            vipLevel = 1;
        }
        //同一动态,缓存数据标志key相同
        dynamicCacheKey = "Dynamic_" + dynamicBean.getCreateTime() + dynamicBean.getUserid();
        String countKey = "Dynamic_num" + dynamicBean.getCreateTime() + dynamicBean.getUserid();
        // Only comments the user wrote are ever stored under this key, so the list starts with the
        // user's past comments for this post, or empty.
        String cachedComments = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), dynamicCacheKey, "");
        if (!TextUtils.isEmpty(cachedComments)) {
            comments.addAll(JSON.parseArray(cachedComments, ZimCommentTalkEntity.class));
        }
    }



    /**
     * Reads only the bean and preferences, so it expects initData and setupCommentList to have run
     * first.
     */
    private void initViews() {
        //约是否显示
        boolean showAppointmentModel = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "appointment.show", "off").equals("on");
        // Unless "appointment.show" is exactly "on", the comment button, count, comment list area
        // and bottom input bar are all hidden.
        if (!showAppointmentModel) {
            comment.setVisibility(View.GONE);
            tvNumber.setVisibility(View.GONE);
            commentRelayout.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
        }

        SharedPrefsUtil.putBoolean(getApplicationContext(), "is_need_pop_notification", true);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // topInfoHidden is initialised to false and not changed here, so the else branch runs: it
        // sets the name and makes the avatar open the author's detail screen.
        if (topInfoHidden) {
            topInfo.setVisibility(View.GONE);

        } else {
            name.setText(dynamicBean.getNickName());
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(getApplicationContext(), ZimAnchorDetailActivity_keyuan.class);
                    intent1.putExtra("userid", dynamicBean.getUserid() + "");
                    intent1.putExtra("name",dynamicBean.getNickName());
                    intent1.putExtra("anchorType", "voice");
                    startActivity(intent1);
                }
            });
        }
        tvWriteBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the placeholder only gives feedback for non-VIP users. For VIPs the
                // placeholder is hidden anyway by the visibility switch near the end of initViews.
                if (vipLevel == 0) {
                    showCommentTip(getResources().getString(R.string.comment_to_vip));
                }
            }
        });

        tvWriteEdButCommented.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentTip("您已参与过评论");
            }
        });
        tvWriteEd.setOnEditorActionListener(this);
        // dateDiff stays null when the create time is empty, and then the time label is set to an
        // empty string.
        DateDiff dateDiff = null;
        String createDate = dynamicBean.getCreateTime();
        if (!TextUtils.isEmpty(createDate)) {
            dateDiff = DateUtils.getDateDiff(createDate);
        }
        String s = "";
        if (dateDiff != null) {
            // The largest unit that fits is used, with integer division: 400 days shows 1 year, 45
            // days shows 1 month, 0 days and 3 hours shows 3 hours, and anything under an hour
            // shows minutes.
            if (dateDiff.getDays() >= 365) {
                s = dateDiff.getDays() / 365 + "年前";
            } else if (dateDiff.getDays() >= 30) {
                s = dateDiff.getDays() / 30 + "月前";
            } else if (dateDiff.getDays() >= 1) {
                s = dateDiff.getDays() + "天前";
            } else if (dateDiff.getHours() >= 1) {
                s = dateDiff.getHours() + "小时前";
            } else {
                s = dateDiff.getMinutes() + "分钟前";
            }
        }
        time.setText(s);  //时间单位为年、月、天、小时、分钟。
        likeNum.setText(dynamicBean.getLikeNum()+"");  //点赞数量
        // Both the single-image view and its frame are always shown, for photos and for videos
        // alike.
        onlyOneImage.setVisibility(View.VISIBLE);
        fl_dynamic_photo.setVisibility(View.VISIBLE);
        if (dynamicBean.getContent() != null && dynamicBean.getContent().length() > 0) {
            topic.setText(dynamicBean.getContent());
            topic.setVisibility(View.VISIBLE);
        } else {
            topic.setVisibility(View.GONE);
        }
        //动态如果是图片就显示图片 如果是视频，就显示视频第一帧画面
        if ("P".equals(dynamicBean.getFileType())) {
            // For a "P" post only the first comma-separated URL is loaded, and that image also
            // gets the click-to-enlarge preview. A null photoUrl throws here, and the exception is
            // only logged.
            try {
                String[] thumbs = dynamicBean.getPhotoUrl().split(",");
                GlideUtil.loadImageNoAnimate(ZimChatApplication_keyuan.getInstance(), thumbs[0], onlyOneImage);
                setPhotoPreview(onlyOneImage, 0,dynamicBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any file type other than "P" is handled as a video: the play button opens the video
            // URL in VideoActivity_keyuan.
            play.setVisibility(View.VISIBLE);
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVideo(dynamicBean.getVideoUrl());
                }
            });
            //强行加载视频缩略图 这里可以优化
            if (dynamicBean.getPhotoUrl() != null &&dynamicBean.getPhotoUrl().length() != 0) {
                GlideUtil.loadImageNoAnimate(ZimChatApplication_keyuan.getInstance(), dynamicBean.getPhotoUrl(), onlyOneImage);
            } else {
                // With no thumbnail URL, a background thread reads a frame from the remote video
                // using MediaMetadataRetriever, since that call does network and decoding work
                // that must stay off the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();//实例化MediaMetadataRetriever对象
                        try {
                            mmr.setDataSource(dynamicBean.getVideoUrl(), new HashMap());
                            //获取第一帧图像的bitmap对象
                            Bitmap bitmap = mmr.getFrameAtTime();
                            if (bitmap == null) {
                                //说明获取第一帧视频失败
                                Log.d("----","bitmap为null");
                            } else {
                                //视频缩略图的对象  bitmap

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The bitmap is posted back with runOnUiThread because
                                        // views may only be changed on the main thread.
                                        onlyOneImage.setImageBitmap(bitmap);

                                    }
                                });

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            }

        }
        // This runs for every file type and loads the first comma-separated photo URL into the
        // same view again. A null photoUrl makes split throw, and the exception is only logged.
        try {
            String[] thumbs = dynamicBean.getPhotoUrl().split(",");
            GlideUtil.loadImageNoAnimate(ZimChatApplication_keyuan.getInstance(), thumbs[0], onlyOneImage);
        } catch (Exception e) {
            e.printStackTrace();
        }




        //点赞
        if (dynamicBean.getIsLike().equals("Y")) {
            // getIsLike is compared to "Y", so any other value shows the not-liked icon on
            // likeIcon. likeIcons is set to the liked drawable in both branches.
            likeIcon.setBackgroundResource(R.drawable.img_052_p);
            likeIcons.setBackgroundResource(R.drawable.img_052_p);
        } else {
            likeIcon.setBackgroundResource(R.drawable.img_052);
            likeIcons.setBackgroundResource(R.drawable.img_052_p);
        }
        llLiked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A like can only be added, never removed: once isLike is "Y", further clicks do
                // nothing.
                if (!dynamicBean.getIsLike().equals("Y")) {
                    likeIcon.setBackgroundResource(R.drawable.img_052_p);
                    likeIcons.setBackgroundResource(R.drawable.img_052_p);
                    // Posts the like to the server and returns without waiting. The icons and
                    // count are already updated, and the request outcome is ignored.
                    postDynamicAction("/api/dynamic/like/ok", dynamicBean.getDynamicid());
                    dynamicBean.setIsLike("Y");
                    SharedPrefsUtil.putString(ZimDynamicDetailsActivity_keyuan.this, dynamicBean.getContent() + "LikeBean" + dynamicBean.getCreateTime(), "Y");
                    // The shown count is set from the old value plus one before the bean is
                    // updated, so label and bean end up with the same number.
                    likeNum.setText(dynamicBean.getLikeNum() + 1 + "");
                    dynamicBean.setLikeNum(dynamicBean.getLikeNum() + 1);
                    // nextInt(10) picks an index 0 to 9. Four entries of robotReplyPattern are 0
                    // (indexes 0, 3, 4 and 8), so about 4 in 10 likes are also sent over the robot
                    // socket.
                    int randomIndex = random.nextInt(10);
                    if (robotReplyPattern[randomIndex] == 0) {
                        robotSocket.sendLike(String.valueOf(dynamicBean.getUserid()));
                    }
                }
            }
        });
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vipLevel == 0) {//不是vip则提示
                    AppUtils.showToast(ZimDynamicDetailsActivity_keyuan.this,getApplicationContext().getString(R.string.comment_to_vip));
                }
            }
        });
        // Loads the author avatar as a center-cropped bitmap and wraps it in a circular
        // RoundedBitmapDrawable, so the avatar is drawn as a circle.
        Glide.with(getApplicationContext()).load(dynamicBean.getPhoto()).asBitmap().centerCrop().into(new BitmapImageViewTarget(photo) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                photo.setImageDrawable(circularBitmapDrawable);
            }
        });
        // VIPs (vipLevel above 0) get the real EditText, and others get the placeholder text that
        // shows the VIP tip when clicked.
        tvWriteBefore.setVisibility(vipLevel > 0 ? View.GONE : View.VISIBLE);
        tvWriteEd.setVisibility(vipLevel > 0 ? View.VISIBLE : View.GONE);
        refreshCommentedState();
        // Both count labels show the size of the local list, which holds only restored or added
        // comments, not the bean's comment number.
        tvCommentNum.setText(commentAdapter.getData().size() + getString(R.string.talkTag));//评论人数
        tvNumber.setText(commentAdapter.getData().size() + "");

    }

    /**
     * Only a VIP who has already commented on this post gets the "already commented" bar in place
     * of the input box. In every other case the bar is hidden, and the input visibility is left as
     * it was.
     */
    private void refreshCommentedState() {
        if (vipLevel > 0 && SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "DyComment" + dynamicBean.getCreateTime() + dynamicBean.getContent(), "NO").equals("YES")) {
            Log.i("2021年5月31日", "isCommented: ");
            tvWriteEdButCommented.setVisibility(View.VISIBLE);
            tvWriteEd.setVisibility(View.GONE);
        } else {
            tvWriteEdButCommented.setVisibility(View.GONE);
        }

    }

    /**
     * The keyboard is toggled before the animation and toggled again when it ends, then the toast
     * is shown and the view scrolls back to the top.
     */
    private void showCommentTip(String s) {
        InputMethodManager inputMethodMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // A 300 ms 0-to-1 integer animator works as a delay: integer interpolation truncates, so
        // the value reads 1 only on the final frame, and the body runs once at the end.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 1);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if ((int) animation.getAnimatedValue() == 1) {
                    AppUtils.showToast(ZimDynamicDetailsActivity_keyuan.this,s);
                    inputMethodMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    scrollView.smoothScrollTo(0, 0);
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * On each ACTION_DOWN the keyboard is hidden if the focused view is an EditText and the touch
     * lies outside it. The event is always passed on to super afterwards, so normal touch handling
     * continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();//获取当前焦点
            if (isOutsideEditText(v, event)) {//判断点击点是否在EditText外
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns false when nothing has focus or the focus is not an EditText, so in those cases the
     * keyboard is left alone.
     */
    private boolean isOutsideEditText(View v, MotionEvent event) {//判断当前触摸点是否落在EditText外
        if (v == null) {
            return false;
        } else if (v instanceof EditText) {//焦点View为EditText时
            int[] location = {0, 0};//当前焦点左上角坐标点
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();//焦点结束点的y值
            int right = left + v.getWidth();//焦点结束点的x值
            // The bounds checks are strict. For a field with left 0 and width 100, x = 50 counts
            // as inside, while x = 0 or x = 100 counts as outside and hides the keyboard.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);//判断当前触摸点是否落在EditText外
        } else {
            return false;
        }
    }

    private void hideKeyboard(IBinder token) {//隐藏手机软键盘
        // A null token (a view with no window) skips hiding.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // 点赞后随机取一项，为0时通过机器人连接发送点赞
    private int[] robotReplyPattern = {0, 1, 1, 0, 0, 1, 1, 1, 0, 1};
    /**
     * Filled in initData from the bean, minus one if the user already commented. It is the divisor
     * for commentInterval.
     */
    int commentNum;  //实际评论数量
    /**
     * Running offset in minutes from the post's create time, used to date generated comments. It
     * grows on every addComment call, including the user's own.
     */
    int elapsedMinutes = 0;


    /**
     * Appends a comment to the shared list. isSelf true builds it from the user's stored name,
     * photo and the current commentText and caches it; false builds one with a random name and
     * avatar. The adapter refresh is posted to the UI thread, so this may be called from any
     * thread.
     */
    public void addComment(boolean isSelf) {
        // commentInterval is in seconds, and integer division turns it into whole minutes, so
        // intervals under 60 s add nothing.
        elapsedMinutes += commentInterval/60;
        String name;
        String photoUrls;
        ZimCommentTalkEntity zimCommentTalkEntity = new ZimCommentTalkEntity();
        // The user's own comment is dated now, and its talk count is the adapter list size plus
        // one.
        if (isSelf) {
            name = SharedPrefsUtil.getString3(getApplicationContext(),
                    "userName", "");
            photoUrls = SharedPrefsUtil.getString3(getApplicationContext(),
                    "photoUrl", "");
            zimCommentTalkEntity.setDate(DateUtils.getCurrentDateTime());
            zimCommentTalkEntity.setMsg(commentText);
            zimCommentTalkEntity.setTalkCount(commentAdapter.getData().size()+1);
        } else {
            //自动注入随机评论信息到评论池
            name=AppUtils.getNicknamePool()[AppUtils.randomInRange(0, AppUtils.getNicknamePool().length)];
            // The avatar index comes from nextInt(length), which is always a valid index for a
            // non-empty pool.
            photoUrls=AppUtils.getAvatarUrls()[new Random().nextInt(AppUtils.getAvatarUrls().length)];
            // Generated comments are dated at the create time plus the running minute offset, so
            // successive calls get later and later dates.
            zimCommentTalkEntity.setDate(DateUtils.addMinutes(dynamicBean.getCreateTime(), elapsedMinutes));
            zimCommentTalkEntity.setTalkCount(comments.size()+1);
        }

        zimCommentTalkEntity.setTalkName(name);
        zimCommentTalkEntity.setTalkPhoto(photoUrls);
        zimCommentTalkEntity.setSelf(isSelf);
        comments.add(zimCommentTalkEntity);

        // Only the user's own comments are persisted. The cache is read, extended with the new
        // comment and written back as JSON, and the "DyComment" flag is set to "YES" so the input
        // is locked on later visits.
        if (isSelf) {
            List<ZimCommentTalkEntity> zimCommentTalkEntityList;
            String cacahe = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), dynamicCacheKey, "");
            if (!TextUtils.isEmpty(cacahe)) {
                zimCommentTalkEntityList = JSON.parseArray(cacahe, ZimCommentTalkEntity.class);
                zimCommentTalkEntityList.add(zimCommentTalkEntity);
            }else {
                zimCommentTalkEntityList = new ArrayList<>();
                zimCommentTalkEntityList.add(zimCommentTalkEntity);
            }
            SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), dynamicCacheKey, JSON.toJSONString(zimCommentTalkEntityList));
            SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "DyComment" + dynamicBean.getCreateTime() + dynamicBean.getContent(), "YES");

        }
        // notifyDataSetChanged is posted through runOnUiThread so the adapter is redrawn on the
        // main thread even when the caller is not on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                commentAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Makes a click on imageView open the ViewPager with the first image of the given bean. The
     * pager starts its zoom from the clicked view's size and screen position.
     */
    public void setPhotoPreview(ImageView imageView, int index, ZimDynamicBean dynamicBean) {

        imageView.setOnClickListener(new View.OnClickListener() {
            //设置点击查看大图监听器
            @Override
            public void onClick(View v) {
                //获取点击图片在屏幕上的坐标（左上原点）
                int[] location = new int[2];
                // From API 19 on, the window's visible-frame top is added to the on-screen y,
                // shifting the start point by the status bar height. On older versions the raw
                // screen position is used.
                if (Build.VERSION.SDK_INT >= 19) {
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
                String thumbs = dynamicBean.getPhotoUrl();
                ViewPager.setVisibility(View.VISIBLE);
                String[] photos = new String[1];
                // Only one page is built, holding the first comma-separated entry of getPhotoUrl().
                photos[0] = thumbs.split(",")[0];
                // The adapter gets the single-URL array, the view's width, height and x/y, start
                // index 0, and the ViewPager itself.
                ImagePagerAdapter adapter = new ImagePagerAdapter(ZimDynamicDetailsActivity_keyuan.this, photos, width, height, location[0], location[1], 0, true, ZimDynamicDetailsActivity_keyuan.this.ViewPager);
                ViewPager.setAdapter(adapter);
                //重置vp位置
                ViewPager.setCurrentItem(0);
                // Keeps one page on each side loaded. With a single page there is nothing more to
                // preload.
                ViewPager.setOffscreenPageLimit(1);
            }
        });

    }

    /**
     * post动态操作
     */
    private void postDynamicAction(String path, long dynamicId) {
        // Sends the stored "userid" preference and the dynamic id as form fields to the server
        // path given by the caller.
        String userId = SharedPrefsUtil.getString3(getApplicationContext(), "userid", "");
        Map<String, String> map = new HashMap<>();
        map.put("userid", userId);
        map.put("dynamicid", dynamicId + "");
        // Both callbacks are empty, so success and failure leave the UI and the bean as the caller
        // already set them.
        HttpManager.getInstance().doPost(
                "http://api.example/chatserver/" + path, map, new HttpCallback() {
                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onSuccess(String result) {

                    }
                });

    }

    /**
     * Opens the full video screen, passing the URL as the "url" extra.
     */
    private void openVideo(String url) {
        Intent intent = new Intent(ZimDynamicDetailsActivity_keyuan.this, VideoActivity_keyuan.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Handles the keyboard action of the comment EditText. This activity registered itself as its
     * editor action listener in initViews.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEND is handled. The text is used as typed, with no check for emptiness,
        // then added through addComment(true), and both count labels are refreshed from the
        // adapter size.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:
                commentText = tvWriteEd.getText().toString();
                addComment(true);
                tvCommentNum.setText(commentAdapter.getData().size() + getString(R.string.talkTag));
                tvNumber.setText(commentAdapter.getData().size() + "");
                // The field is cleared only after addComment has copied its text into commentText.
                tvWriteEd.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                // The "DyComment" flag has just been written, so for VIP users this swaps the
                // input box for the "already commented" bar.
                refreshCommentedState();
                return true;
        }
        // Other editor actions return false so the EditText applies its default handling.
        return false;
    }


}
