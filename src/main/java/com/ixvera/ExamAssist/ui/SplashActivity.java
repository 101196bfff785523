/*
 * Shows the splash layout for a fixed delay, then opens the main screen and finishes itself so
 * that back does not return here.
 */
package com.ixvera.ExamAssist.ui;

import android.os.Handler;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MainActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;

/**
 * 启动页，停留片刻后进入首页
 */
public class SplashActivity extends BaseActivity {
    /**
     * Delay in milliseconds before leaving, so 1500 is one and a half seconds.
     */
    private static final long SPLASH_DELAY = 1500;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MusicPalaceApplication.openActivity(mContext, MainActivity.class);
                finish();
            }
        }, SPLASH_DELAY);
    }
}
