/*
 * Looks up the category list and the no-data view of MusicLibrarySchoolExamFragment in the
 * inflated layout, and nulls both fields again on unbind.
 */
package com.ixvera.ExamAssist.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class MusicLibrarySchoolExamFragment_ViewBinding implements Unbinder {
    private MusicLibrarySchoolExamFragment target;

    public MusicLibrarySchoolExamFragment_ViewBinding(MusicLibrarySchoolExamFragment target, View source) {
        this.target = target;

        target.rlvMusicCategory = Utils.findRequiredViewAsType(source, R.id.rlv_music_category, "field 'rlvMusicCategory'", RecyclerView.class);
        target.viewNoData = Utils.findRequiredView(source, R.id.view_no_data, "field 'viewNoData'");
    }

    @Override
    public void unbind() {
        MusicLibrarySchoolExamFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvMusicCategory = null;
        target.viewNoData = null;
    }
}
