/*
 * Lists home-page options in a vertical vlayout section with 6dp side margins, one row per
 * OptionItem showing its icon and name. refreshData swaps the whole list and redraws. Each bind
 * wires the row's root view to report clicks through the listener set with setListener, if one is
 * set.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.OptionItem;
import com.ixvera.commoncore.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MainHomeOptionAdapter extends DelegateAdapter.Adapter<MainHomeOptionAdapter.HomeOptionViewHolder> {

    private Context mContext;
    /**
     * Backing list created empty in the constructor and only cleared and refilled, so getItemCount
     * returns 0 rather than failing before the first refreshData.
     */
    private List<OptionItem> mList;
    private HomeOptionListener mListener;

    public MainHomeOptionAdapter(Context context) {
        mList = new ArrayList<>();
        mContext = context;
    }

    public void refreshData(List<OptionItem> data) {
        mList.clear();
        if (data!=null) {
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        // dip2px converts the 6dp margins to pixels for this screen's density.
        helper.setMarginLeft(ScreenUtils.dip2px(mContext, 6));
        helper.setMarginRight(ScreenUtils.dip2px(mContext, 6));
        return helper;
    }

    @Override
    public HomeOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeOptionViewHolder
                (LayoutInflater.from(mContext).inflate(R.layout.item_home_option, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeOptionViewHolder holder, int position) {
        // Position is local to this sub-adapter rather than the whole vlayout page, since it
        // indexes mList directly.
        holder.setContent(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setListener(HomeOptionListener listener) {
        // Passing null stops click reports; the listener is read at click time, so it can be set
        // before or after binding.
        mListener = listener;
    }

    public interface HomeOptionListener {
        void onItemClicked(int position, OptionItem data);
    }

    public class HomeOptionViewHolder extends BaseRecyclerViewHolder {

        private View llytRootView;
        private ImageView mIvOptionIcon;
        private TextView mTvOptionName;

        public HomeOptionViewHolder(View itemView) {
            super(itemView);
            llytRootView = itemView.findViewById(R.id.llyt_root_view);
            mIvOptionIcon = itemView.findViewById(R.id.iv_option_icon);
            mTvOptionName = itemView.findViewById(R.id.tv_option_name);
        }

        public void setContent(int position, OptionItem data) {
            // getOption_icon is used as a drawable resource id.
            mIvOptionIcon.setImageResource(data.getOption_icon());
            mTvOptionName.setText(data.getOption_name());
            // A new listener replaces the previous one on each bind, so a reused holder reports
            // the position and item of its latest bind.
            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener!=null) {
                        mListener.onItemClicked(position, data);
                    }
                }
            });
        }

    }

}
