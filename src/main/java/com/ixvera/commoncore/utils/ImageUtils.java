/*
 * Glide helpers that load a URL or path into an ImageView, with an optional placeholder and error
 * image, rounded corners, or a video's first frame; each request starts through Glide.with on the
 * given context.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）
 */
public class ImageUtils {

    public static void getPic(String url, ImageView imageView, Context context) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void getPic(String url, ImageView imageView, Context context, int defaultRes) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }

    /**
     * 圆角图片，radius单位dp
     */
    public static void getCircularPic(String url, ImageView imageView, Context context, int radius, int defaultRes) {
        // Rounds corners by radius dp rather than cropping to a circle; it forwards to
        // loadRoundImage with the arguments reordered.
        loadRoundImage(context, radius, url, defaultRes, imageView);
    }

    public static void loadRoundImage(Context context, int radius, String url, int defaultRes, ImageView imageView) {
        // CenterCrop runs first, so the corners are rounded on the already cropped image; radius
        // is converted from dp to pixels.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(context, radius)))
                .placeholder(defaultRes)
                .error(defaultRes);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 视频封面：取视频第一帧
     */
    public static void loadVideoFace(String path, ImageView imageView, Context context, int defaultRes) {
        // frameOf(0) asks Glide's video decoder for the frame at time 0, the first frame.
        Glide.with(context).load(path)
                .apply(RequestOptions.frameOf(0).placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }
}
