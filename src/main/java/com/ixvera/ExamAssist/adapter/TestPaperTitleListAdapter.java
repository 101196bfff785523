/*
 * Lists TestPaperTitleItem rows, each showing its course bean's exam title and a practiced or
 * unpracticed label. The holder finds its three views with findViewById when it is built.
 * setContent reads data.getCourseBean() without a null check, so every item needs a course bean.
 * Row taps go to the listener given to setListener.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.TestPaperTitleItem;

public class TestPaperTitleListAdapter extends AFinalRecyclerViewAdapter<TestPaperTitleItem> {

    private TestPaperTitleListener mListener;


    public TestPaperTitleListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new TestPaperTitleViewHolder(m_Inflater.inflate(R.layout.item_test_paper_title, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((TestPaperTitleViewHolder) holder).setContent(position, getItem(position));
    }

    public class TestPaperTitleViewHolder extends BaseRecyclerViewHolder {

        /**
         * Clickable root of the row; findViewById returns a plain View, so it is not cast.
         */
        private View rlytRootItem;
        private TextView tvTestPaperTitle;
        private TextView tvTestStatus;

        public TestPaperTitleViewHolder(View view) {
            super(view);
            rlytRootItem = view.findViewById(R.id.rlyt_root_item);
            tvTestPaperTitle = (TextView) view.findViewById(R.id.tv_test_paper_title);
            tvTestStatus = (TextView) view.findViewById(R.id.tv_test_status);
        }

        public void setContent(int position, TestPaperTitleItem data) {

            // The position and item are captured at bind time. The listener is read on each tap,
            // so one set later still receives clicks.
            rlytRootItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(position, data);
                    }
                }
            });

            tvTestPaperTitle.setText(data.getCourseBean().getExam_title());

            // Only an isyidu value of 1 shows "已练习"; any other value, such as 0, shows "未练习".
            if (data.getCourseBean().getIsyidu() == 1) {
                tvTestStatus.setText("已练习");
            } else {
                tvTestStatus.setText("未练习");
            }
        }

    }

    /**
     * Replaces any earlier listener. Passing null turns row clicks off.
     */
    public void setListener(TestPaperTitleListener listener) {
        mListener = listener;
    }

    /**
     * Callback for row taps. It receives the bound position and the item shown in that row.
     */
    public interface TestPaperTitleListener {
        void onItemClicked(int position, TestPaperTitleItem data);
    }

}
