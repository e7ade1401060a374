package com.garnorio.parent.tool.module.my.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the order lists (pending, paid, cancelled): one fragment per page, in the order they
 * are added. The tab strip is a separate CommonTabLayout, so the pages have no titles here.
 */
public class ExtraPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();

    public ExtraPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends the given fragments as pages.
     */
    public void adddata(ArrayList<Fragment> fragments) {
        // Each call appends, so calling it twice shows every page twice. Add fragments in tab
        // order, since a page's position is its tab's index.
        mFragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
