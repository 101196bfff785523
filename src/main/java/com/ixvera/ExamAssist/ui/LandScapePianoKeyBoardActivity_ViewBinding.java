/*
 * Connects the piano activity's fields to views in its layout and sends clicks on the back icon
 * and both side panels to the activity's onClick. The constructor looks up every view once and
 * must run before the activity uses those fields. unbind undoes this by nulling the fields and
 * removing the three click listeners, and it may be called only once.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

import tech.oom.library.keyBoard.PianoKeyBoard;

public class LandScapePianoKeyBoardActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind is detected and rejected.
     */
    private LandScapePianoKeyBoardActivity target;

    /**
     * Held apart from the activity's fields so that unbind can still reach the clickable views and
     * detach their listeners after those fields are cleared.
     */
    private View viewIvBack;
    private View viewRlytLeft;
    private View viewRlytRight;

    public LandScapePianoKeyBoardActivity_ViewBinding(LandScapePianoKeyBoardActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public LandScapePianoKeyBoardActivity_ViewBinding(final LandScapePianoKeyBoardActivity target, View source) {
        this.target = target;

        View view;
        // The description text goes into the exception raised when the id is missing or the view
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener ignores clicks that come before it re-enables itself, so a fast
        // double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ivWenzi = Utils.findRequiredViewAsType(source, R.id.iv_wenzi, "field 'ivWenzi'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rlyt_left, "field 'rlytLeft' and method 'onClick'");
        target.rlytLeft = Utils.castView(view, R.id.rlyt_left, "field 'rlytLeft'", RelativeLayout.class);
        viewRlytLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.rlyt_right, "field 'rlytRight' and method 'onClick'");
        target.rlytRight = Utils.castView(view, R.id.rlyt_right, "field 'rlytRight'", RelativeLayout.class);
        viewRlytRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", PianoKeyBoard.class);
    }

    @Override
    public void unbind() {
        LandScapePianoKeyBoardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivWenzi = null;
        target.rlytLeft = null;
        target.seekBar = null;
        target.rlytRight = null;
        target.keyboard = null;

        // Removing the listeners means the views no longer reference the anonymous listeners,
        // which hold the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRlytLeft.setOnClickListener(null);
        viewRlytLeft = null;
        viewRlytRight.setOnClickListener(null);
        viewRlytRight = null;
    }
}
