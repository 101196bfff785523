/*
 * Supplies one header row to a vlayout DelegateAdapter, holding an image button and a switch
 * between two tabs. mSelectTab records the chosen tab. A tap on the other tab updates it, tells
 * the listener, and rebinds so the label colors and underlines follow. A constructor flag hides
 * the tab strip for the adapter's whole life, while the image button only forwards taps to the
 * listener.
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
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.ixvera.ExamAssist.R;

/**
 * 视唱 头部 适配器
 */
public class SightSingingCenterAdapter extends DelegateAdapter.Adapter<SightSingingCenterAdapter.SightSingingTopViewHolder> {
    /**
     * Tab ids passed to onTabChanged and returned by getSelectTab.
     */
    public static final int TAB_JIAN_PU = 1;
    public static final int TAB_WUX_XIAN_PU = 2;
    private Context mContext;
    private SightSingingTopListener mListener;
    /**
     * Starts at TAB_JIAN_PU; any other value is drawn as the second tab being selected.
     */
    private int mSelectTab = TAB_JIAN_PU;
    private boolean mHideTabView = false;

    /**
     * mHideTabView is set only here and never changes afterwards.
     */
    public SightSingingCenterAdapter(Context context,boolean mHideTabView) {
        mContext = context;
        this.mHideTabView = mHideTabView;
    }

    public int getSelectTab() {
        return mSelectTab;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out one item, which matches getItemCount.
        return new SingleLayoutHelper();
    }

    @Override
    public SightSingingTopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SightSingingTopViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sight_singing_top, parent, false));
    }

    @Override
    public void onBindViewHolder(SightSingingTopViewHolder holder, int position) {
        if (mHideTabView) {
            holder.llytTabView.setVisibility(View.GONE);
        }else{
            holder.llytTabView.setVisibility(View.VISIBLE);
        }
        // The selected tab gets color_333333 and a visible underline, and the other gets
        // color_999999 and an INVISIBLE underline. INVISIBLE keeps the underline's space, so the
        // labels do not shift.
        if (mSelectTab == TAB_JIAN_PU) {
            holder.tvJianpu.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            holder.viewJianpu.setVisibility(View.VISIBLE);
            holder.tvWuxianpu.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            holder.viewWuxianpu.setVisibility(View.INVISIBLE);
        } else {
            holder.tvWuxianpu.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            holder.viewWuxianpu.setVisibility(View.VISIBLE);
            holder.tvJianpu.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            holder.viewJianpu.setVisibility(View.INVISIBLE);
        }
        // Listeners are attached again on each bind; with no listener set, tab taps still update
        // the styling and button taps do nothing.
        holder.ivBtnGangqin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onGangqin();
                }
            }
        });
        holder.llytTabJianPu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected does nothing, so onTabChanged fires
                // only on a real change.
                if (mSelectTab != TAB_JIAN_PU) {
                    mSelectTab = TAB_JIAN_PU;
                    if (mListener != null) {
                        mListener.onTabChanged(mSelectTab);
                    }
                    // Rebinds the single row so the colors and underlines show the new tab.
                    notifyDataSetChanged();
                }
            }
        });
        holder.llytTabWuXianPu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectTab != TAB_WUX_XIAN_PU) {
                    mSelectTab = TAB_WUX_XIAN_PU;
                    if (mListener != null) {
                        mListener.onTabChanged(mSelectTab);
                    }
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setListener(SightSingingTopListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class SightSingingTopViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_btn_gangqin)
        ImageView ivBtnGangqin;
        @BindView(R.id.llyt_tab_view)
        View llytTabView;
        @BindView(R.id.llyt_tab_jianpu)
        LinearLayout llytTabJianPu;
        @BindView(R.id.llyt_tab_wuxianpu)
        LinearLayout llytTabWuXianPu;
        @BindView(R.id.tv_jianpu)
        TextView tvJianpu;
        @BindView(R.id.view_jianpu)
        View viewJianpu;
        @BindView(R.id.tv_wuxianpu)
        TextView tvWuxianpu;
        @BindView(R.id.view_wuxianpu)
        View viewWuxianpu;

        public SightSingingTopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header callbacks: onGangqin for the iv_btn_gangqin tap, and onTabChanged with TAB_JIAN_PU or
     * TAB_WUX_XIAN_PU.
     */
    public interface SightSingingTopListener {
        void onGangqin();

        void onTabChanged(int selectTab);
    }
}
