/*
 * TextView whose glyphs are painted with a vertical linear gradient, running from START_COLOR at
 * the top to END_COLOR at the bottom.
 */
package com.ixvera.ExamAssist.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字为上下渐变色的TextView
 */
public class GradientTextView extends TextView {

    private static final int START_COLOR = Color.parseColor("#FFD86F");
    private static final int END_COLOR = Color.parseColor("#FF6A3D");

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt on every size change because the gradient spans exactly 0 to the view height h;
        // before the first layout no shader is set.
        getPaint().setShader(new LinearGradient(0, 0, 0, h, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
    }
}
