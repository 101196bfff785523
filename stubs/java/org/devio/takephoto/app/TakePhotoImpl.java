// Stand-in for the TakePhoto library (device camera/album, not served). There is no camera or album
// here: a take or pick hands back the image files queued for it (a multiple pick takes up to its
// limit), on the main thread as the library's callbacks arrive: takeSuccess when the files exist,
// takeFail when one does not, takeCancel when none is queued (the user backed out). With crop, the
// image is centre-cropped to the ratio and written to the output file, which is the result's path.
// For tests only: queueImage(path) queues a file for the next take or pick.
package org.devio.takephoto.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
    private static final ArrayDeque<String> sQueue = new ArrayDeque<>();

    private final Activity mActivity;
    private final TakeResultListener mListener;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    /** For tests only: an image file that the next take or pick returns. */
    public static synchronized void queueImage(String path) {
        sQueue.add(path);
    }

    private static synchronized ArrayList<TImage> takeQueued(int limit) {
        ArrayList<TImage> images = new ArrayList<>();
        while (images.size() < limit && !sQueue.isEmpty()) {
            images.add(TImage.of(sQueue.poll()));
        }
        return images;
    }

    @Override
    public void onPickFromGallery() {
        deliver(takeQueued(1), null, null);
    }

    @Override
    public void onPickMultiple(int limit) {
        deliver(takeQueued(limit), null, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        deliver(takeQueued(1), new File(outPutUri.getPath()), options);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        deliver(takeQueued(1), new File(outPutUri.getPath()), options);
    }

    private void deliver(final ArrayList<TImage> images, final File cropTo, final CropOptions options) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mActivity.isFinishing()) {
                    return;
                }
                if (images.isEmpty()) {
                    mListener.takeCancel();
                    return;
                }
                for (TImage image : images) {
                    if (!new File(image.getOriginalPath()).isFile()) {
                        mListener.takeFail(TResult.of(images), "图片不存在");
                        return;
                    }
                }
                if (cropTo == null) {
                    mListener.takeSuccess(TResult.of(images));
                    return;
                }
                try {
                    crop(images.get(0).getOriginalPath(), cropTo, options);
                } catch (IOException e) {
                    mListener.takeFail(TResult.of(images), "裁剪失败");
                    return;
                }
                ArrayList<TImage> cropped = new ArrayList<>();
                cropped.add(TImage.of(cropTo.getPath()));
                mListener.takeSuccess(TResult.of(cropped));
            }
        });
    }

    private static void crop(String path, File out, CropOptions options) throws IOException {
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) {
            throw new IOException("not an image: " + path);
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int ax = Math.max(1, options.getAspectX());
        int ay = Math.max(1, options.getAspectY());
        // 居中取最大的 ax:ay 区域
        if ((long) w * ay > (long) h * ax) {
            w = h * ax / ay;
        } else {
            h = w * ay / ax;
        }
        Bitmap dst = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        try (OutputStream os = new FileOutputStream(out)) {
            dst.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
    }
}
