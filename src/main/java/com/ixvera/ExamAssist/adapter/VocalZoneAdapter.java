/*
 * Shows a sectioned list of MusicCategoryItem entries: items flagged isHeader are drawn as header
 * rows and the rest as clickable category cards. getItemViewType picks the type from the flag,
 * onCreateCustomerViewHolder inflates the matching holder, and onBindCustomerViewHolder checks the
 * flag again to cast the holder. Card clicks go to the VocalZoneListListener set through
 * setListener.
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
import com.ixvera.ExamAssist.bean.temp.MusicCategoryItem;

public class VocalZoneAdapter extends AFinalRecyclerViewAdapter<MusicCategoryItem> {
    /**
     * The two values must stay distinct, since they are the only link between getItemViewType and
     * the holder chosen in onCreateCustomerViewHolder.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_NORMAL = 1;

    public interface VocalZoneListListener {
        void onItemClicked(int position, MusicCategoryItem data);
    }

    private VocalZoneListListener mListener;

    public VocalZoneAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for items [header A, item B, item C] the types are 0, 1, 1, so one header
        // holder and two card holders are needed.
        if (getItem(position).isHeader()) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new VocalZoneHeaderViewHolder(m_Inflater.inflate(R.layout.item_vocal_zone_header, parent, false));
        }

        return new VocalZoneListViewHolder(m_Inflater.inflate(R.layout.item_vocal_zone_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast relies on isHeader being unchanged since getItemViewType ran; if an item's flag
        // changes without a notify, the holder type no longer matches and the cast throws.
        if (getItem(position).isHeader()) {
            ((VocalZoneHeaderViewHolder) holder).setContent(position, getItem(position));
        } else {
            ((VocalZoneListViewHolder) holder).setContent(position, getItem(position));
        }
    }

    public class VocalZoneListViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;
        @BindView(R.id.cv_root_view)
        CardView cvRootView;

        public VocalZoneListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setContent(int pos, MusicCategoryItem data) {
            tvCategoryName.setText(data.getValue());
            // Only card rows get a click listener; header rows never report clicks, and clicks are
            // dropped while mListener is null.
            cvRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(pos, data);
                    }
                }
            });
        }
    }

    public class VocalZoneHeaderViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_header)
        TextView tvHeader;

        public VocalZoneHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setContent(int pos, MusicCategoryItem data) {
            tvHeader.setText(data.getValue());
        }
    }

    public void setListener(VocalZoneListListener listener) {
        this.mListener = listener;
    }
}
