/*
 * Shows an exam ranking in which each row gives the rank, user name and score from a list held by
 * reference. Each row's detail link opens ExamResultDetailActivity with the id set through setmEid
 * and that row's uid. This adapter extends RecyclerView.Adapter directly, so the item count and
 * the binding both read the list passed to the constructor.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.RankingBean;
import com.ixvera.ExamAssist.ui.ExamResultDetailActivity;

import java.util.List;

/**
 * 排名适配器
 */
public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This value is read only when the detail link is tapped, so calling setmEid after rows are
     * bound still takes effect.
     */
    private String mEid = "";
    private List<RankingBean> mBean;
    private String mIsSvip = "0";

    public RankingAdapter(Context context, List<RankingBean> bean, String isSvip) {
        mContext = context;
        mBean = bean;
        mIsSvip = isSvip;
    }

    public void setmEid(String mEid) {
        this.mEid = mEid;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null parent gives the row no layout params from the RecyclerView, so
        // the root view's layout_width and layout_height attributes are not applied.
        return new ViewHolder(View.inflate(mContext, R.layout.item_ranking, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Concatenating with "" turns each value into a String that setText shows as text, so a
        // ranking of 3 shows "3" and a null user name shows "null".
        holder.tvNumber.setText("" + mBean.get(position).getRanking());
        holder.tvName.setText(mBean.get(position).getUser_name() + "");
        holder.tvGrade.setText(mBean.get(position).getScore() + "");
        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ExamResultDetailActivity.class);
                // The uid is looked up in the list at tap time, using the position captured when
                // the row was bound.
                intent.putExtra("id", "" + mEid);
                intent.putExtra("uid", "" + mBean.get(position).getUid());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so after changing that list the caller must notify
        // the adapter.
        return mBean.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.tv_detail)
        TextView tvDetail;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
