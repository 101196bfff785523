/*
 * Connects the search box, no-data layout, track list and refresh layout of
 * MusicLibraryUnifiedExamFragment to their views, and routes clicks on the clear button to
 * onViewClicked. The clear button is kept in a field so unbind can detach its listener and drop
 * all the view references.
 */
package com.ixvera.ExamAssist.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MusicLibraryUnifiedExamFragment_ViewBinding implements Unbinder {
    private MusicLibraryUnifiedExamFragment target;

    /**
     * Held only so unbind can remove the click listener set on the clear button.
     */
    private View view;

    public MusicLibraryUnifiedExamFragment_ViewBinding(final MusicLibraryUnifiedExamFragment target, View source) {
        this.target = target;

        // Each lookup names its field, so a missing or wrongly typed view fails with a message
        // naming the field.
        target.edtInputValue = Utils.findRequiredViewAsType(source, R.id.edt_input_value, "field 'edtInputValue'", EditText.class);
        target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
        target.rlvMusicList = Utils.findRequiredViewAsType(source, R.id.rlv_music_list, "field 'rlvMusicList'", RecyclerView.class);
        target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_btn_clean, "method 'onViewClicked'");
        // DebouncingOnClickListener coalesces rapid repeated taps, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MusicLibraryUnifiedExamFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtInputValue = null;
        target.viewNoData = null;
        target.rlvMusicList = null;
        target.stfLayout = null;

        // Removing the listener stops the button from holding a reference to the fragment after
        // unbind.
        view.setOnClickListener(null);
        view = null;
    }
}
