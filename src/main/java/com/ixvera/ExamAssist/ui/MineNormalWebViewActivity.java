/*
 * Shows either a web page or inline HTML in a TopProgressWebView, with an optional title bar,
 * share button and upload entry, and links the page to native features. Callers launch it through
 * startWithData, whose extras initData reads back. initData also hands the user's token data to
 * the page and subscribes to integer RxBus events: 1011 clears cookies and reopens the shop home,
 * 1012 reloads, and 1066 and 1067 open the camera or the gallery. A picked image comes back
 * through onActivityResult and is uploaded, and the server's reply is passed to the page's
 * uploadPhoto JavaScript function. A request-101 result is sent to the page as an address object
 * on each page finish.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldedex.umeng.widget.ShareMorePlatformPopupWindow;
import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.HtmlUrlConstants;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.UploadPictureBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.utils.js.JsInterfaceFunction;
import com.ixvera.ExamAssist.widget.TopProgressWebView;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MineNormalWebViewActivity extends BaseActivity {
    private static final String TAG = "NormalWebViewActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.webVi_message_details)
    TopProgressWebView webViMessageDetails;
    @BindView(R.id.right_title)
    TextView rightTitle;

    private String mStrUrl;
    private String mStrTitle;
    /**
     * Only the value 2 changes anything: it makes rightTitle visible.
     */
    private int mState = 0;
    private boolean mIsShowTitle = true;
    private boolean mIsHtmlText = false;
    private boolean mIsShowShare = false;
    private int mThemeId;
    private int mChooseMode = PictureMimeType.ofImage();
    private int mMaxSelectNum = 9;
    /**
     * Passed to the picker as the preselected media, and replaced wholesale by each picker result.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Holds the RxBus subscription so onDestroy can dispose it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * The extra keys must match the ones initData reads. The 1011 relaunch builds its own intent
     * without "state", so that instance gets the default 0.
     */
    public static void startWithData(Context context, String url, String title, boolean isShowTitle,
                                     boolean isHtmlText, boolean isShowShare, int state) {
        Intent intent = new Intent(context, MineNormalWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isShowTitle", isShowTitle);
        intent.putExtra("isHtmlText", isHtmlText);
        intent.putExtra("isShowShare", isShowShare);
        intent.putExtra("state", state);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_normal_webview;
    }

    @Override
    protected void initData() {
        mThemeId = R.style.picture_default_style;
        // Missing extras fall back to isShowTitle true, isHtmlText false, isShowShare false and
        // state 0.
        mStrUrl = getIntent().getStringExtra("url");
        mStrTitle = getIntent().getStringExtra("title");
        mIsShowTitle = getIntent().getBooleanExtra("isShowTitle", true);
        mIsHtmlText = getIntent().getBooleanExtra("isHtmlText", false);
        mIsShowShare = getIntent().getBooleanExtra("isShowShare", false);
        mState = getIntent().getIntExtra("state", 0);

        if (mState == 2) {
            rightTitle.setVisibility(View.VISIBLE);
        }

        // Both branches set the same status bar colour. Only the hidden-title branch makes the
        // root fit system windows, so the page is padded below the status bar instead of drawn
        // under it.
        if (mIsShowTitle) {
            rlytTitleBar.setVisibility(View.VISIBLE);
            StatusBarUtils.setStatusBarColor(mContext, R.color.colorPrimary);
            StatusBarUtils.setAndroidNativeLightStatusBar(mContext, false);
            // Concatenating with "" means a missing title shows as the text "null" instead of
            // throwing.
            tvTitle.setText("" + mStrTitle);
        } else {
            StatusBarUtils.setStatusBarColor(mContext, R.color.colorPrimary);
            StatusBarUtils.setAndroidNativeLightStatusBar(mContext, false);
            rlytTitleBar.setVisibility(View.GONE);
            mRootView.setFitsSystemWindows(true);
        }
        // The icon is always set, and only its visibility depends on isShowShare.
        ivRight.setImageResource(R.mipmap.fenxiang);
        if (mIsShowShare) {
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.GONE);
        }

        // With isHtmlText true, mStrUrl holds HTML markup to render, not an address.
        if (!mIsHtmlText) {
            webViMessageDetails.loadUrl(mStrUrl);
        } else {
            webViMessageDetails.loadTextContent(mStrUrl);
        }
        webViMessageDetails.setJsInterface(new JsInterfaceFunction(mContext));

        // mStrUrl must be non-null here since equals is called on it. Only for the parent index
        // page of the current user is the client replaced. The new client makes the title bar
        // follow the .html resources loaded: it is visible for the index address itself and hidden
        // for any other .html page.
        if (mStrUrl.equals(HtmlUrlConstants.PARENT_INDEX + MusicPalaceApplication.mPreferenceProvider
                .getUId())) {
            webViMessageDetails.mWebView.setWebViewClient(new android.webkit.WebViewClient() {

                @Override
                public void onLoadResource(WebView view, String url) {
                    Log.e("TAG", "mStrUrl=" + url);
                    try {
                        // Resources without ".html" in their address, such as images or scripts,
                        // leave the title bar as it is.
                        if (url.indexOf(".html") != -1) {
                            Log.e("TAG", "onLoadResource=url=" + url);

                            if (url.equals(HtmlUrlConstants.PARENT_INDEX + MusicPalaceApplication.mPreferenceProvider
                                    .getUId())) {
                                rlytTitleBar.setVisibility(View.VISIBLE);
                            }else {
                                rlytTitleBar.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    super.onLoadResource(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets this WebView load the link itself rather than handing
                    // it to another app.
                    return false;
                }
            });
        }

        // A JSONException leaves whatever keys were put before it, and the object is still sent to
        // the page below.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("usertoken", MusicPalaceApplication.mPreferenceProvider.getToken());
            jsonObject.put("uid", MusicPalaceApplication.mPreferenceProvider.getUId());
            jsonObject.put("user_level", MusicPalaceApplication.mPreferenceProvider.getUserLevel());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        webViMessageDetails.setUserInfo(jsonObject.toString());

        // Every Integer posted to RxBus reaches this observer until onDestroy disposes it. Values
        // other than the four handled here are ignored.
        RxBus.getInstance().toObservable(Integer.class).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeping the Disposable is what lets onDestroy stop events from reaching a
                // finished activity.
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(Integer integer) {
                if (integer == 1011) { //清除cookie后重新打开商城首页
                    //清除cookie
                    CookieSyncManager.createInstance(mContext.getApplicationContext());
                    CookieManager cookieManager = CookieManager.getInstance();
                    // On API 21 and above, cookies are removed through CookieManager and then
                    // persisted with flush. Older versions persist through the CookieSyncManager
                    // created just above, which must exist before getInstance is called.
                    if (android.os.Build.VERSION.SDK_INT >= 21) {
                        cookieManager .removeSessionCookies(null);
                        cookieManager .removeAllCookie();
                        cookieManager.flush();
                    } else {
                        cookieManager.removeSessionCookie();
                        cookieManager.removeAllCookie();
                        CookieSyncManager.getInstance().sync();
                    }

                    // A fresh instance opens on the shop home with the title bar hidden, and this
                    // one finishes, so the shop home replaces this screen instead of stacking on
                    // top of it.
                    Intent intent = new Intent(mContext, MineNormalWebViewActivity.class);
                    intent.putExtra("url", HtmlUrlConstants.SHOP_HOME);
                    intent.putExtra("title", "");
                    intent.putExtra("isShowTitle", false);
                    intent.putExtra("isHtmlText", false);
                    intent.putExtra("isShowShare", false);
                    startActivity(intent);
                    finish();
                    webViMessageDetails.mWebView.clearHistory();
                } else if (integer == 1012) { //刷新页面
                    // History is cleared before reloading so Back cannot return to pages from
                    // before the refresh.
                    webViMessageDetails.mWebView.clearHistory();
                    webViMessageDetails.mWebView.reload();
                } else if (integer == 1066) { //拍照
                    // The camera and gallery calls share PictureConfig.CHOOSE_REQUEST, so
                    // onActivityResult handles both results the same way. selectionMode(1) asks
                    // for a single item, even though mMaxSelectNum is passed as the maximum.
                    PictureSelector.create(mContext)
                            .openCamera(mChooseMode)
                            .theme(mThemeId)
                            .maxSelectNum(mMaxSelectNum)
                            .minSelectNum(1)// 最小选择数量
                            .selectionMode(1)// 单选
                            .previewImage(true)// 是否可预览图片
                            .previewVideo(true)// 是否可预览视频
                            .enablePreviewAudio(false) // 是否可播放音频
                            .isCamera(true)// 是否显示拍照按钮
                            .enableCrop(false)// 是否裁剪
                            .compress(true)// 是否压缩
                            .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                            .openClickSound(false)// 是否开启点击声音
                            .selectionMedia(mSelectList)// 是否传入已选图片
                            .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .videoMaxSecond(15)
                            .videoMinSecond(1)
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                } else if (integer == 1067) { //打开相册
                    PictureSelector.create(mContext)
                            .openGallery(mChooseMode)
                            .theme(mThemeId)
                            .maxSelectNum(mMaxSelectNum)
                            .minSelectNum(1)// 最小选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .selectionMode(1)// 单选
                            .previewImage(true)// 是否可预览图片
                            .previewVideo(true)// 是否可预览视频
                            .enablePreviewAudio(false) // 是否可播放音频
                            .isCamera(true)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                            .enableCrop(false)// 是否裁剪
                            .compress(false)// 是否压缩
                            .synOrAsy(true)//同步true或异步false 压缩 默认同步
                            .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                            .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                            .isGif(false)// 是否显示gif图片
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                            .circleDimmedLayer(false)// 是否圆形裁剪
                            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .openClickSound(false)// 是否开启点击声音
                            .selectionMedia(mSelectList)// 是否传入已选图片
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                }
            }

            // Errors are ignored. After onError, RxJava delivers no more events, so the page's
            // triggers would stop working for this instance.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }


    @Override
    protected void onDestroy() {
        // The web view's children are removed before the base class's teardown runs.
        webViMessageDetails.removeAllViews();
        super.onDestroy();
        // Disposing here ends the RxBus subscription, so later events no longer run cookie
        // clearing or pickers against a destroyed activity.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Handles taps on the back area, the share icon and rightTitle, which are bound by view id.
     */
    @OnClick({R.id.rlyt_back, R.id.iv_right, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title: //上传认证资料
                // Opens UploadAuthActivity with request code 1005. onActivityResult only reacts to
                // CHOOSE_REQUEST and 101.
                startActivityForResult(new Intent(mContext, UploadAuthActivity.class), 1005);
                break;
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.iv_right:
                openMoreSharePop();
                break;
        }
    }

    /**
     * Shows the share popup at the bottom centre of the window with no offset. Four buttons go to
     * a third-party platform through shareToPlatform; OnClickYinYueQuan instead calls
     * shareToCircle, which is a server request.
     */
    private void openMoreSharePop() {
        ShareMorePlatformPopupWindow popupWindow = new ShareMorePlatformPopupWindow(mContext);
        popupWindow.setListener(new ShareMorePlatformPopupWindow.OnButtonClickListener() {
            @Override
            public void OnClickPengYouQuan() {
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void OnClickQQ() {
                shareToPlatform(SHARE_MEDIA.QQ);
            }

            @Override
            public void OnClickKongJian() {
                shareToPlatform(SHARE_MEDIA.QZONE);
            }

            @Override
            public void OnClickYinYueQuan() {
                shareToCircle();
            }

            @Override
            public void OnClickWeiXin() {
                shareToPlatform(SHARE_MEDIA.WEIXIN);
            }
        });
        popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sends the current address and title as a JSON body to GET_DOCUMENT_SHARE_CIRCLE. A server
     * error is shown as a toast, but a network failure is only logged, so the user sees nothing in
     * that case.
     */
    private void shareToCircle() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_SHARE_CIRCLE)
                .addParam("file_url", mStrUrl)
                .addParam("title", mStrTitle)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String message) {
                        toast("分享成功");
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e(TAG, message);
                        toast(message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Shares the current page address with a fixed title, description and launcher-icon thumbnail.
     * Each share callback reports its outcome as a toast, except onStart.
     */
    private void shareToPlatform(SHARE_MEDIA shareMediaPlatform) {
        UMWeb web = new UMWeb(mStrUrl);
        web.setTitle("示范学堂");
        web.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));
        web.setDescription("好友给你分享了一个惊喜");
        new ShareAction(mContext)
                .setPlatform(shareMediaPlatform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        toast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        toast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        toast("分享取消");
                    }
                })
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker and request-101 results are checked in two separate blocks, and both require
        // RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The result replaces the earlier selection. The log loop prints the whole list as
                // JSON once per item.
                mSelectList = PictureSelector.obtainMultipleResult(data);

                for (LocalMedia media : mSelectList) {
                    Log.e("TAG", "压缩---->" + media.getCompressPath());
                    Log.e("TAG", "原图---->" + media.getPath());
                    Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList));
                }

                // uploadUserAvatar reads only the first item, which matches the single-selection
                // mode and needs a non-empty list.
                uploadUserAvatar(mSelectList);
            }
        }
        if (resultCode == RESULT_OK) {
            // For request 101 with data, the page is reloaded and a new client is installed. Its
            // onPageFinished sends the returned address fields to the page.
            if (requestCode == 101) {
                if (data != null) {
                    webViMessageDetails.mWebView.reload();
                    webViMessageDetails.mWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            WebView.HitTestResult hitTestResult = view.getHitTestResult();
                            if (TextUtils.isEmpty(hitTestResult.getExtra()) ||
                                    hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE
                            ) {
                                LogUtils.e("重定向", "重定向: " + hitTestResult.getType() + " && EXTRA（）" +
                                        hitTestResult.getExtra() + "------");
                                LogUtils.e("重定向", "GetURL: " + view.getUrl() + "\n"
                                        + "getOriginalUrl()" + view.getOriginalUrl());
                                LogUtils.e("重定向", "URL: " + url);
                            }

                            // http and https links load in this WebView. Any other scheme returns
                            // true, so the WebView does not load it and nothing here opens it
                            // elsewhere.
                            if (url.startsWith("http://") || url.startsWith("https://")) {
                                view.loadUrl(url);
                                return false;
                            }
                            return true;
                        }

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            // data is captured by the client, so these same extras (addressId,
                            // name, phone, address) are re-sent on every page finish while this
                            // client stays installed, not just once.
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("id", data.getStringExtra("addressId"));
                                jsonObject.put("name", data.getStringExtra("name"));
                                jsonObject.put("phone", data.getStringExtra("phone"));
                                jsonObject.put("address", data.getStringExtra("address"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.e("TAG", "jsonObject=" + jsonObject);
                            // Appending "" turns the object into its JSON text before it is handed
                            // to sendAddressId.
                            webViMessageDetails.sendAddressId(jsonObject + "");
                            super.onPageFinished(view, url);
                        }

                        @Override
                        public void onLoadResource(WebView view, String url) {
                            super.onLoadResource(view, url);
                        }

                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            super.onReceivedError(view, errorCode, description, failingUrl);
                        }
                    });
                }
            }
        }
    }

    /**
     * Sends a multipart POST with dir "user_avatar", module "user" and the first item's original
     * file (getPath, not the compressed path) under the field "file[]", named by its file name.
     * get(0) requires a non-empty list.
     */
    private void uploadUserAvatar(List<LocalMedia> localMedia) {
        BaseOkHttpClient.newBuilder()
                .addParam("dir", "user_avatar")
                .addParam("module", "user")
                .addFile("file[]", new File(localMedia.get(0).getPath()).getName(), new File(localMedia.get(0).getPath()))
                .url(NetUrlUtils.UPLOAD_UPLOAD_IMG)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String result, String message) {
                        // The reply is parsed as a list of UploadPictureBean. A null or empty list
                        // shows a failure toast and stops, so the page is not called.
                        List<UploadPictureBean> uploadPictureBeans = JSONUtils.jsonString2Beans
                                (result, UploadPictureBean.class);

                        if (uploadPictureBeans == null || uploadPictureBeans.size() == 0) {
                            toast("上传失败！");
                            return;
                        }

                        if (uploadPictureBeans != null && uploadPictureBeans.size() > 0) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("path", uploadPictureBeans.get(0).getPath());
                                jsonObject.put("id", uploadPictureBeans.get(0).getId() + "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.e("TAG", "jsonObject=" + jsonObject);
                            // The JSON text is wrapped in single quotes inside a javascript: URL.
                            // For example, path "/a.jpg" and id 7 give
                            // javascript:uploadPhoto('{"path":"\/a.jpg","id":"7"}'), because
                            // JSONObject escapes the slash.
                            webViMessageDetails.mWebView.loadUrl("javascript:uploadPhoto('" + jsonObject + "')");
                        }
                    }

                    // Server errors and network failures are both ignored, so neither the user nor
                    // the page hears about a failed upload.
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }
}
