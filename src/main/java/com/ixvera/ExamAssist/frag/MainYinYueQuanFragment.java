/*
 * Hosts three child pages in a ViewPager with a matching tab strip and a title bar, and keeps tab,
 * page and title on the same index. initData builds the pages and tabs and wires both to updateUI,
 * initView sizes a status-bar placeholder, and onViewClicked opens a menu from the right-hand
 * icon. The view fields are used without null checks, so they must be set before initView and
 * initData run.
 */
package com.ixvera.ExamAssist.frag;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.MainViewPagerAdapter;
import com.ixvera.ExamAssist.pop.SelectPhotoPopupWindow;
import com.ixvera.ExamAssist.ui.FoundGroupActivity;
import com.ixvera.ExamAssist.ui.GroupAddActivity;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v3.BottomMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子：音乐圈、消息、通讯录
 */
public class MainYinYueQuanFragment extends LazyBaseFragments {

    View viewCustomStatusBar;
    ViewPager vpYinYueQuan;
    CommonTabLayout tabYinYueQuan;
    RelativeLayout rlytTitleBar;
    TextView tvTitle;
    ImageView ivRight;

    /**
     * Index i names page i of the list built in initData, so the two must keep the same order and
     * length; updateUI indexes this array directly.
     */
    private final String[] mTitles = {"音乐圈", "消息", "通讯录"};

    public static MainYinYueQuanFragment getInstance() {
        return new MainYinYueQuanFragment();
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_main_yin_yue_quan, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Sets the placeholder's height to the device status bar height; if it has no layout
        // params yet, nothing changes.
        ViewGroup.LayoutParams layoutParams = viewCustomStatusBar.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = StatusBarUtils.getStatusBarHeight(mContext);
        }
    }

    @Override
    public void initData() {
        List<LazyBaseFragments> list = new ArrayList<>();
        list.add(CircleYinYueQuanFragment.getInstance());
        list.add(CircleMessageFragment.getInstance());
        list.add(CircleContactsFragment.getInstance());
        // the three pages keep their views, so a reply that arrives after a page was left still finds them
        vpYinYueQuan.setOffscreenPageLimit(list.size() - 1);
        vpYinYueQuan.setAdapter(new MainViewPagerAdapter(getChildFragmentManager(), list));
        // Both swipes and tab taps go to updateUI. The pager does not report onPageSelected again
        // for the page it already shows, so the two listeners do not call each other in a loop.
        vpYinYueQuan.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateUI(position);
            }
        });

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (final String title : mTitles) {
            // These tabs carry text only and return 0 for both icon ids, so they have no icon
            // resources.
            tabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return title;
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        tabYinYueQuan.setTabData(tabEntities);
        tabYinYueQuan.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateUI(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Selects the first page and sets the title before any user input.
        updateUI(0);
    }

    @Override
    protected void loadData() {

    }

    /**
     * 标签、页面和标题保持一致
     */
    private void updateUI(int position) {
        // A position outside mTitles would throw on the title lookup; positions come only from the
        // three tabs and pages.
        tabYinYueQuan.setCurrentTab(position);
        vpYinYueQuan.setCurrentItem(position);
        tvTitle.setText(mTitles[position]);
    }

    public void onViewClicked(View view) {
        if (view.getId() != R.id.iv_right) {
            return;
        }
        // mContext is cast to AppCompatActivity, so the host must be one. Menu index 0 shows
        // SelectPhotoPopupWindow over the root view, index 1 starts FoundGroupActivity, and any
        // other index, here 2, starts GroupAddActivity.
        BottomMenu.show((AppCompatActivity) mContext, new String[]{"发布动态", "创建群", "添加群"}, (text, index) -> {
            if (index == 0) {
                new SelectPhotoPopupWindow(mContext).showAtLocation(mRootView, Gravity.CENTER, 0, 0);
            } else if (index == 1) {
                startActivity(new Intent(mContext, FoundGroupActivity.class));
            } else {
                GroupAddActivity.start(mContext);
            }
        });
    }
}
