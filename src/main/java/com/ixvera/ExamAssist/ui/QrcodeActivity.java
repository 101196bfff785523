/*
 * Shows either the user's own QR code panel or the invite-friends share panel, chosen by the type
 * extra, and in both cases fetches share data from the QR-code endpoint once at start. The parsed
 * QrcodeShareBean is kept in mBean: its list part gives the caption text and the link, title and
 * description for shares, and its image goes into the QR image view. Each share button builds a
 * UMWeb page from mBean and sends it through ShareAction to one platform. onActivityResult passes
 * activity results on to UMShareAPI.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.QrcodeShareBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;

import okhttp3.Call;

/**
 * 二维码的各种显示页面
 * 主要用于支持 邀请好友
 */
public class QrcodeActivity extends BaseActivity {

    private static final String TAG = "QrcodeActivity";

    /**
     * Any type other than TYPE_MY_QRCODE, a missing extra included, shows the share panel.
     */
    public static final int TYPE_SHARE_QRCODE = 1;//分享二维码
    public static final int TYPE_MY_QRCODE = 2;//查看我的二维码

    private static final String EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE";

    public static void startWithType(Context context, int type) {
        Intent intent = new Intent(context, QrcodeActivity.class);
        intent.putExtra(EXTRA_KEY_TYPE, type);
        context.startActivity(intent);
    }


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.llyt_my_qrcode)
    LinearLayout llytMyQrcode;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rlyt_share_qrcode)
    RelativeLayout rlytShareQrcode;
    private int mType;
    private String title;
    private String content;
    private String url;
    private String img;
    /**
     * Null until a non-empty response has been parsed; shareToPlatform will not share while it or
     * its list part is null.
     */
    private QrcodeShareBean mBean;

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected void initData() {
        // A missing extra gives TYPE_SHARE_QRCODE, so only an explicit 2 shows the personal QR
        // panel.
        mType = getIntent().getIntExtra(EXTRA_KEY_TYPE, TYPE_SHARE_QRCODE);
        if (mType == TYPE_MY_QRCODE) {
            tvTitle.setText("我的二维码");
            llytMyQrcode.setVisibility(View.VISIBLE);
            rlytShareQrcode.setVisibility(View.GONE);
        } else {
            tvTitle.setText("邀请好友");
            llytMyQrcode.setVisibility(View.GONE);
            rlytShareQrcode.setVisibility(View.VISIBLE);
        }
        // The same request runs for both types; only the visible panel differs.
        getQrCode();
    }

    /**
     * 获取二维码图片
     */
    private void getQrCode() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_QR_CODE)
                .addParam("type", "1")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        // An empty body leaves mBean null, so any later share tap shows the
                        // data-error toast.
                        if (StringUtils.isEmpty(response)) {
                            return;
                        }
                        // mBean is assigned before its parts are read: if the list part is null,
                        // getQr_title throws, the exception is caught and printed, the image is
                        // not loaded, and shareToPlatform later refuses because getList() is null.
                        try {
                            mBean = JSONUtils.jsonString2Bean(response, QrcodeShareBean.class);
                            tvContent.setText(mBean.getList().getQr_title() + "");
                            ImageUtils.getPic(mBean.getImage(), ivQrcode, mContext, R.mipmap.ic_launcher);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failures are only logged; unlike onError, no toast is shown.
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }

    @OnClick({R.id.rlyt_back, R.id.rlyt_weixin, R.id.rlyt_pengyouquan, R.id.rlyt_qq, R.id.rlyt_kongjian})
    public void onViewClicked(View view) {
        // The back button and four share rows use one handler, chosen by view id; each share row
        // maps to one SHARE_MEDIA platform.
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.rlyt_weixin:
                //微信好友
                shareToPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.rlyt_pengyouquan:
                //朋友圈
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.rlyt_qq:
                shareToPlatform(SHARE_MEDIA.QQ);
                break;
            case R.id.rlyt_kongjian:
                shareToPlatform(SHARE_MEDIA.QZONE);
                break;
        }
    }

    private void shareToPlatform(SHARE_MEDIA share_media) {
        // Guards against taps made before the response arrived, after an empty body, or after a
        // parse failure.
        if (mBean == null || mBean.getList() == null) {
            Toast.makeText(mContext, "数据获取异常", Toast.LENGTH_SHORT).show();
            return;
        }
        // The shared web page links to qr_url and carries qr_title and qr_content, with the
        // launcher icon as its thumbnail, not the loaded QR image.
        UMWeb web = new UMWeb(mBean.getList().getQr_url());
        web.setTitle(mBean.getList().getQr_title() + "");//标题
        web.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));  //缩略图
        web.setDescription(mBean.getList().getQr_content() + "");//描述
        new ShareAction(mContext).setPlatform(share_media)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                })
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to UMShareAPI after the base class has handled it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
