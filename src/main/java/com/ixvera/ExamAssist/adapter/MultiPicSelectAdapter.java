/*
 * Supplies views for picked pictures plus an add tile, reusing each item view through a holder
 * stored in its tag. Items flagged as add show the upload icon. Remote pictures load from their
 * remote address, and local pictures load from their original path. Only local pictures show a
 * delete button, which removes the item from the adapter's list and refreshes.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.PicSelectItem;
import com.ixvera.commoncore.utils.ImageUtils;

public class MultiPicSelectAdapter extends AFinalAdapter<PicSelectItem> {

    public MultiPicSelectAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getExView(int i, View convertView, ViewGroup parent) {
        MultiPicSelectViewHolder viewHolder;
        // A new view gets a holder stored as its tag, and a recycled view's tag is reused, so the
        // findViewById lookups happen once per view.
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

        public void setContent(final int position, PicSelectItem item){
            if(item.isFlagAdd()){
                ivPic.setImageResource(R.mipmap.shangchuan);
                ivPicDel.setVisibility(View.GONE);
            }else {
                // Remote pictures are shown without a delete button, so they cannot be removed
                // here.
                if(item.isFlagRemote()) {
                    ImageUtils.getPic(item.getRemotePic(), ivPic, mContext, R.mipmap.banner_default);
                    ivPicDel.setVisibility(View.GONE);
                } else {
                    ImageUtils.getPic(item.getLocalPic().getOriginalPath(),ivPic,mContext,R.mipmap.banner_default);
                    ivPicDel.setVisibility(View.VISIBLE);
                }
            }

            // Deleting removes the item at the bound position. For example, with [A, B, add], a
            // tap on B's button at position 1 leaves [A, add]. The refresh rebinds so positions
            // match the new list.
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
