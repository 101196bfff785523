/*
 * Shows works as MyWorkBean rows from item_scoring_center, each with a title, a creation time and
 * a scoring button whose look depends on the work's status. The isSelect flag, fixed at
 * construction, hides that button on every row. Taps on the row or the button, long presses on
 * either, and the delete button are all forwarded with the position and bean to the optional
 * ScoringCenterListener. The adapter changes no data itself, so any change to the list after one
 * of these actions has to come from the listener.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.resp.MyWorkBean;

public class ScoringCenterAdapter extends AFinalRecyclerViewAdapter<MyWorkBean> {

    private ScoringCenterListener mListener;

    /**
     * Read only at bind time: true hides the scoring button, false shows it.
     */
    private boolean mIsSelect;

    public void setListener(ScoringCenterListener listener) {
        mListener = listener;
    }

    public ScoringCenterAdapter(Context context, boolean isSelect) {
        super(context);

        mIsSelect = isSelect;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ScoringCenterViewHolder(m_Inflater.inflate(R.layout.item_scoring_center, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ScoringCenterViewHolder viewHolder = (ScoringCenterViewHolder) holder;
        MyWorkBean bean = getItem(position);
        viewHolder.setContent(position, bean);
    }

    public class ScoringCenterViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.llyt_root_view)
        View llytRootView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.btn_scoring)
        Button btnScoring;
        @BindView(R.id.btnDelete)
        Button btnDelete;
        @BindView(R.id.btnUnRead)
        Button btnUnRead;
        @BindView(R.id.btnTop)
        Button btnTop;

        public ScoringCenterViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

        public void setContent(final int position, final MyWorkBean data) {
            tvName.setText(data.getTitle());
            // getCreate_time is passed straight to setText, so it appears exactly as the bean
            // holds it.
            tvTime.setText(data.getCreate_time());

            if (mIsSelect) {
                btnScoring.setVisibility(View.GONE);//隐藏评分按钮
            } else {
                btnScoring.setVisibility(View.VISIBLE);
            }
            // Status picks the button's text, color, size and background: 1 shows a fixed label in
            // white at 13sp on the da6239 drawable; 2 shows the score itself, so a score of 85
            // becomes "85" at 20sp in color_333333 on a transparent background; 0 shows the rating
            // prompt in white at 13sp on the 610001 drawable. Any other status matches no case,
            // and none of these properties is set on that bind.
            switch (data.getStatus()) {
                case 1://评分中
                    btnScoring.setTextColor(ContextCompat.getColor(m_Context, R.color.white));
                    btnScoring.setText("评分中");
                    btnScoring.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    btnScoring.setBackgroundResource(R.drawable.shape_red_15radius_bg_da6239);

                    break;
                case 2:// 已评分
                    btnScoring.setTextColor(ContextCompat.getColor(m_Context, R.color.color_333333));
                    btnScoring.setText(String.valueOf(data.getScore()));
                    btnScoring.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    btnScoring.setBackgroundColor(ContextCompat.getColor(m_Context, R.color.transparent));

                    break;
                case 0://未评分
                    btnScoring.setTextColor(ContextCompat.getColor(m_Context, R.color.white));
                    btnScoring.setText("我要评分");
                    btnScoring.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    btnScoring.setBackgroundResource(R.drawable.shape_red_15radius_bg_610001);

                    break;
            }


            // The row tap and the button tap both call onSubmitScoring with the same arguments, so
            // the listener cannot tell which one was tapped.
            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mListener != null) {
                        mListener.onSubmitScoring(position, data);
                    }
                }
            });
            btnScoring.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //我要评分
                    if (mListener != null) {
                        mListener.onSubmitScoring(position, data);
                    }

                }
            });
            llytRootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onLongClick(position, data);
                    }
                    // Returning true consumes the long press, so the normal click handler does not
                    // fire after it.
                    return true;
                }
            });
            // Mirrors the row's long-press handling, so the same onLongClick callback fires
            // whether the press lands on the row or on the button, and it is consumed the same
            // way.
            btnScoring.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    if (mListener != null) {
                        mListener.onLongClick(position, data);
                    }
                    return true;

                }
            });
            // Delete only reports the position and bean; the adapter removes nothing itself.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mListener != null) {
                        mListener.onDelete(position, data);
                    }
                }
            });
        }

    }

    /**
     * Receives row actions; each method gets the position and the bean captured when the row was
     * last bound.
     */
    public interface ScoringCenterListener {
        void onDelete(int position, MyWorkBean data);

        void onSubmitScoring(int position, MyWorkBean data);

        void onLongClick(int position, MyWorkBean data);

    }
}
