/*
 * Shows up to three muted video previews side by side and starts a paid video call when one is
 * tapped. The three beans travel as JSON strings in the arguments. onCreate restores them and
 * onCreateView binds the views and gives each preview its URI. A tap checks the stored coin
 * balance. Below 500 coins it opens a recharge dialog; otherwise it resolves the user behind the
 * tile, posts a call event on the default EventBus and opens the video chat activity.
 * onDestroyView releases the three players.
 */
package com.briralix.date.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import com.briralix.date.R;
import com.briralix.date.config.ChatConfig;
import com.briralix.date.ijkplayer.media.IjkVideoView;
import com.briralix.date.model.entity.ZimEventBean;
import com.briralix.date.model.entity.ZimVideoSelectBean;
import com.briralix.date.ui.activity.ZimCoinActivity_keyuan;
import com.briralix.date.ui.activity.ZimVideoChatViewActivity_keyuan;
import com.briralix.date.ui.dialog.CenterDialog;
import com.briralix.date.ui.entity.ZimGirlBean;
import com.briralix.date.utils.RoundedCornersTransformation;
import com.briralix.date.utils.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;

public class ZimVideoContainerFragment extends Fragment {

    /**
     * Set in onAttach; showChargeDialog uses it to reach the application context.
     */
    private Activity activity;
    /**
     * Restored from the arguments in onCreate; each one supplies a preview URL and the user id
     * called from its tile.
     */
    private ZimVideoSelectBean selectBean1;
    private ZimVideoSelectBean selectBean2;
    private ZimVideoSelectBean selectBean3;


    @BindView(R.id.video1)
    IjkVideoView mVideoView1;

    @BindView(R.id.video2)
    IjkVideoView mVideoView2;

    @BindView(R.id.video3)
    IjkVideoView mVideoView3;

    @BindView(R.id.ll_video_container)
    LinearLayout mLinearLayout;

    private CenterDialog chargeDialog = null;


    /**
     * Sizes the container to the full screen width and the height of one 9:16 tile. Width 1080 px
     * at density 3 gives a padding of 48. Each tile is then (1080 - 48) / 3 = 344 wide and 344 *
     * 16 / 9 = 611 high.
     */
    private void setupVideoViews() {
        WindowManager wm = getActivity().getWindowManager();
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        int padding = (int) (16 * getActivity().getResources().getDisplayMetrics().density);

        int itemWidth = width - padding;
        itemWidth = itemWidth / 3;
        // Integer math, so the multiply comes first; dividing by 9 first would lose more
        // precision. The display height read above is discarded here.
        height = itemWidth * 16 / 9;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                width, height);
        mLinearLayout.setLayoutParams(layoutParams);

        // A null bean leaves its preview without a video URI.
        if (selectBean1 != null) {
            mVideoView1.setVideoURI(Uri.parse(selectBean1.getVideoUrl()));
            mVideoView1.setMuted(true);
        }

        if (selectBean2 != null) {
            mVideoView2.setVideoURI(Uri.parse(selectBean2.getVideoUrl()));
            mVideoView2.setMuted(true);
        }

