/*
 * Lists VocalZoneDetailItem entries as rows of item_vocal_zone_detail, each showing the title of
 * the item's info bean. Tapping a row that has an info bean calls the VocalZoneDetailListener set
 * by setListener with the row's position and item.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.VocalZoneDetailItem;

public class VocalZoneDetailAdapter extends AFinalRecyclerViewAdapter<VocalZoneDetailItem> {

    public interface VocalZoneDetailListener {
        void onVocalZoneStart(int position, VocalZoneDetailItem item);
    }

    /**
     * Null until setListener is called; taps made meanwhile are dropped, not queued.
     */
    private VocalZoneDetailListener mListener;

    public VocalZoneDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new VocalZoneDetailViewHolder(m_Inflater.inflate(R.layout.item_vocal_zone_detail, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((VocalZoneDetailViewHolder) holder).setContent(position, getItem(position));
    }

    public class VocalZoneDetailViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.rlyt_root_view)
        RelativeLayout rlytRootView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_btn_start)
        TextView tvBtnStart;

        public VocalZoneDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setContent(final int position, final VocalZoneDetailItem data) {
            // Items without an info bean get an empty title and no click listener.
            if (data.getInfoBean() == null) {
                // Clearing the listener matters because holders are recycled: without it, a row
                // with no info bean would still report the previous row's position and item.
                rlytRootView.setOnClickListener(null);
                tvName.setText("");
                return;
            }

            // The handler captures position and data at bind time, so it reports the position from
            // the last bind, not a later adapter position.
            rlytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onVocalZoneStart(position, data);
                    }
                }
            });
            tvName.setText(data.getInfoBean().getTitle());
        }
    }

    public void setListener(VocalZoneDetailListener listener) {
        this.mListener = listener;
    }
}
