/*
 * Shows a care-question page with two questions of two answers each, plus a third answer pair
 * whose layout depends on VIP flags; every text is read from SharedPrefsUtil with a default.
 * Tapping a question or answer opens ZimCareQuestionActivity_keyuan with that text's prefs key and
 * current value, and onResume re-reads the texts so changes show on return. The
 * RecordAudioButton's press, move and release callbacks drive a ChatRecordPresenter. That
 * presenter gets this activity as both constructor arguments, and the activity's TipCallback
 * methods drive a TipPopupWindow. Finished recordings arrive as EventBus DefaultRequest events,
 * received between registration in onCreate and unregistration in onDestroy.
 */
package com.briralix.date.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.briralix.date.R;
import com.briralix.date.base.DefaultRequest;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimAudioEntity;
import com.briralix.date.ui.weight.AudioUtil;
import com.briralix.date.ui.weight.record.ChatRecordPresenter;
import com.briralix.date.ui.weight.record.RecordPresenter;
import com.briralix.date.ui.weight.record.TipCallback;
import com.briralix.date.ui.weight.record.TipPopupWindow;
import com.briralix.date.ui.weight.RecordAudioButton;
import com.briralix.date.ui.weight.ZimCommonSoundItemView;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.ToastUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZimMyCareActivity_keyuan extends AppCompatActivity implements Inputtips.InputtipsListener, TipCallback {
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.care_quest1)
    LinearLayout mQuest1;
    @BindView(R.id.care_quest1_tv)
    TextView mQuest1Tv;
    @BindView(R.id.care_quest1_quest1)
    LinearLayout mQuest1_quest1;
    @BindView(R.id.care_quest1_quest1_tv)
    TextView mQuest1_quest1Tv;
    @BindView(R.id.care_quest1_quest2)
    LinearLayout mQuest1_quest2;
    @BindView(R.id.care_quest1_quest2_tv)
    TextView mQuest1_quest2Tv;

    @BindView(R.id.care_quest2)
    LinearLayout mQuest2;
    @BindView(R.id.care_quest2_tv)
    TextView mQuest2Tv;
    @BindView(R.id.care_quest2_quest1)
    LinearLayout mQuest2_quest1;
    @BindView(R.id.care_quest2_quest1_tv)
    TextView mQuest2_quest1Tv;
    @BindView(R.id.care_quest2_quest2)
    LinearLayout mQuest2_quest2;
    @BindView(R.id.care_quest2_quest2_tv)
    TextView mQuest2_quest2Tv;
    @BindView(R.id.care_scrollView)
    ScrollView mScroll;
    @BindView(R.id.care_auto_view)
    View mAutoView;
    @BindView(R.id.only_vip)
    TextView mOnlyVip;
    @BindView(R.id.bar_edit_btn)
    RecordAudioButton mEditTextBtn;
    @BindView(R.id.ll_question3)
    LinearLayout llQuestion3;
    @BindView(R.id.ll_question3_viped)
    LinearLayout llQuestion3Viped;
    @BindView(R.id.quest3_1)
    TextView mQuest3_quest1Tv;
    @BindView(R.id.quest3_2)
    TextView mQuest3_quest2Tv;
    /**
     * Created lazily by showNormalTipView; until then every other tip method does nothing.
     */
    private TipPopupWindow tipWindow;
    /**
     * Assigned in onCreate after initVipViews; the button listener reads it only when the button
     * is touched, so that order works.
     */
    private RecordPresenter recordPresenter;
    private ZimCommonSoundItemView soundItemView;

    /**
     * For non-VIP users (stored "vip" is 0), the third question, the auto view and the VIP-only
     * label are hidden while "vip.show" is "off" (its default) and shown otherwise. For VIP users
     * this method leaves their visibility as the layout set it. Example: vip 0 and vip.show "on"
     * make all three VISIBLE.
     */
    private void initVipViews() {
        String showPermission = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "vip.show", "off");
        boolean b = showPermission.equals("off");
        int vip = SharedPrefsUtil.getInt3(ZimChatApplication_keyuan.getInstance(), "vip", 0);
        if (vip == 0) {
            llQuestion3.setVisibility(b ? View.GONE : View.VISIBLE);
            mAutoView.setVisibility(b ? View.GONE : View.VISIBLE);
            mOnlyVip.setVisibility(b ? View.GONE : View.VISIBLE);
        }
        mEditTextBtn.setOnVoiceButtonCallBack(new RecordAudioButton.VoiceRecordListener() {

            @Override
            public void onStart() {
                recordPresenter.startRecording();
                // Stops the ScrollView from taking over the touch as a scroll while the finger is
                // down during recording; onEnd gives the touch back.
                mScroll.requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onMoveInside() {
                // Moving back inside the button after moving out resumes the recording that
                // onMoveOutside cancelled.
                recordPresenter.resumeRecording();
            }

            @Override
            public void onEnd() {
                recordPresenter.stopRecording();
                mScroll.requestDisallowInterceptTouchEvent(false);
            }

            @Override
            public void onMoveOutside() {
                recordPresenter.cancelRecording();
            }
        });
    }

    /**
     * Each text comes from the prefs key matching its view, falling back to a built-in default.
     * Answers get an "A：" or "B：" prefix, so the empty third-question defaults show just the
     * prefix.
     */
    private void updateQuestionTexts() {
        mQuest1Tv.setText(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),
                "care_quest1", "你是本地人吗？"));
        mQuest1_quest1Tv.setText("A：" + SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),
                "care_quest1_quest1", "是的"));
        mQuest1_quest2Tv.setText("B：" + SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),
                "care_quest1_quest2", "不是"));
        mQuest2Tv.setText(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),
                "care_quest2", "你喜欢直男还是渣男？"));
        mQuest2_quest1Tv.setText("A：" + SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),
                "care_quest2_quest1", "直男"));
        mQuest2_quest2Tv.setText("B：" + SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),
                "care_quest2_quest2", "渣男"));
        mQuest3_quest1Tv.setText("A：" + SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),
                "care_quest3_quest1", ""));
        mQuest3_quest2Tv.setText("B：" + SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),
                "care_quest3_quest2", ""));
        // Runs after every setText above so each comparison sees the text just shown; the compared
        // strings include the answer prefixes.
        setAnswerColor("你是本地人吗？", mQuest1Tv);
        setAnswerColor("A：是的", mQuest1_quest1Tv);
        setAnswerColor("B：不是", mQuest1_quest2Tv);
        setAnswerColor("你喜欢直男还是渣男？", mQuest2Tv);
        setAnswerColor("A：能", mQuest2_quest1Tv);
        setAnswerColor("B：不能", mQuest2_quest2Tv);
    }

    // 与默认文字相同时显示为灰色
    private void setAnswerColor(String answer, TextView textView) {
        // Exact match on the whole displayed text, so a stored value equal to the default is still
        // grey.
        if (textView.getText().toString().equals(answer)) {
            textView.setTextColor(getResources().getColor(R.color.gray_care));
        } else {
            textView.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Acts only when "permission.use" is not "off". A positive vip flag then shows the VIP variant
     * of the third question and hides the plain one, and vip 0 does the reverse. Example: vip 0
     * and "on" give llQuestion3 VISIBLE and llQuestion3Viped GONE.
     */
    private void updatePermissionViews() {
        int vipFlag = SharedPrefsUtil.getInt3(ZimChatApplication_keyuan.getInstance(), "vip", 0);
        boolean isVip = vipFlag > 0;
        String voice = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "permission.use", "off");
        boolean alive = voice.equals("off");
        if (!alive) {
            llQuestion3Viped.setVisibility(isVip ? View.VISIBLE : View.GONE);
            llQuestion3.setVisibility(isVip ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * The popup is built once and reused, and it is shown below mRoot.
     */
    @Override
    public void showNormalTipView() {
        Log.i("2021年1月12日", "showNormalTipView: ZimMessageActivity");
        if (tipWindow == null) {
            tipWindow = new TipPopupWindow(this);
        }
        if (tipWindow != null && mRoot != null) {
            tipWindow.showAsDropDown(mRoot);
        }
    }

    @Override
    public void showRecordingTip() {
        if (tipWindow != null) {
            tipWindow.showRecording();
        }
    }

    @Override
    public void hideTipView() {
        if (tipWindow != null) {
            tipWindow.dismiss();
        }
    }

    @Override
    public void showCancelTip() {
        if (tipWindow != null) {
            tipWindow.showCancel();
        }
    }

    /**
     * Volume and countdown values pass to the popup unchanged.
     */
    @Override
    public void updateVolume(int volume) {
        if (tipWindow != null) {
            tipWindow.setVolume(volume);
        }
    }

    @Override
    public void showCountdown(int time) {
        if (tipWindow != null) {
            tipWindow.setCountdown(time);
        }
    }

    @Override
    public void showTipDone() {
        if (tipWindow != null) {
            tipWindow.showDone();
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {

    }

    /**
     * The "name" extra is the prefs key of the tapped text and "date" its current value, read with
     * the same defaults as updateQuestionTexts. Keys and defaults here must stay matched with that
     * method.
     */
    @OnClick({R.id.care_back, R.id.care_quest1, R.id.care_quest1_quest1, R.id.care_quest1_quest2, R.id.care_quest2, R.id.care_quest2_quest1,
            R.id.care_quest2_quest2, R.id.quest3_1, R.id.quest3_2})
    public void onClick(View v) {
        Intent intent = new Intent(ZimMyCareActivity_keyuan.this, ZimCareQuestionActivity_keyuan.class);
        switch (v.getId()) {
            case R.id.care_back:
                // Back finishes the page; the intent built above is not used.
                finish();
                break;
            case R.id.care_quest1:
                intent.putExtra("name", "care_quest1");
                intent.putExtra("date", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),
                        "care_quest1", "你是本地人吗？"));
                startActivity(intent);
                break;
            case R.id.care_quest1_quest1:
                intent.putExtra("name", "care_quest1_quest1");
                intent.putExtra("date", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),
                        "care_quest1_quest1", "是的"));
                startActivity(intent);
                break;
            case R.id.care_quest1_quest2:
                intent.putExtra("name", "care_quest1_quest2");
                intent.putExtra("date", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),
                        "care_quest1_quest2", "不是"));
                startActivity(intent);
                break;
            case R.id.care_quest2:
                intent.putExtra("name", "care_quest2");
                intent.putExtra("date", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),
                        "care_quest2", "你喜欢直男还是渣男？"));
                startActivity(intent);
                break;
            case R.id.care_quest2_quest1:
                intent.putExtra("name", "care_quest2_quest1");
                intent.putExtra("date", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),
                        "care_quest2_quest1", "直男"));
                startActivity(intent);
                break;
            case R.id.care_quest2_quest2:
                intent.putExtra("name", "care_quest2_quest2");
                intent.putExtra("date", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),
                        "care_quest2_quest2", "渣男"));
                startActivity(intent);
                break;

            // The third-question views have their own ids but map to the care_quest3_* prefs keys.
            case R.id.quest3_1:
                intent.putExtra("name", "care_quest3_quest1");
                intent.putExtra("date", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),
                        "care_quest3_quest1", ""));
                startActivity(intent);
                break;
            case R.id.quest3_2:
                intent.putExtra("name", "care_quest3_quest2");
                intent.putExtra("date", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),
                        "care_quest3_quest2", ""));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app-wide flag is set, FLAG_SECURE keeps this window out of screenshots and
        // non-secure displays.
        if (AppUtils.secureWindow) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        AppUtils.setTransparentStatusBar(ZimMyCareActivity_keyuan.this);
        setContentView(R.layout.activity_my_care_keyuan);
        // Must precede initVipViews and updatePermissionViews, which use the bound views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initVipViews();
        SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "MyCareNew", true);
        // The activity is both the context and the TipCallback the presenter is given.
        recordPresenter = new ChatRecordPresenter<>(this, this);
        recordPresenter.init();
        // Runs after initVipViews, so when "permission.use" is not "off" its choice for
        // llQuestion3 wins.
        updatePermissionViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DefaultRequest request) {
        // Only events whose code is 200029 and whose data is a String file path are handled.
        if (request.getCode() == 200029) { // 录音结束
            Object data = request.getData();
            if (data != null && data instanceof String) {
                String audioPath = (String) data;
                ZimAudioEntity audioEntity = new ZimAudioEntity();
                audioEntity.setUrl(audioPath);
                int duration = AudioUtil.getAudioDuration(audioPath);
                // A duration of zero or less shows a toast and deletes the file, and nothing is
                // displayed.
                if (duration <= 0) {
                    ToastUtil.makeToast(this, "无权限");
                    File file = new File(audioPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    return;
                }
                // Integer division by 1000, so 4500 is stored as 4.
                audioEntity.setDuration(duration / 1000);
                if (soundItemView != null) {
                    soundItemView.setSoundData(audioEntity);
                    soundItemView.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up any text changed in the question activity when the user returns.
        updateQuestionTexts();
    }

}
