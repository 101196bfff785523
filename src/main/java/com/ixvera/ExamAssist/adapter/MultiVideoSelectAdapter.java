/*
 * Supplies views for picked videos plus an add tile, using the same item layout and holder pattern
 * as the picture picker. Add items show the upload icon with no delete button. Every other item
 * loads a thumbnail from its local media path through ImageUtils.loadVideoFace and shows a delete
 * button that removes it from the list.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.VideoSelectItem;
import com.ixvera.commoncore.utils.ImageUtils;

public class MultiVideoSelectAdapter extends AFinalAdapter<VideoSelectItem> {

    public MultiVideoSelectAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getExView(int i, View convertView, ViewGroup parent) {
        MultiPicSelectViewHolder viewHolder;
        // Holders are kept in each view's tag, so recycled views skip the view lookups.
        if(convertView == null){
            convertView = m_Inflater.inflate(R.layout.item_multi_pic, parent, false);
            viewHolder = new MultiPicSelectViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (MultiPicSelectViewHolder) convertView.getTag();
        }
        viewHolder.setContent(i, getItem(i));
        return convertView;
    }

    class MultiPicSelectViewHolder{

        ImageView ivPic;
        ImageView ivPicDel;

        public MultiPicSelectViewHolder(View rootView) {
            ivPic = (ImageView) rootView.findViewById(R.id.iv_pic);
            ivPicDel = (ImageView) rootView.findViewById(R.id.iv_pic_del);
        }

        public void setContent(final int position, VideoSelectItem item){
            if(item.isFlagAdd()){
                ivPic.setImageResource(R.mipmap.shangchuan);
                ivPicDel.setVisibility(View.GONE);
            }else {
                // Unlike the picture picker there is no remote case, so every non-add item is
                // deletable.
                ImageUtils.loadVideoFace(item.getLocalMedia().getPath(), ivPic, mContext, R.mipmap.banner_default);
                ivPicDel.setVisibility(View.VISIBLE);
            }

            // Removes by the position captured at bind time, then refreshes so every view is
            // rebound with its new position.
            ivPicDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getList().remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }
}
