/*
 * Shows the user's saved delivery addresses in a pull-to-refresh list and lets them add, edit,
 * delete, mark as default or pick one. Every return to the foreground and every pull reloads the
 * list from the server, and the default-toggle and delete requests reload it again on success.
 * Adding and editing open AddressAddActivity, whose saved changes appear when this screen resumes.
 * Tapping an item returns that address to the caller as a result and closes the screen.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AddressListAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.AddressBean;
import com.ixvera.ExamAssist.bean.temp.AddressItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 功  能:地址管理
 */

public class AddressManagerActivity extends BaseActivity
{
    private static final String TAG = "AddressManagerActivity";

    public static final int ACTION_MANAGER = 0; //普通地址管理
    public static final int ACTION_CHOOSE = 1; //选择地址

    private static final String EXTRA_KEY_ACTION = "EXTRA_KEY_ACTION";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_address_list)
    RecyclerView rlvAddressList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    private AddressListAdapter mAddressListAdapter;
    private int mAction = ACTION_MANAGER;


    public static void startWithAction(Context context, int action){
        Intent intent = new Intent(context, AddressManagerActivity.class);
        intent.putExtra(EXTRA_KEY_ACTION, action);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText("收货地址");
        initRefreshLayout();
        initAddressList();
    }

    private void initAddressList() {
        // Each adapter callback carries an AddressItem whose AddressBean supplies the id and
        // fields used below; the position argument is not used.
        mAddressListAdapter = new AddressListAdapter(mContext);
        mAddressListAdapter.setListener(new AddressListAdapter.AddressListListener() {
            @Override
            public void onAddAddress() {
                // Id 0 is passed because AddressAddActivity does not use the id when adding.
                AddressAddActivity.startWithAction(mContext, AddressAddActivity.ACTION_ADD, 0);
            }

            @Override
            public void onSetDefault(int position, AddressItem addressItem) { //设为默认地址
                doChangeAddressDefault(addressItem.getAddressBean());
            }

            @Override
            public void onDeleteAddress(int position, AddressItem addressItem) {
                delAddress(addressItem.getAddressBean());
            }

            @Override
            public void onEditAddress(int position, AddressItem addressItem) {
                // The edit screen reloads this address from the server by id, so only the id is
                // passed.
                AddressAddActivity.startWithAction(mContext, AddressAddActivity.ACTION_EDIT,
                        addressItem.getAddressBean().getId());
            }

            @Override
            public void onItemClick(int position, AddressItem addressItem) {
                // String concatenation turns each value into a String, so the receiver reads all
                // four extras as strings, and a null field arrives as the text "null".
                Intent intent = new Intent();
                intent.putExtra("addressId", "" + addressItem.getAddressBean().getId());
                intent.putExtra("phone", "" + addressItem.getAddressBean().getUser_phone());
                intent.putExtra("name", "" + addressItem.getAddressBean().getUser_name());
                intent.putExtra("address", "" + addressItem.getAddressBean().getUser_address());
                // RESULT_OK and these extras go to whichever activity started this one for a
                // result, and then the screen closes.
                AddressManagerActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
        rlvAddressList.setLayoutManager(new LinearLayoutManager(mContext));
        rlvAddressList.setAdapter(mAddressListAdapter);
    }

    private void initRefreshLayout() {
        // Only pull-to-refresh is used, because the whole list arrives in one request and there is
        // nothing to page.
        stfLayout.setEnableLoadMore(false);
        stfLayout.setOnRefreshListener(new OnRefreshListener()
        {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAddressList();
            }

        });
    }

    @OnClick(R.id.rlyt_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Reloading here covers the first display and every return from AddressAddActivity, so added
     * or edited addresses appear without extra wiring.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAddressList();
    }

    /**
     * 获取所有地址
     */
    private void getAddressList() {
        // Posts a JSON request with no parameters. Every callback ends the refresh animation, so a
        // pull never leaves the spinner running.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_ADDRESS_ADDRESS_LIST)
                .json().post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        stfLayout.finishRefresh();
                        // An empty body is treated as no addresses: the placeholder view replaces
                        // the list, and the adapter keeps its old items.
                        if (StringUtils.isEmpty(data)){
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvAddressList.setVisibility(View.GONE);
                            return;
                        }

                        // Each bean is wrapped as an AddressItem, and one extra AddressItem(true)
                        // is appended after them so that it always sits last. If parsing yields
                        // null, the adapter is left as it was.
                        List<AddressBean> addressBeanList = JSONUtils.jsonString2Beans(data, AddressBean.class);
                        if (addressBeanList != null){
                            List<AddressItem> addressItemList = new ArrayList<>();
                            for (AddressBean addressBean : addressBeanList) {
                                addressItemList.add(new AddressItem(addressBean));
                            }
                            addressItemList.add(new AddressItem(true));
                            mAddressListAdapter.refreshList(addressItemList);
                        }

                        // Visibility follows the adapter's item count rather than the parsed list,
                        // so the screen matches whatever the adapter now holds.
                        if (mAddressListAdapter.getItemCount() > 0){
                            viewNoData.setVisibility(View.GONE);
                            rlvAddressList.setVisibility(View.VISIBLE);
                        }else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvAddressList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e(TAG, message);
                        toast(message);
                        stfLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getMessage());
                        stfLayout.finishRefresh();
                    }
                });
    }

    /**
     * 设置默认地址
     */
    private void doChangeAddressDefault(AddressBean addressBean) {
        // Sends the opposite of the current flag: is_default 1 is sent as 0, and any other value
        // is sent as 1. The list is reloaded on success so that every row shows the server's new
        // state.
        BaseOkHttpClient.newBuilder()
                .addParam("address_id", addressBean.getId())
                .addParam("is_default", addressBean.getIs_default() == 1 ? 0 : 1)
                .url(NetUrlUtils.USER_ADDRESS_CHANGE_DEFAULT_ADDRESS)
                .json().post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        getAddressList();
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e(TAG, message);
                        toast(message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 删除一个地址
     */
    private void delAddress(AddressBean addressBean) {
        // Deletes one address by sending its single id under address_ids, then reloads the list on
        // success. Errors are toasted and failures only logged, and in both cases the row stays in
        // place.
        BaseOkHttpClient.newBuilder()
                .addParam("address_ids", addressBean.getId())
                .url(NetUrlUtils.USER_ADDRESS_DEL_ADDRESS)
                .json().post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        getAddressList();
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e(TAG, message);
                        toast(message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }



}
