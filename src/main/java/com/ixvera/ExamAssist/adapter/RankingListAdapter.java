/*
 * Shows one ranking row per RankingScoringListBean in a RecyclerView. The base adapter calls
 * onCreateCustomerViewHolder to inflate item_ranking_scoring and wrap it in a
 * ShiChangXiaoKaoViewHolder, whose constructor binds its TextViews through ButterKnife.
 * onBindCustomerViewHolder then fetches the bean for the position and hands it to setContent,
 * which fills the texts, applies the exam-type visibility rule and attaches the item click. The
 * exam type is adapter-wide state set through setmExamType and read at bind time, so it affects
 * rows bound after it is set.
 */
package com.ixvera.ExamAssist.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.RankingScoringListBean;
import com.ixvera.ExamAssist.ui.interfaces.OnSubmitScoreListener;
import com.ixvera.ExamAssist.utils.ArithUtils;

public class RankingListAdapter extends AFinalRecyclerViewAdapter<RankingScoringListBean> {
    private final static String TAG = "ShiChangXiaoKaoListAdap";
    private OnSubmitScoreListener listener;
    // When 1, the extra-score and zhushi columns are hidden
    private int mExamType = 0;

    public RankingListAdapter(Activity context, OnSubmitScoreListener listener) {
        super(context);

        this.listener = listener;
    }


    public void setmExamType(int mExamType) {
        this.mExamType = mExamType;
    }


    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ShiChangXiaoKaoViewHolder(m_Inflater.inflate(R.layout.item_ranking_scoring, parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ShiChangXiaoKaoViewHolder viewHolder = (ShiChangXiaoKaoViewHolder) holder;
        RankingScoringListBean data = this.getItem(position);
        viewHolder.setContent(position, data);
    }

    public class ShiChangXiaoKaoViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_mingci)
        TextView tvMingci;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_yueli)
        TextView tvYueli;
        @BindView(R.id.tv_lianer)
        TextView tvLianer;
        @BindView(R.id.tv_shichang)
        TextView tvShichang;
        @BindView(R.id.tv_zhushi)
        TextView tvZhushi;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.tv_count)
        TextView tvCount;


        public ShiChangXiaoKaoViewHolder(View itemView) {
            super(itemView);
            //依赖注入初始化R.id里面注解的控件
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each value is appended to an empty string so setText receives a String, since
         * TextView.setText with an int argument would look the number up as a string resource id.
         */
        public void setContent(final int position, final RankingScoringListBean data) {
            tvMingci.setText(data.getRanking() + "");
            tvName.setText(data.getUser_name());
            tvYueli.setText(ArithUtils.saveSecond(data.getYueli()) + "");
            tvLianer.setText(ArithUtils.saveSecond(data.getLianer()) + "");
            tvShichang.setText(ArithUtils.saveSecond(data.getShichang()) + "");
            tvZhushi.setText(ArithUtils.saveInt( data.getZhushi())+ "");
            tvAdd.setText(ArithUtils.saveInt(data.getJiashi()) + "");
            tvCount.setText(ArithUtils.saveInt(data.getScore())+ "");

            if (mExamType==1){
                tvAdd.setVisibility(View.GONE);
                tvZhushi.setVisibility(View.GONE);
            }
            // A new listener replaces the old one on every bind, and position and data are
            // captured as final values, so a click reports the position and bean from this row's
            // latest bind; mOnItemClickListener comes from the base adapter and a null one makes
            // the click do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, data);
                    }
                }
            });
        }


    }


}
