/*
 * Turns a list of ZimDynamicBean posts into RecyclerView rows. Each row shows an author header, a
 * relative post time, text with an optional topic prefix, a picture or video, and like and comment
 * counts. The constructor keeps the caller's list, onCreateViewHolder inflates a row and lets
 * ButterKnife bind its views, and onBindViewHolder fills one row and sets its click handlers.
 * Those clicks open the profile, chat, post-detail or video screens, start a greeting chat, or
 * record a like through an asynchronous HTTP post and sometimes a socket message. The chatSocket
 * field is replaced on every bind and read by like clicks, and likeListener, set through
 * setLikeListener, is notified from the greeting button.
 */
package com.briralix.date.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.briralix.date.R;
import com.briralix.date.config.MessageTemplates;
import com.briralix.date.model.entity.ZimDynamicBean;
import com.briralix.date.ui.activity.VideoActivity_keyuan;
import com.briralix.date.ui.activity.ZimAnchorDetailActivity_keyuan;
import com.briralix.date.ui.activity.ZimDynamicDetailsActivity_keyuan;
import com.briralix.date.ui.activity.ZimMessageActivity_keyuan;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.dialog.MediaDialog;
import com.briralix.date.ui.weight.ZimChatSocketListener;
import com.briralix.date.utils.GlideUtil;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.RobotMessageSender;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.db.MessageHiDao;
import com.briralix.date.utils.DateUtils;
import com.briralix.date.utils.DateDiff;
import com.briralix.date.utils.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ZimDynamicAdapter extends RecyclerView.Adapter<ZimDynamicAdapter.RecommendViewHolder> {
    /**
     * Callback for taps on the greeting button's non-chat branch; the only call in this adapter
     * passes true.
     */
    public interface LikeListener{
        public void onLike(boolean isLike);

    }
    private LikeListener likeListener;
    private Activity activity;
    private Context context;
    /**
     * When true, the whole author header is hidden and none of its name, profile or greeting
     * handlers are set.
     */
    private boolean topInfoHidden = false;
    private int[] likedPattern;
    /**
     * Reassigned on every bind with the instance for the current user's socket URL, so a like
     * click uses whichever instance the most recent bind fetched.
     */
    private ZimChatSocketListener chatSocket;
    /**
     * Most recently created holder, written by onCreateViewHolder.
     */
    RecommendViewHolder lastHolder;

    /**
     * Indexed by random.nextInt(10) on a like; four of the ten entries are 0, so a non-VIP like
     * sends a socket like with a 4-in-10 chance.
     */
    private int[] randomPattern = {0,1,1,0,0,1,1,1,0,1};
    Random random = new Random();

    /**
     * Holds the list reference passed in rather than a copy, so the caller's later changes appear
     * once the adapter is notified.
     */
    private List<ZimDynamicBean> dynamics = new ArrayList<>();
    /**
     * A null list keeps the empty default, so getItemCount returns 0 instead of failing; the
     * MessageHiDao argument is not stored.
     */
    public ZimDynamicAdapter(MessageHiDao messageHiDao, Activity activity, List<ZimDynamicBean> dynamics, boolean topInfoHidden, Context context) {
        this.activity = activity;
        this.topInfoHidden = topInfoHidden;
        this.context=context;
        if (dynamics != null)
            this.dynamics = dynamics;

    }

    /**
     * Same setup as the other constructor, without the MessageHiDao argument.
     */
    public ZimDynamicAdapter(Activity activity, List<ZimDynamicBean> dynamics, boolean topInfoHidden, Context context) {
        this.activity = activity;
        this.topInfoHidden = topInfoHidden;
        this.context=context;
        if (dynamics != null)
            this.dynamics = dynamics;
    }


    /**
     * Returning the position makes every row its own view type, so RecyclerView creates a holder
     * per position and only reuses a holder for that same position; onCreateViewHolder ignores
     * viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * ButterKnife fills these fields from the inflated row, so each id must exist in
     * item_dynamic_recommend_keyuan or binding fails.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_info)
        LinearLayout topInfo;
        @BindView(R.id.photo)
        ImageView photo;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.comment)
        ImageView comment;
        @BindView(R.id.like_icon)
        ImageView likeIcon;
        @BindView(R.id.like_num)
        TextView likeNum;
        @BindView(R.id.topic)
        TextView topic;
        @BindView(R.id.play)
        ImageView play;
        @BindView(R.id.onlyOneImage)
        ImageView onlyOneImage;
        @BindView(R.id.ll_liked)
        LinearLayout llLiked;
        @BindView(R.id.tvSayHi)
        TextView tvSayHi;

        @BindView(R.id.attention)
        TextView mAttention;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.fl_dynamic_photo)
        FrameLayout fl_dynamic_photo;
        @BindView(R.id.btn_layout)
        RelativeLayout btn_layout;
        @BindView(R.id.ic_img)
        ImageView ic_img;
        @BindView(R.id.btn_layout_txt)
        TextView btn_layout_txt;


        public RecommendViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    // cache viewholder
    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself, and
        // records the holder in lastHolder.
        return lastHolder = new RecommendViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_dynamic_recommend_keyuan, parent, false));
    }


    /**
     * Opens the post-detail screen with the whole bean under "DyEntity"; the index argument is not
     * read.
     */
    public  void  bindDetailClick(ImageView photo,int index,ZimDynamicBean dynamic){
        photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(context, ZimDynamicDetailsActivity_keyuan.class);
                intent.putExtra("DyEntity", dynamic);
                context.startActivity(intent);
            }
        });
    }
    @Override
    public void onBindViewHolder(RecommendViewHolder holder, int position) {
        final ZimDynamicBean dynamic = dynamics.get(position);

        // Unless the "appointment.show" preference is "on" (default "off"), the comment icon and
        // count are hidden; nothing here makes them visible again.
        if(!SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),"appointment.show","off").equals("on"))
        {
            holder.comment.setVisibility(View.GONE);
            holder.tvNumber.setVisibility(View.GONE);
        };

        chatSocket = ZimChatSocketListener.getInstance("wss://chat.example/chatserver/robot/chat/" + AppUtils.getUserId(ZimChatApplication_keyuan.getInstance()));


        // The header is only filled when shown, so a hidden header keeps its layout defaults.
        if(topInfoHidden){
            holder.topInfo.setVisibility(View.GONE);
        }else {
            holder.name.setText(dynamic.getNickName());
            holder.photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The profile screen gets the user id as a string and a fixed "voice" anchor
                    // type.
                    Intent intent = new Intent(activity, ZimAnchorDetailActivity_keyuan.class);
                    intent.putExtra("userid", "" + dynamic.getUserid());
                    intent.putExtra("name", dynamic.getNickName());
                    intent.putExtra("anchorType", "voice");
                    activity.startActivity(intent);
                }
            });

            // A "hi_<userid>" preference marks an author who was already greeted and picks the
            // icon and label; both branches set the same background, and the chosen label decides
            // the click branch below.
            if (SharedPrefsUtil.getBoolean2(context, "hi_" + dynamic.getUserid(), false)) {
                holder.btn_layout.setBackgroundResource(R.drawable.shape_main_btn2);
                holder.ic_img.setBackgroundResource(R.mipmap.ic_heartbeat);
                holder.btn_layout_txt.setText(context.getString(R.string.str_tab_title_txt_4));
            } else {
                holder.btn_layout.setBackgroundResource(R.drawable.shape_main_btn2);
                holder.ic_img.setBackgroundResource(R.drawable.icon_heartbeat);
                holder.btn_layout_txt.setText(context.getString(R.string.str_tab_title_txt_2));
            }
            holder.btn_layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // The branch compares the shown label with a fixed literal, so if the string
                    // resource set above does not equal it exactly, every tap takes the greeting
                    // branch.
                    if (holder.btn_layout_txt.getText().equals("私聊")) {
                        Intent intent = new Intent(context, ZimMessageActivity_keyuan.class);
                        intent.putExtra("friendId", "" + dynamic.getUserid());
                        intent.putExtra("chatMode", true);
                        intent.putExtra("targetName", dynamic.getNickName());
                        intent.putExtra("userId", "" + dynamic.getUserid());
                        intent.putExtra("photoUrl", dynamic.getPhotoUrl());
                        context.startActivity(intent);
                    }else {
                        Log.i("2021年6月30日","onClick: ");
                        if (likeListener != null){
                            likeListener.onLike(true);

                        }

                        if (SharedPrefsUtil.getBoolean2(activity, dynamic.getUserid() + "liked", false)) {
                            likedPattern = new int[]{0, 0, 0, 0, 0, 0, 2, 2, 0, 0};
                        }


                        // A greeting is only started for authors without the "hi_<userid>" flag.
                        if(!SharedPrefsUtil.getBoolean2(activity,"hi_"+dynamic.getUserid(),false)){
                            String msg = MessageTemplates.randomReply();

                            // An empty template marks the author as greeted and returns without
                            // starting a chat, so later binds show the greeted label.
                            if (TextUtils.isEmpty(msg)) {
                                SharedPrefsUtil.putBoolean(activity, "hi_" + dynamic.getUserid(), true);
                                return;
                            }
                            long userId = dynamic.getUserid();
                            RobotMessageSender sender = new RobotMessageSender(context);
                            sender.startChat(false, userId, dynamic.getNickName(), dynamic.getPhotoUrl());
                        }


                    }
                }
            });
        }

        // The relative time stays empty when createTime is empty or parsing yields null.
        String str = "";
        DateDiff dd = null;
        String createDate = dynamic.getCreateTime();
        if (!TextUtils.isEmpty(createDate)) {
            dd = DateUtils.parseDateTime(createDate);
        }

        // Integer division picks the largest unit: 400 days gives 1 with the year suffix, 45 days
        // gives 1 with the month suffix, 0 days and 3 hours gives 3 hours, under 2 minutes gives
        // the just-now text, and 5 minutes gives 5 minutes.
        if (dd != null)
            if (dd.getDays() >= 365)
                str = dd.getDays() / 365 + "年前";
            else if (dd.getDays() >= 30)
                str = dd.getDays() / 30 + "月前";
            else if (dd.getDays() >= 1)
                str = dd.getDays() + "天前";
            else if (dd.getHours() >= 1)
                str = dd.getHours() + "小时前";
            else if (dd.getMinutes() < 2)
                str = "刚刚";
            else
                str = dd.getMinutes() + "分钟前";

        holder.time.setText(str);

        holder.likeNum.setText(dynamic.getLikeNum() + "");


        holder.onlyOneImage.setVisibility(View.VISIBLE);
        holder.fl_dynamic_photo.setVisibility(View.VISIBLE);

        // With a topic name, the name is wrapped in a font tag and put before the content, and
        // Html.fromHtml renders it; with no content the text view is hidden.
        if(dynamic.getContent()!=null&&dynamic.getContent().length()>0){
            String topicName = dynamic.getTopicName();
            if(TextUtils.isEmpty(topicName)){
                holder.topic.setText(dynamic.getContent());
            }else{
                String topicHtml = "<font color='#000'>"+topicName+"</font>     "+dynamic.getContent();
                holder.topic.setText(Html.fromHtml(topicHtml));
            }
            holder.topic.setVisibility(View.VISIBLE);
        }else{
            holder.topic.setVisibility(View.GONE);
        }

        // Only the "P" file type makes the picture open the post detail; any other type shows the
        // play icon, which plays the video URL.
        if ("P".equals(dynamic.getFileType())) {
            bindDetailClick(holder.onlyOneImage,0,dynamic);
        } else {
            holder.play.setVisibility(View.VISIBLE);
            holder.play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playVideo(dynamic.getVideoUrl());
                }
            });
        }
        try {
            // The preview uses the first entry of the comma-separated photo URLs; any exception,
            // such as from a null URL, is printed and the image is simply left unloaded.
            GlideUtil.loadImage(activity, dynamic.getPhotoUrl().split(",")[0], holder.onlyOneImage);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // "Y" marks a post the user already liked.
        if (dynamic.getIsLike().equals("Y")) {
            holder.likeIcon.setBackgroundResource(R.drawable.img_052_p);
        } else {
            holder.likeIcon.setBackgroundResource(R.drawable.img_052);
        }
        holder.llLiked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an unliked post reacts, and there is no unlike path: a tap on 7 likes posts
                // the like, sets "Y", and shows and stores 8, so a second tap does nothing.
                if (!dynamic.getIsLike().equals("Y")) {
                    holder.likeIcon.setBackgroundResource(R.drawable.img_052_p);
                    postDynamicRequest("/api/dynamic/like/ok", dynamic.getDynamicid());
                    dynamic.setIsLike("Y");
                    holder.likeNum.setText((dynamic.getLikeNum() + 1) + "");
                    dynamic.setLikeNum(dynamic.getLikeNum() + 1);
                    int index = random.nextInt(10);

                    // The socket like needs both a 0 pattern entry and a "vip" preference of 0.
                    if (randomPattern[index] == 0 && SharedPrefsUtil.getInt(ZimChatApplication_keyuan.getInstance(), "vip", 0) == 0) {
                        chatSocket.sendLike(String.valueOf(dynamic.getUserid()));
                    }
                }

            }
        });

        // The comment icon and the picture frame both open the same post-detail screen as
        // bindDetailClick.
        holder.comment.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(context, ZimDynamicDetailsActivity_keyuan.class);
                intent.putExtra("DyEntity", dynamic);
                context.startActivity(intent);
            }
        });


        holder.fl_dynamic_photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(context, ZimDynamicDetailsActivity_keyuan.class);
                intent.putExtra("DyEntity", dynamic);
                context.startActivity(intent);
            }
        });

        // Glide decodes the avatar as a centre-cropped bitmap, and setResource is overridden to
        // show it as a circular drawable instead of the raw bitmap.
        Glide.with(activity).load(dynamic.getPhoto())
                .asBitmap().centerCrop()
                .into(new BitmapImageViewTarget(holder.photo) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        holder.photo.setImageDrawable(circularBitmapDrawable);
                    }
                });


        holder.tvNumber.setText(dynamic.getCommentNum()+"");



    }


    @Override
    public int getItemCount() {

        return dynamics.size();
    }


    /**
     * Posts the user id from preferences and the dynamic id as a form, with the stored login token
     * in the UTOKEN header, to the given path under the server base URL.
     */
    private void postDynamicRequest(String appointmentUrl,long dynamicId) {
        final String appointmentId = SharedPrefsUtil.getString3(activity.getApplicationContext(), "userid", "");
        final OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userid", appointmentId);
        builder.add("dynamicid", dynamicId+"");
        FormBody formBody = builder.build();
        final Request request = new Request.Builder().header(
                "UTOKEN",
                SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "loginToken", "")).url("https://chat.example/chatserver/" + appointmentUrl).post(formBody).build();
        Call call = client.newBuilder().build().newCall(request);
        // enqueue runs the call off the main thread and invokes the callback on an OkHttp worker
        // thread, so the callback touches no views; a failure is only logged.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "http request error");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once, and it is only parsed when it is non-empty valid JSON, so
                // malformed replies never reach the parser.
                String responseBody = response.body().string();
                if (!(responseBody == null || responseBody.length() <= 0 || !JsonUtil.isValidJson(responseBody))) {
                    JSON.parseObject(responseBody);
                }
            }
        });
    }


    private static final String TAG = ZimDynamicAdapter.class.getCanonicalName();

    /**
     * Shows a cancelable MediaDialog for the URL and also starts VideoActivity_keyuan with the
     * same URL under "url".
     */
    private void playVideo(String videoUrl) {
        Dialog progressDialog = new MediaDialog(activity, videoUrl);
        progressDialog.setCancelable(true);
        progressDialog.show();

        Intent intent = new Intent(activity, VideoActivity_keyuan.class);
        intent.putExtra("url", videoUrl);
        activity.startActivity(intent);
    }
    /**
     * Must be set before taps to be notified; until then the greeting click skips the callback.
     */
    public void setLikeListener(LikeListener likeListener){
        this.likeListener = likeListener;
    }
}
