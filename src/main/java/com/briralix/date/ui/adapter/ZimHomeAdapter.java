/*
 * Feeds the home recommendation list, turning each ZimGirlBean into a card with photo, name,
 * online status, distance and an action button. Three flags shape it: hideTopInfo removes the name
 * block and photo click, voiceCallMode turns the button into a call button and hides status, and
 * selectMode makes a button click mark the person as contacted. Contacted state lives both in the
 * bean's click flag and in SharedPrefsUtil under the user id plus "click_item", and
 * onBindViewHolder reads it back to choose the button label. Button clicks go to the owning
 * ZimNavHomeFragment with the row position.
 */
package com.briralix.date.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briralix.date.R;
import com.briralix.date.ui.activity.ZimAnchorDetailActivity_keyuan;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimGirlBean;
import com.briralix.date.ui.fragment.ZimNavHomeFragment;
import com.briralix.date.ui.service.ZimMyDateService;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.widget.ZimRoundRectImageView;

import java.util.ArrayList;
import java.util.List;

public class ZimHomeAdapter extends RecyclerView.Adapter<ZimHomeAdapter.RecommendViewHolder> {

    /**
     * Set to each holder returned by onCreateViewHolder and read again in onBindViewHolder.
     */
    RecommendViewHolder lastHolder;
    private Context context;
    /**
     * The caller's list is kept by reference, not copied; a null list leaves this empty, so
     * getItemCount returns 0.
     */
    private List<ZimGirlBean> girls = new ArrayList<>();
    private ZimNavHomeFragment fragment;
    /**
     * Read when a button is clicked, not when a row is bound, so setSelectMode takes effect on
     * rows already on screen.
     */
    private boolean selectMode;
    private boolean voiceCallMode;
    private boolean hideTopInfo = false;

    public interface ItemClickListener {
    }

    ;

    public interface ItemLongClickListener {
    }

    ;

