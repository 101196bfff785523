/*
 * Supplies exam sign-up rows to a vlayout DelegateAdapter as a single linear section. The adapter
 * keeps its own list, which refreshData replaces, appendData extends and clearData empties, and
 * each of these redraws the whole section. Each bound row shows the item's logo and title. A tap
 * on a row goes to whatever OnSignUpCallback is registered.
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
import com.ixvera.ExamAssist.bean.ExamCenterSignBean;
import com.ixvera.commoncore.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ExamCenterSignUpAdapter extends DelegateAdapter.Adapter<ExamCenterSignUpAdapter.ExamSignUpViewHolder> {
    private Context mContext;
    /**
     * The adapter owns this list and only copies elements into it, so later changes to a list
     * passed in by a caller do not reach it; it is never null.
     */
    private List<ExamCenterSignBean> mList = new ArrayList<>();

    public ExamCenterSignUpAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null argument leaves the list empty, so refreshData(null) works like clearData.
     */
    public void refreshData(List<ExamCenterSignBean> data) {
        mList.clear();
        if (data != null) {
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appending still redraws every row with notifyDataSetChanged rather than notifying only the
     * inserted range.
     */
    public void appendData(List<ExamCenterSignBean> data) {
        if (data != null) {
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A LinearLayoutHelper stacks this adapter's rows vertically inside the shared vlayout
        // list.
        return new LinearLayoutHelper();
    }

    @Override
    public ExamSignUpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamSignUpViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_exam_sign_up, parent, false));
    }

    @Override
    public void onBindViewHolder(ExamSignUpViewHolder holder, int position) {
        // The position comes from RecyclerView and indexes mList directly, so it must be below
        // getItemCount.
        holder.setContent(position, mList.get(position));
    }

    public class ExamSignUpViewHolder extends BaseRecyclerViewHolder {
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

        public ExamSignUpViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setContent(final int position, final ExamCenterSignBean data) {
            // R.mipmap.ic_launcher is the placeholder used while the logo loads.
            ImageUtils.getPic(data.getLogo(), ivExamPic, mContext, R.mipmap.ic_launcher);
            // Concatenating with the empty string turns a null title into the text "null" instead
            // of throwing.
            tvExamContent.setText("" + data.getTitle());
            // The listener captures the position and item from this bind, so the callback reports
            // the row as it was last bound. mOnSignUpCallback is read at click time, so a callback
            // set after binding still receives taps.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSignUpCallback != null) {
                        mOnSignUpCallback.onSignUpCallback(position, data);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        return mList.size();
    }

    /**
     * Receives the tapped row's position and its ExamCenterSignBean.
     */
    public interface OnSignUpCallback {
        void onSignUpCallback(int position, ExamCenterSignBean data);
    }

    /**
     * Null until setOnSignUpCallback is called; taps are ignored while it is null.
     */
    private OnSignUpCallback mOnSignUpCallback;

    public void setOnSignUpCallback(OnSignUpCallback onSignUpCallback) {
        mOnSignUpCallback = onSignUpCallback;
    }
}
