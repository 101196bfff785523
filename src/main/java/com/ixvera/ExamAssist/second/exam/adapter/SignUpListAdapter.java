/*
 * Lists SignUpBean entries as one vlayout DelegateAdapter section built from item_sign_up_list
 * rows. updateData swaps in a new list and redraws. Each bind fills a row with a 1-based number,
 * the user name, the time and a label chosen by the major. Clicks on a row's llytItem go to
 * whatever ExamListViewHolderListener was set through setListener.
 */
package com.ixvera.ExamAssist.second.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.BaseRecyclerViewHolder;
import com.ixvera.ExamAssist.second.exam.bean.SignUpBean;

import java.util.ArrayList;
import java.util.List;

public class SignUpListAdapter extends DelegateAdapter.Adapter<SignUpListAdapter.ExamListViewHolder> {

    /**
     * Starts empty, so getItemCount() returns 0 before the first updateData() call.
     */
    private List<SignUpBean> mList = new ArrayList<>();
    private Context mContext;
    private ExamListViewHolderListener mListener;
    private boolean isQuery = false;

    public SignUpListAdapter(Context context, boolean isQuery) {
        this.mContext = context;
        this.isQuery = isQuery;
    }

    public void updateData(List<SignUpBean> mList) {
        // Keeps the caller's list instead of copying it, so later changes by the caller appear on
        // the next bind. Passing null would make getItemCount() throw.
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public ExamListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamListViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_sign_up_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ExamListViewHolder holder, int position) {
        holder.setContent(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0. Otherwise the count is the list size.
        return !mList.isEmpty() ? mList.size() : 0;
    }

    public class ExamListViewHolder extends BaseRecyclerViewHolder {


        @BindView(R.id.llyt_item)
        LinearLayout llytItem;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ExamListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setContent(int position, SignUpBean bean) {
            // mListener is read at click time, so a listener set after binding still gets clicks.
            // While it is null, clicks do nothing.
            llytItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClicked(position, bean);
                    }
                }
            });


            // Appending "" makes a null name show as the text "null" rather than failing.
            tvName.setText(bean.getUser_name() + "");
            // The row number comes from the position, not the bean, so position 2 shows "3".
            tvNumber.setText((position + 1) + "");
            tvTime.setText(bean.getTime() + "");
            if (bean.getMajor() == 1) {//major=1是声乐，否则是器乐
                tvType.setText("声乐");
            } else {
                tvType.setText("器乐");
            }
        }
    }

    public interface ExamListViewHolderListener {
        void onItemClicked(int position, SignUpBean bean);
    }

    public void setListener(ExamListViewHolderListener listener) {
        this.mListener = listener;
    }
}
