/*
 * Renders the single banner row of a vlayout home page. Each bind either shows a fallback image
 * when there are no ads, or sizes and starts an auto-scrolling Banner over the ads, and then loads
 * a background image behind it. refreshData and setBannerBg store new state and call
 * notifyDataSetChanged, so the next bind reads the latest mList and mBannerBg. A tap on a banner
 * page maps the page index back to mList and passes that GetAdsBean to the listener set through
 * setOnButtonClickListener. The layout helper is supplied by the caller, so the parent
 * DelegateAdapter decides where the row sits.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.resp.GetAdsBean;
import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.List;

public class MainHomeBannerAdapter extends DelegateAdapter.Adapter<MainHomeBannerAdapter.HomeBannerViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private LayoutHelper mLayoutHelper;

    /**
     * Ads shown by the banner; refreshData replaces its contents in place, so the click callback
     * reading it later sees the current ads.
     */
    private List<GetAdsBean> mList = new ArrayList<>();

    private MainHomeBannerListener mListener;

    /**
     * Source for the background image; it is handed to ImageUtils.getPic with R.mipmap.banner_bg
     * as the default resource.
     */
    private String mBannerBg;

    public MainHomeBannerAdapter(Context context, LayoutHelper layoutHelper) {
        this.mContext = context;
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mContext);
        }
        mLayoutHelper = layoutHelper;
    }

    /**
     * A null list is ignored and keeps the current ads, while an empty list clears them, so the
     * next bind shows the empty image instead of the banner.
     */
    public void refreshData(List<GetAdsBean> list) {
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Triggers a rebind so the new background is loaded into ivHomeBg.
     */
    public void setBannerBg(String bannerBg) {
        this.mBannerBg = bannerBg;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public HomeBannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_home_banner, parent, false);
        return new HomeBannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeBannerViewHolder holder, int position) {
        if (mList != null) {
            doBanner(mList, holder);
            // The listener is set again on every bind, and the page index it receives indexes
            // mList, so pages must line up one to one with mList as passed to setImages in
            // doBanner.
            holder.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (mListener == null) {
                        return;
                    }
                    mListener.onClickItem(mList.get(position));
                }
            });
        }
        // Runs on every bind, whether or not there are ads, so the background is always refreshed.
        ImageUtils.getPic(mBannerBg, holder.ivHomeBg, mContext, R.mipmap.banner_bg);
    }

    /**
     * Both branches size their view to the screen width minus 20dp of margin, and only one of
     * banner and empty image is visible at a time.
     */
    private void doBanner(List<GetAdsBean> mBanners, MainHomeBannerAdapter.HomeBannerViewHolder holder) {
        if (mBanners == null || mBanners.isEmpty()) {
            holder.banner.setVisibility(View.GONE);
            holder.ivEmpty.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = holder.ivEmpty.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 20);
            // Example: on a 1080 px wide screen at density 3, 20dp is 60 px, so the width is 1020
            // and the height is 1020*400/700 = 582 after integer division.
            layoutParams.height = layoutParams.width * 400 / 700;
            holder.ivEmpty.setLayoutParams(layoutParams);
        } else {
            holder.ivEmpty.setVisibility(View.GONE);
            holder.banner.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = holder.banner.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 20);
            // With the same 1020 px width, the banner height is 1020*200/355 = 574.
            layoutParams.height = layoutParams.width * 200 / 355;
            holder.banner.setLayoutParams(layoutParams);
            // The GetAdsBean objects themselves are passed as images, and GlideImageLoader casts
            // each one back to read its thumb URL.
            holder.banner.setImages(mBanners);
            //设置图片加载器
            holder.banner.setImageLoader(new GlideImageLoader());
            holder.banner.setBannerAnimation(AccordionTransformer.class);
            holder.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            // Pages switch every 5000 ms, using an accordion transition and a circle indicator.
            holder.banner.setDelayTime(5000);
            //banner设置方法全部调用完毕时最后调用
            holder.banner.start();
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, the banner itself, however many ads there are.
        return 1;
    }

    /**
     * Receives each GetAdsBean from setImages as path, stretches the image to the banner size with
     * FIT_XY, and loads the thumb with rounding 10 and banner_default as the placeholder.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageUtils.loadRoundImage(context, 10, ((GetAdsBean) path).getThumb(), R.mipmap.banner_default, imageView);
        }
    }


    public class HomeBannerViewHolder extends BaseRecyclerViewHolder {
        ImageView ivHomeBg;
        Banner banner;
        ImageView ivEmpty;

        public HomeBannerViewHolder(View itemView) {
            super(itemView);
            ivHomeBg = (ImageView) itemView.findViewById(R.id.iv_home_bg);
            banner = (Banner) itemView.findViewById(R.id.banner);
            ivEmpty = (ImageView) itemView.findViewById(R.id.iv_empty);
        }
    }


    /**
     * Only banner page taps reach this listener.
     */
    public void setOnButtonClickListener(MainHomeBannerListener listener) {
        this.mListener = listener;
    }

    public interface MainHomeBannerListener {
        void onClickItem(GetAdsBean bean);
    }
}
