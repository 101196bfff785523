/*
 * Runs the form for applying to become a certified teacher: it collects name, phone, work unit,
 * honors and an introduction, plus three images (ID card front, ID card back and a personal
 * photo). Each image is uploaded as soon as it is picked, and the server's UploadPictureBean is
 * kept for later. Pressing continue validates the form, posts the application with the uploaded
 * image ids, then creates an order and fetches payment parameters for the chosen method, WeChat or
 * Alipay. Three waiting flags are set before an image menu opens, and they decide which slot the
 * next camera or gallery result fills. A successful payment opens the audit status screen and
 * closes this page.
 */
package com.ixvera.ExamAssist.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.eldedex.paypack.bean.PayBean;
import com.eldedex.paypack.interfaces.PayResultListener;
import com.eldedex.paypack.utils.PayListenerUtils;
import com.ixvera.ExamAssist.BaseTakePhotoActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.UploadPictureBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.widget.CustomImageView65;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.devio.takephoto.model.TResult;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands its layout, title bar view and initial data to the base class through the overridden hooks
 * below. Gallery picks started with getTakePhoto() come back through takeSuccess, takeFail and
 * takeCancel.
 */
public class ApplyAuthTeacherInputActivity extends BaseTakePhotoActivity {

    private static final String TAG = "ApplyAuthTeacherInputAc";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_word)
    EditText edtWord;
    @BindView(R.id.edt_honor)
    EditText edtHonor;
    @BindView(R.id.edt_explain)
    EditText edtExplain;
    @BindView(R.id.iv_card_face)
    ImageView ivCardFace;
    @BindView(R.id.iv_card_back)
    ImageView ivCardBack;
    @BindView(R.id.btn_auth_continue)
    Button btnAuthContinue;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.iv_photo)
    CustomImageView65 ivPhoto;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_btn_pay_weixin)
    TextView tvBtnPayWeixin;
    @BindView(R.id.tv_btn_pay_ali)
    TextView tvBtnPayAli;
    /**
     * Local files of the picked ID card images; applyTeacher requires each to be set alongside its
     * upload result.
     */
    private File mLocalCardBack;
    private File mLocalCardFace;
    /**
     * Local file of the picked personal photo; only its upload result is checked before
     * submitting.
     */
    private File mLocalPhoto;
    /**
     * Routing flags: onViewClicked sets one before showing the source menu, and the result
     * handlers fill the matching slot and then clear the flag.
     */
    private boolean mIsWaitingCardFace;
    private boolean mIsWaitingCardBack;
    private boolean mIsPhoto;
    /**
     * Server records of finished uploads. Each stays null until its upload succeeds, and
     * applyTeacher sends their getId() values.
     */
    private UploadPictureBean mUploadCardFace;
    private UploadPictureBean mUploadCardBack;
    private UploadPictureBean mUploadPhoto;
    /**
     * Payment method codes; mSelectPayWay starts as WeChat, matching the button initData marks as
     * selected.
     */
    private final int PAY_WAY_WECHAT = 1;
    private final int PAY_WAY_ALI = 2;
    private int mSelectPayWay = PAY_WAY_WECHAT;
    @BindView(R.id.tv_activity_price)
    TextView tvActivityPrice;
    private String mTeacherPrice = "";
    /**
     * Picture selector theme, assigned in initData before any camera capture can be opened.
     */
    private int mThemeId;
    /**
     * Restricts the camera picker to images; with single selection only the first entry of
     * mSelectList is read.
     */
    private int mChooseMode = PictureMimeType.ofImage();
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private int mMaxSelectNum = 9;
    /**
     * WeChat API handle, created again on every wxpay call.
     */
    IWXAPI mApi;

    /**
     * Needs no extras, because the form pre-fills the phone number from stored preferences.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ApplyAuthTeacherInputActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_auth_teacher_input;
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
        // Selecting the WeChat button here keeps the UI in step with the default value of
        // mSelectPayWay.
        tvTitle.setText("升级为认证教师");
        tvBtnPayWeixin.setSelected(true);
        getTeacherPrice();
        mThemeId = R.style.picture_default_style;
        // Pre-fills the phone field with the stored account mobile; the user can still edit it,
        // and applyTeacher validates it.
        edtPhone.setText(MusicPalaceApplication.mPreferenceProvider.getMobile() + "");
    }

    /**
     * Fetches the certification fee and fills the two price labels. For example, a price of "199"
     * shows as "（认证费¥199/年限时优惠", and price_activity goes into tvActivityPrice unchanged. Server
     * errors are shown as a toast; network failures are only logged.
     */
    private void getTeacherPrice() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_TECHER_PRICE)
                .addParam("phone_type", "1")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // With empty data, both price labels keep whatever the layout gave them.
                        if (StringUtils.isEmpty(data)) {
                            return;
                        }
                        // Any exception while reading the fields is caught, so a malformed payload
                        // leaves the labels partly filled or untouched but does not crash the
                        // page.
                        try {
                            String price = JSONUtils.getNoteJson(data, "price");
                            String priceActivity = JSONUtils.getNoteJson(data, "price_activity");
                            tvPrice.setText("（认证费¥" + price + "/年限时优惠");
                            tvActivityPrice.setText(priceActivity + "");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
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
     * 拍照
     */
    private void cameraPhoto() {
        // Camera capture. The result comes back through onActivityResult with request code
        // PictureConfig.CHOOSE_REQUEST, not through takeSuccess. Gallery picks go through the
        // TakePhoto path instead.
        PictureSelector.create(mContext)
                .openCamera(mChooseMode)
                .theme(mThemeId)//主题样式设置
                .maxSelectNum(mMaxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .videoMaxSecond(15)//显示多少秒以内的视频or音频也可适用
                .videoMinSecond(1)//显示多少秒以内的视频or音频也可适用
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    /**
     * Creates a teacher-certification order and moves on to payment with the order serial it
     * returns. It is called only after the application itself has been accepted.
     */
    private void choosePayWay() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PAY_ADD_ORDER)
                .addParam("order_type", "teachercertification")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (StringUtils.isEmpty(data)) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String sn = "";
                            // A missing or null "sn" leaves the serial empty, and pay is still
                            // called with it.
                            if (jsonObject.has("sn") && !jsonObject.isNull("sn")) {
                                sn = jsonObject.getString("sn");
                            }
                            // Hands the order serial to the next step, which requests payment
                            // parameters for the currently selected method.
                            pay("", sn);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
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
     * 按所选支付方式获取支付参数并发起支付
     *
     * @param sn
     */
    private void pay(String priceTotal, String sn) {
        // In the shown code mSelectPayWay is only ever set to one of the two constants, so one of
        // these branches always chooses the URL.
        String url = "";
        if (mSelectPayWay == PAY_WAY_ALI) {
            url = NetUrlUtils.PAY_GET_ALIPAY;
        } else if (mSelectPayWay == PAY_WAY_WECHAT) {
            url = NetUrlUtils.PAY_GET_WXPAY;
        }
        // Posts the order serial to the method-specific endpoint, which answers with that SDK's
        // payment parameters.
        BaseOkHttpClient.newBuilder()
                .url(url)
                .addParam("sn", sn)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The branch follows mSelectPayWay as it stands when the response arrives,
                        // not as it stood when the request was sent.
                        if (mSelectPayWay == PAY_WAY_ALI) {
                            // Alipay needs a single signed order string, read from the "_string"
                            // field.
                            String string = JSONUtils.getNoteJson(data, "_string");
                            alipay(string);
                        } else if (mSelectPayWay == PAY_WAY_WECHAT) {
                            // WeChat parameters are parsed from the whole data object into PayBean
                            // and then copied into a PayReq.
                            PayBean payBean = new Gson().fromJson(data, PayBean.class);
                            wxpay(payBean);
                        }
                    }

                    // Errors at this step are only logged; the user gets no toast.
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        LogUtils.e(TAG, errorMsg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Starts a WeChat payment. A result listener is registered before the request is sent, so the
     * outcome delivered through PayListenerUtils is not missed. Each callback removes the
     * listener, so it cannot fire again for a later attempt. Success and error both open the audit
     * status screen with code 3 and close this page. Cancel only shows a toast and keeps the form
     * open, so the user can pay again.
     */
    private void wxpay(PayBean payBean) {
        // Creates the API handle with the configured app id for this payment attempt.
        mApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        PayListenerUtils.getInstance(mContext).addListener(new PayResultListener() {
            @Override
            public void onPaySuccess() {
                Toast.makeText(mContext, "支付成功！", Toast.LENGTH_SHORT).show();
                PayListenerUtils.getInstance(mContext).removeListener(this);
                UserInfoAuditStatusActivity.startWithAuditResult(mContext, 3);
                finish();
            }

            @Override
            public void onPayError() {
                Toast.makeText(mContext, "支付失败！", Toast.LENGTH_SHORT).show();
                PayListenerUtils.getInstance(mContext).removeListener(this);
                UserInfoAuditStatusActivity.startWithAuditResult(mContext, 3);
                finish();
            }

            @Override
            public void onPayCancel() {
                Toast.makeText(mContext, "取消支付！", Toast.LENGTH_SHORT).show();
                PayListenerUtils.getInstance(mContext).removeListener(this);
            }
        });

        // Copies the server's signed parameters field by field; packageValue comes from
        // getPackageX.
        PayReq req = new PayReq();
        req.appId = payBean.getAppid();
        req.partnerId = payBean.getPartnerid();
        req.prepayId = payBean.getPrepayid();
        req.packageValue = payBean.getPackageX();
        req.nonceStr = payBean.getNoncestr();
        req.timeStamp = payBean.getTimestamp();
        req.sign = payBean.getSign();
        mApi.sendReq(req);
    }

    /**
     * Starts an Alipay payment. payV2 blocks until the payment UI returns, so it runs on a new
     * thread, and the result is posted back to the UI thread for toasts and navigation. Status
     * "9000" is success, which opens the audit status screen with code 3 and finishes. "4000" and
     * any other status show a failure toast and leave the page open.
     */
    private void alipay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(mContext);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // Toasts, starting an activity and finish must run on the main thread, not on the
                // payment thread.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String resultStatus = result.get("resultStatus");
                        if (resultStatus.equals("4000")) {
                            Toast.makeText(mContext, "支付失败!", Toast.LENGTH_SHORT).show();
                        } else if (resultStatus.equals("9000")) {
                            Toast.makeText(mContext, "支付成功！", Toast.LENGTH_SHORT).show();
                            UserInfoAuditStatusActivity.startWithAuditResult(mContext, 3);
                            finish();
                        } else {
                            Toast.makeText(mContext, "支付失败!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Uploads the ID card front as a multipart post: the file goes under "file[]", with dir
     * "id_card_pic" and module "auth". The first bean in the returned list is kept as
     * mUploadCardFace. It is called only after mLocalCardFace has been assigned, because it reads
     * that file's name.
     */
    private void uploadCardFace() {
        BaseOkHttpClient.newBuilder()
                .addParam("dir", "id_card_pic")
                .addParam("module", "auth")
                .addFile("file[]", mLocalCardFace.getName(), mLocalCardFace)
                .url(NetUrlUtils.UPLOAD_UPLOAD_IMG)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<UploadPictureBean> uploadPictureBeans = JSONUtils.jsonString2Beans(data, UploadPictureBean.class);
                        // A null or empty list shows a failure toast, and mUploadCardFace keeps
                        // its earlier value, which is null if no upload has succeeded yet.
                        if (uploadPictureBeans == null || uploadPictureBeans.size() == 0) {
                            toast("上传失败！");
                            return;
                        }
                        mUploadCardFace = uploadPictureBeans.get(0);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        toast(errorMsg);
                        LogUtils.e(TAG, errorMsg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Same upload as uploadCardFace, for the ID card back, storing the result in mUploadCardBack.
     */
    private void uploadCardBack() {
        BaseOkHttpClient.newBuilder()
                .addParam("dir", "id_card_pic")
                .addParam("module", "auth")
                .addFile("file[]", mLocalCardBack.getName(), mLocalCardBack)
                .url(NetUrlUtils.UPLOAD_UPLOAD_IMG)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<UploadPictureBean> uploadPictureBeans = JSONUtils.jsonString2Beans(data, UploadPictureBean.class);
                        if (uploadPictureBeans == null || uploadPictureBeans.size() == 0) {
                            toast("上传失败！");
                            return;
                        }
                        mUploadCardBack = uploadPictureBeans.get(0);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        toast(errorMsg);
                        LogUtils.e(TAG, errorMsg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Same upload request as the ID card images, with the same dir value, storing the result in
     * mUploadPhoto.
     */
    private void uploadPhoto() {
        BaseOkHttpClient.newBuilder()
                .addParam("dir", "id_card_pic")
                .addParam("module", "auth")
                .addFile("file[]", mLocalPhoto.getName(), mLocalPhoto)
                .url(NetUrlUtils.UPLOAD_UPLOAD_IMG)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<UploadPictureBean> uploadPictureBeans = JSONUtils.jsonString2Beans(data, UploadPictureBean.class);
                        if (uploadPictureBeans == null || uploadPictureBeans.size() == 0) {
                            toast("上传失败！");
                            return;
                        }
                        mUploadPhoto = uploadPictureBeans.get(0);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        toast(errorMsg);
                        LogUtils.e(TAG, errorMsg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Validates the form, then submits the application. Checks run in this order, and the first
     * failure shows a toast and stops: name, phone present, phone format, work unit, introduction,
     * card front, card back, photo. Honor is optional and may be sent empty. Each card image needs
     * both a local file and a finished upload, so a pick whose upload is still running or has
     * failed blocks submission.
     */
    private void applyTeacher() {
        String name = edtName.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        String workUnit = edtWord.getText().toString().trim();
        String honor = edtHonor.getText().toString().trim();
        String intro = edtExplain.getText().toString().trim();

        if (StringUtils.isEmpty(name)) {
            ToastUtils.show(mContext, "请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "请输入手机号");
            return;
        }
        // The format check runs only after the emptiness check, so an empty phone gets the "enter
        // phone" message rather than the format message.
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtils.show(mContext, "请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(workUnit)) {
            ToastUtils.show(mContext, "请输入工作单位");
            return;
        }
        if (StringUtils.isEmpty(intro)) {
            ToastUtils.show(mContext, "请输入个人简介");
            return;
        }

        if (mLocalCardFace == null || mUploadCardFace == null) {
            toast("正面人像照不能为空");
            return;
        }
        if (mLocalCardBack == null || mUploadCardBack == null) {
            toast("反面国徽照不能为空");
            return;
        }

        if (mUploadPhoto == null) {
            toast("请上传个人照片");
            return;
        }


        // Sends the uploaded image ids instead of the files: the front id as card_img, the back id
        // as evidence and the photo id as user_image.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_APPLY_TEACHER)
                .addParam("card_img", mUploadCardFace.getId())
                .addParam("evidence", mUploadCardBack.getId())
                .addParam("username", name + "")
                .addParam("mobile", phone + "")
                .addParam("honor", honor + "")
                .addParam("content", intro + "")
                .addParam("user_image", mUploadPhoto.getId() + "")
                .addParam("workunits", workUnit + "")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Empty data stops the chain silently, so no order is created and no
                        // payment starts.
                        if (StringUtils.isEmpty(data)) {
                            return;
                        }
                        toast(msg);
                        // Acceptance of the application leads straight into order creation and
                        // payment with the selected method.
                        choosePayWay();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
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
     * Receives a gallery pick. Each flag is checked separately, so every slot whose flag is set
     * gets this same image, shows it with shangchuan2 as the placeholder, and starts its own
     * upload.
     */
    @Override
    public void takeSuccess(TResult result) {
        if (mIsWaitingCardFace) {
            mLocalCardFace = new File(result.getImage().getOriginalPath());
            ImageUtils.getPic(result.getImage().getOriginalPath(), ivCardFace, mContext, R.mipmap.shangchuan2);
            // The flag is cleared before uploading, so a later image result is not routed to this
            // slot again.
            mIsWaitingCardFace = false;
            uploadCardFace();
        }
        if (mIsWaitingCardBack) {
            mLocalCardBack = new File(result.getImage().getOriginalPath());
            ImageUtils.getPic(result.getImage().getOriginalPath(), ivCardBack, mContext, R.mipmap.shangchuan2);
            mIsWaitingCardBack = false;
            uploadCardBack();
        }
        if (mIsPhoto) {
            mLocalPhoto = new File(result.getImage().getOriginalPath());
            ImageUtils.getPic(result.getImage().getOriginalPath(), ivPhoto, mContext, R.mipmap.shangchuan2);
            mIsPhoto = false;
            uploadPhoto();
        }

    }

    /**
     * Receives camera captures made by cameraPhoto. super runs first, so results with other
     * request codes still reach the base class. Only RESULT_OK with CHOOSE_REQUEST is handled
     * here, and the routing works as in takeSuccess but takes the first selected entry's path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Replaces the previous selection; single selection mode means index 0 is the
                    // captured image.
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    if (mIsWaitingCardFace) {
                        mLocalCardFace = new File(mSelectList.get(0).getPath());
                        ImageUtils.getPic(mSelectList.get(0).getPath(), ivCardFace, mContext, R.mipmap.shangchuan2);
                        mIsWaitingCardFace = false;
                        uploadCardFace();
                    }
                    if (mIsWaitingCardBack) {
                        mLocalCardBack = new File(mSelectList.get(0).getPath());
                        ImageUtils.getPic(mSelectList.get(0).getPath(), ivCardBack, mContext, R.mipmap.shangchuan2);
                        mIsWaitingCardBack = false;
                        uploadCardBack();
                    }
                    if (mIsPhoto) {
                        mLocalPhoto = new File(mSelectList.get(0).getPath());
                        ImageUtils.getPic(mSelectList.get(0).getPath(), ivPhoto, mContext, R.mipmap.shangchuan2);
                        mIsPhoto = false;
                        uploadPhoto();
                    }
                    break;
            }
        }
    }

    /**
     * Clears the card routing flags after a failed gallery pick, so the next result does not land
     * in a card slot.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        mIsWaitingCardFace = false;
        mIsWaitingCardBack = false;
    }

    /**
     * Clears all three routing flags after a cancelled gallery pick.
     */
    @Override
    public void takeCancel() {
        mIsWaitingCardFace = false;
        mIsWaitingCardBack = false;
        mIsPhoto = false;
    }

    /**
     * Handles every tappable view. Each image view sets its routing flag before showing the source
     * menu, where index 0 opens the camera and index 1 opens the gallery; either way the flag
     * picks the slot. The two payment buttons switch mSelectPayWay and their selected states
     * together. The method is only read in pay, so it can change at any time before payment
     * parameters are requested.
     */
    @OnClick({R.id.iv_card_back, R.id.iv_card_face, R.id.rlyt_back,
            R.id.iv_photo, R.id.btn_auth_continue, R.id.tv_btn_pay_weixin,
            R.id.tv_btn_pay_ali})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_card_back:
                mIsWaitingCardBack = true;
                BottomMenu.show(mContext, new String[]{"拍照上传", "本地上传"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if (index == 0) {
                            cameraPhoto();
                        } else if (index == 1) {
                            getTakePhoto().onPickFromGallery();
                        }
                    }
                });
                break;
            case R.id.iv_card_face:
                mIsWaitingCardFace = true;
                BottomMenu.show(mContext, new String[]{"拍照上传", "本地上传"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if (index == 0) {
                            cameraPhoto();
                        } else if (index == 1) {
                            getTakePhoto().onPickFromGallery();
                        }
                    }
                });
                break;
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.iv_photo:
                mIsPhoto = true;
                BottomMenu.show(mContext, new String[]{"拍照上传", "本地上传"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if (index == 0) {
                            cameraPhoto();
                        } else if (index == 1) {
                            getTakePhoto().onPickFromGallery();
                        }
                    }
                });
                break;
            // Starts the chain of validation, application, order creation and payment.
            case R.id.btn_auth_continue:
                applyTeacher();
                break;
            // Alipay and WeChat buttons stay mutually exclusive: exactly one is marked selected,
            // matching mSelectPayWay.
            case R.id.tv_btn_pay_ali:
                mSelectPayWay = PAY_WAY_ALI;
                tvBtnPayWeixin.setSelected(false);
                tvBtnPayAli.setSelected(true);
                break;
            case R.id.tv_btn_pay_weixin:
                mSelectPayWay = PAY_WAY_WECHAT;
                tvBtnPayWeixin.setSelected(true);
                tvBtnPayAli.setSelected(false);
                break;
        }
    }


}
