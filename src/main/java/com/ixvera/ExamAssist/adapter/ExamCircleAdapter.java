/*
 * Lists exam circle entries in a plain RecyclerView. Each row shows an image, a title and a
 * creation time. A tap on a row opens NormalWebViewActivity on the exam sign-up page for that
 * entry. The data list comes from the caller through setmBean, and addmBean appends to it. Neither
 * method notifies the RecyclerView, so the caller must do so.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.HtmlUrlConstants;
import com.ixvera.ExamAssist.bean.ExamCircleBean;
import com.ixvera.ExamAssist.ui.NormalWebViewActivity;
import com.ixvera.commoncore.utils.ImageUtils;

import java.util.List;

/**
 * @ClassName ExamCircleAdapter
 */
public class ExamCircleAdapter extends RecyclerView.Adapter<ExamCircleAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Stays null until setmBean is called, and getItemCount reports 0 until then.
     */
    private List<ExamCircleBean.DataBean> mBean;

    public ExamCircleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * setmBean must come first: with mBean still null, addAll throws NullPointerException. A null
     * argument is ignored.
     */
    public void addmBean(List<ExamCircleBean.DataBean> dataBeanList) {
        if (dataBeanList != null) {
            mBean.addAll(dataBeanList);
        }
    }

    /**
     * Keeps the caller's list itself, not a copy, so addmBean also adds to the caller's list.
     */
    public void setmBean(List<ExamCircleBean.DataBean> mBean) {
        this.mBean = mBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent gives a row without layout params from the RecyclerView.
        return new ViewHolder(View.inflate(mContext, R.layout.item_exam, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvExamContent.setText("" + mBean.get(position).getTitle());
        // R.mipmap.zhanwei is shown as a placeholder while the image loads.
        ImageUtils.getPic(mBean.get(position).getImage(), holder.ivExamPic, mContext, R.mipmap.zhanwei);
        holder.tvExamTime.setText("" + mBean.get(position).getCtime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is EXAM_SIGN_UP with the entry id appended, and the title is passed as
                // well. The entry is looked up again by the captured position when the tap
                // happens, so it reads the list as it is at that moment.
                NormalWebViewActivity.startWithData(mContext,
                        HtmlUrlConstants.EXAM_SIGN_UP + mBean.get(position).getId(),
                        mBean.get(position).getTitle(),
                        false, false, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setmBean.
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
