/*
 * Pages through an array of image URLs in a view pager, inflating one smooth image view per page
 * and loading its bitmap with Glide. Each page is given the on-screen bounds of the thumbnail it
 * was opened from. Those bounds and the starting index are fixed at construction and shared by
 * every page. Tapping any page hides the pager and sets the activity's fade transition.
 */
package com.briralix.date.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.briralix.date.R;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.widget.ZimSmoothImageView;

public class ImagePagerAdapter extends PagerAdapter {

    private static final String TAG = "com.briralix.date.ui.adapter.o00000";
    private Activity activity;
    private String[] imageUrls;
    /**
     * originLeft, originTop, originWidth and originHeight hold the thumbnail bounds and are passed
     * unchanged to each page's setOriginalInfo.
     */
    private int originTop;
    private int originLeft;
    private int originWidth;
    private int originHeight;
    private int currentIndex;
    private ViewPager viewPager;

    public ImagePagerAdapter(Activity activity, String[] imageUrls, int width, int height, int left, int top, int currentIndex, boolean hasNavigate
            , ViewPager viewPager) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.originTop = top;
        this.originLeft = left;
        this.originWidth = width;
        this.originHeight = height;
        this.currentIndex = currentIndex;
        this.viewPager = viewPager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with a null parent, so the layout's root must itself be the smooth image view
        // for the cast below to succeed; addView then supplies match-parent sizing.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_dynamic_gallery_pager_keyuan, null);
        ZimSmoothImageView imageView = (ZimSmoothImageView) view;
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Log.d(TAG, "instantiateItem postion : " + position);
        //设置原始大小信息，用于做动画
        imageView.setOriginalInfo(originLeft, originTop, originWidth, originHeight);
        // Loads a plain bitmap with no animation at immediate priority, using the application
        // rather than the activity, so the request follows the application's lifecycle.
        Glide.with(ZimChatApplication_keyuan.getInstance()).load(imageUrls[position]).asBitmap().dontAnimate().
                priority(Priority.IMMEDIATE).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (position == currentIndex) {
                    viewPager.setVisibility(View.GONE);
                    activity.overridePendingTransition(R.anim.fade_in_for_image, R.anim.fade_out_for_image);
                } else {
                    viewPager.setVisibility(View.GONE);
                    activity.overridePendingTransition(R.anim.fade_in_for_image, R.anim.fade_out_for_image);
                }

            }
        });

        // The returned view is the page key: isViewFromObject compares it by identity, and
        // destroyItem removes it from the container.
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
