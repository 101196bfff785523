/*
 * Shows video courses in a vlayout grid with SPAN_COUNT columns, mixing category header rows with
 * course cells. Each VideoItem's isHeader flag drives three things that must agree: the view type,
 * the span size in the layout helper, and the cast in onBindViewHolder. refreshData replaces the
 * list and addData appends to it, and each is followed by a full redraw. Header rows report their
 * "more" button and course cells report taps, both through the listener set with setListener.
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
import com.ixvera.ExamAssist.bean.temp.VideoItem;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MainHomeVideoAdapter extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {

    /**
     * Header rows and course cells are told apart only by these two values; onCreateViewHolder
     * inflates a different layout for each.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_NORMAL = 1;
    /**
     * Column count, replaced by the constructor argument; it is also the span a header takes so
     * that it fills a whole row.
     */
    private int SPAN_COUNT = 2;
    private List<VideoItem> mList;
    private Context mContext;
    private HomeVideoListener mListener;
    /**
     * Last position passed to getItemViewType.
     */
    private int pos;

    public MainHomeVideoAdapter(Context context, int spanCount) {
        mList = new ArrayList<>();
        mContext = context;
        SPAN_COUNT = spanCount;
    }

    public void refreshData(List<VideoItem> data) {
        mList.clear();
        if (data!=null) {
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<VideoItem> data) {
        // Unlike refreshData, this keeps the existing items and appends; a null list still
        // triggers a redraw.
        if (data!=null) {
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        pos = position;
        // Position here is local to this adapter, so it indexes mList directly.
        if (mList.get(position).isHeader()) {
            return TYPE_HEADER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The grid is built with the SPAN_COUNT current when the helper is requested.
        GridLayoutHelper helper = new GridLayoutHelper(SPAN_COUNT);
        helper.setHGap(ScreenUtils.dip2px(mContext, 12)); // 每个item水平的间距
        helper.setMarginLeft(ScreenUtils.dip2px(mContext, 10));
        helper.setMarginRight(ScreenUtils.dip2px(mContext, 10));
        // With auto-expand off, cells in a short last row keep their one-column width instead of
        // stretching to fill it.
        helper.setAutoExpand(false);
        //**重要** 设置header为一行，一行由span的数量决定
        helper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup receives the position in the whole vlayout page, so the adapter's
                // start offset is subtracted; for example, with this section starting at 5, page
                // position 7 is mList index 2.
                int index = position - getStartPosition();
                if (mList.get(index).isHeader()) {
                    // For example, with SPAN_COUNT 2 a header takes both columns, which pushes the
                    // next course cells onto a new row.
                    return SPAN_COUNT;
                }

                return 1;
            }
        });
        return helper;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HomeVideoHeaderViewHolder
                    (LayoutInflater.from(mContext).inflate(R.layout.item_home_vedio_category, parent, false));
        } else {
            return new HomeVideoViewHolder
                    (LayoutInflater.from(mContext).inflate(R.layout.item_home_zhuan_qu, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Checks the item's isHeader flag rather than the holder's class, so the cast relies on
        // that flag matching the view type chosen for this position.
        if (mList.get(position).isHeader()) {
            ((HomeVideoHeaderViewHolder)holder).setContent(position, mList.get(position));
        } else {
            ((HomeVideoViewHolder)holder).setContent(position, mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setListener(HomeVideoListener listener) {
        mListener = listener;
    }

    public interface HomeVideoListener {
        void onItemClicked(int position, VideoItem data);
        void onBtnMoreClicked(VideoItem data);
    }

    public class HomeVideoHeaderViewHolder extends BaseRecyclerViewHolder {

        private TextView tvVideoCategory;
        private TextView tvBtnMore;

        public HomeVideoHeaderViewHolder(View itemView) {
            super(itemView);
            tvVideoCategory = itemView.findViewById(R.id.tv_video_category);
            tvBtnMore = itemView.findViewById(R.id.tv_btn_more);
        }

        /**
         * Position goes unused here; the header shows the item's title and passes the whole item
         * to onBtnMoreClicked.
         */
        public void setContent(int position, VideoItem data) {
            tvVideoCategory.setText(data.getTitle());
            tvBtnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener!=null) {
                        mListener.onBtnMoreClicked(data);
                    }
                }
            });
        }

    }

    public class HomeVideoViewHolder extends BaseRecyclerViewHolder {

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
        @BindView(R.id.tv_free)
        TextView tvFree;
        @BindView(R.id.rlyt_vip_only)
        RelativeLayout rlytVipOnly;

        public HomeVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setContent(int position, VideoItem data) {

            // Items with no info bean clear the old holder's content and click handler, then
            // return early.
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

            // Charge type 1 shows only the VIP-only badge, 2 shows only the price block, and any
            // other value shows the teacher row; the free label stays hidden in all three
            // branches.
            if (data.getInfoBean().getCharge_type() == 1) {
                rlytVipOnly.setVisibility(View.VISIBLE);
                llytPrice.setVisibility(View.GONE);
                rlytTeacher.setVisibility(View.GONE);
                tvFree.setVisibility(View.GONE);
            }else if (data.getInfoBean().getCharge_type() == 2) {
                rlytVipOnly.setVisibility(View.GONE);
                llytPrice.setVisibility(View.VISIBLE);
                rlytTeacher.setVisibility(View.GONE);
                tvFree.setVisibility(View.GONE);
            } else{
                rlytVipOnly.setVisibility(View.GONE);
                llytPrice.setVisibility(View.GONE);
                tvFree.setVisibility(View.GONE);
                rlytTeacher.setVisibility(View.VISIBLE);
            }
            // Set on every bind so a reused holder reports its latest position and item.
            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener!=null) {
                        mListener.onItemClicked(position, data);
                    }
                }
            });

            //删除线
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            tvClassName.setText(data.getInfoBean().getTitle());
            // Loads the cover from the item's path, with banner_default passed as the default
            // image.
            ImageUtils.getPic(data.getInfoBean().getPath(), ivClassPic, mContext, R.mipmap.banner_default);
            // Price texts are filled even when their block is hidden, so a later bind with another
            // charge type only needs the visibility changes above.
            tvVipPrice.setText(data.getInfoBean().getMoney() + "元");
            tvOldPrice.setText("原价" + data.getInfoBean().getMarking_price() + "元");
            // The click count is shown as plain digits; for example, 1520 becomes "1520".
            tvViewCount.setText(String.valueOf(data.getInfoBean().getClick()));
            tvTeacherName.setText(data.getInfoBean().getAuthor_name());
        }
    }

}
