/*
 * Adds photo capture and gallery picking to BaseActivity through the TakePhoto library. This
 * activity is both host and result listener, so results arrive through the TakeResultListener
 * methods that subclasses implement. All open methods go through one lazily created TakePhoto.
 */
package com.ixvera.ExamAssist;

import android.net.Uri;

import com.ixvera.ExamAssist.config.SystemDir;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.CropOptions;

import java.io.File;

/**
 * Function: 需要拍照/选图的页面基类，结果回调 takeSuccess / takeFail / takeCancel
 */
public abstract class BaseTakePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener {
    private TakePhoto mTakePhoto;

    public TakePhoto getTakePhoto() {
        // Created on first use and then reused for every request.
        if (mTakePhoto == null) {
            mTakePhoto = new TakePhotoImpl(this, this);
        }
        return mTakePhoto;
    }

    /**
     * 新建裁剪图片的存放文件
     */
    protected File createFile() {
        File dir = new File(SystemDir.DIR_CROP_IMAGE);
        // The result of mkdirs is ignored; it is false when the folder already exists.
        dir.mkdirs();
        // The file is named by the current milliseconds, so two calls within the same millisecond
        // return the same file.
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }

    /**
     * 拍照并按 aspectX:aspectY 裁剪，结果写入 file
     */
    protected void openCaptureWithCrop(File file, int aspectX, int aspectY) {
        getTakePhoto().onPickFromCaptureWithCrop(Uri.fromFile(file), cropOptions(aspectX, aspectY));
    }

    /**
     * 相册选图并按 aspectX:aspectY 裁剪，结果写入 file
     */
    protected void openGalleryWithCrop(File file, int aspectX, int aspectY) {
        getTakePhoto().onPickFromGalleryWithCrop(Uri.fromFile(file), cropOptions(aspectX, aspectY));
    }

    /**
     * 相册多选，最多 limit 张
     */
    protected void openGalleryMultiple(int limit) {
        getTakePhoto().onPickMultiple(limit);
    }

    private CropOptions cropOptions(int aspectX, int aspectY) {
        return new CropOptions.Builder().setAspectX(aspectX).setAspectY(aspectY).create();
    }
}
