/*
 * Static screen. initData sets the title text, shows the app version name with a V prefix, and
 * wires the back control to onBackPressed. BaseActivity takes the layout id, title bar view and
 * gradient status setting from the overrides.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.commoncore.utils.AppUtils;

/**
 * 关于我们：应用名称与当前版本
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * Starts the screen with a plain intent; no extras are read.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected View getTitleBarView() {
        // Handed to the base class as the title bar view.
        return findViewById(R.id.rlyt_title_bar);
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        ((TextView) findViewById(R.id.tv_curr_version)).setText("V" + AppUtils.getVerName(mContext));
        findViewById(R.id.rlyt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
