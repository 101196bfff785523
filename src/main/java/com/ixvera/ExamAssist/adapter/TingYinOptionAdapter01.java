/*
 * Shows option items as a single-column vlayout list built from the item_ting_yin01 row layout,
 * each card with an image, a title and an optional label. refreshData copies items into the
 * adapter's own list and rebinds everything. Card taps reach the listener from setListener
 * together with their bind-time position and item. ButterKnife binds the card views in the
 * holder's constructor.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.TextOptionItem;
import com.ixvera.ExamAssist.widget.CustomImageView65;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TingYinOptionAdapter01 extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {
    private Context mContext;
    /**
     * The adapter's own copy, filled by refreshData; getItemCount reads its size.
     */
    private List<TextOptionItem> mList = new ArrayList<>();
    private OptionListener mListener;

    public TingYinOptionAdapter01(Context context) {
        this.mContext = context;
    }

    /**
     * Clears first, so a null list leaves the list empty; a full rebind follows either way.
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
        // The argument is the divider height, in pixels, that LinearLayoutHelper places between
        // rows.
        return new LinearLayoutHelper(2);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new OptionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ting_yin01, viewGroup, false));
    }

    /**
     * Only OptionViewHolder is ever created, so the cast holds for every position.
     */
    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, int i) {
        ((OptionViewHolder) baseRecyclerViewHolder).setContent(i, mList.get(i));
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setListener(OptionListener listener) {
        this.mListener = listener;
    }

    public class OptionViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.cv_root_view)
        CardView cvRootView;
        @BindView(R.id.iv_img)
        CustomImageView65 ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.tv_option_type)
        TextView tvOptionType;

        public OptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setContent(final int position, final TextOptionItem data) {
            // The position and item captured here are passed on a tap, and nothing happens while
            // no listener is set.
            cvRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClicked(position, data);
                    }
                }
            });
            ImageUtils.getPic(data.getPath(), ivImg, mContext, R.mipmap.zhanwei);
            tvTitle.setText(data.getOption_name());
            // The label shows only when option_label is non-empty; otherwise it is hidden with
            // GONE and takes no space.
            if(!StringUtils.isEmpty(data.getOption_label())){
                tvOptionType.setVisibility(View.VISIBLE);
                tvOptionType.setText(data.getOption_label());
            }else{
                tvOptionType.setVisibility(View.GONE);
            }
        }
    }

    public interface OptionListener {
        void onItemClicked(int position, TextOptionItem data);
    }
}
