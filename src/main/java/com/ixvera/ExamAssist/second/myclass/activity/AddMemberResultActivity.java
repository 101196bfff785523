/*
 * Shows the profile found by a member search and lets the user add that member to a group.
 * initData reads a SearchMemberBean and a group id from the launch intent, then fills the header,
 * badge, name, address and phone views. When no bean was passed, it shows a toast and closes the
 * screen. The submit button sends the group id and the member's id to the class-invitation
 * endpoint. On success it shows the server's message and closes the screen; on an error it shows
 * the message and keeps the screen open.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.myclass.bean.SearchMemberBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;

import java.io.IOException;

import okhttp3.Call;

public class AddMemberResultActivity extends BaseActivity {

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
    @BindView(R.id.iv_header)
    CircleImageView  ivHeader;
    @BindView(R.id.iv_vip)
    CircleImageView  ivVip;
    @BindView(R.id.tv_name)
    TextView  tvName;
    @BindView(R.id.tv_phone)
    TextView  tvPhone;
    @BindView(R.id.tv_address)
    TextView  tvAddress;
    @BindView(R.id.btn_submit)
    Button  btnSubmit;

    /**
     * Deserialized from the "bean" extra; addMember reads its id, so the screen must not stay open
     * while this is null.
     */
    private SearchMemberBean mMemberBean;
    /**
     * Sent as the "id" parameter of the invitation request.
     */
    private String mGroupId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_member_result;
    }

    @Override
    protected void initData() {
        tvTitle.setText("");
        mMemberBean = (SearchMemberBean) getIntent().getSerializableExtra("bean");
        mGroupId = getIntent().getStringExtra("groupId");

        // A null bean takes the else branch, which shows a toast and calls finish, so the submit
        // button is never used without a member.
        if (mMemberBean != null) {
            ImageUtils.getPic(mMemberBean.getAvatar(), ivHeader, mContext, R.mipmap.ic_launcher);
            ImageUtils.getPic(mMemberBean.getSmall_logo(), ivVip, mContext, R.mipmap.ic_launcher);
            tvName.setText(mMemberBean.getNickname() + "");
            // The address is shown after a fixed label prefix rather than on its own.
            tvAddress.setText("地区" + mMemberBean.getAddress());
            tvPhone.setText(mMemberBean.getMobile() + "");
        } else {
            ToastUtils.show(mContext, "已在群里");
            finish();
        }
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @OnClick({R.id.rlyt_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                addMember();
                break;
        }
    }

    /**
     * Builds a JSON request with the group id and the member's user id, then posts it
     * asynchronously to CLASS_INVITATION_MEMBER through BaseOkHttpClient, with callbacks tied to
     * mContext.
     */
    private void addMember() {
        BaseOkHttpClient.newBuilder()
                .addParam("id", "" + mGroupId)
                .addParam("user_id", "" + mMemberBean.getId())
                .url(NetUrlUtils.CLASS_INVITATION_MEMBER)
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String response, String msg) {
                // On success the server's msg text is shown, and finish returns the user to the
                // screen that started this one.
                ToastUtils.show(mContext, msg);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                // Server-reported errors show the server's message, and the screen stays open so
                // the user can try again.
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure has no server message, so a generic string resource is shown
                // instead.
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
            }
        });
    }
}
