/*
 * Hosts a TopProgressWebView that either loads a URL or renders an HTML string passed in the
 * launching Intent, and links the page to native features. initData reads the extras, sets up the
 * title bar and share button, loads the content, and gives the page a JS interface plus a JSON
 * object with token, uid and user level. It then listens for Integer codes on RxBus that clear
 * cookies and relaunch the shop home page, reload the page, or open the camera or gallery picker.
 * A picker result comes back through onActivityResult, which uploads the first chosen file and
 * passes its path and id to the page's uploadPhoto function. Request code 101 reloads the page
 * and, when data is returned, sends an address JSON after each later page load. The share button
 * opens a popup that shares the URL through the Umeng SDK or posts it to the server.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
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

public class NormalWebViewActivity extends BaseActivity {

    private static final String TAG = "NormalWebViewActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds either a URL or raw HTML, depending on mIsHtmlText. The same value is the link used by
     * shareToPlatform and the file_url posted by shareToCircle.
     */
    private String mStrUrl;
    private String mStrTitle;
    private boolean mIsShowTitle = true;
    private boolean mIsHtmlText = false;
    private boolean mIsShowShare = false;
    /**
     * Picker settings used by both the camera launch (code 1066) and the gallery launch (code
     * 1067): images only, at most 9 items.
     */
    private int mChooseMode = PictureMimeType.ofImage();
    private int mMaxSelectNum = 9;
    private int mThemeId;
    /**
     * Passed to the picker as the pre-selected media. It is replaced only by a successful pick in
     * onActivityResult.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.webVi_message_details)
    TopProgressWebView webViMessageDetails;
    /**
     * Set on every call to shareToPlatform, from mStrTitle or a fixed fallback.
     */
    String mShareTitle;

    /**
     * Uses the same extra keys that initData reads. The 1011 handler builds the same Intent by
     * hand, so renaming a key means changing both places.
     */
    public static void startWithData(Context context, String url, String title, boolean isShowTitle, boolean isHtmlText, boolean isShowShare) {
        Intent intent = new Intent(context, NormalWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isShowTitle", isShowTitle);
        intent.putExtra("isHtmlText", isHtmlText);
        intent.putExtra("isShowShare", isShowShare);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_webview;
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
        // Must be set before any picker launch, because both picker builders pass it to theme().
        mThemeId = R.style.picture_default_style;
        mStrUrl = getIntent().getStringExtra("url");
        mStrTitle = getIntent().getStringExtra("title");
        // If an extra is missing, the title bar is shown, mStrUrl is treated as a URL, and sharing
        // is hidden.
        mIsShowTitle = getIntent().getBooleanExtra("isShowTitle", true);
        mIsHtmlText = getIntent().getBooleanExtra("isHtmlText", false);
        mIsShowShare = getIntent().getBooleanExtra("isShowShare", false);

        if (mIsShowTitle) {
            rlytTitleBar.setVisibility(View.VISIBLE);
            // Appending an empty string turns a null title into the literal text "null".
            tvTitle.setText(mStrTitle + "");
        } else {
            // With no title bar, the activity colours the status bar itself. It also sets
            // fitsSystemWindows on the root so the WebView is laid out below the status bar.
            StatusBarUtils.setStatusBarColor(mContext, R.color.colorPrimary);
            StatusBarUtils.setAndroidNativeLightStatusBar(mContext, false);
            rlytTitleBar.setVisibility(View.GONE);
            mRootView.setFitsSystemWindows(true);
        }

        // The share icon is always set; only its visibility depends on isShowShare.
        ivRight.setImageResource(R.mipmap.fenxiang);

        if (mIsShowShare) {
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.GONE);
        }

        if (!mIsHtmlText) {
            webViMessageDetails.loadUrl(mStrUrl);
        } else {
            webViMessageDetails.loadTextContent(mStrUrl);
        }

        webViMessageDetails.setJsInterface(new JsInterfaceFunction(mContext));
        // A JSONException stops the remaining puts, but the partly filled object is still passed
        // to setUserInfo.
        JSONObject object = new JSONObject();
        try {
            object.put("usertoken", MusicPalaceApplication.mPreferenceProvider.getToken());
            object.put("uid", MusicPalaceApplication.mPreferenceProvider.getUId());
            object.put("user_level", MusicPalaceApplication.mPreferenceProvider.getUserLevel());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        webViMessageDetails.setUserInfo(object.toString());

        // Receives every Integer posted on RxBus while this activity lives. The Disposable is kept
        // in mCompositeDisposable so onDestroy can end the subscription. Codes other than 1011,
        // 1012, 1066 and 1067 are ignored.
        RxBus.getInstance().toObservable(Integer.class).subscribe(new Observer<Integer>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }

            @Override
            public void onNext(Integer integer) {
                // Clears all WebView cookies, starts a new instance on HtmlUrlConstants.SHOP_HOME
                // with no title bar and no share button, and finishes this one.
                if (integer == 1011) {
                    Log.e("TAG", "商城支付完成=" + integer);

                    // createInstance must run before the older-API branch calls
                    // CookieSyncManager.getInstance().
                    CookieSyncManager.createInstance(mContext.getApplicationContext());
                    CookieManager instance = CookieManager.getInstance();
                    // From Lollipop on, removal and flush go through CookieManager. Earlier
                    // versions use the older removal calls and sync through CookieSyncManager
                    // instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        instance.removeSessionCookies(null);
                        instance.removeAllCookie();
                        instance.flush();
                    } else {
                        instance.removeSessionCookie();
                        instance.removeAllCookie();
                        CookieSyncManager.getInstance().sync();
                    }
                    Intent intent = new Intent(mContext, NormalWebViewActivity.class);
                    intent.putExtra("url", HtmlUrlConstants.SHOP_HOME);
                    intent.putExtra("title", "");
                    intent.putExtra("isShowTitle", false);
                    intent.putExtra("isHtmlText", false);
                    intent.putExtra("isShowShare", false);
                    startActivity(intent);
                    finish();
                    webViMessageDetails.mWebView.clearHistory();
                } else if (integer == 1012) {
                    // Clears history before reloading, so back navigation cannot return to pages
                    // visited before this event.
                    webViMessageDetails.mWebView.clearHistory();
                    webViMessageDetails.mWebView.reload();

                } else if (integer == 1066) {
                    //开启拍照
                    PictureSelector.create(mContext)
                            .openCamera(mChooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .theme(mThemeId)//主题样式设置 R.style.picture. XXX.style
                            .maxSelectNum(mMaxSelectNum)// 最大图片选择数量 int
                            .minSelectNum(1)// 最小选择数量 int
                            .selectionMode(1)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                            .previewImage(true)// 是否可预览图片 true or false
                            .previewVideo(true)// 是否可预览视频 true or false
                            .enablePreviewAudio(false) // 是否可播放音频 true or false
                            .isCamera(true)// 是否显示拍照按钮 true or false
                            .enableCrop(false)// 是否裁剪 true or false
                            .compress(true)// 是否压缩 true or false
                            .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                            .openClickSound(false)// 是否开启点击声音 true or false
                            .selectionMedia(mSelectList)//是否传入已选图片 List<LocalMedia> list
                            .previewEggs(false)//是否可预览预览图
                            .minimumCompressSize(100)// 小于多少kb的图片不压缩
                            .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用int
                            .videoMinSecond(1)// 显示多少秒以内的视频or音频也可适用int
                            .forResult(PictureConfig.CHOOSE_REQUEST);  //结果回调onActivityResult code

                } else if (integer == 1067) {
                    // Opens the gallery with the same mode, theme, limits and pre-selection as the
                    // camera path for code 1066. Compression is off here but on for the camera
                    // path. Both pickers return through onActivityResult with
                    // PictureConfig.CHOOSE_REQUEST.
                    PictureSelector.create(mContext)
                            .openGallery(mChooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .theme(mThemeId)//主题样式设置 R.style.picture.white.style
                            .maxSelectNum(mMaxSelectNum)// 最大图片选择数量 int
                            .minSelectNum(1)// 最小选择数量 int
                            .imageSpanCount(4)// 每行显示个数int
                            .selectionMode(1)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                            .previewImage(true)// 是否可预览图片 true or false
                            .previewVideo(true)// 是否可预览视频 true or false
                            .enablePreviewAudio(false) // 是否可播放音频 true or false
                            .isCamera(true)// 是否显示拍照按钮 true or false
                            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                            .enableCrop(false)// 是否裁剪 true or false
                            .compress(false)// 是否压缩 true or false
                            .synOrAsy(true)//同步true或异步false 压缩 默认同步
                            .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                            .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                            .isGif(false)// 是否显示gif图片 true or false
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                            .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .openClickSound(false)// 是否开启点击声音 true or false
                            .selectionMedia(mSelectList)// 是否传入已选图片 List<LocalMedia> list
                            .minimumCompressSize(100)// 小于多少kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }


            }


            // Errors and completion are ignored. After onError, RxJava ends the stream and later
            // codes are no longer handled.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Disposing after the base teardown stops the RxBus handler from acting on this activity once
     * it is destroyed.
     */
    @Override
    protected void onDestroy() {
        webViMessageDetails.removeAllViews();
        super.onDestroy();
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Although it is declared below the methods that use it, field initializers run during
     * construction, so it exists before initData subscribes.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Called through the listeners set up in NormalWebViewActivity_ViewBinding.
     */
    @OnClick({R.id.rlyt_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.iv_right:
                openMoreSharePop();
                break;
        }
    }

    /**
     * Four popup buttons map to Umeng platforms. OnClickYinYueQuan instead posts to the server
     * through shareToCircle.
     */
    private void openMoreSharePop() {
        ShareMorePlatformPopupWindow window = new ShareMorePlatformPopupWindow(mContext);
        window.setListener(new ShareMorePlatformPopupWindow.OnButtonClickListener() {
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
        // The popup is anchored to the decor view and centred along the bottom edge.
        window.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Posts mStrUrl and mStrTitle as JSON. When mIsHtmlText is set, file_url carries the HTML text
     * rather than a link. Server errors are logged and shown as a toast; network failures are only
     * logged.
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
                    public void onSuccess(String data, String message) {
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

    private void shareToPlatform(SHARE_MEDIA med) {
        // A null or empty title falls back to a fixed app name, so the shared card always has a
        // title. For example, a page opened with title "" is shared under the fallback string.
        if (mStrTitle != null && !"".equals(mStrTitle)) {
            mShareTitle = mStrTitle;
        } else {
            mShareTitle = "善国音乐艺考app";
        }
        // The shared card links to mStrUrl and uses the launcher icon as its thumbnail.
        UMWeb web = new UMWeb(mStrUrl);
        web.setTitle(mShareTitle+"");//标题
        web.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));  //缩略图
        web.setDescription("好友给你分享了一个惊喜");//描述
        new ShareAction(mContext).setPlatform(med)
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
                }).share();
    }

    /**
     * Handles two request codes: the picker's CHOOSE_REQUEST, and 101, whose handling depends on
     * whether result data came back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves mSelectList and the page unchanged. A successful pick replaces
        // the list and starts the upload.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            mSelectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : mSelectList) {
                Log.e("TAG", "压缩---->" + media.getCompressPath());
                Log.e("TAG", "原图---->" + media.getPath());
                // Serialises the whole list on every iteration, so a pick of three items logs it
                // three times.
                Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList));
            }
            uploadUserAvatar(mSelectList);
        }

        // Checks the request code only, so any result for 101 without data takes this path,
        // whatever the result code. The page reloads and gets a client that only logs and filters
        // navigations.
        if (requestCode == 101 && data == null) {
            webViMessageDetails.mWebView.reload();
            webViMessageDetails.mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {


                    // The hit test result is used only for logging. An empty extra or UNKNOWN_TYPE
                    // means the navigation did not come from a tapped link.
                    final WebView.HitTestResult hitTestResult = view.getHitTestResult();
//hitTestResult.getExtra() 获取超链接 标签地址
//                    hitTestResult.getType() 获取标签类型
                    //判断超链接
                    if (TextUtils.isEmpty(hitTestResult.getExtra()) || hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                        //判断重定向
                        LogUtils.e("重定向", "重定向: " + hitTestResult.getType() + " && " + "EXTRA（）" + hitTestResult.getExtra() + "------");
                        LogUtils.e("重定向", "GetURL: " + view.getUrl() + "\ngetOriginalUrl()" + view.getOriginalUrl());
                        LogUtils.e("重定向", "URL: " + url);
                    }

                    // http and https URLs are loaded in this same WebView. Any other scheme
                    // returns true with no action, so a tel: link, for example, is dropped.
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
        // This path needs RESULT_OK as well as data. Its client is the same as the one above
        // except that onPageFinished also sends an address to the page.
        if (resultCode == RESULT_OK && requestCode == 101 && data != null) {
            webViMessageDetails.mWebView.reload();
            webViMessageDetails.mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {


                    final WebView.HitTestResult hitTestResult = view.getHitTestResult();
//hitTestResult.getExtra() 获取超链接 标签地址
//                    hitTestResult.getType() 获取标签类型
                    //判断超链接
                    if (TextUtils.isEmpty(hitTestResult.getExtra()) || hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                        //判断重定向
                        LogUtils.e("重定向", "重定向: " + hitTestResult.getType() + " && " + "EXTRA（）" + hitTestResult.getExtra() + "------");
                        LogUtils.e("重定向", "GetURL: " + view.getUrl() + "\ngetOriginalUrl()" + view.getOriginalUrl());
                        LogUtils.e("重定向", "URL: " + url);
                    }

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
                    // Builds the address from the addressId, name, phone and address extras. A
                    // missing extra is a null, so JSONObject leaves that key out.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("id", data.getStringExtra("addressId"));
                        object.put("name", data.getStringExtra("name"));
                        object.put("phone", data.getStringExtra("phone"));
                        object.put("address", data.getStringExtra("address"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("TAG", "jsonObject=" + object);
                    // This client stays installed, so the same address is sent again after every
                    // later page load in this WebView.
                    webViMessageDetails.sendAddressId(object.toString());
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

    /**
     * The list must not be empty, because only get(0) is read. The first item's original path, not
     * its compressed one, is sent as the multipart field file[] together with the dir and module
     * parameters.
     */
    private void uploadUserAvatar(final List<LocalMedia> mSelectList) {
        BaseOkHttpClient.newBuilder()
                .addParam("dir", "user_avatar")
                .addParam("module", "user")
                .addFile("file[]", new File(mSelectList.get(0).getPath()).getName(), new File(mSelectList.get(0).getPath()))
                .url(NetUrlUtils.UPLOAD_UPLOAD_IMG)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        // An empty or unparseable response shows a toast and stops. Otherwise only
                        // the first entry is passed to the page.
                        List<UploadPictureBean> pictureBeans = JSONUtils.jsonString2Beans(data, UploadPictureBean.class);
                        if (pictureBeans == null || pictureBeans.size() == 0) {
                            toast("上传失败！");
                            return;
                        }
                        if (pictureBeans != null && pictureBeans.size() > 0) {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("path", pictureBeans.get(0).getPath());
                                // The id is sent as a string, so an id of 5 becomes "5".
                                object.put("id", pictureBeans.get(0).getId() + "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.e("TAG", "jsonObject=" + object);
                            // The JSON is wrapped in single quotes inside a javascript: URL, so
                            // the page receives one string argument. For example,
                            // {"path":"a.jpg","id":"5"} becomes
                            // uploadPhoto('{"path":"a.jpg","id":"5"}').
                            webViMessageDetails.mWebView.loadUrl("javascript:uploadPhoto('" + object + "')");
                        }

                    }

                    // Server errors and network failures are ignored here, so the page is never
                    // told that the upload failed.
                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }
}
