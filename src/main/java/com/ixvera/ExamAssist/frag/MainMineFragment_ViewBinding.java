/*
 * Connects a MainMineFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the matching fragment field, and attaches to every id in CLICK_IDS a click
 * listener that forwards to the fragment's onViewClicked. unbind reverses this by nulling the
 * fields and removing the listeners, and may run only once per binding. Every id looked up must
 * exist in the source layout with the expected type, or the constructor fails.
 */
package com.ixvera.ExamAssist.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.commoncore.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainMineFragment_ViewBinding implements Unbinder {
    /**
     * All of these clicks go to onViewClicked, which tells them apart by view id; some ids, such
     * as civ_user_avatar, are also bound to fields below. An id added here must exist in the
     * layout, because each one is looked up as required.
     */
    private static final int[] CLICK_IDS = {R.id.civ_user_avatar, R.id.iv_btn_settings, R.id.rlyt_open_vip, R.id.tv_my_address,
            R.id.rl_btn_order_center, R.id.tv_my_class, R.id.tv_my_chat, R.id.tv_btn_quanbu,
            R.id.tv_btn_daifukuan, R.id.tv_btn_daishouhuo, R.id.tv_btn_daipingjia, R.id.tv_user_name,
            R.id.tv_my_invite, R.id.tv_my_bonus, R.id.tv_my_examination, R.id.tv_my_wallet,
            R.id.tv_btn_to_auth, R.id.tv_btn_tuikuan, R.id.llyt_btn_authen, R.id.llyt_btn_apply,
            R.id.iv_btn_kefu, R.id.llyt_btn_feedback, R.id.tv_my_home_page};

    private MainMineFragment target;
    /**
     * Sized from CLICK_IDS so that each slot holds the view found for the id at the same index,
     * which lets unbind detach exactly those listeners.
     */
    private View[] clickViews = new View[CLICK_IDS.length];

    public MainMineFragment_ViewBinding(final MainMineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so a layout change shows up here rather than as a later null.
        target.ivCustomStatusBar = Utils.findRequiredViewAsType(source, R.id.iv_custom_status_bar, "field 'ivCustomStatusBar'", View.class);
        target.llytUserLabel = Utils.findRequiredViewAsType(source, R.id.llyt_user_label, "field 'llytUserLabel'", LinearLayout.class);
        target.civUserAvatar = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'civUserAvatar'", CircleImageView.class);
        target.rlytOpenVip = Utils.findRequiredViewAsType(source, R.id.rlyt_open_vip, "field 'rlytOpenVip'", RelativeLayout.class);
        target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
        target.tvBtnToAuth = Utils.findRequiredViewAsType(source, R.id.tv_btn_to_auth, "field 'tvBtnToAuth'", TextView.class);
        target.tvLabelAuth = Utils.findRequiredViewAsType(source, R.id.tv_label_auth, "field 'tvLabelAuth'", TextView.class);
        target.ivViewImag = Utils.findRequiredViewAsType(source, R.id.iv_view_imag, "field 'ivViewImag'", ImageView.class);
        target.tvMyVip = Utils.findRequiredViewAsType(source, R.id.tv_my_vip, "field 'tvMyVip'", TextView.class);
        target.rlytUserVipLabel = Utils.findRequiredViewAsType(source, R.id.rlyt_user_vip_label, "field 'rlytUserVipLabel'", RelativeLayout.class);
        target.ivUserVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_vip_icon, "field 'ivUserVipIcon'", ImageView.class);
        target.tvUserVipName = Utils.findRequiredViewAsType(source, R.id.tv_user_vip_name, "field 'tvUserVipName'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvVipOverTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_over_time, "field 'tvVipOverTime'", TextView.class);
        target.tvMyClass = Utils.findRequiredViewAsType(source, R.id.tv_my_class, "field 'tvMyClass'", TextView.class);
        target.tvAuthenStatus = Utils.findRequiredViewAsType(source, R.id.tv_authen_status, "field 'tvAuthenStatus'", TextView.class);
        target.rlvVipType = Utils.findRequiredViewAsType(source, R.id.rlv_vip_type, "field 'rlvVipType'", RecyclerView.class);
        target.tvBtnQrcodeTips = Utils.findRequiredViewAsType(source, R.id.tv_btn_qrcode_tips, "field 'tvBtnQrcodeTips'", TextView.class);
        target.llytBtnAuthen = Utils.findRequiredViewAsType(source, R.id.llyt_btn_authen, "field 'llytBtnAuthen'", LinearLayout.class);
        target.llytBtnApply = Utils.findRequiredViewAsType(source, R.id.llyt_btn_apply, "field 'llytBtnApply'", LinearLayout.class);
        // Each listener is a DebouncingOnClickListener, so a repeat click that arrives before the
        // first is handled is dropped before it reaches onViewClicked. target is final so the
        // anonymous listeners can capture it.
        for (int i = 0; i < CLICK_IDS.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        MainMineFragment target = this.target;
        // A second unbind throws instead of running again, because target is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCustomStatusBar = null;
        target.llytUserLabel = null;
        target.civUserAvatar = null;
        target.rlytOpenVip = null;
        target.stfLayout = null;
        target.tvBtnToAuth = null;
        target.tvLabelAuth = null;
        target.ivViewImag = null;
        target.tvMyVip = null;
        target.rlytUserVipLabel = null;
        target.ivUserVipIcon = null;
        target.tvUserVipName = null;
        target.tvUserName = null;
        target.tvVipOverTime = null;
        target.tvMyClass = null;
        target.tvAuthenStatus = null;
        target.rlvVipType = null;
        target.tvBtnQrcodeTips = null;
        target.llytBtnAuthen = null;
        target.llytBtnApply = null;
        // Listeners are removed before the slots are emptied so the views stop holding the
        // fragment through them; every slot was filled in the constructor, so none is null here.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
