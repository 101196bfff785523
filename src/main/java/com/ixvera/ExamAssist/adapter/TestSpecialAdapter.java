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

/**
 * Supplies one vlayout DelegateAdapter section that lists TestSpecialItem entries as either a
 * header row or a course card, in a GridLayoutHelper grid. Callers replace, append or clear the
 * backing list, and each of these refreshes the whole section. getItemViewType and
 * onBindViewHolder both branch on isHeader, so the holder created for a position matches the cast
 * made when it is bound. Taps on a card or on the header's more button go to the
 * TestSpecialListener given to setListener; with none set, taps are ignored.
 */
public class TestSpecialAdapter extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {

    private Context mContext;
    private final int TYPE_HEADER = 0;
    private final int TYPE_NORMAL = 1;

    /**
     * Column count passed to the grid helper. It is 1, so every row, header or card, fills the
     * full width.
     */
    private int mSpanCount = 1;
    private List<TestSpecialItem> mList;

    public TestSpecialAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    /**
     * A null list empties the section instead of leaving the old items.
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
     * Adds to the end without removing anything, then redraws all rows rather than only the
     * inserted range.
     */
    public void appendData(List<TestSpecialItem> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Each item's isHeader flag chooses the layout. Headers and cards can therefore appear
     * anywhere in the list, not only first.
     */
    @Override
    public int getItemViewType(int position) {
        if (mList.get(position).isHeader()) return TYPE_HEADER;
        else return TYPE_NORMAL;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Cards are 12 dp apart horizontally, with 10 dp margins left and right, converted to
        // pixels for the current screen.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(mSpanCount);
        layoutHelper.setHGap(ScreenUtils.dip2px(mContext, 12));
        layoutHelper.setMarginLeft(ScreenUtils.dip2px(mContext, 10));
        layoutHelper.setMarginRight(ScreenUtils.dip2px(mContext, 10));
        layoutHelper.setAutoExpand(false);
        return layoutHelper;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new TestSpecialHeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_teaching_online_header, parent, false));
        } else {
            return new TestSpecialViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_test_special, parent, false));
        }
    }

    /**
     * Re-reads isHeader rather than the holder's view type. This matches getItemViewType only
     * while the item at this position is unchanged between create and bind.
     */
    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        if (mList.get(position).isHeader()) {
            TestSpecialHeaderViewHolder headerHolder = (TestSpecialHeaderViewHolder) holder;
            headerHolder.setContent(position, mList.get(position));
        } else {
            TestSpecialViewHolder normalHolder = (TestSpecialViewHolder) holder;
            normalHolder.setContent(position, mList.get(position));
        }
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
        private RelativeLayout rlFree;

        public TestSpecialViewHolder(View itemView) {
            super(itemView);

            llytRootView = itemView.findViewById(R.id.llyt_root_view);
            ivClassPic = itemView.findViewById(R.id.iv_class_pic);
            tvClassName = itemView.findViewById(R.id.tv_class_name);
            tvViewCount = itemView.findViewById(R.id.tv_view_count);
            rlytVipOnly = itemView.findViewById(R.id.rlyt_vip_only);
            llyPrice = itemView.findViewById(R.id.llyt_price);
            tvOldPrice = itemView.findViewById(R.id.tv_old_price);
            tvVipPrice = itemView.findViewById(R.id.tv_vip_price);
            tvPayNow = itemView.findViewById(R.id.tv_pay_now);
            rlFree = itemView.findViewById(R.id.rl_free);
        }

        /**
         * An item without an info bean returns before any view is set.
         */
        public void setContent(final int position,final TestSpecialItem data) {

            if (data.getInfoBean()==null)return;
            // Exactly one of the three price areas is visible: charge type 1 shows the member-only
            // badge, 2 shows the price block, and any other value shows the free badge.
            if (data.getInfoBean().getCharge_type() == 1) {//会员免费
                rlytVipOnly.setVisibility(View.VISIBLE);
                llyPrice.setVisibility(View.GONE);
                rlFree.setVisibility(View.GONE);
            } else if (data.getInfoBean().getCharge_type() == 2) {//付费
                rlytVipOnly.setVisibility(View.GONE);
                llyPrice.setVisibility(View.VISIBLE);
                rlFree.setVisibility(View.GONE);
            } else {
                rlytVipOnly.setVisibility(View.GONE);
                llyPrice.setVisibility(View.GONE);
                rlFree.setVisibility(View.VISIBLE);
            }

            // Position and data are captured at bind time. The listener receives the values from
            // the last bind of this holder.
            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(position, data);
                    }
                }
            });
            // setFlags replaces the paint's flags with only the strike-through flag, and this is
            // applied on every bind.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            tvClassName.setText(data.getInfoBean().getTitle());
            //加载图片
            ImageUtils.getPic(data.getInfoBean().getPath(),ivClassPic,mContext,R.mipmap.banner_default);
            // The amounts are appended as they are: a money of 99 and a marking price of 129 show
            // "99元" and "原价129元".
            tvVipPrice.setText(data.getInfoBean().getMoney() + "元");
            tvOldPrice.setText("原价" + data.getInfoBean().getMarking_price() + "元");
            tvViewCount.setText(String.valueOf(data.getInfoBean().getClick()));
        }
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
         * The group title is fixed text. The item and position are not used for it.
         */
        public void setContent(final int position, final TestSpecialItem data) {
            tvGroupName.setText("练习专区");
            tvBtnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onBtnMoreClicked();
                    }
                }
            });
        }
    }

    public interface TestSpecialListener {
        void onBtnMoreClicked();

        void onItemClicked(int position, TestSpecialItem data);
    }

    /**
     * Shared by every holder. It stays null until setListener is called, and the click handlers
     * check for that.
     */
    private TestSpecialListener mListener;

    public void setListener(TestSpecialListener listener) {
        mListener = listener;
    }
}
