/*
 * Shows the member-card screen. initData sets up the introduction list and requests VIP info once;
 * the introduction entries from that response fill the adapter. Every onResume requests the user's
 * info, and refreshUI then fills in the avatar, nickname and expiry date. When the user has a
 * member level, refreshUI also tints the text in that level's colour and rebuilds a web view in
 * the card container that shows the level's rights image. The buy button needs the user info to
 * have arrived, and onDestroy detaches and destroys the web view.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.VipOnly2Adapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.UserInfoBean;
import com.ixvera.ExamAssist.bean.resp.VipInfoBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.widget.BorderTextView;
import com.ixvera.ExamAssist.widget.CatchHeightWebView;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;

public class MineVipCardActivity extends BaseActivity {

    private static final String TAG = "MineVipCardActivity";

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vip_over_time)
    TextView tvVipOverTime;
    @BindView(R.id.iv_vip_icon)
    ImageView ivVipIcon;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_btn_buy)
    BorderTextView tvBtnBuy;
    @BindView(R.id.iv_vip_bg)
    ImageView ivVipBg;
    @BindView(R.id.cv_list_container)
    CardView cvListContainer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.civ_user_avatar)
    CircleImageView civUserAvatar;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;

    /**
     * Created in initList before getVipInfo is called, so the VIP-info callback always finds it
     * set.
     */
    private VipOnly2Adapter mVipOnlyAdapter;

    /**
     * Replaced on every user-info refresh that has a member level, and stays null for users
     * without one.
     */
    private CatchHeightWebView webAnswer;

    /**
     * Formats the expiry as year-month-day; the result gets the expiry suffix appended in
     * refreshUI.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public static void start(Context context) {
        Intent intent = new Intent(context, MineVipCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_vip_card;
    }

    @Override
    protected void initData() {
        // Views are used directly here, so they must already be bound when initData runs.
        tvTitle.setText("我的会员卡");
        initList();
        // This request and the one from onResume run independently. The list is filled by
        // whichever VIP-info response arrives, and the card header by the user-info response, so
        // their order does not matter.
        getVipInfo();
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    private UserInfoBean mUserInfo;


    private VipInfoBean mVipInfo;


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the card is reloaded each time rather than
        // once per launch.
        getUserInfo();
    }

    private void getUserInfo() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_GET_USER_INFO_BASE)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        // An empty payload keeps the previous mUserInfo and leaves the screen as
                        // it was.
                        if (StringUtils.isEmpty(data)) return;
                        mUserInfo = JSONUtils.jsonString2Bean(data, UserInfoBean.class);

                        refreshUI();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(LoginActivity.class.getSimpleName(), e.getMessage());
                    }
                });
    }

    private void refreshUI() {
        ImageUtils.getPic(mUserInfo.getAvatar(), civUserAvatar, mContext, R.mipmap.ic_launcher);
        tvName.setText(mUserInfo.getNickname());
        // The server value is in seconds and Date takes milliseconds. Multiplying by the long
        // 1000L keeps the product in long range; with an int 1000, any value above 2,147,483
        // seconds would overflow.
        tvVipOverTime.setText(sdf.format(new Date(mUserInfo.getVipover_time() * 1000L)) + "到期");

        // Users without a level keep the layout's default images and colours and get no web view.
        // The name and date above are still shown.
        if (mUserInfo.getUser_vip() == null) return;

        // Each image request passes its own default resource along with the level's image URL.
        ImageUtils.getPic(mUserInfo.getUser_vip().getBackend(), ivVipBg, mContext, R.mipmap.zuanshikabg);
        ImageUtils.getPic(mUserInfo.getUser_vip().getBig_logo(), ivVipIcon, mContext, R.mipmap.zuanshi2);
        tvVipName.setText(mUserInfo.getUser_vip().getName());

        // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for anything it cannot parse. The same level colour is applied
        // to all five places.
        tvName.setTextColor(Color.parseColor(mUserInfo.getUser_vip().getColor()));
        tvVipName.setTextColor(Color.parseColor(mUserInfo.getUser_vip().getColor()));
        tvVipOverTime.setTextColor(Color.parseColor(mUserInfo.getUser_vip().getColor()));

        tvBtnBuy.setTextColor(Color.parseColor(mUserInfo.getUser_vip().getColor()));
        tvBtnBuy.setBorderColor(Color.parseColor(mUserInfo.getUser_vip().getColor()));

        // Every refresh replaces the previous web view with a new one, so the container holds only
        // one.
        if (webAnswer != null) {
            // The old view is detached before destroy, since WebView.destroy expects a view that
            // is no longer attached.
            cvListContainer.removeView(webAnswer);
            webAnswer.destroy();
        }
        webAnswer = new CatchHeightWebView(mContext);
        // WRAP_CONTENT height lets the card grow to the height of the loaded image.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        webAnswer.setLayoutParams(params);
        // The reported content height is only logged and is not used for layout.
        webAnswer.setListener(new CatchHeightWebView.OnLoadFinishListener() {
            @Override
            public void onLoadFinished(int height) {
                LogUtils.e("----------onLoadFinished-----------", height + "");
            }
        });

        WebSettings settings = webAnswer.getSettings();
        // LOAD_NO_CACHE makes each rebuild fetch the rights image again instead of reusing a
        // cached copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        //是否可以缩放,默认true
        settings.setSupportZoom(true);
        //是否显示缩放按钮，默认false
        settings.setBuiltInZoomControls(true);
        //隐藏缩放按钮
        settings.setDisplayZoomControls(false);
        // Overlay scrollbars are drawn over the content and take no layout width.
        webAnswer.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // The level's rights value becomes the image source as it stands, and getHtmlData wraps it
        // in a full page.
        String imgHtml = "<img src=\"" + mUserInfo.getUser_vip().getRight() + "\">";
        // With a null base URL, WebView uses about:blank as the base, so the image source must be
        // an absolute URL.
        webAnswer.loadDataWithBaseURL(null, getHtmlData("" + imgHtml), "text/html", "utf-8", null);

        // The view is added only after it is fully configured and its load has started.
        cvListContainer.addView(webAnswer);
    }

    private void initList() {
        // A vertical linear layout manager shows one introduction entry per row.
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mVipOnlyAdapter = new VipOnly2Adapter(mContext);

        rlvList.setAdapter(mVipOnlyAdapter);
    }

    @OnClick({R.id.rlyt_back, R.id.tv_btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.tv_btn_buy:
                // mUserInfo is still null if the user-info request has not finished; the tap is
                // ignored then.
                if (mUserInfo == null) break;
                // Opens the purchase screen in recharge mode and passes the current expiry in
                // seconds as the last argument.
                OpenVipActivity.startWithType(mContext, OpenVipActivity.TYPE_RECHARGE, -1, mUserInfo.getVipover_time());
                break;
            default:
                break;
        }
    }

    private void getVipInfo() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_GET_VIP_INFO)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The adapter is refreshed only when the payload parses and carries an
                        // introduction list; otherwise it keeps whatever it held before.
                        if (StringUtils.isEmpty(data)) return;
                        mVipInfo = JSONUtils.jsonString2Bean(data, VipInfoBean.class);
                        if (mVipInfo == null) return;
                        if (mVipInfo == null || mVipInfo.getWeb_custom_vipintroduce() == null)
                            return;
                        mVipOnlyAdapter.refreshList(mVipInfo.getWeb_custom_vipintroduce());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure is only logged, and the list stays as it was.
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeAllViews detaches the web view first, so the destroy call below runs on a detached
        // view.
        cvListContainer.removeAllViews();
        // the web view only exists once a member level has been shown
        if (webAnswer != null) {
            webAnswer.destroy();
            webAnswer = null;
        }
    }

    /**
     * 将内容设置到WebView中
     *
     * @param content 富文本的内容
     * @return 网页内容
     */
    private String getHtmlData(String content) {
        // The viewport sets the page to device width, allowing zoom from 1.0 to 2.0. The CSS caps
        // each image at 100% of that width while keeping its aspect ratio, so a 1080-pixel-wide
        // image in a 360-pixel-wide view is drawn 360 wide, with its height scaled by the same
        // factor.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0," +
                "maximum-scale=2.0, minimum-scale=1.0, user-scalable=yes \"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";

        return head + content + end;
    }
}
