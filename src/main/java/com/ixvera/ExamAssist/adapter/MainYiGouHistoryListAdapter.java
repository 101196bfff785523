/*
 * Shows the purchased-course history as a list through the shared AFinalRecyclerViewAdapter base,
 * which owns the data, the inflater and the context. Each row shows a thumbnail, title, view count
 * and add time. Clicks on the row and on its delete button are both passed to one listener with
 * the row's course.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.resp.YiGouCourseBean;
import com.ixvera.commoncore.utils.ImageUtils;

/**
 * 已购历史列表
 */

public class MainYiGouHistoryListAdapter extends AFinalRecyclerViewAdapter<YiGouCourseBean> {

    /**
     * Optional receiver of row and delete clicks; while null, both clicks do nothing.
     */
    private YiGouListListener mListener;

    public MainYiGouHistoryListAdapter(Context pContext) {
        super(pContext);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not checked.
        return new YiGouListViewHolder(m_Inflater.inflate(R.layout.item_yigou_history_list, parent, false));
    }

    /**
     * Hands the row item taken from the base adapter's data to the holder.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((YiGouListViewHolder) holder).setContent(position, getItem(position));
    }

    /**
     * Looks up its views once, in the constructor, so rebinding a recycled row only sets text, the
     * image and listeners.
     */
    public class YiGouListViewHolder extends BaseRecyclerViewHolder {
        private View llytRootView;
        private ImageView ivClassPic;
        private TextView tvClassName;
        private TextView tvViewCount;
        private TextView tvClassTime;
        private Button btnDelete;
        private Button btnUnRead;
        private Button btnTop;

        public YiGouListViewHolder(View view) {
            super(view);
            llytRootView = view.findViewById(R.id.llyt_root_view);
            ivClassPic = view.findViewById(R.id.iv_class_pic);
            tvClassName = view.findViewById(R.id.tv_class_name);
            tvViewCount = view.findViewById(R.id.tv_view_count);
            tvClassTime = view.findViewById(R.id.tv_class_time);
            btnDelete = view.findViewById(R.id.btnDelete);
            btnUnRead = view.findViewById(R.id.btnUnRead);
            btnTop = view.findViewById(R.id.btnTop);
        }

        /**
         * The thumbnail falls back to the default banner image while loading or on failure, and
         * the view count is turned into text with String.valueOf.
         */
        public void setContent(int position, final YiGouCourseBean data) {
            // 加载图片
            ImageUtils.getPic(data.getThumb(), ivClassPic, m_Context, R.mipmap.banner_default);
            // 名称
            tvClassName.setText(data.getTitle());
            // 观看数
            tvViewCount.setText(String.valueOf(data.getClick()));
            // 添加时间
            tvClassTime.setText(data.getAddtime());

            // Each bind replaces the listeners, so clicks carry the course bound last.
            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null)
                        mListener.onItemClicked(data);
                }
            });

            // The delete button only reports the course to the listener; this adapter does not
            // remove the row itself.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null)
                        mListener.onDelete(data);
                }
            });
        }
    }

    /**
     * Read at click time, so it can be set before or after the rows are bound.
     */
    public void setListener(YiGouListListener listener) {
        this.mListener = listener;
    }

    public interface YiGouListListener {

        void onItemClicked(YiGouCourseBean item);

        void onDelete(YiGouCourseBean item);
    }
}
