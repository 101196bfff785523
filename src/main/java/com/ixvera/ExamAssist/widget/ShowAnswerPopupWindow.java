/*
 * Full-screen black popup that shows answer images stacked vertically in a scroll view and closes
 * when tapped anywhere. showWindow replaces the images each time it is called, then shows the
 * popup centered over the parent.
 */
package com.ixvera.ExamAssist.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.ixvera.ExamAssist.R;
import com.ixvera.commoncore.utils.ImageUtils;

import java.util.List;

/**
 * 全屏黑底依次显示答案图片，点击任意处关闭
 */
public class ShowAnswerPopupWindow extends PopupWindow {

    private Context mContext;
    private LinearLayout mLlytImages;

    public ShowAnswerPopupWindow(Context context) {
        super(context);
        mContext = context;
        ScrollView scrollView = new ScrollView(context);
        mLlytImages = new LinearLayout(context);
        mLlytImages.setOrientation(LinearLayout.VERTICAL);
        mLlytImages.setGravity(Gravity.CENTER);
        // A minimum of the screen height lets a short list sit centered vertically and keeps the
        // whole screen covered by the clickable container.
        mLlytImages.setMinimumHeight(context.getResources().getDisplayMetrics().heightPixels);
        mLlytImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        scrollView.addView(mLlytImages);

        setContentView(scrollView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xFF000000));
    }

    public void showWindow(View parent, List<String> imageUrls) {
        mLlytImages.removeAllViews();
        for (String url : imageUrls) {
            ImageView imageView = new ImageView(mContext);
            imageView.setAdjustViewBounds(true);
            // Non-clickable images leave the tap to the container, whose listener dismisses the
            // popup.
            imageView.setClickable(false);
            mLlytImages.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // qupu_default is shown while each image loads and in place of any image that fails.
            ImageUtils.getPic(url, imageView, mContext, R.mipmap.qupu_default);
        }
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
