/*
 * Shows a music list whose items are either headers or songs that carry an info bean.
 * getItemViewType maps each item's isHeader flag to a view type, and onCreateCustomerViewHolder
 * inflates the header or song layout for it. onBindCustomerViewHolder fills only song rows, since
 * header rows have fixed content. A tap on a song row is forwarded with its position and item to
 * the listener given through setListener.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.MusicItem;

public class MusicListAdapter extends AFinalRecyclerViewAdapter<MusicItem> {

    private MusicListListener mListener;
    /**
     * Header rows use 0 and song rows use 1, and these are the only two values
     * onCreateCustomerViewHolder tells apart.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_NORMAL = 1;

    public MusicListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position).isHeader()){
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER){
            return new MusicHeaderViewHolder(m_Inflater.inflate(R.layout.item_music_header,parent,false));
        }
        return new MusicListViewHolder(m_Inflater.inflate(R.layout.item_music_list,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Header holders are skipped because they have no fields to fill. The cast below depends
        // on every non-header item having been given view type 1.
        if (!getItem(position).isHeader()){
            ((MusicListViewHolder)holder).setContent(position,getItem(position));
        }
    }


    public class MusicListViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_music_name)
        TextView tvMusicName;
        @BindView(R.id.tv_music_melody)
        TextView tvMusicMelody;
        @BindView(R.id.llyt_root_view)
        LinearLayout llytRootView;

        public MusicListViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

        public void setContent(final int position, final MusicItem data){

            // The click handler is set before the null check, so a row whose item has no info bean
            // stays clickable, and the texts of the holder's previous binding are cleared.
            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null){
                        mListener.onItemClicked(position,data);
                    }
                }
            });
            if (data.getInfoBean() == null) {
                tvNo.setText("");
                tvMusicName.setText("");
                tvMusicMelody.setText("");
                return;
            }
            // String.valueOf turns the identifier into its text, so an identifier of 12 shows as
            // "12".
            tvNo.setText(String.valueOf(data.getInfoBean().getIdentifier()));
            tvMusicName.setText(data.getInfoBean().getTitle());
            tvMusicMelody.setText(data.getInfoBean().getTune());
        }
    }

    /**
     * Header rows bind no views, so all of their content comes from item_music_header.
     */
    public class MusicHeaderViewHolder extends BaseRecyclerViewHolder {
        public MusicHeaderViewHolder(View view){
            super(view);
        }
    }


    public interface MusicListListener {
        void onItemClicked(int position,MusicItem data);
    }

    /**
     * The listener is read at click time, so setting it after rows are bound still takes effect,
     * and passing null makes taps do nothing.
     */
    public void setListener(MusicListListener listener) {
        mListener = listener;
    }
}
