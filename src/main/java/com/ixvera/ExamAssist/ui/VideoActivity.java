/*
 * Shows video pages in a ViewPager with a CommonTabLayout, keeping the tab, the page and the title
 * in step. initFragments fills the pager with one VideoHomeFragment, and initTabData builds one
 * tab entry from a MainTabEntityBean. updateUI moves the tab and the pager to a position and sets
 * the title from mTabEntities. The tab listener and the page listener apply the same rule:
 * position 2 opens PublicVideoActivity for users whose level is above zero and shows a membership
 * dialog to others, while any other position is stored in mShowIndex and shown.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.MainViewPagerAdapter;
import com.ixvera.ExamAssist.bean.MainTabEntityBean;
import com.ixvera.ExamAssist.second.video.activity.PublicVideoActivity;
import com.ixvera.ExamAssist.second.video.fragment.VideoHomeFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.vp_yin_yue_quan)
    ViewPager vpYinYueQuan;
    @BindView(R.id.tab_yin_yue_quan)
    CommonTabLayout tabYinYueQuan;

    /**
     * updateUI reads this list by position, so any position it receives must be below the list's
     * size.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Records the last position shown through either listener other than 2.
     */
    private int mShowIndex = 0;

    @Override
    protected void initData() {
        // The pager and its page listener are set up before the tab data, so both exist before any
        // tab selection arrives.
        initFragments();
        initTabData();
    }

    /**
     * Setting the pager here can fire onPageSelected, which calls updateUI again with the same
     * position; a ViewPager already on that item does not fire again, so the chain stops.
     */
    private void updateUI(int position) {
        tabYinYueQuan.setCurrentTab(position);
        vpYinYueQuan.setCurrentItem(position);
        tvTitle.setText(mTabEntities.get(position).getTabTitle());
    }

    private void initTabData() {
        List<MainTabEntityBean> tabBeans = new ArrayList<>();
        tabBeans.add(new MainTabEntityBean("首页", R.mipmap.video_home,
                R.mipmap.video_home_no));

        // Each bean becomes an anonymous CustomTabEntity that reads title and icons from
        // entityBean; a new local is captured on each pass, so every entry keeps its own bean.
        for (int i = 0; i < tabBeans.size(); i++) {
            MainTabEntityBean entityBean = tabBeans.get(i);
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return entityBean.getTitle();
                }

                @Override
                public int getTabSelectedIcon() {
                    return entityBean.getSelectedIcon();
                }

                @Override
                public int getTabUnselectedIcon() {
                    return entityBean.getUnSelectedIcon();
                }
            });
        }
        tabYinYueQuan.setTabData(mTabEntities);
        tabYinYueQuan.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 2 does not switch pages: a user level of 0 or less gets a dialog whose
                // confirm opens OpenVipActivity and whose cancel calls updateUI(1), and any higher
                // level opens PublicVideoActivity.
                if (position == 2) {
                    if (MusicPalaceApplication.mPreferenceProvider.getUserLevel() <= 0) {
                        MessageDialog.show(mContext, "温馨提示", "仅会员可发布！是否前往升级会员？", "是", "否").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                OpenVipActivity.startWithType(mContext, OpenVipActivity.TYPE_OPEN, 5, 0L);
                                return false;
                            }
                        }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                updateUI(1);
                                return false;
                            }
                        });
                        // Returning here leaves the tab, the pager and mShowIndex unchanged while
                        // the dialog is up.
                        return;
                    }
                    MusicPalaceApplication.openActivity(mContext, PublicVideoActivity.class);
                } else {
                    mShowIndex = position;
                    vpYinYueQuan.setCurrentItem(position);
                    updateUI(position);
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initFragments() {
        List<LazyBaseFragments> pageBeans = new ArrayList<>();
        pageBeans.add(VideoHomeFragment.getInstance(false));

        // Pages are listed in the same order as the tab entries, so one position means the same
        // page in both.
        vpYinYueQuan.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), pageBeans));

        vpYinYueQuan.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Repeats the tab listener's rule so that a swipe and a tab tap end up in the same
                // state.
                if (position == 2) {
                    if (MusicPalaceApplication.mPreferenceProvider.getUserLevel() <= 0) {
                        MessageDialog.show(mContext, "温馨提示", "仅会员可发布！是否前往升级会员？", "是", "否").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                OpenVipActivity.startWithType(mContext, OpenVipActivity.TYPE_OPEN, 5, 0L);
                                return false;
                            }
                        }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                updateUI(1);
                                return false;
                            }
                        });
                        return;
                    }
                    MusicPalaceApplication.openActivity(mContext, PublicVideoActivity.class);
                } else {
                    mShowIndex = position;
                    tabYinYueQuan.setCurrentTab(position);
                    updateUI(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected int getStatusBarColor() {
        // The base class receives a transparent status bar colour for this screen.
        return R.color.transparent;
    }
}
