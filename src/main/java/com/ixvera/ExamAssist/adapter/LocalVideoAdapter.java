/*
 * Lists local videos as thumbnails with a mm:ss duration label. In single mode a tap passes the
 * video straight to the listener. In multi mode a tap toggles the row's position in a selection
 * list capped at a limit, and all rows are redrawn. getSelectData turns the stored positions back
 * into items.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.utils.video.entity.LocalMedia;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoAdapter extends AFinalRecyclerViewAdapter<LocalMedia> {

    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTI = 2;
    /**
     * Set by the constructor: the one-argument form gives single mode, and the form with a limit
     * gives multi mode.
     */
    private int mType = TYPE_SINGLE;
    private LocalVideoListener mListener;
    private int mLimit = 0;
    /**
     * Adapter positions of the selected rows, kept in the order they were tapped. getSelectData
     * maps them back through getItem.
     */
    private List<Integer> mSelectIndex = new ArrayList<>();

    public LocalVideoAdapter(Context context) {
        super(context);
        mType = TYPE_SINGLE;
    }

    public LocalVideoAdapter(Context context, int limit) {
        super(context);
        mType = TYPE_MULTI;
        mLimit = limit;
    }

    /**
     * Returns null, not an empty list, when nothing is selected. Otherwise it returns the items in
     * the order they were tapped.
     */
    public List<LocalMedia> getSelectData() {
        if (mSelectIndex.isEmpty()) {
            return null;
        } else {
            List<LocalMedia> list = new ArrayList<>();
            for (Integer index : mSelectIndex) {
                list.add(getItem(index));
            }
            return list;
        }
    }


    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new LocalVideoViewHolder(m_Inflater.inflate(R.layout.item_local_video, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((LocalVideoViewHolder) holder).setContent(position, getItem(position));
    }

    /**
     * Splits milliseconds into whole minutes and a remainder rounded to seconds, padding each part
     * below 10 with a zero. For example, 125400 gives minute 2, remainder 5400 and second
     * round(5.4) = 5, so the result is "02:05".
     */
    public String timeParse(long duration) {
        String time = "";
        long minute = duration / 60000;
        long seconds = duration % 60000;
        long second = Math.round((float) seconds / 1000);
        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        if (second < 10) {
            time += "0";
        }
        time += second;
        return time;
    }

    public void setListener(LocalVideoListener listener) {
        this.mListener = listener;
    }

    public class LocalVideoViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_video_pic)
        ImageView ivVideoPic;
        @BindView(R.id.tv_video_length)
        TextView tvVideoLength;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public LocalVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setContent(int position, LocalMedia data) {
            ImageUtils.loadVideoFace(data.getPath(), ivVideoPic, m_Context, R.mipmap.banner_default);
            tvVideoLength.setText(timeParse(data.getDuration()));
            // The mark follows mSelectIndex on every bind, so a recycled holder never keeps the
            // previous row's state.
            if (mSelectIndex.contains(position)) {
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                ivSelect.setVisibility(View.GONE);
            }

            ivVideoPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mType == TYPE_SINGLE) {
                        if (mListener != null) {
                            mListener.onVideoSelected(data);
                        }
                    } else {
                        if (mSelectIndex.contains(position)) {
                            // The Integer cast makes this remove the value, not the element at
                            // that index.
                            mSelectIndex.remove((Integer) position);
                        } else {
                            // A new selection past the limit is refused with a toast showing the
                            // limit, while deselecting is never blocked. With a limit of 0, no
                            // video can be selected.
                            if (mSelectIndex.size() >= mLimit) {
                                ToastUtils.show(m_Context, "最多可以选择" + mLimit + "个视频");
                                return;
                            }
                            mSelectIndex.add(position);
                        }
                        // Rebinds all rows so that every selection mark is redrawn.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public interface LocalVideoListener {

        void onVideoSelected(LocalMedia localMedia);
    }
}
