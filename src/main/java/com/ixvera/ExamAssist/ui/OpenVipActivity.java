/*
 * Shows a screen for buying or renewing a membership: it loads membership types and rule info from
 * two requests and lets the user pick a type, then opens a payment dialog that is given an
 * order-creation request. initData reads the launch extras, sets the title and button text for
 * open or renew mode, creates both adapters and only then starts the two requests, because their
 * callbacks write into those adapters. The type list and the rule request both fill the same
 * detail list, and the card container holds one web view showing the chosen type's image;
 * mWebAnswer always points to the newest one. Paying is allowed only while the agreement toggle is
 * on, and a successful payment closes the screen.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldedex.paypack.dialog.ChoosePayWayDialog;
import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.VipOnly2Adapter;
import com.ixvera.ExamAssist.adapter.VipTypeTextAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.VipInfoBean;
import com.ixvera.ExamAssist.bean.resp.VipTypeBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.utils.LoginCheckUtils;
import com.ixvera.ExamAssist.widget.CatchHeightWebView;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * 开通会员
 */
public class OpenVipActivity extends BaseActivity {

    /**
     * Log tag used by the error and failure callbacks of both requests.
     */
    private static final String TAG = "OpenVipActivity";

    /**
     *开通
     */
    public static final int TYPE_OPEN = 1;
    /**
     *充值
     */
    public static final int TYPE_RECHARGE = 2;

    /**
     * Views below are assigned by OpenVipActivity_ViewBinding and are null after it unbinds.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;
    @BindView(R.id.llyt_vip_recharge)
    LinearLayout llytVipRecharge;
    @BindView(R.id.civ_vip_icon)
    CircleImageView civVipIcon;
    @BindView(R.id.tv_vip_over_time)
    TextView tvVipOverTime;
    @BindView(R.id.rlv_vip_type)
    RecyclerView rlvVipType;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.cv_list_container)
    CardView cvListContainer;
    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * Detail list under the types; filled with the rule introduction by refreshUI or with one
     * image URL by a type tap, whichever comes last.
     */
    private VipOnly2Adapter mVipOnlyAdapter;
    private VipTypeTextAdapter mVipTypeTextAdapter;
    /**
     * Starts true to match ivAgree.setSelected(true) in initData; each tap on iv_agree flips both
     * together.
     */
    private boolean mIsAgree = true;
    /**
     * Only TYPE_RECHARGE switches to renew mode; any other value, including a missing extra, gets
     * the open layout.
     */
    private int mType;
    /**
     * Type id passed by the caller, 0 if absent; used to pick the initial image and, when the
     * stored user level is 0, the initial selection.
     */
    private int mVipId;
    /**
     * Expiry in seconds, as refreshUI multiplies it by 1000 before building a Date; 0 or less
     * shows the expired text.
     */
    private long mVipOverTime;
    /**
     * Null until getVipInfo succeeds; the protocol link does nothing while it is null.
     */
    private VipInfoBean mVipInfo;
    /**
     * Web view most recently added to cvListContainer; a type tap or the type-list response
     * replaces it with a new instance, and onDestroy destroys only this one.
     */
    private CatchHeightWebView mWebAnswer;

    /**
     * 开通会员
     *
     * @param context
     */
    public static void startWithType(Context context, int mType, int mVipId, long mVipOverTime) {
        // Packs the three values under the keys below; initData reads them back with defaults
        // TYPE_OPEN, 0 and 0.
        Intent intent = new Intent(context, OpenVipActivity.class);
        intent.putExtra(EXTRA_KEY_TYPE, mType);
        intent.putExtra(EXTRA_KEY_VIP_ID, mVipId);
        intent.putExtra(EXTRA_KEY_VIP_OVER_TIME, mVipOverTime);
        context.startActivity(intent);
    }

