package com.ixvera.ExamAssist.second.video.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.second.video.fragment.VideoPlayFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注页的竖直翻页短视频：作者都已关注，页面不显示关注按钮
 */
public class VerticalViewPagerAdapter01 extends FragmentStatePagerAdapter {
    private List<GetInfoBean> mUrlList = new ArrayList<>();

    public VerticalViewPagerAdapter01(FragmentManager fm) {
        super(fm);
    }

    public void setUrlList(List<GetInfoBean> urlList) {
        mUrlList = urlList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return VideoPlayFragment.getInstance(mUrlList.get(position), false);
    }

    @Override
    public int getCount() {
        return mUrlList.size();
    }
}
