/*
 * Shows MoneyDetailBean records as bill rows in a RecyclerView. The base adapter calls
 * onCreateCustomerViewHolder to inflate a row and wrap it in a BillViewHolder, then calls
 * onBindCustomerViewHolder to fill it with the item at that position.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.resp.MoneyDetailBean;

public class BillAdapter extends AFinalRecyclerViewAdapter<MoneyDetailBean> {

    public BillAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new BillViewHolder(m_Inflater.inflate(R.layout.item_wallet_bill, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast holds because onCreateCustomerViewHolder only ever creates BillViewHolder
        // instances.
        BillViewHolder vh = (BillViewHolder) holder;
        vh.setContent(position, getItem(position));
    }

    public class BillViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;


        public BillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setContent(int position, MoneyDetailBean data) {
            // The remark, creation time and change amount are shown as given, with no formatting.
            tvType.setText(data.getRemark());
            tvTime.setText(data.getCreate_time());
            tvMoney.setText(data.getChange_money());

        }
    }
}
