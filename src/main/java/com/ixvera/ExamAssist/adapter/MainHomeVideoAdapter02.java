/*
 * Supplies a grid section of a vlayout home screen, mixing full-width category headers with video
 * course cards. mList is filled by refreshData, which replaces items, or addData, which appends
 * them, and each call redraws the whole section. The view type, span size and binding all come
 * from that list and are split by isHeader. Headers and isVervocal items take the full width, and
 * other items take one column. Cards show a panel chosen by charge type and a height chosen by
 * position. Item and "more" clicks both go to the single listener set through setListener.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.VideoItem01;
import com.ixvera.ExamAssist.widget.ad.DisplayUtil;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频首页 自定义二 Adapter
 */

public class MainHomeVideoAdapter02 extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {

    private final int TYPE_HEADER = 0;
    private final int TYPE_NORMAL = 1;
    private final int TYPE_VERTICAL = 3;
    /**
     * The grid's column count, overwritten by the constructor. Full-width rows return the same
     * value as their span, so they take exactly one row.
     */
    private int SPAN_COUNT = 2;
    /**
     * Owned list that is never null. Data methods copy elements into it, so later edits to a list
     * a caller passed have no effect here.
     */
    private List<VideoItem01> mList;
    private Context mContext;
    /**
     * Stays null until setListener runs. Handlers check it when clicked, so early clicks do
     * nothing.
     */
    private HomeVideoListener mListener;
    private int pos;

    public MainHomeVideoAdapter02(Context context, int spanCount) {
        super();
        this.mList = new ArrayList<>();
        this.mContext = context;
        this.SPAN_COUNT = spanCount;
    }

