/*
 * Sizes the image view at its offered width and a height 0.58 times that width, ignoring the
 * parent's height spec.
 */
package com.ixvera.ExamAssist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 高 = 宽 × 0.58（类名中的数字是去掉小数点的高宽比）
 */
public class CustomImageView58 extends ImageView {

    public CustomImageView58(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The float product is truncated: width 301 gives 174.58, so the height is 174.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (width * 0.58f), MeasureSpec.EXACTLY));
    }
}
