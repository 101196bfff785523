/*
 * Pages a ViewPager through a list of drawable resource ids, showing one full-page cropped
 * ImageView per id. instantiateItem creates and attaches the view and returns it as the page key,
 * so isViewFromObject compares by identity and the ViewGroup form of destroyItem removes that same
 * view.
 */
package com.ixvera.ExamAssist.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class GuideAdapter extends PagerAdapter {

    private Activity mContext;
    private List<Integer> mImgs;

    public GuideAdapter(Activity context, List<Integer> imgs) {
        mContext = context;
        mImgs = imgs;
    }

    @Override
    public int getCount() {
        return mImgs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView img = new ImageView(mContext);
        img.setImageResource(mImgs.get(position));
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(img);
        return img;
    }

    /**
     * The older View-based overload of destroyItem; the page is removed in the ViewGroup overload
     * below.
     */
    @Override
    public void destroyItem(View view, int position, Object object) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
