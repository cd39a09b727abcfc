/*
 * Shows the signed-in user's own profile page and keeps it current. Each time the page resumes, a
 * payment event arrives or a "pay.wx.click" broadcast is received, loadUserInfo posts the stored
 * user id to the server. It fills the counters, nickname, id, coin balance and avatar from the
 * reply, and writes coin, vip, phone, photo and location values back to shared preferences. It
 * also starts loadLookMe and, on a fresh thread, the two notice requests, whose results toggle
 * red-dot images through the main-thread handler. Feature flags in preferences decide which rows
 * are shown, and one click handler opens the screen for each row. onCreateView must run before any
 * of this, because it binds the views, registers the EventBus and broadcast listeners, and stores
 * the host activity that loadUserInfo calls back into.
 */
package com.briralix.date.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.briralix.date.R;
import com.briralix.date.config.ChatConfig;
import com.briralix.date.model.entity.ZimCommonBean;
import com.briralix.date.model.entity.ZimUserBean;
import com.briralix.date.ui.activity.ZimAlbumActivity_keyuan;
import com.briralix.date.ui.activity.ZimChatManagerActivity_keyuan;
import com.briralix.date.ui.activity.ZimCoinActivity_keyuan;
import com.briralix.date.ui.activity.ZimCommonActivity2_keyuan;
import com.briralix.date.ui.activity.ZimDynamicListActivity;
import com.briralix.date.ui.activity.ZimEditInfoActivity_keyuan;
import com.briralix.date.ui.activity.ZimHomeActivity_keyuan;
import com.briralix.date.ui.activity.ZimMyCareActivity_keyuan;
import com.briralix.date.ui.activity.ZimSettingActivity_keyuan;
import com.briralix.date.ui.activity.ZimSignInActivity_keyuan;
import com.briralix.date.ui.activity.ZimTelFeeActivity_keyuan;
import com.briralix.date.ui.activity.ZimTermsActivity_keyuan;
import com.briralix.date.ui.activity.ZimVIPActivity_keyuan;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.PayedEntity;
import com.briralix.date.ui.entity.ZimQueryRedEntity;
import com.briralix.date.ui.weight.ZimChatSocketListener;
import com.briralix.date.utils.DistrictMode;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.AppUtils;

import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host must be a ZimHomeActivity_keyuan, because onCreateView and loadUserInfo both cast
 * getActivity() to that type, and any other host throws ClassCastException.
 */
public class ZimNavMyFragment extends Fragment {

