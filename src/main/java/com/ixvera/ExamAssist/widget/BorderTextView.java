/*
 * Draws a rounded outline around the text view before its text, using a stroke one density pixel
 * wide.
 */
package com.ixvera.ExamAssist.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 带圆角边框的TextView，边框颜色默认同文字颜色
 */
public class BorderTextView extends TextView {

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // density converts 1dp to pixels, e.g. 3 on a 3x screen.
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        // The color is captured once; later text color changes do not recolor the border unless
        // setBorderColor is called.
        mBorderPaint.setColor(getCurrentTextColor());
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke straddles the path, so insetting by half its width keeps the outer edge
        // inside the view.
        float half = mBorderPaint.getStrokeWidth() / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        // Half the height makes both ends fully round, giving a pill shape.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(mRect, radius, radius, mBorderPaint);
        super.onDraw(canvas);
    }
}
