/*
 * Shows a list of image URL strings in a RecyclerView: each row inflates item_vip_only_pic, and
 * its holder loads the row's string into a CustomVipImageView through ImageUtils.getPic, with
 * R.mipmap.tu1 as the fallback image. The base AFinalRecyclerViewAdapter supplies the inflater,
 * context and item lookup used here.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.CustomVipImageView;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;

public class VipOnly2Adapter extends AFinalRecyclerViewAdapter<String> {

    public VipOnly2Adapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new VipOnly2ViewHolder(m_Inflater.inflate(R.layout.item_vip_only_pic, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((VipOnly2ViewHolder) holder).setContent(position, getItem(position));
    }

    public class VipOnly2ViewHolder extends BaseRecyclerViewHolder {
        private CustomVipImageView ivPic;

        public VipOnly2ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
        }

        public void setContent(int pos, String content) {
            // When StringUtils.isEmpty reports the string empty, no load is made, so a recycled
            // holder keeps the image from the row it showed before.
            if (!StringUtils.isEmpty(content))
                ImageUtils.getPic(content, ivPic, m_Context, R.mipmap.tu1);
        }
    }
}
