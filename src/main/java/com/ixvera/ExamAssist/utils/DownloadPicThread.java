/*
 * Downloads one image URL into the shared DCIM/Camera folder under a random file name. It then
 * asks the media scanner to index the file and reports success or failure to the listener. Start
 * it with start(), because run() does blocking network and file I/O.
 */
package com.ixvera.ExamAssist.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.UUID;

/**
 * 下载网络图片保存到相册（DCIM/Camera），在下载线程回调结果
 */
public class DownloadPicThread extends Thread {

    private final Context mContext;
    private final String mUrl;
    private final OnDownloadListener mListener;

    public DownloadPicThread(Context context, String url, OnDownloadListener listener) {
        mContext = context;
        mUrl = url;
        mListener = listener;
    }

    @Override
    public void run() {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // A random UUID name means repeated downloads of the same URL never overwrite each other.
        File file = new File(dir, UUID.randomUUID().toString() + ".jpg");
        try {
            // A failed mkdirs is turned into an IOException, so it follows the same cleanup path
            // as a network error.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (InputStream in = new URL(mUrl).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
        } catch (IOException e) {
            // Removes any partly written file, so a failed download leaves nothing in the gallery
            // folder.
            file.delete();
            mListener.onDownloadFailed();
            return;
        }
        // 通知图库更新
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        // Success is reported only after the scan request has been sent.
        mListener.onDownloadSuccess();
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloadFailed();
    }
}
