/*
 * Shows two pages in a ViewPager, the purchased courses and the history, with a text tab for each.
 * mSelectTab records which tab is active. selectCourse and selectHistory set both tabs' size and
 * weight so only the active one is large and bold. Swiping pages and tapping tabs both go through
 * these two methods, which keeps the tab style in step with the page. loadData does nothing.
 */
package com.ixvera.ExamAssist.frag;

import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.MainViewPagerAdapter;
import com.ixvera.commoncore.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class MainGouWuCheFragment extends LazyBaseFragments {


    @BindView(R.id.view_custom_status_bar)
    View viewCustomStatusBar;
    @BindView(R.id.tv_tab_yigou)
    TextView tvTabYigou;
    @BindView(R.id.tv_tab_history)
    TextView tvTabHistory;
    @BindView(R.id.vp_yigou)
    ViewPager vpYiGou;

    /**
     * Tab ids used only to compare against mSelectTab. They are not page indexes, which are 0 and
     * 1.
     */
    private final int TAB_YIGOU = 1;
    private final int TAB_HISTORY = 2;

    private int mSelectTab = TAB_YIGOU;

    public static MainGouWuCheFragment getInstance() {
        MainGouWuCheFragment f = new MainGouWuCheFragment();
        return f;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_main_gouwuche, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Same spacer sizing as the other main tabs: the spacer takes the status bar height when
        // layout params exist.
        ViewGroup.LayoutParams layoutParams = viewCustomStatusBar.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = StatusBarUtils.getStatusBarHeight(mContext);
        }
    }

    @Override
    public void initData() {
        // Styles the first tab as selected before the pager gets its adapter, matching the pager's
        // starting page 0.
        selectCourse();
        initFragments();
    }

    @Override
    protected void loadData() {

    }

    private void initFragments() {
        List<LazyBaseFragments> list = new ArrayList<>();
        list.add(YiGouCourseFragment.getInstance());
        list.add(YiGouHistoryFragment.getInstance());
        // The child fragment manager is used because the two pages are nested inside this
        // fragment.
        vpYiGou.setAdapter(new MainViewPagerAdapter(getChildFragmentManager(), list));

        vpYiGou.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 selects the course tab. Any other position selects history, and with
                // two pages that can only be 1.
                if (position == 0) {
                    selectCourse();
                } else {
                    selectHistory();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.tv_tab_yigou, R.id.tv_tab_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_yigou:
                // Tapping the tab that is already active returns at once, without moving the pager
                // or restyling.
                if (mSelectTab == TAB_YIGOU) {
                    return;
                }
                // setCurrentItem also fires onPageSelected when the page changes, so selectCourse
                // runs twice. Both runs set the same state, so the result is unchanged.
                vpYiGou.setCurrentItem(0);
                selectCourse();
                break;
            case R.id.tv_tab_history:
                if (mSelectTab == TAB_HISTORY) {
                    return;
                }
                vpYiGou.setCurrentItem(1);
                selectHistory();
                break;
        }
    }

    /**
     * The active tab gets 18sp bold and the other tab 16sp normal. selectCourse mirrors this.
     */
    private void selectHistory() {
        mSelectTab = TAB_HISTORY;
        tvTabYigou.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTabYigou.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvTabHistory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTabHistory.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void selectCourse() {
        mSelectTab = TAB_YIGOU;
        tvTabYigou.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTabYigou.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTabHistory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTabHistory.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
