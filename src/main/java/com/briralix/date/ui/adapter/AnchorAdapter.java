/*
 * Shows one anchor's profile as a single-page RecyclerView and handles the page's taps. The
 * adapter keeps the activity and the anchor wrapper. onBindViewHolder gives the holder a reference
 * back to the adapter and derives anchorId and friendId from the anchor's user id, so the holder's
 * click handler and the helpers it calls depend on a bind having run first. Taps close the
 * activity, open the dynamic, want and blind-date screens with extras taken from the anchor, show
 * the menu popup, or toggle following. Following updates the fan count and icon at once, then
 * posts the change to the server on a background thread.
 */
package com.briralix.date.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.briralix.date.R;
import com.briralix.date.ijkplayer.media.IjkVideoView;
import com.briralix.date.model.entity.ZimAnchorWrapper;
import com.briralix.date.ui.activity.ZimAllBlindDateActivity_keyuan;
import com.briralix.date.ui.activity.ZimMyDynamicActivity_keyuan;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.SharedPrefsUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AnchorAdapter extends RecyclerView.Adapter<AnchorAdapter.AnchorViewHolder> {
    /**
     * Profile shown on the single page; when it is null the adapter reports zero items.
     */
    private ZimAnchorWrapper anchor;
    private Activity activity;
    /**
     * Anchor's user id as a number, set in onBindViewHolder and 0 until then; openDynamicActivity
     * sends it as a string extra.
     */
    private long anchorId;
    private int ranNumber;
    private PopupWindow popupWindow;
    /**
     * Local follow state flipped by the attention tap; it starts false, so the first tap always
     * takes the follow branch.
     */
    private boolean attended;
    /**
     * Sent as the friendid form field in follow and unfollow requests; bind sets it to the same
     * value as anchorId.
     */
    private long friendId;

    public AnchorAdapter(Activity activity, ZimAnchorWrapper anchor) {
        this.activity = activity;
        this.anchor = anchor;
    }

    public class AnchorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.videoContainer)
        LinearLayout videoContainer;
        @BindView(R.id.voice_on)
        ImageView voice_on;
        @BindView(R.id.viewVideo)
        View viewVideo;
        @BindView(R.id.viewLable)
        View viewLable;
        @BindView(R.id.viewBottom)
        View viewBottom;
        @BindView(R.id.stateLabels)
        LabelsView stateLabelsView;
        @BindView(R.id.viewChat)
        View viewChat;
        @BindView(R.id.video_on)
        ImageView video_on;
        @BindView(R.id.llWantPlace)
        LinearLayout llWantPlace;
        @BindView(R.id.ivWantPlace)
        ImageView ivWantPlace;
        @BindView(R.id.tvNoMarry)
        TextView tvNoMarry;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.age)
        TextView age;
        @BindView(R.id.height)
        TextView height;
        @BindView(R.id.constellation)
        TextView constellation;
        @BindView(R.id.noVideo)
        ImageView noVideo;
        @BindView(R.id.noVideoTip)
        TextView noVideoTip;
        @BindView(R.id.replay)
        ImageView replay;
        @BindView(R.id.play)
        ImageView play;
        @BindView(R.id.tvPersonalName)
        TextView tvPersonalName;
        @BindView(R.id.personal_sign)
        TextView personalSign;
        @BindView(R.id.photo)
        ImageView photo;
        @BindView(R.id.tvWantPlaceName)
        TextView tvWantPlaceName;
        @BindView(R.id.tvWantPlaceAddress)
        TextView tvWantPlaceAddress;
        @BindView(R.id.tvMin)
        TextView tvMin;
        @BindView(R.id.tvMin_d)
        TextView tvMin_d;
        @BindView(R.id.tvGrilJob)
        TextView tvGrilJob;
        @BindView(R.id.tvGrilHobby)
        TextView tvGrilHobby;
        @BindView(R.id.tvGrilHeight)
        TextView tvGrilHeight;
        @BindView(R.id.tvGrilWeight)
        TextView tvGrilWeight;
        @BindView(R.id.goodAtLabels)
        LabelsView goodAtLabelsView;
        @BindView(R.id.labels)
        LabelsView labelsView;
        @BindView(R.id.ll_label)
        LinearLayout ll_label;
        @BindView(R.id.show_menu)
        ImageView imShowMenu;
        @BindView(R.id.dynamic_gap)
        View dynamicGap;
        @BindView(R.id.appoint_number)
        TextView appointNumber;
        @BindView(R.id.want_number)
        TextView tvWantNumber;
        @BindView(R.id.fl_dynamic_photo)
        FrameLayout fl_dynamic_photo;
        @BindView(R.id.dynamic_photo)
        ImageView dynamicPhoto;
        @BindView(R.id.content)
        TextView dynamicContent;
        @BindView(R.id.fl_dynamic)
        FrameLayout flDynamic;
        @BindView(R.id.appoint_address)
        TextView appointAddress;
        @BindView(R.id.appoint_date)
        TextView appointDate;
        @BindView(R.id.appoint_km)
        TextView appointKm;
        @BindView(R.id.appoint_content)
        TextView appointContent;
        @BindView(R.id.ll_appoint)
        LinearLayout appointLinear;
        @BindView(R.id.ll_video_container)
        LinearLayout ll_video_container;
        @BindView(R.id.flVideo)
        FrameLayout flVideo;
        @BindView(R.id.video_view)
        IjkVideoView videoView;
        @BindView(R.id.fl_video_enter)
        FrameLayout videoEnter;
        @BindView(R.id.flChat)
        FrameLayout flChat;
        @BindView(R.id.ivChatRight)
        ImageView ivChatRight;
        @BindView(R.id.scrollContainer)
        LinearLayout scrollContainer;
        @BindView(R.id.placeFl)
        FrameLayout placeFl;
        @BindView(R.id.attention)
        ImageView mAttention;
        @BindView(R.id.ll_fans_num)
        TextView ll_fans;
        @BindView(R.id.ll_attention_num)
        TextView tvAttention;
        @BindView(R.id.identity_on)
        ImageView identity_on;
        @BindView(R.id.phone_on)
        ImageView phone_on;
        @BindView(R.id.ll_anchor_detail)
        LinearLayout ll_anchor_detail;
        @BindView(R.id.people_View)
        View peopleView;
        @BindView(R.id.distance)
        TextView distance;

        /**
         * Set in onBindViewHolder; onClick reads the activity, anchor and follow state through it,
         * so the holder must be bound before taps are handled.
         */
        AnchorAdapter adapter;

        @OnClick({R.id.back,
                R.id.ll_appoint, R.id.content, R.id.fl_dynamic_photo, R.id.fl_dynamic, R.id.fl_dynamic_iv,
                R.id.fl_dynamic_tv, R.id.show_menu, R.id.attention, R.id.want_iv})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    adapter.activity.finish();
                    break;
                case R.id.content:
                case R.id.fl_dynamic:
                case R.id.fl_dynamic_photo:
                case R.id.fl_dynamic_iv:
                case R.id.fl_dynamic_tv:
                    adapter.openDynamicActivity();
                    break;
                case R.id.show_menu:
                    if (adapter.popupWindow != null) {
                        // Shows only when a popup has been set; the -140 px x offset shifts it
                        // left of the menu icon's left edge.
                        adapter.popupWindow.showAsDropDown(imShowMenu, -140, 0);
                    }
                    break;
                case R.id.want_iv:
                    // The anchor's user id is sent under both "id" and "userid", and the "anchor"
                    // extra is set to true.
                    Intent intent = new Intent(adapter.activity, com.briralix.date.ui.activity.ZimMyWantActivity_keyuan.class);
                    intent.putExtra("anchor", true);
                    intent.putExtra("id", adapter.anchor.getUserid());
                    intent.putExtra("ran", adapter.ranNumber);
                    intent.putExtra("serialName", adapter.anchor.getSerialName());
                    intent.putExtra("serialPhoto", adapter.anchor.getPhoto());
                    intent.putExtra("serialDescr", adapter.anchor.getSerialDescr());
                    intent.putExtra("userid", adapter.anchor.getUserid());
                    adapter.activity.startActivity(intent);
                    break;
                case R.id.ll_appoint:
                    Intent intent5 = new Intent(adapter.activity, ZimAllBlindDateActivity_keyuan.class);
                    intent5.putExtra("name", adapter.anchor.getNickName());
                    adapter.activity.startActivity(intent5);
                    break;
                case R.id.attention:
                    if (adapter.attended) {
                        // The fan count is parsed from the label and changed before the server
                        // call. For example "12" becomes "11" here and "13" on the follow branch.
                        // A label that is not an integer after trimming makes parseInt throw
                        // NumberFormatException.
                        int attNum = Integer.parseInt(ll_fans.getText().toString().trim());
                        ll_fans.setText((attNum - 1) + "");
                        adapter.attended = false;
                        mAttention.setImageResource(R.drawable.selector_attend__bg);
                        //修改服务器
                        adapter.postAttentionRequest("/api/attention/cancel");
                    } else {
                        int attNum = Integer.parseInt(ll_fans.getText().toString().trim());
                        ll_fans.setText((attNum + 1) + "");
                        adapter.attended = true;
                        mAttention.setImageResource(R.drawable.selector_attend_cancel_bg);
                        // Follow mirrors the cancel path but uses the add endpoint; on either
                        // path, a failed request leaves the label and icon as already changed.
                        adapter.postAttentionRequest("/api/attention/add");
                    }
            }
        }

        protected AnchorViewHolder() {
            super(null);
        }

        AnchorViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from the inflated page and routes the listed @OnClick
            // ids to onClick.
            ButterKnife.bind(this, itemView);
        }
    }

    // Sends the follow / unfollow request for this anchor on a background thread.
    private void postAttentionRequest(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads the signed-in user's id, defaulting to an empty string when none is
                // stored.
                String selfId = SharedPrefsUtil.getString3(activity.getApplicationContext(), "userid", "");

                OkHttpClient client = new OkHttpClient();

                FormBody.Builder builder = new FormBody.Builder();
                builder.add("userid", selfId);
                // friendId is read when the thread runs, so the request carries the value from the
                // latest bind.
                builder.add("friendid", friendId + "");

                FormBody body = builder.build();//创建请求体
                // The login token travels in the UTOKEN header, and the endpoint path is appended
                // to the fixed server base.
                Request request = new Request.Builder()
                        .header("UTOKEN", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "loginToken", ""))
                        .url("https://api.example/chatserver/" + path)
                        .post(body)
                        .build();
                // enqueue runs the call on OkHttp's dispatcher threads, so neither callback runs
                // on the main thread or touches views.
                client.newBuilder().build().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d("AnchorAdapter", "http request error");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Reads the body to completion, which also closes it; the text itself is
                        // discarded.
                        response.body().string();
                    }
                });
            }
        }).start();
    }


    /**
     * One page, the anchor's profile, once the anchor is known.
     */
    @Override
    public AnchorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the full anchor detail layout as the single item; passing false leaves
        // attaching it to RecyclerView.
        return new AnchorViewHolder(LayoutInflater.from(activity).inflate(R.layout.activity_anchor_detail_keyuan, parent, false));
    }

    @Override
    public void onBindViewHolder(AnchorViewHolder holder, int position) {
        // Gives the holder its adapter, so the click handler can reach the activity, anchor and
        // follow state.
        holder.adapter = this;
        // Passing the id through String.valueOf lets parseLong accept whatever getUserid returns;
        // for example 1024 becomes 1024L, while a non-numeric id throws NumberFormatException.
        anchorId = Long.parseLong(String.valueOf(anchor.getUserid()));
        friendId = anchorId;
    }

    @Override
    public int getItemCount() {
        // One page when an anchor is present, none otherwise.
        return anchor == null ? 0 : 1;
    }

    private void openDynamicActivity() {
        Intent dynamicIntent = new Intent(activity, ZimMyDynamicActivity_keyuan.class);
        // anchorId goes out as a String extra, so the receiving screen has to read it as a string.
        dynamicIntent.putExtra("anchorId", anchorId + "");
        activity.startActivity(dynamicIntent);
    }

}