    /**
     * Keys shared by startWithType and initData; both must use the same strings or the extras fall
     * back to their defaults.
     */
    private static final String EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE";
    private static final String EXTRA_KEY_VIP_ID = "EXTRA_KEY_VIP_ID";
    private static final String EXTRA_KEY_VIP_OVER_TIME = "EXTRA_KEY_VIP_OVER_TIME";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_vip;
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
    protected void initData() {
        // Mode decides which of tvOpenVip and llytVipRecharge is visible and the text on both the
        // title and the pay button.
        mType = getIntent().getIntExtra(EXTRA_KEY_TYPE, TYPE_OPEN);
        if (mType == TYPE_RECHARGE) {
            tvTitle.setText("立即续费");
            tvOpenVip.setVisibility(View.GONE);
            llytVipRecharge.setVisibility(View.VISIBLE);
            btnPay.setText("立即续费");
        } else {
            tvTitle.setText("开通会员");
            btnPay.setText("开通会员");
            tvOpenVip.setVisibility(View.VISIBLE);
            llytVipRecharge.setVisibility(View.GONE);
        }
        mVipId = getIntent().getIntExtra(EXTRA_KEY_VIP_ID, 0);
        mVipOverTime = getIntent().getLongExtra(EXTRA_KEY_VIP_OVER_TIME, 0);
        Log.e("TAG", "mVipId=" + mVipId);
        // The adapters must exist before the requests start, since their callbacks and the type
        // tap listener call refreshList on them.
        initVipTypeList();
        initList();
        ivAgree.setSelected(true);
        getVipList();
        getVipInfo();
    }


