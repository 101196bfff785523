/*
 * Runs the withdraw screen. initData selects PAY_WAY_WECHAT by default and loads the balance into
 * mShowWithdrawBean through getShowWithdraw. Tapping one of the two payout options sets
 * mSelectPayWay, the view selection and the account hint. doWithdraw checks the account and amount
 * against the loaded balance, posts the request, then opens WithdrawResultActivity and closes;
 * mSelectPayWay and mShowWithdrawBean are the state these steps share.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.ShowWithdrawBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;

import java.io.IOException;

import okhttp3.Call;

public class WithdrawActivity extends BaseActivity {
    private static final String TAG = "WithdrawActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.llyt_wechat_pay)
    LinearLayout llytWechatPay;
    @BindView(R.id.llyt_ali_pay)
    LinearLayout llytAliPay;
    @BindView(R.id.edt_input_account)
    EditText edtInputAccount;
    @BindView(R.id.edt_recharge_value)
    EditText edtRechargeValue;

    /**
     * Null until the balance request succeeds; while it is null doWithdraw refuses every amount.
     */
    private ShowWithdrawBean mShowWithdrawBean;

    /**
     * These values are sent as "type" in the withdraw request.
     */
    private final int PAY_WAY_WECHAT = 1;
    private final int PAY_WAY_ALI = 2;

    /**
     * 选择的支付方式PAY_WAY_WECHAT/PAY_WAY_ALI
     */
    private int mSelectPayWay = PAY_WAY_WECHAT;

    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, WithdrawActivity.class));
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText("提现");
        // Matches the initial mSelectPayWay, so the screen and the state agree before any tap.
        llytWechatPay.setSelected(true);
        //请求可提现余额
        getShowWithdraw();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @OnClick({R.id.rlyt_back, R.id.btn_withdraw, R.id.llyt_ali_pay, R.id.llyt_wechat_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.btn_withdraw:
                doWithdraw();
                break;
            // Each option updates the state, both selections and the hint together, so exactly one
            // option shows as selected.
            case R.id.llyt_wechat_pay:
                mSelectPayWay = PAY_WAY_WECHAT;
                llytWechatPay.setSelected(true);
                llytAliPay.setSelected(false);
                edtInputAccount.setHint("请输入微信号");
                break;
            case R.id.llyt_ali_pay:
                mSelectPayWay = PAY_WAY_ALI;
                llytWechatPay.setSelected(false);
                llytAliPay.setSelected(true);
                edtInputAccount.setHint("请输入支付宝账号");
                break;
            default:
                break;
        }
    }

    /**
     * 获取显示提现
     */
    private void getShowWithdraw() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MONEY_SHOW_WITHDRAW)
                .json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // If parsing fails the bean stays null and the balance text is left unchanged.
                mShowWithdrawBean = JSONUtils.jsonString2Bean(data, ShowWithdrawBean.class);
                if (mShowWithdrawBean != null) {
                    refreshUI();
                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                LogUtils.e(TAG, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getMessage());
                toast("请求失败！");
            }
        });
    }

    private void refreshUI() {
        // Shows the raw number, so a balance of 12.5 appears as "12.5".
        tvBalance.setText(String.valueOf(mShowWithdrawBean.getUser_money()));
    }

    /**
     * 提现
     */
    private void doWithdraw() {
        String account = edtInputAccount.getText().toString();
        // The account is not trimmed, so a value of only spaces passes; only the message depends
        // on the payout option.
        if (StringUtils.isEmpty(account)) {
            if (mSelectPayWay == PAY_WAY_ALI) {
                toast("支付宝账号不能为空");
            } else {
                toast("微信号不能为空");
            }
            return;
        }

        String money = edtRechargeValue.getText().toString().trim();
        if (StringUtils.isEmpty(money)) {
            toast("提现金额不能为空");
            return;
        }
        // Non-numeric input such as "1.2.3" makes parseDouble throw NumberFormatException. It is
        // caught here and the user is asked for a valid amount.
        double moneyValue;
        try {
            moneyValue = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            toast("请输入正确的提现金额");
            return;
        }
        // Zero and negative amounts are rejected; "-5" parses to -5.0 and stops here.
        if (moneyValue <= 0) {
            toast("提现金额不能为0");
            return;
        }
        // The amount may not exceed the loaded balance: with 100.0 available, "100" passes and
        // "100.01" is refused. A balance that never loaded counts as too little.
        if (mShowWithdrawBean == null || mShowWithdrawBean.getUser_money() < Double.parseDouble(money)) {
            toast("提现金额超限");
            return;
        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MONEY_WITHDRAW)
                .addParam("account", account)
                .addParam("money", Double.parseDouble(money))
                .addParam("type", mSelectPayWay)
                .json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Shows the server's message, then replaces this screen with the result screen.
                Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, WithdrawResultActivity.class));
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                LogUtils.e(TAG, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Only logged; unlike getShowWithdraw, the user gets no message here.
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }
}
