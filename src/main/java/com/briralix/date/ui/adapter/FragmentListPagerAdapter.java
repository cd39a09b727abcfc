/*
 * Serves a list of fragments to a view pager through a FragmentStatePagerAdapter, so the page
 * count and each page's fragment come straight from the list passed in.
 */
package com.briralix.date.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept by reference, not copied, so changes to the caller's list change what getCount and
     * getItem report.
     */
    private List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
    @Override
    public Fragment getItem(int p){
        return fragments.get(p);
    }
    @Override
    public int getCount() {
        return fragments.size();
    }
    // -2 marks every page as changed so the pager rebuilds it
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }
}
