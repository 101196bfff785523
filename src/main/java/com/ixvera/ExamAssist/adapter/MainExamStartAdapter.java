/*
 * Shows at most one banner card for the current exam application, taken from the ExamStartItem
 * passed to updateData. getItemCount returns 1 only when that item and its exam application both
 * exist, so binding runs only with them present. The application's type picks the mode: type 1
 * shows the start text, guide link, title and logo. Any other type shows the no-exam text and the
 * plain image, with the guide hidden. updateInfo stores a config string that is only passed to the
 * guide callback, and both update calls redraw the card.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.ExamStartItem;
import com.ixvera.commoncore.utils.ImageUtils;

public class MainExamStartAdapter extends DelegateAdapter.Adapter<MainExamStartAdapter.ExamStartViewHolder> {

    private Context mContext;
    /**
     * Null until updateData runs; while it is null or has no exam application, the adapter reports
     * zero rows.
     */
    private ExamStartItem mExamStartItem;
    /**
     * Not displayed in the card. It is passed as-is to onShowExamGuide, so it is still null if
     * updateInfo was never called.
     */
    private String mExamConfigInfo;
    private ExamStartViewHolderListener mListener;

    public MainExamStartAdapter(Context context) {
        this.mContext = context;
    }

    public void updateInfo(String info) {
        this.mExamConfigInfo = info;
        notifyDataSetChanged();
    }

    public void updateData(ExamStartItem examStartItem) {
        this.mExamStartItem = examStartItem;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out a single item, which matches the count of at most one row.
        return new SingleLayoutHelper();
    }

    @Override
    public ExamStartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamStartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_exam_start, parent, false));
    }

    @Override
    public void onBindViewHolder(ExamStartViewHolder holder, final int position) {
        // Type 1 is the only value that takes the exam branch; for example, type 0 or 2 takes the
        // else branch.
        if (mExamStartItem.getExamApply().getType() == 1) {
            holder.tvBtnExamGuide.setVisibility(View.VISIBLE);
            holder.btnStartExam.setText("开始考试");
            // The title view is shown and filled only for a title that is neither null nor empty.
            if (mExamStartItem.getExamApply().getTitle() != null && !"".equals(mExamStartItem.getExamApply().getTitle())) {
                holder.tvExamTitle.setVisibility(View.VISIBLE);
                holder.tvExamTitle.setText(mExamStartItem.getExamApply().getTitle());
            }
            // This branch loads getLogo and the else branch loads getImage, each passing the
            // default banner resource id to ImageUtils.
            ImageUtils.getPic(mExamStartItem.getExamApply().getLogo(), holder.ivExamPic, mContext, R.mipmap.banner_default);
        } else {
            holder.btnStartExam.setText("暂无考试");
            holder.tvExamTitle.setText("");
            holder.tvExamTitle.setVisibility(View.GONE);

            ImageUtils.getPic(mExamStartItem.getExamApply().getImage(), holder.ivExamPic, mContext, R.mipmap.banner_default);
            holder.tvBtnExamGuide.setVisibility(View.GONE);
        }

        // Handlers are attached in both modes. They read mExamStartItem when clicked, not at bind
        // time, so they act on the item from the latest updateData.
        holder.tvBtnExamGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 0 stops the click here before it reaches the listener.
                if (mExamStartItem.getExamApply().getType() == 0) {
                    return;
                }
                if (mListener != null) {
                    mListener.onShowExamGuide(mExamConfigInfo);
                }
            }
        });

        holder.btnStartExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mExamStartItem.getExamApply().getType() == 0) {
                    return;
                }
                if (mListener != null) {
                    // Passes the application id and title from the item current at click time.
                    mListener.onStartExam(mExamStartItem.getExamApply().getId(), mExamStartItem.getExamApply().getTitle());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counting a row only when both the item and its exam application exist keeps the
        // getExamApply calls in onBindViewHolder off null.
        return mExamStartItem != null && mExamStartItem.getExamApply() != null ? 1 : 0;
    }

    public void setListener(ExamStartViewHolderListener listener) {
        this.mListener = listener;
    }

    public class ExamStartViewHolder extends BaseRecyclerViewHolder {

        View rootView;
        ImageView ivExamPic;
        TextView tvExamTitle;
        TextView tvBtnExamGuide;
        Button btnStartExam;

        /**
         * Views are found once per holder; rootView is the inflated item view itself.
         */
        public ExamStartViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ivExamPic = itemView.findViewById(R.id.iv_exam_pic);
            tvExamTitle = itemView.findViewById(R.id.tv_exam_title);
            tvBtnExamGuide = itemView.findViewById(R.id.tv_btn_exam_guide);
            btnStartExam = itemView.findViewById(R.id.btn_start_exam);
        }
    }

    public interface ExamStartViewHolderListener {
        void onShowExamGuide(String info);
        void onStartExam(int applyId, String applyName);
    }

}
