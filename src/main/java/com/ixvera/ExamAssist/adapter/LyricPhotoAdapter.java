/*
 * Shows a list of image strings as thumbnails, and tapping any one opens a popup with the whole
 * list. The popup is created on the first tap, reused afterwards and anchored on the activity's
 * decor view.
 */
package com.ixvera.ExamAssist.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.ShowAnswerPopupWindow;
import com.ixvera.commoncore.utils.ImageUtils;

import java.util.List;

public class LyricPhotoAdapter extends RecyclerView.Adapter<LyricPhotoAdapter.ViewHolder> {

    private Activity mContext;
    private List<String> mBean;
    private ShowAnswerPopupWindow mShowAnswerWindow;

    public LyricPhotoAdapter(Activity context, List<String> bean) {
        mContext = context;
        mBean = bean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so the row is not attached here; RecyclerView adds it itself.
        return new ViewHolder(View.inflate(mContext, R.layout.item_lyric_photo, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageUtils.getPic(mBean.get(position), holder.ivImg, mContext, R.mipmap.qupu_default);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShowAnswerWindow == null) {
                    mShowAnswerWindow = new ShowAnswerPopupWindow(mContext);
                }
                // Every row passes the whole list, not only its own image, so the popup gets the
                // same data whichever row was tapped.
                mShowAnswerWindow.showWindow(mContext.getWindow().getDecorView(), mBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind runs against it.
        return mBean == null ? 0 : mBean.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }
}
