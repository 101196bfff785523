/*
 * Fills one slot of the combined home list with a fixed header layout and binds no data to it.
 * SingleLayoutHelper lays out a single item, which matches the constant item count. The holder has
 * no fields, so everything shown comes from the inflated layout itself.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.ixvera.ExamAssist.R;

/**
 * 视频首页 Header Adapter
 */

public class MainHomeVideoHeaderAdapter extends DelegateAdapter.Adapter<MainHomeVideoHeaderAdapter.HomeAdvertisingViewHolder> {

    private Context mContext;

    public MainHomeVideoHeaderAdapter(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A one-item layout, consistent with getItemCount returning 1.
        return new SingleLayoutHelper();
    }

    @Override
    public MainHomeVideoHeaderAdapter.HomeAdvertisingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the view itself. The parent only
        // supplies layout parameters.
        return new MainHomeVideoHeaderAdapter.HomeAdvertisingViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_home_vedio_header, parent, false));
    }

    /**
     * Nothing is bound, so the header shows the layout exactly as inflated.
     */
    @Override
    public void onBindViewHolder(MainHomeVideoHeaderAdapter.HomeAdvertisingViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Holds only the root view.
     */
    public class HomeAdvertisingViewHolder extends BaseRecyclerViewHolder {
        public HomeAdvertisingViewHolder(View view) {
            super(view);
        }
    }
}
