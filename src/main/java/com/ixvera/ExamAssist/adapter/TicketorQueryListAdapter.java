/*
 * Lists exam entries in a single vlayout section, binding each ExaminationDynamicListBean to a row
 * with image, title, time and a status label. The isQuery flag fixed at construction decides what
 * the label shows: publication state in query mode, otherwise enrolment figures that also depend
 * on the stored user type. updateData swaps in the caller's list and rebinds all rows. Row taps go
 * to the listener from setListener and are dropped while none is set.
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
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.ExaminationDynamicListBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketorQueryListAdapter extends DelegateAdapter.Adapter<TicketorQueryListAdapter.ExamListViewHolder> {

    private Context mContext;
    private List<ExaminationDynamicListBean> mList = new ArrayList<>();
    private ExamListViewHolderListener mListener;
    /**
     * Set once in the constructor with no setter, so showing the other mode takes a new adapter.
     */
    private boolean isQuery=false;
    public TicketorQueryListAdapter(Context context,boolean isQuery) {
        this.mContext = context;
        this.isQuery=isQuery;
    }

    /**
     * Keeps the caller's list object itself, so the caller's later edits show after the next
     * notify; the list must not be null, since getItemCount calls isEmpty on it.
     */
    public void updateData(List<ExaminationDynamicListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base adapter, so every row shares one view type and the single
        // ExamListViewHolder class.
        return super.getItemViewType(position);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public ExamListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ExamListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ticket_or_query, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ExamListViewHolder examListViewHolder, int i) {
        examListViewHolder.setContent(i, mList.get(i));
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0, the same as its size.
        return !mList.isEmpty() ? mList.size() : 0;
    }


    public interface ExamListViewHolderListener {
        void onItemClicked(int position, ExaminationDynamicListBean data);
    }

    public void setListener(ExamListViewHolderListener listener) {
        this.mListener = listener;
    }

    public class ExamListViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_exam_pic)
        ImageView ivExamPic;
        @BindView(R.id.tv_exam_content)
        TextView tvExamContent;
        @BindView(R.id.tv_exam_time)
        TextView tvExamTime;
        @BindView(R.id.tv_ispublish)
        TextView tvIsPublish;
        @BindView(R.id.llyt_root_view)
        LinearLayout llytRootView;

        public ExamListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setContent(final int position, final ExaminationDynamicListBean data) {
            // The position and bean captured at this bind are what onItemClicked receives.
            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClicked(position, data);
                    }
                }
            });
            ImageUtils.getPic(data.getImage(), ivExamPic, mContext, R.mipmap.ic_launcher);
            if (isQuery){
                tvExamTime.setVisibility(View.VISIBLE);
                tvIsPublish.setVisibility(View.VISIBLE);
                // Only is_open equal to 1 counts as published and uses the accent colour; any
                // other value shows the unpublished text in grey.
                if (data.getIs_open()==1){
                    tvIsPublish.setText("已公布");
                    tvIsPublish.setTextColor(mContext.getResources().getColor(R.color.color_DA6239));
                }else{
                    tvIsPublish.setText("未公布");
                    tvIsPublish.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                }
            }else{
                tvExamTime.setVisibility(View.VISIBLE);
                tvIsPublish.setVisibility(View.VISIBLE);
                // User type 1 sees the head count, so count_num 12 gives "已报12人"; other users see
                // a signed-up or not-signed-up label depending on whether is_sign is null, and
                // both cases use the accent colour.
                if (MusicPalaceApplication.mPreferenceProvider.getUserType()==1){
                    tvIsPublish.setText("已报" + data.getCount_num() + "人");
                }else{
                    if (data.getIs_sign()!=null){
                        tvIsPublish.setText("报名成功");
                    }else{
                        tvIsPublish.setText("未报名");
                    }
                }
                tvIsPublish.setTextColor(mContext.getResources().getColor(R.color.color_DA6239));
            }
            // Prefixing an empty string turns create_time into text whatever its declared type.
            tvExamTime.setText(""+data.getCreate_time());
            // An empty title skips setText, which leaves the view's current text in place.
            if(!StringUtils.isEmpty( data.getTitle()))
            tvExamContent.setText(data.getTitle());
        }
    }
}
