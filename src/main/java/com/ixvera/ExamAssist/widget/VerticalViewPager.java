/*
 * ViewPager that can page vertically. In vertical mode touch coordinates are swapped, so vertical
 * drags drive the normal horizontal paging, and a page transformer moves each page up or down
 * instead of sideways.
 */
package com.ixvera.ExamAssist.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * setVertical(true)后上下翻页的ViewPager
 */
public class VerticalViewPager extends ViewPager {

    private boolean mVertical;

    public VerticalViewPager(Context context) {
        super(context);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVertical(boolean vertical) {
        mVertical = vertical;
        setPageTransformer(true, vertical ? new VerticalPageTransformer() : null);
        setOverScrollMode(vertical ? OVER_SCROLL_NEVER : OVER_SCROLL_IF_CONTENT_SCROLLS);
    }

    /** 交换触摸点的x、y，让竖直滑动当作水平滑动处理 */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Maps y onto the x range and x onto the y range in proportion; on a 1080x1920 view a
        // touch at (0,1920) becomes (1080,0), so an upward drag reads as a leftward one and goes
        // to the next page.
        ev.setLocation((ev.getY() / height) * width, (ev.getX() / width) * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mVertical) {
            return super.onInterceptTouchEvent(ev);
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping twice restores the original coordinates, which children need when the event is
        // not intercepted.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(mVertical ? swapXY(ev) : ev);
    }

    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Pages more than one page away from the current one are hidden.
            if (position < -1 || position > 1) {
                page.setAlpha(0);
            } else {
                page.setAlpha(1);
                // 抵消水平滑动，改为竖直平移
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            }
        }
    }
}
