/*
 * Shows a payment confirmation for a purchased item and sends the user on to study it.
 * startWithData copies the id, title and money of a GetInfoBean into intent extras, and initData
 * reads them back to fill the title, order title and price. The study button opens the
 * special-training detail when type is 2 and the course detail for any other value, then closes
 * this screen.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;

/**
 * 支付成功，进入学习已购买的课程
 */
public class PaySuccessActivity extends BaseActivity {
    private static final String EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE";
    private static final String EXTRA_KEY_ID = "EXTRA_KEY_ID";
    private static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    private static final String EXTRA_KEY_MONEY = "EXTRA_KEY_MONEY";

    /**
     * @param type 1 课程详情 2 专项训练详情
     */
    public static void startWithData(Context context, int type, GetInfoBean bean) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        // Read back in initData with a default of 1, so a missing type falls through to the course
        // detail branch.
        intent.putExtra(EXTRA_KEY_TYPE, type);
        intent.putExtra(EXTRA_KEY_ID, bean.getId());
        intent.putExtra(EXTRA_KEY_TITLE, bean.getTitle());
        intent.putExtra(EXTRA_KEY_MONEY, bean.getMoney());
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initData() {
        final int type = getIntent().getIntExtra(EXTRA_KEY_TYPE, 1);
        // A missing id arrives as 0 and is passed unchanged to whichever detail screen opens.
        final int id = getIntent().getIntExtra(EXTRA_KEY_ID, 0);
        final String title = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        ((TextView) findViewById(R.id.tv_title)).setText("支付成功");
        ((TextView) findViewById(R.id.tv_order_title)).setText(title);
        ((TextView) findViewById(R.id.tv_pay_money)).setText("¥" + getIntent().getStringExtra(EXTRA_KEY_MONEY));
        findViewById(R.id.rlyt_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_to_study).setOnClickListener(v -> {
            if (type == 2) {
                TestSpecialDetailActivity.startWithData(mContext, title, id);
            } else {
                HomeTeachOnlineDetailActivity.startWithData(mContext, title, id);
            }
            // Finishing here means going back from the detail screen skips this confirmation.
            finish();
        });
    }
}
