/*
 * Shows a vertical news list in a vlayout page, where each NewsItem is either a footer with a
 * "more" button or an article row. getItemViewType and onBindViewHolder both decide by the item's
 * isFooter flag, so each holder type is bound only to matching items. refreshData replaces the
 * list. The listener set through setListener receives article taps, with position and item, as
 * well as footer "more" taps. The article holder's fields are filled by ButterKnife in its
 * constructor.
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
import com.ixvera.ExamAssist.bean.temp.NewsItem;
import com.ixvera.commoncore.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class MainHomeNewsAdapter extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; every item
     * that is not a footer maps to TYPE_NORMAL.
     */
    private final int TYPE_FOOTER = 0;
    private final int TYPE_NORMAL = 1;

    private Context mContext;

    private List<NewsItem> mList = new ArrayList<>();

    private HomeNewsListener mListener;

    public MainHomeNewsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null argument leaves the list empty, and the notify call rebinds with zero rows.
     */
    public void refreshData(List<NewsItem> data) {
        mList.clear();
        if (data != null)
            mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // position indexes mList directly, which stays in range because getItemCount returns
        // mList.size().
        if (mList.get(position).isFooter()) {
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Stacks the news rows one per line.
        return new LinearLayoutHelper();
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new HomeNewsFooterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_news_footer, parent, false));
        }

        return new HomeNewsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_news, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {

        // Uses the same flag as getItemViewType, so each cast matches the holder type created for
        // this position.
        if (mList.get(position).isFooter()) {
            ((HomeNewsFooterViewHolder) holder).setContent(position, mList.get(position));
        } else {
            ((HomeNewsViewHolder) holder).setContent(position, mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void setListener(HomeNewsListener listener) {
        this.mListener = listener;
    }


    public class HomeNewsFooterViewHolder extends BaseRecyclerViewHolder {
        private TextView tvBtnMore;

        public HomeNewsFooterViewHolder(View itemView) {
            super(itemView);
            tvBtnMore = (TextView) itemView.findViewById(R.id.tv_btn_more);
        }

        public void setContent(int position, NewsItem data) {
            // The footer passes no item to the listener; position and data are not used here.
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

    public class HomeNewsViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_news_pic)
        ImageView ivNewsPic;
        @BindView(R.id.tv_news_content)
        TextView tvNewsContent;
        @BindView(R.id.tv_news_time)
        TextView tvNewsTime;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.llyt_root_view)
        LinearLayout llytRootView;

        public HomeNewsViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the binding class; the returned Unbinder is not
            // kept, so the fields stay bound for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }

        public void setContent(final int position, final NewsItem data) {

            // A row without an info bean clears the old text, image and click listener of a
            // recycled view and returns before binding.
            if (data.getInfoBean() == null) {
                llytRootView.setOnClickListener(null);
                ivNewsPic.setImageDrawable(null);
                tvNewsContent.setText("");
                tvNewsTime.setText("");
                tvNumber.setVisibility(View.GONE);
                return;
            }

            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mListener != null) {
                        // position is the adapter position captured at bind time, not one looked
                        // up at tap time.
                        mListener.onItemClicked(position, data);
                    }
                }
            });
            // Loads the thumb, with R.mipmap.ic_launcher as the default image.
            ImageUtils.getPic(data.getInfoBean().getThumb(), ivNewsPic, mContext, R.mipmap.ic_launcher);
            tvNewsContent.setText(data.getInfoBean().getTitle());
            tvNewsTime.setText(data.getInfoBean().getAdd_time());
            // A non-null view count is shown after the "点击量：" label; otherwise the label is
            // hidden, so a recycled row does not keep an old count.
            if (data.getInfoBean().getView() != null) {
                tvNumber.setText("点击量：" + data.getInfoBean().getView());
                tvNumber.setVisibility(View.VISIBLE);
            } else {
                tvNumber.setVisibility(View.GONE);
            }
        }


    }

    public interface HomeNewsListener {

        void onItemClicked(int position, NewsItem data);

        void onBtnMoreClicked();
    }
}
