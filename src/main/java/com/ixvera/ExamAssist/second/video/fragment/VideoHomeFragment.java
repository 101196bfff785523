/*
 * Hosts two child video lists in a horizontal ViewPager and keeps the two header tabs in step with
 * the current page. initView finds the tab views and wires clicks on their containers. initData
 * then builds the pager, listens for page changes and picks the first page from the showConcern
 * argument. Tab clicks and swipes both end in showTab, which gives one label the accent colour and
 * shows its indicator while dimming the other.
 */
package com.ixvera.ExamAssist.second.video.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.MainViewPagerAdapter;
import com.ixvera.ExamAssist.second.myclass.fragment.ShortVideoFragment;
import com.ixvera.ExamAssist.second.myclass.fragment.ShortVideoFragment01;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 视频模块首页，关注（v_type 1）和推荐（v_type 2）两个竖直翻页的视频列表
 */
public class VideoHomeFragment extends LazyBaseFragments implements View.OnClickListener {
    /**
     * These indexes match the order in which initData adds the children; changing that order means
     * changing these too.
     */
    private static final int PAGE_CONCERN = 0;
    private static final int PAGE_RECOMMEND = 1;

    private ViewPager vpVideo;
    private TextView tvConcern;
    private TextView tvRecommend;
    private View viewConcern;
    private View viewRecommend;

    /**
     * @param showConcern true 时先显示关注页，否则先显示推荐页
     */
    public static VideoHomeFragment getInstance(boolean showConcern) {
        // Passed through the arguments, which survive fragment recreation, so initData reads
        // showConcern from there.
        VideoHomeFragment fragment = new VideoHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showConcern", showConcern);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent, so this call does not apply the root's layout_ attributes.
        mRootView = inflater.inflate(R.layout.frag_video_home, null);
        return mRootView;
    }

    @Override
    public void initView() {
        vpVideo = mRootView.findViewById(R.id.vp_video_home);
        tvConcern = mRootView.findViewById(R.id.tv_concern);
        tvRecommend = mRootView.findViewById(R.id.tv_recommend);
        viewConcern = mRootView.findViewById(R.id.view_concern);
        viewRecommend = mRootView.findViewById(R.id.view_recommend);
        mRootView.findViewById(R.id.llyt_concern).setOnClickListener(this);
        mRootView.findViewById(R.id.llyt_recommend).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Index 0 is the concern list and index 1 the recommend list, matching PAGE_CONCERN and
        // PAGE_RECOMMEND.
        List<LazyBaseFragments> list = new ArrayList<>();
        list.add(ShortVideoFragment01.getInstance(1));
        list.add(ShortVideoFragment.getInstance(2));
        // getChildFragmentManager ties the two child lists to this fragment's lifecycle.
        vpVideo.setAdapter(new MainViewPagerAdapter(getChildFragmentManager(), list));
        vpVideo.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        // Example: getInstance(false) gives first = 1, so the recommend page opens and its tab is
        // highlighted.
        int first = getArguments().getBoolean("showConcern") ? PAGE_CONCERN : PAGE_RECOMMEND;
        vpVideo.setCurrentItem(first);
        // Called directly because setCurrentItem on the page already showing, such as 0 on a fresh
        // pager, fires no onPageSelected and would leave the tabs uncoloured.
        showTab(first);
    }

    /**
     * Left empty; all setup happens in initData.
     */
    @Override
    protected void loadData() {

    }

    private void showTab(int position) {
        // Any position other than PAGE_CONCERN counts as recommend.
        boolean concern = position == PAGE_CONCERN;
        tvConcern.setTextColor(getResources().getColor(concern ? R.color.colorAccent : R.color.color_999999));
        tvRecommend.setTextColor(getResources().getColor(concern ? R.color.color_999999 : R.color.colorAccent));
        // INVISIBLE rather than GONE keeps the hidden indicator's space, so the labels don't shift
        // when the tab changes.
        viewConcern.setVisibility(concern ? View.VISIBLE : View.INVISIBLE);
        viewRecommend.setVisibility(concern ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Any click other than llyt_concern selects the recommend page; the tab colours then
        // update through onPageSelected.
        vpVideo.setCurrentItem(v.getId() == R.id.llyt_concern ? PAGE_CONCERN : PAGE_RECOMMEND);
    }
}
