/*
 * Builds the "mine" tab: the user's avatar and nickname, VIP badge and expiry, a horizontal list
 * of VIP plans, the teacher verification status, and a grid of entry points to other screens.
 * initView sizes the status bar spacer, and initData wires up the pull-to-refresh layout and the
 * plan adapter. loadData fetches the plan list. onResume either refetches user info or resets the
 * views to the logged-out state. getUserInfo stores the response in mUserInfo and calls refreshUI,
 * which for teachers goes on to call getUserStatus. Several click handlers read mUserInfo and stop
 * early while it is still null.
 */
package com.ixvera.ExamAssist.frag;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.VipTypeAdapter;
import com.ixvera.ExamAssist.api.HtmlUrlConstants;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetUserStatusBean;
import com.ixvera.ExamAssist.bean.resp.UserInfoBean;
import com.ixvera.ExamAssist.bean.resp.VipTypeBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.myclass.activity.MyClassActivity;
import com.ixvera.ExamAssist.second.myclass.activity.OldExamCenterActivity;
import com.ixvera.ExamAssist.ui.AddressManagerActivity;
import com.ixvera.ExamAssist.ui.ApplyAuthTeacherActivity;
import com.ixvera.ExamAssist.ui.ApplyTeacherActivity;
import com.ixvera.ExamAssist.ui.ContactCustomerServiceActivity;
import com.ixvera.ExamAssist.ui.FeedBackActivity;
import com.ixvera.ExamAssist.ui.LoginActivity;
import com.ixvera.ExamAssist.ui.MineNormalWebViewActivity;
import com.ixvera.ExamAssist.ui.MineVipCardActivity;
import com.ixvera.ExamAssist.ui.MyIntegralActivity;
import com.ixvera.ExamAssist.ui.MyWalletActivity;
import com.ixvera.ExamAssist.ui.NormalWebViewActivity;
import com.ixvera.ExamAssist.ui.OpenVipActivity;
import com.ixvera.ExamAssist.ui.QrcodeActivity;
import com.ixvera.ExamAssist.ui.SettingsActivity;
import com.ixvera.ExamAssist.ui.UserInfoActivity;
import com.ixvera.ExamAssist.ui.UserInfoAuditStatusActivity;
import com.ixvera.ExamAssist.utils.LoginCheckUtils;
import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class MainMineFragment extends LazyBaseFragments {
    private static final String TAG = "MainMineFragment";
    /**
     * Spacer at the top of the layout; initView gives it the status bar height so the content
     * below starts under the system bar.
     */
    @BindView(R.id.iv_custom_status_bar)
    View ivCustomStatusBar;
    @BindView(R.id.llyt_user_label)
    LinearLayout llytUserLabel;
    @BindView(R.id.civ_user_avatar)
    CircleImageView civUserAvatar;
    @BindView(R.id.rlyt_open_vip)
    RelativeLayout rlytOpenVip;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    @BindView(R.id.tv_btn_to_auth)
    TextView tvBtnToAuth;
    @BindView(R.id.tv_label_auth)
    TextView tvLabelAuth;
    @BindView(R.id.iv_view_imag)
    ImageView ivViewImag;
    @BindView(R.id.tv_my_vip)
    TextView tvMyVip;
    @BindView(R.id.rlyt_user_vip_label)
    RelativeLayout rlytUserVipLabel;
    @BindView(R.id.iv_user_vip_icon)
    ImageView ivUserVipIcon;
    @BindView(R.id.tv_user_vip_name)
    TextView tvUserVipName;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_vip_over_time)
    TextView tvVipOverTime;
    @BindView(R.id.tv_my_class)
    TextView tvMyClass;
    /**
     * getUserStatus writes the status text here, and the llyt_btn_authen click handler reads it
     * back to choose a screen, so this label also holds the verification state.
     */
    @BindView(R.id.tv_authen_status)
    TextView tvAuthenStatus;
    @BindView(R.id.rlv_vip_type)
    RecyclerView rlvVipType;
    @BindView(R.id.tv_btn_qrcode_tips)
    TextView tvBtnQrcodeTips;

    @BindView(R.id.llyt_btn_authen)
    LinearLayout llytBtnAuthen;
    @BindView(R.id.llyt_btn_apply)
    LinearLayout llytBtnApply;

    /**
     * Null until the first successful getUserInfo response, then replaced on each later response.
     * The plan list listener and the open VIP, points and home page handlers do nothing while it
     * is null.
     */
    private UserInfoBean mUserInfo;
    /**
     * Created in initVipTypeList and filled by getVipInfo's success callback.
     */
    private VipTypeAdapter mVipTypeAdapter;

    /**
     * Creates a plain instance with no arguments or bundle.
     */
    public static MainMineFragment getInstance() {
        MainMineFragment fragment = new MainMineFragment();
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent; the view is kept in the base class's mRootView.
        mRootView = inflater.inflate(R.layout.frag_main_mine, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // The params may not exist yet; if they are null the spacer keeps the height set in its
        // layout. The height is set in pixels from StatusBarUtils.
        ViewGroup.LayoutParams layoutParams = ivCustomStatusBar.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = StatusBarUtils.getStatusBarHeight(mContext);
        }
    }

    @Override
    public void initData() {
        // mVipTypeAdapter is created in initVipTypeList, and getVipInfo's success callback
        // dereferences it, so this setup must run before any plan list response arrives.
        initRefreshLayout();
        initVipTypeList();
    }

    private void initVipTypeList() {
        mVipTypeAdapter = new VipTypeAdapter(mContext);
        mVipTypeAdapter.setListener(new VipTypeAdapter.VipTypeListener() {
            @Override
            public void onItemClicked(int position, VipTypeBean bean) {
                // The plan screen needs the current VIP expiry time from mUserInfo, so taps before
                // user info has loaded are ignored.
                if (mUserInfo == null) {
                    return;
                }
                // Passes the tapped plan's id together with the user's current expiry time.
                OpenVipActivity.startWithType(mContext, OpenVipActivity.TYPE_OPEN, bean.getId(), mUserInfo.getVipover_time());
            }
        });
        // Horizontal and not reversed, so plans run left to right in list order.
        rlvVipType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rlvVipType.setAdapter(mVipTypeAdapter);
    }

    private void initRefreshLayout() {
        // Load-more acts as a second refresh gesture. Both listeners end their animation at once,
        // before starting the requests, so the spinner never waits on the network. For a
        // logged-out user the gesture only plays the animation.
        stfLayout.setEnableLoadMore(true);
        stfLayout.setEnableRefresh(true);
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                stfLayout.finishLoadMore();
                if (LoginCheckUtils.checkUserIsLogin()) {
                    getUserInfo();
                    getVipInfo();
                }
            }
        });
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                stfLayout.finishRefresh();
                if (LoginCheckUtils.checkUserIsLogin()) {
                    getUserInfo();
                    getVipInfo();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Only the plan list is fetched here, with no login check, so it also loads for guests.
        // User info is fetched in onResume and on refresh instead.
        getVipInfo();
    }

    // 获取vip信息列表
    private void getVipInfo() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_VIP_LIST)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // An empty body leaves the current list unchanged, and a null parse result
                        // is ignored in the same way.
                        if (StringUtils.isEmpty(data)) {
                            return;
                        }
                        List<VipTypeBean> vipTypeBeans = JSONUtils.jsonString2Beans(data, VipTypeBean.class);
                        if (vipTypeBeans != null) {
                            mVipTypeAdapter.refreshList(vipTypeBeans);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server-side errors are logged and shown as a toast. Transport failures
                        // (IOException) in onFailure are only logged.
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the profile updates after returning from login or profile
        // screens. Without a login, the views reset to the guest state: launcher icon, a
        // "login/register" prompt, and the label, open VIP block and plan list hidden.
        if (LoginCheckUtils.checkUserIsLogin()) {
            getUserInfo();
        } else {
            civUserAvatar.setImageResource(R.mipmap.ic_launcher);
            tvUserName.setText("登录/注册");
            llytUserLabel.setVisibility(View.GONE);
            rlytOpenVip.setVisibility(View.GONE);
            rlvVipType.setVisibility(View.GONE);
            tvBtnQrcodeTips.setText("推荐【示例应用】给好友");
        }
    }

    /**
     * One handler serves every id in the annotation. An id with no matching case below falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.civ_user_avatar, R.id.iv_btn_settings, R.id.rlyt_open_vip, R.id.tv_my_address,
            R.id.rl_btn_order_center, R.id.tv_my_class, R.id.tv_my_chat, R.id.tv_btn_quanbu, R.id.tv_btn_daifukuan,
            R.id.tv_btn_daishouhuo, R.id.tv_btn_daipingjia, R.id.tv_user_name, R.id.tv_my_invite, R.id.tv_my_bonus,
            R.id.tv_my_examination, R.id.tv_my_wallet, R.id.tv_btn_to_auth, R.id.tv_btn_tuikuan,
            R.id.llyt_btn_authen, R.id.llyt_btn_apply, 2131297185, R.id.iv_btn_kefu,
            R.id.llyt_btn_feedback, R.id.tv_my_home_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_user_avatar:
                //点击用户头像
                if (LoginCheckUtils.checkUserIsLogin()) {
                    startActivity(new Intent(mContext, UserInfoActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.iv_btn_settings:
                //设置
                SettingsActivity.start(mContext);
                break;
            case R.id.rlyt_open_vip:
                //点击开通vip
                if (mUserInfo == null) {
                    return;
                }
                if (mUserInfo.getUser_level() > 0) {
                    MineVipCardActivity.start(mContext);
                } else {
                    OpenVipActivity.startWithType(mContext, OpenVipActivity.TYPE_OPEN, 5, mUserInfo.getVipover_time());
                }
                break;
            case R.id.tv_my_address:
                //收货地址
                AddressManagerActivity.startWithAction(mContext, AddressManagerActivity.ACTION_MANAGER);
                break;
            case R.id.rl_btn_order_center:
                //全部订单
                NormalWebViewActivity.startWithData(mContext,
                        HtmlUrlConstants.MY_ORDER_HOME + "0", "", false, false, false);
                break;
            case R.id.tv_my_class:
                //我的教室
                if (LoginCheckUtils.checkUserIsLogin()) {
                    MyClassActivity.start(mContext);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.tv_my_chat:
                //客服
                ContactCustomerServiceActivity.start(mContext);
                break;
            case R.id.tv_btn_quanbu:
                //全部
                NormalWebViewActivity.startWithData(mContext,
                        HtmlUrlConstants.MY_ORDER_HOME + "0", "", false, false, false);
                break;
            case R.id.tv_btn_daifukuan:
                //待付款
                NormalWebViewActivity.startWithData(mContext,
                        HtmlUrlConstants.MY_ORDER_HOME + "1", "", false, false, false);
                break;
            case R.id.tv_btn_daishouhuo:
                //待收货
                NormalWebViewActivity.startWithData(mContext,
                        HtmlUrlConstants.MY_ORDER_HOME + "2", "", false, false, false);
                break;
            case R.id.tv_btn_daipingjia:
                //待评价
                NormalWebViewActivity.startWithData(mContext,
                        HtmlUrlConstants.MY_ORDER_HOME + "3", "", false, false, false);
                break;
            case R.id.tv_user_name:
                //点击用户昵称
                if (LoginCheckUtils.checkUserIsLogin()) {
                    startActivity(new Intent(mContext, UserInfoActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.tv_my_invite:
                //邀请
                //邀请好友
                QrcodeActivity.startWithType(mContext, QrcodeActivity.TYPE_SHARE_QRCODE);
                break;
            case R.id.tv_my_bonus:
                //积分
                if (LoginCheckUtils.checkUserIsLogin()) {
                    if (mUserInfo == null) {
                        Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    MyIntegralActivity.start(mContext, "" + mUserInfo.getUser_integral());
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.tv_my_examination:
                //老考场
                startActivity(new Intent(mContext, OldExamCenterActivity.class));
                break;
            case R.id.tv_my_wallet:
                //我的钱包
                if (LoginCheckUtils.checkUserIsLogin()) {
                    MyWalletActivity.start(mContext);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.tv_btn_to_auth:
                ApplyAuthTeacherActivity.start(mContext);
                break;
            case R.id.llyt_btn_apply:
                //申请
                ApplyTeacherActivity.start(mContext, null);
                break;

            case R.id.tv_btn_tuikuan:
                //售后/退款
                NormalWebViewActivity.startWithData(mContext, HtmlUrlConstants.AFTER_ORDER_HOME,
                        "", false, false, false);
                break;
            case R.id.llyt_btn_feedback:
                FeedBackActivity.start(mContext);
                break;
            case R.id.iv_btn_kefu:
                // 在线客服
                FeedBackActivity.start(mContext);
                break;
            case R.id.tv_my_home_page:
                // 我的教学首页
                if (mUserInfo == null) {
                    Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                MineNormalWebViewActivity.startWithData(mContext, HtmlUrlConstants.PARENT_INDEX +
                        MusicPalaceApplication.mPreferenceProvider.getUId(), "我的主页", true,
                        false, false, mUserInfo.getTeacher_status());
                break;
            case R.id.llyt_btn_authen:
                //个人认证
                if ("待审核".equals(tvAuthenStatus.getText().toString().trim())) {
                    UserInfoAuditStatusActivity.startWithAuditResult(mContext, 3);
                } else if ("已认证".equals(tvAuthenStatus.getText().toString().trim())) {
                    // 已认证
                    ApplyAuthTeacherActivity.start(mContext);
                } else {
                    ApplyAuthTeacherActivity.start(mContext);
                }
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // The uid from preferences is made into a string by appending an empty string.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_GET_USER_INFO_BASE)
                .addParam("uid", MusicPalaceApplication.mPreferenceProvider.getUId() + "")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        if (StringUtils.isEmpty(data)) {
                            return;
                        }
                        // An empty body keeps the previous mUserInfo. If parsing yields null,
                        // refreshUI returns at once and leaves the views as they were.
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


    // 用户实名信息状态
    private void getUserStatus() {
        // The teacher type is reset to 0 before the request. Only a response with status 2 sets it
        // back to 1, so on an error, a failure or an empty body it stays 0.
        MusicPalaceApplication.mPreferenceProvider.setTeacherType(0);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_GET_USER_STATUS)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (StringUtils.isEmpty(data)) {
                            return;
                        }
                        // A null bean or any other exception during parsing is caught and printed,
                        // and the label keeps its previous text.
                        try {
                            GetUserStatusBean bean = JSONUtils.jsonString2Bean(data, GetUserStatusBean.class);
                            // Status codes map to labels: 2 verified (also sets teacher type 1), 3
                            // pending, 0 not verified, 1 failed, 4 expired. Any other value leaves
                            // the label unchanged.
                            if (bean.getTeacher_status() == 2) {
                                tvAuthenStatus.setText("已认证");
                                // 已认证
                                MusicPalaceApplication.mPreferenceProvider.setTeacherType(1);
                            } else if (bean.getTeacher_status() == 3) {
                                // 待审核
                                tvAuthenStatus.setText("待审核");
                            } else if (bean.getTeacher_status() == 0) {
                                tvAuthenStatus.setText("未认证");
                            } else if (bean.getTeacher_status() == 1) {
                                tvAuthenStatus.setText("审核失败");
                            } else if (bean.getTeacher_status() == 4) {
                                // 已过期
                                tvAuthenStatus.setText("已过期");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }

    private void refreshUI() {
        // Called only after getUserInfo has assigned mUserInfo; with nothing parsed there is
        // nothing to show.
        if (mUserInfo == null) {
            return;
        }
        // 保存用户信息到本地
        LoginCheckUtils.updateUserInfo(mUserInfo);
        // 设置头像
        ImageUtils.getPic(mUserInfo.getAvatar(), civUserAvatar, mContext, R.mipmap.ic_launcher);
        // 设置昵称
        tvUserName.setText(mUserInfo.getNickname());
        // 设置用户标签
        llytUserLabel.setVisibility(View.VISIBLE);
        // 用户vip标签
        rlytUserVipLabel.setVisibility(View.VISIBLE);
        // The badge is made visible first and then hidden again for level 0. For other levels its
        // icon and name are filled only when user_vip is present; otherwise they keep whatever
        // they last showed. zuanshi is the fallback image while the icon loads or if it fails.
        if (mUserInfo.getUser_level() == 0) {
            rlytUserVipLabel.setVisibility(View.GONE);
        } else {
            if (mUserInfo.getUser_vip() != null) {
                ImageUtils.getPic(mUserInfo.getUser_vip().getSmall_logo(), ivUserVipIcon, mContext, R.mipmap.zuanshi);
                tvUserVipName.setText(mUserInfo.getUser_vip().getName());
            }
        }
        //  显示认证入口
        if (mUserInfo.getUser_type() == 1) {
            // 获取老师审核状态
            getUserStatus();
            // 教师身份
            tvBtnToAuth.setVisibility(View.GONE);
            // getUserStatus, called just above, runs asynchronously, so this check uses the
            // teacher status already in mUserInfo. A value outside 0–4 hides the auth label, the
            // auth button and the apply entry. The authentication entry is shown in both branches.
            if (mUserInfo.getTeacher_status() != 2 && mUserInfo.getTeacher_status() != 3
                    && mUserInfo.getTeacher_status() != 0 && mUserInfo.getTeacher_status() != 1
                    && mUserInfo.getTeacher_status() != 4) {
                // 未知审核状态: 隐藏认证相关入口
                tvLabelAuth.setVisibility(View.GONE);
                tvBtnToAuth.setVisibility(View.GONE);
                llytBtnApply.setVisibility(View.GONE);
            }
            llytBtnAuthen.setVisibility(View.VISIBLE);
        } else {
            // 非教师身份, 提示认证
            MusicPalaceApplication.mPreferenceProvider.setTeacherType(0);
            // Non-teachers also have their teacher type reset to 0 in preferences, and the auth
            // label, auth button and apply entry are hidden.
            tvLabelAuth.setVisibility(View.GONE);
            tvBtnToAuth.setVisibility(View.GONE);
            llytBtnApply.setVisibility(View.GONE);
            llytBtnAuthen.setVisibility(View.VISIBLE);
        }
        // 用户vip信息布局
        rlytOpenVip.setVisibility(View.VISIBLE);
        // Level 0 shows the arrow image and the "立即开通" (open now) text. Members get the plan list
        // and the arrow hidden, and see either the days left or an expired notice.
        if (mUserInfo.getUser_level() == 0) {
            // 没开通memberpay
            ivViewImag.setVisibility(View.VISIBLE);
            tvMyVip.setText("立即开通");
        } else {
            rlvVipType.setVisibility(View.GONE);
            ivViewImag.setVisibility(View.GONE);
            if (mUserInfo.getVipover_time() > 0) {
                // vipover_time is in seconds and is multiplied by 1000L to get milliseconds. The
                // long literal makes the product long: 1,700,000,000 becomes 1,700,000,000,000,
                // which would overflow an int. The day count then comes from
                // DateUtils.daysBetween, counting from now.
                long overDays = DateUtils.daysBetween(new Date(), new Date(mUserInfo.getVipover_time() * 1000L));
                tvVipOverTime.setText("会员还有" + overDays + "天到期");
                tvMyVip.setText("我的会员");
            } else {
                // An expiry time of zero or below counts as expired, and the button text switches
                // to "续费会员" (renew membership).
                tvVipOverTime.setText("会员已到期");
                tvMyVip.setText("续费会员");
            }

        }
        // Teachers get the "my class" entry made visible; for other users this method leaves its
        // visibility as it was.
        if (mUserInfo.getUser_type() == 1) {
            // 教师身份: 显示我的教室
            tvMyClass.setVisibility(View.VISIBLE);
        } else {
            // 非教师身份: 我的教室显示状态不变
            mUserInfo.getUser_level();
        }
    }
}
