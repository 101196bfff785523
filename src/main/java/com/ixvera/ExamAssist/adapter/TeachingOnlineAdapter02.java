/*
 * Fills a vlayout section with online-class entries stacked one per row: header entries inflate a
 * title row whose more button calls back, and all other entries inflate course cards. One backing
 * list is replaced, extended or emptied by refreshData, appendData and clearData, and each of them
 * ends with notifyDataSetChanged. The span count given at construction is passed to the
 * LinearLayoutHelper and also picks the card layout: 1 selects horizontal03 and any other value
 * selects the vertical card. Card binding shows free, paid or VIP-only views by charge type and
 * sends clicks to an optional TeachingOnlineListener.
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

/**
 * 网络课堂 02
 */

public class TeachingOnlineAdapter02 extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {

    /**
     * View type codes: 0 for entries whose header flag is set and 1 for the rest. getItemViewType
     * returns them and onCreateViewHolder switches on them.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_NORMAL = 1;
    private Context mContext;
    /**
     * The adapter's own list. Incoming lists are copied element by element, and every
     * position-based lookup indexes this list.
     */
    private List<TeachingOnlineItem> mList = new ArrayList<>();
    /**
     * Optional; clicks that happen while it is null are ignored. It is read at click time rather
     * than at bind time.
     */
    private TeachingOnlineListener mListener;
    /**
     * Always replaced by the constructor argument. Only the value 1 changes the card layout and
     * the rlFree handling.
     */
    private int mSpanCount = 2;

    public TeachingOnlineAdapter02(Context context, int spanCount) {
        mContext = context;
        mSpanCount = spanCount;
    }

