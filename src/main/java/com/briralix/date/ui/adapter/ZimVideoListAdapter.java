/*
 * Fills each row of a video list from a ZimGirlBean: a photo loaded by Glide, the name text, click
 * listeners on the photo and the ll_queryApp view, and a distance label. Whether the distance is
 * shown is stored through SharedPrefsUtil under a key built from the user id. loadDistanceText
 * therefore decides once per user, and convert reuses the same answer on later binds.
 */
package com.briralix.date.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.config.AppUtils;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimGirlBean;
import com.briralix.date.utils.SharedPrefsUtil;

import java.text.DecimalFormat;
import java.util.List;

public class ZimVideoListAdapter extends BaseQuickAdapter<ZimGirlBean,BaseViewHolder> {
    private Activity activity;

    public ZimVideoListAdapter(List<ZimGirlBean> data, Activity activity) {
        super(R.layout.item_video_recycler_keyuan, data);
        this.activity = activity;
    }

    // Picks once per user whether the distance is shown ("Y,<km>") or hidden ("N,0.0") and caches the choice
    private String loadDistanceText(ZimGirlBean item) {
        String userInfo = SharedPrefsUtil.getString(mContext, item.getUserid() + "user_distance_show", "");
        if (TextUtils.isEmpty(userInfo)) {
            // When AppUtils.randomInt(0, 100) returns below 40 the distance is hidden for this
            // user; otherwise it is formatted with one decimal, so 3.27 is stored as "Y,3.3".
            int random = AppUtils.randomInt(0, 100);
            if (random < 40) {
                SharedPrefsUtil.putString(mContext, item.getUserid() + "user_distance_show", "N,0.0");
            } else {
                DecimalFormat f = new DecimalFormat("0.0");
                String km = f.format(item.getDistance());
                SharedPrefsUtil.putString(mContext, item.getUserid() + "user_distance_show", "Y," + km);
            }
        }
        // Reads back the stored value, so the first call and every later call return the same
        // cached string.
        String showdistance = SharedPrefsUtil.getString(mContext, item.getUserid() + "user_distance_show", "");
        return showdistance;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ZimGirlBean item) {
        if (item != null) {
            if(!TextUtils.isEmpty(item.getPhotoUrl())){
                Glide.with(ZimChatApplication_keyuan.getInstance()).load(item.getPhotoUrl()).asBitmap().into((ImageView) baseViewHolder.getView(R.id.iv_url));
            }
            baseViewHolder.setText(R.id.name, item.getName());
            baseViewHolder.addOnClickListener(R.id.iv_url).addOnClickListener(R.id.ll_queryApp);
            String showdistance = loadDistanceText(item);
            // Limit 2 splits only at the first comma: "Y,3.3" gives ["Y", "3.3"]. An empty stored
            // value gives [""], which is not "Y", so the label is hidden.
            String[] temp = showdistance.split(",", 2);
            // Only items whose getPosition is below 30 can show a distance; setGone with true
            // makes the view visible and false makes it gone.
            if (item.getPosition() < 30) {
                if (temp[0].equals("Y")) {
                    baseViewHolder.setGone(R.id.location,true);
                    baseViewHolder.setText(R.id.location, temp[1] + "km");
                } else {
                    baseViewHolder.setGone(R.id.location,false);
                }
            } else {
                baseViewHolder.setGone(R.id.location,false);
            }
        }
    }
}
