/*
 * Shows the withdrawal progress screen. It gives BaseActivity the layout id, the title bar view
 * and a gradient status-bar flag, sets a fixed title, and closes the screen when the back row is
 * tapped.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;

public class WithdrawResultActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_result;
    }

    /**
     * The title text is set here instead of in the layout, so the shared title bar layout can stay
     * generic.
     */
    @Override
    protected void initData() {
        tvTitle.setText("提现进程");
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }


    /**
     * Only the back row is wired to this handler; ivBack and the right-side views are bound but
     * have no listener.
     */
    @OnClick({R.id.rlyt_back})
    public void onViewClicked() {
        finish();
    }
}
