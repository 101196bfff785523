/*
 * Shows address rows plus a footer row, chosen by each AddressItem's isFooter flag, so the caller
 * supplies the footer as an item in the list. Taps on the footer go to one AddressListListener. So
 * do taps on a row's default, edit and delete buttons and on the row itself, each with the bound
 * position and item.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.resp.AddressBean;
import com.ixvera.ExamAssist.bean.temp.AddressItem;

/**
 * 收货地址列表，最后一行为添加地址
 */
public class AddressListAdapter extends AFinalRecyclerViewAdapter<AddressItem> {
    private static final int TYPE_ADDRESS = 0;
    private static final int TYPE_FOOTER = 1;

    private AddressListListener mListener;

    public AddressListAdapter(Context context) {
        super(context);
    }

    public void setListener(AddressListListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the item rather than its position, so the footer can sit
        // anywhere in the list.
        return getItem(position).isFooter() ? TYPE_FOOTER : TYPE_ADDRESS;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new BaseRecyclerViewHolder(m_Inflater.inflate(R.layout.item_address_footer, parent, false));
        }
        return new BaseRecyclerViewHolder(m_Inflater.inflate(R.layout.item_address_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        final AddressItem item = getItem(position);
        View view = holder.itemView;
        if (item.isFooter()) {
            // The footer gets its click listener even when mListener is null, because the check
            // happens at click time.
            view.findViewById(R.id.tv_btn_add_address).setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onAddAddress();
                }
            });
            return;
        }
        AddressBean bean = item.getAddressBean();
        ((TextView) view.findViewById(R.id.tv_user_name)).setText(bean.getUser_name());
        ((TextView) view.findViewById(R.id.tv_user_phone)).setText(bean.getUser_phone());
        ((TextView) view.findViewById(R.id.tv_user_address)).setText(bean.getUser_address());
        TextView tvDefault = view.findViewById(R.id.tv_btn_set_default);
        // An is_default of 1 marks the default address; any other value shows the set-default
        // label.
        tvDefault.setSelected(bean.getIs_default() == 1);
        tvDefault.setText(bean.getIs_default() == 1 ? "默认地址" : "设为默认");
        // Without a listener, this bind gives the row's buttons no click handlers.
        if (mListener == null) {
            return;
        }
        // position is the one captured at bind time, so it can lag behind after insertions or
        // removals until the row is rebound.
        tvDefault.setOnClickListener(v -> mListener.onSetDefault(position, item));
        view.findViewById(R.id.tv_btn_edit).setOnClickListener(v -> mListener.onEditAddress(position, item));
        view.findViewById(R.id.tv_btn_delete).setOnClickListener(v -> mListener.onDeleteAddress(position, item));
        view.setOnClickListener(v -> mListener.onItemClick(position, item));
    }

    public interface AddressListListener {
        void onAddAddress();

        void onSetDefault(int position, AddressItem addressItem);

        void onDeleteAddress(int position, AddressItem addressItem);

        void onEditAddress(int position, AddressItem addressItem);

        void onItemClick(int position, AddressItem addressItem);
    }
}
