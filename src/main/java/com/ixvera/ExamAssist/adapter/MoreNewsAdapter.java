/*
 * Shows news rows with a picture and title and reports taps to a MoreNewsListener. ButterKnife
 * wires each holder's fields. setContent either blanks the row when the item has no info bean, or
 * loads the picture, sets the title and installs a click listener capturing the position and item.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.MoreNewsItem;
import com.ixvera.commoncore.utils.ImageUtils;

public class MoreNewsAdapter extends AFinalRecyclerViewAdapter<MoreNewsItem> {

    public MoreNewsAdapter(Context m_Context) {
        super(m_Context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MoreNewsViewHolder(m_Inflater.inflate(R.layout.item_more_news,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MoreNewsViewHolder)holder).setContent(position, getItem(position));
    }

    public class MoreNewsViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_news_pic)
        ImageView ivNewsPic;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.llyt_root_view)
        LinearLayout llytRootView;

        public MoreNewsViewHolder(View itemView) {
            super(itemView);

            // Must run before setContent, since the bound fields stay null until then.
            ButterKnife.bind(this,itemView);
        }

        public void setContent(final int position, final MoreNewsItem data){
            // A missing info bean clears the recycled row's old image, title and click listener.
            if(data.getInfoBean() == null) {
                llytRootView.setOnClickListener(null);
                ivNewsPic.setImageResource(R.mipmap.ic_launcher);
                tvNewsTitle.setText("");
                return;
            }

            // Replaced on every bind so a recycled row reports its current item, not the one it
            // showed before.
            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null) {
                        mListener.onItemClicked(position,data);
                    }
                }
            });

            // The picture is fetched from the bean's path, passing the same launcher icon resource
            // that blank rows show.
            ImageUtils.getPic(data.getInfoBean().getPath(),ivNewsPic,m_Context,R.mipmap.ic_launcher);
            tvNewsTitle.setText(data.getInfoBean().getTitle());
        }
    }

    /**
     * Checked at tap time, so a null listener just drops clicks.
     */
    private MoreNewsListener mListener;

    public interface MoreNewsListener {
        void onItemClicked(int position, MoreNewsItem data);
    }

    public void setListener(MoreNewsListener listener) {
        this.mListener = listener;
    }
}
