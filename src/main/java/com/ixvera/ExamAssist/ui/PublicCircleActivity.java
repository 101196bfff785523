/*
 * Posts text plus up to nine images to the circle. initData builds a three-column grid over
 * mSelectList and opens the image picker at once, using the camera when the "type" extra is "1"
 * and the gallery otherwise. Picks come back through onActivityResult and are appended to that
 * same list. publish validates the input, uploads every image in one multipart request, joins the
 * returned picture ids and sends them with the text. getPageTitle, submit and post are protected,
 * so a subclass can reuse the screen and change the final request.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.GridVideoAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.UploadPictureBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 发布到圈子：文字加图片。意图 "type" 为 "1" 时先拍照，"2" 时先从相册选
 */
public class PublicCircleActivity extends BaseActivity {
    private static final String TAG = "PublicCircleActivity";
    /**
     * Shared by the adapter and the picker; the picker is only ever asked for the slots still
     * free.
     */
    private static final int MAX_PHOTO = 9;

    private EditText edtContent;
    private GridVideoAdapter mAdapter;
    /**
     * The adapter is given this list in initData, and it only grows through onActivityResult,
     * which notifies the adapter afterwards.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // 与发布短视频同一个界面
        return R.layout.activity_public_video;
    }

    protected String getPageTitle() {
        return "发布动态";
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(getPageTitle());
        TextView rightTitle = findViewById(R.id.right_title);
        rightTitle.setText("发布");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setOnClickListener(v -> publish());
        findViewById(R.id.rlyt_back).setOnClickListener(v -> onBackPressed());
        edtContent = findViewById(R.id.edt_content);
        RecyclerView rvPhoto = findViewById(R.id.rv_photo);
        rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The adapter's add callback always opens the gallery, whatever mode the screen started
        // in.
        mAdapter = new GridVideoAdapter(mContext, () -> pick(false));
        mAdapter.setList(mSelectList);
        mAdapter.setSelectMax(MAX_PHOTO);
        rvPhoto.setAdapter(mAdapter);
        // Any value other than "1", including a missing extra, opens the gallery.
        pick("1".equals(getIntent().getStringExtra("type")));
    }

    private void pick(boolean camera) {
        PictureSelector selector = PictureSelector.create(mContext);
        PictureSelectionModel model = camera ? selector.openCamera(PictureMimeType.ofImage())
                : selector.openGallery(PictureMimeType.ofImage());
        // With 4 images already chosen, the picker allows at most 9 - 4 = 5 more, so the total
        // never passes MAX_PHOTO.
        model.maxSelectNum(MAX_PHOTO - mSelectList.size())
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes leave the list unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Appends rather than replaces, so several rounds of picking accumulate.
            mSelectList.addAll(PictureSelector.obtainMultipleResult(data));
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 先上传图片，拿到图片信息后再提交
     */
    private void publish() {
        final String content = edtContent.getText().toString().trim();
        // The text is trimmed first, so whitespace-only content counts as empty.
        if (StringUtils.isEmpty(content)) {
            toast("请输入内容");
            return;
        }
        if (mSelectList.size() == 0) {
            toast("请选择图片");
            return;
        }
        // Dismissed in each of the three callbacks, so the dialog closes whatever the upload
        // outcome.
        WaitDialog.show(mContext, "上传中");
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOAD_UPLOAD_IMG);
        for (LocalMedia media : mSelectList) {
            File file = new File(media.getPath());
            // Every image goes under the same "file[]" field in a single request, sent in the
            // order they were picked.
            builder.addFile("file[]", file.getName(), file);
        }
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                WaitDialog.dismiss();
                List<UploadPictureBean> pictures = JSONUtils.jsonString2Beans(json, UploadPictureBean.class);
                // A null or empty parse result counts as a failed upload, so nothing is submitted
                // without picture ids.
                if (pictures == null || pictures.size() == 0) {
                    toast("上传失败！");
                    return;
                }
                submit(content, pictures);
            }

            @Override
            public void onError(int code, String msg) {
                WaitDialog.dismiss();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                WaitDialog.dismiss();
                // A network failure is only logged; the user sees no toast.
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }

    /**
     * Joins the uploaded ids with commas and no leading or trailing separator: ids 12, 15 and 20
     * give "12,15,20".
     */
    protected void submit(String content, List<UploadPictureBean> pictures) {
        StringBuilder images = new StringBuilder();
        for (UploadPictureBean picture : pictures) {
            if (images.length() > 0) {
                images.append(",");
            }
            images.append(picture.getId());
        }
        // The builder is handed to post, which sends it as JSON and handles the reply.
        post(BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_PUBLIC_CIRCLE)
                .addParam("content", content)
                .addParam("images", images.toString()));
    }

    /**
     * 提交成功后带 RESULT_OK 关闭
     */
    protected void post(BaseOkHttpClient.Builder builder) {
        // On success the caller gets RESULT_OK and the screen closes; on a server error a toast
        // shows and the screen stays open for another try.
        builder.json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                toast(msg);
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
