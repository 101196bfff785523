/*
 * Shows one advertising image row in a vlayout single-item layout and reports taps on it along
 * with the HomeAdsBean behind it. refreshData swaps the stored bean and redraws the row. The row
 * count stays 1 even before any data arrives, and in that case binding leaves the image view as it
 * was.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.resp.HomeAdsBean;
import com.ixvera.commoncore.utils.ImageUtils;

public class MainHomeAdvertisingAdapter extends DelegateAdapter.Adapter<MainHomeAdvertisingAdapter.HomeAdvertisingViewHolder> {

    private Context mContext;
    private HomeAdvertisingListener mListener;
    /**
     * Null until refreshData is called; onBindViewHolder does no work while it is null.
     */
    private HomeAdsBean mHomeAds;

    public MainHomeAdvertisingAdapter(Context context) {
        this.mContext = context;
    }

    public void refreshData(HomeAdsBean data) {
        this.mHomeAds = data;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public HomeAdvertisingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeAdvertisingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_advertising, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeAdvertisingViewHolder holder, int position) {
        // The early return sets neither an image nor a click handler, so the view keeps whatever
        // state it already had.
        if (mHomeAds == null) {
            return;
        }
        ImageUtils.getPic(mHomeAds.getImage(), holder.ivAdvertising, mContext);
        // The handler reads mHomeAds when tapped, so it reports whichever bean is stored at that
        // moment.
        holder.ivAdvertising.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(mHomeAds);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row; the case with no data is handled in onBindViewHolder instead.
        return 1;
    }

    public void setListener(HomeAdvertisingListener listener) {
        mListener = listener;
    }

    public class HomeAdvertisingViewHolder extends BaseRecyclerViewHolder {

        ImageView ivAdvertising;

        public HomeAdvertisingViewHolder(View itemView) {
            super(itemView);
            ivAdvertising = itemView.findViewById(R.id.iv_advertising);
        }
    }

    public interface HomeAdvertisingListener {
        void onItemClicked(HomeAdsBean data);
    }
}
