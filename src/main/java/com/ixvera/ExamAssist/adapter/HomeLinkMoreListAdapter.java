/*
 * Shows link items in a RecyclerView, each row with a rounded logo and a title taken from
 * whichever bean matches the item's type, school or related. Clicks go through one listener set on
 * the adapter, which receives the bound item.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.LinkItem;
import com.ixvera.commoncore.utils.ImageUtils;

public class HomeLinkMoreListAdapter extends AFinalRecyclerViewAdapter<LinkItem> {

    /**
     * Read when a row is tapped rather than when it is bound, so setting or replacing it later
     * also affects rows already on screen. While it is null, taps do nothing.
     */
    private HomeLinkMoreListListener mListener;

    public HomeLinkMoreListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so layout params apply, but not attached, because RecyclerView
        // attaches the row itself.
        return new HomeLinkMoreListViewHolder(m_Inflater.inflate(R.layout.item_home_link_more, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((HomeLinkMoreListViewHolder) holder).setContent(position, getItem(position));
    }

    public void setListener(HomeLinkMoreListListener listener) {
        this.mListener = listener;
    }

    public class HomeLinkMoreListViewHolder extends BaseRecyclerViewHolder {

        private View llytRootView;
        private ImageView civLinkPic;
        private TextView tvLinkTitle;

        public HomeLinkMoreListViewHolder(View itemView) {
            super(itemView);
            llytRootView = itemView.findViewById(R.id.llyt_root_view);
            civLinkPic = (ImageView) itemView.findViewById(R.id.civ_link_pic);
            tvLinkTitle = (TextView) itemView.findViewById(R.id.tv_link_title);
        }

        public void setContent(int position, LinkItem data) {
            // type 1: school link, type 2: related link
            if (data.getmType() == LinkItem.TYPE_SCHOOL) {
                // School rows show the school bean's name, and related rows show the related
                // bean's title. Both load the logo with radius 5 and the launcher icon as
                // placeholder.
                ImageUtils.loadRoundImage(m_Context, 5, data.getSchoolLinkBean().getLogo(),
                        R.mipmap.ic_launcher, civLinkPic);
                tvLinkTitle.setText(data.getSchoolLinkBean().getName());
            } else if (data.getmType() == LinkItem.TYPE_RELATE) {
                ImageUtils.loadRoundImage(m_Context, 5, data.getRelateLinkBean().getLogo(),
                        R.mipmap.ic_launcher, civLinkPic);
                tvLinkTitle.setText(data.getRelateLinkBean().getTitle());
            }

            // A new listener is set on every bind and replaces the one from the row's previous
            // item, so a recycled row reports its current item.
            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(data);
                    }
                }
            });
        }
    }

    public interface HomeLinkMoreListListener {

        void onItemClicked(LinkItem item);
    }
}
