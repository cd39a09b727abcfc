/*
 * RecyclerView adapter listing related users, each with a name, a circular avatar and a
 * private-chat button. The list comes in through setItems and onBindViewHolder reads it by
 * position. The chat button opens the message screen with the current user id, read from shared
 * preferences, and the friend's details. The avatar opens one of two detail screens depending on
 * how large the user id is. The adapter keeps the last created holder and the views of the last
 * chat tap in fields that it shares across rows.
 */
package com.briralix.date.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.briralix.date.R;
import com.briralix.date.model.entity.ZimCommonBean;
import com.briralix.date.ui.activity.ZimAnchorDetailActivity_keyuan;
import com.briralix.date.ui.activity.ZimMessageActivity_keyuan;
import com.briralix.date.ui.activity.ZimRealAnchorDetailActivity_keyuan;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.SharedPrefsUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ZimRelateAdapter2 extends RecyclerView.Adapter<ZimRelateAdapter2.BlackListViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 until setItems supplies data.
     */
    private List<ZimCommonBean> items = new ArrayList<>();
    private Context context;

    private static final String TAG = ZimChatAdapter.class.getName();

    /**
     * Overwritten by every onCreateViewHolder call, so it refers only to the most recently
     * inflated row.
     */
    BlackListViewHolder lastHolder;
    /**
     * Filled when a chat button is tapped, together with sayHiView, so they point at the views of
     * the last row tapped.
     */
    TextView hiView;
    TextView sayHiView;

    public ZimRelateAdapter2(Context context, String date) {
        super();
        this.context = context;

    }

    /**
     * Row holder. ButterKnife.bind in the constructor fills the four fields from the item_relate
     * layout. The layout must contain all four ids.
     */
    class BlackListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hi)
        TextView hi;
        @BindView(R.id.photo)
        ImageView photo;
        @BindView(R.id.tvSayHi)
        TextView tvSayHi;
        @BindView(R.id.name)
        TextView name;


        public BlackListViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(final BlackListViewHolder holder, int position) {
        // position indexes the current items list, so the list must not change size without the
        // adapter being notified.
        final ZimCommonBean bean = items.get(position);
        holder.name.setText(bean.getName());
        holder.hi.setText("私聊");
        // Opens the chat screen in chat mode. The stored "userid" falls back to an empty string
        // when absent, and the friend's uid is passed as a string, so uid 12345 becomes "12345".
        holder.hi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiView = holder.hi;
                sayHiView = holder.tvSayHi;
                //点击行动启动
                String  userId =SharedPrefsUtil.getString3(context,"userid","");
                Intent intent = new Intent(context, ZimMessageActivity_keyuan.class);
                intent.putExtra("chatMode",true);
                intent.putExtra("targetName",bean.getName());
                intent.putExtra("userId",userId);
                intent.putExtra("friendId",bean.getUid()+"");
                intent.putExtra("photoUrl",bean.getPhotoUrl());
                context.startActivity(intent);
            }
        });




        // Chooses the detail screen by uid. A uid above 1000000 opens the video-type detail screen
        // with its photo, and any other uid, including exactly 1000000, opens the voice-type
        // screen with only id and name.
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str= SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),bean.getUid()+"MessageSpecialIds",
                        String.valueOf(bean.getUid()));
                boolean equals= TextUtils.equals(str,String.valueOf(bean.getUid()));
                long another=bean.getUid();
                int flag=0;
                if(another<100000){
                    flag=-1;
                }else if(another==100000){
                    flag=0;
                }else {
                    flag=1;
                }
                if (bean.getUid() > 1000000) {
                    Intent intent = new Intent(context, ZimRealAnchorDetailActivity_keyuan.class);
                    intent.putExtra("userid", bean.getUid() + "");
                    intent.putExtra("name",bean.getName());
                    intent.putExtra("anchorType", "video");
                    String url = bean.getPhotoUrl();
                    intent.putExtra("photoUrl",url);
                    //距离装换字符串存储
                    DecimalFormat df = new DecimalFormat("0.0");
                    // nextInt(15) yields 0 to 14, so the distance ranges from "8.0" to "22.0". It
                    // is stored under "video_"+name+"km" with a "km" suffix, for example "12.0km",
                    // before the screen starts.
                    String distance = df.format(8.0f + new Random().nextInt(15));
                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(),"video_"+bean.getName()+"km",distance+"km");

                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ZimAnchorDetailActivity_keyuan.class);
                    intent.putExtra("userid", bean.getUid() + "");
                    intent.putExtra("name", bean.getName());
                    intent.putExtra("anchorType", "voice");
                    context.startActivity(intent);
                }
            }
        });

        // Loads the avatar as a center-cropped bitmap. setResource then wraps it in a circular
        // drawable instead of setting the raw bitmap.
        Glide.with(ZimChatApplication_keyuan.getInstance()).load(bean.getPhotoUrl()).asBitmap().centerCrop().
                into(new BitmapImageViewTarget(holder.photo) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        holder.photo.setImageDrawable(circularBitmapDrawable);
                    }
                });

        Log.d(TAG, "position : " + position);
    }

    /**
     * Replaces the list reference without notifying, so the caller must notify the adapter for the
     * rows to refresh.
     */
    public void setItems(List<ZimCommonBean> items) {
        this.items = items;
    }

    @Override
    public BlackListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder is remembered in lastHolder before it is returned.
        lastHolder = new BlackListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_relate_keyuan,
                parent, false));
        return lastHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
