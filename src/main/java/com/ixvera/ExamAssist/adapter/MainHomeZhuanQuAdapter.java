/*
 * Feeds one grid section of a vlayout page from a flat list of ZhuanQuItem, where each item is
 * either a group header or a video card. refreshData replaces the list and redraws.
 * getItemViewType, the span lookup and onBindViewHolder all read isHeader() to choose a header row
 * spanning both columns or a single-column card. Each card shows one of three states from the
 * video's read_power, and clicks on cards or on a header's more button go to a single listener.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.ZhuanQuItem;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MainHomeZhuanQuAdapter extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {

    /**
     * View types returned by getItemViewType; onCreateViewHolder maps them to the header or the
     * card holder.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_NORMAL = 1;
    /**
     * Number of grid columns; header rows take all of them.
     */
    private final int SPAN_COUNT = 2;

    private Context mContext;
    private List<ZhuanQuItem> mList = new ArrayList<>();
    private HomeZhuanQuListener mListener;

    public MainHomeZhuanQuAdapter(Context pContext) {
        mContext = pContext;
    }

    /**
     * A null list clears the section to empty instead of keeping the old items.
     */
    public void refreshData(List<ZhuanQuItem> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Must agree with onBindViewHolder, which casts the holder by the same isHeader() test.
     */
    public int getItemViewType(int position) {
        if (mList.get(position).isHeader())
            return TYPE_HEADER;
        return TYPE_NORMAL;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(SPAN_COUNT);
        gridLayoutHelper.setHGap(ScreenUtils.dip2px(mContext, 12));
        gridLayoutHelper.setMarginLeft(ScreenUtils.dip2px(mContext, 10));
        gridLayoutHelper.setMarginRight(ScreenUtils.dip2px(mContext, 10));
        // With auto-expand off, a lone card in the last row keeps its single-column width.
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // vlayout passes the position in the whole page, so the offset of this section is
                // subtracted to index mList; with the section starting at 5, position 7 reads
                // mList.get(2).
                position = position - getStartPosition();
                // A header spans both columns, which forces the next card to start a new row.
                if (mList.get(position).isHeader()) {
                    return SPAN_COUNT;
                } else return 1;
            }
        });
        return gridLayoutHelper;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HomeZhuanQuHeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_zhuan_qu_header, parent, false));
        } else
            return new HomeZhuanQuViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_zhuan_qu, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        if (mList.get(position).isHeader())
            ((HomeZhuanQuHeaderViewHolder) holder).setContent(position, mList.get(position));
        else
            ((HomeZhuanQuViewHolder) holder).setContent(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class HomeZhuanQuViewHolder extends BaseRecyclerViewHolder {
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
        @BindView(R.id.tv_vip_price)
        TextView tvVipPrice;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.rlyt_vip_only)
        RelativeLayout rlytVipOnly;
        @BindView(R.id.tv_free)
        TextView tvFree;

        public HomeZhuanQuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Every branch below sets all four state views, because a recycled holder may still show
         * another card's state.
         */
        public void setContent(final int position, final ZhuanQuItem data) {
            // Without a video bean no view or click listener is touched.
            if (data.getVideoBean() == null) {
                return;
            }
            // read_power picks the state: 1 shows only the VIP badge, 2 shows only the price row,
            // and any other value shows the teacher row and the free tag.
            if (data.getVideoBean().getRead_power() == 1) {
                //vip独享视频
                rlytVipOnly.setVisibility(View.VISIBLE);
                llytPrice.setVisibility(View.GONE);
                rlytTeacher.setVisibility(View.GONE);
                tvFree.setVisibility(View.GONE);
            } else if (data.getVideoBean().getRead_power() == 2) {
                //需要购买视频
                rlytVipOnly.setVisibility(View.GONE);
                llytPrice.setVisibility(View.VISIBLE);
                rlytTeacher.setVisibility(View.GONE);
                tvFree.setVisibility(View.GONE);
            } else {
                //免费视频
                rlytVipOnly.setVisibility(View.GONE);
                llytPrice.setVisibility(View.GONE);
                rlytTeacher.setVisibility(View.VISIBLE);
                tvFree.setVisibility(View.VISIBLE);
            }
            // 加载图片
            ImageUtils.loadVideoFace(data.getVideoBean().getVideo_img(), ivClassPic, mContext, R.mipmap.zhanwei);
            // 名称
            tvClassName.setText(data.getVideoBean().getTitle());
            // 讲师
            tvTeacherName.setText("讲师：" + data.getVideoBean().getUsername());
            // 观看数
            tvViewCount.setText(String.valueOf(data.getVideoBean().getClicks_num()));
            // 现价
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The marked price is struck through, and both prices are shown with a 元 suffix.
            tvVipPrice.setText(data.getVideoBean().getRead_price() + "元");
            // 原价
            tvOldPrice.setText("原价" + data.getVideoBean().getRead_price_marked() + "元");
            // The listener captures this bind's position and item, so a click reports the item
            // that was bound last.
            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null)
                        mListener.onItemClicked(position, data);
                }
            });
        }
    }

    public class HomeZhuanQuHeaderViewHolder extends BaseRecyclerViewHolder {
        private TextView tvGroupName;
        private TextView tvBtnMore;

        public HomeZhuanQuHeaderViewHolder(View view) {
            super(view);
            tvGroupName = view.findViewById(R.id.tv_group_name);
            tvBtnMore = view.findViewById(R.id.tv_btn_more);
        }

        /**
         * Only the more button is wired; position and data are not used.
         */
        public void setContent(final int position, final ZhuanQuItem data) {
            tvBtnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null)
                        mListener.onBtnMoreClicked();
                }
            });
        }
    }

    /**
     * Click handlers read mListener when clicked, so a listener set after binding still receives
     * clicks.
     */
    public void setListener(HomeZhuanQuListener listener) {
        this.mListener = listener;
    }

    public interface HomeZhuanQuListener {
        void onItemClicked(int pos, ZhuanQuItem item);

        void onBtnMoreClicked();
    }
}
