/*
 * Full-screen black popup that lists images top to bottom in a scroll view, above a bar holding a
 * close button and a save button. refreshList replaces the image views and starts loading each URL
 * into its own view. The save button later walks those same views, writes every image that has
 * finished loading as a PNG into the camera folder of external storage, and asks the media scanner
 * to index each file. Showing the window is left to the inherited PopupWindow show methods.
 */
package com.ixvera.ExamAssist.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.BitmapUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * 显示试卷图片，可把已加载的图片保存到相册
 */
public class SavePicPopupWindow extends PopupWindow {

    private Context mContext;
    /**
     * Holds only ImageViews added by refreshList; savePictures relies on this when it casts each
     * child.
     */
    private LinearLayout mLlytImages;

    public SavePicPopupWindow(Context context) {
        super(context);
        mContext = context;
        int padding = ScreenUtils.dip2px(context, 12);

        ScrollView scrollView = new ScrollView(context);
        mLlytImages = new LinearLayout(context);
        mLlytImages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(mLlytImages);

        LinearLayout llytButtons = new LinearLayout(context);
        llytButtons.setBackgroundColor(Color.WHITE);
        TextView tvCancel = createButton("关闭", padding);
        TextView tvSave = createButton("保存到相册", padding);
        // Zero width with weight 1 splits the bar evenly between the two buttons.
        llytButtons.addView(tvCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        llytButtons.addView(tvSave, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePictures();
            }
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Zero height with weight 1 gives the image list all the height left over after the button
        // bar.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(llytButtons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xFF000000));
    }

    private TextView createButton(String text, int padding) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, padding, 0, padding);
        return textView;
    }

    public void refreshList(List<String> imageUrls) {
        // Clears the views from any earlier call, so only the current URLs are shown and saved.
        mLlytImages.removeAllViews();
        for (String url : imageUrls) {
            ImageView imageView = new ImageView(mContext);
            // Adjusting bounds makes each full-width view take the height that matches its image's
            // ratio.
            imageView.setAdjustViewBounds(true);
            mLlytImages.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageUtils.getPic(url, imageView, mContext);
        }
    }

    /** 保存已加载完成的图片到相册，并通知媒体库 */
    private void savePictures() {
        int count = 0;
        for (int i = 0; i < mLlytImages.getChildCount(); i++) {
            Drawable drawable = ((ImageView) mLlytImages.getChildAt(i)).getDrawable();
            // Views whose image is still loading, or whose drawable is not a plain bitmap, are
            // skipped and not counted.
            if (!(drawable instanceof BitmapDrawable)) {
                continue;
            }
            // A random UUID file name means repeated saves never overwrite earlier files.
            String filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + UUID.randomUUID().toString() + ".png";
            BitmapUtils.saveBitmap2(((BitmapDrawable) drawable).getBitmap(), filePath);
            // The scan broadcast makes the new file show up in the gallery.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(filePath)));
            mContext.sendBroadcast(intent);
            count++;
        }
        // count is the number of files written; zero gives the still-loading message.
        ToastUtils.show(mContext, count > 0 ? "已保存" + count + "张图片到相册" : "图片还未加载完成");
    }
}
