/*
 * Connects a VideoDetailActivity to the views of its window. Four fields are filled from the view
 * tree, and two views, ivRight and rlyt_back, send debounced clicks to the activity's
 * onViewClicked(View), which tells them apart by the view it receives. Both clicked views are kept
 * in fields so that unbind can detach their listeners, and unbind may run only once after
 * construction.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoDetailActivity_ViewBinding implements Unbinder {
    private VideoDetailActivity target;

    private View view7f0902f8;
    private View view7f090526;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs or the required lookups fail.
     */
    public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // ivRight is both a field and a click target, so it is found once without a type, then
        // cast, and that same view gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view7f0902f8 = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so rapid taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
        target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.gsy_video_player, "field 'gsyVideoPlayer'", StandardGSYVideoPlayer.class);
        view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
        view7f090526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VideoDetailActivity target = this.target;
        // Because target is cleared before anything else, a repeated unbind finds null and throws
        // instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivRight = null;
        target.rlytTitleBar = null;
        target.gsyVideoPlayer = null;

        // Removing the listeners ends the views' references to the anonymous listeners, which
        // capture the activity, so the views no longer keep it reachable.
        view7f0902f8.setOnClickListener(null);
        view7f0902f8 = null;
        view7f090526.setOnClickListener(null);
        view7f090526 = null;
    }
}
