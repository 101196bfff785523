/*
 * Lists VipTypeBean entries; each row draws a remote background and icon image, plus the name and
 * the addtime text, both tinted with the bean's color string. A click on the row's root view is
 * forwarded with its position and bean to the VipTypeListener set through setListener.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.resp.VipTypeBean;
import com.ixvera.commoncore.utils.ImageUtils;

public class VipTypeAdapter extends AFinalRecyclerViewAdapter<VipTypeBean> {

    public interface VipTypeListener {
        void onItemClicked(int position, VipTypeBean data);
    }

    /**
     * Stays null until setListener is called; clicks made while it is null are dropped.
     */
    private VipTypeListener mListener;

    public VipTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new VipTypeViewHolder(m_Inflater.inflate(R.layout.item_vip_type, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((VipTypeViewHolder) holder).setContent(position, getItem(position));
    }

    public void setListener(VipTypeListener listener) {
        this.mListener = listener;
    }

    public class VipTypeViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.rlyt_root_view)
        RelativeLayout rlytRootView;
        @BindView(R.id.iv_vip_bg)
        ImageView ivVipBg;
        @BindView(R.id.tv_vip_name)
        TextView tvVipName;
        @BindView(R.id.tv_vip_price)
        TextView tvVipPrice;
        @BindView(R.id.iv_vip_icon)
        ImageView ivVipIcon;


        public VipTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setContent(int position, VipTypeBean data) {
            // All drawing sits in one try block, so the first failure, such as a color string
            // Color.parseColor cannot parse, skips the remaining steps and is only printed; the
            // click listener below is still attached.
            try{
                ImageUtils.getPic(data.getBackend(), ivVipBg, m_Context,R.mipmap.banner_default);
                ImageUtils.getPic(data.getBig_logo(), ivVipIcon, m_Context,R.mipmap.baiyin);
                tvVipName.setText(data.getName());
                tvVipPrice.setText(data.getAddtime());
                // If the color cannot be parsed, both texts are already set but neither color
                // changes, because this first parse throws before either setTextColor runs.
                tvVipName.setTextColor(Color.parseColor(data.getColor()));
                tvVipPrice.setTextColor(Color.parseColor(data.getColor()));
            }catch (Exception e){
                e.printStackTrace();
            }


            // A new listener is made on every bind so it captures the current position and bean; a
            // recycled holder never reports its old row.
            rlytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(position, data);
                    }
                }
            });
        }
    }
}
