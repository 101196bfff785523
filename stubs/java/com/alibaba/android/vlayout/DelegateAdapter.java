// Working replacement for vlayout's DelegateAdapter (com.alibaba.android.vlayout); written from its callers in this app.
package com.alibaba.android.vlayout;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the sub-adapters one after another in one RecyclerView: global positions and view types
 * are mapped to the sub-adapters, and their notifications are passed on with their offsets.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final VirtualLayoutManager mLayoutManager;
    private final boolean mHasConsistItemType;
    private final List<Adapter> mAdapters = new ArrayList<>();
    private final List<LayoutHelper> mHelpers = new ArrayList<>();
    private final List<Observer> mObservers = new ArrayList<>();
    private int[] mStarts = new int[0];
    private int mTotal;
    // 全局 view type -> 子适配器和它自己的 view type
    private final SparseArray<Adapter> mTypeAdapters = new SparseArray<>();
    private final SparseIntArray mTypeLocal = new SparseIntArray();

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        mLayoutManager = layoutManager;
        mHasConsistItemType = hasConsistItemType;
    }

    public void setAdapters(List<Adapter> adapters) {
        for (int i = 0; i < mObservers.size(); i++) {
            mAdapters.get(i).unregisterAdapterDataObserver(mObservers.get(i));
        }
        mAdapters.clear();
        mHelpers.clear();
        mObservers.clear();
        mTypeAdapters.clear();
        mTypeLocal.clear();
        if (adapters != null) {
            for (Adapter adapter : adapters) {
                Observer observer = new Observer(mAdapters.size());
                mAdapters.add(adapter);
                mHelpers.add(adapter.onCreateLayoutHelper());
                mObservers.add(observer);
                adapter.registerAdapterDataObserver(observer);
            }
        }
        updateRanges();
        notifyDataSetChanged();
    }

    private void updateRanges() {
        mStarts = new int[mAdapters.size()];
        mTotal = 0;
        for (int i = 0; i < mAdapters.size(); i++) {
            mStarts[i] = mTotal;
            mTotal += mAdapters.get(i).getItemCount();
            mHelpers.get(i).setRange(mStarts[i], mTotal - 1);
        }
        mLayoutManager.setLayoutHelpers(mHelpers);
    }

    private int indexOf(int position) {
        int i = mAdapters.size() - 1;
        while (i > 0 && (mStarts[i] > position || mAdapters.get(i).getItemCount() == 0)) i--;
        return i;
    }

    @Override
    public int getItemCount() {
        return mTotal;
    }

    @Override
    public int getItemViewType(int position) {
        int i = indexOf(position);
        Adapter adapter = mAdapters.get(i);
        int local = adapter.getItemViewType(position - mStarts[i]);
        if (mHasConsistItemType) {
            mTypeAdapters.put(local, adapter);
            mTypeLocal.put(local, local);
            return local;
        }
        for (int k = 0; k < mTypeAdapters.size(); k++) {
            if (mTypeAdapters.valueAt(k) == adapter && mTypeLocal.valueAt(k) == local) {
                return mTypeAdapters.keyAt(k);
            }
        }
        int type = mTypeAdapters.size();
        mTypeAdapters.put(type, adapter);
        mTypeLocal.put(type, local);
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mTypeAdapters.get(viewType).onCreateViewHolder(parent, mTypeLocal.get(viewType));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int i = indexOf(position);
        mAdapters.get(i).onBindViewHolder(holder, position - mStarts[i]);
    }

    private class Observer extends RecyclerView.AdapterDataObserver {

        private final int mIndex;

        Observer(int index) {
            mIndex = index;
        }

        @Override
        public void onChanged() {
            updateRanges();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(mStarts[mIndex] + positionStart, itemCount);
        }

        // 后面的项列位置可能改变，重新绑定以更新边距
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateRanges();
            int start = mStarts[mIndex] + positionStart;
            notifyItemRangeInserted(start, itemCount);
            // After an insert this stub also rebinds every item after the inserted range, so
            // offsets that depend on position are refreshed; vlayout's DelegateAdapter only
            // notifies the insertion at the offset position.
            notifyItemRangeChanged(start + itemCount, mTotal - start - itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateRanges();
            int start = mStarts[mIndex] + positionStart;
            notifyItemRangeRemoved(start, itemCount);
            // After a removal this stub also rebinds every item from the removed position to the
            // end, where vlayout's DelegateAdapter only notifies the removal.
            notifyItemRangeChanged(start, mTotal - start);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A move is passed on here as a full data-set change, where vlayout's DelegateAdapter
            // notifies an item move at the offset positions.
            onChanged();
        }
    }

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
