/*
 * Binds a strip of link cards, each with a rounded logo, a title and a subtitle. These are read
 * from either a school bean or a related-link bean, depending on the item's type. Each card's
 * width is fixed at 17 percent of MusicPalaceApplication.getWidth when the holder is created.
 * Tapping a card passes its LinkItem to the listener set through setListener, while list storage,
 * m_Inflater and getItem come from AFinalRecyclerViewAdapter.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.LinkItem;
import com.ixvera.ExamAssist.widget.CustomImageView;
import com.ixvera.commoncore.utils.ImageUtils;

public class MainHomeLinkListAdapter extends AFinalRecyclerViewAdapter<LinkItem> {

    private HomeLinkListListener mListener;

    public MainHomeLinkListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new HomeLinkListViewHolder(m_Inflater.inflate(R.layout.item_home_link_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((HomeLinkListViewHolder) holder).setContent(position, getItem(position));
    }

    public void setListener(HomeLinkListListener listener) {
        this.mListener = listener;
    }

    public interface HomeLinkListListener {

        void onItemClicked(LinkItem data);
    }


    public class HomeLinkListViewHolder extends BaseRecyclerViewHolder {
        private View llytRootView;
        private CustomImageView ivLinkPic;
        private TextView tvLinkTitle;
        private TextView tvLinkSubTitle;

        public HomeLinkListViewHolder(View itemView) {
            super(itemView);

            llytRootView = itemView.findViewById(R.id.llyt_root_view);
            ivLinkPic = (CustomImageView) itemView.findViewById(R.id.iv_link_pic);
            tvLinkTitle = (TextView) itemView.findViewById(R.id.tv_link_title);
            tvLinkSubTitle = (TextView) itemView.findViewById(R.id.tv_link_sub_title);


            ViewGroup.LayoutParams layoutParams = llytRootView.getLayoutParams();
            // Example: with a width of 1080, each card is (int) 183.6 = 183 px wide, so about five
            // and a half cards fit across.
            layoutParams.width = (int) (MusicPalaceApplication.getWidth() * 0.17);
            llytRootView.setLayoutParams(layoutParams);
        }

        public void setContent(int position, LinkItem data) {

            // For any other type the image and texts are not written, so they keep whatever the
            // view showed before; only the click listener below is replaced.
            if (data.getmType() == LinkItem.TYPE_SCHOOL) {
                ImageUtils.loadRoundImage(m_Context, 5, data.getSchoolLinkBean().getLogo(), R.mipmap.ic_launcher, ivLinkPic);
                tvLinkTitle.setText(data.getSchoolLinkBean().getName());
                tvLinkSubTitle.setText(data.getSchoolLinkBean().getType_text());
            } else if (data.getmType() == LinkItem.TYPE_RELATE) {
                ImageUtils.loadRoundImage(m_Context, 5, data.getRelateLinkBean().getLogo(), R.mipmap.ic_launcher, ivLinkPic);
                tvLinkTitle.setText(data.getRelateLinkBean().getTitle());
                tvLinkSubTitle.setText(data.getRelateLinkBean().getAddress());
            }

            // Set again on every bind, so a recycled card reports the item it is currently bound
            // to.
            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mListener != null) {
                        // mListener is read at tap time, so a listener set after binding still
                        // receives clicks.
                        mListener.onItemClicked(data);
                    }
                }
            });

        }
    }
}
