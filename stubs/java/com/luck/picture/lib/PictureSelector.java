// Stand-in for PictureSelector (device gallery and camera picker, not served). There is no gallery
// or camera here: a pick hands back the media queued for it. forResult starts PictureSelectorActivity,
// which finishes at once with RESULT_OK and the queued media, or RESULT_CANCELED when none is queued.
// For tests only: setNextResult(List) queues the media that the next pick returns.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static final String EXTRA_RESULT_MEDIA = "extra_result_media";
    private static ArrayList<LocalMedia> sNextResult;

    final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * chooseMode is ignored here, so gallery and camera requests alike return the queued media of
     * any kind, unlike PictureSelector, which uses it to limit the picker to images, videos or
     * audio.
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this);
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this);
    }

    // 没有视频/音频播放器，不预览
    public void externalPictureVideo(String path) {
    }

    public void externalPictureAudio(String path) {
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null : (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT_MEDIA);
        return result == null ? new ArrayList<LocalMedia>() : result;
    }

    /** For tests only: the media that the next pick returns, once. */
    public static synchronized void setNextResult(List<LocalMedia> media) {
        sNextResult = media == null ? null : new ArrayList<>(media);
    }

    static synchronized ArrayList<LocalMedia> takeNextResult() {
        ArrayList<LocalMedia> media = sNextResult;
        sNextResult = null;
        return media;
    }
}
