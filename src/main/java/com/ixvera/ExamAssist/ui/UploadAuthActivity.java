/*
 * Collects a certificate name and one image, then submits both. Tapping the image opens a
 * single-pick gallery; the picked file is uploaded at once, and the server path it returns is
 * stored in mImgUrl and shown in the image view. Submit checks the name and that an upload has
 * finished, posts the name and path as JSON, and on success returns RESULT_OK to the caller and
 * closes.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.UploadPictureBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 上传证书认证：证书名称与证书图片
 */
public class UploadAuthActivity extends BaseActivity {
    private static final String TAG = "UploadAuthActivity";
    /**
     * Request code that onActivityResult matches to tell the gallery's result apart from others.
     */
    private static final int REQUEST_PICK = 188;

    private EditText edtAuthName;
    private ImageView ivAuthImg;
    /**
     * Server path of the last uploaded image. It is empty until an upload succeeds and is replaced
     * by each new upload.
     */
    private String mImgUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_auth;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("上传证书");
        edtAuthName = findViewById(R.id.edt_auth_name);
        ivAuthImg = findViewById(R.id.iv_auth_img);
        findViewById(R.id.rlyt_back).setOnClickListener(v -> onBackPressed());
        // maxSelectNum(1) limits the pick to one image, which matches the single file read back
        // from the result.
        ivAuthImg.setOnClickListener(v -> PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .forResult(REQUEST_PICK));
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns another result code and is ignored, leaving any earlier image
        // in place.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && !list.isEmpty()) {
                // Only the first entry is used, and the upload starts right away rather than at
                // submit.
                upload(new File(list.get(0).getPath()));
            }
        }
    }

    private void upload(File file) {
        BaseOkHttpClient.newBuilder()
                .addFile("file[]", file.getName(), file)
                .url(NetUrlUtils.UPLOAD_UPLOAD_IMG)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The reply is read as a list and only the first path is kept; an empty or
                        // unparseable list leaves mImgUrl unchanged.
                        List<UploadPictureBean> pics = JSONUtils.jsonString2Beans(data, UploadPictureBean.class);
                        if (pics != null && !pics.isEmpty()) {
                            mImgUrl = pics.get(0).getPath();
                            ImageUtils.getPic(mImgUrl, ivAuthImg, mContext);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }

    private void submit() {
        // The name is trimmed, so a name of only spaces counts as empty.
        String name = edtAuthName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            toast("请输入证书名称");
            return;
        }
        // Blocks submit until an upload has succeeded, including while one is still in flight.
        if (StringUtils.isEmpty(mImgUrl)) {
            toast("请上传证书图片");
            return;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_UPLOAD_AUTH_SUBMIT)
                .addParam("title", name)
                .addParam("img", mImgUrl)
                .json().post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        // The caller gets RESULT_OK only on this path; backing out leaves
                        // RESULT_CANCELED.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }
}
