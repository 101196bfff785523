/*
 * Shows one exam news item. The id from the launch intent is posted to the detail endpoint, and
 * the JSON reply fills the header image, an HTML body drawn in a WebView, and the values later
 * handed to the sign-up screen. initData works in a fixed order: it reads the extras, sets up the
 * WebView, and then sends the request. The reply also decides whether the sign-up bar is shown.
 * Both click targets go through onClick, which dispatches on the view id.
 */
package com.ixvera.ExamAssist.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.ExaminationDetailsBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 考级动态详情
 */
public class DynamicDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.iv_exam_pic)
    ImageView ivExamPic;
    @BindView(R.id.web_view_detail)
    WebView webViewDetails;
    @BindView(R.id.tv_signup)
    TextView tvSignup;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.layout_top_image)
    RelativeLayout layoutTopImage;
    /**
     * Read from the intent in initData. It is 0 when the extra is missing, and that 0 is still
     * sent as the request id and forwarded on sign-up.
     */
    private int id;
    private int status;
    /**
     * title, money and add_money stay null until a detail reply has been parsed, so a sign-up tap
     * before then forwards nulls.
     */
    private String title;
    private String money;
    private String add_money;
    /**
     * Extra keys shared by start and initData. Both sides must use these constants for the values
     * to arrive.
     */
    public static String ID = "id";
    public static String STATUS = "status";

    /**
     * 启动当前Activity
     */
    public static void start(Activity context, int id, int status) {
        Intent intent = new Intent(context, DynamicDetailsActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(STATUS, status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up DynamicDetailsActivity_ViewBinding and fills the @BindView fields. initData and
        // the reply handler touch those views, so they depend on this binding having happened
        // first.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details;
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
        tvTitle.setText("考试动态");
        id = getIntent().getIntExtra(ID, 0);
        status = getIntent().getIntExtra(STATUS, 0);
        // Hidden whatever the reply contains, and nothing later in this class makes it visible
        // again.
        layoutTopImage.setVisibility(View.GONE);
        initWebView();
        loadData(id);
        // For user type 1 only the button text changes here. Whether the bar is visible is decided
        // after the reply arrives.
        if (MusicPalaceApplication.mPreferenceProvider.getUserType() == 1) {
            tvSignup.setText("我要报名（可团报）");
        }
    }

    @Override
    @OnClick({R.id.rlyt_back, R.id.tv_signup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                finish();
                break;
            case R.id.tv_signup:
                //立即报名
                InputSignUpActivity.start(DynamicDetailsActivity.this, id, title, money, add_money);
                break;
        }
    }

    /**
     * Settings are applied before loadData runs, so the first page drawn already has JavaScript on
     * and zoom turned off.
     */
    private void initWebView() {
        WebSettings settings = webViewDetails.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置不使用缓存
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setBuiltInZoomControls(false);// 设置是否显示缩放按钮
        settings.setSupportZoom(false);// 设置是否支持缩放
        settings.setDisplayZoomControls(false);//设置是否显示内建缩放工具
        webViewDetails.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    }

    private void loadData(int id) {
        BaseOkHttpClient.newBuilder().addParam("id", id).url(NetUrlUtils.EXAM_DYNAMIC_DETAILS)
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                Log.e("onSuccess", "result----->" + result);
                // An empty result means there is nothing to show. The server message is shown
                // instead, and the views keep their initial state.
                if (StringUtils.isEmpty(result)) {
                    ToastUtils.show(mContext, message);
                    return;
                }
                // Any exception while parsing or filling the views ends here with a generic toast.
                // Fields assigned before the failure keep their new values.
                try {
                    ExaminationDetailsBean bean = JSONUtils.jsonString2Bean(result, ExaminationDetailsBean.class);
                    title = bean.getTitle();
                    money = bean.getMoney();
                    add_money = bean.getAdd_money();
                    //头部图片
                    ImageUtils.getPic(bean.getImage(), ivExamPic, mContext, R.mipmap.ic_launcher);
                    //使用webview加载文本
                    webViewDetails.loadDataWithBaseURL(null, getHtmlData(bean.getDetails()), "text/html", "utf-8", null);
                    //底部立即报名栏
                    if (bean.getStatus() == 1) {
                        tvSignup.setVisibility(View.VISIBLE);
                    } else {
                        // A status other than 1 still shows the bar for user type 1. For example,
                        // status 0 with user type 1 shows it, while status 0 with user type 2
                        // hides it.
                        if (MusicPalaceApplication.mPreferenceProvider.getUserType() == 1) {
                            tvSignup.setVisibility(View.VISIBLE);
                        } else {
                            tvSignup.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.show(mContext, "详情获取失败");
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Server-side error codes only show the message, and nothing is retried.
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    //把正文包装成适配屏幕宽度的HTML
    private String getHtmlData(String bodyHTML) {
        // The viewport fixes the page to device width with zoom off, and the img rule shrinks wide
        // pictures to fit. For example, a 1200px-wide image on a 360px-wide screen is drawn 360px
        // wide with its aspect ratio kept.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        // A null body is joined in as the literal text "null" between the tags.
        return head + bodyHTML + end;
    }

}
