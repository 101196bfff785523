/*
 * Wires SettingsActivity's title bar, version text and title fields, and routes eight clickable
 * ids to onViewClicked through debounced listeners. The click-view array is sized from CLICK_IDS,
 * so adding an id there binds another click target with no other change. unbind may run only once:
 * it clears the fields, removes each listener and empties the array slots.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Each id is looked up with findRequiredView, so every one of them must exist in the source
     * view.
     */
    private static final int[] CLICK_IDS = {R.id.rlyt_back, R.id.tv_reset_login_pwd, R.id.tv_reset_pay_pwd, R.id.tv_btn_logout,
            R.id.tv_about_us, R.id.rlyt_check_version, R.id.tv_cache, R.id.tv_private_agree};

    private SettingsActivity target;
    /**
     * Sized from CLICK_IDS, so its indexes always line up with the ids.
     */
    private View[] clickViews = new View[CLICK_IDS.length];

    public SettingsActivity_ViewBinding(SettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
        target.tvCurrVersion = Utils.findRequiredViewAsType(source, R.id.tv_curr_version, "field 'tvCurrVersion'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        for (int i = 0; i < CLICK_IDS.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
            // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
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
        SettingsActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlytTitleBar = null;
        target.tvCurrVersion = null;
        target.tvTitle = null;

        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            // The slots are set to null but the array itself is kept.
            clickViews[i] = null;
        }
    }
}
