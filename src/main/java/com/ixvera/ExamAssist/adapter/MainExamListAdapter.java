/*
 * Lists exams grouped under header rows in one vlayout column. Each ExamItem in the flat list is
 * either a group header or an exam entry. getItemViewType and onBindViewHolder both ask the item's
 * isHeader, so the view type, holder class and bind path agree for a position. The adapter owns
 * its list: refreshData and appendData copy the caller's elements in, and a null argument leaves
 * the list cleared or unchanged. All clicks go to one ExamListListener: a header's "more" button
 * reports the group name, and an entry row reports its position and item.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.ExamItem;
import com.ixvera.commoncore.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class MainExamListAdapter extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {

    private Context mContext;
    /**
     * These are the type codes returned by getItemViewType and checked in onCreateViewHolder. Any
     * value other than TYPE_HEADER builds an entry holder.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_NORMAL = 1;

    private ExamListListener mListener;
    /**
     * Never reassigned, only cleared and refilled, so the lists callers pass in are not kept.
     */
    private List<ExamItem> mList = new ArrayList<>();

    public MainExamListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Clears before adding, so refreshing with three items after five leaves exactly three.
     * Passing null leaves the list empty.
     */
    public void refreshData(List<ExamItem> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds after the current items; appending two items to five puts the new ones at positions 5
     * and 6. The whole list is then redrawn, not just the added range.
     */
    public void appendData(List<ExamItem> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (mList.get(position).isHeader()) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new ExamListHeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_exam_header, parent, false));
        } else {
            return new ExamListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_exam, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        // The casts hold because the holder for this position was created by the same isHeader
        // test in getItemViewType and onCreateViewHolder.
        if (mList.get(position).isHeader()) {
            ((ExamListHeaderViewHolder) holder).setContent(position, mList.get(position));
        } else {
            ((ExamListViewHolder) holder).setContent(position, mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setListener(ExamListListener listener) {
        this.mListener = listener;
    }

    public class ExamListHeaderViewHolder extends BaseRecyclerViewHolder {

        private TextView tvExamGroup;
        private TextView tvBtnMore;

        /**
         * Header views are looked up directly with findViewById rather than through annotated
         * fields.
         */
        public ExamListHeaderViewHolder(View itemView) {
            super(itemView);
            tvExamGroup = itemView.findViewById(R.id.tv_exam_group);
            tvBtnMore = itemView.findViewById(R.id.tv_btn_more);
        }

        public void setContent(final int position, final ExamItem data) {

            tvExamGroup.setText(data.getGroupName());
            // The handler is replaced on every bind, so a recycled header reports the group of the
            // item it now shows.
            tvBtnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onBtnMoreClicked(data.getGroupName());
                    }
                }
            });
        }
    }

    public class ExamListViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_exam_pic)
        ImageView ivExamPic;
        @BindView(R.id.tv_exam_content)
        TextView tvExamContent;
        @BindView(R.id.tv_exam_time)
        TextView tvExamTime;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.llyt_root_view)
        LinearLayout llytRootView;

        public ExamListViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated view fields through this holder's binding class; they are null
            // before this call.
            ButterKnife.bind(this, itemView);
        }

        public void setContent(final int position, final ExamItem data) {
            // Items without an info bean show an empty row with no click listener.
            if (data.getInfoBean() == null){
                // Every view is reset here because the holder may be recycled from a filled row.
                // Returning early also skips all the info bean reads below.
                llytRootView.setOnClickListener(null);
                ivExamPic.setImageDrawable(null);
                tvExamContent.setText("");
                tvExamTime.setText("");
                tvNumber.setVisibility(View.GONE);
                return;
            }

            // Captures position and data at bind time; the callback reports them as of the last
            // bind.
            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(position, data);
                    }
                }
            });

            ImageUtils.getPic(data.getInfoBean().getThumb(), ivExamPic, mContext, R.mipmap.ic_launcher);
            tvExamContent.setText(data.getInfoBean().getTitle());
            // Exceptions while setting the time or count are printed and swallowed, and the title
            // and click handler already set stay in place.
            try {
                tvExamTime.setText(data.getInfoBean().getAdd_time());
                // A null view count hides the count view. Visibility is set in both branches
                // because a recycled row may arrive with the view either shown or hidden.
                if (data.getInfoBean().getView() != null) {
                    tvNumber.setText("点击量：" + data.getInfoBean().getView());
                    tvNumber.setVisibility(View.VISIBLE);
                }else {
                    tvNumber.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Writes the same title value as the earlier setText, this time after the try block.
            tvExamContent.setText(data.getInfoBean().getTitle());
        }
    }

    /**
     * onBtnMoreClicked receives only the group name, while onItemClicked receives the bound
     * position and the whole item.
     */
    public interface ExamListListener {
        void onBtnMoreClicked(String groupName);
        void onItemClicked(int position, ExamItem data);
    }

}
