/*
 * Button that, once startTimer is called, disables itself and shows the seconds left each second
 * for 60 seconds, then restores its original text and enables itself; detaching from the window
 * ends the countdown early the same way.
 */
package com.ixvera.ExamAssist.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 获取验证码按钮：startTimer()后60秒倒计时，期间不可点击
 */
public class VerifyCodeButton extends Button {

    private static final long TOTAL_MILLIS = 60 * 1000;

    private CharSequence mNormalText;
    private CountDownTimer mTimer;

    public VerifyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTimer() {
        // A non-null timer means a countdown is running, so repeated calls are ignored.
        if (mTimer != null) {
            return;
        }
        mNormalText = getText();
        setEnabled(false);
        mTimer = new CountDownTimer(TOTAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 59500 ms left shows (59500+999)/1000 = 60s.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    private void reset() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setText(mNormalText);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        reset();
        super.onDetachedFromWindow();
    }
}
