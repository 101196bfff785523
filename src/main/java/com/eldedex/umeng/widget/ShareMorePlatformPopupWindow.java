/*
 * Shows a share panel of five target buttons plus cancel and forwards each tap to one
 * OnButtonClickListener method. Every tap dismisses the panel first, and the cancel button does
 * nothing beyond that. The fifth target can be hidden with dismissCircle before the panel is
 * shown.
 */
package com.eldedex.umeng.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.ixvera.ExamAssist.R;

/**
 * 分享面板：微信、朋友圈、QQ、QQ空间、音乐圈
 */
public class ShareMorePlatformPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Kept as a field only so dismissCircle can hide it later.
     */
    private View tvYinYueQuan;
    private OnButtonClickListener mListener;

    public ShareMorePlatformPopupWindow(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.pop_share_more_platform, null);
        view.findViewById(R.id.tv_share_weixin).setOnClickListener(this);
        view.findViewById(R.id.tv_share_pengyouquan).setOnClickListener(this);
        view.findViewById(R.id.tv_share_qq).setOnClickListener(this);
        view.findViewById(R.id.tv_share_kongjian).setOnClickListener(this);
        tvYinYueQuan = view.findViewById(R.id.tv_share_yinyuequan);
        tvYinYueQuan.setOnClickListener(this);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(this);

        setContentView(view);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Together with focusability and the background set below, this lets a touch outside the
        // panel close it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public void setListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    /**
     * 不显示“音乐圈”
     */
    public void dismissCircle() {
        // GONE rather than INVISIBLE, so the button takes no space in the layout.
        tvYinYueQuan.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the null check means taps close the panel even without a listener.
        // tv_share_cancel matches no branch below, so it only closes the panel.
        dismiss();
        if (mListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_share_weixin) {
            mListener.OnClickWeiXin();
        } else if (id == R.id.tv_share_pengyouquan) {
            mListener.OnClickPengYouQuan();
        } else if (id == R.id.tv_share_qq) {
            mListener.OnClickQQ();
        } else if (id == R.id.tv_share_kongjian) {
            mListener.OnClickKongJian();
        } else if (id == R.id.tv_share_yinyuequan) {
            mListener.OnClickYinYueQuan();
        }
    }

    public interface OnButtonClickListener {
        void OnClickWeiXin();

        void OnClickPengYouQuan();

        void OnClickQQ();

        void OnClickKongJian();

        void OnClickYinYueQuan();
    }
}
