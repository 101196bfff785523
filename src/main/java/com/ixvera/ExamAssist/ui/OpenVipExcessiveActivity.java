/*
 * Shows a plain prompt whose back button just closes it; the open button starts OpenVipActivity in
 * open mode with type id 5 and expiry 0, then closes this screen so back does not return here.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;

/**
 * 开通VIP界面
 */
public class OpenVipExcessiveActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_vip_worn)
    ImageView ivVipWorn;
    @BindView(R.id.btn_open)
    Button btnOpen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_vip_excessive;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.btn_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_open:
                // With expiry 0 the target shows the expired text; with stored level 0 it selects
                // id 5 and scrolls to position 0.
                OpenVipActivity.startWithType(mContext,OpenVipActivity.TYPE_OPEN,5,0);
                finish();
                break;
        }
    }
}