    /**
     * Swaps in the new items, and null leaves the section empty. notifyDataSetChanged rebinds
     * every row in both data methods.
     */
    public void refreshData(List<VideoItem01> mList) {
        this.mList.clear();
        if (mList != null) {
            this.mList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds items after the existing ones. A null argument changes nothing but still redraws.
     */
    public void addData(List<VideoItem01> list) {
        if (list != null) {
            this.mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        this.pos = position;
        // The position indexes mList directly. Headers get the category layout and all other items
        // get the card layout.
        if (mList.get(position).isHeader()) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        GridLayoutHelper layoutHelper = new GridLayoutHelper(this.SPAN_COUNT);
        // The 12dp column gap and 10dp side margins are converted to pixels for the current
        // screen.
        layoutHelper.setHGap(ScreenUtils.dip2px(mContext, 12));
        layoutHelper.setMarginLeft(ScreenUtils.dip2px(mContext, 10));
        layoutHelper.setMarginRight(ScreenUtils.dip2px(mContext, 10));
        // Auto-expand off keeps a lone item in an incomplete last row at one column's width.
        layoutHelper.setAutoExpand(false);
        layoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions given to this lookup count from the start of the combined list, so
                // getStartPosition is subtracted. If the section starts at 3, position 5 reads
                // mList.get(2). Headers and isVervocal items return SPAN_COUNT, and all others
                // return 1.
                if (mList.get(position - getStartPosition()).isHeader() ||
                        mList.get(position - getStartPosition()).isVervocal())
                    return SPAN_COUNT;
                return 1;
            }
        });
        return layoutHelper;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types other than TYPE_HEADER fall through to the card holder.
        if (viewType == TYPE_HEADER) {
            /*Header*/
            return new MainHomeVideoAdapter02.HomeVideoHeaderViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_home_vedio_category, parent, false));
        }
        /*Normal*/
        return new MainHomeVideoAdapter02.HomeVideoViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_home_zhuan_qu, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Casting is correct only while isHeader answers the same as it did in getItemViewType,
        // which picked the holder class.
        if (mList.get(position).isHeader()) {
            ((HomeVideoHeaderViewHolder) holder).setContent(position, mList.get(position));
        } else {
            ((HomeVideoViewHolder) holder).setContent(position, mList.get(position));
        }
    }

    /*Normal*/
    public class HomeVideoViewHolder extends BaseRecyclerViewHolder {
        /**
         * Package-visible so the binding class can write it. All twelve fields are set during
         * construction.
         */
        @BindView(R.id.iv_class_pic)
        ImageView ivClassPic;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.llyt_root_view)
        LinearLayout llytRootView;
        @BindView(R.id.rlyt_teacher)
        RelativeLayout rlytTeacher;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_view_count)
        TextView tvViewCount;
        @BindView(R.id.llyt_price)
        LinearLayout llytPrice;
        @BindView(R.id.tv_free)
        TextView tvFree;
        @BindView(R.id.rlyt_vip_only)
        RelativeLayout rlytVipOnly;
        @BindView(R.id.card_view)
        CardView cardview;
        @BindView(R.id.tv_vip_price)
        TextView tvVipPrice;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;

        public HomeVideoViewHolder(View view) {
            super(view);
            // Binds every annotated field. setContent relies on all of them being set.
            ButterKnife.bind(this, view);
        }

        /**
         * Items without an info bean clear the previous item's content and click handler of a
         * recycled holder, then return early.
         */
        public void setContent(final int position, final VideoItem01 data) {
            if (data.getInfoBean() == null) {
                this.llytRootView.setOnClickListener(null);
                this.tvClassName.setText("");
                this.ivClassPic.setImageResource(R.mipmap.banner_default);
                this.tvVipPrice.setText("");
                this.tvOldPrice.setText("");
                this.tvViewCount.setText("");
                this.tvTeacherName.setText("");
                return;
            }
            // charge_type 1 shows the VIP-only panel, 2 shows the price panel, and any other value
            // shows the teacher panel, each alone. tvFree is hidden in every branch.
            if (data.getInfoBean().getCharge_type() == 1) {
                this.rlytVipOnly.setVisibility(View.VISIBLE);
                this.llytPrice.setVisibility(View.GONE);
                this.rlytTeacher.setVisibility(View.GONE);
                this.tvFree.setVisibility(View.GONE);
            } else if (data.getInfoBean().getCharge_type() == 2) {
                this.rlytVipOnly.setVisibility(View.GONE);
                this.llytPrice.setVisibility(View.VISIBLE);
                this.rlytTeacher.setVisibility(View.GONE);
                this.tvFree.setVisibility(View.GONE);
            } else {
                this.rlytVipOnly.setVisibility(View.GONE);
                this.llytPrice.setVisibility(View.GONE);
                this.tvFree.setVisibility(View.GONE);
                this.rlytTeacher.setVisibility(View.VISIBLE);
            }

            // Each bind installs a fresh handler with this bind's position and data, replacing
            // whatever a recycled holder carried. mListener is read at click time.
            this.llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(position, data);
                    }
                }
            });
            // Positions 0, 5, 10, 15 and so on get the 134dp card, and the rest get 93dp. For
            // example, position 7 gives 7 % 5 = 2, which is the short card.
            if (position == 0 || position % 5 == 0) {
                this.cardview.getLayoutParams().height = DisplayUtil.dip2px(mContext, 134);
            } else {
                this.cardview.getLayoutParams().height = DisplayUtil.dip2px(mContext, 93);
            }
            // Draws the original price struck through. setFlags replaces all flags of this view's
            // paint with this one.
            this.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            this.tvClassName.setText(data.getInfoBean().getTitle());
            ImageUtils.getPic(data.getInfoBean().getPath(), this.ivClassPic, mContext, R.mipmap.banner_default);
            // A money of 99 and a marking price of 199 display as "99元" and "原价199元".
            this.tvVipPrice.setText(data.getInfoBean().getMoney() + "元");
            this.tvOldPrice.setText("原价" + data.getInfoBean().getMarking_price() + "元");
            this.tvViewCount.setText(String.valueOf(data.getInfoBean().getClick()));
            this.tvTeacherName.setText(data.getInfoBean().getAuthor_name());
        }
    }

    /*Header*/
    public class HomeVideoHeaderViewHolder extends BaseRecyclerViewHolder {
        /**
         * Both are found once with findViewById in the constructor, without ButterKnife.
         */
        private TextView tvVideoCategory, tvBtnMore;

        public HomeVideoHeaderViewHolder(View view) {
            super(view);
            this.tvVideoCategory = (TextView) view.findViewById(R.id.tv_video_category);
            this.tvBtnMore = (TextView) view.findViewById(R.id.tv_btn_more);
        }

        public void setContent(final int position, final VideoItem01 data) {
            tvVideoCategory.setText(data.getTitle());
            // The handler is reset on each bind, so a recycled header reports the item it now
            // shows.
            tvBtnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onBtnMoreClicked(data);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The number of rows equals the list size, and an empty list leaves the section blank.
        return mList.size();
    }

    public void setListener(MainHomeVideoAdapter02.HomeVideoListener listener) {
        this.mListener = listener;
    }

    /**
     * onItemClicked reports a card with its position, and onBtnMoreClicked reports a header's more
     * button.
     */
    public interface HomeVideoListener {
        void onItemClicked(int position, VideoItem01 bean);

        void onBtnMoreClicked(VideoItem01 bean);
    }
}
