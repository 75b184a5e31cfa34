/*
 * Feeds a fixed list of fragments and their tab titles to a ViewPager. Both arrays are kept by
 * reference, not copied.
 */
package com.gardatra.wnapp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tortetro.lib.base.BaseFragment;

import java.util.List;

/**
 * Pager adapter for the task tabs. titles[i] is the title of frags.get(i).
 */
public class TaskTitleAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private List<BaseFragment> frags;

    public TaskTitleAdapter(FragmentManager fm, String[] titles, List<BaseFragment> frags) {
        super(fm);
        this.titles = titles;
        this.frags = frags;
    }

    @Override
    public Fragment getItem(int position) {
        return frags.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from frags alone, so titles must have at least as many entries or
        // getPageTitle throws ArrayIndexOutOfBoundsException.
        return frags.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
