/*
 * Lets the user look up a class member by phone number and hand the result to
 * AddMemberResultActivity. The group id arrives as an intent extra in initData. The keyboard
 * search action and the search button both run the same empty and format checks, store the number
 * in mSearch and call search(). On success, search() packs the parsed SearchMemberBean and the
 * group id into a bundle, opens the result screen and closes this one, so going back from the
 * result skips the search screen.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.os.Bundle;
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
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.myclass.bean.SearchMemberBean;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

public class SearchMemberActivity extends BaseActivity {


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
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.edt_search)
    EditText edtSearch;

    /**
     * Holds the last validated phone number. search() reads it, so it must be set before each
     * call.
     */
    private String mSearch = "";
    /**
     * Filled from the groupId extra. It becomes null if the caller omits that extra, and the
     * bundle step in search() would then forward the text "null".
     */
    private String mGroupId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_member;
    }

    @Override
    protected void initData() {
        tvTitle.setText("搜索");
        mGroupId = getIntent().getStringExtra("groupId");
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and returning false for any other
                // action leaves the default editor behaviour in place. Returning true after a
                // failed check consumes the action, so nothing else reacts to it.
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
                    mSearch = phone;
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.rlyt_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            // These are the same checks as the keyboard path. Both must change together so the two
            // entry points accept the same numbers.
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
                mSearch = phone;
                search();
                break;
        }
    }


    private void search() {
        // Sends mSearch as the mobile field of a JSON request. Only a successful reply leaves this
        // screen; server errors and network failures just show a toast and keep the typed number
        // for another attempt.
        BaseOkHttpClient.newBuilder().addParam("mobile", "" + mSearch).url(NetUrlUtils.CLASS_SEARCH_STUDY).json().build().
                enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        SearchMemberBean bean = JSONUtils.jsonString2Bean(data, SearchMemberBean.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        bundle.putString("groupId", mGroupId + "");
                        MusicPalaceApplication.openActivity(mContext, AddMemberResultActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.show(mContext, message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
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
}
