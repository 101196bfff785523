/*
 * Image view that fills the width it is given and derives its height from the drawable's own
 * aspect ratio, so FIT_XY stretching never distorts the picture.
 */
package com.ixvera.ExamAssist.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 会员权益图：宽度占满，高按图片本身的宽高比
 */
public class CustomVipImageView extends ImageView {

    public CustomVipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Keeps the drawable's ratio: width 1080 for a 750x300 image gives 1080*300/750 = 432.
        int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        setMeasuredDimension(width, height);
    }
}
