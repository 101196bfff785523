/*
 * Shows one option per row and reports taps to a listener that the caller sets. When the item's
 * isShangXi flag is true, the row shows the title from its info bean; otherwise it shows the
 * option name. A tap on the row's root view passes the bound position and item to the listener.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.CommonSenseOptionItem;

public class CommonSenseOptionAdapter extends AFinalRecyclerViewAdapter<CommonSenseOptionItem> {

    /**
     * Stays null until setListener is called, and taps before then are ignored.
     */
    private CommonSenseOptionListener mListener;

    public CommonSenseOptionAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new CommonSenseOptionViewHolder(m_Inflater.inflate(R.layout.item_common_sense_option, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((CommonSenseOptionViewHolder) holder).setContent(position, getItem(position));
    }

    public class CommonSenseOptionViewHolder extends BaseRecyclerViewHolder {

        private View cvRootView;
        private TextView tvOptionName;

        public CommonSenseOptionViewHolder(View itemView) {
            super(itemView);
            cvRootView = itemView.findViewById(R.id.cv_root_view);
            tvOptionName = (TextView) itemView.findViewById(R.id.tv_option_name);
        }

        /**
         * The click listener is replaced on each bind so it captures the position and item of the
         * row now shown, because holders are reused.
         */
        public void setContent(final int position, final CommonSenseOptionItem data) {
            if (data.isShangXi()) {
                tvOptionName.setText(data.getInfoBean().getTitle());
            } else {
                tvOptionName.setText(data.getOptionName());
            }
            cvRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClicked(position, data);
                    }
                }
            });
        }
    }

    public void setListener(CommonSenseOptionListener listener) {
        this.mListener = listener;
    }

    public interface CommonSenseOptionListener {
        void onItemClicked(int position, CommonSenseOptionItem data);
    }
}
