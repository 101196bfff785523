/*
 * Feeds a two-column grid section of a vlayout DelegateAdapter with video items. Header items span
 * the full row and show a category title with a more button; all other items show one video card.
 * refreshData or addData fill the shared list mList and redraw, and getItemViewType, the span
 * lookup and onBindViewHolder all read that list by position, so its order decides both layout and
 * content. Clicks go to the optional HomeVideoListener, which is checked for null at click time,
 * so it may be set before or after binding.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.BaseRecyclerViewHolder;
import com.ixvera.ExamAssist.bean.temp.VideoItem;
import com.ixvera.ExamAssist.config.Constants;
import com.ixvera.ExamAssist.widget.CustomImageView13;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoAdapter extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {
    /**
     * View type ids: TYPE_HEADER for items whose isHeader() is true, TYPE_NORMAL for all others.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_NORMAL = 1;
    /**
     * Columns in the grid; a header takes all of them, a video card takes one.
     */
    private final int SPAN_COUNT = 2;
    private List<VideoItem> mList = new ArrayList<>();

    private Context mContext;
    private HomeVideoListener mListener;

    public ShortVideoAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the contents; a null list just empties the section. The whole section is redrawn
     * rather than notifying changed ranges.
     */
    public void refreshData(List<VideoItem> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after existing items, for loading further pages; null appends nothing but still
     * redraws.
     */
    public void addData(List<VideoItem> list) {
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
        // Converts the gaps to pixels for the device density: 12dp between columns and 10dp on
        // each side.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(SPAN_COUNT);
        layoutHelper.setHGap(ScreenUtils.dip2px(mContext, 12));
        layoutHelper.setMarginLeft(ScreenUtils.dip2px(mContext, 10));
        layoutHelper.setMarginRight(ScreenUtils.dip2px(mContext, 10));
        // With auto-expand off, items in a row that is not full are not stretched to fill the row.
        layoutHelper.setAutoExpand(false);
        layoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup receives positions across the whole DelegateAdapter, so the start of
                // this section is subtracted to index mList; for example, if this section starts
                // at 5, position 7 reads mList.get(2).
                position = position - getStartPosition();
                if (mList.get(position).isHeader()) {
                    return SPAN_COUNT;
                } else {
                    return 1;
                }
            }
        });
        return layoutHelper;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type from getItemViewType picks the holder class, so the casts in
        // onBindViewHolder match the holder created here.
        if (viewType == TYPE_HEADER) {
            return new HomeVideoHeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_short_video, parent, false));
        } else {
            return new HomeVideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_short_video, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Branches on the same isHeader() test as getItemViewType, which keeps each cast in step
        // with the holder type chosen at creation.
        if (mList.get(position).isHeader()) {
            ((HomeVideoHeaderViewHolder) holder).setContent(position, mList.get(position));
        } else {
            ((HomeVideoViewHolder) holder).setContent(position, mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setListener(HomeVideoListener listener) {
        this.mListener = listener;
    }

    /**
     * 分类标题headerViewHolder
     */
    public class HomeVideoHeaderViewHolder extends BaseRecyclerViewHolder {
        private TextView tvVideoCategory;
        private TextView tvBtnMore;

        public HomeVideoHeaderViewHolder(View itemView) {
            super(itemView);
            tvVideoCategory = (TextView) itemView.findViewById(R.id.tv_video_category);
            tvBtnMore = (TextView) itemView.findViewById(R.id.tv_btn_more);
        }

        public void setContent(int position, final VideoItem data) {
            tvVideoCategory.setText(data.getTitle());
            // A new listener is set on every bind so that a recycled holder reports the item it
            // now shows, not an earlier one.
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

    /**
     * 视频viewHolder
     */
    public class HomeVideoViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_class_pic)
        CustomImageView13 ivClassPic;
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
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;

        public HomeVideoViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated ViewBinding class, which fails if
            // any id is missing from itemView.
            ButterKnife.bind(this, itemView);
        }

        public void setContent(final int position, final VideoItem data) {
            // Items with no info bean clear the texts, pictures and click listener of the previous
            // item of a recycled holder, and are skipped otherwise.
            if (data.getInfoBean() == null){
                llytRootView.setOnClickListener(null);
                tvClassName.setText("");
                ivClassPic.setImageResource(R.mipmap.banner_default);
                ivHeader.setImageResource(R.mipmap.banner_default);
                tvViewCount.setText("");
                tvTeacherName.setText("");
                return;
            }
            // Charge type 1 shows the VIP-only badge, 2 shows the price row, and any other value
            // hides both. The teacher row is shown and tvFree hidden in every branch, so
            // visibility left over from a recycled holder is always overwritten.
            if (data.getInfoBean().getCharge_type() == 1){
                // 1 vip视频 2 付费视频
                rlytVipOnly.setVisibility(View.VISIBLE);
                llytPrice.setVisibility(View.GONE);
                rlytTeacher.setVisibility(View.VISIBLE);
                tvFree.setVisibility(View.GONE);
            }else if (data.getInfoBean().getCharge_type() == 2){
                rlytVipOnly.setVisibility(View.GONE);
                llytPrice.setVisibility(View.VISIBLE);
                rlytTeacher.setVisibility(View.VISIBLE);
                tvFree.setVisibility(View.GONE);
            } else {
                rlytVipOnly.setVisibility(View.GONE);
                llytPrice.setVisibility(View.GONE);
                tvFree.setVisibility(View.GONE);
                rlytTeacher.setVisibility(View.VISIBLE);
            }
            // position is captured at bind time, so the listener gets the index as of the last
            // bind.
            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(position, data);
                    }
                }
            });
             // 设置中划线
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvClassName.setText(data.getInfoBean().getContent());
            // Uses the cover image when present; otherwise builds the address by appending
            // Constants.VIDEO_PHOTO to the images value. banner_default serves as the placeholder
            // in both cases.
            if (!StringUtils.isEmpty(data.getInfoBean().getCover_img())){
                ImageUtils.getPic(data.getInfoBean().getCover_img(),ivClassPic,mContext,R.mipmap.banner_default);
            }else {
                ImageUtils.getPic(data.getInfoBean().getImages()+ Constants.VIDEO_PHOTO,ivClassPic,mContext,R.mipmap.banner_default);
            }
            ImageUtils.getPic(data.getInfoBean().getAvatar(),ivHeader,mContext,R.mipmap.banner_default);
            tvViewCount.setText(String.valueOf(data.getInfoBean().getBrowse()));
            // Concatenation with an empty string turns the nickname value into text whatever its
            // type.
            tvTeacherName.setText(""+data.getInfoBean().getNickname());
        }
    }

    /**
     * 监听器
     */
    public interface HomeVideoListener {
        /**
         * Called with the header item whose more button was tapped.
         */
        void onBtnMoreClicked(VideoItem data);

        /**
         * Called with the card's bound position and item when its root layout is tapped.
         */
        void onItemClicked(int position, VideoItem data);
    }
}
