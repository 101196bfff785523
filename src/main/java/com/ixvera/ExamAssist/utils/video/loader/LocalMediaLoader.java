/*
 * Reads file paths from the system media store on a background thread and hands them back on the
 * main thread, newest first. Type 2 selects videos with their durations; every other type reads
 * images with duration 0. All rows end up in one LocalMediaFolder, or in none when nothing is
 * found.
 */
package com.ixvera.ExamAssist.utils.video.loader;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.ixvera.ExamAssist.utils.video.entity.LocalMedia;
import com.ixvera.ExamAssist.utils.video.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 从系统媒体库读取本地视频（type 2）或图片（type 1），全部放在第一个文件夹里回调
 */
public class LocalMediaLoader {
    private static final int TYPE_VIDEO = 2;

    private Activity mActivity;
    private int mType;

    public LocalMediaLoader(Activity activity, int type) {
        mActivity = activity;
        mType = type;
    }

    public void loadAllImage(final LocalMediaLoadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays empty when the query returns no paths, so the listener gets an empty list
                // rather than a folder with no items.
                final List<LocalMediaFolder> folders = new ArrayList<>();
                List<LocalMedia> media = query();
                if (!media.isEmpty()) {
                    folders.add(new LocalMediaFolder(media));
                }
                // Posting to the main looper lets the listener touch views directly.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.loadComplete(folders);
                    }
                });
            }
        }).start();
    }

    private List<LocalMedia> query() {
        List<LocalMedia> list = new ArrayList<>();
        boolean video = mType == TYPE_VIDEO;
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The column order fixes the cursor indexes below: 0 is the file path and, for videos
        // only, 1 is the duration in milliseconds.
        String[] columns = video ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA};
        Cursor cursor = mActivity.getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor yields an empty list, which the caller treats like no results.
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                long duration = video ? cursor.getLong(1) : 0;
                // Rows without a path are skipped.
                if (path != null) {
                    list.add(new LocalMedia(path, duration));
                }
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
        return list;
    }

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }
}
