/*
 * Recycler adapter that inflates item_fans rows for FansBean entries, showing the avatar, the
 * nickname and a state label chosen by mType. Row taps go to the adapter's item listener along
 * with the row position and bean.
 */
package com.ixvera.ExamAssist.second.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.adapter.BaseRecyclerViewHolder;
import com.ixvera.ExamAssist.second.video.bean.FansBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

/**
 * 粉丝（type 1）/关注（type 2）列表
 */
public class FansAdapter extends AFinalRecyclerViewAdapter<FansBean> {
    /**
     * Defaults to 1, the fans label; rows already bound keep their text until they are rebound
     * after setmType.
     */
    private int mType = 1;

    public FansAdapter(Context context) {
        super(context);
    }

    public void setmType(int type) {
        mType = type;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new FansViewHolder(m_Inflater.inflate(R.layout.item_fans, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        FansViewHolder viewHolder = (FansViewHolder) holder;
        final FansBean bean = getItem(position);
        ImageUtils.getPic(bean.getAvatar(), viewHolder.ivHeader, m_Context, R.mipmap.ic_launcher);
        // Appending an empty string turns a null nickname into the text null instead of passing
        // null to setText.
        viewHolder.tvName.setText(bean.getNickname() + "");
        // Any mType other than 1 shows the followed label, so type 2 and any unexpected value look
        // the same.
        viewHolder.tvState.setText(mType == 1 ? "粉丝" : "已关注");
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, bean);
                }
            }
        });
    }

    static class FansViewHolder extends BaseRecyclerViewHolder {
        CircleImageView ivHeader;
        TextView tvName;
        TextView tvState;

        FansViewHolder(View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.iv_header);
            tvName = itemView.findViewById(R.id.tv_name);
            tvState = itemView.findViewById(R.id.tv_state);
        }
    }
}
