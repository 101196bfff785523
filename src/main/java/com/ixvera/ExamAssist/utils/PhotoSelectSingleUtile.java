/*
 * Opens the picture selector library's gallery for images only, allowing one to nine picks plus a
 * camera entry, with preview and compression turned on.
 */
package com.ixvera.ExamAssist.utils;

import android.app.Activity;

import com.ixvera.ExamAssist.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 相册选图（压缩），结果回调 onActivityResult(requestCode)
 */
public class PhotoSelectSingleUtile {

    private static final int MAX_SELECT_NUM = 9;

    /**
     * The items in selectList start out checked in the gallery, so passing the previous result
     * lets the user edit an earlier choice.
     */
    public static void selectMultiPhoto(Activity activity, List<LocalMedia> selectList, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(MAX_SELECT_NUM)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .selectionMedia(selectList)
                .forResult(requestCode);
    }
}
