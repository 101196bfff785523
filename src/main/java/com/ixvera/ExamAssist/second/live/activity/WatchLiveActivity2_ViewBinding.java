/*
 * Binds WatchLiveActivity2's view fields to the views with matching ids under a root view, and
 * routes clicks on the close, note, left, right and cancel views to the activity's onViewClicked.
 * The constructor fills every field in one pass. For each clickable view it also keeps the view in
 * a private field of its own, which unbind later uses to detach the listener after nulling every
 * activity field. Construct after the layout is in place, and call unbind at most once.
 */
package com.ixvera.ExamAssist.second.live.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import tech.oom.library.keyBoard.PianoKeyBoard;

public class WatchLiveActivity2_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private WatchLiveActivity2 target;

    /**
     * The five clickable views are kept here only so unbind can remove the listeners installed on
     * them.
     */
    private View view7f090530;
    private View view7f0902eb;
    private View view7f09053a;
    private View view7f090548;
    private View view7f0902b3;

    /**
     * Searches the window's decor view, so the activity's content view must already be set or the
     * first required lookup throws.
     */
    public WatchLiveActivity2_ViewBinding(WatchLiveActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException, with the quoted field description in its
     * message, when the id is absent from source or the view has the wrong type. A layout missing
     * any of these ids therefore fails here rather than later with a null field.
     */
    public WatchLiveActivity2_ViewBinding(final WatchLiveActivity2 target, View source) {
        this.target = target;

        View view;
        target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        // Clickable views are fetched as a plain View and cast separately because the same
        // instance is both stored in the activity field and given a listener.
        view = Utils.findRequiredView(source, R.id.rlyt_close, "field 'rlytClose' and method 'onViewClicked'");
        target.rlytClose = Utils.castView(view, R.id.rlyt_close, "field 'rlytClose'", RelativeLayout.class);
        view7f090530 = view;
        // DebouncingOnClickListener drops rapid repeat clicks. All five listeners call the same
        // onViewClicked, so that method has to tell the views apart by the clicked view p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_note, "field 'ivNote' and method 'onViewClicked'");
        target.ivNote = Utils.castView(view, R.id.iv_note, "field 'ivNote'", ImageView.class);
        view7f0902eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlyt_left, "field 'rlytLeft' and method 'onViewClicked'");
        target.rlytLeft = Utils.castView(view, R.id.rlyt_left, "field 'rlytLeft'", RelativeLayout.class);
        view7f09053a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.activity_play_seek_bar, "field 'seekBar'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.rlyt_right, "field 'rlytRight' and method 'onViewClicked'");
        target.rlytRight = Utils.castView(view, R.id.rlyt_right, "field 'rlytRight'", RelativeLayout.class);
        view7f090548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", PianoKeyBoard.class);
        target.llytKeyboard = Utils.findRequiredViewAsType(source, R.id.llyt_keyboard, "field 'llytKeyboard'", LinearLayout.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        view7f0902b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlvChatInfo = Utils.findRequiredViewAsType(source, R.id.rlv_chat_info, "field 'rlvChatInfo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WatchLiveActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind call fails at the check above.
        this.target = null;

        target.mTXCloudVideoView = null;
        target.viewTop = null;
        target.rlytClose = null;
        target.ivNote = null;
        target.rlytLeft = null;
        target.seekBar = null;
        target.rlytRight = null;
        target.keyboard = null;
        target.llytKeyboard = null;
        target.edtContent = null;
        target.ivCancel = null;
        target.rlvChatInfo = null;

        // The anonymous listeners reach the activity through the captured target, so removing them
        // stops these views from keeping it reachable.
        view7f090530.setOnClickListener(null);
        view7f090530 = null;
        view7f0902eb.setOnClickListener(null);
        view7f0902eb = null;
        view7f09053a.setOnClickListener(null);
        view7f09053a = null;
        view7f090548.setOnClickListener(null);
        view7f090548 = null;
        view7f0902b3.setOnClickListener(null);
        view7f0902b3 = null;
    }
}
