/*
 * Shows the details of one live course, fetched by the id passed in the launching intent, and
 * routes the bottom button to start broadcasting, watch, sign up, open membership or pay. initData
 * reads the id and calls getData. The success callback of getData fills the views, stores the
 * parsed bean in mLivesBean and writes the button and price labels. onViewClicked then reads those
 * label texts back to choose an action, so the labels act as state and the click branches depend
 * on the exact strings set in getData. Sign-up, payment and room entry each send a further request
 * keyed by the same id, and sharing builds a web link from it.
 */
package com.ixvera.ExamAssist.second.live.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldedex.paypack.dialog.ChoosePayWayDialog;
import com.eldedex.umeng.widget.ShareMorePlatformPopupWindow;
import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.live.bean.EnterLiveBean;
import com.ixvera.ExamAssist.second.live.bean.LiveDetailBean;
import com.ixvera.ExamAssist.ui.OpenVipActivity;
import com.ixvera.ExamAssist.ui.RechargeActivity;
import com.ixvera.ExamAssist.ui.ResetPasswordActivity;
import com.ixvera.ExamAssist.widget.CustomImageView58;
import com.ixvera.ExamAssist.widget.NoScrollWebView;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;

import okhttp3.Call;

public class LiveDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.iv_img)
    CustomImageView58 ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.wv_view)
    NoScrollWebView webContent;

    /**
     * Course id read from the "id" intent extra in initData; it is sent as lives_id in the detail,
     * sign-up and order requests, passed to openLiveRoom, and appended to the share link.
     */
    private String mId = "";
    /**
     * Parsed detail response. It stays null until getData succeeds, which is why the submit click
     * fetches again instead of acting while it is null.
     */
    private LiveDetailBean mLivesBean;

    @Override
    protected void initData() {
        // Fixed title meaning "live course". The share icon is made visible here, before the
        // detail request has answered.
        tvTitle.setText("直播课");
        mId = getIntent().getStringExtra("id");
        ivRight.setImageResource(R.mipmap.fenxiang);
        ivRight.setVisibility(View.VISIBLE);
        getData();
    }

    /**
     * Posts lives_id to the detail endpoint as JSON. Every failing outcome closes the page: an
     * empty result or a transport failure shows "live has ended", and a server error shows the
     * server's own message.
     */
    private void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_DETAIL_WEB)
                .addParam("lives_id", "" + mId)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String resultData, String msg) {
                        // An empty body means there is no course to show. The page is finished
                        // first, and the toast still uses mContext.
                        if (StringUtils.isEmpty(resultData)) {
                            finish();
                            ToastUtils.show(mContext, "直播已结束");
                            return;
                        }
                        mLivesBean = JSONUtils.jsonString2Bean(resultData, LiveDetailBean.class);
                        if (mLivesBean != null) {
                            ImageUtils.getPic(mLivesBean.getThumb(), ivImg, mContext, R.mipmap.ic_launcher);
                            tvName.setText(mLivesBean.getTitle() + "");
                            tvTime.setText("开课时间：" + mLivesBean.getStart_time());
                            tvDuration.setText("时长：" + mLivesBean.getClass_duration());
                            tvTeacher.setText("讲师：" + mLivesBean.getTeacher());
                            tvPrice.setText("会员优惠¥" + mLivesBean.getMoney());
                            // The description HTML goes to the web view, which initWebviewText
                            // hides when the text is empty.
                            initWebviewText(mLivesBean.getContent());
                            // Sets the price label that onViewClicked later compares. is_user 1
                            // gives "members only". Otherwise money, parsed as a double, decides
                            // the label. For example "0.00" parses to 0, so the label becomes
                            // "free" and the button becomes "sign up now"; "99" gives "¥99" and
                            // leaves the button text from the layout.
                            if (mLivesBean.getIs_user() == 1) {
                                tvPrice.setText("会员专享");
                                tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_DA6239));
                            } else {
                                if (Double.parseDouble(mLivesBean.getMoney()) == 0) {
                                    tvPrice.setText("免费");
                                    tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_DA6239));
                                    tvSubmit.setText("立即报名");
                                } else {
                                    tvPrice.setText("¥" + mLivesBean.getMoney());
                                    tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_DA6239));
                                }
                            }
                            // These two checks run in order, and the later one wins. A paid course
                            // turns the button into "watch now", and the owner check below
                            // replaces even that with "start broadcast".
                            if ("1".equals(mLivesBean.getIs_pay())) {
                                tvSubmit.setText("立即观看");
                            }
                            // Compares the logged-in user id from preferences with the course's
                            // user_id turned into a string. A match means the viewer is the
                            // course's own anchor.
                            if (MusicPalaceApplication.mPreferenceProvider.getUId().equals(""+mLivesBean.getUser_id())) {
                                tvSubmit.setText("开播");
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "直播已结束");
                        finish();
                    }
                });
    }

    @OnClick({R.id.iv_right, R.id.rlyt_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right://分享
                openMoreSharePop();
                break;
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                // With no detail loaded yet, this tap only retries the fetch and shows a
                // network-error toast.
                if (mLivesBean == null) {
                    getData();
                    ToastUtils.show(mContext, "网络异常，请稍后再试...");
                } else {
                    // Branches on the button label written in getData. "Start broadcast" opens the
                    // agreement screen with the course's stream name.
                    if ("开播".equals(tvSubmit.getText().toString().trim())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("stream", ""+mLivesBean.getStream());
                        MusicPalaceApplication.openActivity(mContext, OpenLiveAgreeActivity.class, bundle);
                    } else {
                        if ("立即观看".equals(tvSubmit.getText().toString().trim())) {
                            // "Watch now" enters the room as the course's anchor id plus this
                            // course's id.
                            openLiveRoom("" + mLivesBean.getUser_id(), ""+mId);
                        } else {
                            //会员等级
                            if (MusicPalaceApplication.mPreferenceProvider.getUserLevel() == 0 && mLivesBean.getIs_user() == 1) {
                                //前往会员中心
                                OpenVipActivity.startWithType(mContext, OpenVipActivity.TYPE_OPEN, 5, 0);
                            } else if ("免费".equals(tvPrice.getText().toString().trim())) {
                                // Reached only after the membership test above passes. A
                                // non-member (user level 0) on a members-only course goes to the
                                // VIP page instead. A course labelled "free" is signed up for with
                                // no payment.
                                signUp();
                            } else if ("会员专享".equals(tvPrice.getText().toString().trim()) && Double.parseDouble(mLivesBean.getMoney()) == 0) {
                                // A members-only course whose money parses to 0 is also signed up
                                // for directly. For example, label "members only" with money "0"
                                // leads to signUp, while the same label with "30" falls through to
                                // paySign.
                                signUp();
                            } else {
                                paySign();//去支付
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected View getTitleBarView() {
        // Supplies the title bar view to the base activity.
        return rlytTitleBar;
    }

    //分享弹框
    private void openMoreSharePop() {
        // Each platform button of the popup calls shareToPlatform with the matching share target.
        ShareMorePlatformPopupWindow sharePop = new ShareMorePlatformPopupWindow(mContext);
        sharePop.setListener(new ShareMorePlatformPopupWindow.OnButtonClickListener() {
            @Override
            public void OnClickKongJian() {//QQ空间
                shareToPlatform(SHARE_MEDIA.QZONE);
            }

            @Override
            public void OnClickWeiXin() {//微信好友
                shareToPlatform(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void OnClickPengYouQuan() {//微信朋友圈
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void OnClickYinYueQuan() {

            }

            @Override
            public void OnClickQQ() {//QQ
                shareToPlatform(SHARE_MEDIA.QQ);
            }
        });
        sharePop.dismissCircle();
        // Opens the popup at the bottom centre of this activity's window decor view, with no
        // offset.
        sharePop.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void shareToPlatform(SHARE_MEDIA share_media) {
        // The shared link carries the course id as its lives_id query parameter. The thumbnail is
        // the launcher icon and the title is a fixed app name.
        UMWeb web = new UMWeb("http://www.share.example/shareLive.html?lives_id=" + mId);
        web.setTitle("善国音乐艺考app");
        web.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));
        // mLivesBean may still be null here; the share icon is visible from initData(), before
        // the detail request finishes.
        web.setDescription(mLivesBean == null ? "" : mLivesBean.getTitle() + "");

        // The callback only shows a toast for success, failure or cancel; onStart does nothing.
        new ShareAction(mContext).setPlatform(share_media)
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

    //进入直播间 anchor_id主播id lives_id 直播课id
    private void openLiveRoom(String anchorId, String lives_id) {
        // Asks the server to enter the room, posting anchor_id and lives_id. The viewer screen
        // opens only when the response parses and contains a pull object; an empty or incomplete
        // response shows the server message instead.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_ENTER_ROOM)
                .addParam("anchor_id", "" + anchorId)
                .addParam("lives_id", "" + lives_id)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String resultData, String msg) {
                        if (StringUtils.isEmpty(resultData)) {
                            ToastUtils.show(mContext, "" + msg);
                        } else {
                            EnterLiveBean bean = JSONUtils.jsonString2Bean(resultData, EnterLiveBean.class);
                            if (bean != null && bean.getPull() != null) {
                                Bundle bundle = new Bundle();
                                //拉流地址
                                bundle.putString("playUrl", "" + bean.getPull().getRtmp());
                                //websocket服务器地址
                                bundle.putString("socketUrl", "" + bean.getSocket_url());
                                //聊天室参数
                                bundle.putSerializable("socketHandle", bean.getSocket_handle());
                                // The viewer screen receives the RTMP pull address as playUrl, the
                                // chat websocket address as socketUrl and the serialisable chat
                                // parameters as socketHandle.
                                MusicPalaceApplication.openActivity(mContext, WatchLiveActivity2.class, bundle);
                            } else {
                                ToastUtils.show(mContext, "" + msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, "" + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "直播已结束");
                    }
                });
    }

    //开播
    private void openLiveRoom2(String stream) {
        // Posts the stream name to the open-live endpoint. Unlike openLiveRoom, any parsed bean is
        // accepted, and its push address is passed as pushUrl, with the same socket extras, to the
        // anchor screen.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_OPEN)
                .addParam("stream", "" + stream)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String resultData, String msg) {
                        if (StringUtils.isEmpty(resultData)) {
                            ToastUtils.show(mContext, "" + msg);
                        } else {
                            EnterLiveBean bean = JSONUtils.jsonString2Bean(resultData, EnterLiveBean.class);
                            if (bean != null) {
                                Bundle bundle = new Bundle();
                                //主播推流地址
                                bundle.putString("pushUrl", ""+bean.getPush_url());
                                //websocket服务器地址
                                bundle.putString("socketUrl", "" +bean.getSocket_url());
                                //聊天室参数
                                bundle.putSerializable("socketHandle", bean.getSocket_handle());
                                MusicPalaceApplication.openActivity(mContext, TCScreenAnchorActivity.class, bundle);
                            } else {
                                ToastUtils.show(mContext, "" + msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, "" + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "直播已结束");
                    }
                });
    }

    //报名 lives_id 直播课id
    private void signUp() {
        // Posts lives_id to the sign-up endpoint. On success it shows the server message and
        // closes the page without looking at the result body. Errors only show a toast and keep
        // the page open.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_SIGN_UP)
                .addParam("lives_id", "" + mId)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String resultData, String msg) {
                        ToastUtils.show(mContext, msg);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, "" + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "直播已结束");
                    }
                });
    }

    //支付
    private void paySign() {
        // The order-creation request is only configured here, not enqueued. It is handed to the
        // pay dialog through setOrderCreateBuilder. order_type "lives" and the course id identify
        // what is bought.
        BaseOkHttpClient.Builder orderCreateBuilder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PAY_ADD_ORDER)
                .addParam("order_type", "lives")
                .addParam("lives_id", "" + mId)
                .addParam("phone_type", 1)
                .json();
        // Payment outcomes: success shows a toast and closes the page, cancel only shows a toast,
        // and failures are split by code below.
        ChoosePayWayDialog dialog = new ChoosePayWayDialog(mContext, R.style.recharge_pay_dialog, true,
                new ChoosePayWayDialog.OnPayCallback() {
                    @Override
                    public void paySuccess() {
                        ToastUtils.show(mContext, "支付成功！");
                        finish();
                    }

                    @Override
                    public void payCancel() {
                        ToastUtils.show(mContext, "取消支付！");
                    }

                    @Override
                    public void payFail(int code, String msg) {
                        // Code -1 asks whether to recharge and opens RechargeActivity on confirm.
                        // Code -2 says no payment password is set and opens the password screen in
                        // pay-password mode. Any other code shows the message.
                        if (code == -1) {
                            MessageDialog.show(mContext, "温馨提示", "您的余额不足，是否前往充值？", "立即充值", "取消")
                                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            RechargeActivity.start(mContext);
                                            return false;
                                        }
                                    });
                        } else if (code == -2) {
                            MessageDialog.show(mContext, "温馨提示",
                                    "您还没有设置支付密码", "立即设置", "取消").
                                    setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            ResetPasswordActivity.startWithType(mContext, ResetPasswordActivity.TYPE_PAY_PWD);
                                            return false;
                                        }
                                    });
                        } else {
                            ToastUtils.show(mContext, "" + msg);
                        }
                    }
                });
        // The dialog is shown first and then given the order builder, the label "live course
        // sign-up", the amount from mLivesBean's money and the decor view as popup anchor.
        // mLivesBean is non-null here because paySign is reached only from the branch that checked
        // it.
        dialog.show();
        dialog.setOrderCreateBuilder(orderCreateBuilder);
        dialog.setOrderInfo("直播课报名", mLivesBean.getMoney());
        dialog.setTvShowPopupWindow(mContext.getWindow().getDecorView());
    }

    /*
     * 初始化webView数据
     */
    private void initWebviewText(String content) {
        // With no description there is nothing to render, so the web view is removed from layout.
        if (StringUtils.isEmpty(content)) {
            webContent.setVisibility(View.GONE);
        } else {
            webContent.setVisibility(View.VISIBLE);
            String htmlData = getHtmlData(content);
            WebSettings settings = webContent.getSettings();
            // Overview mode, single-column layout and a wide viewport fit the page to the screen
            // width. Built-in zoom controls and JavaScript are enabled.
            settings.setLoadWithOverviewMode(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//排版适应屏幕
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);// 设置显示缩放按钮
            settings.setUseWideViewPort(true);
            settings.setJavaScriptEnabled(true);//支持JS
            // Loads the wrapped HTML with no base URL.
            webContent.loadDataWithBaseURL(null, htmlData + "", "text/html", "utf-8", null);
            // Every override here only calls super, so page loading keeps the default
            // WebViewClient behaviour.
            webContent.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return super.shouldOverrideUrlLoading(view, url);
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
            // A WebView keeps a single chrome client, so this one is replaced by the client set at
            // the end of this method. Both only pass their calls on to super.
            webContent.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                }
            });
            // On key-down, the back key is used up only when the web view has history to step back
            // through. Otherwise false lets the activity handle back as usual.
            webContent.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (webContent.canGoBack()) {
                                webContent.goBack();//返回上个页面
                                return true;
                            }
                        }
                    }
                    return false;
                }
            });
            WebChromeClient webChromeClient = new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                }
            };
            webContent.setWebChromeClient(webChromeClient);
        }
    }

    /**
     * Wraps an HTML fragment in a full page. The page gets a device-width viewport with user
     * scaling off, and its images are capped at the screen width with their aspect ratio kept. For
     * example "<p>a</p>" becomes the head string, then "<p>a</p>", then "</body></html>".
     */
    public static String getHtmlData(String bodyHTML) {
        //加入样式，图片按屏幕宽度缩放，禁止用户缩放
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds the views bound by the fields above.
        return R.layout.activity_live_detail;
    }

    @Override
    protected boolean needGradientColorStatus() {
        // Answers true to this base-activity hook for the status bar.
        return true;
    }
}
