/*
 * Static screen with a back button and a submit button that opens the customer-service contact
 * screen; it makes no network calls and keeps no state.
 */
package com.ixvera.ExamAssist.second.live.activity;

import android.view.View;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.ui.ContactCustomerServiceActivity;

/**
 * 一对一直播课介绍，预约通过客服
 */
public class OneOnOneActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_on_one;
    }

    @Override
    protected View getTitleBarView() {
        return findViewById(R.id.rlyt_title_bar);
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("一对一");
        findViewById(R.id.rlyt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The submit button only opens ContactCustomerServiceActivity; nothing is sent from this
        // screen itself.
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactCustomerServiceActivity.start(mContext);
            }
        });
    }
}
