/*
 * Shows VipTypeBean options as selectable rows of item_vip_type_text, with the selection tracked
 * by bean id in mSelectId. A row click makes that bean selected, refreshes all rows with
 * notifyDataSetChanged so the old row loses its selected state, then passes the position and the
 * bean's getRight value to OnVipItemClick. setSelectId preselects an id and getSelectVipType finds
 * the bean again in the current list.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.resp.VipTypeBean;

public class VipTypeTextAdapter extends AFinalRecyclerViewAdapter<VipTypeBean> {
    /**
     * -1 means nothing is selected; because selection is an id, not a position, it carries over to
     * a new list that holds a bean with the same id.
     */
    private int mSelectId = -1;
    private OnVipItemClick mOnVipItemClick;

    public void setSelectId(int selectId) {
        this.mSelectId = selectId;
    }

    /**
     * Linear search of getList for the first bean whose id equals mSelectId; returns null when
     * nothing is selected or when no bean in the current list has that id.
     */
    public VipTypeBean getSelectVipType() {
        if (mSelectId == -1) {
            return null;
        } else {
            for (VipTypeBean vipTypeBean : getList()) {
                if (vipTypeBean.getId() == mSelectId) {
                    return vipTypeBean;
                }
            }
        }
        return null;
    }

    public VipTypeTextAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new VipTypeTextViewHolder(m_Inflater.inflate(R.layout.item_vip_type_text, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((VipTypeTextViewHolder) holder).setContent(position, getItem(position));
    }

    public class VipTypeTextViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.rlyt_root_view)
        RelativeLayout rlytRootView;
        @BindView(R.id.tv_option_type)
        TextView tvOptionType;
        @BindView(R.id.tv_vip_card_name)
        TextView tvVipCardName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_base_money)
        TextView tvBaseMoney;
        @BindView(R.id.tv_youhui_label)
        TextView tvYouhuiLabel;

        public VipTypeTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setContent(int position, VipTypeBean data) {
            tvVipCardName.setText(data.getName());
            tvPrice.setText(data.getAddtime());

            // Only the exact string "1" turns on the discount layout; any other value, including
            // null, shows the base money alone and hides the extra labels.
            if ("1".equals(data.getIs_discount())) {
                tvBaseMoney.setVisibility(View.VISIBLE);
                tvYouhuiLabel.setVisibility(View.VISIBLE);

                tvMoney.setText(data.getDiscount_money() + "");

                tvBaseMoney.setText("原价￥" + data.getBase_money());
                // setFlags replaces every paint flag with the strike-through flag rather than
                // adding it to the existing ones.
                tvBaseMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            } else {
                tvBaseMoney.setVisibility(View.GONE);
                tvYouhuiLabel.setVisibility(View.GONE);
                tvMoney.setText(String.valueOf(data.getBase_money()));
            }

            // Selection is recomputed on each bind, which is how notifyDataSetChanged in the click
            // handler clears the previously selected row.
            rlytRootView.setSelected(mSelectId == data.getId());

            rlytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the row that is already selected skips the refresh but still fires
                    // the callback.
                    if (mSelectId != data.getId()) {
                        mSelectId = data.getId();
                        notifyDataSetChanged();
                    }

                    if (mOnVipItemClick != null) {
                        mOnVipItemClick.onClick(position, data.getRight());
                    }
                }
            });
        }
    }


    public void setmOnVipItemClick(OnVipItemClick vipItemClick) {
        this.mOnVipItemClick = vipItemClick;
    }

    public interface OnVipItemClick {
        void onClick(int position, String right);
    }
}
