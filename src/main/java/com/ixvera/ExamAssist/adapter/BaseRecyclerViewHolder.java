/*
 * Plain RecyclerView row holder base that BillAdapter's holder extends and its callbacks accept.
 */
package com.ixvera.ExamAssist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
