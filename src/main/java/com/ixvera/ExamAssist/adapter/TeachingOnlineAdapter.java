/*
 * Shows online teaching items in a vlayout linear section in which some entries are group headers
 * and the rest are course rows. getItemViewType and onBindViewHolder both test isHeader on the
 * item, so a header is bound to a TeachingOnlineHeaderViewHolder and a course to a
 * TeachingOnlineViewHolder. The span count given to the constructor picks the course layout: 1
 * selects the horizontal row and any other value the vertical card, and the course holder also
 * uses it to decide whether to touch the free banner. Data comes in through refreshData,
 * appendData or clearData, each followed by a full rebind. Taps go to the TeachingOnlineListener
 * set through setListener.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.TeachingOnlineItem;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class TeachingOnlineAdapter extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {

    private List<TeachingOnlineItem> mList = new ArrayList<>();
    private Context mContext;
    private TeachingOnlineListener mListener;
    /**
     * The default of 2 is always overwritten by the constructor; only the value 1 is treated
     * specially anywhere in the adapter.
     */
    private int mSpanCount = 2;

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_NORMAL = 1;

    public TeachingOnlineAdapter(Context context, int spanCount) {
        this.mContext = context;
        this.mSpanCount = spanCount;
    }

    /**
     * Replaces all items; a null list leaves the adapter empty.
     */
    public void refreshData(List<TeachingOnlineItem> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }

        notifyDataSetChanged();
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the current items; appended header items are treated like any other header.
     */
    public void appendData(List<TeachingOnlineItem> list) {
        if (list != null) {
            mList.addAll(list);
        }

        notifyDataSetChanged();
    }

    /**
     * Header items get TYPE_HEADER (0) and all others TYPE_NORMAL (1); RecyclerView pools holders
     * by this code, so a header holder is not handed a course row.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_NORMAL;
        if(mList.get(position).isHeader()) {
            viewType = TYPE_HEADER;
        } else {
            viewType = TYPE_NORMAL;
        }
        return viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Left and right margins of 10dp are converted to pixels for the current screen density.
        LinearLayoutHelper helper = new LinearLayoutHelper(mSpanCount);
        helper.setMarginLeft(ScreenUtils.dip2px(mContext, 10F));
        helper.setMarginRight(ScreenUtils.dip2px(mContext, 10F));
        return helper;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_HEADER) {
            return new TeachingOnlineHeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_teaching_online_header, parent, false));

        } else {
            // A span count of 1 gives the horizontal course layout; 2, or any other value, gives
            // the vertical one.
            if(mSpanCount == 1){
                return new TeachingOnlineViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_teaching_online_horizontal02, parent, false));
            } else {
                return new TeachingOnlineViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_teaching_online_vertical, parent, false));
            }

        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Tests isHeader again instead of the view type; the casts match as long as the item at
        // this position is the one getItemViewType saw.
        if(mList.get(position).isHeader()) {
            ((TeachingOnlineHeaderViewHolder) holder).setContent(position, mList.get(position));
        } else {
            ((TeachingOnlineViewHolder) holder).setContent(position, mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class TeachingOnlineHeaderViewHolder extends BaseRecyclerViewHolder {
        private TextView tvGroupName;
        private TextView tvBtnMore;

        public TeachingOnlineHeaderViewHolder(View view) {
            super(view);
            //绑定控件
            tvGroupName = view.findViewById(R.id.tv_group_name);
            tvBtnMore = view.findViewById(R.id.tv_btn_more);
        }

        /**
         * Only the more button is bound; the position and item are not used, and a tap calls
         * onBtnMoreClicked with no arguments.
         */
        public void setContent(int position, TeachingOnlineItem data) {
            tvBtnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onBtnMoreClicked();
                    }
                }
            });
        }
    }

    public class TeachingOnlineViewHolder extends BaseRecyclerViewHolder {
        private View llytRootView;
        private ImageView ivClassPic;
        private TextView tvClassName;
        private TextView tvViewCount;
        private TextView tvOldPrice;
        private TextView tvVipPrice;
        private TextView tvOnlyVip;
        private TextView tvPayNow;
        private TextView tvTeacherName;
        private TextView tvFree;
        private RelativeLayout rlFree;
        private TextView tvLabelVipPrice;
        private TextView tvVIPZhuanxiang;
        private LinearLayout llPricelayout;

        public TeachingOnlineViewHolder(View view) {
            super(view);
            //绑定控件
            llytRootView = view.findViewById(R.id.llyt_root_view);
            ivClassPic = view.findViewById(R.id.iv_class_pic);
            tvClassName = view.findViewById(R.id.tv_class_name);
            tvViewCount = view.findViewById(R.id.tv_view_count);
            tvOldPrice = view.findViewById(R.id.tv_old_price);
            tvVipPrice = view.findViewById(R.id.tv_vip_price);
            tvOnlyVip = view.findViewById(R.id.tv_only_vip);
            tvPayNow = view.findViewById(R.id.tv_pay_now);
            tvTeacherName = view.findViewById(R.id.tv_teacher_name);
            tvFree = view.findViewById(R.id.tv_free);
            rlFree = view.findViewById(R.id.rl_free);
            tvLabelVipPrice = view.findViewById(R.id.tv_label_vip_price);
            tvVIPZhuanxiang = view.findViewById(R.id.tv_VIP_zhuanxiang);
            llPricelayout = view.findViewById(R.id.ll_price_layout);
        }

        /**
         * An item with no info bean clears the recycled view's old texts, picture and click
         * listener, then returns early.
         */
        public void setContent(int position, TeachingOnlineItem data) {
            if(data.getInfoBean()==null){
                llytRootView.setOnClickListener(null);
                tvClassName.setText("");
                ivClassPic.setImageResource(R.mipmap.banner_default);
                tvVipPrice.setText("");
                tvOldPrice.setText("");
                tvViewCount.setText("");
                tvTeacherName.setText("");
                return;
            }
            // Charge type 1 shows only the VIP markers and hides the price, pay and free views; 2
            // shows the price layout with its VIP price label and the pay button; any other value
            // shows the free tag and the price layout without the VIP price label.
            if (data.getInfoBean().getCharge_type() == 1) {
                tvFree.setVisibility(View.GONE);
                tvPayNow.setVisibility(View.GONE);
                // rlFree is changed only for the one-column layout; with other span counts it
                // keeps whatever visibility the inflated layout gave it.
                if(mSpanCount == 1){
                    rlFree.setVisibility(View.GONE);
                }
                llPricelayout.setVisibility(View.GONE);
                tvVIPZhuanxiang.setVisibility(View.VISIBLE);
                tvOnlyVip.setVisibility(View.VISIBLE);

            } else if (data.getInfoBean().getCharge_type() == 2) {
                tvFree.setVisibility(View.GONE);
                if(mSpanCount == 1){
                    rlFree.setVisibility(View.GONE);
                }
                tvPayNow.setVisibility(View.VISIBLE);
                llPricelayout.setVisibility(View.VISIBLE);
                tvVIPZhuanxiang.setVisibility(View.GONE);
                tvOnlyVip.setVisibility(View.GONE);
                tvLabelVipPrice.setVisibility(View.VISIBLE);

            } else {
                tvFree.setVisibility(View.VISIBLE);
                if(mSpanCount == 1){
                    rlFree.setVisibility(View.VISIBLE);
                }
                tvPayNow.setVisibility(View.GONE);
                llPricelayout.setVisibility(View.VISIBLE);
                tvVIPZhuanxiang.setVisibility(View.GONE);
                tvOnlyVip.setVisibility(View.GONE);
                tvLabelVipPrice.setVisibility(View.GONE);
            }

            // Captures this bind's position and item; every data change rebinds all rows, so the
            // pair stays in step with mList.
            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClicked(position, data);
                    }
                }
            });

            // Draws the original price with a line through it; the flag is set again on each bind.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            tvClassName.setText(data.getInfoBean().getTitle());
            ImageUtils.getPic(data.getInfoBean().getPath(), ivClassPic, mContext, R.mipmap.banner_default);
            // For example, a getMoney() of 49 and a getMarking_price() of 98 give 49元 here and
            // 原价98元 on the next line.
            tvVipPrice.setText(data.getInfoBean().getMoney() + "元");
            tvOldPrice.setText("原价" + data.getInfoBean().getMarking_price() + "元");
            tvViewCount.setText(String.valueOf(data.getInfoBean().getClick()));
            tvTeacherName.setText(data.getInfoBean().getWriter());
        }
    }

    /**
     * Read only when a row or the more button is tapped; while it is null, both kinds of tap are
     * ignored.
     */
    public void setListener(TeachingOnlineListener listener) {
        this.mListener = listener;
    }

    /**
     * onItemClicked serves course rows and onBtnMoreClicked serves the header's more button.
     */
    public interface TeachingOnlineListener {
        void onItemClicked(int position, TeachingOnlineItem data);
        void onBtnMoreClicked();
    }

}
