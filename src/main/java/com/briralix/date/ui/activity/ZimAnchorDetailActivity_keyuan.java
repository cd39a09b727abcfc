/*
 * Shows one anchor's profile page and handles what the user can do from it: greet, text chat,
 * start a voice or video call, follow, block, report or clear chat history. onCreate binds the
 * views, then readIntentExtras stores the target id and starts loadAnchorDetail and loadChatType.
 * The detail response fills anchorWrapper, which populateProfile renders on the UI thread while
 * loadPlaceList and loadAppointments add wish-place and appointment data from other requests. Many
 * values are cached in SharedPrefsUtil under keys built from the anchor id or nickname, so later
 * visits reuse them. The call buttons check location permission and the coin balance, may first
 * swap the anchor id for a bound one through fetchRealAnchorDetail, and end in checkOnlineAndCall,
 * which opens the voice or video call screen.
 */
package com.briralix.date.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.briralix.date.R;
import com.briralix.date.event.Spacer;
import com.briralix.date.event.Summary;
import com.briralix.date.emoji.util.FileLogger;
import com.briralix.date.config.ChatConfig;
import com.briralix.date.ijkplayer.media.IjkVideoView;
import com.briralix.date.model.entity.ZimAnchorWrapper;
import com.briralix.date.model.entity.ZimDynamicBean;
import com.briralix.date.model.entity.ZimEventBean;
import com.briralix.date.model.entity.ZimLabelBean;
import com.briralix.date.model.entity.ZimVideo;
import com.briralix.date.ui.adapter.ImagePagerAdapter;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.dialog.ZimChargeDialog;
import com.briralix.date.ui.entity.AnchorInforBean;
import com.briralix.date.ui.entity.ZimChatPeopleEntity;
import com.briralix.date.ui.entity.ZimChatPlaceListEntity;
import com.briralix.date.ui.entity.ZimQuestionEntity;
import com.briralix.date.ui.entity.ZimRealAnchorEntity;
import com.briralix.date.ui.entity.ZimRealAnchorIdEntity;
import com.briralix.date.ui.entity.ZimUserInfoEntity;
import com.briralix.date.ui.service.ZimMyDateService;
import com.briralix.date.ui.weight.ZimChatSocketListener;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.RobotMessageSender;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.GlideUtil;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.db.RobotHiDao;
import com.briralix.date.utils.location.LocationUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 主播信息界面
 */
public class ZimAnchorDetailActivity_keyuan extends AppCompatActivity {

    /**
     * Log tag shared by the activity and by the static AnchorInfoCallback, which cannot reach
     * instance fields without its activity reference.
     */
    static final String TAG = ZimAnchorDetailActivity_keyuan.class.getSimpleName();

