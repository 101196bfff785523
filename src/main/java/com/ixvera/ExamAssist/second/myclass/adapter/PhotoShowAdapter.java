/*
 * A RecyclerView adapter that shows a list of image paths as thumbnails and opens
 * EnlargePhotoActivity when one is tapped. Each row is inflated from item_photo_show and bound
 * through ButterKnife. Binding loads the path into the row image and sets a click listener. That
 * listener sends the whole current list and the tapped index, so the enlarge screen can start at
 * that photo and page through the rest.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.adapter.BaseRecyclerViewHolder;
import com.ixvera.ExamAssist.config.Constants;
import com.ixvera.ExamAssist.ui.EnlargePhotoActivity;
import com.ixvera.ExamAssist.widget.CustomImageView9;
import com.ixvera.commoncore.utils.ImageUtils;

import java.io.Serializable;
import java.util.List;

public class PhotoShowAdapter extends AFinalRecyclerViewAdapter<String> {

    public PhotoShowAdapter(Activity m_Activity) {
        super(m_Activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the row's layout params are read.
        return new PhotoViewHolder(m_Inflater.inflate(R.layout.item_photo_show, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((PhotoViewHolder) holder).setContent(getItem(position), position);
    }

    protected class PhotoViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_img)
        CustomImageView9 ivImg;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final String path, final int position) {
            // Shows the zhanwei placeholder while the image at path loads, or if it can't be
            // loaded.
            ImageUtils.getPic(path, ivImg, m_Activity, R.mipmap.zhanwei);
            // The listener is replaced on every bind, so a recycled row always opens the index it
            // was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the list when tapped rather than when bound, so the extra holds the
                    // adapter's list as it is at that moment.
                    List<String> imagesList = getList();
                    // With an empty list nothing starts, so a click never opens the enlarge screen
                    // with no photos.
                    if (imagesList.size() > 0) {
                        Intent intent = new Intent(m_Activity, EnlargePhotoActivity.class);
                        //传递的下标
                        intent.putExtra(Constants.EXTRA_ENLARGE_INDEX, position);
                        //数据
                        intent.putExtra(Constants.EXTRA_ENLARGE_PHOTO, (Serializable) imagesList);
                        m_Activity.startActivity(intent);
                    }
                }
            });
        }
    }
}
