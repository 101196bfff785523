/*
 * Shows a list of music categories in which some items are section headers and the rest are
 * clickable category cards. Each item's isHeader flag decides both the view type from
 * getItemViewType and which holder's setContent is called, so the two checks must agree. The base
 * class's create and bind hooks route through here. A tap on a card goes to the listener stored by
 * setListener, which is read on every click and may be set or replaced at any time.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.MusicCategoryItem;

public class MusicCategoryAdapter extends AFinalRecyclerViewAdapter<MusicCategoryItem> {

    private MusicCategoryListListener mListener;
    /**
     * These are the view type codes, 0 for header rows and 1 for normal rows, and
     * onCreateCustomerViewHolder picks the layout from them.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_NORMAL = 1;

    public MusicCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // getItem must return a non-null item for every position, otherwise calling isHeader
        // throws a NullPointerException.
        if (getItem(position).isHeader()){
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER){
            return new MusicCategoryHeaderViewHolder(m_Inflater.inflate(R.layout.item_music_category_header,parent,false));
        }
        return new MusicCategoryListViewHolder(m_Inflater.inflate(R.layout.item_music_category_list,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast relies on the holder having been created for the same isHeader result. For
        // example, a header item at position 0 got view type 0 and so a
        // MusicCategoryHeaderViewHolder.
        if (getItem(position).isHeader()){
            ((MusicCategoryHeaderViewHolder)holder).setContent(position,getItem(position));
        }else {
            ((MusicCategoryListViewHolder)holder).setContent(position,getItem(position));
        }
    }


    public class MusicCategoryListViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;
        @BindView(R.id.cv_root_view)
        CardView cvRootView;

        public MusicCategoryListViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

        public void setContent(final int position, final MusicCategoryItem data){

            tvCategoryName.setText(data.getValue());
            // A new listener is attached on every bind and replaces the one from the holder's
            // previous item, so a recycled card reports the position and item it now shows.
            cvRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When no listener has been set, the tap is ignored.
                    if (mListener != null){
                        mListener.onItemClicked(position,data);
                    }
                }
            });
        }
    }

    public class MusicCategoryHeaderViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_header)
        TextView tvHeader;

        public MusicCategoryHeaderViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

        public void setContent(final int position, final MusicCategoryItem data){
            tvHeader.setText(data.getValue());
        }
    }



    public interface MusicCategoryListListener {
        void onItemClicked(int position,MusicCategoryItem data);
    }

    public void setListener(MusicCategoryListListener listener) {
        mListener = listener;
    }
}
