/*
 * Renders a row of article column tabs, one of which is selected by index. The selected tab is
 * drawn bold at 18sp with its indicator selected, and the others are normal at 16sp. Tapping a
 * different tab updates mSelectIndex, rebinds every tab and then reports the new column to the
 * listener, while tapping the selected tab does nothing. getSelectData reads the current selection
 * and returns null when the index is out of range, for example before any columns are loaded.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.resp.ArticleColumnBean;

import java.util.List;

public class MainHomeNewsTabAdapter extends AFinalRecyclerViewAdapter<ArticleColumnBean> {

    private HomeNewsTabListener mListener;

    /**
     * Starts at 0, so the first tab is selected. refreshList does not reset it, so after a refresh
     * the same index stays selected.
     */
    private int mSelectIndex = 0;

    public MainHomeNewsTabAdapter(Context context) {
        super(context);
    }

    public ArticleColumnBean getSelectData() {

        // Returns null unless mSelectIndex lies within 0 to getItemCount()-1.
        if (mSelectIndex > -1 && mSelectIndex < getItemCount()) {
            return getItem(mSelectIndex);
        }

        return null;
    }

    @Override
    public void refreshList(List<ArticleColumnBean> tempList) {

        // A null list is ignored and keeps the current tabs; otherwise the contents are replaced
        // in place.
        if (tempList == null) return;

        getList().clear();
        getList().addAll(tempList);
        notifyDataSetChanged();
    }


    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new HomeNewsTabViewHolder(m_Inflater.inflate(R.layout.item_home_news_tab, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((HomeNewsTabViewHolder) holder).setContent(position, getItem(position));
    }

    public class HomeNewsTabViewHolder extends BaseRecyclerViewHolder {

        private View llytRootView;
        private TextView tvTabName;
        private View viewIndicator;

        public HomeNewsTabViewHolder(View itemView) {
            super(itemView);
            llytRootView = itemView.findViewById(R.id.llyt_root_view);
            tvTabName = (TextView) itemView.findViewById(R.id.tv_tab_name);
            viewIndicator = itemView.findViewById(R.id.view_indicator);
        }

        public void setContent(final int position, final ArticleColumnBean data) {
            tvTabName.setText(data.getName());

            if (mSelectIndex == position) {
                tvTabName.setSelected(true);
                tvTabName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Text size is given in sp, so it scales with the user's font setting.
                tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                viewIndicator.setSelected(true);
            } else {
                tvTabName.setSelected(false);
                tvTabName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                viewIndicator.setSelected(false);
            }

            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A tap on the already selected tab neither rebinds nor notifies.
                    if (mSelectIndex != position) {
                        mSelectIndex = position;
                        // A full rebind is needed because both the old and the new selected tab
                        // change style.
                        notifyDataSetChanged();
                        if (mListener != null) {
                            mListener.onTabSelectChanged(data);
                        }
                    }
                }
            });

        }
    }

    public void setListener(HomeNewsTabListener listener) {
        this.mListener = listener;
    }


    public interface HomeNewsTabListener {

        void onTabSelectChanged(ArticleColumnBean data);
    }
}
