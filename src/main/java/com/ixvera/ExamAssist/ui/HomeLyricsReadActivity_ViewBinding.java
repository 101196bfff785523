/*
 * Connects HomeLyricsReadActivity's five view fields to its layout by id, and routes clicks on the
 * back icon and the clear button to its onViewClicked(View). Those two clickable views are kept
 * here so unbind() can detach their listeners after nulling the activity fields; unbinding twice
 * throws.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeLyricsReadActivity_ViewBinding implements Unbinder {
    private HomeLyricsReadActivity target;

    private View ivBackView;
    private View ivBtnCleanView;

    public HomeLyricsReadActivity_ViewBinding(HomeLyricsReadActivity target) {
        // Looks ids up in the window's decor view, which covers the activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    public HomeLyricsReadActivity_ViewBinding(final HomeLyricsReadActivity target, View source) {
        this.target = target;

        // The status-bar spacer is bound as a plain View, with no type cast, since the activity
        // only resizes it.
        target.viewCustomStatusBar = Utils.findRequiredView(source, R.id.view_custom_status_bar, "field 'viewCustomStatusBar'");
        target.edtInputValue = Utils.findRequiredViewAsType(source, R.id.edt_input_value, "field 'edtInputValue'", EditText.class);
        target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
        target.rlvMusicList = Utils.findRequiredViewAsType(source, R.id.rlv_music_list, "field 'rlvMusicList'", RecyclerView.class);
        target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
        View view;
        // The back icon has no activity field; only its click is bound, and onViewClicked matches
        // it by R.id.iv_back.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.ivBackView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not trigger two
        // back presses or two reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_btn_clean, "method 'onViewClicked'");
        this.ivBtnCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeLyricsReadActivity target = this.target;
        // Stops a second unbind from calling setOnClickListener on view fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewCustomStatusBar = null;
        target.edtInputValue = null;
        target.viewNoData = null;
        target.rlvMusicList = null;
        target.stfLayout = null;

        // Removes each listener before dropping its view reference, so the views no longer point
        // back to the activity.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.ivBtnCleanView.setOnClickListener(null);
        this.ivBtnCleanView = null;
    }
}
