/*
 * Full-screen popup that dims the screen and shows a centered white card with a bold title, a
 * scrollable body rendered from HTML and a confirm text at the bottom. The constructor builds the
 * whole view tree once and keeps the title and body views in fields. showPopWindow fills those
 * views and shows the window centered over the given parent. Tapping the confirm text or the
 * dimmed area around the card dismisses it.
 */
package com.ixvera.ExamAssist.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ScreenUtils;

/**
 * 居中显示标题和说明文字（可为html）的弹窗，点“我知道了”或窗外关闭
 */
public class ExamContentPopupWindow extends PopupWindow {

    private TextView mTvTitle;
    private TextView mTvContent;

    public ExamContentPopupWindow(Context context) {
        super(context);
        int padding = ScreenUtils.dip2px(context, 16);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        card.setPadding(padding, padding, padding, padding);

        mTvTitle = new TextView(context);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextSize(17);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        card.addView(mTvTitle);

        ScrollView scrollView = new ScrollView(context);
        mTvContent = new TextView(context);
        mTvContent.setPadding(0, padding, 0, padding);
        scrollView.addView(mTvContent);
        // The body area always takes half the screen height, whatever the text length; longer text
        // scrolls inside it.
        card.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight(context) / 2));

        TextView tvOk = new TextView(context);
        tvOk.setText("我知道了");
        tvOk.setGravity(Gravity.CENTER);
        tvOk.setPadding(0, padding / 2, 0, 0);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        card.addView(tvOk, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x80000000);
        // Horizontal padding of twice the base padding keeps the card off the screen edges;
        // vertical centering comes from the card's gravity.
        root.setPadding(padding * 2, 0, padding * 2, 0);
        root.addView(card, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Makes the card consume its own taps, so only taps on the dimmed margin reach the root
        // listener that dismisses.
        card.setClickable(true);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // The dimming comes from the root view, so the window's own background is fully
        // transparent.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void showPopWindow(View parent, String title, String content) {
        mTvTitle.setText(title);
        // Null content shows as empty; otherwise HTML tags in content are parsed into styled text.
        mTvContent.setText(content == null ? "" : Html.fromHtml(content));
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
