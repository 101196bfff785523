/*
 * Shows the wallet balance and the first page of the bill list, with buttons leading to recharge
 * and withdrawal. initData only finds views and sets up the list. The data come from getBalance
 * and getBillList, both called from onResume, so the figures reload every time the screen returns
 * to the foreground, including after those two screens close. The two requests are independent,
 * and their callbacks update separate views.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.BillAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.MoneyDetailBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 我的钱包：余额、充值、提现、账单
 */
public class MyWalletActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MyWalletActivity";

    private TextView tvBalance;
    private View viewNoData;
    private BillAdapter mBillAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的钱包");
        tvBalance = findViewById(R.id.tv_balance);
        viewNoData = findViewById(R.id.view_no_data);
        findViewById(R.id.rlyt_back).setOnClickListener(this);
        findViewById(R.id.tv_btn_recharge).setOnClickListener(this);
        findViewById(R.id.tv_btn_withdraw).setOnClickListener(this);
        RecyclerView rlvBill = findViewById(R.id.rlv_bill_list);
        rlvBill.setLayoutManager(new LinearLayoutManager(mContext));
        mBillAdapter = new BillAdapter(mContext);
        rlvBill.setAdapter(mBillAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 充值、提现返回后刷新
        getBalance();
        getBillList();
    }

    /**
     * The activity itself is the click listener for the three views registered in initData; any
     * other id falls through without action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.tv_btn_recharge:
                RechargeActivity.start(mContext);
                break;
            case R.id.tv_btn_withdraw:
                WithdrawActivity.start(mContext);
                break;
        }
    }

    /**
     * Reads the balance from the user-info response; the "user_money" node is shown as returned,
     * so its text form is decided by the server.
     */
    private void getBalance() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_GET_USER_INFO)
                .json().post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        String money = JSONUtils.getNoteJson(data, "user_money");
                        // An empty or missing value leaves the previous balance on screen.
                        if (!StringUtils.isEmpty(money)) {
                            tvBalance.setText(money);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }

    /**
     * Always asks for page 1, so only the first page of bills is ever shown.
     */
    private void getBillList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MONEY_GET_MONEY_DETAIL)
                .addParam("page", 1)
                .json().post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // When the list cannot be read, the adapter keeps its earlier items, and
                        // the no-data view follows the adapter's count rather than this response.
                        // For example, a failed parse after a successful one leaves the old bills
                        // visible.
                        List<MoneyDetailBean> list = JSONUtils.jsonString2Beans(JSONUtils.getNoteJson(data, "data"), MoneyDetailBean.class);
                        if (list != null) {
                            mBillAdapter.refreshList(list);
                        }
                        viewNoData.setVisibility(mBillAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Each request shows its own server error as a toast, so a failure of both
                        // can show two toasts.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }
}
