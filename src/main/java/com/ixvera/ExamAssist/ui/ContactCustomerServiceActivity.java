/*
 * Shows contact details fetched from the server. initData sends three separate requests to
 * USER_GET_CONFIG_INFO that differ only in their id parameter. Each callback fills its own view,
 * so the requests can finish in any order, and one failing does not affect the others. Two
 * responses are shown as plain text. The third is parsed as a JSON array whose first element is
 * loaded as an image into ivErweimaImg. Tapping tvPlatformWeixin copies its current text to the
 * clipboard and confirms with a toast.
 */
package com.ixvera.ExamAssist.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 联系客服
 */
public class ContactCustomerServiceActivity extends BaseActivity {

    private static final String TAG = "ContactCustomerServiceA";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.iv_erweima_img)
    ImageView ivErweimaImg;
    @BindView(R.id.tv_kefu_mobile)
    TextView tvKefuMobile;
    @BindView(R.id.tv_platform_weixin)
    TextView tvPlatformWeixin;

    public static void start(Context context) {
        Intent intent = new Intent(context, ContactCustomerServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText("联系客服");

        getKeFuMobile();
        getPlatformWeiXin();
        getPlatformWeiXinImg();
    }

    private void getPlatformWeiXinImg() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_GET_CONFIG_INFO)
                .addParam("id", 101)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // An empty body leaves the image view unchanged.
                        if (StringUtils.isEmpty(result)) {
                            return;
                        }
                        try {
                            // Expects a JSON array and uses only its first element as the picture
                            // path. A body that is not an array, or an empty array, throws
                            // JSONException, which is only printed.
                            JSONArray jsonArray = new JSONArray(result);
                            String picPath = jsonArray.getString(0);
                            ImageUtils.getPic(picPath, ivErweimaImg, mContext);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors reported by the server are logged and shown as a toast. Transport
                        // failures below are only logged.
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }

    private void getPlatformWeiXin() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_GET_CONFIG_INFO)
                .addParam("id", 45)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (StringUtils.isEmpty(result)) {
                            return;
                        }
                        // The raw response body is shown as it arrives, with no JSON parsing.
                        tvPlatformWeixin.setText(result);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }

    private void getKeFuMobile() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_GET_CONFIG_INFO)
                .addParam("id", 43)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // As with the text above, an empty body keeps whatever text the view
                        // already shows.
                        if (StringUtils.isEmpty(result)) {
                            return;
                        }
                        tvKefuMobile.setText(result);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }

    @OnClick({R.id.rlyt_back, R.id.tv_platform_weixin, R.id.tv_kefu_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.tv_platform_weixin:
                // Copies whatever the view currently shows, which is still its initial text if the
                // request has not yet succeeded.
                if (copy(tvPlatformWeixin.getText().toString())) {
                    toast("复制成功！");
                }
                break;
        }
    }

    /**
     * Returns false instead of throwing when the clipboard call fails, so the caller shows the
     * success toast only after setPrimaryClip returns normally.
     */
    private boolean copy(String text) {
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // "Label" is only the clip's description. Pasting uses text.
            cmb.setPrimaryClip(ClipData.newPlainText("Label", text));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's decor view, so the layout from getLayoutId must already be
        // set when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_customer_service;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }
}
