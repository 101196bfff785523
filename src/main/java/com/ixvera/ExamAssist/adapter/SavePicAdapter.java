/*
 * Shows a list of picture strings, one ImageView per item, inflated from item_save_pic. The holder
 * looks up iv_pic once in its constructor. setContent passes each string that StringUtils.isEmpty
 * does not reject to ImageUtils.getPic together with the tu1 mipmap resource. For a rejected
 * string the load is skipped and the ImageView is left as it was.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.ExamAssist.R;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;

public class SavePicAdapter extends AFinalRecyclerViewAdapter<String> {
    public SavePicAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SavePicViewHolder(m_Inflater.inflate(R.layout.item_save_pic, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        SavePicViewHolder viewHolder = (SavePicViewHolder) holder;
        String pic = getItem(position);
        viewHolder.setContent(position, pic);
    }

    public class SavePicViewHolder extends BaseRecyclerViewHolder {
        private ImageView ivPic;

        public SavePicViewHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
        }

        public void setContent(final int position, final String pic) {
            if (!StringUtils.isEmpty(pic)) {
                ImageUtils.getPic(pic, ivPic, m_Context, R.mipmap.tu1);
            }
        }
    }
}
