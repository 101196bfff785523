/*
 * Connects HomeLyricDetailActivity's fields to the views in its layout by id, and routes clicks on
 * seven views to the activity's single onViewClicked(View) handler. The constructor looks up each
 * required view, casts it into the matching activity field, and keeps the clickable views in its
 * own fields. unbind() later nulls the activity fields and detaches those click listeners.
 * Unbinding may happen once per instance; a second call throws.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Holds the bound activity plus each view it gave a click listener, so unbind() can remove every
 * listener it attached.
 */
public class HomeLyricDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(); null means the bindings have already been
     * cleared.
     */
    private HomeLyricDetailActivity target;

    private View ivBtnPlayView;
    private View btnSpeedVerySlowView;
    private View btnSpeedSloWView;
    private View btnSpeed1View;
    private View btnSpeedFastView;
    private View btnSpeedVeryFastView;
    private View rlytBackView;

    public HomeLyricDetailActivity_ViewBinding(HomeLyricDetailActivity target) {
        // Binds against the window's decor view, so every id below is searched in the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call fails with an exception if the id is missing or of the wrong type;
     * the quoted text names the field or method in that message.
     */
    public HomeLyricDetailActivity_ViewBinding(final HomeLyricDetailActivity target, View source) {
        this.target = target;

        target.tvSpeedValue = Utils.findRequiredViewAsType(source, R.id.tv_speed_value, "field 'tvSpeedValue'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
        target.ivLyricDetailPic = Utils.findRequiredViewAsType(source, R.id.iv_lyric_detail_pic, "field 'ivLyricDetailPic'", ImageView.class);
        View view;
        // The play button is looked up once, then used both as the ivBtnPlay field and as a click
        // source, so the description names both uses.
        view = Utils.findRequiredView(source, R.id.iv_btn_play, "field 'ivBtnPlay' and method 'onViewClicked'");
        target.ivBtnPlay = Utils.castView(view, R.id.iv_btn_play, "field 'ivBtnPlay'", ImageView.class);
        this.ivBtnPlayView = view;
        // DebouncingOnClickListener drops a rapid repeat tap, so one tap calls onViewClicked once;
        // the handler tells buttons apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.seekBarPlayProgress = Utils.findRequiredViewAsType(source, R.id.seek_bar_play_progress, "field 'seekBarPlayProgress'", AppCompatSeekBar.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.cvListContainer = Utils.findRequiredViewAsType(source, R.id.cv_list_container, "field 'cvListContainer'", CardView.class);
        target.mGsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.gsy_video_player, "field 'mGsyVideoPlayer'", StandardGSYVideoPlayer.class);
        // The five speed buttons below all use this same pattern: store the Button in the
        // activity, keep the View here, and forward clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_speed_very_slow, "field 'btnSpeedVerySlow' and method 'onViewClicked'");
        target.btnSpeedVerySlow = Utils.castView(view, R.id.btn_speed_very_slow, "field 'btnSpeedVerySlow'", Button.class);
        this.btnSpeedVerySlowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_speed_sloW, "field 'btnSpeedSloW' and method 'onViewClicked'");
        target.btnSpeedSloW = Utils.castView(view, R.id.btn_speed_sloW, "field 'btnSpeedSloW'", Button.class);
        this.btnSpeedSloWView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_speed_1, "field 'btnSpeed1' and method 'onViewClicked'");
        target.btnSpeed1 = Utils.castView(view, R.id.btn_speed_1, "field 'btnSpeed1'", Button.class);
        this.btnSpeed1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_speed_fast, "field 'btnSpeedFast' and method 'onViewClicked'");
        target.btnSpeedFast = Utils.castView(view, R.id.btn_speed_fast, "field 'btnSpeedFast'", Button.class);
        this.btnSpeedFastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_speed_very_fast, "field 'btnSpeedVeryFast' and method 'onViewClicked'");
        target.btnSpeedVeryFast = Utils.castView(view, R.id.btn_speed_very_fast, "field 'btnSpeedVeryFast'", Button.class);
        this.btnSpeedVeryFastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The back area has no activity field; only its click is bound, so the view is kept only
        // in rlytBackView.
        view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
        this.rlytBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Run this when the activity's views go away; after it, every bound field reads null and no
     * bound view calls back into the activity.
     */
    @Override
    public void unbind() {
        HomeLyricDetailActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on view
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so the instance reads as unbound even if a later
        // step throws.
        this.target = null;

        target.tvSpeedValue = null;
        target.tvTitle = null;
        target.rlytTitleBar = null;
        target.ivLyricDetailPic = null;
        target.ivBtnPlay = null;
        target.seekBarPlayProgress = null;
        target.rvPhoto = null;
        target.cvListContainer = null;
        target.mGsyVideoPlayer = null;
        target.btnSpeedVerySlow = null;
        target.btnSpeedSloW = null;
        target.btnSpeed1 = null;
        target.btnSpeedFast = null;
        target.btnSpeedVeryFast = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds an
        // anonymous listener that points to the activity.
        this.ivBtnPlayView.setOnClickListener(null);
        this.ivBtnPlayView = null;
        this.btnSpeedVerySlowView.setOnClickListener(null);
        this.btnSpeedVerySlowView = null;
        this.btnSpeedSloWView.setOnClickListener(null);
        this.btnSpeedSloWView = null;
        this.btnSpeed1View.setOnClickListener(null);
        this.btnSpeed1View = null;
        this.btnSpeedFastView.setOnClickListener(null);
        this.btnSpeedFastView = null;
        this.btnSpeedVeryFastView.setOnClickListener(null);
        this.btnSpeedVeryFastView = null;
        this.rlytBackView.setOnClickListener(null);
        this.rlytBackView = null;
    }
}
