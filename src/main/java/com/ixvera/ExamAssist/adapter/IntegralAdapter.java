/*
 * Lists score change records, one row per ScoreDetailBean, showing its creation time, the changed
 * amount and the remark. The holder's annotated fields are filled by ButterKnife when the holder
 * is built.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.resp.ScoreDetailBean;

public class IntegralAdapter extends AFinalRecyclerViewAdapter<ScoreDetailBean> {


    public IntegralAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new BillViewHolder(m_Inflater.inflate(R.layout.item_wallet_bill, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((BillViewHolder) holder).setContent(position,getItem(position));
    }

    public  class BillViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public BillViewHolder(View itemView) {
            super(itemView);
            // Must run before setContent, which reads the three annotated fields.
            ButterKnife.bind(this, itemView);
        }

        public void setContent(int position, ScoreDetailBean data) {
            tvTime.setText(data.getCreate_time());
            // Appending an empty string turns each value into text before setText. For the remark,
            // a null value shows as the text null.
            tvMoney.setText(data.getChange_integral() + "");
            tvType.setText(data.getRemark() + "");
        }
    }
}
