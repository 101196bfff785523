/*
 * Shows a list of exam news entries, one ExaminationDynamicListBean per row, in a single column
 * inside a vlayout DelegateAdapter. Callers push data through updateData, which replaces the list
 * reference and redraws every row. The two-argument form also switches teacher mode, which hides
 * the time and click-count views. Each bind puts a click handler on the row, and that handler
 * forwards the position and bean to the listener given to setListener, if one is set.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.ExaminationDynamicListBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MainExamAdapter extends DelegateAdapter.Adapter<MainExamAdapter.ExamListViewHolder> {

    private Context mContext;
    /**
     * Starts as an empty list so getItemCount works before any data arrives. updateData then
     * stores the caller's list object itself, since a plain assignment makes no copy.
     */
    private List<ExaminationDynamicListBean> mList = new ArrayList<>();
    private ExamListViewHolderListener mListener;
    /**
     * Stays as it is across calls to the one-argument updateData.
     */
    private boolean isTeacher = false;

    public MainExamAdapter(Context context) {
        mContext = context;
    }

    public void updateData(List<ExaminationDynamicListBean> list, boolean isTeacher) {
        mList = list;
        this.isTeacher = isTeacher;
        notifyDataSetChanged();
    }

    /**
     * Swaps only the list; the teacher flag from an earlier two-argument call stays in force.
     */
    public void updateData(List<ExaminationDynamicListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // LinearLayoutHelper lays out every entry as one row each.
        return new LinearLayoutHelper();
    }

    @Override
    public MainExamAdapter.ExamListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself. The
        // inflater comes from the stored context.
        return new MainExamAdapter.ExamListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_exam_new, parent, false));
    }

    @Override
    public void onBindViewHolder(MainExamAdapter.ExamListViewHolder holder, final int position) {
        holder.setContent(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        // Returns the list size. For an empty list the isEmpty check yields 0, which is the same
        // value size would give.
        return !mList.isEmpty() ? mList.size() : 0;
    }

    public void setListener(ExamListViewHolderListener listener) {
        this.mListener = listener;
    }

    public class ExamListViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_exam_pic)
        ImageView ivExamPic;
        @BindView(R.id.tv_exam_content)
        TextView tvExamContent;
        @BindView(R.id.tv_exam_time)
        TextView tvExamTime;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.is_status)
        TextView isStatus;
        @BindView(R.id.llyt_root_view)
        LinearLayout llytRootView;

        public ExamListViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated view fields below through this holder's binding class; they stay
            // null until this call.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The click handler captures position at bind time, so it reports the index the row had
         * when it was last bound.
         */
        public void setContent(final int position, ExaminationDynamicListBean data) {

            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(position, data);
                    }
                }
            });

            // Loads the bean's image into the picture view and also passes the launcher icon
            // resource id to ImageUtils.
            ImageUtils.getPic(data.getImage(), ivExamPic, mContext, R.mipmap.ic_launcher);
            tvExamContent.setText(data.getTitle());
            // Any exception while filling the time, count or status views is printed and
            // swallowed. The title and click handler set above still stay in place.
            try {
                if (isTeacher) {
                    tvExamTime.setVisibility(View.GONE);
                    tvNumber.setVisibility(View.GONE);
                } else {
                    tvExamTime.setVisibility(View.VISIBLE);
                    tvNumber.setVisibility(View.VISIBLE);
                    tvExamTime.setText(data.getCreate_time());
                    tvNumber.setText("点击量：" + data.getClick());

                    // The default label background is set first on each bind, because a recycled
                    // row may still carry the finished-state background from an earlier item.
                    isStatus.setBackgroundResource(R.drawable.shape_exam_lable_background);
                    // Status 2 shows the registration label and status 3 shows the ended label
                    // with its own background. Any other value shows the not-started label; for
                    // example, status 0 or 1 falls to the last case.
                    if (data.getStatus() == 2) {
                        isStatus.setText("报名中");
                    } else if (data.getStatus() == 3) {
                        isStatus.setText("已结束");
                        isStatus.setBackgroundResource(R.drawable.shape_exam_complete_background);
                    } else {
                        isStatus.setText("未开始");
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only when StringUtils reports the title non-empty, it is set again as a String built
            // by concatenation.
            if (!StringUtils.isEmpty(data.getTitle())){
                tvExamContent.setText(""+data.getTitle());
            }
        }
    }

    /**
     * Called from a row's click handler with the row's bound position and bean.
     */
    public interface ExamListViewHolderListener {
        void onItemClicked(int position, ExaminationDynamicListBean data);
    }

}
