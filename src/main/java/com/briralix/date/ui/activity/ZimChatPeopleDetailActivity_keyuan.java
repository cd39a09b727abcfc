/*
 * Shows one date post passed in through the intent and lets the viewer respond to it, comment on
 * it and open the poster's profile, keeping nearly all state in SharedPreferences under keys built
 * from the poster's userid, name and createTime. onCreate binds the views, then runs readIntent,
 * initCommentList and updateViews in that order, because each later step reads peopleEntity, isMe
 * and the image arrays that readIntent sets. onResume rebuilds the response counter and its row of
 * avatars through updateCommission each time the screen returns. A Description event sent over
 * EventBus drives getCommissionEvent, which records the response, sends a chat message and adds
 * the poster to the stored chat list; the tvCancleChat click undoes this.
 */
package com.briralix.date.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briralix.date.R;
import com.briralix.date.config.PushAnchorChecker;
import com.briralix.date.config.RecyclerViewBugLayoutManager;
import com.briralix.date.config.MessageTemplates;
import com.briralix.date.event.Description;
import com.briralix.date.ui.adapter.ZimCommentTalkAdapter;
import com.briralix.date.ui.adapter.ZimMyAppointAdapter;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.dialog.RewardDialog;
import com.briralix.date.ui.entity.ZimChatPeopleEntity;
import com.briralix.date.ui.entity.ZimCommentTalkEntity;
import com.briralix.date.ui.entity.ZimDateBeanCommentEntity;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.GlideUtil;
import com.briralix.date.utils.DateUtils;
import com.briralix.date.utils.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own click listener, so every clickable view it registers is handled by the
 * single switch in onClick, keyed by view id.
 */
