/*
 * Lists LyricsReadItem rows, each showing a title and a click count from the item's info bean. A
 * listener set on the adapter receives the row position and the item when the root layout is
 * tapped. Rows whose info bean is null show nothing and ignore taps.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.LyricsReadItem;

public class LyricsReadAdapter extends AFinalRecyclerViewAdapter<LyricsReadItem> {

    /**
     * Looked up when a row is tapped, so a listener set after binding still applies. While it is
     * null, taps do nothing.
     */
    private LyricsReadListener mListener;

    public LyricsReadAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new LyricsReadViewHolder(m_Inflater.inflate(R.layout.item_lyrics_read, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((LyricsReadViewHolder) holder).setContent(position, getItem(position));
    }

    public void setListener(LyricsReadListener listener) {
        this.mListener = listener;
    }

    public class LyricsReadViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_music_name)
        TextView tvMusicName;
        @BindView(R.id.tv_watch_count)
        TextView tvWatchCount;
        @BindView(R.id.rlyt_root_view)
        RelativeLayout rlytRootView;

        public LyricsReadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setContent(int position, LyricsReadItem data) {
            // Rows without info clear the recycled holder's old text and old click listener, then
            // return early.
            if (data.getInfoBean() == null) {
                tvMusicName.setText("");
                tvWatchCount.setText("");
                rlytRootView.setOnClickListener(null);
                return;
            }

            // The listener captures the position passed at bind time. A new listener replaces it
            // on each bind, so a recycled row reports its new position and item.
            rlytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(position, data);
                    }
                }
            });

            tvMusicName.setText(data.getInfoBean().getTitle());
            // String.valueOf turns the count into text; an int passed straight to setText would be
            // read as a string resource id.
            tvWatchCount.setText(String.valueOf(data.getInfoBean().getClick()));
        }
    }

    public interface LyricsReadListener {

        void onItemClicked(int position, LyricsReadItem lyricsReadBean);
    }
}
