/*
 * Bitmap helpers: one grabs a frame from a video file, and the others write a bitmap to disk as
 * JPEG or PNG through a shared save step that first creates missing parent folders.
 */
package com.ixvera.commoncore.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * 取视频的一帧
     */
    public static Bitmap takePicture(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // Without a time argument the retriever picks a representative frame; exceptions from
            // setDataSource reach the caller, while release runs in every case.
            return retriever.getFrameAtTime();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存为jpg，返回保存的文件
     */
    public static File saveBitmapFile(Bitmap bitmap, String dirPath, String fileName) {
        File file = new File(dirPath, fileName);
        save(bitmap, file, Bitmap.CompressFormat.JPEG);
        return file;
    }

    /**
     * 保存为png
     */
    public static void saveBitmap2(Bitmap bitmap, String filePath) {
        save(bitmap, new File(filePath), Bitmap.CompressFormat.PNG);
    }

    private static void save(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest for JPEG and is ignored by PNG; an IOException is only
            // logged, so saveBitmapFile still returns the file.
            bitmap.compress(format, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
