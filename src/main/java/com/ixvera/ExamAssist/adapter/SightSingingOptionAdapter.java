/*
 * Lists text options one per row in a vlayout linear section and reports taps back to a
 * caller-supplied listener. refreshData copies the given list into mList and rebinds every row.
 * Each row shows the option name and, when one is present, its label. A tapped row passes its
 * bind-time position and item to the OptionListener, if one has been set through setListener.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.TextOptionItem;
import com.ixvera.commoncore.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SightSingingOptionAdapter extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {

    private List<TextOptionItem> mList = new ArrayList<>();
    private Context mContext;
    private OptionListener mListener;

    public SightSingingOptionAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the content; a null list empties the adapter.
     */
    public void refreshData(List<TextOptionItem> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }

        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sight_singing_option, parent, false));
    }

    /**
     * The cast holds since onCreateViewHolder only creates OptionViewHolder.
     */
    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((OptionViewHolder) holder).setContent(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class OptionViewHolder extends BaseRecyclerViewHolder {
        private View cvRootView;
        private TextView tvOptionName;
        private TextView tvOptionType;

        public OptionViewHolder(View view) {
            super(view);
            //绑定控件
            cvRootView = view.findViewById(R.id.cv_root_view);
            tvOptionName = view.findViewById(R.id.tv_option_name);
            tvOptionType = view.findViewById(R.id.tv_option_type);
        }

        public void setContent(int position, TextOptionItem data) {
            // The click listener is replaced on each bind, so a recycled row reports the item it
            // now shows; taps made before setListener is called are dropped.
            cvRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClicked(position, data);
                    }
                }
            });

            tvOptionName.setText(data.getOption_name());

            // The label view is hidden with GONE rather than left blank, so options without a
            // label take no extra height; the old text stays in the hidden view but is overwritten
            // before it is shown again.
            if(!StringUtils.isEmpty(data.getOption_label())){
                tvOptionType.setVisibility(View.VISIBLE);
                tvOptionType.setText(data.getOption_label());
            } else {
                tvOptionType.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Read at tap time, so a listener set after binding still receives taps.
     */
    public void setListener(OptionListener listener) {
        this.mListener = listener;
    }

    public interface OptionListener {
        void onItemClicked(int position, TextOptionItem data);
    }

}
