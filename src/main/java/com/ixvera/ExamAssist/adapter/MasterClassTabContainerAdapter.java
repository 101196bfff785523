/*
 * Wraps the tab strip as a single block inside a vlayout DelegateAdapter page. It holds its own
 * copy of the tab items and always reports one item laid out by a SingleLayoutHelper. On every
 * bind it pushes that copy into the shared MasterClassTabAdapter, which the holder's inner
 * RecyclerView was given when the holder was created. The LinearLayoutManager passed in is owned
 * by whichever inner list was bound last.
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
import com.ixvera.ExamAssist.bean.temp.ClassTabItem;

import java.util.ArrayList;
import java.util.List;

public class MasterClassTabContainerAdapter extends DelegateAdapter.Adapter<MasterClassTabContainerAdapter.MasterClassTabContainerViewHolder> {

    private Context mContext;
    /**
     * Supplied by the caller and moved between holders' lists, since a RecyclerView layout manager
     * can be attached to only one list at a time.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private MasterClassTabAdapter mMasterClassTabAdapter;
    private List<ClassTabItem> mLstData = new ArrayList<>();
    /**
     * Inner list currently holding mLinearLayoutManager, or null before the first bind.
     */
    private RecyclerView mAttachedList;

    public MasterClassTabContainerAdapter(Context mContext, MasterClassTabAdapter mMasterClassTabAdapter, LinearLayoutManager mLinearLayoutManager) {
        this.mContext = mContext;
        this.mMasterClassTabAdapter = mMasterClassTabAdapter;
        this.mLinearLayoutManager = mLinearLayoutManager;
    }

    /**
     * Copies the items, so later changes to the caller's list do not reach this one; null clears
     * them. The notify rebinds the single item, which forwards the data to the tab adapter.
     */
    public void refreshData(List<ClassTabItem> value) {
        mLstData.clear();
        if(value != null) {
            mLstData.addAll(value);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Calls straight through to the base class, so the one position uses the default type.
        return super.getItemViewType(position);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public MasterClassTabContainerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MasterClassTabContainerViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_master_class_tab_container,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(MasterClassTabContainerViewHolder masterClassTabContainerViewHolder, int i) {

        // The shared layout manager is released from the list of any other holder before it is
        // set on the list of the holder bound.
        if (mAttachedList != masterClassTabContainerViewHolder.rlvClassTabList) {
            if (mAttachedList != null) {
                mAttachedList.setLayoutManager(null);
            }
            mAttachedList = masterClassTabContainerViewHolder.rlvClassTabList;
            mAttachedList.setLayoutManager(mLinearLayoutManager);
        }

        // Each rebind re-sends the whole list, which the tab adapter replaces and fully refreshes;
        // its selection index is kept.
        mMasterClassTabAdapter.refreshList(mLstData);

    }

    public class MasterClassTabContainerViewHolder extends BaseRecyclerViewHolder {

        RecyclerView rlvClassTabList;

        public MasterClassTabContainerViewHolder(View itemView) {
            super(itemView);

            rlvClassTabList = (RecyclerView) itemView.findViewById(R.id.rlv_class_tab_list);

            // Every holder's inner list shows the same tab adapter instance, so all tab state
            // lives in that adapter.
            rlvClassTabList.setAdapter(mMasterClassTabAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // Always one block, even when mLstData is empty.
        return 1;
    }
}
