/*
 * Hosts the video section: a title bar, a pager with two content pages (video home and mine), and
 * a three-tab bar whose third tab starts publishing instead of showing a page. initData builds the
 * pager, then the tabs, and loadData selects index 0 through updateUI, which moves tab, pager and
 * title together. The tab and pager listeners mirror each other. Choosing index 2 leaves the pager
 * alone. A user level of 0 or less gets a membership dialog, whose decline button returns to index
 * 1. Higher levels open PublicVideoActivity. mShowIndex remembers the last content page.
 */
package com.ixvera.ExamAssist.second.video;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.MainViewPagerAdapter;
import com.ixvera.ExamAssist.bean.MainTabEntityBean;
import com.ixvera.ExamAssist.second.video.activity.PublicVideoActivity;
import com.ixvera.ExamAssist.second.video.fragment.VideoHomeFragment;
import com.ixvera.ExamAssist.second.video.fragment.VideoMineFragment;
import com.ixvera.ExamAssist.ui.OpenVipActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频-视频首页
 */
public class VideoFragment extends LazyBaseFragments {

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
    /**
     * Holds two pages, one fewer than the tab bar has tabs.
     */
    @BindView(R.id.vp_yin_yue_quan)
    ViewPager vpYinYueQuan;
    @BindView(R.id.tab_yin_yue_quan)
    CommonTabLayout tabYinYueQuan;

    /**
     * Filled in order home, mine, publish; updateUI reads titles from here, so it must be filled
     * before any updateUI call.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Only indices other than 2 are stored, so it stays 0 or 1.
     */
    private int mShowIndex = 0;

    public static VideoFragment getInstance() {
        return new VideoFragment();
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_video, null);

        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initFragments();
        initTabData();
    }

    @Override
    protected void loadData() {
        // Starts on the home page, which also sets the title to the first tab's title.
        updateUI(0);
    }

    /**
     * Keeps tab, pager and title in step; pos must be a valid index into mTabEntities.
     */
    private void updateUI(int pos) {
        // Moving the pager fires onPageSelected on a page change, which calls updateUI again with
        // the same index.
        tabYinYueQuan.setCurrentTab(pos);
        vpYinYueQuan.setCurrentItem(pos);
        tvTitle.setText(mTabEntities.get(pos).getTabTitle());
    }

    private void initTabData() {
        List<MainTabEntityBean> list = new ArrayList<>();
        // The publish tab passes the same icon for its selected and unselected states.
        list.add(new MainTabEntityBean("首页", R.mipmap.video_home, R.mipmap.video_home_no));
        list.add(new MainTabEntityBean("我的", R.mipmap.video_mine, R.mipmap.video_mine_no));
        list.add(new MainTabEntityBean("发布", R.mipmap.video_public, R.mipmap.video_public));
        for (int i = 0; i < list.size(); i++) {
            MainTabEntityBean mainTabEntityBean = list.get(i);
            // Each anonymous entry captures its own bean from this iteration, so titles and icons
            // stay bound to their index.
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mainTabEntityBean.getTitle();
                }

                @Override
                public int getTabSelectedIcon() {
                    return mainTabEntityBean.getSelectedIcon();
                }

                @Override
                public int getTabUnselectedIcon() {
                    return mainTabEntityBean.getUnSelectedIcon();
                }
            });
        }
        // Tab data is set before the listener, so building the tabs does not run the publish
        // logic.
        tabYinYueQuan.setTabData(mTabEntities);
        tabYinYueQuan.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Index 2 has no pager page; it either gates on membership or opens the publish
                // screen.
                if (position == 2) {
                    // Level 0 or below shows a dialog saying only members can publish and offering
                    // an upgrade; the OK button opens OpenVipActivity.
                    if (MusicPalaceApplication.mPreferenceProvider.getUserLevel() <= 0) {
                        MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "仅会员可发布！是否前往升级会员？"
                                , "是", "否").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                OpenVipActivity.startWithType(mContext, OpenVipActivity.TYPE_OPEN, 5, 0);
                                return false;
                            }
                        }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // Declining moves tab, pager and title to the "mine" entry, index
                                // 1.
                                updateUI(1);
                                return false;
                            }
                        });
                    } else {
                        MusicPalaceApplication.openActivity(mContext, PublicVideoActivity.class);
                    }
                } else {
                    // For indices 0 and 1, the index is recorded and the pager follows the tab.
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

    /**
     * The pager holds the video home and my page; it is built before the tabs because loadData
     * later selects page 0 on both.
     */
    private void initFragments() {
        List<LazyBaseFragments> list = new ArrayList<>();
        list.add(VideoHomeFragment.getInstance(false));
        list.add(VideoMineFragment.getInstance());
        // Pages are created through the child fragment manager, so they belong to this fragment.
        vpYinYueQuan.setAdapter(new MainViewPagerAdapter(getChildFragmentManager(), list));
        vpYinYueQuan.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 2) {
                    // Same membership rule as the tab listener: level 0 or below gets the upgrade
                    // dialog, others open the publish screen.
                    if (MusicPalaceApplication.mPreferenceProvider.getUserLevel() <= 0) {
                        MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "仅会员可发布！是否前往升级会员？"
                                , "是", "否").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                OpenVipActivity.startWithType(mContext, OpenVipActivity.TYPE_OPEN, 5, 0);
                                return false;
                            }
                        }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                updateUI(1);
                                return false;
                            }
                        });
                    } else {
                        MusicPalaceApplication.openActivity(mContext, PublicVideoActivity.class);
                    }
                } else {
                    // A swipe records the page and moves the tab bar and title to match it.
                    mShowIndex = i;
                    tabYinYueQuan.setCurrentTab(i);
                    updateUI(i);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
