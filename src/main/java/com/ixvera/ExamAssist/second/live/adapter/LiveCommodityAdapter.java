/*
 * Feeds CommodityBean items into a RecyclerView of commodity rows and reports delete and row taps
 * to a single registered listener. The base adapter calls onCreateCustomerViewHolder to inflate
 * item_commodity_live into a MyViewHolder, whose constructor binds its views, and
 * onBindCustomerViewHolder to fill that holder from getItem(i) through setContent. Each bind
 * replaces both click listeners of the row, so a tap reports the bean and position from the latest
 * bind. The listener field is read at tap time, so it can be set before or after rows are bound.
 */
package com.ixvera.ExamAssist.second.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.adapter.BaseRecyclerViewHolder;
import com.ixvera.ExamAssist.second.live.bean.CommodityBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

public class LiveCommodityAdapter extends AFinalRecyclerViewAdapter<CommodityBean> {

    private OnButtonClickListener mOnButtonClickListener;
    /**
     * Kept for the image loader call in setContent.
     */
    private Context mContext;

    public LiveCommodityAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Holds one listener only; a new call replaces the previous one, and passing null makes taps
     * do nothing.
     */
    public void setOnButtonClickListener(OnButtonClickListener mOnButtonClickListener) {
        this.mOnButtonClickListener = mOnButtonClickListener;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new MyViewHolder(m_Inflater.inflate(R.layout.item_commodity_live, viewGroup, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, int i) {
        ((LiveCommodityAdapter.MyViewHolder) baseRecyclerViewHolder).setContent(getItem(i), i);
    }

    /**
     * Non-static so setContent can reach the adapter's mContext and mOnButtonClickListener.
     */
    public class MyViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_commodity_name)
        TextView tvCommodityName;
        @BindView(R.id.tv_commodity_intro)
        TextView tvCommodityIntro;
        @BindView(R.id.tv_commodity_price)
        TextView tvCommodityPrice;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.iv_photo)
        CircleImageView imgPhoto;
        @BindView(R.id.llyt_item)
        LinearLayout llytItem;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The position is captured by value in the listeners, so if items move without a rebind
         * the callback still reports the index from this bind.
         */
        private void setContent(CommodityBean bean, int position) {
            tvCommodityName.setText(bean.getName());
            tvCommodityIntro.setText(bean.getIntro());
            tvCommodityPrice.setText(bean.getMarket_price());
            ImageUtils.getPic(bean.getThumb(),imgPhoto,mContext);
            // A fresh listener is set on every bind because recycled holders would otherwise
            // report a previous row's bean.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check lets taps be ignored while no listener is registered.
                    if (mOnButtonClickListener != null) {
                        mOnButtonClickListener.onClickDelete(bean, position);
                    }
                }
            });
            llytItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnButtonClickListener != null) {
                        mOnButtonClickListener.onClickItem(bean, position);
                    }
                }
            });
        }
    }

    /**
     * Implemented by the screen that owns the list; both methods receive the bound bean and its
     * adapter index.
     */
    public interface OnButtonClickListener {
        void onClickDelete(CommodityBean bean, int position);
        void onClickItem(CommodityBean bean, int position);
    }
}
