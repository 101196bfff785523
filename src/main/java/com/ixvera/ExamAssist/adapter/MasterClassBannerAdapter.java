/*
 * Supplies one full-width vlayout cell holding an ad carousel and a more button. refreshData
 * stores GetAdsBean items; each bind either shows a fixed-ratio placeholder when there are no ads
 * or feeds the beans to the Banner, whose inner loader draws each bean's thumbnail with rounded
 * corners. Taps on a slide report the matching bean, and taps on the more button call the
 * listener's second method.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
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

public class MasterClassBannerAdapter extends DelegateAdapter.Adapter<MasterClassBannerAdapter.MasterClassBannerViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<GetAdsBean> mList = new ArrayList<>();
    private MasterClassBannerListener mListener;

    public MasterClassBannerAdapter(Context pContext) {
        mContext = pContext;
        if (mInflater == null)
            mInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null list is ignored and the current ads stay; an empty list clears them and shows the
     * placeholder.
     */
    public void refreshData(List<GetAdsBean> list) {
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single-item helper: this section is one cell laid out at full width.
        return new SingleLayoutHelper();
    }

    @Override
    public MasterClassBannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_master_class_banner, parent, false);
        return new MasterClassBannerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MasterClassBannerViewHolder holder, int position) {
        if (mList != null) {
            doBanner(mList, holder);

            // The click position is the slide index in the images given to setImages, so it
            // indexes mList directly; it hides the outer adapter position.
            holder.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (mListener == null) return;
                    mListener.onClickItem(mList.get(position));
                }
            });
        }

        holder.mTvBtnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.showMoreNews();
            }
        });
    }

    /**
     * One cell is reported even with no ads, so the placeholder image and the more button still
     * appear.
     */
    @Override
    public int getItemCount() {
        return 1;
    }


    public class MasterClassBannerViewHolder extends BaseRecyclerViewHolder {
        ImageView ivHomeBg;
        Banner banner;
        ImageView ivEmpty;
        TextView mTvBtnMore;

        public MasterClassBannerViewHolder(View itemView) {
            super(itemView);
            ivHomeBg = itemView.findViewById(R.id.iv_home_bg);
            banner = itemView.findViewById(R.id.banner);
            ivEmpty = itemView.findViewById(R.id.iv_empty);
            mTvBtnMore = itemView.findViewById(R.id.tv_btn_more);
        }
    }

    /**
     * 处理轮播
     */
    private void doBanner(List<GetAdsBean> list, MasterClassBannerViewHolder holder) {
        // Both branches size the visible view to screen width minus 20dp with a 700:400 aspect
        // ratio and hide the other view.
        if (list == null || list.isEmpty()) {
            holder.banner.setVisibility(View.GONE);
            holder.ivEmpty.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = holder.ivEmpty.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 20);
            // Integer math rounds down; a width of 1040 px gives 1040 * 400 / 700 = 594 px.
            layoutParams.height = layoutParams.width * 400 / 700;
            holder.ivEmpty.setLayoutParams(layoutParams);
            ImageUtils.loadRoundImage(mContext, 10, "", R.mipmap.banner_default, holder.ivEmpty);
        } else {
            holder.ivEmpty.setVisibility(View.GONE);
            holder.banner.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = holder.banner.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 20);
            layoutParams.height = layoutParams.width * 400 / 700;
            holder.banner.setLayoutParams(layoutParams);
            // The beans themselves are passed as images, which is why GlideImageLoader casts each
            // path to GetAdsBean.
            holder.banner.setImages(list);
            holder.banner.setImageLoader(new GlideImageLoader());
            holder.banner.setBannerAnimation(AccordionTransformer.class);
            holder.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            // Five-second delay between slides; start() runs only after the images, loader,
            // animation and style are set.
            holder.banner.setDelayTime(5000);
            holder.banner.start();
        }
    }

    /**
     * 轮播
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each path is one element of the list given to setImages, so it is always a
            // GetAdsBean.
            GetAdsBean bean = (GetAdsBean) path;
            // FIT_XY stretches the thumbnail to fill the fixed-ratio banner.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageUtils.loadRoundImage(context, 10, bean.getThumb(), R.mipmap.banner_default, imageView);
        }
    }

    /**
     * Stores the listener for both slide taps and the more button; each tap reads it at click
     * time.
     */
    public void setOnButtonClickListener(MasterClassBannerListener listener) {
        this.mListener = listener;
    }

    public interface MasterClassBannerListener {
        void showMoreNews();

        void onClickItem(GetAdsBean item);
    }
}