        if (selectBean3 != null) {
            mVideoView3.setVideoURI(Uri.parse(selectBean3.getVideoUrl()));
            mVideoView3.setMuted(true);
        }

    }

    public static ZimVideoContainerFragment newInstance(ZimVideoSelectBean selectBean1,
                                                        ZimVideoSelectBean selectBean2,
                                                        ZimVideoSelectBean selectBean3) {
        ZimVideoContainerFragment fragment = new ZimVideoContainerFragment();
        Bundle args = new Bundle();
        // The Bundle is attached before it is filled, which works because the fragment keeps this
        // same Bundle object.
        fragment.setArguments(args);
        args.putString("selectBean1", JSON.toJSONString(selectBean1));
        args.putString("selectBean2", JSON.toJSONString(selectBean2));
        args.putString("selectBean3", JSON.toJSONString(selectBean3));
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        new RoundedCornersTransformation(getContext(),
                RoundedCornersTransformation.dpToPx(getContext(), 5));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments filled by newInstance; a fragment created any other way has none, and
        // getString would fail here.
        selectBean1 = JSON.parseObject(getArguments().getString("selectBean1"), ZimVideoSelectBean.class);
        selectBean2 = JSON.parseObject(getArguments().getString("selectBean2"), ZimVideoSelectBean.class);
        selectBean3 = JSON.parseObject(getArguments().getString("selectBean3"), ZimVideoSelectBean.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_video_container_keyuan, container, false);
        // Binding has to come first because setupVideoViews reads mLinearLayout and the three
        // video fields that it fills.
        ButterKnife.bind(this, view);
        setupVideoViews();
        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("ZimVideoContainerFragment", "ondestroy view");
        // Each player is released and its field nulled. The null checks let this run safely after
        // a player has already been cleared.
        if (mVideoView1 != null) {
            mVideoView1.release(true);
            mVideoView1 = null;
        }

        if (mVideoView2 != null) {
            mVideoView2.release(true);
            mVideoView2 = null;
        }

        if (mVideoView3 != null) {
            mVideoView3.release(true);
            mVideoView3 = null;
        }
    }

    @OnClick({R.id.fl_video_1, R.id.fl_video_2, R.id.fl_video_3})
    public void onClick(View view) {
        Context context = getContext();
        // A missing balance reads as 0, which always leads to the recharge dialog.
        int coin = SharedPrefsUtil.getInt3(context, "coin", 0);

        switch (view.getId()) {
            case R.id.fl_video_1:
                // A balance of 499 opens the recharge dialog; 500 or more goes straight to the
                // call. The same threshold applies to all three tiles.
                if (coin < 500) {
                    showChargeDialog();
                } else {
                    // findGirlById may return null; startVideoChat handles that with an offline
                    // toast.
                    startVideoChat(ChatConfig.findGirlById(selectBean1.getUserid()));
                }
                break;
            case R.id.fl_video_2:
                if (coin < 500) {
                    showChargeDialog();
                } else {
                    startVideoChat(ChatConfig.findGirlById(selectBean2.getUserid()));
                }
                break;
            case R.id.fl_video_3:
                if (coin < 500) {
                    showChargeDialog();
                } else {
                    startVideoChat(ChatConfig.findGirlById(selectBean3.getUserid()));
                }
                break;
            default:
                break;
        }
    }


    /**
     * Stops with a toast when the user is unknown, offline or busy. Otherwise it sends the call
     * event and opens the chat screen.
     */
    private void startVideoChat(ZimGirlBean zimGirlBean) {
        if (zimGirlBean == null) {
            Toast.makeText(getContext(), "当前用户已离线，请稍后再拨", Toast.LENGTH_SHORT).show();
            return;
        }

        String state = "";
        // Online state is only looked up for ids below 3000. For other ids the state stays empty,
        // none of the checks below match, and the call goes ahead.
        if (zimGirlBean.getUserid() < 3000) {

            state = ChatConfig.getGirlOnlineState(zimGirlBean.getUserid());
        }
        // The first two states show the offline message. The busy state shows a message saying the
        // user is offline or busy.
        if (state.equals("离线") || state.equals("下线")) {
            Toast.makeText(getContext(), "当前用户已离线，请稍后再拨", Toast.LENGTH_SHORT).show();
            return;
        } else if (state.equals("忙碌")) {
            Toast.makeText(getContext(), "当前用户离线或忙碌，请稍后再拨", Toast.LENGTH_SHORT).show();
            return;
        }

        //发拨打电话命令，开始视频通话
        String channelName = SharedPrefsUtil.getString3(getContext(), "userid", "");
        String selfName = SharedPrefsUtil.getString3(getContext(), "userName", "");
        String selfPhoto = SharedPrefsUtil.getString3(getContext(), "photoUrl", "");
        String peerID = zimGirlBean.getUserid() + "";

        //发送通话命令
        ZimEventBean zimEventBean = new ZimEventBean();
        zimEventBean.setSenderid(channelName);
        zimEventBean.setSenderName(selfName);
        zimEventBean.setSenderPhoto(selfPhoto);
        zimEventBean.setType("视频");
        zimEventBean.setContent("");
        zimEventBean.setFriendid(peerID);
        EventBus.getDefault().post(zimEventBean);

        Intent intent = new Intent(getContext(), ZimVideoChatViewActivity_keyuan.class);
        intent.putExtra("channelName", channelName);
        intent.putExtra("isSelfCall", true);
        intent.putExtra("name", zimGirlBean.getName());
        // "photo" carries the caller's own picture, while "peerPhoto" carries the called user's
        // picture.
        intent.putExtra("photo", selfPhoto);
        intent.putExtra("friendid", peerID);
        intent.putExtra("peerPhoto", zimGirlBean.getPhotoUrl());
        startActivity(intent);
    }

    /**
     * Builds the dialog on first use and shows the same instance on every later call. Its confirm
     * button opens the coin purchase screen, and both buttons dismiss the dialog.
     */
    private void showChargeDialog(){
        int coin = SharedPrefsUtil.getInt3(activity.getApplicationContext(), "coin", 0);
        // Callers only get here with fewer than 500 coins, so this check passes for every call
        // made from onClick.
        if (coin <= 500) {
            if (chargeDialog == null){
                View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_charge_select_tip_keyuan,null);
                chargeDialog = new CenterDialog(getContext(),view,R.style.DialogTheme);
                // Touching outside the dialog does not close it; the buttons do.
                chargeDialog.setCanceledOnTouchOutside(false);
                view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ZimCoinActivity_keyuan.class);
                        getActivity().startActivity(intent);
                        chargeDialog.dismiss();
                    }
                });
                view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chargeDialog.dismiss();
                    }
                });
                chargeDialog.show();
            }else {
                chargeDialog.show();
            }
        }
    }
}
