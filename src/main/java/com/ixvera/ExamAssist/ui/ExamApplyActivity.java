/*
 * Sign-up form screen. It gives the base activity its layout and title bar view, sets the title in
 * initData, and receives taps on the back area, both exam type views and the pay button in
 * onViewClicked.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;

public class ExamApplyActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_apply;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText("报名");
    }

    @OnClick({R.id.rlyt_back, R.id.tv_main_exam_type, R.id.tv_add_exam_type, R.id.btn_pay_online})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                // Goes through onBackPressed rather than calling finish directly, so any override
                // of back handling in the class chain still runs.
                onBackPressed();
                break;
            case R.id.tv_main_exam_type:
                break;
            case R.id.tv_add_exam_type:
                break;
            case R.id.btn_pay_online:
                break;
        }
    }

    /**
     * Form inputs bound by ExamApplyActivity_ViewBinding, in the same way as the title fields
     * above.
     */
    @BindView(R.id.edt_input_name)
    EditText edtInputName;
    @BindView(R.id.edt_input_phone)
    EditText edtInputPhone;
    @BindView(R.id.tv_main_exam_type)
    TextView tvMainExamType;
    @BindView(R.id.edt_main_exam_song)
    EditText edtMainExamSong;
    @BindView(R.id.tv_add_exam_type)
    TextView tvAddExamType;
    @BindView(R.id.edt_add_exam_song)
    EditText edtAddExamSong;
    @BindView(R.id.tv_apply_price)
    TextView tvApplyPrice;
}
