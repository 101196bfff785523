/*
 * Draws a tab strip of CateBean items from item_scoring_system_tab and tracks the selected tab
 * through each bean's select flag. Binding styles each tab by that flag: a selected tab gets
 * color_610001, 18sp text and a visible underline view, and any other tab gets color_333333, 16sp
 * text, no fake bold and a hidden underline. A tap clears the flag on every bean, sets it on the
 * tapped bean and then notifies the optional OnBtnClickListener. The new styles appear when the
 * rows are next bound.
 */
package com.ixvera.ExamAssist.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.CateBean;

public class ScoringTabAdapter extends AFinalRecyclerViewAdapter<CateBean> {
    private OnBtnClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnBtnClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public ScoringTabAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(m_Inflater.inflate(R.layout.item_scoring_system_tab, parent, false));
    }

    @Override
    public int getItemCount() {
        return getList().size();
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        String title = getList().get(position).getTitle();
        // Log.i throws on a null message, so a null title fails here before it reaches the
        // TextView.
        Log.i("ViewTabtitle",title);
        viewHolder.tvTabTitle.setText(title);
        if (getList().get(position).isSelect()) {
            viewHolder.tvTabTitle.setTextColor(m_Activity.getResources().getColor(R.color.color_610001));
            // The single-argument setTextSize uses scaled pixels, so 18 and 16 are sp values.
            viewHolder.tvTabTitle.setTextSize(18);
            viewHolder.view_tab_line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTabTitle.setTextColor(m_Activity.getResources().getColor(R.color.color_333333));
            viewHolder.tvTabTitle.setTextSize(16);
            viewHolder.tvTabTitle.getPaint().setFakeBoldText(false);
            viewHolder.view_tab_line.setVisibility(View.GONE);
        }

        // The position is also stored as the view's tag, but the click handler uses the captured
        // final position instead.
        viewHolder.llytRoot.setTag(position);
        viewHolder.llytRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three tabs and tab 2 tapped, tabs 0, 1 and 2 are cleared and then tab 2 is
                // set, leaving exactly one selected bean; onClickTab then receives that bean and
                // 2.
                for (int i = 0; i < getList().size(); i++) {
                    getList().get(i).setSelect(false);
                }
                getList().get(position).setSelect(true);
                // The selection flags have already been updated by this point, so they change even
                // when no listener is set.
                if (onButtonClickListener == null)
                    return;
                onButtonClickListener.onClickTab(getList().get(position), position);
            }
        });
    }

    /**
     * Views are looked up once with findViewById instead of ButterKnife, and each cast throws if
     * the layout id points to a view of another type.
     */
    class MyViewHolder extends BaseRecyclerViewHolder {
        TextView tvTabTitle;
        RelativeLayout llytRoot;
        View view_tab_line;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTabTitle = (TextView) itemView.findViewById(R.id.tv_tab_title);
            llytRoot = (RelativeLayout) itemView.findViewById(R.id.llyt_root);
            view_tab_line = itemView.findViewById(R.id.view_tab_line);
        }
    }

    public interface OnBtnClickListener {
        void onClickTab(CateBean cateBean, int position);
    }
}
