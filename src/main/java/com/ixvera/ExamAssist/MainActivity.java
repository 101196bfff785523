/*
 * Main screen whose bottom RadioGroup picks one of six fragments shown in a single container. Each
 * fragment is created on first selection and added under the tag tab_ plus its index. After that
 * it is only shown or hidden, so its state survives tab switches. mFragments and mCurrentIndex
 * track the instances and the visible tab between calls.
 */
package com.ixvera.ExamAssist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.ixvera.ExamAssist.frag.MainExaminationFragment;
import com.ixvera.ExamAssist.frag.MainGouWuCheFragment;
import com.ixvera.ExamAssist.frag.MainHomeFragment;
import com.ixvera.ExamAssist.frag.MainMineFragment;
import com.ixvera.ExamAssist.frag.MainYinYueQuanFragment;
import com.ixvera.ExamAssist.second.video.VideoFragment;

/**
 * 主页，底部标签切换各个模块
 */
public class MainActivity extends BaseActivity {
    private static final int TAB_HOME = 0;

    private RadioGroup rgMainTab;

    /**
     * The index order here must match the cases in createFragment.
     */
    private final int[] mTabIds = {R.id.rb_main_home, R.id.rb_main_exam, R.id.rb_main_circle, R.id.rb_main_yigou, R.id.rb_main_mine, R.id.rb_main_video};
    private final Fragment[] mFragments = new Fragment[mTabIds.length];
    /**
     * -1 means no tab has been shown yet.
     */
    private int mCurrentIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        rgMainTab = findViewById(R.id.rg_main_tab);
        rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < mTabIds.length; i++) {
                    if (mTabIds[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        // Checking the home button fires the listener above, which shows tab 0.
        rgMainTab.check(mTabIds[TAB_HOME]);
    }

    /**
     * 各标签的页面
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case TAB_HOME:
                return MainHomeFragment.getInstance();
            case 1:
                return MainExaminationFragment.getInstance();
            case 2:
                return MainYinYueQuanFragment.getInstance();
            case 3:
                return MainGouWuCheFragment.getInstance();
            case 4:
                return MainMineFragment.getInstance();
            case 5:
                return VideoFragment.getInstance();
            default:
                return null;
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (mFragments[i] == null) {
                // After recreation the fragment manager may already hold fragments added earlier.
                // Finding them by tag reuses them instead of adding duplicates.
                mFragments[i] = getSupportFragmentManager().findFragmentByTag("tab_" + i);
            }
            if (i != index && mFragments[i] != null) {
                transaction.hide(mFragments[i]);
            }
        }
        if (mCurrentIndex >= 0 && mFragments[mCurrentIndex] != null) {
            transaction.hide(mFragments[mCurrentIndex]);
        }
        if (mFragments[index] == null) {
            // An index with no case gets null and nothing is added, yet mCurrentIndex still moves
            // to it.
            mFragments[index] = createFragment(index);
            if (mFragments[index] != null) {
                transaction.add(R.id.fl_main_content, mFragments[index], "tab_" + index);
            }
        } else {
            transaction.show(mFragments[index]);
        }
        // Allows committing even after state is saved, accepting that this change may then be
        // lost.
        transaction.commitAllowingStateLoss();
        mCurrentIndex = index;
    }

    public void backToHome() {
        // RadioGroup ignores checking the button that is already checked, so nothing happens when
        // home is already shown.
        rgMainTab.check(mTabIds[TAB_HOME]);
    }
}