    /**
     * Attaches an empty Bundle, so getArguments() is non-null even though no keys are passed.
     */
    public static ZimNavMyFragment newInstance() {
        ZimNavMyFragment fragment = new ZimNavMyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.sex)
    ImageView ivSex;
    @BindView(R.id.userid)
    TextView id;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.ll_lookme)
    LinearLayout lllookme;
    /**
     * Set by loadLookMe on the UI thread to the list size when the server list is longer than the
     * stored "look" count, and to 0 otherwise.
     */
    private int lookMeCount;

    /**
     * Captured in onAttach; the HTTP callbacks use it for the application context and
     * runOnUiThread, so they depend on the fragment having been attached first.
     */
    private Activity activity;

    /**
     * Latest profile parsed by loadUserInfo; it stays null until the first valid reply and keeps
     * the previous profile when a later reply cannot be parsed.
     */
    private ZimUserBean userBean = null;
    @BindView(R.id.fan_num)
    TextView fanNum;
    @BindView(R.id.attention_num)
    TextView attentionNum;
    @BindView(R.id.beliked_num)
    TextView belikedNum;
    @BindView(R.id.corn_num)
    TextView coinNum;
    @BindView(R.id.photo_bg)
    ImageView photoBg;
    @BindView(R.id.contact)
    LinearLayout mContact;
    @BindView(R.id.tv_msg_count)
    TextView mUnderTv;
    @BindView(R.id.sign_in)
    TextView signIn;
    /**
     * Registered on the application context in onCreateView and set back to null in onDestroyView,
     * so a repeated onDestroyView does not try to unregister it a second time.
     */
    private PayReceiver payReceiver;
    @BindView(R.id.ll_coin)
    LinearLayout mLLCoin;
    @BindView(R.id.ll_coin_view)
    View mLLCoinView;
    @BindView(R.id.ll_vip)
    LinearLayout mLlVip;
    /**
     * Last coin balance from the server, forwarded to the coin screen; it stays 0 until a profile
     * has arrived.
     */
    private int coin = 0;

    @BindView(R.id.lookme_label)
    ImageView lookmeLabel;

    @BindView(R.id.my_appointment_new)
    ImageView myAppointment;

    @BindView(R.id.my_dynamic_new)
    ImageView myDynamic;

    @BindView(R.id.my_care_new)
    ImageView myCareNew;

    @BindView(R.id.llDynamic)
    LinearLayout llDynamic;

    /**
     * Makes sure the home activity's timer services are bound once per fragment instance, even
     * though loadUserInfo runs on every resume and every payment.
     */
    private boolean homeInitialized = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // getActivity() is already set here because super.onAttach has run, so later callbacks can
        // use this field even if getActivity() changes.
        this.activity = getActivity();
    }

    /**
     * Posts the stored user id and, for a reply with code 0 and a non-empty data array, compares
     * the list length with the "look" count in preferences. For example, 5 entries against a
     * stored 3 give lookMeCount 5, while 3 against 3 give 0.
     */
    private void loadLookMe() {
        String userId = SharedPrefsUtil.getValue(activity.getApplicationContext(), "userid", "");

        final HashMap<String, String> params = new HashMap<>();
        params.put("userid", userId);
        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/lookme/list", params, new HttpCallback() {

            @Override
            public void onFailure(String s) {
                Log.e("exception",s);
            }

            @Override
            public void onSuccess(String result) {
                if (result != null && result.length() > 0) {
                    if(JsonUtil.isValidJson(result)){
                        JSONObject jsonObject = JSON.parseObject(result);
                        int code = jsonObject.getInteger("code");
                        if (jsonObject.getString("data") != null) {
                            if (code == 0) {
                                final List<ZimCommonBean> list = JSON.parseArray(
                                        jsonObject.getString("data"), ZimCommonBean.class);
                                if (list != null && list.size() > 0) {
                                    final int look = SharedPrefsUtil.getValue(activity.getApplicationContext(), "look", 0);
                                    // The count is written on the UI thread, the same thread the
                                    // views run on.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (list.size() > look) {
                                                lookMeCount = list.size();
                                            } else {
                                                lookMeCount = 0;
                                            }
                                        }
                                    });

                                }

                            }
                        }
                    }
                }
            }
        });
        // The row's visibility is set at once from the preference flag, without waiting for the
        // reply; any value other than "off", not just "on", shows the row.
        String appointmentShow = SharedPrefsUtil.getValue(ZimChatApplication_keyuan.getInstance(), "appointment.show", "off");
        if (appointmentShow.equals("off")) {
            lllookme.setVisibility(View.GONE);
        } else {
            lllookme.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called once from onCreateView after binding. It only ever hides rows, so a flag that turns
     * on later takes effect only when the view is recreated. The VIP, coin and look-me rows are
     * hidden only while the stored vip is 0, so a user with vip above 0 keeps them whatever the
     * flags say. llDynamic follows "appointment.show" alone.
     */
    private void applyFeatureVisibility() {
        int vip = SharedPrefsUtil.getValue(ZimChatApplication_keyuan.getInstance(), "vip", 0);
        // A flag counts as on only for the exact string "on"; a missing key defaults to "off" and
        // hides the feature.
        boolean vipShow = SharedPrefsUtil.getValue(ZimChatApplication_keyuan.getInstance(), "vip.show", "off").equals("on");
        boolean coinShow = SharedPrefsUtil.getValue(ZimChatApplication_keyuan.getInstance(), "coin.show", "off").equals("on");
        boolean appointmentShow = SharedPrefsUtil.getValue(ZimChatApplication_keyuan.getInstance(), "appointment.show", "off").equals("on");


        if(!appointmentShow){
            llDynamic.setVisibility(View.GONE);
        }

        if (vip == 0) {
            if (!appointmentShow) {
                lllookme.setVisibility(View.GONE);

            }
            if (!vipShow) {
                mLlVip.setVisibility(View.GONE);
            }
            if (!coinShow) {
                //金币
                mLLCoin.setVisibility(View.GONE);
            }
            }
        // Only the value 1 swaps the gender icon; any other value keeps the drawable set in the
        // layout.
        if (SharedPrefsUtil.getValue(getActivity(), "sex", 0) == 1) {
            ivSex.setImageResource(R.drawable.nv1);
        }
        // ChatConfig.online shows or hides the row containing switch_btn_1, and both branches set
        // the visibility explicitly.
        if(ChatConfig.online){
            yinshen_view_1.setVisibility(View.VISIBLE);
        }else{
            yinshen_view_1.setVisibility(View.GONE);
        }

    }

    /**
     * Same pattern as loadDynamicNotice: the reply is parsed into ZimQueryRedEntity, and its
     * boolean data shows or hides the appointment red dot. The view change is posted through
     * handler so that it runs on the handler's looper thread rather than the callback thread.
     */
    private void loadAppointmentNotice(){
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", AppUtils.getUserId(ZimChatApplication_keyuan.getInstance()));
        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/user/appointment/notice", params, new HttpCallback() {

            @Override
            public void onFailure(String s) {
                Log.e("exception",s);
            }

            @Override
            public void onSuccess(String result) {
                final ZimQueryRedEntity resp = com.alibaba.fastjson.JSON.parseObject(result, ZimQueryRedEntity.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        myAppointment.setVisibility(resp.isData() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Posts the user id and shows the dynamic red dot when the reply's data flag is true, hiding
     * it otherwise; the view is touched only inside the posted Runnable.
     */
    private void loadDynamicNotice(){
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", AppUtils.getUserId(ZimChatApplication_keyuan.getInstance()));
        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/user/dynamic/notice", params, new HttpCallback() {

            @Override
            public void onFailure(String s) {
                Log.e("exception",s);
            }

            @Override
            public void onSuccess(String result) {
                final ZimQueryRedEntity resp = com.alibaba.fastjson.JSON.parseObject(result, ZimQueryRedEntity.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        myDynamic.setVisibility(resp.isData() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Created during field initialisation, so it uses the Looper of the thread that constructs the
     * fragment; both notice callbacks post their view updates through it.
     */
    private Handler handler = new Handler();

    /**
     * Reads the "kefu_message" count from preferences. A positive count such as 3 is shown as the
     * text "3". Zero or a negative value makes the badge INVISIBLE, which keeps its layout space,
     * unlike GONE. The null check skips all of this while the views are not bound.
     */
    public void refreshKefuBadge()
    {
        if (mUnderTv != null)
        {
            int count = SharedPrefsUtil.getValue(ZimChatApplication_keyuan.getInstance(), "kefu_message", 0);
            if (count > 0)
            {
                mUnderTv.setVisibility(View.VISIBLE);
                mUnderTv.setText(count + "");
            }
            else
            {
                mUnderTv.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Cached from the last profile reply and passed to the settings screen; both stay empty
     * strings until a profile has been parsed.
     */
    private String phone = "";
    private String imei = "";

    /**
     * Returns before any request when no user id is stored, so loadLookMe and the notices are then
     * skipped as well. Otherwise it queues the profile request and, without waiting for it, starts
     * the look-me and notice requests.
     */
    public void loadUserInfo() {
        String userId = SharedPrefsUtil.getValue(ZimChatApplication_keyuan.getInstance(), "userid", "");

        if (userId == null || userId.length() == 0) {
            return;
        }

        final HashMap<String, String> params = new HashMap<>();
        params.put("userid", userId);

        HttpManager.getInstance().doPost("http://chat.example/chatserver//api/user/info", params, new HttpCallback() {

            @Override
            public void onFailure(String s) {
                Log.e("exception",s);
            }

            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "result : " + result);

                if (result != null && result.length() > 0) {
                    if(JsonUtil.isValidJson(result)){
                        JSONObject jsonObject = JSON.parseObject(result);

                        if (jsonObject.getString("data") != null) {
                            String json = jsonObject.getString("data");

                            if (json != null) {
                                userBean = JSON.parseObject(json, ZimUserBean.class);
                                phone = userBean.getPhone();
                                // A non-empty phone sets "intentBinding" to true; this method
                                // never sets it back to false.
                                if (!TextUtils.isEmpty(phone)) {
                                    SharedPrefsUtil.putValue(ZimChatApplication_keyuan.getInstance(), "intentBinding", true);
                                }

                                //定位
                                if (!TextUtils.isEmpty(userBean.getAddress()) && "附近".equals(ZimChatSocketListener.titlePrefix)) {
                                    // The address is applied only while titlePrefix still holds
                                    // the literal 附近, so the first profile with an address
                                    // overwrites it and later calls skip this block. An address
                                    // such as "A市-B" splits into ["A市", "B"], which gives
                                    // titlePrefix "A" and placeholder "B". Any address that does
                                    // not split into exactly two parts is ignored.
                                    String[] locations = userBean.getAddress().split("-");

                                    if (2 == locations.length) {
                                        Log.e("定位", "城市-419：" + locations[0].replace("市", ""));
                                        // replace removes every 市 character in the city part, not
                                        // only a trailing one.
                                        ZimChatSocketListener.titlePrefix = locations[0].replace("市", "");
                                        ZimChatSocketListener.placeholder = locations[1];

                                        // 0: city and district, 1: city only, 2: district only
                                        switch (DistrictMode.getMode()) {
                                            // A mode outside 0 to 2 matches no case, so nothing is
                                            // stored, although titlePrefix and placeholder were
                                            // already updated above.
                                            case 0:
                                                if (!TextUtils.isEmpty(locations[0].replace("市", ""))) {
                                                    SharedPrefsUtil.putValue(ZimChatApplication_keyuan.getInstance(), "city", locations[0].replace("市", ""));
                                                }
                                                if (!TextUtils.isEmpty(locations[1])) {
                                                    SharedPrefsUtil.putValue(ZimChatApplication_keyuan.getInstance(), "district", locations[1]);
                                                }
                                                break;
                                            case 1:
                                                if (!TextUtils.isEmpty(locations[0].replace("市", ""))) {
                                                    SharedPrefsUtil.putValue(ZimChatApplication_keyuan.getInstance(), "city", locations[0].replace("市", ""));
                                                }
                                                break;
                                            case 2:
                                                if (!TextUtils.isEmpty(locations[1])) {
                                                    SharedPrefsUtil.putValue(ZimChatApplication_keyuan.getInstance(), "district", locations[1]);
                                                }
                                                break;
                                        }
                                    }
                                }

                                // The phone is stored on every parsed reply, unlike the
                                // intentBinding flag, which is only set for a non-empty phone.
                                SharedPrefsUtil.putValue(ZimChatApplication_keyuan.getInstance(), "phone", userBean.getPhone());

                                imei = userBean.getImei();
                            }
                        }
                    }
                }

                // Runs after every successful reply, even one that failed to parse; in that case
                // it refills the views from the previous userBean, or does nothing if none has
                // been parsed yet.
                activity.runOnUiThread(() -> {
                    if (userBean != null) {

                        attentionNum.setText(userBean.getConcerns()+"");
                        fanNum.setText(userBean.getFans()+"");
                        belikedNum.setText(userBean.getBeliked()+"");
                        id.setText("ID:"+userBean.getUserid());
                        nickName.setText(userBean.getNickName());
                        coinNum.setText("金币余额:"+userBean.getCoin());

                        SharedPrefsUtil.putValue(ZimChatApplication_keyuan.getInstance(), "coin", userBean.getCoin());

                        // The comparison must come before the vip value is overwritten below, or
                        // the two would always match. Any change, including a drop, marks
                        // "isvipsuccess" and calls onVipSuccess on the host stored in
                        // onCreateView.
                        if (SharedPrefsUtil.getValue(ZimChatApplication_keyuan.getInstance(), "vip", 0) != userBean.getVip()) {
                            SharedPrefsUtil.putValue(ZimChatApplication_keyuan.getInstance(), "isvipsuccess", true);

                            homeActivity.onVipSuccess();
                        }

                        SharedPrefsUtil.putValue(ZimChatApplication_keyuan.getInstance(), "vip", userBean.getVip());

                        SharedPrefsUtil.putValue(ZimChatApplication_keyuan.getInstance(), "photoUrl", userBean.getPhoto());

                        // The sign-in entry is shown only for vip above 0 with "analog.phone" set
                        // to on; nothing here hides it again.
                        if (userBean.getVip() > 0
                                && SharedPrefsUtil.getValue(ZimChatApplication_keyuan.getInstance(), "analog.phone", "off").equals("on")) {
                            signIn.setVisibility(View.VISIBLE);

                            // The homeInitialized guard keeps the two service bindings to a single
                            // time, even though this block runs on every refresh.
                            if (!homeInitialized && getActivity() != null) {
                                ZimHomeActivity_keyuan homeActivity = (ZimHomeActivity_keyuan) getActivity();
                                homeActivity.bindTimerService();
                                homeActivity.bindTimerTextService();

                                homeInitialized = true;
                            }
                        }

                        coin = userBean.getCoin();

                        // A positive balance sets "isNeedPush" to "YES"; a later zero balance does
                        // not reset it here.
                        if (coin > 0) {
                            SharedPrefsUtil.putValue(ZimChatApplication_keyuan.getInstance(), "isNeedPush", "YES");
                        }

                        // isAdded() prevents the Glide loads from running once the fragment has
                        // been detached while the reply was in flight.
                        if (isAdded() && userBean.getPhoto() != null) {
                            ZimChatApplication_keyuan.getInstance().getSharedPreferences("user", Activity.MODE_PRIVATE).edit().clear();
                            Glide.with(ZimChatApplication_keyuan.getInstance()).load(userBean.getPhoto()).asBitmap().centerCrop()
                                    .into(new AvatarTarget(ZimNavMyFragment.this, photo));
                            SharedPrefsUtil.putValue(ZimChatApplication_keyuan.getInstance(), "userphoto", userBean.getPhone());
                            // Loads the same photo a second time into the header background,
                            // blurred with radius 14 and sampling 4, and falls back to img_060 if
                            // the load fails.
                            Glide.with(ZimChatApplication_keyuan.getInstance()).load(userBean.getPhoto()).dontAnimate().error(R.drawable.img_060)
                                    .bitmapTransform(new BlurTransformation(activity, 14, 4)).into(photoBg);
                        }
                    }
                });
            }
        });

        // These start right after the profile request is queued and do not depend on whether it
        // succeeds.
        loadLookMe();

        loadNoticesAsync();
    }

    /**
     * Starts a new thread on every call, and that thread only issues the two requests; their
     * results return to the views through handler.
     */
    public void loadNoticesAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadDynamicNotice();
                loadAppointmentNotice();
            }
        }).start();
    }

    /**
     * One handler serves every clickable view. The vip level is read from preferences on each
     * click, not from userBean, so it reflects the last value loadUserInfo stored.
     */
    @OnClick({R.id.photo, R.id.attention_num, R.id.fan_num, R.id.beliked_num, R.id.ll_lookme, R.id.ll_vip,
            R.id.ll_my_care, R.id.ll_album, R.id.sign_in, R.id.ll_setting, R.id.ll_coin, R.id.contact,
            R.id.like_txt, R.id.fan_txt, R.id.attention_txt, R.id.fl_edit, R.id.yinshen_view, R.id.yinshen_view_1,R.id.llDynamic})
    public void onClick(View view) {
        int vip = SharedPrefsUtil.getValue(activity.getApplicationContext(), "vip", 0);
        switch (view.getId()) {
            case R.id.fl_edit:
            case R.id.photo:
                Intent updateIntent = new Intent(getContext(), ZimEditInfoActivity_keyuan.class);
                if (userBean != null) {
                    updateIntent.putExtra("photo", userBean.getPhoto());
                    updateIntent.putExtra("name", userBean.getNickName());
                    // The numeric user id and height are turned into strings by concatenation; the
                    // extras are skipped entirely while userBean is null, and the screen then
                    // opens empty.
                    updateIntent.putExtra("userid", userBean.getUserid() + "");
                    updateIntent.putExtra("height", userBean.getHeight() + "");
                    updateIntent.putExtra("address", userBean.getAddress());
                    updateIntent.putExtra("label", userBean.getLabel());
                    updateIntent.putExtra("emotionState", userBean.getEmotionState());


                }
                startActivity(updateIntent);
                break;

            case R.id.attention_num:
            case R.id.attention_txt:
                // The three list views share ZimCommonActivity2_keyuan, and only the "type" string
                // in the bundle tells it which list to show.
                Intent intent = new Intent(getContext(), ZimCommonActivity2_keyuan.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "关注");
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.fan_num:
            case R.id.fan_txt:
                Intent intent2 = new Intent(getContext(), ZimCommonActivity2_keyuan.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "粉丝");
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;

            case R.id.beliked_num:
            case R.id.like_txt:
                Intent intent3 = new Intent(getContext(), ZimCommonActivity2_keyuan.class);
                Bundle bundle3 = new Bundle();
                bundle3.putString("type", "被喜欢");
                intent3.putExtras(bundle3);
                startActivity(intent3);
                break;

            case R.id.ll_lookme:
                if (vip <= 0) {
                    startActivity(new Intent(getContext(), ZimChatManagerActivity_keyuan.class));
                } else {
                    startActivity(new Intent(getContext(), ZimChatManagerActivity_keyuan.class));
                }
                break;
            case R.id.ll_vip:
                // A vip of 0 or 1 opens ZimVIPActivity_keyuan; 2 or above opens
                // ZimTelFeeActivity_keyuan instead.
                if (vip <= 1) {
                    startActivity(new Intent(getContext(), ZimVIPActivity_keyuan.class));
                } else {
                    startActivity(new Intent(getContext(), ZimTelFeeActivity_keyuan.class));
                }

                break;
            case R.id.ll_my_care:
                startActivity(new Intent(getContext(), ZimMyCareActivity_keyuan.class));
                break;
            case R.id.ll_album:
                startActivity(new Intent(getContext(), ZimAlbumActivity_keyuan.class));
                break;
            case R.id.sign_in:
                startActivity(new Intent(getContext(), ZimSignInActivity_keyuan.class));
                break;
            case R.id.yinshen_view:
                // The current state is found by comparing the background's ConstantState with that
                // of the on drawable. A match means it is on and switches it off; anything else
                // switches it on. This toggle changes only the image and stores nothing.
                final Drawable.ConstantState  switchbtnConstantState=switch_btn.getBackground().getConstantState();
                final Drawable.ConstantState  switchbtnpoenConstantState=getResources().getDrawable(R.drawable.icon_settings_on).getConstantState();
                final Drawable.ConstantState  switchbtnpoffConstantState=getResources().getDrawable(R.drawable.icon_settings_off).getConstantState();


                if (switchbtnConstantState.equals(switchbtnpoenConstantState)) {
                    switch_btn.setBackgroundResource(R.drawable.icon_settings_off);
                }else{
                    switch_btn.setBackgroundResource(R.drawable.icon_settings_on);

                }
                break;
            case R.id.yinshen_view_1:
                final Drawable.ConstantState  switchbtnConstantStateone =switch_btn_1.getBackground().getConstantState();
                final Drawable.ConstantState  switchbtnpoenConstantStateone=getResources().getDrawable(R.drawable.icon_settings_on).getConstantState();
                final Drawable.ConstantState  switchbtnpoffConstantStateone=getResources().getDrawable(R.drawable.icon_settings_off).getConstantState();


                // Same state test as above, but each switch also stores "show_address", false when
                // turned off and true when turned on.
                if (switchbtnConstantStateone.equals(switchbtnpoenConstantStateone)) {
                    switch_btn_1.setBackgroundResource(R.drawable.icon_settings_off);
                    SharedPrefsUtil.putValue(ZimChatApplication_keyuan.getInstance(), "show_address", false);
                }else{
                    switch_btn_1.setBackgroundResource(R.drawable.icon_settings_on);
                    SharedPrefsUtil.putValue(ZimChatApplication_keyuan.getInstance(), "show_address", true);

                }
                break;
            case R.id.ll_setting:
                Intent i = new Intent(getContext(), ZimSettingActivity_keyuan.class);
                // Passes the phone and imei from the last profile reply, which are empty strings
                // if none has been parsed yet.
                i.putExtra("phone", phone);
                i.putExtra("imei", imei);
                startActivity(i);
                break;
            case R.id.ll_coin:
                Intent recharge = new Intent(getContext(), ZimCoinActivity_keyuan.class);
                // The cached balance may still be 0 if the profile has not loaded yet.
                recharge.putExtra("coin", this.coin);
                startActivity(recharge);
                break;
            case R.id.contact:
                Intent kefu = new Intent(getContext(), ZimTermsActivity_keyuan.class);
                kefu.putExtra("isProtocol", "kefu");
                startActivity(kefu);
                break;

            case R.id.llDynamic:
                startActivity(new Intent(getContext(), ZimDynamicListActivity.class));

                break;
        }
    }

    /**
     * These views are declared after onClick but are bound by the same ButterKnife.bind call in
     * onCreateView as the others.
     */
    @BindView(R.id.yinshen_view_1)
    LinearLayout yinshen_view_1;
    @BindView(R.id.switch_btn_1)
    ImageView switch_btn_1;
    @BindView(R.id.switch_btn)
    ImageView switch_btn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before applyFeatureVisibility, which touches bound views. The
        // isRegistered check avoids registering twice, which EventBus rejects with an exception,
        // when the view is recreated while the subscription from an earlier onCreateView is still
        // active.
        View rootView = inflater.inflate(R.layout.fragment_navigation_user_keyuan, container, false);
        ButterKnife.bind(this, rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        applyFeatureVisibility();

        payReceiver = new PayReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("pay.wx.click");
        // Registered on the application context, so onDestroyView unregisters it through that same
        // context.
        getActivity().getApplicationContext().registerReceiver(payReceiver, intentFilter);

        // Stored for loadUserInfo, which calls onVipSuccess on it when the vip level changes.
        homeActivity = (ZimHomeActivity_keyuan) this.getActivity();

        return rootView;
    }

    private ZimHomeActivity_keyuan homeActivity;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onCreateView but removal only here, so the subscription outlives
        // a destroyed view until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (payReceiver != null) {
            getActivity().getApplicationContext().unregisterReceiver(payReceiver);
            payReceiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the profile, the look-me count and the notices every time the page becomes
        // visible again.
        loadUserInfo();
    }

    /**
     * Delivered on the main thread for any posted PayedEntity; it shows a toast and reloads the
     * profile so the new balance and vip level appear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(PayedEntity entity){
        Toast.makeText(getContext(),"支付成功",Toast.LENGTH_SHORT).show();
        loadUserInfo();
    }

    /**
     * An inner, non-static class, so it can call loadUserInfo on the fragment that registered it.
     */
    public class PayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only "pay.wx.click" is in the filter, and this check repeats that before reloading
            // the profile.
            if (intent.getAction().equals("pay.wx.click")) {
                loadUserInfo();
            }
        }
    }

    /**
     * The fully qualified class name is used as the tag for the profile reply log.
     */
    private static final String TAG = ZimNavMyFragment.class.getName();
}
