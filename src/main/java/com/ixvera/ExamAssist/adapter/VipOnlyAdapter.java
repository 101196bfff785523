/*
 * Renders VipOnlyItem entries as rows of item_vip_only, each showing an icon drawable, a title and
 * a subtitle. ButterKnife.bind fills the holder's fields in its constructor, and
 * onBindCustomerViewHolder passes each position's item to setContent.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.VipOnlyItem;

public class VipOnlyAdapter extends AFinalRecyclerViewAdapter<VipOnlyItem> {

    public VipOnlyAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new VipOnlyViewHolder(m_Inflater.inflate(R.layout.item_vip_only, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((VipOnlyViewHolder) holder).setContent(position, getItem(position));
    }

    public class VipOnlyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;

        public VipOnlyViewHolder(View itemView) {
            super(itemView);
            // Binding once per holder means the view lookups happen when the holder is created,
            // not on every rebind.
            ButterKnife.bind(this, itemView);
        }

        public void setContent(int pos, VipOnlyItem data) {
            // The icon comes from a local resource id rather than a URL, so no image loader is
            // involved for this list.
            ivPic.setImageResource(data.getIconId());
            tvTitle.setText(data.getTitle());
            tvSubTitle.setText(data.getSubTitle());
        }
    }
}
