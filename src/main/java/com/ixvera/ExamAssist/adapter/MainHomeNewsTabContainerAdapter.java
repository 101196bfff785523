/*
 * Shows the news column list as one full-width row of the vlayout page, and that row holds a
 * nested RecyclerView. The nested list's adapter and layout manager are both passed in and shared.
 * refreshData replaces the stored columns and notifies, which rebinds the single row, and the bind
 * hands the columns on to the nested adapter through refreshList. Because the layout manager is
 * shared, the adapter remembers which nested list currently owns it and moves it when a different
 * holder is bound.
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
import com.ixvera.ExamAssist.bean.resp.ArticleColumnBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻-分类-列表
 */
public class MainHomeNewsTabContainerAdapter extends DelegateAdapter.Adapter<MainHomeNewsTabContainerAdapter.NewsTabContainerViewHolder> {

    /**
     * Columns kept for the nested adapter; refreshData clears and refills this list but never
     * replaces it, so it is never null.
     */
    private List<ArticleColumnBean> mLstData = new ArrayList<>();
    private Context mContext;
    private MainHomeNewsTabAdapter mMainHomeNewsTabAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Nested list that currently holds mLinearLayoutManager; null until the first bind.
     */
    private RecyclerView mAttachedList;

    public MainHomeNewsTabContainerAdapter(Context context, MainHomeNewsTabAdapter mainHomeNewsTabAdapter, LinearLayoutManager linearLayoutManager) {
        mContext = context;
        mMainHomeNewsTabAdapter = mainHomeNewsTabAdapter;
        this.mLinearLayoutManager = linearLayoutManager;
    }

    public void refreshData(List<ArticleColumnBean> data) {
        mLstData.clear();
        if (data!=null) {
            mLstData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the base type, so the single row always uses one view type.
        return super.getItemViewType(position);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One item filling the whole row, matching the getItemCount of 1.
        return new SingleLayoutHelper();
    }

    @Override
    public NewsTabContainerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsTabContainerViewHolder
                (LayoutInflater.from(mContext).inflate(R.layout.item_home_news_tab_container, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsTabContainerViewHolder holder, int position) {
        // A LayoutManager can be attached to only one RecyclerView, so the shared one is released
        // from the list of any other holder before it is set on the list of the holder bound.
        if (mAttachedList != holder.rlvNewsTabList) {
            if (mAttachedList != null) {
                mAttachedList.setLayoutManager(null);
            }
            mAttachedList = holder.rlvNewsTabList;
            mAttachedList.setLayoutManager(mLinearLayoutManager);
        }

        // Runs on every bind, so each refreshData reaches the nested adapter through the rebind
        // that its notifyDataSetChanged triggers.
        mMainHomeNewsTabAdapter.refreshList(mLstData);
    }

    @Override
    public int getItemCount() {
        //只需要一个布局的话
        return 1;
    }

    public class NewsTabContainerViewHolder extends BaseRecyclerViewHolder {

        RecyclerView rlvNewsTabList;

        public NewsTabContainerViewHolder(View itemView) {
            super(itemView);
            rlvNewsTabList = itemView.findViewById(R.id.rlv_news_tab_list);

            // Every holder's nested list gets the same adapter instance, so holders differ only in
            // which one owns the layout manager, not in adapter or data.
            rlvNewsTabList.setAdapter(mMainHomeNewsTabAdapter);
        }
    }

}
