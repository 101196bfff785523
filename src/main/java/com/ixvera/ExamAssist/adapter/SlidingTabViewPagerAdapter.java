/*
 * Adds page titles to the fragment pager, so a tab strip can label each page with the title at the
 * same index.
 */
package com.ixvera.ExamAssist.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 带标题的 ViewPager 适配器，标题供 SlidingTabLayout 读取；两个列表按下标对应
 */
public class SlidingTabViewPagerAdapter extends MainViewPagerAdapter {
    private List<String> mTitles;

    public SlidingTabViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by the same position as fragments, so the titles list must be at least
        // as long as the fragments list or this throws.
        return mTitles.get(position);
    }
}
