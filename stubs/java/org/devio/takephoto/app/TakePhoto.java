// Stand-in for the TakePhoto library (device camera/album, not served): the take/pick entry points
// and the listener that receives the result.
package org.devio.takephoto.app;

import android.net.Uri;

import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;

public interface TakePhoto {
    void onPickFromGallery();

    void onPickMultiple(int limit);

    /** 选图后按比例裁剪，写入 outPutUri */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** 拍照后按比例裁剪，写入 outPutUri */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
