/*
 * Rich edit field that puts network images into the text as ImageSpans carrying their URL, first
 * as a grey placeholder and then as the downloaded bitmap scaled to the field's content width.
 * toHtml serializes the text, with each span's URL becoming the source of an img tag.
 */
package com.ixvera.ExamAssist.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图文编辑框：可在光标处插入网络图片，toHtml()输出含<img>标签的html
 */
public class HtmlEditText extends EditText {

    public HtmlEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 在光标处插入图片，先用占位图，图片下载后替换 */
    public void addImgTag(final String url) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Falls back to the screen width when the field has not been laid out yet and its content
        // width is still 0.
        final int maxWidth = width > 0 ? width : getResources().getDisplayMetrics().widthPixels;
        Drawable placeholder = new ColorDrawable(0xFFEEEEEE);
        placeholder.setBounds(0, 0, maxWidth, maxWidth / 2);
        final ImageSpan span = new ImageSpan(placeholder, url);

        Editable text = getEditableText();
        int start = Math.max(getSelectionStart(), 0);
        // The object replacement character is the one char the span covers; the newline after it
        // puts the following text on its own line.
        text.insert(start, "\uFFFC\n");
        text.setSpan(span, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Glide.with(getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                Editable editable = getEditableText();
                int spanStart = editable.getSpanStart(span);
                // The span is gone when the image was deleted before the download finished, so
                // there is nothing to replace.
                if (spanStart < 0) {
                    return;
                }
                int spanEnd = editable.getSpanEnd(span);
                Drawable drawable = new BitmapDrawable(getResources(), resource);
                // Scales the height to keep the ratio: an 800x600 bitmap at maxWidth 1000 gives
                // 750; max(...,1) avoids dividing by zero.
                int height = resource.getHeight() * maxWidth / Math.max(resource.getWidth(), 1);
                drawable.setBounds(0, 0, maxWidth, height);
                editable.removeSpan(span);
                editable.setSpan(new ImageSpan(drawable, url), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        });
    }

    public String toHtml() {
        return Html.toHtml(getText());
    }
}
