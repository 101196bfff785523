/*
 * Full-screen confirmation popup. Tapping submit or cancel dismisses it and then calls the
 * matching method of the callback set through setmOnTipsCallback. A tap above or below the dialog
 * box dismisses it without any callback.
 */
package com.ixvera.ExamAssist.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;

/**
 * 提交前的确认提示：确定回调 submit，取消回调 cancel
 */
public class TipsPopup extends PopupWindow {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private OnTipsCallback mOnTipsCallback;

    public TipsPopup(Context context) {
        super(context);
        final View view = View.inflate(context, R.layout.pop_tips, null);
        ButterKnife.bind(this, view);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the callback runs; with no callback set, the button only
                // closes it.
                dismiss();
                if (mOnTipsCallback != null) {
                    mOnTipsCallback.submit();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnTipsCallback != null) {
                    mOnTipsCallback.cancel();
                }
            }
        });
        // 点击弹框外部关闭
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the vertical position is compared with llytPop's top and bottom, so taps to
                // its left or right within its height do not dismiss. Returning true consumes
                // every touch that reaches this root view.
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP
                        && (y < llytPop.getTop() || y > llytPop.getBottom())) {
                    dismiss();
                }
                return true;
            }
        });

        setContentView(view);
        // Match-parent size with a transparent background lets the root view cover the screen and
        // receive the outside taps handled above; focusable gives the popup key input while it is
        // shown.
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * @param showCancel 是否显示取消按钮
     */
    public void setmOnTipsCallback(OnTipsCallback onTipsCallback, boolean showCancel) {
        mOnTipsCallback = onTipsCallback;
        // GONE removes the cancel button's space from the layout. A null callback is allowed and
        // leaves both buttons only dismissing.
        tvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
    }

    public interface OnTipsCallback {
        void submit();

        void cancel();
    }
}
