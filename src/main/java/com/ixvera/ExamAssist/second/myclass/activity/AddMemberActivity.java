/*
 * Lets the user type a phone number and search for it, either from the keyboard's search action or
 * by tapping the search text view. Both paths run the same checks: the input is trimmed, must not
 * be empty, and must pass InputCheckUtil.checkPhoneNum. If either check fails, a toast is shown
 * and nothing else happens. A valid number goes to TestResultsActivity.startSearchPhone, together
 * with the id and title that were read from the launching intent in initData.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.ui.TestResultsActivity;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

public class AddMemberActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView  ivBack;
    @BindView(R.id.rlyt_back)
    RelativeLayout  rlytBack;
    @BindView(R.id.tv_title)
    TextView  tvTitle;
    @BindView(R.id.iv_right)
    ImageView  ivRight;
    @BindView(R.id.right_title)
    TextView  rightTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout  rlytTitleBar;
    @BindView(R.id.tv_search)
    TextView  tvSearch;
    @BindView(R.id.edt_search)
    EditText  edtSearch;

    /**
     * Launch-intent id forwarded with every search; stays 0 when the "id" extra is absent.
     */
    private int mId = 0;
    /**
     * Launch-intent title forwarded with every search; initData overwrites this default with
     * getStringExtra's result.
     */
    private String mTitle = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_member;
    }

    @Override
    protected void initData() {
        tvTitle.setText("搜索");
        mId = getIntent().getIntExtra("id", 0);
        mTitle = getIntent().getStringExtra("title");
        // Returning true from this listener consumes the editor action, including when a check
        // fails, so the keyboard does not apply its default handling.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled; returning false for any other action leaves it
                // to the platform.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String phone = edtSearch.getText().toString().trim();
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtils.show(mContext, "请输入手机号");
                        return true;
                    }
                    if (!InputCheckUtil.checkPhoneNum(phone)) {
                        ToastUtils.show(mContext, "请输入正确的手机号");
                        return true;
                    }
                    TestResultsActivity.startSearchPhone(mContext, mId, phone, mTitle, true);

                    return true;
                }
                return false;
            }
        });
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
     * Repeats the editor listener's trim-and-validate steps, so a change to the checks must be
     * made in both places.
     */
    @OnClick({R.id.rlyt_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                String phone = edtSearch.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.show(mContext, "请输入手机号");
                    return;
                }
                if (!InputCheckUtil.checkPhoneNum(phone)) {
                    ToastUtils.show(mContext, "请输入正确的手机号");
                    return;
                }
                TestResultsActivity.startSearchPhone(mContext, mId, phone, mTitle, true);
                break;
        }
    }
}