    private void initVipTypeList() {
        mVipTypeTextAdapter = new VipTypeTextAdapter(mContext);
        rlvVipType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Each tap clears the card, shows the tapped type's image URL as a one-item detail list,
        // and builds a fresh web view that renders only that image.
        mVipTypeTextAdapter.setmOnVipItemClick(new VipTypeTextAdapter.OnVipItemClick() {
            @Override
            public void onClick(int position, String image_url) {
                cvListContainer.removeAllViews();
                List<String> list = new ArrayList<>();
                list.add(image_url);
                if (list.size() > 0) {
                    mVipOnlyAdapter.refreshList(list);
                }
                // Same web view setup as in getVipList: no cache, JavaScript on, zoom by gesture
                // with the on-screen zoom buttons hidden.
                mWebAnswer = new CatchHeightWebView(mContext);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mWebAnswer.setLayoutParams(params);
                mWebAnswer.setListener(new CatchHeightWebView.OnLoadFinishListener() {
                    @Override
                    public void onLoadFinished(int contentHeight) {
                        LogUtils.e("----------onLoadFinished-----------", contentHeight + "");
                    }
                });
                WebSettings settings = mWebAnswer.getSettings();
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
                settings.setJavaScriptEnabled(true);
                settings.setSupportMultipleWindows(true);//是否支持多重窗口
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);//是否使用WebView内置的缩放机制
                settings.setDisplayZoomControls(false);//是否隐藏原生的缩放控件
                mWebAnswer.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条在WebView内侧显示
                // The image is wrapped in an img tag and passed through getHtmlData so it scales
                // to the screen width.
                String mHtmlStr = "<img src=\"" + image_url + "\">";
                // A null base URL and utf-8 encoding load the string as a standalone page; the src
                // must therefore be an absolute URL to resolve.
                mWebAnswer.loadDataWithBaseURL(null, getHtmlData("" + mHtmlStr), "text/html", "utf-8", null);
                cvListContainer.addView(mWebAnswer);
            }
        });
        rlvVipType.setAdapter(mVipTypeTextAdapter);
    }

    private void initList() {
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mVipOnlyAdapter = new VipOnly2Adapter(mContext);
        rlvList.setAdapter(mVipOnlyAdapter);
    }

    /**
     * One handler for the four views the binder wires; each click reaches here after the binder's
     * debounce.
     */
    @OnClick({R.id.btn_pay, R.id.rlyt_back, R.id.iv_agree, R.id.tv_vip_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // With the agreement toggle off, the toast is shown and no order or dialog is
                // created.
                if (mIsAgree) {
                    choosePayWay();
                } else {
                    Toast.makeText(mContext, "请同意会员服务协议", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.iv_agree:
                mIsAgree = !mIsAgree;
                ivAgree.setSelected(mIsAgree);
                break;
            case R.id.tv_vip_protocol:
                // Opens the protocol page in a web screen only after the rule info has loaded;
                // earlier taps are ignored.
                if (mVipInfo != null) {
                    NormalWebViewActivity.startWithData(mContext, mVipInfo.getWeb_custom_vipprotocol(), "会员服务协议", true, true, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择支付方式
     */
    private void choosePayWay() {

        // Nothing is selected until the type list has loaded and a selection was made, so this
        // guard stops a pay tap that comes first.
        VipTypeBean selectVipType = mVipTypeTextAdapter.getSelectVipType();
        if (selectVipType == null) {
            toast("请先选择会员类型");
            return;
        }
        //创建订单的请求体
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PAY_ADD_ORDER)
                .addParam("order_type", "uservip")
                .addParam("viptype", selectVipType.getId())
                .addParam("phone_type",1)
                .json();

        // The builder is passed unbuilt; the dialog is given it and the amount and sends it
        // itself.
        ChoosePayWayDialog dialog = new ChoosePayWayDialog(mContext,
                R.style.recharge_pay_dialog, true, new ChoosePayWayDialog.OnPayCallback() {
            @Override
            public void paySuccess() {
                ToastUtils.show(mContext, "支付成功！");
                //开通会员成功后更新会员等级
                if (mType == TYPE_OPEN) {
                    LoginCheckUtils.updateUserLevel(selectVipType.getId());
                }
                finish();
            }

            @Override
            public void payCancel() {
                toast("取消支付！");
            }

            @Override
            public void payFail(int code, String msg) {
                // Code -1 offers the recharge screen and -2 offers the pay-password reset screen;
                // any other code shows the server message as a toast.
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
                            "您还没有设置支付密码", "立即设置", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    ResetPasswordActivity.startWithType(mContext, ResetPasswordActivity.TYPE_PAY_PWD);
                                    return false;
                                }
                            });
                } else {
                    toast(msg);
                }
            }
        });
        // The dialog is shown first, then handed the order request, the amount and the window root
        // view.
        dialog.show();//显示弹窗
        dialog.setOrderCreateBuilder(builder);//将订单创建请求体传给支付弹窗
        //设置支付弹窗的订单信息及订单金额
        if ("1".equals(selectVipType.getIs_discount())) {
            dialog.setOrderInfo(selectVipType.getName(), String.valueOf(selectVipType.getDiscount_money()));
        } else {
            dialog.setOrderInfo(selectVipType.getName(), String.valueOf(selectVipType.getBase_money()));
        }
        dialog.setTvShowPopupWindow(mContext.getWindow().getDecorView());
    }

    /**
     * 会员类型列表
     */
    private void getVipList() {
        // Loads the types, shows them, renders the image for the requested type and preselects a
        // type.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.USER_VIP_LIST).json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String SuccessMsg) {
                // An empty body or an empty parsed list leaves the type list and the card
                // unchanged.
                if (StringUtils.isEmpty(data)) return;
                List<VipTypeBean> list = JSONUtils.jsonString2Beans(data, VipTypeBean.class);
                if (list != null && list.size() > 0) {
                    mVipTypeTextAdapter.refreshList(list);
                    try {
                        mWebAnswer = new CatchHeightWebView(mContext);
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mWebAnswer.setLayoutParams(params);
                        mWebAnswer.setListener(new CatchHeightWebView.OnLoadFinishListener() {
                            @Override
                            public void onLoadFinished(int contentHeight) {
                                LogUtils.e("----------onLoadFinished-----------", contentHeight + "");
                            }
                        });
                        WebSettings settings = mWebAnswer.getSettings();
                        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
                        settings.setJavaScriptEnabled(true);
                        settings.setSupportMultipleWindows(true);//是否支持多重窗口
                        settings.setSupportZoom(true);
                        settings.setBuiltInZoomControls(true);//是否使用WebView内置的缩放机制
                        settings.setDisplayZoomControls(false);//是否隐藏原生的缩放控件
                        mWebAnswer.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条在WebView内侧显示
                        StringBuilder builder = new StringBuilder();
                        String mHtmlStr = "";
                        // No break, so if several entries share mVipId the last one's image wins;
                        // no match leaves mHtmlStr empty.
                        for (int i = 0; i < list.size(); i++) {
                            if (mVipId == list.get(i).getId()) {
                                mHtmlStr = list.get(i).getRight();
                            }
                        }
                        // Fallback example: mVipId 0 matches no id, so the first type's image is
                        // shown.
                        builder.append("<img src=\"" + (StringUtils.isEmpty(mHtmlStr) ? list.get(0).getRight() : mHtmlStr) + "\">");
                        mWebAnswer.loadDataWithBaseURL(null, getHtmlData(builder.toString()), "text/html", "utf-8", null);
                        cvListContainer.addView(mWebAnswer);
                        try {
                            // Selected id is the stored user level, or mVipId when that level is
                            // 0; e.g. stored 0 and mVipId 5 selects id 5.
                            mVipTypeTextAdapter.setSelectId(MusicPalaceApplication.mPreferenceProvider.getUserLevel() == 0 ?
                                    mVipId : MusicPalaceApplication.mPreferenceProvider.getUserLevel());
                            mVipTypeTextAdapter.notifyDataSetChanged();
                            int level = MusicPalaceApplication.mPreferenceProvider.getUserLevel() == 0 ? mVipId : MusicPalaceApplication.mPreferenceProvider.getUserLevel();
                            // Scroll position comes from the same value: 4 goes to 1, 3 to 2, 2 to
                            // 3, 1 to 4, and anything else, such as 5, goes to 0.
                            switch (level) {
                                case 4:
                                    rlvVipType.scrollToPosition(1);
                                    break;
                                case 3:
                                    rlvVipType.scrollToPosition(2);
                                    break;
                                case 2:
                                    rlvVipType.scrollToPosition(3);
                                    break;
                                case 1:
                                    rlvVipType.scrollToPosition(4);
                                    break;
                                default:
                                    rlvVipType.scrollToPosition(0);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Server errors are logged and toasted; network failures below are only logged.
                LogUtils.e(TAG, errorMsg);
                toast(errorMsg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }

    /**
     * 获取会员规则
     */
    private void getVipInfo() {
        // Fetches the rule info; success stores it and refreshes the header and detail list.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.USER_GET_VIP_INFO).json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String SuccessMsg) {
                if (StringUtils.isEmpty(data)) return;
                // A parse that yields null leaves mVipInfo unset, so the protocol link stays
                // inactive and refreshUI is skipped.
                mVipInfo = JSONUtils.jsonString2Bean(data, VipInfoBean.class);
                if (mVipInfo != null) {
                    refreshUI();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtils.e(TAG, errorMsg);
                toast(errorMsg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }

    private void refreshUI() {
        // Avatar comes from the stored profile photo, with the launcher icon passed as the
        // fallback resource.
        ImageUtils.getPic(MusicPalaceApplication.mPreferenceProvider.getPhoto(), civVipIcon, mContext, R.mipmap.ic_launcher);
        // Expiry comes from the launch extra, not from mVipInfo, so the text reflects the value
        // given at start.
        if (mVipOverTime > 0) {
            tvVipOverTime.setText("会员到期时间：" + sdf.format(new Date(mVipOverTime * 1000)));
        } else {
            tvVipOverTime.setText("会员已到期");
        }
        // Replaces the detail list with the introduction content, overwriting an image list set by
        // an earlier type tap.
        if (mVipInfo != null && mVipInfo.getWeb_custom_vipintroduce() != null) {
            mVipOnlyAdapter.refreshList(mVipInfo.getWeb_custom_vipintroduce());
        }
    }

    /**
     * Formats expiry as year-month-day; created with the instance, so it is ready before refreshUI
     * can run.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The container drops the web view before destroy is called on it; errors here are
            // only printed so teardown continues.
            cvListContainer.removeAllViews();
            if (mWebAnswer != null) {
                mWebAnswer.destroy();
                mWebAnswer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a body fragment in a full page with a device-width viewport, zoom from 1.0 to 2.0, and
     * images limited to 100% of the width.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0,maximum-scale=2.0, minimum-scale=1.0, user-scalable=yes \"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        bodyHTML = head + bodyHTML + end;
        return bodyHTML;
    }
}
