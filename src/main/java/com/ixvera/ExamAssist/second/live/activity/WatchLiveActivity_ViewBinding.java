/*
 * Binds seventeen view fields of WatchLiveActivity, among them the video view, chat list, input
 * box and heart layout, to views found by id under a root view. Five views (close, switch,
 * send-comment, shop and start-live) get click listeners that all forward to the activity's single
 * onClick, which must branch on the clicked view. Each of those five is also stored in a private
 * field so unbind can detach its listener after nulling every activity field. unbind works only
 * once.
 */
package com.ixvera.ExamAssist.second.live.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.king.view.flutteringlayout.view.HeartHonorLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class WatchLiveActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state marks the bindings as already
     * cleared.
     */
    private WatchLiveActivity target;

    /**
     * Private references to the clickable views, still needed after the activity fields are nulled
     * in order to remove their listeners.
     */
    private View view7f090530;
    private View view7f090550;
    private View view7f09027d;
    private View view7f09054f;
    private View view7f09027e;

    /**
     * Uses the decor view as the search root, so it must run after setContentView has installed a
     * layout holding all these ids.
     */
    public WatchLiveActivity_ViewBinding(WatchLiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners capture it. Every failed lookup throws
     * IllegalStateException naming the field, so all seventeen ids must exist in the layout.
     */
    public WatchLiveActivity_ViewBinding(final WatchLiveActivity target, View source) {
        this.target = target;

        View view;
        // The id video_view is read into mCaptureView with type TXCloudVideoView; a view of any
        // other type under that id throws.
        target.mCaptureView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mCaptureView'", TXCloudVideoView.class);
        view = Utils.findRequiredView(source, R.id.rlyt_close, "field 'rlytClose' and method 'onClick'");
        target.rlytClose = Utils.castView(view, R.id.rlyt_close, "field 'rlytClose'", RelativeLayout.class);
        view7f090530 = view;
        // Clicks pass through DebouncingOnClickListener, which ignores repeats arriving in quick
        // succession, before onClick receives them with the clicked view as its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlvChatInfo = Utils.findRequiredViewAsType(source, R.id.rlv_chat_info, "field 'rlvChatInfo'", RecyclerView.class);
        target.llytOptions = Utils.findRequiredViewAsType(source, R.id.llyt_options, "field 'llytOptions'", LinearLayout.class);
        target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
        target.tvGuankanRenshu = Utils.findRequiredViewAsType(source, R.id.tv_guankan_renshu, "field 'tvGuankanRenshu'", TextView.class);
        target.tvShoucangRenshu = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_renshu, "field 'tvShoucangRenshu'", TextView.class);
        target.llytCenterInfo = Utils.findRequiredViewAsType(source, R.id.llyt_center_info, "field 'llytCenterInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rlyt_switch, "field 'rlytSwitch' and method 'onClick'");
        target.rlytSwitch = Utils.castView(view, R.id.rlyt_switch, "field 'rlytSwitch'", RelativeLayout.class);
        view7f090550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_send_comment, "field 'imgSendComment' and method 'onClick'");
        target.imgSendComment = Utils.castView(view, R.id.img_send_comment, "field 'imgSendComment'", ImageView.class);
        view7f09027d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // edtInputContent, like the other non-clickable fields, gets only a typed lookup and no
        // listener.
        target.edtInputContent = Utils.findRequiredViewAsType(source, R.id.edt_input_content, "field 'edtInputContent'", EditText.class);
        target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlyt_shop, "field 'rlytShop' and method 'onClick'");
        target.rlytShop = Utils.castView(view, R.id.rlyt_shop, "field 'rlytShop'", RelativeLayout.class);
        view7f09054f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_start_live, "field 'imgStartLive' and method 'onClick'");
        target.imgStartLive = Utils.castView(view, R.id.img_start_live, "field 'imgStartLive'", ImageView.class);
        view7f09027e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvXinRenshu = Utils.findRequiredViewAsType(source, R.id.tv_xin_renshu, "field 'tvXinRenshu'", TextView.class);
        target.flutteringLayout = Utils.findRequiredViewAsType(source, R.id.flutteringLayout, "field 'flutteringLayout'", HeartHonorLayout.class);
        // viewTop is requested as a plain View, so any view class under that id is accepted.
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    }

    /**
     * Calling unbind a second time throws IllegalStateException, since target is already null.
     */
    @Override
    public void unbind() {
        WatchLiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCaptureView = null;
        target.rlytClose = null;
        target.rlvChatInfo = null;
        target.llytOptions = null;
        target.llytRoot = null;
        target.tvGuankanRenshu = null;
        target.tvShoucangRenshu = null;
        target.llytCenterInfo = null;
        target.rlytSwitch = null;
        target.imgSendComment = null;
        target.edtInputContent = null;
        target.tvGoodsCount = null;
        target.rlytShop = null;
        target.imgStartLive = null;
        target.tvXinRenshu = null;
        target.flutteringLayout = null;
        target.viewTop = null;

        // These five views would otherwise still hold listeners that reference the activity.
        // Setting each listener to null and then dropping the view reference releases both.
        view7f090530.setOnClickListener(null);
        view7f090530 = null;
        view7f090550.setOnClickListener(null);
        view7f090550 = null;
        view7f09027d.setOnClickListener(null);
        view7f09027d = null;
        view7f09054f.setOnClickListener(null);
        view7f09054f = null;
        view7f09027e.setOnClickListener(null);
        view7f09027e = null;
    }
}
