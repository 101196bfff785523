/*
 * Shows the "more" screen as a ViewPager of three fragments (news, courses and question bank)
 * linked to a SlidingTabLayout. initData sets the title, fills the pager and tab strip, then
 * installs a listener that enlarges the selected tab's title. The fragment list and the title list
 * are matched by index, so both must keep the same order and length.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.SlidingTabViewPagerAdapter;
import com.ixvera.ExamAssist.frag.MoreCourseFragment;
import com.ixvera.ExamAssist.frag.MoreNewsFragment;
import com.ixvera.ExamAssist.frag.MoreTestFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多界面
 */
public class HomeMoreActivity extends BaseActivity {

    private static final String TAG = "HomeMoreActivity";
    private static final int PAGER_COUNT = 2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.stl_tab_layout)
    SlidingTabLayout stlTabLayout;
    @BindView(R.id.vp_home_more)
    ViewPager vpHomeMore;

    private SlidingTabViewPagerAdapter mAdapter;

    public static void start(Context context){
        Intent intent = new Intent(context, HomeMoreActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_more;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText("更多");
        initViewPager();
        initTabLayout();
    }

    private void initViewPager(){
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MoreNewsFragment.getInstance());
        fragmentList.add(MoreCourseFragment.getInstance());
        fragmentList.add(MoreTestFragment.getInstance());
        List<String> titleList = new ArrayList<>();
        titleList.add("中考资讯");
        titleList.add("中考课程");
        titleList.add("中考题库");

        mAdapter = new SlidingTabViewPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        vpHomeMore.setAdapter(mAdapter);
        // Called after setAdapter so that the tab strip is built from the pager's pages and
        // titles.
        stlTabLayout.setViewPager(vpHomeMore);

        // 设置默认的界面
        vpHomeMore.setCurrentItem(0);
    }

    private void initTabLayout(){
        stlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Every tab is resized on each selection; with three tabs and position 1, tab 1
                // gets 18 and tabs 0 and 2 get 16, in sp as TextView.setTextSize uses by default.
                for (int index = 0; index < stlTabLayout.getTabCount(); index++) {
                    if (index == position) {
                        stlTabLayout.getTitleView(index).setTextSize(18);
                    } else {
                        stlTabLayout.getTitleView(index).setTextSize(16);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @OnClick(R.id.rlyt_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
