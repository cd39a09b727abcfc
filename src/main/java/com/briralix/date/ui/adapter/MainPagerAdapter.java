/*
 * Supplies the main screen's pages to a ViewPager from a list of fragments built up front. The
 * constructor creates one instance of each page fragment, then fills the list with five pages
 * whose third slot depends on a stored "vip" value; showChatTabs can later replace the whole list.
 * The other public methods forward refresh calls to the kept instances, which exist whether or not
 * they are currently in the list.
 */
package com.briralix.date.ui.adapter;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.briralix.date.ui.fragment.ZimChatPeopleFragment;
import com.briralix.date.ui.fragment.ZimNavAppointFragment;
import com.briralix.date.ui.fragment.ZimNavDynamicFragment;
import com.briralix.date.ui.fragment.ZimNavHomeFragment;
import com.briralix.date.ui.fragment.ZimNavMessageFragment;
import com.briralix.date.ui.fragment.ZimNavMyFragment;
import com.briralix.date.ui.fragment.ZimNavSelectChatFragment;
import com.briralix.date.ui.fragment.ZimNavVideoFragment;
import com.briralix.date.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The page order used by getItem and getCount; a pager position is an index into this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ZimNavHomeFragment homeFragment;
    private ZimNavMessageFragment messageFragment;
    private ZimNavMyFragment myFragment;
    private ZimNavAppointFragment appointFragment;
    private ZimNavVideoFragment video;
    private ZimNavDynamicFragment dynamicFragment;
    private ZimChatPeopleFragment chatPeopleFragment;
    private Context context;

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        homeFragment = ZimNavHomeFragment.newInstance();
        messageFragment = ZimNavMessageFragment.newInstance();
        myFragment = ZimNavMyFragment.newInstance();
        // the select-chat instance is created but not kept
        ZimNavSelectChatFragment.newInstance();
        appointFragment=ZimNavAppointFragment.newInstance();
            video=ZimNavVideoFragment.newInstance();
        dynamicFragment=ZimNavDynamicFragment.newInstance();
        chatPeopleFragment=ZimChatPeopleFragment.newInstance();
        this.context=context;
        initFragments(context);
    }

    private void initFragments(Context context) {
        fragments.clear();
        fragments.add(homeFragment);
        fragments.add(appointFragment);
        // The stored "vip" int, read with 0 as the default, picks the third page. For example, 0
        // puts dynamicFragment at index 2, while 1 puts the video fragment there. The choice is
        // made only when this method runs, so a later change to the stored value needs the list
        // rebuilt.
        if (SharedPrefsUtil.getInt3(context.getApplicationContext(),"vip", 0)>0) {
            fragments.add(video);
        } else {
            fragments.add(dynamicFragment);
        }
        fragments.add(messageFragment);
        fragments.add(myFragment);
    }

    public void setMessageVisible(boolean flag) {
        messageFragment.reloadMessages(flag);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the kept instance rather than creating a new one, so each position maps to the
        // same fragment object across calls. A position outside 0..size-1 throws from List.get.
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    public void noOp() {

    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the ViewPager that every page is gone whenever notifyDataSetChanged
        // runs, so after the list is rebuilt it asks getItem again for all positions.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // Because no saved state is returned, the pager restores no fragment state after it is
        // recreated.
        return null;
    }

    public void refreshDynamicFragment() {
        // Refreshes only when dynamicFragment is one of the current pages. After initFragments
        // that means the vip value was 0 or less, and showChatTabs leaves it out entirely.
        if (fragments.contains(dynamicFragment) && dynamicFragment!=null) {
            dynamicFragment.refresh();
        }
    }
    public void refreshMyFragment() {
       myFragment.loadUserInfo();
    }

    public void refreshMessageFragment() {
      messageFragment.refreshKefuBadge();
    }
    public void showChatTabs() {
        // Rebuilds the five pages with the chat list in slot 1 and the video fragment in slot 2,
        // regardless of vip. The pager sees the change only after notifyDataSetChanged.
        fragments.clear();
        fragments.add(homeFragment);
        fragments.add(chatPeopleFragment);
        fragments.add(video);
        fragments.add(messageFragment);
        fragments.add(myFragment);
    }

    /**
     * 设置消息未读数量回调
     * @param callback
     */
    public void setMessageCallback(ZimNavMessageFragment.UnreadCountListener callback) {
        messageFragment.setUnreadCountListener(callback);
    }

    /**
     * 更新我的界面信息
     */
    public void updateMyFragment() {
        myFragment.refreshKefuBadge();
    }

    /**
     * 判断视频页面是否是会员人员
     */
    public void updateVideoFragment() {
        // Uses the same vip test as initFragments; with a value of 0 or less, the video list is
        // not loaded.
        if (SharedPrefsUtil.getInt3(context.getApplicationContext(),"vip", 0)>0) {
            video.loadVideoList(false);
        }
    }
}