    public ZimHomeAdapter(ZimNavHomeFragment fragment, boolean voiceCallMode, List<ZimGirlBean> Rndgirls, boolean hideTopInfo, Context context) {
        this.fragment = fragment;
        this.voiceCallMode = voiceCallMode;
        this.hideTopInfo = hideTopInfo;
        this.context = context;
        if (Rndgirls != null) {
            girls = Rndgirls;
        }
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        lastHolder = new RecommendViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_recommend_keyuan, parent, false));
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder holder, int position) {
        RecommendViewHolder vh = holder;
        ZimGirlBean girl = girls.get(position);
        // Acts on lastHolder, the holder most recently created, not on the holder argument.
        lastHolder.line.setVisibility(View.GONE);

        if (hideTopInfo) {
            vh.topInfo.setVisibility(View.GONE);
        } else {
            vh.name.setText(girl.getName());
            // Opens the anchor detail screen with the user id as a string, the name, and
            // anchorType "voice".
            vh.photo.setOnClickListener(view -> {
                Intent intent = new Intent(context, ZimAnchorDetailActivity_keyuan.class);
                intent.putExtra("userid", "" + girl.getUserid());
                intent.putExtra("name", girl.getName());
                intent.putExtra("anchorType", "voice");
                context.startActivity(intent);
            });
        }
        Glide.with(context)
                .load(girl.getPhotoUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(R.color.gray_e8)
                .centerCrop()
                .error(R.color.gray_e8)
                .into(vh.photo);
        // Glide clears an earlier request on a target when a new one starts into it, so this later
        // bitmap request is the one that fills vh.photo.
        Glide.with(ZimChatApplication_keyuan.getInstance()).load(girl.getPhotoUrl()).asBitmap().into(vh.photo);

        if (voiceCallMode) {
            vh.status_txt.setVisibility(View.GONE);
            vh.status.setVisibility(View.GONE);
        } else {
            // Online rows show the badge and hide the text; other rows hide the badge, hide the
            // text for the offline literal, and otherwise show the state string as text.
            if (girl.getOnlineState().equals("在线")) {
                vh.status.setVisibility(View.VISIBLE);
                vh.status.setBackgroundResource(R.drawable.shape_main_btn_online);
                vh.status_txt.setVisibility(View.GONE);
            } else {
                vh.status.setVisibility(View.GONE);
                vh.status.setBackgroundResource(R.drawable.shape_main_btn_offline);
                vh.status_txt.setVisibility("离线".equals(girl.getOnlineState()) ? View.GONE : View.VISIBLE);
                vh.status_txt.setText("" + girl.getOnlineState());
            }
        }


        if (voiceCallMode) {
            vh.btn_layout_txt.setText("语音通话");
            vh.btn_layout_txt.setTextColor(context.getResources().getColor(R.color.theme2));
            vh.ic_img.setBackgroundResource(R.drawable.icon_item_phone_call);
            vh.ic_img.setVisibility(View.VISIBLE);
            vh.btn_layout.setBackgroundResource(R.drawable.shape_home_hi_bg);
        } else {
            // A stored value equal to the user id marks the person as contacted; for user id 42
            // the key is "42click_item" and the value "42". The flag is only ever set here, never
            // cleared.
            if (SharedPrefsUtil.getString3(context, girl.getUserid() + "click_item", "").equals(String.valueOf(girl.getUserid()))) {
                girl.setClick(true);
            }

            // Contacted and online uses str_tab_title_txt_4 with the icon; contacted but not
            // online uses str_tab_title_txt_3 in grey with the icon hidden; not contacted uses
            // str_tab_title_txt_2.
            if (girl.isClick()) {
                if (girl.getOnlineState().equals("在线")) {
                    vh.btn_layout_txt.setText(context.getString(R.string.str_tab_title_txt_4));
                    vh.btn_layout_txt.setTextColor(context.getResources().getColor(R.color.theme2));
                    vh.ic_img.setBackgroundResource(R.drawable.icon_item_msg);
                    vh.ic_img.setVisibility(View.VISIBLE);
                    vh.btn_layout.setBackgroundResource(R.drawable.shape_home_hi_bg);
                } else {
                    vh.btn_layout_txt.setText(context.getString(R.string.str_tab_title_txt_3));
                    vh.btn_layout_txt.setTextColor(context.getResources().getColor(R.color.gray_b1));
                    vh.ic_img.setBackgroundResource(R.drawable.icon_item_msg);
                    vh.ic_img.setVisibility(View.GONE);

                    vh.btn_layout.setBackgroundResource(R.drawable.shape_home_hi_bg2);
                }
            } else {
                vh.btn_layout_txt.setText(context.getString(R.string.str_tab_title_txt_2));
                vh.btn_layout_txt.setTextColor(context.getResources().getColor(R.color.theme2));
                vh.ic_img.setBackgroundResource(R.drawable.icon_item_msg);
                vh.ic_img.setVisibility(View.VISIBLE);
                vh.btn_layout.setBackgroundResource(R.drawable.shape_home_hi_bg);
            }

        }

        vh.btn_layout.setOnClickListener(view -> {
            // While the fragment's static popupShowing flag is true, clicks do nothing, and the
            // selectMode bookkeeping below is skipped as well.
            if (ZimNavHomeFragment.popupShowing) {
                return;
            }

            if (voiceCallMode) {
                fragment.onAnchorCallClick(position);
            } else {
                // Only a label equal to the literal "私聊" sends a message click; any other label
                // sends a hi click, so the string resources chosen above decide which handler
                // runs.
                if (vh.btn_layout_txt.getText().equals("私聊")) {
                    fragment.onAnchorMessageClick(position);
                } else {
                    fragment.onAnchorHiClick(position);
                }
            }

            // Persisting the id and calling notifyDataSetChanged rebinds every row, and the check
            // at the top of the bind then switches this row's label.
            if (selectMode) {
                SharedPrefsUtil.putString(context, girl.getUserid() + "click_item", String.valueOf(girl.getUserid()));
                girl.setClick(true);
                notifyDataSetChanged();
            }
        });

        vh.bottom_km.setText(girl.getDistance() + "km");

        //如果关闭了定位权限
        if (SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "permission.use", "on").equals("off")) {
            vh.km_view.setVisibility(View.GONE);
        } else {

            //如果还没加载出定位数据
            if (ZimMyDateService.latitude == 0) {
                vh.km_view.setVisibility(View.GONE);
            } else {

                if (girl.isRandomShowKm()) {
                    vh.km_view.setVisibility(View.VISIBLE);
                } else {
                    vh.km_view.setVisibility(View.GONE);
                }
            }
        }

    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Changes the click branch of rows already bound straight away, but their labels and status
     * views change only when they are rebound.
     */
    public void setVoiceCallMode(boolean voiceCallMode) {
        this.voiceCallMode = voiceCallMode;
    }

    @Override
    public int getItemCount() {
        return girls.size();
    }

    /**
     * Returning the position makes every position its own view type, so RecyclerView reuses a
     * holder only for the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
    }

    public void setOnItemClickListener(ItemClickListener listener) {
    }

    /**
     * ButterKnife fills the annotated fields from itemView in the constructor, so they can be used
     * as soon as the holder exists.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.photo)
        ZimRoundRectImageView photo;
        @BindView(R.id.top_info)
        RelativeLayout topInfo;
        @BindView(R.id.btn_layout)
        RelativeLayout btn_layout;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.status_txt)
        TextView status_txt;
        @BindView(R.id.line)
        RelativeLayout line;
        @BindView(R.id.btn_layout_txt)
        TextView btn_layout_txt;
        @BindView(R.id.ic_img)
        ImageView ic_img;
        @BindView(R.id.bottom_km)
        TextView bottom_km;
        @BindView(R.id.km_view)
        RelativeLayout km_view;


        public RecommendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
