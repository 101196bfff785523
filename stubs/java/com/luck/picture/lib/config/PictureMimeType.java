// Stand-in for PictureSelector (device gallery and camera picker, not served): media kinds.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** 1 图片, 2 视频, 3 音频 */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null) {
            if (pictureType.startsWith("video")) {
                return 2;
            }
            if (pictureType.startsWith("audio")) {
                return 3;
            }
        }
        return 1;
    }
}
