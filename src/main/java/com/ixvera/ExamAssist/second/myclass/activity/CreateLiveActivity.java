/*
 * Opens a live class for the group whose id arrives in the intent's "groupId" extra. The title
 * bar's right text fetches the rules from the live-rule endpoint, wraps the returned HTML with
 * getHtmlData and shows it in NormalWebViewActivity. Submit requires a non-empty trimmed title,
 * then posts class_id, live_type and title as JSON to the open-class endpoint. When the response
 * parses into EnterLiveBean, its push URL, stream, socket URL and socket handle are passed to
 * TCScreenAnchorActivity, and this screen finishes.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.ixvera.ExamAssist.second.live.activity.TCScreenAnchorActivity;
import com.ixvera.ExamAssist.second.live.bean.EnterLiveBean;
import com.ixvera.ExamAssist.ui.NormalWebViewActivity;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 开设直播
 */
public class CreateLiveActivity extends BaseActivity {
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
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Sent as class_id when the live class is created.
     */
    private String mGroupId = "";

    @Override
    protected void initData() {
        mGroupId = getIntent().getStringExtra("groupId");
        tvTitle.setText("开设直播课");
        // The right title is shown with the rules label, and clicking it runs getRule.
        rightTitle.setText("规则");
        rightTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_live;
    }

    @OnClick({R.id.rlyt_back, R.id.tv_type, R.id.right_title, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.tv_type:
                break;
            case R.id.right_title:
                getRule();
                break;
            case R.id.btn_submit:
                createLive();
                break;
            default:
                break;
        }
    }

    /**
     * Sends a JSON request with no parameters and treats the response body as an HTML fragment;
     * server errors are shown as a toast.
     */
    private void getRule() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_RULE)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String responseObj, String msg) {
                        // The fragment is wrapped into a full page before display, under the rules
                        // heading.
                        NormalWebViewActivity.startWithData(mContext, getHtmlData(responseObj),
                                "直播规则", true, true, false);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, "" + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    /**
     * 使返回的html标签带有格式
     */
    private String getHtmlData(String bodyHtml) {
        // The viewport fixes the page to device width with zoom off, and the style caps images at
        // full width, so wide pictures fit the screen.
        String head = "<html>" +
                "<head>" +
                "<meta name=\"viewport\"" +
                " content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>";
        // The body is inserted as is: "<p>a</p>" yields the head followed by
        // "<body><p>a</p></body></html>".
        return head + "<body>" + bodyHtml + "</body></html>";
    }


    /**
     * 创建直播
     */
    private void createLive() {
        String title = edtTitle.getText().toString().trim();
        // A blank or whitespace-only title stops here with a toast, and no request is sent.
        if (StringUtils.isEmpty(title)) {
            ToastUtils.show(mContext, "请输入直播标题");
            return;
        }

        // live_type is always sent as "0"; the group id and title are sent as strings.
        BaseOkHttpClient.newBuilder()
                .addParam("class_id", "" + mGroupId)
                .addParam("live_type", "0")
                .addParam("title", "" + title)
                .url(NetUrlUtils.LIVE_OPEN_CLASS)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String responseObj, String msg) {
                        // The server message is shown as a toast first, whatever follows.
                        ToastUtils.show(mContext, msg);
                        // An empty body closes the screen without opening the anchor screen.
                        if (StringUtils.isEmpty(responseObj)) {
                            finish();
                            return;
                        }
                        EnterLiveBean liveBean = JSONUtils.jsonString2Bean(responseObj, EnterLiveBean.class);

                        // If parsing yields null, nothing opens, but the screen still finishes
                        // below.
                        if (null != liveBean) {
                            Bundle bundle = new Bundle();
                            bundle.putString("pushUrl", "" + liveBean.getPush_url());
                            bundle.putString("stream", "" + liveBean.getStream());
                            bundle.putString("socketUrl", "" + liveBean.getSocket_url());
                            // putSerializable requires the socket handle's type to be Serializable
                            // so that it can travel in the bundle.
                            bundle.putSerializable("socketHandle", liveBean.getSocket_handle());
                            MusicPalaceApplication.openActivity(mContext, TCScreenAnchorActivity.class, bundle);
                        }
                        // Finishing in both outcomes removes this form from the back stack once
                        // creation has succeeded.
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On a server error the form stays open so the user can retry.
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failures show the generic service-error string.
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                    }
                });
    }

}
