/*
 * Shows practice items as a single-column vlayout grid section, where each item becomes a header
 * row or a content row according to its isHeader flag. Callers fill the adapter's own list through
 * refreshData, appendData or clearData, and each of these ends with notifyDataSetChanged so every
 * row rebinds. getItemViewType and onBindViewHolder both read isHeader at the same position, so
 * the holder created for a type is the one cast during binding. Taps on the header's more button
 * and on content rows go to the single listener set through setListener, and are dropped while it
 * is null.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.TestSpecialItem;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class TestSpecialAdapter01 extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; any item whose
     * isHeader is false maps to TYPE_NORMAL.
     */
    private final int TYPE_HEADER=0;
    private final int TYPE_NORMAL=1;

    /**
     * Column count handed to GridLayoutHelper; with the value 1 each row holds one item.
     */
    private int mSpanCount=1;
    private Context mContext;
    /**
     * The adapter owns this list: the data methods copy items into it rather than keeping the
     * caller's list, so later edits to that list do not reach the adapter.
     */
    private List<TestSpecialItem> mList = new ArrayList<>();
    private TestSpecialListener mListener;

    public TestSpecialAdapter01(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces all items; a null list leaves the adapter empty but still notifies, so stale rows
     * disappear.
     */
    public void refreshData(List<TestSpecialItem> list) {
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
     * Adds after the existing items, so 10 held items plus 5 appended give getItemCount 15; a null
     * list adds nothing but still triggers a full rebind.
     */
    public void appendData(List<TestSpecialItem> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (mList.get(position).isHeader()) {
            return TYPE_HEADER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Auto expand is off, so a row with fewer items than the span count keeps each item at its
        // column width instead of stretching it; the gap and margins are converted through
        // ScreenUtils.dip2px with the context.
        GridLayoutHelper helper = new GridLayoutHelper(mSpanCount);
        helper.setHGap(ScreenUtils.dip2px(mContext, 12));
        helper.setMarginLeft(ScreenUtils.dip2px(mContext, 10));
        helper.setMarginRight(ScreenUtils.dip2px(mContext, 10));
        helper.setAutoExpand(false);
        return helper;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if(i==TYPE_HEADER){
            return new TestSpecialHeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_teaching_online_header, viewGroup, false));
        }else{
            return new TestSpecialViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_test_special, viewGroup, false));
        }

    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, int i) {
        // This re-reads isHeader instead of the holder's type, so an item's flag must not change
        // between getItemViewType and binding, or the cast throws ClassCastException.
        if(mList.get(i).isHeader()){
            ((TestSpecialHeaderViewHolder)baseRecyclerViewHolder).setContent(i,mList.get(i));
        }else{
            ((TestSpecialViewHolder)baseRecyclerViewHolder).setContent(i,mList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Callback for the two user actions; the position passed to onItemClicked is the one captured
     * when the row was bound.
     */
    public interface TestSpecialListener {
        void onItemClicked(int position, TestSpecialItem data);
        void onBtnMoreClicked();
    }

    public void setListener(TestSpecialListener listener) {
        this.mListener = listener;
    }

    public class TestSpecialHeaderViewHolder extends BaseRecyclerViewHolder {
        private TextView tvGroupName;
        private TextView tvBtnMore;

        public TestSpecialHeaderViewHolder(View itemView) {
            super(itemView);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);
            tvBtnMore = itemView.findViewById(R.id.tv_btn_more);
        }

        /**
         * Position and data are ignored: the title is a fixed literal, and the more button only
         * forwards to onBtnMoreClicked.
         */
        public void setContent(int position, TestSpecialItem data) {
            tvGroupName.setText("练习专区");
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

    public class TestSpecialViewHolder extends BaseRecyclerViewHolder {
        private View llytRootView;
        private ImageView ivClassPic;
        private TextView tvClassName;
        private TextView tvViewCount;
        private View rlytVipOnly;
        private View llyPrice;
        private TextView tvOldPrice;
        private TextView tvVipPrice;
        private TextView tvPayNow;
        private RelativeLayout rlFree;

        public TestSpecialViewHolder(View itemView) {
            super(itemView);
            llytRootView = itemView.findViewById(R.id.llyt_root_view);
            ivClassPic = itemView.findViewById(R.id.iv_class_pic);
            tvClassName = itemView.findViewById(R.id.tv_class_name);
            tvViewCount=itemView.findViewById(R.id.tv_view_count);
            rlytVipOnly = itemView.findViewById(R.id.rlyt_vip_only);
            llyPrice = itemView.findViewById(R.id.llyt_price);
            tvOldPrice = itemView.findViewById(R.id.tv_old_price);
            tvVipPrice = itemView.findViewById(R.id.tv_vip_price);
            tvPayNow = itemView.findViewById(R.id.tv_pay_now);
            rlFree = itemView.findViewById(R.id.rl_free);
        }

        /**
         * Items without an info bean get a cleared row with no click handler.
         */
        public void setContent(final int position, final TestSpecialItem data) {
            if (data.getInfoBean()==null) {
                llytRootView.setOnClickListener(null);
                tvClassName.setText("");
                tvVipPrice.setText("");
                tvOldPrice.setText("");
                tvViewCount.setText("");
                ivClassPic.setImageResource(R.mipmap.banner_default);
                return;
            }
            // Charge type selects one of three badges: 1 shows the VIP-only view, 2 the price
            // view, and any other value, such as 0 or 3, the free view. The other two are hidden
            // each time because holders are recycled.
            if (data.getInfoBean().getCharge_type() ==1) {
                rlytVipOnly.setVisibility(View.VISIBLE);
                llyPrice.setVisibility(View.GONE);
                rlFree.setVisibility(View.GONE);
            } else if (data.getInfoBean().getCharge_type()==2) {
                rlytVipOnly.setVisibility(View.GONE);
                llyPrice.setVisibility(View.VISIBLE);
                rlFree.setVisibility(View.GONE);
            } else {
                rlytVipOnly.setVisibility(View.GONE);
                llyPrice.setVisibility(View.GONE);
                rlFree.setVisibility(View.VISIBLE);
            }
            // Position and data are captured at bind time; every data change calls
            // notifyDataSetChanged, so rows are rebound and the captured position stays in step
            // with the list.
            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClicked(position, data);
                    }
                }
            });
            // The strike-through flag on the old price's paint makes the marking price read as
            // crossed out.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvClassName.setText(data.getInfoBean().getTitle());
            ImageUtils.getPic(data.getInfoBean().getPath(), ivClassPic, mContext, R.mipmap.banner_default);
            // Values are concatenated as they are with a currency suffix, so money 30 and marking
            // price 50 give "30元" and "原价50元"; the click count is shown as plain decimal.
            tvVipPrice.setText(data.getInfoBean().getMoney()+"元");
            tvOldPrice.setText("原价"+data.getInfoBean().getMarking_price()+"元");
            tvViewCount.setText(String.valueOf(data.getInfoBean().getClick()));
        }
    }
}
