/*
 * Shows a single-column list of sight-singing exam items inside a vlayout DelegateAdapter. Callers
 * fill mList through refreshData, appendData or clearData, and each of these ends in
 * notifyDataSetChanged, so every visible row is bound again. onCreateViewHolder always inflates
 * item_test_special into a TestSpecialViewHolder, and onBindViewHolder hands that holder the item
 * at the same index. The holder picks one of three price areas from the item's charge type and
 * sends row taps to the listener given to setListener. That listener is read only when a tap
 * happens, so it can be attached before or after binding.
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
import com.ixvera.ExamAssist.bean.temp.SightSingingExamItem;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SightSingingExamAdapter extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {

    /**
     * Backing list owned by the adapter; callers' lists are copied into it with addAll, so later
     * changes to those lists are not seen until the next refresh or append.
     */
    private List<SightSingingExamItem> mList = new ArrayList<>();
    private Context mContext;
    private SightSingingExamListener mListener;

    public SightSingingExamAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the whole content; a null list leaves the adapter empty, the same result as
     * clearData.
     */
    public void refreshData(List<SightSingingExamItem> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }

        notifyDataSetChanged();
    }

    /**
     * Adds after the existing items, as for paging; a null list adds nothing but still triggers a
     * full rebind.
     */
    public void appendData(List<SightSingingExamItem> list) {
        if (list != null) {
            mList.addAll(list);
        }

        notifyDataSetChanged();
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One column with 10dp side margins converted to pixels; the 12dp horizontal gap lies
        // between columns, so with a single column it adds no space.
        GridLayoutHelper helper = new GridLayoutHelper(1);
        helper.setHGap(ScreenUtils.dip2px(mContext, 12));
        helper.setMarginLeft(ScreenUtils.dip2px(mContext, 10));
        helper.setMarginRight(ScreenUtils.dip2px(mContext, 10));
        helper.setAutoExpand(false);
        return helper;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TestSpecialViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_test_special, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates TestSpecialViewHolder.
     */
    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((TestSpecialViewHolder) holder).setContent(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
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
        private TextView tvFree;
        private RelativeLayout flFree;

        public TestSpecialViewHolder(View view) {
            super(view);
            //绑定控件
            llytRootView = view.findViewById(R.id.llyt_root_view);
            ivClassPic = view.findViewById(R.id.iv_class_pic);
            tvClassName = view.findViewById(R.id.tv_class_name);
            tvViewCount = view.findViewById(R.id.tv_view_count);
            rlytVipOnly = view.findViewById(R.id.rlyt_vip_only);
            llyPrice = view.findViewById(R.id.llyt_price);
            tvOldPrice = view.findViewById(R.id.tv_old_price);
            tvVipPrice = view.findViewById(R.id.tv_vip_price);
            tvPayNow = view.findViewById(R.id.tv_pay_now);
            tvFree =  view.findViewById(R.id.tv_free);
            flFree =  view.findViewById(R.id.rl_free);
        }

        /**
         * An item with no info bean clears the texts, picture and click listener that the
         * recycled view last showed, then returns early.
         */
        public void setContent(int position, SightSingingExamItem data) {
            if(data.getInfoBean()==null){
                llytRootView.setOnClickListener(null);
                tvClassName.setText("");
                ivClassPic.setImageResource(R.mipmap.zhanwei);
                tvVipPrice.setText("");
                tvOldPrice.setText("");
                tvViewCount.setText("");
                return;
            }
            // Exactly one of the three areas is left visible: charge type 1 shows the VIP-only
            // block, 2 shows the price row, and any other value, such as 0 or an unknown code,
            // shows the free block.
            if(data.getInfoBean().getCharge_type() == 1) {
                rlytVipOnly.setVisibility(View.VISIBLE);
                llyPrice.setVisibility(View.GONE);
                flFree.setVisibility(View.GONE);
            } else if(data.getInfoBean().getCharge_type() == 2) {
                rlytVipOnly.setVisibility(View.GONE);
                llyPrice.setVisibility(View.VISIBLE);
                flFree.setVisibility(View.GONE);
            } else {
                rlytVipOnly.setVisibility(View.GONE);
                llyPrice.setVisibility(View.GONE);
                flFree.setVisibility(View.VISIBLE);
            }

            // The listener captures the position and item of this bind; every data method calls
            // notifyDataSetChanged, which rebinds rows, so the captured pair is renewed whenever
            // the list changes.
            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClicked(position, data);
                    }
                }
            });

            // Draws the original price with a line through it; the flag is applied again on every
            // bind.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            tvClassName.setText(data.getInfoBean().getTitle());
            ImageUtils.getPic(data.getInfoBean().getPath(), ivClassPic, mContext, R.mipmap.zhanwei);
            // For example, a getMoney() of 99 and a getMarking_price() of 199 produce 99元 here and
            // 原价199元 on the next line.
            tvVipPrice.setText(data.getInfoBean().getMoney()+ "元");
            tvOldPrice.setText("原价" + data.getInfoBean().getMarking_price() + "元");
            tvViewCount.setText(String.valueOf(data.getInfoBean().getClick()));
        }
    }

    /**
     * May be called at any time, because rows read mListener only when tapped; while it is null,
     * taps do nothing.
     */
    public void setListener(SightSingingExamListener listener) {
        this.mListener = listener;
    }

    public interface SightSingingExamListener {
        void onItemClicked(int position, SightSingingExamItem data);
    }

}
