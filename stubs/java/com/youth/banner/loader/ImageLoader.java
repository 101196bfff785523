// Working replacement for youth banner's ImageLoader (com.youth.banner.loader); written from its callers in this app.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts one banner item (whatever was given to Banner.setImages) into a page's ImageView. */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
