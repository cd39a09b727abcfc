package com.briralix.date.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.briralix.date.R;
import com.briralix.date.config.ChatConfig;
import com.briralix.date.model.entity.ZimEventBean;
import com.briralix.date.ui.dialog.CenterDialog;
import com.briralix.date.ui.entity.ZimGirlBean;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.GlideUtil;
import com.briralix.date.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows online girls one at a time on a timer and lets the user grab the current one. The handler
 * drives the whole flow through message codes 0, 1 and 2.
 */
public class ZimGrabChatActivity_keyuan extends AppCompatActivity {
    @BindView(R.id.grab_btn)
    ImageView grabBtn;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.state)
    TextView mState;
    @BindView(R.id.photo)
    ImageView photoBg;
    @BindView(R.id.photo_small)
    ImageView photoSmall;
    @BindView(R.id.tips)
    TextView tips;

    private List<ZimGirlBean> girls = new ArrayList<>();
    private int girlIndex = 0;

    private Random random = new Random();

    private ZimGirlBean currentGirl;

    /**
     * Message 0 rotates to the next girl, 1 reports a connection and offers a recharge, and 2
     * settles a grab attempt. The handler is built on the thread that creates the activity, so
     * these cases run on the main thread and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case 0:
                    if (girls.size() > 0 && girlIndex < girls.size()) {
                        ZimGirlBean girl = girls.get(girlIndex);
                        showGirl(girl);
                    }
                    // Reschedules itself every 2 to 5 seconds: nextInt(4) gives 0..3, so the delay
                    // is 2000 + 0..3000 ms. The loop keeps running even when the list is empty.
                    sendEmptyMessageDelayed(0, (random.nextInt(4) * 1000) + 2000);
                    // Wraps to 0 after the last girl so the rotation cycles. With an empty list
                    // the index only grows, and the bounds check above skips display.
                    girlIndex++;
                    if (girlIndex == girls.size()) {
                        girlIndex = 0;
                    }
                    break;
                case 1:
                    Log.d("ZimGrabChatActivity", "连接成功");
                    tips.setText("连接成功");
                    Toast.makeText(ZimGrabChatActivity_keyuan.this, "连接成功", Toast.LENGTH_SHORT).show();
                    tips.setVisibility(View.VISIBLE);
                    // 弹出充值弹窗
                    showChargeTipDialog();
                    break;
                case 2:
                    // The coin balance decides a successful grab. Below 500 the user gets the
                    // connecting notice and then the recharge prompt. At 500 or more the user goes
                    // straight to a video call.
                    int coin = SharedPrefsUtil.getInt3(getApplicationContext(), "coin", 0);
                    // nextInt(3) == 2 makes about one grab in three fail, and the rotation resumes
                    // at once.
                    if (random.nextInt(3) == 2 || currentGirl == null) {
                        tips.setText("手慢了，很抱歉，正在为您切换下一个...");
                        handler.sendEmptyMessage(0);
                    } else {
                        if (coin < 500) {
                            tips.setVisibility(View.VISIBLE);
                            tips.setText("恭喜您抢到了,正在连接");
                            // Rotation stops so the shown girl stays on screen, and message 1
                            // follows after 2 to 5 seconds.
                            handler.removeMessages(0);
                            handler.sendEmptyMessageDelayed(1, 2000 + (random.nextInt(4) * 1000));
                        } else {
                            tips.setText("恭喜您抢到了");
                            String mUserId = SharedPrefsUtil.getString3(getApplicationContext(), "userid", "");
                            String mUserName = SharedPrefsUtil.getString3(getApplicationContext(), "userName", "");
                            String userPhoto = SharedPrefsUtil.getString3(getApplicationContext(), "photoUrl", "");
                            // Posts a video event for the current girl before opening the call
                            // screen. The user's own id also serves as the channel name.
                            ZimEventBean event = new ZimEventBean();
                            event.setSenderid(mUserId);
                            event.setSenderName(mUserName);
                            event.setSenderPhoto(userPhoto);
                            event.setType("视频");
                            event.setContent("");
                            event.setFriendid(currentGirl.getUserid()+"");
                            EventBus.getDefault().post(event);
                            Intent intent = new Intent(ZimGrabChatActivity_keyuan.this, ZimVideoChatViewActivity_keyuan.class);
                            intent.putExtra("channelName", mUserId);
                            intent.putExtra("isSelfCall", true);
                            intent.putExtra("name", currentGirl.getName());
                            intent.putExtra("photo", userPhoto);
                            intent.putExtra("friendid", currentGirl.getUserid()+"");
                            intent.putExtra("peerPhoto", currentGirl.getPhotoUrl());
                            startActivity(intent);
                            // Closes this screen so going back does not return to the grab view.
                            finish();
                        }

                    }
                    break;
            }
        }
    };

    /**
     * Recharge prompt that cannot be dismissed by tapping outside. Both buttons close this
     * activity; ok first opens the coin screen.
     */
    private void showChargeTipDialog() {
        View contentview = getLayoutInflater().inflate(R.layout.dialog_charge_select_tip_keyuan, null);
        final CenterDialog dialog = new CenterDialog(this, contentview, R.style.DialogTheme);
        dialog.setCanceledOnTouchOutside(false);
        contentview.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZimGrabChatActivity_keyuan.this, ZimCoinActivity_keyuan.class);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }
        });

        contentview.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Picks up to 10 online girls from ChatConfig.girlList, then starts the rotation.
     * Collections.shuffle reorders the shared list in place, so each visit sees a different order.
     */
    private void loadGirls(){
        Collections.shuffle(ChatConfig.girlList);
        if (ChatConfig.girlList != null && ChatConfig.girlList.size() > 0) {
            for (ZimGirlBean bean : ChatConfig.girlList){
                // Only entries whose state is exactly "在线" are kept.
                if (bean.getOnlineState().equals("在线")) {
                    girls.add(bean);
                }
                if (girls.size() >= 10) {
                    break;
                }
            }
        }
        handler.sendEmptyMessage(0);
    }
    /**
     * Re-enables the grab button, which a pending grab disables, and records the girl a grab would
     * target.
     */
    private void showGirl(ZimGirlBean bean) {
        grabBtn.setClickable(true);
        grabBtn.setFocusable(true);
        currentGirl = bean;
        // The small photo is drawn through a rounded bitmap drawable. The large background loads
        // the same URL via GlideUtil.
        Glide.with(this).load(bean.getPhotoUrl()).asBitmap().centerCrop().into(new BitmapImageViewTarget(photoSmall) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                photoSmall.setImageDrawable(circularBitmapDrawable);
            }
        });
        GlideUtil.loadImage(this, bean.getPhotoUrl(), photoBg);
        mName.setText(bean.getName());
        mState.setText(bean.getSign());
    }

    @OnClick({R.id.back,R.id.grab_btn})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.grab_btn:
                tips.setText("抢占中，请稍等...");
                // Stops the rotation so the girl on screen is the one grabbed. The button stays
                // disabled until showGirl runs again.
                handler.removeMessages(0);
                handler.sendEmptyMessageAtTime(2, 2000 + (random.nextInt(3) * 1000));
                grabBtn.setClickable(false);
                grabBtn.setFocusable(false);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_grab_chat_keyuan);
        ButterKnife.bind(this);
        loadGirls();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the rotation and any pending connection notice when the screen leaves the
        // foreground. Nothing here restarts them on resume.
        handler.removeMessages(0);
        handler.removeMessages(1);
    }
}