public class ZimChatPeopleDetailActivity_keyuan extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    @BindView(R.id.llOne)
    LinearLayout llOne;

    @BindView(R.id.llTwo)
    LinearLayout llTwo;


    @BindView(R.id.llComment)
    LinearLayout llComment;

    @BindView(R.id.tvCancleChat)
    TextView tvCancleChat;

    @BindView(R.id.llAnswer)
    LinearLayout llAnswer;

    @BindView(R.id.tvCommissionNum)
    TextView tvCommissionNum;

    @BindView(R.id.commissionRelayout)
    RelativeLayout commissionRelayout;


    @BindView(R.id.tvAnswer)
    TextView tvAnswer;

    @BindView(R.id.tvPeopleKM)
    TextView tvPeopleKM;

    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.tvReleaseTime)
    TextView tvReleaseTime;

    @BindView(R.id.tvContentDate)
    TextView tvContentDate;

    @BindView(R.id.tvContentAddress)
    TextView tvContentAddress;

    @BindView(R.id.tvContentForMoney)
    TextView tvContentForMoney;

    @BindView(R.id.tvPeopleName)
    TextView tvPeopleName;

    @BindView(R.id.tvPeopleAddress)
    TextView tvPeopleAddress;

    @BindView(R.id.tvSeeNum)
    TextView tvSeeNum;

    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;

    @BindView(R.id.ivBgPhoto)
    ImageView ivBgPhoto;

    @BindView(R.id.commentRecycler)
    RecyclerView commentRecycler;

    @BindView(R.id.comment_scroll)
    ScrollView scrollView;

    @BindView(R.id.tvChatAge)
    TextView tvChatAge;

    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;

    @BindView(R.id.image_1)
    ImageView image_1;
    @BindView(R.id.image_2)
    ImageView image_2;
    @BindView(R.id.image_3)
    ImageView image_3;
    @BindView(R.id.image_4)
    ImageView image_4;
    @BindView(R.id.image_5)
    ImageView image_5;

    @BindView(R.id.inputContainer)
    RelativeLayout inputContainer;

    @BindView(R.id.msg_edit)
    EditText msg_edit;
    @BindView(R.id.msg_send)
    Button msg_send;

    /**
     * appointAdapter is created only when the post is the viewer's own (isMe); talkAdapter is
     * always created, and onClick and addTalk read its size even when the recycler shows
     * appointAdapter.
     */
    private ZimMyAppointAdapter appointAdapter;
    private ZimCommentTalkAdapter talkAdapter;

    /**
     * isMe and isFirst come from the "isme" and "isfrist" intent extras and default to false when
     * missing.
     */
    private boolean isMe;
    private boolean isFirst;
    /**
     * Read from the "answer_" preference in readIntent and unboxed in updateViews, so readIntent
     * must run first.
     */
    private Boolean isAnswered;

    private ZimChatPeopleEntity peopleEntity;
    private int elapsedMinutes = 0;//评论经过时间计数器

    /**
     * Comments shown through talkAdapter; addTalk appends here and then notifies the adapter of
     * the new last position.
     */
    private List<ZimCommentTalkEntity> talkList = new ArrayList<>();
    private String msgText = "";

    /**
     * Filled only for the viewer's own post, from peopleEntity's comment list, each entry numbered
     * from 1 in order.
     */
    private List<ZimDateBeanCommentEntity> commentList = new ArrayList<>();

    private Random random = new Random();
    /**
     * imageViews holds the five avatar slots in layout order; bgImageViews is the subset
     * setBackgroundImages chose to fill, indexed from 0.
     */
    private ImageView[] imageViews, bgImageViews;
    /**
     * Starts at 0 and readIntent replaces it only with a maxComment that is not greater than the
     * current value, so with a positive maxComment it stays 0.
     */
    private long maxComments = 0;
    private List<String> randomData = new ArrayList<>();
    /**
     * Seconds added to the simulated clock per generated comment; addTalk turns it into whole
     * minutes.
     */
    private long intervalSeconds;
    /**
     * Preference key for the viewer's own comments on this post, in the form
     * "talk_<userid>_<createTime>".
     */
    private String talkKey;

    /**
     * A null token, which happens when no view has focus, skips the call entirely.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, 2);
        }
    }

    /**
     * Hides all five avatar slots, then shows and fills only the last imageCount of them, so a
     * smaller count is right-aligned in the row.
     */
    private void setBackgroundImages(int imageCount, String[] imageBgList) {
        // 隐藏所有背景图片
        for (ImageView imageView : imageViews) {
            imageView.setVisibility(View.INVISIBLE);
        }
        // 根据 imageCount 显示相应数量的背景图片
        if (imageCount >= 5) {
            // Five or more uses every slot in order; the count is capped at 5 so the loop below
            // never reads past imageBgList or the view array.
            bgImageViews = imageViews;
            imageCount = 5;
        } else {
            Log.e("ChatPeopleActivity", "setImageBgList length : " + imageCount);
            // Copies the last imageCount views to the front of a new five-element array, leaving
            // the rest null; for imageCount 2, startIndex is 3, so bgImageViews[0] is image_4 and
            // bgImageViews[1] is image_5. A count of 0 copies nothing.
            int startIndex = 5 - imageCount;
            bgImageViews = new ImageView[5];
            for (int i = 0; startIndex + i < 5; i++) {
                bgImageViews[i] = imageViews[startIndex + i];
            }
        }

        // Only indices below imageCount are touched, so the null tail of bgImageViews is never
        // used here.
        for (int i = 0; i < imageCount; i++) {
            bgImageViews[i].setVisibility(View.VISIBLE);
            // Captured as a final copy because the anonymous target below needs a fixed index, not
            // the changing loop variable.
            final int index = i;
            Glide.with(this)
                    .load(imageBgList[i])
                    .asBitmap()
                    .centerCrop()
                    .transform(new BlurTransformation(this, 14, 4))
                    .into(new BitmapImageViewTarget(bgImageViews[i]) {
                        // Wraps the blurred bitmap in a circular drawable instead of letting the
                        // target set the square bitmap.
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            bgImageViews[index].setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the first touch of a gesture is checked, so a drag that starts inside the field
        // does not hide the keyboard when it moves out.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText
            View v = getCurrentFocus();
            // v may be null or not an EditText; isOutsideEditText returns false in both cases, so
            // v is only dereferenced when it is a focused EditText.
            if (isOutsideEditText(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        // The event is always passed on, so the tap still reaches the view under it after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Compares the touch point with the focused EditText's rectangle in window coordinates and
     * returns false for a null view or any other view type.
     */
    private boolean isOutsideEditText(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            // 获取输入框左边缘的X坐标
            int left = leftTop[0];
            // 获取输入框上边缘的Y坐标
            int top = leftTop[1];
            // 获取输入框底边缘的Y坐标
            int bottom = top + v.getHeight();
            // 获取输入框右边缘的X坐标
            int right = left + v.getWidth();
            // The inequalities are strict, so a tap exactly on an edge counts as outside; with
            // left 100 and width 200, x equal to 300 hides the keyboard.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app flag is set, FLAG_SECURE keeps the window out of screenshots and non-secure
        // displays. It is set before setContentView.
        if (AppUtils.secureWindow) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_chat_people_detail_keyuan);

        // Must come before readIntent, which sets visibility and text on bound views and builds
        // imageViews from the bound image fields.
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy and lets getCommissionEvent
        // receive Description events while this screen exists.
        EventBus.getDefault().register(this);

        scrollView.smoothScrollTo(0, 0);
        readIntent();
        initCommentList();
        updateViews();

        ivLeft.setOnClickListener(this);
        llComment.setOnClickListener(this);
        tvCancleChat.setOnClickListener(this);
        ivPhoto.setOnClickListener(this);
        // A non-empty anchor name from PushAnchorChecker replaces whatever address text the layout
        // shows.
        if (!PushAnchorChecker.anchorName.equals("")){
            tvPeopleAddress.setText(PushAnchorChecker.anchorName + "");
        }
    }

    // 读取意图数据
    public void readIntent() {
        Intent intent = getIntent();
        // The rest of the activity dereferences peopleEntity without checks, so the "detailList"
        // extra is required.
        peopleEntity = (ZimChatPeopleEntity) intent.getSerializableExtra("detailList");
        peopleEntity.getAge();
        // Hides the comment entry for the viewer's own post; onClick's llComment case therefore
        // only runs for other posts.
        isMe = intent.getBooleanExtra("isme", false);
        isFirst = intent.getBooleanExtra("isfrist", false);
        if (isFirst) {
            showFirstPublishDialog();
        }
        if (isMe) {
            llComment.setVisibility(View.GONE);
        } else {
            llComment.setVisibility(View.VISIBLE);
        }
        // The key joins userid and createTime with no separator, so it matches the keys written by
        // getCommissionEvent and the cancel click.
        isAnswered = SharedPrefsUtil.getBoolean2(this, "answer_" + peopleEntity.getUserid() + peopleEntity.getCreateTime(), false);
        // maxComments is 0 here, so only a maxComment of 0 or below is copied in.
        if (peopleEntity.getMaxComment() <= maxComments) {
            maxComments = peopleEntity.getMaxComment();
        }

        // 初始化 imageViews
        imageViews = new ImageView[]{image_1, image_2, image_3, image_4, image_5};

        Log.d("ChatPeopleActivity", "create time : " + peopleEntity.getCreateTime());
        int seeNum = peopleEntity.getLooked();
        tvSeeNum.setText(seeNum + getString(R.string.one_people_see));

        // Spreads the time since posting over the comment count; 3600 seconds with 10 comments
        // gives 360 seconds per comment.
        try {
            intervalSeconds = DateUtils.getSecondsSince(peopleEntity.getCreateTime()) / maxComments;
        } catch (Exception e) {
            // Any exception, such as ArithmeticException when maxComments is 0 or a failure inside
            // DateUtils, falls back to one minute per comment.
            intervalSeconds = 60;
        }
        talkKey = "talk_" + peopleEntity.getUserid() + "_" + peopleEntity.getCreateTime();

    }

    // 加载背景图片
    private void loadBackgroundImage(int imageCount, int position) {
        // 如果 imageCount 大于5 或 position 小于0，将 startIndex 设置为0
        int startIndex = (imageCount > 5 || position < 0) ? 0 : position;

        // startIndex is position, or 0 when imageCount exceeds 5 or position is negative. For 0 to
        // 4, the viewer's own "photoUrl" preference image goes into that slot, circular and not
        // blurred, so it stands out among the blurred avatars. With updateCommission passing
        // commissionNum 4 and pos 1, position is 3 and bgImageViews[3], which is image_5, gets the
        // photo.
        if (startIndex < 5 && startIndex >= 0) {
            final int index = startIndex;
            String photoUrl = SharedPrefsUtil.getString3(this, "photoUrl", "");
            Glide.with(this)
                    .load(photoUrl)
                    .asBitmap()
                    .centerCrop()
                    .into(new BitmapImageViewTarget(bgImageViews[startIndex]) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            bgImageViews[index].setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } else if (startIndex == 5) {
            // Position 5 reads the "img_<userid>_5" preference and draws it into the last slot,
            // bgImageViews[4].
            String photoUrl = SharedPrefsUtil.getString3(this, "img_" + peopleEntity.getUserid() + "_5", "");
            Glide.with(this)
                    .load(photoUrl)
                    .asBitmap()
                    .centerCrop()
                    .into(new BitmapImageViewTarget(bgImageViews[4]) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            bgImageViews[4].setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }

    // 显示首次发布约会的对话框
    private void showFirstPublishDialog() {
        // Shows the reward dialog when the "vip" preference is non-zero, or when it is 0 and
        // "vip.show" is anything other than "off"; a non-VIP user with the default "off" sees
        // nothing.
        String vipShow = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "vip.show","off");
        boolean vipBool = vipShow.equals("off");
        int isVip = SharedPrefsUtil.getInt3(ZimChatApplication_keyuan.getInstance(), "vip", 0);
        if (isVip == 0) {
            if (vipBool == false) {
                RewardDialog rewardDialog = new RewardDialog(this, "首次发布约会", "金币 +30");
                rewardDialog.show();
            }
        } else {
            RewardDialog rewardDialog = new RewardDialog(this, "首次发布约会", "金币 +30");
            rewardDialog.show();
        }

    }

    // 添加评论
    public void addTalk(boolean isMine) {
        // Whole minutes only: intervalSeconds of 90 adds 1 minute per call, and under 60 adds
        // nothing. The counter grows for the viewer's own comments too.
        int intervalMinutes = (int) (intervalSeconds / 60);
        elapsedMinutes += intervalMinutes;

        String talkName, talkPhotoUrl;
        ZimCommentTalkEntity talkEntity = new ZimCommentTalkEntity();
        if (isMine) {
            // The viewer's own comment uses the stored userName and photoUrl, the current time and
            // msgText, which onClick sets just before calling this.
            talkName = SharedPrefsUtil.getString3(getApplicationContext(), "userName", "");
            talkPhotoUrl = SharedPrefsUtil.getString3(getApplicationContext(), "photoUrl", "");
            talkEntity.setDate(DateUtils.getCurrentDateTime());
            talkEntity.setMsg(msgText);
            talkEntity.setTalkCount(talkAdapter.getData().size() + 1);
        } else {
            // Generated comments get a random nickname and avatar and a timestamp of createTime
            // plus the running elapsedMinutes, so successive ones move forward from the post time.
            talkName = AppUtils.getNicknamePool()[AppUtils.randomInRange(0, AppUtils.getNicknamePool().length)];
            talkPhotoUrl = AppUtils.getAvatarUrls()[new Random().nextInt(AppUtils.getAvatarUrls().length)];
            talkEntity.setDate(DateUtils.addMinutes(peopleEntity.getCreateTime(), elapsedMinutes));
            talkEntity.setTalkCount(talkList.size() + 1);
        }

        talkEntity.setTalkName(talkName);
        talkEntity.setTalkPhoto(talkPhotoUrl);
        talkEntity.setSelf(isMine);
        // Only the viewer's own comments are written to preferences below; generated ones exist
        // only in memory for this screen.
        talkList.add(talkEntity);

        if (isMine) {
            // Reads the saved JSON array under talkKey, appends the new comment and writes the
            // whole array back, or starts a new one-element array when nothing is stored.
            String talkListJson = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), talkKey, "");
            List<ZimCommentTalkEntity> talkEntities;
            if (!TextUtils.isEmpty(talkListJson)) {
                talkEntities = JSON.parseArray(talkListJson, ZimCommentTalkEntity.class);
                talkEntities.add(talkEntity);
            } else {
                talkEntities = new ArrayList<>();
                talkEntities.add(talkEntity);
            }
            SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), talkKey, JSON.toJSONString(talkEntities));
        }

        // The entity was just appended, so its position is size − 1.
        talkAdapter.notifyItemInserted(talkList.size() - 1);
    }

    // 移除聊天对象
    public void removeChatPeople(long userId) {
        // Works on the JSON array stored under "ChatListData"; a userId of 0 or an empty store
        // returns without writing.
        String ChatListDataJson = SharedPrefsUtil.getString3(this, "ChatListData", "");
        if (userId == 0 || TextUtils.isEmpty(ChatListDataJson)) {
            return;
        }
        // 如果是同一个 userId，则移除该对象
        List<ZimChatPeopleEntity> dataList = JSON.parseArray(ChatListDataJson, ZimChatPeopleEntity.class);
        Iterator<ZimChatPeopleEntity> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            ZimChatPeopleEntity chatPeople = iterator.next();
            // Every entry with a matching userid is dropped, not just the first, so duplicates
            // left by saveChatPeople are all removed.
            if (chatPeople.getUserid() == userId) {
                iterator.remove();
            }
        }
        SharedPrefsUtil.putString(this, "ChatListData", JSON.toJSONString(dataList));
    }
    // 保存聊天对象
    public void saveChatPeople(ZimChatPeopleEntity chatPeople) {
        // Appends to the "ChatListData" array without checking for an entry with the same userid,
        // so repeated calls store repeated entries.
        String ChatListDataJson = SharedPrefsUtil.getString3(this, "ChatListData", "");
        List<ZimChatPeopleEntity> dataList;

        // 判断是否有历史数据
        if (!TextUtils.isEmpty(ChatListDataJson)) {
            dataList = JSON.parseArray(ChatListDataJson, ZimChatPeopleEntity.class); // 解析JSON字符串为数据集
            dataList.add(chatPeople); // 添加新的 ZimChatPeopleEntity 对象
        } else {
            // 创建新的数据集，并添加 ZimChatPeopleEntity 对象
            dataList = new ArrayList<>();
            dataList.add(chatPeople);
        }
        SharedPrefsUtil.putString(this, "ChatListData", JSON.toJSONString(dataList));
    }

    // 初始化评论列表
    public void initCommentList() {
        // 初始化评论列表的适配器
        talkAdapter = new ZimCommentTalkAdapter(talkList);
        // Set first for every post; the own-post branch below replaces it on the recycler with
        // appointAdapter.
        commentRecycler.setAdapter(talkAdapter);

        if (!isMe) {
            // 如果不是自己发布的约会，设置布局管理器为RecyclerViewBugLayoutManager
            commentRecycler.setLayoutManager(new RecyclerViewBugLayoutManager(this));
            // 禁止评论列表的嵌套滑动
            commentRecycler.setNestedScrollingEnabled(false);
        } else {
            // 如果是自己发布的约会，初始化评论列表和相关数据

            // 检查是否有评论数据
            if (peopleEntity.getCommentList() != null && peopleEntity.getCommentList().size() > 0) {
                // 复制评论数据到评论列表中，并设置评论数量
                for (int i = 0; i < peopleEntity.getCommentList().size(); i++) {
                    // commentList is empty when this runs from onCreate, so index i is the entry
                    // just added and its count is i + 1.
                    commentList.add(peopleEntity.getCommentList().get(i));
                    commentList.get(i).setCommentCount(i + 1);
                }
            }

            // 设置布局管理器为RecyclerViewBugLayoutManager
            commentRecycler.setLayoutManager(new RecyclerViewBugLayoutManager(this));
            // 初始化评论列表的适配器，并设置给RecyclerView
            appointAdapter = new ZimMyAppointAdapter(commentList);
            // Own post: tapping an item's child view opens that commenter's anchor detail, passing
            // the anchor id as a string, the name and the comment's createTime.
            commentRecycler.setAdapter(appointAdapter);
            // 设置评论列表项子控件的点击监听器
            appointAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // 处理评论列表项子控件的点击事件
                    Intent intent = new Intent(ZimChatPeopleDetailActivity_keyuan.this, ZimAnchorDetailActivity_keyuan.class);
                    intent.putExtra("userid", "" + appointAdapter.getData().get(i).getAnchorId()); // 主播ID
                    intent.putExtra("name", appointAdapter.getData().get(i).getName()); // 主播名称
                    intent.putExtra("chatDataDetail", appointAdapter.getData().get(i).getCreateTime()); // 聊天资料时间
                    intent.putExtra("anchorType", "voice");
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Recomputes the response count and redraws the avatar row from preferences; it runs from
     * onResume and after a cancel.
     */
    public void updateCommission() {

        long maxBonus = peopleEntity.getTax();
        int commissionNum;

        // Caps tax at maxTax; tax 7 with maxTax 5 gives 5, and tax 3 gives 3.
        if (maxBonus > peopleEntity.getMaxTax()) {
            commissionNum = peopleEntity.getMaxTax();
        } else {
            commissionNum = (int) maxBonus;
        }
        // 应约计数器
        int pos = SharedPrefsUtil.getInt3(this, "appoint_index_" + peopleEntity.getUserid(), 0);
        if (pos > 0) {
            commissionNum += 1;
        }
        // The count shown on the last visit, written back below, so a jump of more than one
        // between visits can be detected.
        int pos1 = SharedPrefsUtil.getInt3(this, "appoint_count_" + peopleEntity.getUserid() + peopleEntity.getName(), 0);
        String createTime = peopleEntity.getCreateTime(); // 获取 getCreateTime() 方法的返回值
        String creatTime = "";
        if (createTime != null) {
            creatTime = createTime.substring(0, 10); // 提取前10个字符作为日期部分
        }

        // Marker key: once it holds a value, the five avatar URLs for this post were already
        // chosen and stored, so later visits show the same avatars.
        String imgBgKey = "img_" + peopleEntity.getUserid() + "_" + peopleEntity.getCreateTime();
        String imgBgUrl = SharedPrefsUtil.getString3(this, imgBgKey, "");

        if (imgBgUrl.length() > 0) {
            Log.d("pos之数量之谜", "使用存储过的图片");
            String[] targetArray = new String[5];
            for (int i = 0; i < targetArray.length; i++) {
                // Per-slot keys are "img_<userid>_<n><createTime>" for n from 1 to 5, matching the
                // keys written in the else branch.
                String imgBgKeys = "img_" + peopleEntity.getUserid() + "_" + (i + 1) + peopleEntity.getCreateTime();
                String getImgBgUrl = SharedPrefsUtil.getString3(this, imgBgKeys, "");
                targetArray[i] = getImgBgUrl;
            }
            setBackgroundImages(commissionNum, targetArray);

            // When the count grew by more than one since the last visit, slot 0 gets a fresh
            // random blurred avatar; with a stored count of 2 and a new count of 4 this runs, with
            // 3 it does not.
            if (commissionNum - pos1 > 1){
                String randomAvatarUrl = AppUtils.getAvatarUrls()[new Random().nextInt(AppUtils.getAvatarUrls().length)];
                Glide.with(this)
                        .load(randomAvatarUrl)
                        .asBitmap()
                        .centerCrop()
                        .transform(new BlurTransformation(this, 14, 4))
                        .into(new BitmapImageViewTarget(bgImageViews[0]) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                bgImageViews[0].setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }

            // pos is at least 1 here, so position is at most commissionNum − 1. For commissionNum
            // 4 and pos 1, it lands on the last slot filled by setBackgroundImages.
            if (pos > 0) {
                loadBackgroundImage(commissionNum, commissionNum - pos);
            }

            SharedPrefsUtil.putInt(this, "appoint_count_" + peopleEntity.getUserid() + peopleEntity.getName(), commissionNum);

        } else {

            // First visit for this post: writes the marker, stores five random avatar URLs under
            // the per-slot keys and shows them.
            Log.d("pos之数量之谜", "生成新的图片链接");
            SharedPrefsUtil.putString(this, imgBgKey, "OK");
            SharedPrefsUtil.putInt(this, "appoint_count_" + peopleEntity.getUserid() + peopleEntity.getName(), commissionNum);

            String getImgBgUrl1 = AppUtils.getAvatarUrls()[new Random().nextInt(AppUtils.getAvatarUrls().length)];
            String getImgBgUrl2 = AppUtils.getAvatarUrls()[new Random().nextInt(AppUtils.getAvatarUrls().length)];
            String getImgBgUrl3 = AppUtils.getAvatarUrls()[new Random().nextInt(AppUtils.getAvatarUrls().length)];
            String getImgBgUrl4 = AppUtils.getAvatarUrls()[new Random().nextInt(AppUtils.getAvatarUrls().length)];
            String getImgBgUrl5 = AppUtils.getAvatarUrls()[new Random().nextInt(AppUtils.getAvatarUrls().length)];
            String getImgBgUrl6 = AppUtils.getAvatarUrls()[new Random().nextInt(AppUtils.getAvatarUrls().length)];

            String imgBgKey1 = "img_" + peopleEntity.getUserid() + "_1" + peopleEntity.getCreateTime();
            String imgBgKey2 = "img_" + peopleEntity.getUserid() + "_2" + peopleEntity.getCreateTime();
            String imgBgKey3 = "img_" + peopleEntity.getUserid() + "_3" + peopleEntity.getCreateTime();
            String imgBgKey4 = "img_" + peopleEntity.getUserid() + "_4" + peopleEntity.getCreateTime();
            String imgBgKey5 = "img_" + peopleEntity.getUserid() + "_5" + peopleEntity.getCreateTime();

            SharedPrefsUtil.putString(this, imgBgKey1, getImgBgUrl1);
            SharedPrefsUtil.putString(this, imgBgKey2, getImgBgUrl2);
            SharedPrefsUtil.putString(this, imgBgKey3, getImgBgUrl3);
            SharedPrefsUtil.putString(this, imgBgKey4, getImgBgUrl4);
            SharedPrefsUtil.putString(this, imgBgKey5, getImgBgUrl5);

            setBackgroundImages(commissionNum, new String[]{getImgBgUrl1, getImgBgUrl2, getImgBgUrl3, getImgBgUrl4, getImgBgUrl5});
            if (pos > 0) {
                loadBackgroundImage(commissionNum, commissionNum - pos);
            }

        }
        // 更新 UI
        if (commissionNum < 10) {
            tvCommissionNum.setText("应约" + " " + commissionNum);
        } else {
            tvCommissionNum.setText("应约" + " " + "10+");
        }
    }


    // 更新界面
    public void updateViews() {
        // Sets the name, the response or cancel block, the age, the dates, the text fields, the
        // photo and its blurred background, and registers the remaining click listeners.
        tvPeopleName.setText(peopleEntity.getName());

        // llOne is the block getCommissionEvent reveals and the cancel click hides, and llTwo is
        // the reverse. An answered post shows llOne unless the stored userid matches the poster.
        if (isAnswered) {
            String myUserId = SharedPrefsUtil.getString3(getApplicationContext(), "userid", "");
            if (TextUtils.equals(myUserId, peopleEntity.getUserid() + "")) {
                llTwo.setVisibility(View.VISIBLE);
            } else {
                llOne.setVisibility(View.VISIBLE);
            }
        } else {
            llTwo.setVisibility(View.VISIBLE);
        }

        if (!isMe) {
            //对应不同用户
            String userId = SharedPrefsUtil.getString3(getApplicationContext(), "userid", "");
            // The viewer's own post reached without the "isme" extra: age comes from the viewer's
            // own "age" preference and the distance shows zero.
            if (TextUtils.equals(userId, peopleEntity.getUserid() + "")) {
                tvChatAge.setText("" + SharedPrefsUtil.getString3(getApplicationContext(), "age", ""));
                tvAnswer.setText(R.string.look_answer);
                llAnswer.setBackgroundColor(ContextCompat.getColor(this, R.color.pink));
                llAnswer.setOnClickListener(null);
                commissionRelayout.setVisibility(View.GONE);
                tvPeopleKM.setText(R.string.zero_km);
            } else {
                // Others' posts prefer a stored "age_<userid>" value and fall back to the entity's
                // age.
                tvChatAge.setText(SharedPrefsUtil.getString3(this, "age_" + peopleEntity.getUserid(), peopleEntity.getAge() + ""));
            }
        } else {
            llAnswer.setVisibility(View.VISIBLE);
        }

        llAnswer.setOnClickListener(this);

        if (peopleEntity.getCreateTime() != null) {
            // With a createTime the release line shows it with its weekday plus the publish
            // suffix; without one it falls back to the post's time text.
            tvReleaseTime.setText(DateUtils.formatWithWeekday(peopleEntity.getCreateTime()) + getString(R.string.publish));
        } else {
            tvReleaseTime.setText(peopleEntity.getTime());
        }
        tvContent.setText(peopleEntity.getContent());
        tvContentDate.setText(peopleEntity.getTime());
        tvContentAddress.setText(peopleEntity.getAddress());
        tvContentForMoney.setText(peopleEntity.getForMoney());
        AppUtils.loadRoundedImage(ivPhoto, this, peopleEntity.getPhoto());
        // Uses the blurred main photo as the background when the post has no photoBg of its own.
        if (TextUtils.isEmpty(peopleEntity.getPhotoBg())) {
            GlideUtil.loadBlurImage(this, peopleEntity.getPhoto(), ivBgPhoto);
        } else {
            GlideUtil.loadBlurImage(this, peopleEntity.getPhotoBg(), ivBgPhoto);
        }
        inputContainer.setOnClickListener(this);
        msg_send.setOnClickListener(this);
    }


    // * EventBus事件监听方法：
    @Subscribe
    public void getCommissionEvent(Description description) {
        // 处理事件的方法
        peopleEntity.setBtnClick(true);
        // Receives Description events. The default EventBus thread mode runs this on the posting
        // thread, and it updates views, so the event must be posted from the main thread.
        SharedPrefsUtil.putBoolean(this, "answer_" + peopleEntity.getUserid() + peopleEntity.getCreateTime(), true);
        // The new index is the last stored count plus one. With appoint_count 3, appoint_index
        // becomes 4 and the label reads "应约 4"; the next onResume then adds 1 to the capped tax in
        // updateCommission.
        int pos1 = SharedPrefsUtil.getInt3(this, "appoint_count_" + peopleEntity.getUserid() + peopleEntity.getName(), 0) + 1;
        SharedPrefsUtil.putInt(this, "appoint_index_" + peopleEntity.getUserid(), pos1);
        if (pos1 < 10){
            tvCommissionNum.setText("应约" + " " + pos1);
        } else {
            tvCommissionNum.setText("应约" + " " + "10+");
        }

        // 没有事件内容时使用默认问候语
        String sentMessageMsg;
        // A null description falls back to the template's first greeting.
        if (description.getDescription() != null) {
            sentMessageMsg = description.getDescription();
        } else {
            sentMessageMsg = MessageTemplates.getFirstGreeting();
        }
        String toUserId = "" + peopleEntity.getUserid();
        String fromUserId = AppUtils.getUserId(this);

        Boolean isAnchor = true;
        // The message goes from the viewer's id to the poster's userid as a string, with the
        // anchor flag set to true.
        AppUtils.sendChatMessage(this, sentMessageMsg, toUserId, fromUserId, isAnchor);

        // Adds the poster to the stored chat list, then switches the view to the answered block.
        saveChatPeople(peopleEntity);
        llTwo.setVisibility(View.GONE);
        llOne.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.msg_send:
                // Empty text only shows a toast; otherwise the text is stored in msgText before
                // addTalk(true) reads it, and the input closes and clears.
                if (msg_edit.getText() != null && !msg_edit.getText().toString().isEmpty()) {
                    msgText = msg_edit.getText().toString();
                    addTalk(true);
                    inputContainer.setVisibility(View.GONE);
                    int talksSize = talkAdapter.getData().size();
                    msg_edit.setText("");
                } else {
                    Toast.makeText(getApplicationContext(), "评论不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.inputContainer:
                inputContainer.setVisibility(View.GONE);
                break;
            case R.id.llComment:
                // A non-VIP user is treated as VIP while "vip.show" is "off", so the VIP toast
                // appears only when that setting is on.
                String isVipShow2 = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "vip.show", "off");
                boolean vipBool2 = isVipShow2.equals("off");

                int isVip2 = SharedPrefsUtil.getInt3(getApplicationContext(), "vip", 0);
                if (isVip2 == 0 && vipBool2 == true) {
                    isVip2 = 1;
                }

                if (isVip2 == 0) {
                    Toast.makeText(this, "评论仅对VIP用户开放", Toast.LENGTH_SHORT).show();
                } else if (maxComments != talkAdapter.getData().size()) {
                    Toast.makeText(this, "您已经参与过评论", Toast.LENGTH_SHORT).show();
                } else {
                    inputContainer.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.llAnswer:
                Log.i("2021年5月10日", "onClick: ");
                // Only others' posts open the response screen; when it returns, onResume refreshes
                // the counter.
                if (!isMe) {
                    startActivity(new Intent(this, ZimCommissionActivity_keyuan.class));
                }else {
                    Log.i("2021年5月10日", "onClick: ");
                    Toast.makeText(this, "无法应约自己哦~", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tvCancleChat:
                Toast.makeText(this, "成功取消应约", Toast.LENGTH_SHORT).show();
                llTwo.setVisibility(View.VISIBLE);
                llOne.setVisibility(View.GONE);
                // Clears the answered flag and the response index so updateCommission below no
                // longer adds the viewer's response.
                peopleEntity.setBtnClick(false);
                SharedPrefsUtil.putBoolean(this, "answer_" + peopleEntity.getUserid() + peopleEntity.getCreateTime(), false);
                // 保存被操作的用户对象
                saveChatPeople(peopleEntity);
                // 移除实时聊天界面数据
                removeChatPeople(peopleEntity.getUserid());
                // 重置操作为 0
                SharedPrefsUtil.putInt(this, "appoint_index_" + peopleEntity.getUserid(), 0);
                updateCommission();
                break;
            case R.id.ivPhoto:
                String myUserId = SharedPrefsUtil.getString3(getApplicationContext(), "userid", "");
                if (!TextUtils.equals(myUserId, peopleEntity.getUserid() + "")) {
                    // Ids above 1000000 open the real-anchor screen, which also receives the photo
                    // URL; smaller ids open the standard anchor screen. The viewer's own photo
                    // opens nothing.
                    if (peopleEntity.getUserid() > 1000000) {
                        Intent toAnchor = new Intent(ZimChatPeopleDetailActivity_keyuan.this, ZimRealAnchorDetailActivity_keyuan.class);
                        toAnchor.putExtra("userid", "" + peopleEntity.getUserid());
                        toAnchor.putExtra("name", peopleEntity.getName());
                        toAnchor.putExtra("chatDataDetail", peopleEntity.getTime());
                        toAnchor.putExtra("chatDataAddress", peopleEntity.getAddress());
                        toAnchor.putExtra("photoUrl", peopleEntity.getPhoto());
                        toAnchor.putExtra("anchorType", "voice");
                        startActivity(toAnchor);
                    } else {
                        Intent intent = new Intent(this, ZimAnchorDetailActivity_keyuan.class);
                        intent.putExtra("userid", "" + peopleEntity.getUserid());
                        intent.putExtra("name", peopleEntity.getName());
                        intent.putExtra("chatDataDetail", peopleEntity.getTime());
                        intent.putExtra("chatDataAddress", peopleEntity.getAddress());
                        intent.putExtra("anchorType", "voice");
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    // 覆写onDestroy()方法，注销EventBus
    @Override
    protected void onDestroy() {
        // Unregistering here ends event delivery to this activity once it is destroyed, matching
        // the register in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // * onResume()方法：
    // 覆写onResume()方法
    @Override
    protected void onResume() {
        // Runs after onCreate and on every return to the screen, so the counter and avatar row
        // reflect responses made in other screens.
        super.onResume();
        updateCommission();
    }

}
