/*
 * Pager adapter that creates one VideoPlayFragment per GetInfoBean with the follow button allowed.
 * FragmentStatePagerAdapter keeps fragments only for pages near the current one and saves the
 * state of the others.
 */
package com.ixvera.ExamAssist.second.video.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.second.video.fragment.VideoPlayFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直翻页的短视频，每页一个视频（带关注按钮）
 */
public class VerticalViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Protected so the subclass builds pages from the same list; it starts empty, so getCount is 0
     * before setUrlList.
     */
    protected List<GetInfoBean> mUrlList = new ArrayList<>();

    public VerticalViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setUrlList(List<GetInfoBean> urlList) {
        // Stores the caller's list by reference, so later changes to it appear only after another
        // notifyDataSetChanged.
        mUrlList = urlList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return VideoPlayFragment.getInstance(mUrlList.get(position), true);
    }

    @Override
    public int getCount() {
        return mUrlList.size();
    }
}
