/*
 * Same pager as its parent and reads the inherited list, but each page's VideoPlayFragment is
 * created with showFollow false, so the follow button is hidden.
 */
package com.ixvera.ExamAssist.second.video.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixvera.ExamAssist.second.video.fragment.VideoPlayFragment;

/**
 * 关注页的竖直翻页短视频：作者都已关注，页面不显示关注按钮
 */
public class VerticalViewPagerAdapter01 extends VerticalViewPagerAdapter {

    public VerticalViewPagerAdapter01(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return VideoPlayFragment.getInstance(mUrlList.get(position), false);
    }
}