    /**
     * 刷新数据
     *
     * @param list
     */
    public void refreshData(List<TeachingOnlineItem> list) {
        // Clearing first makes this a full replacement. With a null argument the section ends up
        // empty.
        mList.clear();
        if (list != null)
            mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * 增量加载
     *
     * @param list
     */
    public void appendData(List<TeachingOnlineItem> list) {
        // Appends after the current entries, yet the notification still rebinds the whole section,
        // not just the new range.
        if (list != null)
            mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The header flag alone decides the type. An entry list of header, card, card yields 0, 1,
        // 1.
        if (mList.get(position).isHeader())
            return TYPE_HEADER;
        else
            return TYPE_NORMAL;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // No span lookup is installed, so header rows and cards alike take one full row each.
        // mSpanCount is handed straight to this helper's constructor.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper(mSpanCount);
        // Only the left and right margins are set, each 10dp passed through ScreenUtils.dip2px. A
        // single-column helper has no column gap to configure.
        linearLayoutHelper.setMarginLeft(ScreenUtils.dip2px(mContext, 10));
        linearLayoutHelper.setMarginRight(ScreenUtils.dip2px(mContext, 10));
        return linearLayoutHelper;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new TeachingOnlineHeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_teaching_online_header, parent, false));
        } else {
            // The value 1 inflates the horizontal03 card and any other value inflates the vertical
            // card. TeachingOnlineViewHolder binds both, so both layouts are searched for the same
            // ids.
            if (mSpanCount == 1)
                return new TeachingOnlineViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_teaching_online_horizontal03, parent, false));
            else
                return new TeachingOnlineViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_teaching_online_vertical, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast relies on this header check agreeing with getItemViewType for the same entry,
        // which it does because both read isHeader().
        if (mList.get(position).isHeader())
            ((TeachingOnlineHeaderViewHolder) holder).setContent(position, mList.get(position));
        else
            ((TeachingOnlineViewHolder) holder).setContent(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 网络课堂 Header ViewHolder
     */
    public class TeachingOnlineHeaderViewHolder extends BaseRecyclerViewHolder {
        private TextView tvGroupName;
        private TextView tvBtnMore;

        public TeachingOnlineHeaderViewHolder(View itemView) {
            super(itemView);
            tvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            tvBtnMore = (TextView) itemView.findViewById(R.id.tv_btn_more);
        }

        public void setContent(int position, TeachingOnlineItem item) {
            // A fresh listener on each bind overrides whatever a reused holder had attached. It
            // reports only that "more" was pressed.
            tvBtnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null)
                        mListener.onBtnMoreClicked();
                }
            });
        }
    }

    /**
     * 网络课堂 ViewHolder
     */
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


        public TeachingOnlineViewHolder(View itemView) {
            super(itemView);
            // All lookups happen once, in the constructor. Later binds only change the state of
            // these cached views, so leftovers from an earlier entry must be reset explicitly.
            llytRootView = itemView.findViewById(R.id.llyt_root_view);
            ivClassPic = (ImageView) itemView.findViewById(R.id.iv_class_pic);
            tvClassName = (TextView) itemView.findViewById(R.id.tv_class_name);
            tvViewCount = (TextView) itemView.findViewById(R.id.tv_view_count);
            tvOldPrice = (TextView) itemView.findViewById(R.id.tv_old_price);
            tvVipPrice = (TextView) itemView.findViewById(R.id.tv_vip_price);
            tvOnlyVip = (TextView) itemView.findViewById(R.id.tv_only_vip);
            tvPayNow = (TextView) itemView.findViewById(R.id.tv_pay_now);
            tvTeacherName = (TextView) itemView.findViewById(R.id.tv_teacher_name);
            tvFree = (TextView) itemView.findViewById(R.id.tv_free);
            rlFree = (RelativeLayout) itemView.findViewById(R.id.rl_free);
            tvLabelVipPrice = (TextView) itemView.findViewById(R.id.tv_label_vip_price);
            tvVIPZhuanxiang = (TextView) itemView.findViewById(R.id.tv_VIP_zhuanxiang);
            llPricelayout = (LinearLayout) itemView.findViewById(R.id.ll_price_layout);
        }


        public void setContent(final int position, final TeachingOnlineItem data) {
            // Without an info bean the text, image and click listener of a recycled holder's
            // previous item are cleared, and nothing else is bound.
            if (data.getInfoBean() == null) {
                llytRootView.setOnClickListener(null);
                tvClassName.setText("");
                ivClassPic.setImageResource(R.mipmap.banner_default);
                tvVipPrice.setText("");
                tvOldPrice.setText("");
                tvViewCount.setText("");
                tvTeacherName.setText("");
                return;
            }

            //VIP专享课程
            if (data.getInfoBean().getCharge_type() == 1) {
                // For VIP-only courses the price row, the free tag and the pay button are hidden
                // and the VIP labels are shown. rlFree is hidden only when there is a single
                // column.
                tvFree.setVisibility(View.GONE);
                tvPayNow.setVisibility(View.GONE);
                if (mSpanCount == 1)
                    rlFree.setVisibility(View.GONE);
                llPricelayout.setVisibility(View.GONE);
                tvVIPZhuanxiang.setVisibility(View.VISIBLE);
                tvOnlyVip.setVisibility(View.VISIBLE);
                //收费课程
            } else if (data.getInfoBean().getCharge_type() == 2) {
                // Paid courses show the pay button, the price row and the VIP-price label, and
                // hide the free tag and VIP-only labels.
                tvFree.setVisibility(View.GONE);
                if (mSpanCount == 1)
                    rlFree.setVisibility(View.GONE);
                tvPayNow.setVisibility(View.VISIBLE);
                llPricelayout.setVisibility(View.VISIBLE);
                tvVIPZhuanxiang.setVisibility(View.GONE);
                tvOnlyVip.setVisibility(View.GONE);
                tvLabelVipPrice.setVisibility(View.VISIBLE);

            } else {
                // This branch shows tvFree, and rlFree in the single column layout.
                tvFree.setVisibility(View.VISIBLE);
                if (mSpanCount == 1)
                    rlFree.setVisibility(View.VISIBLE);
                // Every charge type other than 1 and 2, for example 0, is shown as free: the price
                // row is visible without the VIP-price label, and the pay button is hidden.
                tvPayNow.setVisibility(View.GONE);
                llPricelayout.setVisibility(View.VISIBLE);
                tvVIPZhuanxiang.setVisibility(View.GONE);
                tvOnlyVip.setVisibility(View.GONE);
                tvLabelVipPrice.setVisibility(View.GONE);
            }


            // The position and data passed on click are the ones captured by this bind.
            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null)
                        mListener.onItemClicked(position, data);
                }
            });
            // The strike-through flag is set again on each bind, because the holder may not have
            // been bound before.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            tvClassName.setText(data.getInfoBean().getTitle());
            ImageUtils.getPic(data.getInfoBean().getPath(), ivClassPic, mContext, R.mipmap.banner_default);


            // Both prices end with 元 and the old price also starts with 原价. For example, money 49
            // and marking price 99 give "49元" and "原价99元".
            tvVipPrice.setText(data.getInfoBean().getMoney() + "元");
            tvOldPrice.setText("原价" + data.getInfoBean().getMarking_price() + "元");
            // The count is converted to a String so that setText does not treat a number as a
            // resource id.
            tvViewCount.setText(String.valueOf(data.getInfoBean().getClick()));
            tvTeacherName.setText(data.getInfoBean().getWriter());

        }
    }


    public void setListener(TeachingOnlineListener listener) {
        this.mListener = listener;
    }

    /**
     * One callback fires from a header's more button and the other from a tap on a card's root
     * view with its bound position and item.
     */
    public interface TeachingOnlineListener {
        void onBtnMoreClicked();

        void onItemClicked(int position, TeachingOnlineItem item);
    }
}
