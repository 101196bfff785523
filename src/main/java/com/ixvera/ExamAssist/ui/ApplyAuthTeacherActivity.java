/*
 * Shows the certified-teacher upgrade screen in one of two modes, chosen from the stored teacher
 * type. For type 1 the layout's web view loads a page carrying the user's token, and the button
 * saves a snapshot of that web view as a PNG in the camera folder. For any other type, a config
 * request fetches an introduction image, which is shown in a web view built at runtime inside the
 * card, and the button asks the server for the user status to pick the next screen. The button
 * label set in initData is what onViewClicked later compares to choose its branch.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetUserStatusBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.widget.CatchHeightWebView;
import com.ixvera.ExamAssist.widget.TopProgressWebView;
import com.ixvera.commoncore.utils.BitmapUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;

public class ApplyAuthTeacherActivity extends BaseActivity {

    private static final String TAG = "ApplyAuthTeacherActivit";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    /**
     * Visible only in the type-1 mode; it is the view drawn into the saved bitmap.
     */
    @BindView(R.id.wv_view)
    TopProgressWebView wvView;
    /**
     * Visible in the non-type-1 mode; the card that receives the runtime web view sits inside this
     * scroll view.
     */
    @BindView(R.id.sl_img)
    ScrollView slImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.cv_list_container)
    CardView cvListContainer;
    @BindView(R.id.btn_auth)
    Button btnAuth;

    /**
     * 展示图片的WebView
     */
    private CatchHeightWebView mWebAnswer;

    /**
     * Carries no extras, because the screen reads its mode from stored preferences.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ApplyAuthTeacherActivity.class));
    }

    @Override
    protected View getTitleBarView() {
        // Returned to BaseActivity as the title bar view.
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText("升级为认证教师");
        // Only a teacher type of exactly 1 takes the certificate branch; any other value,
        // including 0, shows the introduction image instead.
        if (MusicPalaceApplication.mPreferenceProvider.getTeacherType() == 1) {
            btnAuth.setText("证书下载");
            slImg.setVisibility(View.GONE);
            wvView.setVisibility(View.VISIBLE);
            // The stored token is appended to the query string as is, with no encoding.
            String webUrl = "http://www.music-exam.example/music.html?usertoken=" + MusicPalaceApplication.mPreferenceProvider.getToken();
            wvView.loadUrl(webUrl);
        } else {
            slImg.setVisibility(View.VISIBLE);
            wvView.setVisibility(View.GONE);
            getAuthIntroductionPic();
        }
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_auth_teacher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields and routes the back area and button taps to onViewClicked
        // through the binding class.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.rlyt_back, R.id.btn_auth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.btn_auth:
                // The trimmed label must match the text set in initData exactly, so changing the
                // label in only one place sends every tap to getUserStatus.
                if ("证书下载".equals(btnAuth.getText().toString().trim())) {
                    // The snapshot is taken only on the first tap; for example, the first tap
                    // captures to a new random-name PNG under DCIM/Camera, and later taps skip the
                    // capture and only rescan that same path.
                    if (StringUtils.isEmpty(mFilePath)) {
                        mFilePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + UUID.randomUUID().toString() + ".png";
                        Bitmap bitmap = loadBitmapFromView(wvView);
                        BitmapUtils.saveBitmap2(bitmap, mFilePath);
                    }
                    ToastUtils.show(mContext, "保存成功");
                    // The media scanner broadcast with the file URI makes the saved image appear
                    // in the gallery.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File mPhotoFile = new File(mFilePath);
                    Uri localUri = Uri.fromFile(mPhotoFile);
                    intent.setData(localUri);
                    mContext.sendBroadcast(intent);
                } else {
                    getUserStatus();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户状态
     */
    private void getUserStatus() {
        // The JSON response string is parsed into GetUserStatusBean inside onSuccess; an empty
        // response ends the callback without any feedback.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.USER_GET_USER_STATUS).json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String response, String message) {
                if (StringUtils.isEmpty(response)) {
                    return;
                }
                try {
                    GetUserStatusBean userStatusBean = JSONUtils.jsonString2Bean(response, GetUserStatusBean.class);

                    // A status of 2 or 3 opens the audit screen with that value passed through;
                    // anything else, such as 0 or 1, opens the input form.
                    if (userStatusBean.getTeacher_status() == 3 || userStatusBean.getTeacher_status() == 2) {
                        UserInfoAuditStatusActivity.startWithAuditResult(mContext, userStatusBean.getTeacher_status());
                    } else {
                        // 去认证教师
                        ApplyAuthTeacherInputActivity.start(mContext);
                    }
                } catch (Exception e) {
                    // Parse failures are only printed, so the user stays on this screen with no
                    // message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.e(TAG, msg);
                // Server errors are logged and toasted, while transport failures in onFailure are
                // only logged.
                ApplyAuthTeacherActivity.this.toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }

    /**
     * 获取认证教师介绍图片
     */
    private void getAuthIntroductionPic() {
        // Posts config id 62 and expects the response to be a JSON array of image URL strings.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.USER_GET_CONFIG_INFO)
                .addParam("id", 62)
                .post().json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String response, String message) {
                if (StringUtils.isEmpty(response)) {
                    return;
                }
                List<String> imageUrls = JSONUtils.jsonString2Beans(response, String.class);
                // Only the first URL is shown; a null or empty list leaves the card unchanged.
                if (imageUrls != null && imageUrls.size() > 0) {
                    showPhoto(imageUrls.get(0));
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.e(TAG, msg);
                ApplyAuthTeacherActivity.this.toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }

    /**
     * 展示认证介绍图片
     */
    private void showPhoto(String imageUrl) {
        // Clearing the card first keeps repeated calls from stacking web views inside it.
        cvListContainer.removeAllViews();
        mWebAnswer = new CatchHeightWebView(mContext);
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWebAnswer.setLayoutParams(layoutParam);
        mWebAnswer.setListener(new CatchHeightWebView.OnLoadFinishListener() {
            @Override
            public void onLoadFinished(int height) {
                // The reported content height is only logged; it is not used to size anything.
                LogUtils.e("----------onLoadFinished-----------", "" + height);
            }
        });

        WebSettings webSettings = mWebAnswer.getSettings();
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置支持javaScript
        webSettings.setJavaScriptEnabled(true);
        //支持多窗口
        webSettings.setSupportMultipleWindows(true);
        //设置可以进行缩放
        webSettings.setSupportZoom(true);
        //不显示缩放按钮
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        mWebAnswer.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Wraps the URL in a bare img tag, inserted without escaping.
        String str = "<img src=" + "\"" + imageUrl + "\"" + ">";
        // The markup is loaded as inline HTML rather than navigating to the image, so the viewport
        // and style in getHtmlData apply to it.
        mWebAnswer.loadDataWithBaseURL(null, getHtmlData("" + str), "text/html", "utf-8", null);
        cvListContainer.addView(mWebAnswer);
    }

    /**
     * Fixes the page width to the device width with zoom between 1.0 and 2.0, and the style scales
     * wider images down to 100% width while keeping their aspect ratio.
     */
    private String getHtmlData(String bodyHTML) {
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0,maximum-scale=2.0, minimum-scale=1.0, user-scalable=yes \"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>" + bodyHTML + "</body></html>";
        return html;
    }

    /**
     * 将view转换成bitmap的方法
     *
     * @param v view
     * @return bitmap
     */
    public static Bitmap loadBitmapFromView(View v) {
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        // The bitmap matches the view's current laid-out size, so an unmeasured view with zero
        // width or height makes createBitmap throw IllegalArgumentException.
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(screenshot);
        // Shifting by the negative scroll offset draws the visible part at the origin; for
        // example, with scrollY 300 the content at y 300 lands at y 0.
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return screenshot;
    }
    /**
     * Null until the first certificate save, then reused for the lifetime of this activity
     * instance.
     */
    private String mFilePath;
}
