/*
 * Grid adapter for picking videos. Positions 0 to size minus one show the chosen media with a
 * thumbnail and a delete button. While fewer than mSelectMax are chosen, one extra add cell
 * follows. Taps on the add cell go to the constructor's listener and taps on a thumbnail go to the
 * optional item listener. Delete removes the item from the list in place.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.ExamAssist.R;
import com.ixvera.commoncore.utils.ImageUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布视频的选择网格：已选的视频可预览、可删除，未到上限时最后一格是添加按钮
 */
public class GridVideoAdapter extends RecyclerView.Adapter<GridVideoAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_MEDIA = 2;

    private LayoutInflater mInflater;
    private Context mContext;
    private List<LocalMedia> mList = new ArrayList<>();
    /**
     * Upper bound on chosen items; once this many are chosen, the add cell is no longer shown.
     */
    private int mSelectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridVideoAdapter(Context context, onAddPicClickListener listener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        mSelectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list itself rather than a copy. Deletions here also change the
        // caller's list, and outside changes need notifyDataSetChanged.
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With 3 chosen and a max of 9 this gives 4, the last being the add cell. With 9 chosen it
        // gives 9 and there is no add cell.
        return mList.size() < mSelectMax ? mList.size() + 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position size can be the add cell, and getItemCount exposes that position only
        // below the maximum.
        return position == mList.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both cell types, and binding decides how it looks.
        return new ViewHolder(mInflater.inflate(R.layout.item_grid_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.ivImg.setImageResource(R.mipmap.ic_live_add_photo);
            // INVISIBLE keeps the delete icon's space in the add cell.
            holder.ivDel.setVisibility(View.INVISIBLE);
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = mList.get(position);
        ImageUtils.loadVideoFace(media.getPath(), holder.ivImg, mContext, R.mipmap.zhanwei);
        holder.ivDel.setVisibility(View.VISIBLE);
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current position is read at click time because earlier deletions
                // shift items. The bounds check skips taps on a holder that is detached or no
                // longer maps to an item.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < mList.size()) {
                    mList.remove(index);
                    notifyDataSetChanged();
                }
            }
        });
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        ImageView ivDel;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            ivDel = itemView.findViewById(R.id.iv_del);
        }
    }
}
