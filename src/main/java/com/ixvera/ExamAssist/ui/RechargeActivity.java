/*
 * Lets the user top up their balance. initData requests the recharge rules, and showRules inflates
 * one selectable row per rule and records the tapped one in mSelectRule. recharge requires a
 * selection, prepares an order builder of type "recharge" with that rule's id, and hands it to
 * ChoosePayWayDialog. The dialog reports success, failure or cancel through its callback, and
 * success closes the screen.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedex.paypack.dialog.ChoosePayWayDialog;
import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.RechargeRuleBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 余额充值：选择充值规则，下单后用支付宝或微信支付
 */
public class RechargeActivity extends BaseActivity {
    private static final String TAG = "RechargeActivity";

    private LinearLayout llytRules;
    /**
     * Null until a rule row is tapped; recharge refuses to go on while it is null.
     */
    private RechargeRuleBean mSelectRule;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("充值");
        llytRules = findViewById(R.id.llyt_recharge_rules);
        findViewById(R.id.rlyt_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_recharge).setOnClickListener(v -> recharge());
        getRechargeRule();
    }

    private void getRechargeRule() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MONEY_RECHARGE_RULE)
                .json().post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<RechargeRuleBean> rules = JSONUtils.jsonString2Beans(data, RechargeRuleBean.class);
                        // If the rules fail to parse, the rows already shown are left as they
                        // were.
                        if (rules != null) {
                            showRules(rules);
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

    private void showRules(List<RechargeRuleBean> rules) {
        // Old rows are removed first, so loading the rules again does not duplicate them.
        llytRules.removeAllViews();
        for (final RechargeRuleBean rule : rules) {
            // Inflated with attachToRoot false and added by addView below, so the row gets
            // llytRules' layout params but is attached only once.
            final TextView tvRule = (TextView) getLayoutInflater().inflate(R.layout.item_recharge_rule, llytRules, false);
            tvRule.setText(rule.getTitle());
            tvRule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every row is cleared before the tapped one is selected, so at most one row
                    // is highlighted: tapping a second rule deselects the first.
                    for (int i = 0; i < llytRules.getChildCount(); i++) {
                        llytRules.getChildAt(i).setSelected(false);
                    }
                    tvRule.setSelected(true);
                    mSelectRule = rule;
                }
            });
            llytRules.addView(tvRule);
        }
    }

    private void recharge() {
        if (mSelectRule == null) {
            toast("请选择充值金额");
            return;
        }
        // The request is not sent here; the dialog receives it through setOrderCreateBuilder.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PAY_ADD_ORDER)
                .addParam("order_type", "recharge")
                .addParam("rule_id", mSelectRule.getId())
                .post()
                .json();
        // 充值不能用余额支付
        ChoosePayWayDialog dialog = new ChoosePayWayDialog(mContext, R.style.recharge_pay_dialog, false, new ChoosePayWayDialog.OnPayCallback() {
            @Override
            public void paySuccess() {
                toast("充值成功");
                finish();
            }

            @Override
            public void payFail(int code, String msg) {
                toast(msg);
            }

            @Override
            public void payCancel() {
                toast("取消支付");
            }
        });
        dialog.show();
        dialog.setOrderCreateBuilder(builder);
        // The amount is handed over as text through String.valueOf of the rule's money.
        dialog.setOrderInfo(mSelectRule.getTitle(), String.valueOf(mSelectRule.getMoney()));
        // The window's decor view is the view the dialog's popup is attached to.
        dialog.setTvShowPopupWindow(getWindow().getDecorView());
    }
}
