/*
 * Lists recent news entries, one RecentNewsListViewHolder per RecentNewsBean, inflated from
 * item_recent_news. Each row shows the nickname with a fixed suffix, the content inserted into the
 * temp_news_detail format string and underlined, and a time string built from the creation time.
 * Tapping the row's root view reports the position and bean to the listener set through
 * setListener. The listener is read only when a click happens, so it can be set or replaced at any
 * time and may stay null.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.resp.RecentNewsBean;
import com.ixvera.ExamAssist.utils.AppDate;

public class RecentNewsListAdapter extends AFinalRecyclerViewAdapter<RecentNewsBean> {

    private RecentNewsListListener mListener;

    public void setListener(RecentNewsListListener listener) {
        mListener = listener;
    }

    public RecentNewsListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new RecentNewsListViewHolder(m_Inflater.inflate(R.layout.item_recent_news, parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        RecentNewsListViewHolder viewHolder = (RecentNewsListViewHolder) holder;
        RecentNewsBean data = this.getItem(position);
        viewHolder.setContent(position, data);
    }

    public class RecentNewsListViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.llyt_root_view)
        View llytRootView;
        @BindView(R.id.tv_news_user_info)
        TextView tvNewsUserInfo;
        @BindView(R.id.tv_news_detail)
        TextView tvNewsDetail;
        @BindView(R.id.tv_time)
        TextView tvTime;


        public RecentNewsListViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void setContent(final int position, final RecentNewsBean data) {
            // A null nickname would be concatenated as the text "null" in front of the fixed
            // suffix.
            tvNewsUserInfo.setText(data.getNickname() + " 刚演奏了一首 ");

            String tempTipDetail = m_Context.getString(R.string.temp_news_detail);
            // temp_news_detail is expected to hold a format specifier for the content;
            // String.format ignores the extra argument if it has none.
            tvNewsDetail.setText(String.format(tempTipDetail, data.getContent()));
            // setFlags replaces the paint's whole flag set with the underline flag alone, so any
            // other flags on that paint are cleared.
            tvNewsDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


            // create_time is turned into a string before AppDate.timet sees it; if timet throws,
            // the stack trace is printed and tvTime keeps the text it already had.
            try {
                tvTime.setText("" + AppDate.timet("" + data.getCreate_time()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mListener != null) {
                        mListener.onItemClicked(position, data);
                    }
                }
            });
        }

    }

    public interface RecentNewsListListener {
        void onItemClicked(int position, RecentNewsBean data);
    }
}
