/*
 * Supplies one header row to a vlayout page, holding a title, a "more" button and a nested list of
 * links. The caller supplies the nested adapter and a single LinearLayoutManager, and both are
 * shared. Each holder's RecyclerView gets the same MainHomeLinkListAdapter when it is created, and
 * each bind moves the one layout manager onto the bound holder's list. refreshData stores the
 * links, and each bind pushes them into the nested adapter through refreshList, so new links show
 * after the rebind that notifyDataSetChanged triggers.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.LinkItem;

import java.util.ArrayList;
import java.util.List;

public class MainHomeLinkAdapter extends DelegateAdapter.Adapter<MainHomeLinkAdapter.HomeLinkViewHolder> {

    private Context mContext;

    private String mTitle;

    /**
     * Links for the nested list, handed to MainHomeLinkListAdapter.refreshList on each bind.
     */
    private List<LinkItem> mLstData = new ArrayList<>();

    private HomeLinkListener mListener;

    private MainHomeLinkListAdapter mMainHomeLinkListAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The RecyclerView currently holding mLinearLayoutManager; null until the first bind.
     */
    private RecyclerView mAttachedList;

    public MainHomeLinkAdapter(Context context, String title, MainHomeLinkListAdapter mainHomeLinkListAdapter, LinearLayoutManager linearLayoutManager) {
        this.mContext = context;
        this.mTitle = title;
        this.mMainHomeLinkListAdapter = mainHomeLinkListAdapter;
        this.mLinearLayoutManager = linearLayoutManager;
    }

    /**
     * Unlike the banner adapter, a null argument clears the links rather than being ignored.
     */
    public void refreshData(List<LinkItem> data) {
        mLstData.clear();
        if (data != null)
            mLstData.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new SingleLayoutHelper on each call, placing this one header row.
        return new SingleLayoutHelper();
    }

    @Override
    public HomeLinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeLinkViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_link_header, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeLinkViewHolder holder, int position) {
        holder.mTvGroupName.setText(mTitle);
        holder.mTvBtnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBtnMoreClicked();
                }
            }
        });

        // The injected layout manager can belong to one RecyclerView only, so it is released
        // from the list of any other holder before it is set on the list of the holder bound.
        if (mAttachedList != holder.rlvLinkList) {
            if (mAttachedList != null) {
                mAttachedList.setLayoutManager(null);
            }
            mAttachedList = holder.rlvLinkList;
            mAttachedList.setLayoutManager(mLinearLayoutManager);
        }

        // Runs on every bind, so the nested list is reloaded from mLstData whenever the header is
        // rebound.
        mMainHomeLinkListAdapter.refreshList(mLstData);
    }

    public void setListener(HomeLinkListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        // Always one row; the links are rows of the nested list, not of this adapter.
        return 1;
    }

    public class HomeLinkViewHolder extends BaseRecyclerViewHolder {

        TextView mTvGroupName;
        TextView mTvBtnMore;
        RecyclerView rlvLinkList;

        public HomeLinkViewHolder(View itemView) {
            super(itemView);
            mTvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            mTvBtnMore = (TextView) itemView.findViewById(R.id.tv_btn_more);
            rlvLinkList = (RecyclerView) itemView.findViewById(R.id.rlv_link_list);
            // Every holder's list uses the same nested adapter instance, so all holders show the
            // same links.
            rlvLinkList.setAdapter(mMainHomeLinkListAdapter);
        }
    }


    public interface HomeLinkListener {
        void onBtnMoreClicked();
    }
}
