/*
 * Shows two song-library tabs over a ViewPager, the school exam library first and the unified exam
 * library second. initData builds the fragment list and a parallel title list and gives both to
 * the pager adapter. It then attaches the tab strip and selects the first page.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.SlidingTabViewPagerAdapter;
import com.ixvera.ExamAssist.frag.MusicLibrarySchoolExamFragment;
import com.ixvera.ExamAssist.frag.MusicLibraryUnifiedExamFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要唱：校考曲库与统考曲库两个标签
 */
public class HomeWantToSingActivity extends BaseActivity {

    TextView tvTitle;
    RelativeLayout rlytTitleBar;
    SlidingTabLayout stlTabLayout;
    ViewPager vpMusicLibrary;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeWantToSingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_want_to_sing;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected void initData() {
        tvTitle.setText("我要唱");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MusicLibrarySchoolExamFragment.getInstance());
        fragmentList.add(MusicLibraryUnifiedExamFragment.getInstance());
        // Titles pair with fragments by index, so both lists must keep the same order and length.
        List<String> titleList = new ArrayList<>();
        titleList.add("校考曲库");
        titleList.add("统考曲库");
        vpMusicLibrary.setAdapter(new SlidingTabViewPagerAdapter(getSupportFragmentManager(), fragmentList, titleList));
        // The tab strip reads its tabs from the pager, so the adapter has to be set before this
        // call.
        stlTabLayout.setViewPager(vpMusicLibrary);
        // Page 0 is the school exam library.
        vpMusicLibrary.setCurrentItem(0);
    }

    public void onViewClicked() {
        onBackPressed();
    }
}
