/*
 * Shows a list of TestCenterItem rows. Each row is inflated from item_test_center and filled by
 * its holder's setContent. The create and bind hooks are called by AFinalRecyclerViewAdapter,
 * which also supplies m_Inflater, m_Context and getItem. The info bean's charge type decides which
 * of the VIP and price panels a row shows. Tapping a row passes its position and item to the
 * listener given to setListener.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.TestCenterItem;
import com.ixvera.ExamAssist.widget.CustomImageView58;
import com.ixvera.commoncore.utils.ImageUtils;

public class TestCenterListAdapter extends AFinalRecyclerViewAdapter<TestCenterItem> {

    /**
     * Optional click receiver. Taps do nothing while it is null, and it is read at click time, so
     * it may be set after rows are bound.
     */
    private TestCenterListListener mListener;

    public TestCenterListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new TestCenterListViewHolder(m_Inflater.inflate(R.layout.item_test_center, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((TestCenterListViewHolder) holder).setContent(position, getItem(position));
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinding class, and they stay non-null until that binding is unbound.
     */
    public class TestCenterListViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.llyt_root_view)
        LinearLayout llytRootView;
        @BindView(R.id.iv_class_pic)
        CustomImageView58 ivClassPic;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.tv_label_vip_price)
        TextView tvLabelVipPrice;
        @BindView(R.id.tv_vip_price)
        TextView tvVipPrice;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.llyt_price)
        LinearLayout llytPrice;
        @BindView(R.id.tv_only_vip)
        TextView tvOnlyVip;
        @BindView(R.id.tv_vip_zhuanxiang)
        TextView tvVipZhuanxiang;
        @BindView(R.id.tv_pay_now)
        TextView tvPayNow;
        @BindView(R.id.tv_view_count)
        TextView tvViewCount;
        @BindView(R.id.rlyt_vip_only)
        RelativeLayout rlytVipOnly;
        @BindView(R.id.llyt_no_vip)
        LinearLayout llytNoVip;
        @BindView(R.id.tv_view_count2)
        TextView tvViewCount2;

        public TestCenterListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Binds one row. A null info bean clears the previous row's texts, picture and click
         * listener of a recycled holder and returns early, keeping its visibility.
         */
        public void setContent(int position, TestCenterItem data) {

            if (data.getInfoBean() == null) {
                llytRootView.setOnClickListener(null);
                tvClassName.setText("");
                ivClassPic.setImageResource(R.mipmap.banner_default);
                tvVipPrice.setText("");
                tvOldPrice.setText("");
                tvViewCount.setText("");
                tvViewCount2.setText("");
                return;
            }

            //判断是否vip专享
            if (data.getInfoBean().getCharge_type() == 1) {
                // Charge type 1 shows only the VIP-only block and label. Each branch sets all four
                // views, because a recycled holder still has the visibility of the row it last
                // showed.
                rlytVipOnly.setVisibility(View.VISIBLE);
                tvOnlyVip.setVisibility(View.VISIBLE);
                llytPrice.setVisibility(View.GONE);
                llytNoVip.setVisibility(View.GONE);
            } else if (data.getInfoBean().getCharge_type() == 2) {
                // Charge type 2 shows the price line and the non-VIP block and hides the VIP-only
                // views.
                rlytVipOnly.setVisibility(View.GONE);
                llytPrice.setVisibility(View.VISIBLE);
                llytNoVip.setVisibility(View.VISIBLE);
                tvOnlyVip.setVisibility(View.GONE);
            } else {
                // Any other charge type, for example 0, hides all four panels, leaving only the
                // title, picture and counts.
                rlytVipOnly.setVisibility(View.GONE);
                llytPrice.setVisibility(View.GONE);
                tvOnlyVip.setVisibility(View.GONE);
                llytNoVip.setVisibility(View.GONE);
            }

            // The position and item are captured at bind time. mListener is read on each tap, so a
            // listener set later still receives clicks.
            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(position, data);
                    }
                }
            });

            // Draws the original price struck through. It is set on every bind because the holder
            // may be reused.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            tvClassName.setText(data.getInfoBean().getTitle());
            // banner_default is passed as the fallback picture, the same one the empty-row case
            // shows.
            ImageUtils.getPic(data.getInfoBean().getPath(), ivClassPic, m_Context, R.mipmap.banner_default);

            // The VIP price is shown exactly as returned. The old price gets a "原价￥" prefix, so a
            // marking price of 99 reads "原价￥99".
            tvVipPrice.setText(data.getInfoBean().getMoney());
            tvOldPrice.setText("原价￥" + data.getInfoBean().getMarking_price());
            // Both view-count labels receive the same click count as text, for example 250 becomes
            // "250".
            tvViewCount.setText(String.valueOf(data.getInfoBean().getClick()));
            tvViewCount2.setText(String.valueOf(data.getInfoBean().getClick()));

        }

    }

    /**
     * Replaces any earlier listener. Passing null turns row clicks off.
     */
    public void setListener(TestCenterListListener listener) {
        mListener = listener;
    }

    /**
     * Callback for row taps. It receives the bound position and the item shown in that row.
     */
    public interface TestCenterListListener {
        void onItemClicked(int position, TestCenterItem data);
    }

}