    @BindView(R.id.people_View)
    View peopleView;
    @BindView(R.id.identity_on)
    ImageView identity_on;
    @BindView(R.id.video_on)
    ImageView video_on;
    @BindView(R.id.phone_on)
    ImageView phone_on;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;
    @BindView(R.id.voiceFl)
    FrameLayout voiceFl;
    @BindView(R.id.voice_on)
    ImageView voice_on;
    @BindView(R.id.ll_anchor_detail)
    LinearLayout ll_anchor_detail;
    @BindView(R.id.hiFl)
    FrameLayout hiFl;
    @BindView(R.id.flChat)
    FrameLayout flChat;
    @BindView(R.id.appoint_address)
    TextView appointAddress;
    @BindView(R.id.appoint_content)
    TextView appointContent;
    @BindView(R.id.appoint_date)
    TextView appointDate;
    @BindView(R.id.appoint_km)
    TextView appointKm;
    @BindView(R.id.ll_appoint)
    LinearLayout appointLinear;
    @BindView(R.id.appoint_number)
    TextView appointNumber;
    @BindView(R.id.fl_dynamic)
    FrameLayout flDynamic;
    @BindView(R.id.flVideo)
    FrameLayout flVideo;
    @BindView(R.id.show_menu)
    ImageView imShowMenu;
    @BindView(R.id.ivChatRight)
    ImageView ivChatRight;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_view)
    View llview;
    @BindView(R.id.placeFl)
    FrameLayout placeFl;
    @BindView(R.id.replay)
    ImageView replay;
    @BindView(R.id.tvNoMarry)
    TextView tvNoMarry;
    @BindView(R.id.videoContainer)
    LinearLayout videoContainer;
    /**
     * Extras from the Intent kept until the detail response arrives; loadAnchorDetail then copies
     * them onto anchorWrapper so populateProfile can read them from there.
     */
    private String chatDataDetail;
    private String chatDataAddress;
    /**
     * Starts as the "anchorType" Intent extra and is overwritten by loadChatType with "voice" or
     * "video"; btn_vip_after_chat_v picks its coin threshold and call type from it.
     */
    private String anchorType;
    private int city;
    private int chat;

    /**
     * Serializable chat entity from the "chatData" extra; it is attached to anchorWrapper only
     * when present.
     */
    private ZimChatPeopleEntity chatBean;
    /**
     * Created in populateProfile, so a tap on show_menu before the detail response arrives does
     * nothing.
     */
    private PopupWindow menuPopup;
    /**
     * VIP level read from prefs in readIntentExtras; 0 selects the non-VIP layout and the online
     * label, any positive value the VIP layout.
     */
    private int vipLevel;
    /**
     * "on" or "off" flag read in populateProfile; for voice anchors and non-VIP users "off" hides
     * the place and chat sections.
     */
    private String appointmentShow;
    /**
     * Anchor id string from the "userid" extra; several methods parse it with Long.valueOf, so it
     * must hold digits or those calls throw NumberFormatException.
     */
    private String userId;
    /**
     * The signed-in user's own id, passed as "userId" to the message screen.
     */
    private String chatUserId;
    /**
     * True while the album pager is open; onKeyDown uses it to close the pager on back instead of
     * leaving the activity.
     */
    private boolean imageViewerShowing;
    private Thread locationThread;
    /**
     * Null until the detail request succeeds; every click handler and callback that reads it
     * depends on that response having arrived first.
     */
    ZimAnchorWrapper anchorWrapper = null;

    /**
     * Thumbnail views for the video list, in the order populateProfile adds them; imageHandler
     * uses message.what as the index into this list.
     */
    private List<ImageView> albumImageViews = new ArrayList();

    @BindView(R.id.goodAtLabels)
    LabelsView goodAtLabelsView;

    @BindView(R.id.stateLabels)
    LabelsView stateLabelsView;

    /**
     * Returned as-is by requestVideoRealAnchors.
     */
    private List<ZimRealAnchorEntity> realAnchorList = new ArrayList<>();
    /**
     * Local follow state; set from getIsAttention in populateProfile and flipped by each tap on
     * the attention button before the matching request is sent.
     */
    private boolean attentionState = false;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.attention)
    ImageView mAttention;
    @BindView(R.id.ll_attention_num)
    TextView tvAttention;
    @BindView(R.id.ll_fans_num)
    TextView ll_fans;

    @BindView(R.id.ll_label)
    LinearLayout ll_label;

    @BindView(R.id.viewLable)
    View viewLable;

    @BindView(R.id.ll_video_container)
    LinearLayout ll_video_container;

    @BindView(R.id.viewChat)
    View viewChat;
    /**
     * Appointment list from the latest loadAppointments response; the UI reads the copy saved to
     * prefs rather than this field.
     */
    private List<ZimAnchorWrapper.AppQueryListEntity.DataBean> appointmentList = new ArrayList<>();

    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.videoFl)
    FrameLayout videoFl;
    @BindView(R.id.viewVideo)
    View viewVideo;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tvMin)
    TextView tvMin;
    @BindView(R.id.tvMin_d)
    TextView tvMin_d;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.dynamic_gap)
    View dynamicGap;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.constellation)
    TextView constellation;
    @BindView(R.id.personal_sign)
    TextView personalSign;
    @BindView(R.id.labels)
    LabelsView labelsView;
    @BindView(R.id.noVideo)
    ImageView noVideo;
    @BindView(R.id.noVideoTip)
    TextView noVideoTip;
    /**
     * Full-screen album pager; the field shares its name with the ViewPager class, so inside this
     * class the name means this view.
     */
    @BindView(R.id.vp)
    ViewPager ViewPager;
    @BindView(R.id.dynamic_photo)
    ImageView dynamicPhoto;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.text_chat)
    RelativeLayout text_chat;
    @BindView(R.id.tvWantPlaceName)
    TextView tvWantPlaceName;
    @BindView(R.id.want_number)
    TextView tvWantNumber;
    @BindView(R.id.scrollContainer)
    LinearLayout scrollContainer;

    @BindView(R.id.tvPersonalName)
    TextView tvPersonalName;
    @BindView(R.id.tvGrilHeight)
    TextView tvGrilHeight;
    @BindView(R.id.tvGrilHobby)
    TextView tvGrilHobby;
    @BindView(R.id.tvGrilWeight)
    TextView tvGrilWeight;
    @BindView(R.id.tvGrilJob)
    TextView tvGrilJob;
    @BindView(R.id.content)
    TextView dynamicContent;
    /**
     * Coin shortage overlay shown by the call buttons; onCreate wires its two buttons to close it
     * or open the coin screen.
     */
    @BindView(R.id.layout_bg)
    RelativeLayout mLayoutBg;
    @BindView(R.id.tv_1)
    TextView mText1;
    @BindView(R.id.tv_2)
    TextView mText2;
    @BindView(R.id.ll_vip_ago)
    LinearLayout vipAgo;
    @BindView(R.id.btn_vip_after_chat_t)
    TextView tvVipater;
    @BindView(R.id.ll_vip_after)
    LinearLayout vipAfter;
    @BindView(R.id.btn_vip_after_chat_v)
    TextView chatVipater;
    /**
     * Hidden in populateProfile when the anchor has no videos.
     */
    @BindView(R.id.video_view)
    IjkVideoView videoView;

    @BindView(R.id.viewBottom)
    View viewBottom;
    @BindView(R.id.fl_video_enter)
    FrameLayout videoEnter;

    //心愿
    @BindView(R.id.ivWantPlace)
    ImageView ivWantPlace;
    @BindView(R.id.llWantPlace)
    LinearLayout llWantPlace;
    @BindView(R.id.tvWantPlaceAddress)
    TextView tvWantPlaceAddress;

    @BindView(R.id.fl_dynamic_photo)
    FrameLayout fl_dynamic_photo;

    public ZimAnchorDetailActivity_keyuan() {
        new ArrayList<>();
        new ArrayList<>();
        // 处理问候问题的 Handler，未被保存引用
        new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                List<ZimQuestionEntity> questionList = JSON.parseArray(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "QUESTION", ""),
                        ZimQuestionEntity.class);
                String question = "";
                for (int i = 0; i < questionList.size(); i++) {
                    if (questionList.get(i).getUserid() == message.what) {
                        question = questionList.get(i).getContent();
                        questionList.remove(i);
                        break;
                    }
                }
                if (questionList.size() == 0) {
                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "QUESTION", "");
                } else {
                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "QUESTION", JSON.toJSONString(questionList));
                }
                SharedPrefsUtil.putBoolean(ZimAnchorDetailActivity_keyuan.this, "hiStep" + question, true);
                if (!TextUtils.equals(question, "") && !TextUtils.isEmpty(question)) {
                    SharedPrefsUtil.putString(ZimAnchorDetailActivity_keyuan.this, message.what + "hi", question);
                    SharedPrefsUtil.putBoolean(ZimAnchorDetailActivity_keyuan.this, message.what + "command", true);
                    SharedPrefsUtil.putInt(ZimAnchorDetailActivity_keyuan.this, message.what + "index", 0);
                    Message nextMessage = new Message();
                    nextMessage.what = message.what;
                    nextMessage.obj = question;
                }
            }
        };
    }

    /**
     * ButterKnife routes every listed id here; the five dynamic-related ids all open the same
     * dynamics page.
     */
    @OnClick({R.id.fl_dynamic_tv, R.id.fl_dynamic,
            R.id.content, R.id.fl_dynamic_iv, R.id.back, R.id.fl_dynamic_photo, R.id.hiFl, R.id.ll_appoint,
            R.id.show_menu, R.id.attention, R.id.btn_vip_after_chat_t, R.id.video_chat, R.id.text_chat, R.id.btn_vip_after_chat_v,
            R.id.want_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_dynamic_iv:
                openDynamicPage();
                break;
            case R.id.fl_dynamic_photo:
                openDynamicPage();
                break;
            case R.id.fl_dynamic:
                openDynamicPage();
                break;
            case R.id.fl_dynamic_tv:
                openDynamicPage();
                break;
            case R.id.content:
                openDynamicPage();
                break;
            case R.id.back:
                finish();
                break;
            // Greeting needs GPS switched on and location permission; the "hi_" + userId flag
            // makes it a one-time action per anchor, and the null check covers taps made before
            // the detail response.
            case R.id.hiFl:
                if (!LocationUtils.isLocationEnabled(this)) {
                    Toast.makeText(this, "为确保此软件的正常使用请打开GPS", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (new LocationUtils().hasLocationPermission(this)) {
                    boolean likedUser = SharedPrefsUtil.getBoolean2(getApplicationContext(), userId + "liked", false);
                    if (SharedPrefsUtil.getBoolean2(getApplicationContext(), "hi_" + userId, false)) {
                        return;
                    }
                    if (anchorWrapper == null) {
                        return;
                    }
                    AppUtils.showToast(this, getString(R.string.hai_success));
                    // The flag is written before the robot chat starts, so a second tap returns at
                    // the check above; the greet button is then swapped for the voice and text
                    // chat buttons.
                    SharedPrefsUtil.putBoolean(getApplicationContext(), "hi_" + userId, true);
                    hiFl.setVisibility(View.GONE);
                    voiceFl.setVisibility(View.VISIBLE);
                    text_chat.setVisibility(View.VISIBLE);
                    // Long.valueOf(userId) throws if the id is not numeric; the nickname and photo
                    // come from the loaded detail.
                    new RobotMessageSender(this)
                            .startChat(false, Long.valueOf(userId), anchorWrapper.getNickName(), anchorWrapper.getPhoto());
                    // Posts a Summary carrying the anchor id on the default EventBus so
                    // subscribers learn that this anchor was greeted.
                    Summary summary = new Summary();
                    summary.setSummary(userId);
                    EventBus.getDefault().post(summary);
                } else {
                    showLocationDialog();
                }

                break;
            // Opens the wish page with the anchor id, the ran number drawn in populateProfile and
            // the serial fields that loadPlaceList stored on anchorWrapper.
            case R.id.want_iv:
                Intent intent = new Intent(this, ZimMyWantActivity_keyuan.class);
                intent.putExtra("anchor", true);
                intent.putExtra("id", anchorWrapper.getUserid());
                intent.putExtra("ran", ran);
                intent.putExtra("serialName", anchorWrapper.getSerialName());
                intent.putExtra("serialPhoto", anchorWrapper.getPhoto());
                intent.putExtra("serialDescr", anchorWrapper.getSerialDescr());
                intent.putExtra("userid", anchorWrapper.getUserid());
                startActivity(intent);

                break;
            // The popup exists only after populateProfile has run.
            case R.id.show_menu:
                if (menuPopup != null)
                    menuPopup.showAsDropDown(imShowMenu, -140, 0);
                break;
            //展示约面内容
            case R.id.ll_appoint:
                // The appointment list screen filters by nickname; an empty name is sent when the
                // detail has not loaded or has no nickname.
                Intent intent6 = new Intent(this, ZimAllBlindDateActivity_keyuan.class);
                if (anchorWrapper != null) {
                    String aName = anchorWrapper.getNickName() != null ? anchorWrapper.getNickName() : "";
                    intent6.putExtra("name", aName);
                } else {
                    intent6.putExtra("name", "");
                }
                startActivity(intent6);
                break;
            case R.id.attention:
                // The fan count shown is adjusted locally by one, e.g. "57" becomes "56" on
                // unfollow or "58" on follow; Integer.parseInt needs ll_fans to hold a plain
                // integer, which populateProfile writes.
                if (attentionState) {
                    ll_fans.setText(Integer.parseInt(ll_fans.getText().toString().trim()) - 1 + "");
                    attentionState = false;
                    mAttention.setImageResource(R.drawable.selector_attend__bg);
                    // The request path is appended to the chat server base address in
                    // sendChatServerRequest, and the answer is not read.
                    sendChatServerRequest("/api/attention/cancel");  //取消关注
                } else {
                    ll_fans.setText(Integer.parseInt(ll_fans.getText().toString().trim()) + 1 + "");
                    attentionState = true;
                    mAttention.setImageResource(R.drawable.selector_attend_cancel_bg);
                    sendChatServerRequest("/api/attention/add");
                }

                break;
            case R.id.btn_vip_after_chat_t:
                // Same checks as text_chat, then opens the message screen in chat mode with both
                // user ids and the anchor photo.
                if (!LocationUtils.isLocationEnabled(this)) {
                    Toast.makeText(this, "为确保此软件的正常使用请打开GPS", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (new LocationUtils().hasLocationPermission(this)) {
                    Intent intent1 = new Intent(ZimAnchorDetailActivity_keyuan.this, ZimMessageActivity_keyuan.class);
                    intent1.putExtra("chatMode", true);
                    intent1.putExtra("targetName", anchorWrapper.getNickName());
                    intent1.putExtra("userId", chatUserId);
                    intent1.putExtra("friendId", anchorWrapper.getUserid() + "");
                    intent1.putExtra("photoUrl", anchorWrapper.getPhoto());
                    startActivity(intent1);
                } else {
                    showLocationDialog();
                }

                break;
            case R.id.video_chat:
                // Video call flow: location permission, loaded detail, id range, coin balance,
                // online state, then the call event.
                if (!new LocationUtils().hasLocationPermission(this)) {
                    showLocationDialog();
                } else {
                    if (anchorWrapper == null) {
                        return;
                    }
                    // Ids under 1000000 start an asynchronous lookup that only caches a binding
                    // key, then always return here; the toast appears only when the returned list
                    // is null.
                    if (anchorWrapper.getUserid() < 1000000) {
                        List<ZimRealAnchorEntity> realAnchors = requestVideoRealAnchors(anchorWrapper.getUserid());
                        if (realAnchors == null) {
                            Toast.makeText(getApplicationContext(), "该用户暂时未开通视频认证", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // Coin balance comes from prefs; for example 499 coins opens ZimChargeDialog
                    // and stops, while 500 continues.
                    int coin = SharedPrefsUtil.getInt3(getApplicationContext(), "coin", 0);
                    if (coin < 500) {
                        ZimChargeDialog chargeDialog = new ZimChargeDialog(this);
                        chargeDialog.show();
                        return;
                    }

                    String onlineStates;
                    // Ids under 1000000 read the state from ChatConfig; others use the onlineState
                    // field from the detail response.
                    if (anchorWrapper.getUserid() < 1000000) {
                        onlineStates = ChatConfig.getGirlOnlineState(anchorWrapper.getUserid());
                    } else {
                        onlineStates = anchorWrapper.getOnlineState();
                    }

                    // A missing state counts as offline, and the strings "离线" and "下线" (offline)
                    // are rejected the same way.
                    if (onlineStates == null) {
                        Toast.makeText(this, "当前用户已离线，请稍后再拨0", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (onlineStates.equals("离线") || onlineStates.equals("下线")) {
                        Toast.makeText(this, "当前用户已离线，请稍后再拨1", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // "忙碌" (busy) is rejected with its own toast.
                    if (onlineStates.equals("忙碌")) {
                        Toast.makeText(this, "当前用户忙碌，请稍后再拨", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The caller's own id, name and photo come from prefs saved at sign-in, with
                    // empty strings as defaults.
                    String myUserId = SharedPrefsUtil.getString3(getApplicationContext(), "userid", "");
                    String myName = SharedPrefsUtil.getString3(getApplicationContext(), "userName", "");
                    String myPhoto = SharedPrefsUtil.getString3(getApplicationContext(), "photoUrl", "");

                    String friendIdText = "" + anchorWrapper.getUserid();
                    // Event of type "视频" (video) with an empty body, addressed to the anchor id as
                    // text.
                    ZimEventBean eventBean = new ZimEventBean();
                    eventBean.setSenderid(myUserId);
                    eventBean.setSenderName(myName);
                    eventBean.setSenderPhoto(myPhoto);
                    eventBean.setType("视频");
                    eventBean.setContent("");
                    eventBean.setFriendid(friendIdText);
                    if (anchorWrapper.getUserid() < 1000000) {
                        EventBus.getDefault().post(eventBean);
                        return;
                    }
                    // Hands off with isVideo false, so checkOnlineAndCall opens the voice call
                    // screen.
                    sendCallEvent(false);
                }
                break;
            case R.id.text_chat:
                // Text chat needs GPS on and location permission; without a loaded anchorWrapper
                // the tap does nothing.
                if (!LocationUtils.isLocationEnabled(this)) {
                    Toast.makeText(this, "为确保此软件的正常使用请打开GPS", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (new LocationUtils().hasLocationPermission(this)) {
                    if (anchorWrapper != null) {
                        Intent intent1 = new Intent(ZimAnchorDetailActivity_keyuan.this, ZimMessageActivity_keyuan.class);
                        intent1.putExtra("chatMode", true);
                        intent1.putExtra("targetName", anchorWrapper.getNickName());
                        intent1.putExtra("userId", chatUserId);
                        intent1.putExtra("friendId", anchorWrapper.getUserid() + "");
                        intent1.putExtra("photoUrl", anchorWrapper.getPhoto());
                        startActivity(intent1);
                    }
                } else {
                    showLocationDialog();
                }

                break;

            case R.id.btn_vip_after_chat_v:
                // Only location permission is checked here; the flow then branches on anchorType
                // set by loadChatType.
                if (new LocationUtils().hasLocationPermission(this)) {
                    if (TextUtils.equals(anchorType, "voice")) {
                        // The "MessageSpecialIds" key holds the bound id that AnchorInfoCallback
                        // stored; the default is the anchor's own id, so a different value means a
                        // binding exists.
                        String value = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), anchorWrapper.getUserid() + "MessageSpecialIds",
                                String.valueOf(anchorWrapper.getUserid()));
                        // With a binding the wrapper's id is replaced, e.g. anchor 42 whose
                        // "42MessageSpecialIds" holds "1234567" becomes 1234567, and the flag
                        // lookup below uses the new id.
                        if (!value.equals(String.valueOf(anchorWrapper.getUserid()))) {
                            anchorWrapper.setUserid(Long.valueOf(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), anchorWrapper.getUserid() + "MessageSpecialIds", "93772898")));
                        }
                        // The "MessageSpecialIdsboolean" flag for the current id decides between
                        // fetching the binding first and calling at once.
                        boolean isMessage = SharedPrefsUtil.getBoolean2(ZimChatApplication_keyuan.getInstance(), "MessageSpecialIdsboolean" + anchorWrapper.getUserid(), false);
                        if (!isMessage) {
                            int coin = SharedPrefsUtil.getInt3(getApplicationContext(), "coin", 0);
                            // Voice calls need at least 300 coins; below that the coin overlay is
                            // shown and nothing is sent.
                            if (coin < 300) {
                                mLayoutBg.setVisibility(View.VISIBLE);
                                return;
                            }
                            // Queues the binding lookup; AnchorInfoCallback then calls
                            // sendCallEvent(false) on the UI thread.
                            fetchRealAnchorDetail(false);
                        } else {
                            int valcoin = SharedPrefsUtil.getInt3(getApplicationContext(), "coin", 0);
                            if (valcoin < 300) {
                                mLayoutBg.setVisibility(View.VISIBLE);
                                return;
                            }
                            sendCallEvent(false);
                        }
                    } else {
                        // Any anchorType other than "voice" follows the video path, which needs at
                        // least 500 coins, e.g. 499 shows the overlay.
                        int coin = SharedPrefsUtil.getInt3(getApplicationContext(), "coin", 0);
                        if (coin < 500) {
                            mLayoutBg.setVisibility(View.VISIBLE);
                            return;
                        }
                        String value = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), anchorWrapper.getUserid() + "MessageSpecialIds",
                                String.valueOf(anchorWrapper.getUserid()));
                        if (!value.equals(String.valueOf(anchorWrapper.getUserid()))) {
                            anchorWrapper.setUserid(Long.valueOf(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), anchorWrapper.getUserid() + "MessageSpecialIds", String.valueOf(anchorWrapper.getUserid()))));
                        }
                        boolean isMessage = SharedPrefsUtil.getBoolean2(ZimChatApplication_keyuan.getInstance(), "MessageSpecialIdsboolean" + anchorWrapper.getUserid(), false);
                        if (!isMessage) {
                            // Same lookup as the voice path, but the callback then places a video
                            // call.
                            fetchRealAnchorDetail(true);
                        } else {
                            sendCallEvent(true);
                        }
                    }
                } else {
                    showLocationDialog();
                }

                break;
        }
    }

    /**
     * Decides whether the chat button says voice or video and sets anchorType to match. Ids under
     * 1000000 are decided locally as voice; others ask the server, and a failed request leaves the
     * Intent value in place.
     */
    private void loadChatType() {

        if(Long.valueOf(userId) <1000000L){
            chatVipater.setText("语音聊天");
            anchorType = "voice";
        }else {
            FormBody.Builder formBuilder = new FormBody.Builder();
            //添加键值对
            formBuilder.add("userid", userId);
            //创建一个请求对象
            Call call = com.briralix.date.utils.http.RequestUtils.postRequest(formBuilder, "/api/anchor/info");
            //发送请求获取响应
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // OkHttp runs enqueue callbacks on its own worker thread, so the body is read
                    // and parsed here and only the view updates go to the UI thread.
                    final String result = response.body().string();
                    JSONObject jsonObject = JSON.parseObject(result);

                    String data0 = jsonObject.getString("data");
                    if (data0 != null) {
                        final AnchorInforBean anchorBean = JSON.parseObject(data0, AnchorInforBean.class);
                        runOnUiThread(() -> {
                            if (anchorBean != null) {
                                // Only the exact string "video" selects video; any other or
                                // missing type falls back to voice.
                                if ("video".equals(anchorBean.getAnchorType())) {
                                    chatVipater.setText("视频聊天");
                                    anchorType = "video";
                                } else {
                                    chatVipater.setText("语音聊天");
                                    anchorType = "voice";
                                }
                            }
                        });
                    }
                }
            });
        }

    }

    /**
     * Sends a follow or unfollow request for the current user and friendId on a new thread; both
     * outcomes are ignored.
     */
    private void sendChatServerRequest(String endPoint){

        new Thread(new Runnable() {

            @Override
            public void run() {

                String userid = SharedPrefsUtil.getString3( ZimAnchorDetailActivity_keyuan.this, "userid", "");

                HashMap data = new HashMap();
                data.put("userid",userid);
                // friendId is filled by populateProfile; before that it is still 0.
                data.put("friendid",friendId + "");

                HttpManager.getInstance().doPost("http://server.example/chatserver/" + endPoint, data, new HttpCallback() {
                    @Override
                    public void onSuccess(String res) {

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
            }
        }).start();
    }

    /**
     * Request code 1000 is the one onRequestPermissionsResult matches to start the location
     * upload.
     */
    private void requestPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, 1000);
    }
    /**
     * Anchor id copied in populateProfile; stays 0 until then.
     */
    private long friendId;
    /**
     * Clears chat history with this anchor and closes the page when the server answers code 0; the
     * dialog is dismissed on the UI thread either way.
     */
    private void clearChatHistory(Dialog dialog){

        // Only ids from 3 to 999999 also lose their local "messageList" cache, e.g. "5" is cleared
        // while "2" or "1000001" is not.
        if(Long.valueOf("" + userId) <1000000L && Long.valueOf("" + userId) > 2){
            SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), userId +
                    "messageList", "");
        }

        OkHttpClient client = new OkHttpClient();
        //创建一个Builder
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("anchorid", "" + userId);
        builder.add("userid", AppUtils.getUserId(ZimChatApplication_keyuan.getInstance()));
        //创建一个Request
        FormBody body = builder.build();
        // The request carries the saved login token in the UTOKEN header and posts the anchor and
        // user ids as form fields.
        Request request = new Request.Builder().header("UTOKEN", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),
                "loginToken", "")).url("http://server.example/chatserver//api/message/record/clear").post(body).build();
        //new call
        Call call = client.newBuilder().build().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.e("MessageActivity", "res：" + res);
                runOnUiThread(() ->{
                    // Parsing runs inside the UI runnable, so finish and dismiss happen on the
                    // main thread.
                    JSONObject jsonObject = JSON.parseObject(res);
                    int code = jsonObject.getInteger("code");
                    if(code == 0){
                        finish();
                    }
                    dialog.dismiss();
                });
            }
        });
    }

    /**
     * Requests both location permissions whenever either the coarse or the fine permission is
     * missing; each check runs on its own.
     */
    private void requestLocationPermissions(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(locationPermissions);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(locationPermissions);
        }
    }


    /**
     * Loads the anchor profile, then starts the place and appointment requests and copies the
     * Intent extras onto the result. The layout block at the end runs right away, before any
     * response, using only the Intent's anchorType and the greeting flag.
     */
    private void loadAnchorDetail() {
        chatUserId = SharedPrefsUtil.getString3(getApplicationContext(), "userid", "");

        String myUserId = SharedPrefsUtil.getString3(getApplicationContext(), "userid", "");
        HashMap data = new HashMap();
        // A "binding" key, written by requestVideoRealAnchors or AnchorInfoCallback, maps an id to
        // another one; when present that id is sent as anchorid, and the literal default "null"
        // means there is no binding.
        String value = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "binding" + userId, "null");
        if ("null".equals(value)) {
            data.put("anchorid", userId);
        } else {
            String newLabel = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "binding" + userId, "null");
            data.put("anchorid", newLabel);
        }
        data.put("userid", myUserId);

        HttpManager.getInstance().doPost("http://server.example/chatserver//api/anchor/detail", data, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Empty or non-JSON bodies stop here with an error toast.
                if(response == null || response.length() == 0 || !JsonUtil.isValidJson(response)){
                    AppUtils.showToast(ZimAnchorDetailActivity_keyuan.this,"数据返回错误");
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(response);
                String data = jsonObject.getString("data");
                int code = jsonObject.getInteger("code");

                Log.e(TAG, " code : " + code);
                Log.e(TAG, "data : " + data);

                // Both a data field and code 0 are needed; otherwise the page stays unpopulated.
                if (data != null && code == 0) {
                    anchorWrapper = JSON.parseObject(data, ZimAnchorWrapper.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // populateProfile touches views, so it is posted to the UI thread.
                            populateProfile();
                        }
                    });
                    // loadPlaceList and loadAppointments read anchorWrapper in their callbacks, so
                    // they are started only once it has been assigned.
                    loadPlaceList();
                    loadAppointments();
                    // The extras are copied so populateProfile can check anchor type and chat date
                    // from anchorWrapper.
                    if (anchorWrapper != null) {
                        if (chatBean != null) {
                            anchorWrapper.setChatBean(chatBean);
                        }
                        anchorWrapper.setChatDataDetail(chatDataDetail);
                        anchorWrapper.setChatDataAddress(chatDataAddress);
                        anchorWrapper.setAnchorType(anchorType);
                        anchorWrapper.setCity(city);
                        anchorWrapper.setChat(chat);
                        // Seeds a default user info JSON once per anchor id; populateProfile reads
                        // the same "UserInfo_" key for weight, hobby and job.
                        String s = SharedPrefsUtil.getString3(ZimAnchorDetailActivity_keyuan.this, "UserInfo_" + anchorWrapper.getUserid(), "");
                        if (TextUtils.isEmpty(s)) {
                            //存储userinfo对象
                            ZimUserInfoEntity infoEntity = new ZimUserInfoEntity();
                            ZimUserInfoEntity initUserInfo = infoEntity.initData();
                            SharedPrefsUtil.putString(ZimAnchorDetailActivity_keyuan.this, "UserInfo_" + anchorWrapper.getUserid(), JSON.toJSONString(initUserInfo));
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });


        // Video anchors show the video button; otherwise an earlier greeting (the "hi_" flag)
        // shows voice and text chat, and no greeting shows the greet button.
        boolean isHi = SharedPrefsUtil.getBoolean2(ZimAnchorDetailActivity_keyuan.this, "hi_" + userId, false);
        if ("video".equals(anchorType)) {
            videoFl.setVisibility(View.VISIBLE);
        } else {
            if (isHi) {
                hiFl.setVisibility(View.GONE);
                voiceFl.setVisibility(View.VISIBLE);
                new Random().nextInt(100);
                text_chat.setVisibility(View.VISIBLE);
                tvText.setVisibility(View.GONE);

            } else {
                hiFl.setVisibility(View.VISIBLE);
                voiceFl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pulls a frame from a remote video on a worker thread and posts it to imageHandler with what
     * set to the thumbnail's index; a null bitmap is still posted, and an exception means nothing
     * is posted.
     */
    private void loadVideoThumbnail(String url, int what) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    // The String-and-headers overload lets MediaMetadataRetriever open a network
                    // URL; an empty header map is passed.
                    mmr.setDataSource(url, new HashMap<String, String>());
                    // getFrameAtTime with no argument returns a frame of the platform's choosing,
                    // or null when none can be decoded.
                    Bitmap bmp = mmr.getFrameAtTime();
                    if (bmp == null) {
                        Log.d(TAG, "bitmap为null");
                    }
                    Message message = new Message();
                    message.what = what;

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("msg", bmp);
                    message.setData(bundle);
                    imageHandler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Replaced by AnchorInfoCallback when the binding lookup answers.
     */
    private ZimRealAnchorIdEntity.DataBean realAnchorData = new ZimRealAnchorIdEntity.DataBean();

    /**
     * Queues a lookup of the id bound to anchorWrapper's id; AnchorInfoCallback caches the mapping
     * and then places a call with the given video flag. The returned object is whatever
     * realAnchorData held before the request finishes.
     */
    private ZimRealAnchorIdEntity.DataBean fetchRealAnchorDetail(boolean video) {
        OkHttpClient client = new OkHttpClient();
        //创建一个Builder
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userid", AppUtils.getUserId(ZimChatApplication_keyuan.getInstance()));
        builder.add("virtualAnchorid", String.valueOf(anchorWrapper.getUserid()));
        //创建一个Request
        FormBody body = builder.build();
        Request request = new Request.Builder().header("UTOKEN",
                SharedPrefsUtil.getString3(
                        ZimChatApplication_keyuan.getInstance(), "loginToken", "")).url("http://server.example/chatserver//api/video/real/anchor").post(body).build();
        //new call
        Call call = client.newBuilder().build().newCall(request);
        call.enqueue(new AnchorInfoCallback(this, video));
        return realAnchorData;
    }

    /**
     * Location dialog that outside touches cannot close; the confirm button requests permissions
     * and cancel only dismisses.
     */
    private void showLocationDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        final View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_location_keyuan, null);
        inflate.setMinimumHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        inflate.setMinimumWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(inflate);
        dialog.show();
        TextView img_cancel = (TextView) inflate.findViewById(R.id.dialog_no);
        TextView img_sure = (TextView) inflate.findViewById(R.id.dialog_yes);

        TextView dialog_text = inflate.findViewById(R.id.dialog_location_tv);

        // Html.fromHtml lets two words of the message be drawn in the accent color.
        dialog_text.setText(Html.fromHtml("本产品是基于地理位置的附近交友软件,请务必<font color='#ff7058'>允许</font>app获取<font color='#ff7058'>地理位置</font>,否则多数功能将无法使用"));

        img_sure.setOnClickListener((v) -> {
            dialog.dismiss();
            requestLocationPermissions();
        });
        img_cancel.setOnClickListener((v) -> {
            dialog.dismiss();
        });
    }


    /**
     * Builds the call event from the caller's saved identity, typed "视频" (video) or "语音" (voice)
     * by isVideo, and passes it on to the online check; isVideo is unboxed, so it must not be
     * null.
     */
    final void sendCallEvent(Boolean isVideo) {
        String myUserId = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userid", "");
        String myName = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userName", "");
        String myPhoto = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "photoUrl", "");
        String friendIdText = String.valueOf(anchorWrapper.getUserid());

        ZimEventBean eventBean = new ZimEventBean();
        eventBean.setSenderid(myUserId);
        eventBean.setSenderName(myName);
        eventBean.setSenderPhoto(myPhoto);
        eventBean.setType(isVideo ? "视频" : "语音");
        eventBean.setContent("");
        eventBean.setFriendid(friendIdText);

        checkOnlineAndCall(anchorWrapper.getUserid(), eventBean, isVideo);
    }
    /**
     * Asks the server for the anchor's state and, on code 0, opens the video or voice call screen
     * from the UI thread. Empty or non-JSON responses and non-zero codes end silently, and
     * failures are only logged.
     */
    private void checkOnlineAndCall(long anchorId, ZimEventBean eventBean, Boolean isVideo) {

        HashMap data = new HashMap();
        data.put("userid",anchorId + "");

        HttpManager.getInstance().doPost("http://server.example/chatserver//api/anchor/online/state", data, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if(response == null || response.length() == 0 || !JsonUtil.isValidJson(response)){
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(response);

                int code = jsonObject.getInteger("code");
                String rtmState = jsonObject.getString("rtmState");
                String onlineState = jsonObject.getString("onlineState");

                if(code == 0){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String myUserId = SharedPrefsUtil.getString3(getApplicationContext(), "userid", "");
                            String myName = SharedPrefsUtil.getString3(getApplicationContext(), "userName", "");
                            String myPhoto = SharedPrefsUtil.getString3(getApplicationContext(), "photoUrl", "");

                            Intent intent;
                            if(isVideo){
                                intent = new Intent(ZimAnchorDetailActivity_keyuan.this, ZimVideoChatViewActivity_keyuan.class);
                            }else{
                                intent = new Intent(ZimAnchorDetailActivity_keyuan.this, ZimVoiceChatViewActivity_keyuan.class);
                            }
                            intent.putExtra("ZimEventBean", eventBean);
                            // The caller's own id serves as the channel name, with isSelfCall
                            // marking this side as the one placing the call.
                            intent.putExtra("channelName", myUserId);
                            intent.putExtra("isSelfCall", true);
                            intent.putExtra("name", anchorWrapper.getNickName());
                            intent.putExtra("photo", myPhoto);
                            intent.putExtra("friendid", "" + anchorWrapper.getUserid());
                            intent.putExtra("peerPhoto",anchorWrapper.getPhoto());

                            // The state extra comes from ChatConfig for this id, falling back to
                            // "可约" when none is stored.
                            String girlState = ChatConfig.getGirlState(anchorWrapper.getUserid());
                            if (girlState != null) {
                                intent.putExtra("state", girlState);
                            } else {
                                intent.putExtra("state", "可约");
                            }
                            // Only ids above 1000000 need onlineState "在线" or "上线" (online), e.g.
                            // 1000001 reported as busy gets the toast; ids at or below 1000000
                            // skip this check.
                            if(anchorId > 1000000 &&
                                    (onlineState == null || (!onlineState.equals("在线") &&  !onlineState.equals("上线")))){ //用该用户的在线状态
                                Toast.makeText(ZimAnchorDetailActivity_keyuan.this,
                                        "当前用户离线或忙碌", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if(rtmState != null ){
                                boolean online = rtmState.equals("Y");
                            }

                            // Stores the anchor id in the static ChatConfig.district just before
                            // the call screen starts.
                            ChatConfig.district =  anchorWrapper.getUserid() +"";

                            startActivity(intent);

                        }
                    });

                }
            }

            @Override
            public void onFailure(String msg) {
                Log.e( "消息界面主播在线状态接口===","http request error");
            }
        });
    }
    /**
     * Posts the coordinates held in ZimMyDateService's static fields for the current user and
     * writes them to the file log; the answer is ignored.
     */
    private void uploadUserLocation() {
        String userId = SharedPrefsUtil.getString3(getApplicationContext(), "userid", "");
        HashMap params = new HashMap();
        params.put("userid", userId);
        params.put("lat", ZimMyDateService.latitude + "");
        params.put("lng", ZimMyDateService.longitude + "");
        FileLogger.logError("address----" + ZimMyDateService.latitude + "---" + ZimMyDateService.longitude);

        HttpManager.getInstance().doPost("http://server.example/chatserver//api/user/location/save", params, new HttpCallback() {
            @Override
            public void onSuccess(String res) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 主页的约面
     */
    private void loadAppointments(){
        // Loads this anchor's appointments, saves them under nickname + "AppQuery", and on the UI
        // thread decides from cached per-appointment keys whether to show the appointment card.
        // Invalid responses or an empty list leave the card as it was.
        HashMap<String, String> map = new HashMap<>();
        map.put("anchorid",this.userId);
        HttpManager.getInstance().doPost("http://server.example/chatserver//api/appointment/list/anchor", map, new HttpCallback() {
            @Override
            public void onSuccess(String res) {
                if(res == null || res.length() == 0 || !JsonUtil.isValidJson(res)){
                    return;
                }
                //主播创建的约面列表
                JSONObject jsonObject = JSON.parseObject(res);
                String data = jsonObject.getString("data");
                if(data != null){
                    appointmentList = JSON.parseArray(jsonObject.getString("data"),
                            ZimAnchorWrapper.AppQueryListEntity.DataBean.class);
                    if(appointmentList != null && appointmentList.size() > 0){
                        // anchorWrapper was assigned before this request was started in
                        // loadAnchorDetail; the count is kept on it for the UI check below.
                        anchorWrapper.setAppNumber(appointmentList.size());
                        SharedPrefsUtil.putString(ZimAnchorDetailActivity_keyuan.this,anchorWrapper.getNickName()+ "AppQuery", JSON.toJSONString(appointmentList));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Reads back the list just saved to prefs, so what is shown
                                // matches what later visits will read.
                                if(anchorWrapper.getAppNumber() > 0){
                                    String s = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), anchorWrapper.getNickName()+ "AppQuery",
                                            "");
                                    List<ZimAnchorWrapper.AppQueryListEntity.DataBean> list = JSON.parseArray(s, ZimAnchorWrapper.AppQueryListEntity.DataBean.class);

                                    // The card is hidden when the saved list is empty or the first
                                    // appointment lacks either its "content_" key or its "km" key;
                                    // list.get(0) is reached only after the emptiness check
                                    // short-circuits.
                                    if(TextUtils.isEmpty(s) || (TextUtils.isEmpty(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "content_" + anchorWrapper.getNickName() + "_" + list.get(0).getCreateTime(), ""))   ||
                                            TextUtils.isEmpty(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "appoint_" + list.get(0).getName() + "km" + list.get(0).getCreateTime(), "")))){
                                        appointLinear.setVisibility(View.GONE);
                                        ivChatRight.setVisibility(View.INVISIBLE);
                                        tvNoMarry.setVisibility(View.VISIBLE);
                                    }else {

                                    // Counts appointments that have cached content, e.g. three
                                    // appointments of which two have a
                                    // "content_<nickname>_<createTime>" key show "2".
                                    int size = 0;
                                        for(int i=0; i < list.size(); i++){
                                            if(!TextUtils.isEmpty(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "content_" + anchorWrapper.getNickName() + "_" + list.get(i).getCreateTime(), ""))){
                                                size ++;
                                            }
                                        }
                                        appointNumber.setText("" + size);
                                        appointLinear.setVisibility(View.VISIBLE);
                                        tvNoMarry.setVisibility(View.GONE);

                                        // Details are filled only when the first appointment has a
                                        // "create_time_" key; the address falls back to an
                                        // "address" key built from name and createTime.
                                        if(!TextUtils.isEmpty(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "create_time_" + anchorWrapper.getNickName() + "_" +  list.get(0).getCreateTime(), ""))){
                                            ivChatRight.setVisibility(View.VISIBLE);
                                        appointContent.setText(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "content_" + anchorWrapper.getNickName() + "_" + list.get(0).getCreateTime(), ""));
                                        appointAddress.setText(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "location_" + anchorWrapper.getNickName() + "_" + list.get(0).getCreateTime(), SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),"address"+list.get(0).getName() +"_"+list.get(0).getCreateTime(),"")));
                                        String AA_list = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "AA_list" + anchorWrapper.getNickName() + "_" + list.get(0).getCreateTime(), "");
                                        appointKm.setText(AA_list);
                                        appointDate.setText(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "time" + anchorWrapper.getNickName() + "_" + list.get(0).getCreateTime(), ""));
                                        }
                                    }
                                }else {
                                    // With no appointments the arrow stays in the layout but is
                                    // not drawn.
                                    ivChatRight.setVisibility(View.INVISIBLE);
                                }
                            }
                        });
                    }
                }
            }
            @Override
            public void onFailure(String msg) {
            }
        });
    }
    /**
     * Sends the saved city and district joined by a dash, e.g. city "A" and district "B" become
     * "A-B", and logs the result.
     */
    private void uploadUserAddress() {
        String district = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "district", "");
        String city = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "city", "");

        HashMap params = new HashMap();
        params.put("userid", SharedPrefsUtil.getString3(getApplicationContext(), "userid", ""));
        params.put("address",city+"-"+district);
        HttpManager.getInstance().doPost("http://server.example/chatserver//api/user/address/update", params, new HttpCallback() {
            @Override
            public void onSuccess(String res) {
                Log.e("数据打印","res:"+res);
            }

            @Override
            public void onFailure(String msg) {
                Log.e("exception",msg);
            }
        });
    }
    /**
     * Opens the dynamics list filtered by this anchor's id.
     */
    private void openDynamicPage() {
        Intent intent = new Intent(this, ZimMyDynamicActivity_keyuan.class);
        intent.putExtra("anchorId",  "" + userId);
        startActivity(intent);
    }

    /**
     * Opens the player for one video URL.
     */
    private void openVideoPage(String url) {
        Intent intent = new Intent(this, VideoActivity_keyuan.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Fills the wish-place card from the fields loadPlaceList set on anchorWrapper; it runs on the
     * UI thread after that request.
     */
    private void bindWantInfo() {
        tvWantPlaceName.setText(anchorWrapper.getSerialName());
        // ran is drawn in populateProfile as 3 to 7, so the label reads 4 to 8 once it has been
        // set.
        tvWantNumber.setText(""+(ran+1));
        GlideUtil.loadImageNoAnimate(ZimChatApplication_keyuan.getInstance(), anchorWrapper.getWantPhoto(), ivWantPlace);
        tvWantPlaceAddress.setText(anchorWrapper.getWantString());

        // Tapping the card opens the wish page with id and ran only, without the serial extras
        // that want_iv sends.
        llWantPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZimAnchorDetailActivity_keyuan.this, ZimMyWantActivity_keyuan.class);
                intent.putExtra("anchor", true);
                intent.putExtra("id", anchorWrapper.getUserid());
                intent.putExtra("ran", ran);
                startActivity(intent);
            }
        });
    }

    /**
     * Opens the album pager at the tapped photo, passing the tapped view's size and screen
     * position so ImagePagerAdapter can start from where the thumbnail sits.
     */
    private void setAlbumClickListener(ImageView imageView, final List<String> photoUrlList, int start) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageViewerShowing = true;
                // convert to an int array so we don't have to bother making a custom object to hold the variables to send to ImagePagerAdapter
                int loc[] = new int[2];
                if (Build.VERSION.SDK_INT >= 19) {
                    Rect viewRect = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(viewRect);
                    // On API 19 and up, the top of the visible window frame is added to the y
                    // position, e.g. a view at y 400 with a frame top of 60 is passed as 460.
                    int offset = viewRect.top;
                    v.getLocationOnScreen(loc);
                    loc[1] += offset;
                } else {
                    v.getLocationOnScreen(loc);
                }
                v.invalidate();
                int width = v.getWidth();
                int height = v.getHeight();

                ViewPager.setVisibility(View.VISIBLE);
                ImagePagerAdapter imageViewPageAdapter = new ImagePagerAdapter(ZimAnchorDetailActivity_keyuan.this, photoUrlList.toArray(new String[photoUrlList.size()]), width, height, loc[0], loc[1], start, true, ViewPager);
                ViewPager.setAdapter(imageViewPageAdapter);
                ViewPager.setCurrentItem(start);
                // The offscreen limit equals the photo count, so every page stays in memory while
                // the pager is open.
                ViewPager.setOffscreenPageLimit(photoUrlList.toArray(new String[photoUrlList.size()]).length);

            }
        });
    }

    // 请求虚拟主播对应的真实主播
    public List<ZimRealAnchorEntity> requestVideoRealAnchors(long anchorId) {
        // Asks which id is bound to this anchor and stores "binding" + boundId -> anchorId;
        // loadAnchorDetail reads that key when the bound id's page is opened.
        String willRequestAnchorId = anchorId + "";
        String userId = SharedPrefsUtil.getString3(this, "userid", "");
        OkHttpClient client = new OkHttpClient();
        //创建一个Builder
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userid", userId);
        builder.add("virtualAnchorid", willRequestAnchorId);

        //创建一个Request
        FormBody body = builder.build();
        // Same token header and form fields as fetchRealAnchorDetail, but the answer here only
        // writes the binding key.
        Request request = new Request.Builder().header("UTOKEN",SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),
                "loginToken","")).url("http://server.example/chatserver//api/video/real/anchor").post(body).build();
        //new call
        Call call = client.newBuilder().build().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                if(res == null || res.length() == 0 || !JsonUtil.isValidJson(res)){
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(res);
                String data = jsonObject.getString("data");
                Gson gson = new Gson();
                ZimRealAnchorIdEntity.DataBean bean = gson.fromJson(data,ZimRealAnchorIdEntity.DataBean.class);
                if(bean != null){
                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(),"binding" + bean.getAnchorid(), String.valueOf(anchorId));
                }
            }
        });
        // Returns the realAnchorList field at once; the queued request finishes later.
        return realAnchorList;
    }

    /**
     * Reads the extras, shows the VIP or non-VIP action panel, and starts the two loads; it
     * touches bound views, so it must run after ButterKnife.bind.
     */
    public void readIntentExtras() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("userid");
        /**
         * 聊天界面的点击在这里接收到的数据
         */
        chatDataDetail = intent.getStringExtra("chatDataDetail");
        chatDataAddress = intent.getStringExtra("chatDataAddress");
        anchorType = intent.getStringExtra("anchorType");
        String distance = intent.getStringExtra("distance");
        city = intent.getIntExtra("city", 0);
        chat = intent.getIntExtra("chat", 0);
        chatBean = (ZimChatPeopleEntity) intent.getSerializableExtra("chatData");

        vipLevel = SharedPrefsUtil.getInt3(ZimChatApplication_keyuan.getInstance(), "vip", 0);
        vipAgo.setVisibility(vipLevel > 0 ? View.GONE : View.VISIBLE);
        vipAfter.setVisibility(vipLevel > 0 ? View.VISIBLE : View.GONE);

        loadAnchorDetail();
        loadChatType();
    }

    /**
     * Treats a null, finishing or destroyed activity as gone; isDestroyed exists only from API 17,
     * so older versions check finishing alone.
     */
    public boolean isActivityGone(Activity activity) {
        return (activity == null) || (activity.isFinishing()) || ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) && (activity.isDestroyed()));

    }

    /**
     * Created during construction on the main thread, so bitmaps from loadVideoThumbnail are set
     * on the UI thread; returning false lets the Handler's own handleMessage run as well.
     */
    private Handler imageHandler = new Handler(message -> {
        Bitmap bitmap = message.getData().getParcelable("msg");
        albumImageViews.get(message.what).setImageBitmap(bitmap);
        return false;
    });
    /**
     * Per-anchor wish number, set by the thread started in populateProfile.
     */
    private int ran;

    /**
     * Renders anchorWrapper into every section and wires the menu, labels, videos and album; it
     * must run on the UI thread after the detail response.
     */
    public void populateProfile() {

        llName.setVisibility(View.VISIBLE);
                // A worker thread reuses the stored "ranWant" value or, on the -2 default, draws 3
                // to 7 (nextInt(5) + 3) and stores it, so later visits show the same number.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        int ranWant = SharedPrefsUtil.getInt3(ZimChatApplication_keyuan.getInstance(), "ranWant" + anchorWrapper.getUserid(), -2);
                        if (ranWant == -2) {
                            ran = random.nextInt(5) + 3;
                            SharedPrefsUtil.putInt(ZimChatApplication_keyuan.getInstance(), "ranWant" + anchorWrapper.getUserid(), ran);
                        } else {
                            ran = SharedPrefsUtil.getInt3(ZimChatApplication_keyuan.getInstance(), "ranWant" + anchorWrapper.getUserid(), -2);
                        }
                    }
                }).start();


        // The appointment section flag defaults to "on" when no value is saved.
        appointmentShow = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "appointment.show", "on");
        menuPopup = new PopupWindow(this);
        View v = LayoutInflater.from(this).inflate(R.layout.item_menu_show_keyuan, null, false);
        // The fan count is a fresh random 0 to 299 and the following count 0 to 9 on each render;
        // the attention button then adjusts the fan number by one.
        ll_fans.setText(random.nextInt(300) + "");
        int att = new Random().nextInt(10);
        tvAttention.setText(att + "");
        menuPopup.setContentView(v);
        menuPopup.setOutsideTouchable(true);
        menuPopup.setBackgroundDrawable(null);
        v.findViewById(R.id.setTop).setVisibility(View.GONE);
        // The block item closes the popup and opens a confirm dialog whose buttons get
        // DialogDismissClickListener and BlockUserClickListener.
        v.findViewById(R.id.menu_block).setOnClickListener((View view) -> {
            menuPopup.dismiss();
            final Dialog dialog = new Dialog(this, R.style.DialogTheme);
            final View inflate = LayoutInflater.from(this).inflate(R.layout.menu_block_keyuan, null);
            inflate.setMinimumHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            inflate.setMinimumWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(inflate);
            dialog.show();
            View img_menu_cancle = inflate.findViewById(R.id.menu_cancle);
            DialogDismissClickListener dialogDismissClickListener = new DialogDismissClickListener(this, dialog);
            img_menu_cancle.setOnClickListener(dialogDismissClickListener);
            View img_menu_sure = inflate.findViewById(R.id.menu_sure);
            BlockUserClickListener blockUserClickListener = new BlockUserClickListener(this);
            img_menu_sure.setOnClickListener(blockUserClickListener);
        });
        // Report opens the report screen with this anchor's id.
        v.findViewById(R.id.menu_report).setOnClickListener((View view) -> {
            menuPopup.dismiss();
            Intent intent = new Intent(this, ZimActivity_Report_keyuan.class);
            intent.putExtra("anchorId", "" + userId);
            startActivity(intent);
        });
        // The clear-data item asks for confirmation and then calls clearChatHistory with the
        // dialog so it can be dismissed after the response.
        v.findViewById(R.id.menu_clear_data).setOnClickListener((View view) -> {
            menuPopup.dismiss();

            final Dialog dialog = new Dialog(this, R.style.DialogTheme);
            final View inflate = LayoutInflater.from(this).inflate(R.layout.menu_cliear_data_keyuan, null);
            inflate.setMinimumHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            inflate.setMinimumWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(inflate);
            dialog.show();
            View img_menu_cancle = inflate.findViewById(R.id.menu_cancle);
            img_menu_cancle.setOnClickListener((View vv) -> dialog.dismiss());
            View img_menu_sure = inflate.findViewById(R.id.menu_sure);
            img_menu_sure.setOnClickListener((View vv) -> {
                clearChatHistory(dialog);
            });
        });
        // The photo is loaded as a bitmap, center-cropped and drawn as a circular
        // RoundedBitmapDrawable.
        Glide.with(ZimChatApplication_keyuan.getInstance()).load(anchorWrapper.getPhoto()).asBitmap()
                .centerCrop().into(new BitmapImageViewTarget(photo) {
            @Override
            protected void setResource(Bitmap resources) {
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resources);
                roundedBitmapDrawable.setCircular(true);
                photo.setImageDrawable(roundedBitmapDrawable);
            }
        });

        // The "UserInfo_" entry is normally seeded by loadAnchorDetail; "content_" plus the anchor
        // id decides the appointment arrow below.
        String s1 = SharedPrefsUtil.getString3(ZimAnchorDetailActivity_keyuan.this, "UserInfo_" + anchorWrapper.getUserid(), "");
        String Contents = SharedPrefsUtil.getString3(this, "content_"+anchorWrapper.getUserid(), "");
        if (!TextUtils.isEmpty(s1)) {
            ZimUserInfoEntity initUserInfo2 = JSON.parseObject(s1, ZimUserInfoEntity.class);
            tvGrilWeight.setText(initUserInfo2.getWeight() + "kg");
            tvGrilHobby.setText(initUserInfo2.getHobby());
            tvGrilJob.setText(initUserInfo2.getJob());
            // The online label defaults to "在线" (online) and is shown only to non-VIP users; VIP
            // users and other states hide both labels.
            String onLineState = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "onLineState" + userId, "在线");
            if (TextUtils.equals("在线", onLineState)) {
                if(vipLevel == 0){
                    tvMin.setText(onLineState);
                }else{
                    tvMin.setVisibility(View.INVISIBLE);
                    tvMin_d.setVisibility(View.INVISIBLE);
                }
            } else {
                tvMin.setVisibility(View.INVISIBLE);
                tvMin_d.setVisibility(View.INVISIBLE);
            }
        } else {
            // Without a saved entry, defaults are shown and then saved under the same key.
            ZimUserInfoEntity infoEntity = new ZimUserInfoEntity();
            infoEntity.initData();
            tvGrilWeight.setText(infoEntity.getWeight() + "kg");
            tvGrilHobby.setText(infoEntity.getHobby());
            tvGrilJob.setText(infoEntity.getJob());
            //存储userinfo对象。
            SharedPrefsUtil.putString(this, "UserInfo_" + anchorWrapper.getUserid(), JSON.toJSONString(infoEntity));
        }
        tvPersonalName.setText(anchorWrapper.getNickName());
        name.setText(anchorWrapper.getNickName());
        age.setText(anchorWrapper.getAge() + "岁");
        height.setText(anchorWrapper.getHeight() + "cm");
        tvGrilHeight.setText(anchorWrapper.getHeight() + "cm");

        // No cached content shows the no-appointment text; otherwise the first six characters of
        // chatDataDetail are compared with today's date and a result of 1 hides the arrow.
        if(TextUtils.isEmpty(Contents)){
            tvNoMarry.setVisibility(View.VISIBLE);
            ivChatRight.setVisibility(View.GONE);

        }else {

        if (!TextUtils.isEmpty(anchorWrapper.getChatDataDetail())) {

            String currentDate = AppUtils.getCurrentDateChinese();
            // chatDataDetail must be at least six characters long or substring throws
            // StringIndexOutOfBoundsException.
            int result = AppUtils.compareMonthDay(currentDate, anchorWrapper.getChatDataDetail().substring(0, 6));
            if (result == 1) {
                ivChatRight.setVisibility(View.GONE);
            } else {
            ivChatRight.setVisibility(View.VISIBLE);}
        }
        tvNoMarry.setVisibility(View.GONE);
        }
        ivChatRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow opens the appointment list filtered by nickname, as the ll_appoint
                // click does.
                Intent intent = new Intent(ZimAnchorDetailActivity_keyuan.this, ZimAllBlindDateActivity_keyuan.class);
                intent.putExtra("name", anchorWrapper.getNickName());
                startActivity(intent);
            }
        });

        // Voice anchors hide video sections and, for non-VIP users, show or hide the place and
        // chat sections by appointmentShow; an empty type only hides flVideo; any other type shows
        // the video sections and hides chat, place, person and fan rows.
        if (TextUtils.equals("voice", anchorWrapper.getAnchorType())) {
            flVideo.setVisibility(View.GONE);
            videoEnter.setVisibility(View.GONE);
            viewVideo.setVisibility(View.GONE);
            if(vipLevel == 0){
                if(appointmentShow.equals("off")){
                    placeFl.setVisibility(View.GONE);
                    flChat.setVisibility(View.GONE);
                    viewBottom.setVisibility(View.GONE);
                    viewChat.setVisibility(View.GONE);
                    peopleView.setVisibility(View.GONE);
                }else {
                    viewChat.setVisibility(View.VISIBLE);
                    placeFl.setVisibility(View.VISIBLE);
                    flChat.setVisibility(View.VISIBLE);
                    viewBottom.setVisibility(View.VISIBLE);
                    peopleView.setVisibility(View.VISIBLE);
                    llview.setVisibility(View.VISIBLE);
                }
            }
            ll_label.setVisibility(View.GONE);
            viewLable.setVisibility(View.GONE);
        } else if(TextUtils.isEmpty(anchorWrapper.getAnchorType())) {
            flVideo.setVisibility(View.GONE);
        } else {
            flVideo.setVisibility(View.VISIBLE);
            videoEnter.setVisibility(View.VISIBLE);
            viewVideo.setVisibility(View.VISIBLE);
                flChat.setVisibility(View.GONE);
                viewChat.setVisibility(View.GONE);
                placeFl.setVisibility(View.GONE);
                ll_label.setVisibility(View.VISIBLE);
                viewLable.setVisibility(View.VISIBLE);
                viewBottom.setVisibility(View.GONE);
                llPerson.setVisibility(View.GONE);
                llFans.setVisibility(View.GONE);
                llOnline.setVisibility(View.GONE);
                peopleView.setVisibility(View.GONE);
        }
        /* 关注 */
        if(anchorWrapper.getIsAttention().equals("Y")){
            // getIsAttention must be non-null; "Y" means already followed, so the button shows the
            // unfollow image.
            attentionState = true;
            mAttention.setImageResource(R.drawable.selector_attend_cancel_bg);
        } else {
            attentionState = false;
            mAttention.setBackgroundResource(R.drawable.selector_attend__bg);
        }
        // A missing or empty constellation shows "射手座" (Sagittarius).
        if (anchorWrapper.getConstellation() == null || anchorWrapper.getConstellation().length() == 0) {
            constellation.setText("射手座");
        } else {
            constellation.setText(anchorWrapper.getConstellation());
        }

        // The "permission.use" flag set to "off" hides the distance and the separator beside it.
        String makeDistance = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "permission.use", "on");
        if (makeDistance.equals("off")) {
            distance.setVisibility(View.GONE);
            tvMin_d.setVisibility(View.GONE);
        } else {
            distance.setVisibility(View.VISIBLE);
            distance.setText(anchorWrapper.getDistance() + "km");
        }
        // The signature is wrapped in quotes, with a fixed placeholder when empty.
        if (anchorWrapper.getPersonalSign() == null || anchorWrapper.getPersonalSign().length() == 0) {
            personalSign.setText("\"还没有签名哦\"");
        } else {
            personalSign.setText("\"" + anchorWrapper.getPersonalSign() + "\"");
        }


        // The identity badge shows for every id; the video and phone badges only for ids of
        // 1000000 and above.
        if (anchorWrapper.getUserid() < 1000000) {
            identity_on.setVisibility(View.VISIBLE);
        } else {
            identity_on.setVisibility(View.VISIBLE);
            video_on.setVisibility(View.VISIBLE);
            phone_on.setVisibility(View.VISIBLE);
        }
        // The dynamics card shows when the anchor has a latest dynamic; text is prefixed by its
        // topic name when there is one.
        if (anchorWrapper.getDynamicBean() != null) {
            final ZimDynamicBean dynamicBean = anchorWrapper.getDynamicBean();
            flDynamic.setVisibility(View.VISIBLE);
            viewLable.setVisibility(View.VISIBLE);
            dynamicGap.setVisibility(View.GONE);
            if (dynamicBean.getContent() != null && dynamicBean.getContent().length() > 0) {
                dynamicContent.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(anchorWrapper.getDynamicBean().getTopicName())){
                    dynamicContent.setText(anchorWrapper.getDynamicBean().getContent());
                }else{
                    dynamicContent.setText(anchorWrapper.getDynamicBean().getTopicName()+anchorWrapper.getDynamicBean().getContent());
                }
            }
            dynamicPhoto.setVisibility(View.VISIBLE);
            fl_dynamic_photo.setVisibility(View.VISIBLE);
            // "P" marks photos and shows the first comma-separated URL; any other type shows the
            // play button, which opens the video URL.
            if ("P".equals(dynamicBean.getFileType())) {
                try {
                    // split(",")[0] gives the whole string when there is no comma; a null URL
                    // throws inside the try and is only printed.
                    GlideUtil.loadImageNoAnimate(ZimChatApplication_keyuan.getInstance(), dynamicBean.getPhotoUrl().split(",")[0], dynamicPhoto);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                play.setVisibility(View.VISIBLE);
                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openVideoPage(dynamicBean.getVideoUrl());
                    }
                });
            }
        }
        // From here on follow requests carry the real anchor id instead of 0.
        friendId = anchorWrapper.getUserid();
        List<ZimLabelBean>  lableList = new ArrayList<>();
        // Self-evaluation labels come from a comma list, e.g. "a,b" gives two labels at positions
        // 0 and 1; an empty or null value leaves the list empty.
        if(anchorWrapper.getLabelSelfEvaluation() != null && anchorWrapper.getLabelSelfEvaluation().length() > 0){
            String[] split = anchorWrapper.getLabelSelfEvaluation().split(",");
            for(int i = 0; i < split.length; i++){
                ZimLabelBean bean = new ZimLabelBean(split[i],i);
                lableList.add(bean);
            }
        }
        labelsView.setLabels(lableList, new LabelsView.LabelTextProvider<ZimLabelBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, ZimLabelBean data) {
                return data.getName();
            }
        });
        // Multi-select with both limits 0, then clearAllSelect, so labels start unselected.
        labelsView.setSelectType(LabelsView.SelectType.MULTI);
        labelsView.setMaxSelect(0);  //最大的选项个数，0为没有限制
        labelsView.setMinSelect(0);  //最小的选项个数，0为没有限制
        labelsView.clearAllSelect();

        // getLabelTopic must be non-null; an empty string still yields one empty label, since
        // splitting "" returns a single element.
        String[] split = anchorWrapper.getLabelTopic().split(",");
        List<ZimLabelBean>  goodList = new ArrayList<>();
        if(split!= null && split.length>0){
            for(int i = 0; i < split.length; i++){
                ZimLabelBean bean = new ZimLabelBean(split[i],i);
                goodList.add(bean);
            }
        }
        goodAtLabelsView.setLabels(goodList, new LabelsView.LabelTextProvider<ZimLabelBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, ZimLabelBean data) {
                return data.getName();
            }
        });
        goodAtLabelsView.setSelectType(LabelsView.SelectType.MULTI);
        goodAtLabelsView.setMaxSelect(0);  //最大的选项个数，0为没有限制
        goodAtLabelsView.setMinSelect(0);  //最小的选项个数，0为没有限制
        goodAtLabelsView.clearAllSelect();

        // Same parsing for the state labels; getState must be non-null.
        String[] state = anchorWrapper.getState().split(",");
        List<ZimLabelBean>  stateList = new ArrayList<>();
        if(state!= null && state.length>0){
            for(int i = 0; i < state.length; i++){
                ZimLabelBean bean = new ZimLabelBean(state[i],i);
                stateList.add(bean);
            }
        }
        stateLabelsView.setLabels(stateList, new LabelsView.LabelTextProvider<ZimLabelBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, ZimLabelBean data) {
                return data.getName();
            }
        });
        stateLabelsView.setSelectType(LabelsView.SelectType.MULTI);
        stateLabelsView.setMaxSelect(0);  //最大的选项个数，0为没有限制
        stateLabelsView.setMinSelect(0);  //最小的选项个数，0为没有限制
        stateLabelsView.clearAllSelect();

        // Each video gets an inflated cover whose image is added to albumImageViews at index i,
        // which matches loadVideoThumbnail's what value as long as the list starts empty.
        List<ZimVideo> videoUrls = anchorWrapper.getVideoUrls();
        if (videoUrls != null && videoUrls.size() > 0) {
            for (int i = 0; i < videoUrls.size(); i++) {
                View inflate = LayoutInflater.from(ZimAnchorDetailActivity_keyuan.this).inflate(R.layout.item_video_cover_keyuan, null);
                ImageView img = (ImageView) inflate.findViewById(R.id.photo);
                ImageView img_play = (ImageView) inflate.findViewById(R.id.play);
                String url = videoUrls.get(i).getVideoUrl();
                albumImageViews.add(img);

                // Thumbnails load the same way for both levels, extracting a frame when
                // getIsThumbnailExist is "N" or loading getThumbnailUrl otherwise; only VIP users
                // get the play icon made visible here.
                if(vipLevel == 0){
                    if(videoUrls.get(i).getIsThumbnailExist().equals("N")){
                        int finalI = i;
                        loadVideoThumbnail(url, finalI);
                    }else{
                        Glide.with(this).load(videoUrls.get(i).getThumbnailUrl()).into(img);
                    }
                }else{
                    img_play.setVisibility(View.VISIBLE);
                    if(videoUrls.get(i).getIsThumbnailExist().equals("N")){
                        int finalI = i;
                        loadVideoThumbnail(url, finalI);
                    }else{
                        GlideUtil.loadImage(ZimAnchorDetailActivity_keyuan.this, videoUrls.get(i).getThumbnailUrl(), img);
                    }
                }

                // Tapping a play icon opens that video's URL in the player.
                img_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openVideoPage(url);
                    }
                });

                videoContainer.addView(inflate);
            }
        } else {
            // Without videos the player is hidden and a placeholder image and tip are shown.
            videoView.setVisibility(View.GONE);
            noVideo.setVisibility(View.VISIBLE);
            noVideoTip.setVisibility(View.VISIBLE);
        }

        // Each album photo is preloaded into Glide's disk cache while the activity is alive,
        // inflated into the strip and given a pager click at its index.
        List<String> photoUrls = anchorWrapper.getPhotoUrls();

        if (photoUrls != null && photoUrls.size() > 0) {

            for (int i = 0; i < photoUrls.size(); i++) {
                    if (!isActivityGone(ZimAnchorDetailActivity_keyuan.this)){
                        // The "grallay" key is overwritten on each pass, e.g. three URLs leave it
                        // holding the third.
                        SharedPrefsUtil.putString(ZimAnchorDetailActivity_keyuan.this, "grallay"+ userId,photoUrls.get(i));
                        Glide.with(ZimChatApplication_keyuan.getInstance())
                                .load(photoUrls.get(i)).asBitmap().
                                diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .preload();
                    }

                View inflate = LayoutInflater.from(ZimAnchorDetailActivity_keyuan.this).inflate(R.layout.item_detail_album_keyuan, null);
                final ImageView img = (ImageView) inflate.findViewById(R.id.photo);
                setAlbumClickListener(img, photoUrls, i);
                GlideUtil.loadImageNoAnimate(ZimChatApplication_keyuan.getInstance(), photoUrls.get(i), img);
                scrollContainer.addView(inflate);
            }
        }
    }

    /**
     * Replaced from each place-list response.
     */
    List<ZimChatPlaceListEntity> placeList = new ArrayList<>();


    /**
     * Shared Random used for the fan count, the wish number and the place pick.
     */
    Random random = new Random();

        /**
         * Fetches the place list, fixes one wish place per anchor in prefs the first time and
         * reuses it afterwards, then binds the wish card on the UI thread. A non-zero code or
         * missing data returns early and leaves placeList unchanged.
         */
        public void loadPlaceList() {

        HashMap<String, String> map = new HashMap<>();
        HttpManager.getInstance().doPost("http://server.example/chatserver//api/item/list", map, new HttpCallback() {
            @Override
            public void onSuccess(String res) {

                if(res == null || res.length() == 0 || !JsonUtil.isValidJson(res)){
                    return;
                }

                //解析json
                JSONObject jsonObject = JSON.parseObject(res);
                int code = jsonObject.getInteger("code");
                String data = jsonObject.getString("data");
                if (code != 0 || data == null) return;
                placeList.clear();
                List<ZimChatPlaceListEntity> dataBeans = JSON.parseArray(jsonObject.getString("data"), ZimChatPlaceListEntity.class);
                placeList.addAll(dataBeans);
                if(anchorWrapper != null){
                    String s1 = SharedPrefsUtil.getString3(ZimAnchorDetailActivity_keyuan.this, "anchorWrapper_wantPhoto" + anchorWrapper.getUserid(), "");
                    // nextInt throws IllegalArgumentException when the parsed list is empty.
                    int wantRan = random.nextInt(placeList.size());
                    if(TextUtils.isEmpty(s1)){
                        SharedPrefsUtil.putString(ZimAnchorDetailActivity_keyuan.this, "anchorWrapper_wantPhoto" + anchorWrapper.getUserid(),placeList.get(wantRan).getPhoto());
                        SharedPrefsUtil.putString(ZimAnchorDetailActivity_keyuan.this, "anchorWrapper_wantString" + anchorWrapper.getUserid(),placeList.get(wantRan).getItemName());
                        SharedPrefsUtil.putString(ZimAnchorDetailActivity_keyuan.this, "anchorWrapper_wantSerialName" + anchorWrapper.getUserid(),placeList.get(wantRan).getSerialName());
                        // The three fields are read back from the keys just written, so this visit
                        // and later ones show the same place.
                        anchorWrapper.setWantPhoto(SharedPrefsUtil.getString3(ZimAnchorDetailActivity_keyuan.this, "anchorWrapper_wantPhoto" + anchorWrapper.getUserid(),placeList.get(wantRan).getPhoto()));
                        anchorWrapper.setSerialName(SharedPrefsUtil.getString3(ZimAnchorDetailActivity_keyuan.this, "anchorWrapper_wantSerialName" + anchorWrapper.getUserid(),""));
                        anchorWrapper.setWantString(SharedPrefsUtil.getString3(ZimAnchorDetailActivity_keyuan.this, "anchorWrapper_wantString" + anchorWrapper.getUserid(),""));
                    }else {
                        anchorWrapper.setWantPhoto(SharedPrefsUtil.getString3(ZimAnchorDetailActivity_keyuan.this, "anchorWrapper_wantPhoto" + anchorWrapper.getUserid(),""));
                        anchorWrapper.setSerialName(SharedPrefsUtil.getString3(ZimAnchorDetailActivity_keyuan.this, "anchorWrapper_wantSerialName" + anchorWrapper.getUserid(),""));
                        anchorWrapper.setWantString(SharedPrefsUtil.getString3(ZimAnchorDetailActivity_keyuan.this, "anchorWrapper_wantString" + anchorWrapper.getUserid(),""));
                    }



                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bindWantInfo();
                        }
                    });
                    // "AnchorWant" stores the place at the index drawn on this response.
                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "AnchorWant" + anchorWrapper.getUserid(), JSON.toJSONString(placeList.get(wantRan)));
                }

            }


            @Override
            public void onFailure(String msg) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before readIntentExtras because that method touches bound views.
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_anchor_detail_keyuan);
        ButterKnife.bind(this);

        new RobotHiDao(this);
        // ZimChatSocketListener.getInstance is called with an address ending in the current user's
        // id.
        ZimChatSocketListener.getInstance("ws://server.example/chatserver/robot/chat/" + AppUtils.getUserId(ZimChatApplication_keyuan.getInstance()));

        readIntentExtras();


        // The coin overlay closes on either button or a tap on its background; the second button
        // also opens the coin screen.
        mText1.setOnClickListener(view -> mLayoutBg.setVisibility(View.GONE));
        mText2.setOnClickListener(view -> {
            startActivity(new Intent(this, ZimCoinActivity_keyuan.class));
            mLayoutBg.setVisibility(View.GONE);
        });
        mLayoutBg.setOnClickListener(view -> mLayoutBg.setVisibility(View.GONE));
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back closes the album pager when it is open and is consumed; otherwise the default back
     * handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && imageViewerShowing) {
            imageViewerShowing = false;
            ViewPager.setVisibility(View.GONE);
            overridePendingTransition(R.anim.fade_in_for_image, R.anim.fade_out_for_image);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only replaces the stored Intent; the profile is not reloaded, because readIntentExtras runs
     * only from onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }


    /**
     * Loop flag for LocationUploadTask; once cleared it is never set again, so a later task thread
     * ends without uploading.
     */
    boolean uploadRunning = true;
    String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Code 1000 starts an upload thread whatever the grant results are.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 1000){
            locationThread = new Thread(new LocationUploadTask());
            locationThread.start();
        }
    }
    /**
     * When "robot.run" is not "off", GPS is on and location permission is held, a Spacer event is
     * posted on each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String robotRun = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "robot.run", "off");
        if (!robotRun.equals("off")) {
            if (!LocationUtils.isLocationEnabled(ZimAnchorDetailActivity_keyuan.this)) {
                Toast.makeText(ZimAnchorDetailActivity_keyuan.this, "为确保此软件的正常使用请打开GPS", Toast.LENGTH_SHORT).show();
                return;
            }
            if (new LocationUtils().hasLocationPermission(ZimAnchorDetailActivity_keyuan.this)) {
                EventBus.getDefault().post(new Spacer());
            }
        }
    }
    /**
     * Polls once a second until a "district" value is saved, then uploads address and coordinates
     * once and clears uploadRunning so the loop ends.
     */
    class LocationUploadTask implements Runnable{

        @Override
        public void run() {
            while(uploadRunning){
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                FileLogger.logError("上传---'");
                if(!"".equals(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "district", ""))){
                    uploadUserAddress();
                    uploadUserLocation();
                    uploadRunning = false;
                    // The loop exits through uploadRunning; the interrupt only sets the thread's
                    // interrupted flag.
                    Thread.currentThread().interrupt();
                }
            }
            FileLogger.logError("上传---成功'");
        }
    }

    /**
     * Handles the binding lookup started by fetchRealAnchorDetail; it holds the activity and the
     * video flag and, for a valid JSON body, posts a call to the UI thread whether or not a bound
     * id was found.
     */
    static class AnchorInfoCallback implements Callback {
        final ZimAnchorDetailActivity_keyuan activity;
        final boolean sendEvent;

        AnchorInfoCallback(final ZimAnchorDetailActivity_keyuan mainActivity, boolean sendEvent) {
            this.activity = mainActivity;
            this.sendEvent = sendEvent;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            Log.d(ZimAnchorDetailActivity_keyuan.TAG, "http request error");
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // Empty or non-JSON bodies end here with no call placed.
            String body = response.body().string();
            if (body != null && body.length() > 0 && JsonUtil.isValidJson(body)) {
                String data = JSON.parseObject(body).getString("data");
                Gson gson = new Gson();
                activity.realAnchorData = gson.fromJson(data, ZimRealAnchorIdEntity.DataBean.class);
                if (activity.realAnchorData != null) {
                    //缓存虚拟主播和真人主播的之间关系
                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "binding" + activity.realAnchorData.getAnchorid(), String.valueOf(activity.anchorWrapper.getUserid()));
                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), activity.anchorWrapper.getUserid() + "MessageSpecialIds", String.valueOf(activity.realAnchorData.getAnchorid()));
                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), activity.realAnchorData.getAnchorid() + "MessageSpecialIdsUrl", activity.anchorWrapper.getPhoto());
                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), activity.realAnchorData.getAnchorid() + "MessageSpecialIdsName", activity.anchorWrapper.getNickName());
                    // From here sendCallEvent and checkOnlineAndCall use the bound id.
                    activity.anchorWrapper.setUserid(activity.realAnchorData.getAnchorid());
                    activity.runOnUiThread(new OnSuccessRunnable(this));
                }  else {
                    activity.runOnUiThread(new OnFailRunnable(this));
                }
            }
        }

        /**
         * Runs on the UI thread and places the call with the stored flag.
         */
        static class OnSuccessRunnable implements Runnable {
            final AnchorInfoCallback callback;

            OnSuccessRunnable(AnchorInfoCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                callback.activity.sendCallEvent(callback.sendEvent);
            }
        }

        /**
         * Also places the call; in this case the id was not swapped, so the anchor's current id is
         * used.
         */
        static class OnFailRunnable implements Runnable {
            final AnchorInfoCallback callback;

            OnFailRunnable(AnchorInfoCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                callback.activity.sendCallEvent(callback.sendEvent);
            }
        }
    }
}
