/*
 * Lists options, each on a card that shows a title and a price label chosen from the item's charge
 * type. A tap on a card is passed with its position and item to the listener set through
 * setListener. All items share one layout, so the create hook always inflates item_qi_yue_list and
 * the bind hook hands off to the holder's setContent.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.QiYueListItem;

public class QiYueListAdapter extends AFinalRecyclerViewAdapter<QiYueListItem> {

    private QiYueListListener mListener;

    public QiYueListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new QiYueListViewHolder(m_Inflater.inflate(R.layout.item_qi_yue_list,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((QiYueListViewHolder)holder).setContent(position,getItem(position));
    }


    public class QiYueListViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.tv_option_type)
        TextView tvOptionType;
        @BindView(R.id.cv_root_view)
        CardView cvRootView;

        public QiYueListViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

        public void setContent(final int position, final QiYueListItem data){

            // Each item must carry an info bean, because its title and charge type are read
            // without a null check.
            tvOptionName.setText(data.getInfoBean().getTitle());
            // Charge type 1 labels the card as member-only and 2 labels it as paid. Any other
            // value, for example 0, falls through to the free label.
            if (data.getInfoBean().getCharge_type() == 1){
                tvOptionType.setText("会员专享");
                // Selected is set to true for both non-free labels and to false otherwise, so a
                // recycled view never keeps the selected state of its previous item.
                tvOptionType.setSelected(true);
            }else if (data.getInfoBean().getCharge_type() == 2){
                tvOptionType.setText("付费");
                tvOptionType.setSelected(true);
            }else {
                tvOptionType.setText("免费");
                tvOptionType.setSelected(false);
            }
            // The listener is replaced on each bind, which keeps the captured position and item in
            // step with what the card currently shows.
            cvRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null){
                        mListener.onItemClicked(position,data);
                    }
                }
            });
        }
    }



    public interface QiYueListListener {
        void onItemClicked(int position,QiYueListItem data);
    }

    public void setListener(QiYueListListener listener) {
        mListener = listener;
    }
}
