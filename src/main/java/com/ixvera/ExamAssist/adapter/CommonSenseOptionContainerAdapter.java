/*
 * Supplies one full-width row to a vlayout DelegateAdapter, and that row holds three nested lists.
 * Each list is driven by an option adapter and a layout manager that the caller passes in. The
 * container keeps its own copies of the three item lists. Each refresh replaces one copy and
 * rebinds the row, and binding pushes all three copies into the child adapters. mShowType picks
 * which lists are visible.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.CommonSenseOptionItem;

import java.util.ArrayList;
import java.util.List;

public class CommonSenseOptionContainerAdapter extends DelegateAdapter.Adapter<CommonSenseOptionContainerAdapter.NewsTabContainerViewHolder> {

    /**
     * 1 shows only the first list; any other value hides it and shows the second and third lists.
     */
    private int mShowType = 1;

    /**
     * The refresh methods copy the caller's items into these lists, so later changes to the
     * caller's list reach the child adapters only on the next refresh.
     */
    private List<CommonSenseOptionItem> mLstQiYue = new ArrayList<>();
    private List<CommonSenseOptionItem> mLstChina = new ArrayList<>();
    private List<CommonSenseOptionItem> mLstOther = new ArrayList<>();

    private Context mContext;
    private CommonSenseOptionAdapter mQiYueAdapter;
    private CommonSenseOptionAdapter mChinaAdapter;
    private CommonSenseOptionAdapter mOtherAdapter;
    private RecyclerView.LayoutManager mQiYueLayoutManager;
    private RecyclerView.LayoutManager mChinaLayoutManager;
    private RecyclerView.LayoutManager mOtherLayoutManager;

    public CommonSenseOptionContainerAdapter(Context mContext, CommonSenseOptionAdapter mQiYueAdapter, LinearLayoutManager mQiYueLayoutManager, CommonSenseOptionAdapter mChinaAdapter, LinearLayoutManager mChinaLayoutManager, CommonSenseOptionAdapter mOtherAdapter, LinearLayoutManager mOtherLayoutManager) {
        this.mContext = mContext;
        this.mQiYueAdapter = mQiYueAdapter;
        this.mQiYueLayoutManager = mQiYueLayoutManager;
        this.mChinaAdapter = mChinaAdapter;
        this.mChinaLayoutManager = mChinaLayoutManager;
        this.mOtherAdapter = mOtherAdapter;
        this.mOtherLayoutManager = mOtherLayoutManager;
    }

    /**
     * Rebinds the single row, which applies the new visibility.
     */
    public void setmShowType(int mShowType) {
        this.mShowType = mShowType;
        notifyDataSetChanged();
    }

    /**
     * A null list clears the first list instead of failing; the other two refresh methods treat
     * null the same way.
     */
    public void refreshQiYueData(List<CommonSenseOptionItem> data) {
        mLstQiYue.clear();
        if (data != null) {
            mLstQiYue.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void refreshChinaData(List<CommonSenseOptionItem> data) {
        mLstChina.clear();
        if (data != null) {
            mLstChina.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void refreshOtherData(List<CommonSenseOptionItem> data) {
        mLstOther.clear();
        if (data != null) {
            mLstOther.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out that one row as a single block.
        return new SingleLayoutHelper();
    }

    @Override
    public NewsTabContainerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsTabContainerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_common_sense_option_container, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsTabContainerViewHolder holder, int position) {
        mQiYueAdapter.refreshList(mLstQiYue);
        mChinaAdapter.refreshList(mLstChina);
        mOtherAdapter.refreshList(mLstOther);

        if (mShowType == 1) {
            holder.rlvYueqiList.setVisibility(View.VISIBLE);
            holder.rlvChinaList.setVisibility(View.GONE);
            holder.rlvOtherList.setVisibility(View.GONE);
        } else {
            holder.rlvYueqiList.setVisibility(View.GONE);
            holder.rlvChinaList.setVisibility(View.VISIBLE);
            holder.rlvOtherList.setVisibility(View.VISIBLE);
        }
    }

    public class NewsTabContainerViewHolder extends BaseRecyclerViewHolder {

        RecyclerView rlvYueqiList;
        RecyclerView rlvChinaList;
        RecyclerView rlvOtherList;

        /**
         * The child layout managers and adapters are attached here, once per created holder, so a
         * rebind only changes data and visibility.
         */
        public NewsTabContainerViewHolder(View itemView) {
            super(itemView);

            rlvYueqiList = (RecyclerView) itemView.findViewById(R.id.rlv_yueqi_list);
            rlvYueqiList.setLayoutManager(mQiYueLayoutManager);
            rlvYueqiList.setAdapter(mQiYueAdapter);

            rlvChinaList = (RecyclerView) itemView.findViewById(R.id.rlv_china_list);
            rlvChinaList.setLayoutManager(mChinaLayoutManager);
            rlvChinaList.setAdapter(mChinaAdapter);

            rlvOtherList = (RecyclerView) itemView.findViewById(R.id.rlv_other_list);
            rlvOtherList.setLayoutManager(mOtherLayoutManager);
            rlvOtherList.setAdapter(mOtherAdapter);
        }
    }
}
