/*
 * Shows two tabs, chat messages and site messages, as pages in a ViewPager tied to a
 * SlidingTabLayout. initView and initData do nothing; the pager and tabs are built only when
 * loadData runs. The two page fragments are created fresh on each call of initViewPager.
 */
package com.ixvera.ExamAssist.frag;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.SlidingTabViewPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class CircleMessageFragment extends LazyBaseFragments {

    @BindView(R.id.stl_tab_layout)
    SlidingTabLayout stlTabLayout;
    @BindView(R.id.vp_music_library)
    ViewPager vpMusicLibrary;

    /**
     * Holds the two page fragments and their tab titles.
     */
    private SlidingTabViewPagerAdapter mAdapter;

    public static CircleMessageFragment getInstance() {
        CircleMessageFragment messageFragment = new CircleMessageFragment();
        return messageFragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_circle_message, null);
        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * 初始化viewPager
     */
    private void initViewPager() {
        // Pages and titles are matched by position: index 0 is chat messages and index 1 is site
        // messages, so both lists must be kept in the same order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MessageChatFragment.getInstance());
        fragments.add(MessageSystemFragment.getInstance());
        List<String> titles = new ArrayList<>();
        titles.add("聊天消息");
        titles.add("站内消息");
        // Uses the child fragment manager, so the pages live inside this fragment rather than in
        // the activity.
        mAdapter = new SlidingTabViewPagerAdapter(getChildFragmentManager(),
                fragments, titles);
        vpMusicLibrary.setAdapter(mAdapter);
        // The pager gets its adapter before it is handed to the tab layout, which builds its tabs
        // from that pager.
        stlTabLayout.setViewPager(vpMusicLibrary);
        // Opens on the chat message tab.
        vpMusicLibrary.setCurrentItem(0);
    }

    @Override
    protected void loadData() {
        initViewPager();
    }
}
