/*
 * Shows RankingScoringListBean entries as rows of item_ranking_sign_up, one per
 * ShiChangXiaoKaoViewHolder. The base adapter creates and binds holders through the two Customer
 * hooks. setContent writes the rank, the name, three values passed through ArithUtils.saveSecond
 * and three through saveInt. It also forwards row clicks to the base class's mOnItemClickListener.
 * The exam type set through setmExamType decides whether two of the columns are shown.
 */
package com.ixvera.ExamAssist.second.exam.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.adapter.BaseRecyclerViewHolder;
import com.ixvera.ExamAssist.bean.RankingScoringListBean;
import com.ixvera.ExamAssist.ui.interfaces.OnSubmitScoreListener;
import com.ixvera.ExamAssist.utils.ArithUtils;
import com.ixvera.commoncore.utils.StringUtils;

public class RankingSignUpAdapter extends AFinalRecyclerViewAdapter<RankingScoringListBean> {

    private static final String TAG = "ShiChangXiaoKaoListAdap";
    private OnSubmitScoreListener listener;
    /**
     * Value 1 hides the tvAdd and tvZhushi columns. The default 0 keeps them visible.
     */
    private int mExamType = 0;

    public RankingSignUpAdapter(Activity activity, OnSubmitScoreListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Only rows bound after this call see the new type, so rows already on screen keep their old
     * visibility until they are bound again.
     */
    public void setmExamType(int mExamType) {
        this.mExamType = mExamType;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ShiChangXiaoKaoViewHolder(m_Inflater.inflate(R.layout.item_ranking_sign_up, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ShiChangXiaoKaoViewHolder) holder).setContent(position, getItem(position));
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position, so an item's id changes whenever items before it are added
        // or removed.
        return position;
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


        public ShiChangXiaoKaoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setContent(int position, RankingScoringListBean data) {
            // Uses the rank from the bean when it is non-empty and otherwise falls back to the
            // 1-based position, so the row at position 0 with no rank shows "1".
            if (!StringUtils.isEmpty(data.getRanking())) {
                tvMingci.setText(data.getRanking() + "");
            } else {
                tvMingci.setText((position + 1) + "");
            }

            tvName.setText(data.getUser_name());
            // Appending to "" turns each helper's result into the text that setText expects.
            tvYueli.setText("" + ArithUtils.saveSecond(data.getYueli()));
            tvLianer.setText(ArithUtils.saveSecond(data.getLianer()) + "");
            tvShichang.setText(ArithUtils.saveSecond(data.getShichang()) + "");
            tvZhushi.setText(ArithUtils.saveInt(data.getZhushi()) + "");
            tvAdd.setText(ArithUtils.saveInt(data.getJiashi()) + "");

            tvCount.setText(ArithUtils.saveInt(data.getScore()) + "");

            if (mExamType == 1) {
                tvAdd.setVisibility(View.GONE);
                tvZhushi.setVisibility(View.GONE);
            }

            // A new listener is set on every bind, replacing the old one, so a recycled row
            // reports the position and data of its latest bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, data);
                    }

                }
            });
        }
    }
}
