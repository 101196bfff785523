// Working replacement for flyco tab layout's SlidingTabLayout (com.flyco.tablayout); written from its callers in this app.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** Tabs titled by a ViewPager's page titles; the tab and the page follow each other. */
public class SlidingTabLayout extends BaseTabLayout {

    private ViewPager mViewPager;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrentTab = position;
            updateTabStyles();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        // The library throws IllegalStateException for a null pager or adapter; here either one
        // fails with a NullPointerException.
        if (mViewPager != null) mViewPager.removeOnPageChangeListener(mPageListener);
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(mPageListener);
        removeAllViews();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            addTab(viewPager.getAdapter().getPageTitle(i));
        }
        mCurrentTab = viewPager.getCurrentItem();
        updateTabStyles();
    }

    public int getTabCount() {
        return getChildCount();
    }

    @Override
    protected void onTabClick(int index) {
        if (mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index);
            if (mListener != null) mListener.onTabSelect(index);
        } else if (mListener != null) {
            mListener.onTabReselect(index);
        }
    }
}
