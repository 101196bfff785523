/*
 * Reuses the picture-posting screen under its own title and sends the chosen pictures as a single
 * homework upload.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.UploadPictureBean;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.ui.PublicCircleActivity;

import java.util.List;

/**
 * 上传图片作业到班级作业中心：意图带 "groupId"，"type" 同发布动态（"1" 拍照，"2" 相册）
 */
public class PublicWorkActivity extends PublicCircleActivity {

    @Override
    protected String getPageTitle() {
        return "上传作业";
    }

    /**
     * 作业内容是逗号分隔的图片地址，type 3 为图片
     */
    @Override
    protected void submit(String content, List<UploadPictureBean> pictures) {
        // A comma goes only between entries, so paths a, b and c give "a,b,c", one path gives just
        // that path, and no pictures give an empty string.
        StringBuilder job = new StringBuilder();
        for (UploadPictureBean picture : pictures) {
            if (job.length() > 0) {
                job.append(",");
            }
            job.append(picture.getPath());
        }
        // The entered text goes out as job_title and the joined paths as job; group_id comes from
        // the groupId extra.
        post(BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLASS_UPLOAD_WORD)
                .addParam("group_id", "" + getIntent().getStringExtra("groupId"))
                .addParam("type", "3")
                .addParam("job", job.toString())
                .addParam("job_title", content));
    }
}
