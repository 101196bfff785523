/*
 * Lists exams in a RecyclerView, showing each entry's logo, title and formatted creation time. A
 * tap opens ExamResultDetailActivity with the exam id. The list is supplied by setmBean and
 * extended by addmBean, and the caller is responsible for notifying the RecyclerView after either
 * one.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.ExamListBean;
import com.ixvera.ExamAssist.ui.ExamResultDetailActivity;
import com.ixvera.ExamAssist.utils.AppDate;
import com.ixvera.commoncore.utils.ImageUtils;

import java.util.List;

/**
 * @ClassName ExamListAdapter
 */
public class ExamListAdapter extends RecyclerView.Adapter<ExamListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Null until setmBean; getItemCount treats null as empty.
     */
    private List<ExamListBean> mBean;

    public ExamListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Requires setmBean to have been called with a non-null list, or addAll throws
     * NullPointerException. Null input is skipped.
     */
    public void addmBean(List<ExamListBean> examListBeanList) {
        if (examListBeanList != null) {
            mBean.addAll(examListBeanList);
        }
    }

    /**
     * Stores the given list by reference, so the caller and this adapter share one list.
     */
    public void setmBean(List<ExamListBean> mBean) {
        this.mBean = mBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_exam, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvExamContent.setText("" + mBean.get(position).getTitle());
        ImageUtils.getPic(mBean.get(position).getLogo(), holder.ivExamPic, mContext, R.mipmap.zhanwei);
        // If AppDate.timedate throws, the stack trace is printed and the time view keeps whatever
        // text it already had, which in a recycled row is the text of an earlier item.
        try {
            holder.tvExamTime.setText(AppDate.timedate(mBean.get(position).getCreate_time()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is sent as a String extra under the key "id", converted by concatenation,
                // so a null id arrives as "null".
                Intent intent = new Intent(mContext, ExamResultDetailActivity.class);
                intent.putExtra("id", "" + mBean.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports 0 until a list has been set.
        return mBean == null ? 0 : mBean.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_exam_pic)
        ImageView ivExamPic;
        @BindView(R.id.tv_exam_content)
        TextView tvExamContent;
        @BindView(R.id.tv_exam_time)
        TextView tvExamTime;
        @BindView(R.id.llyt_root_view)
        LinearLayout llytRootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
