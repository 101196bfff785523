// Working replacement for the tab strip shared by flyco tab layout's CommonTabLayout and SlidingTabLayout (com.flyco.tablayout); written from their callers in this app.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/** A row of equally wide TextView tabs; the current one is drawn dark, the others grey. */
abstract class BaseTabLayout extends LinearLayout {

    protected OnTabSelectListener mListener;
    protected int mCurrentTab;

    BaseTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public TextView getTitleView(int tab) {
        return (TextView) getChildAt(tab);
    }

    protected void addTab(CharSequence title) {
        final int index = getChildCount();
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        tab.setPadding(padding, padding, padding, padding);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(index);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    protected void onTabClick(int index) {
        if (index == mCurrentTab) {
            if (mListener != null) mListener.onTabReselect(index);
        } else {
            mCurrentTab = index;
            updateTabStyles();
            if (mListener != null) mListener.onTabSelect(index);
        }
    }

    protected void updateTabStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            // The two text colours are fixed here and no indicator is drawn; the library takes
            // both colours from its XML attributes.
            getTitleView(i).setTextColor(i == mCurrentTab ? 0xFF333333 : 0xFF999999);
        }
    }
}
