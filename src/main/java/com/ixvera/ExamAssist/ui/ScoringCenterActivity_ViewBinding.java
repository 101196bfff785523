/*
 * Binds the views of the scoring-center layout to the fields of a ScoringCenterActivity and routes
 * clicks on nine of them to the activity's onClick. The second constructor searches a given root
 * view for each required id with Butter Knife's Utils and casts it to the field's type, failing
 * with the quoted description if a view is missing. For each clickable view it also keeps its own
 * reference, so that unbind can still detach the listener after the activity's fields have been
 * cleared. unbind may run once per binding: it nulls the activity's fields, removes the listeners
 * and drops its references, and a second call throws IllegalStateException.
 */
package com.ixvera.ExamAssist.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class ScoringCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null in unbind, and that null marks the binding as
   * already cleared.
   */
  private ScoringCenterActivity target;

  /**
   * One field per view that got a click listener, held apart from the activity's fields because
   * unbind nulls those first and still needs the views to remove their listeners.
   */
  private View rlytBackClickView;
  private View cvScoreSolfeggioClickView;
  private View cvScoreVocalClickView;
  private View cvScoreInstrumentsClickView;
  private View cvScoreAddVocalClickView;
  private View cvScoreAddInstrumentsClickView;
  private View cvScoreTheoryClickView;
  private View cvScoreEarTrainingClickView;
  private View cvScoringInstructionsClickView;

  @UiThread
  public ScoringCenterActivity_ViewBinding(ScoringCenterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoringCenterActivity_ViewBinding(final ScoringCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up and casts in one call; the quoted text only appears in the
    // error raised when the id is absent or the type does not match.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // Clickable views are looked up as plain View first so the same object can be cast into the
    // activity field and kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onClick'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    rlytBackClickView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before the previous
    // one's reset has run on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every one of the nine listeners calls the same target.onClick, so that method has to
        // tell the views apart by v.getId().
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_score_solfeggio, "field 'cvScoreSolfeggio' and method 'onClick'");
    target.cvScoreSolfeggio = Utils.castView(view, R.id.cv_score_solfeggio, "field 'cvScoreSolfeggio'", CardView.class);
    cvScoreSolfeggioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_score_vocal, "field 'cvScoreVocal' and method 'onClick'");
    target.cvScoreVocal = Utils.castView(view, R.id.cv_score_vocal, "field 'cvScoreVocal'", CardView.class);
    cvScoreVocalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_score_instruments, "field 'cvScoreInstruments' and method 'onClick'");
    target.cvScoreInstruments = Utils.castView(view, R.id.cv_score_instruments, "field 'cvScoreInstruments'", CardView.class);
    cvScoreInstrumentsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_score_add_vocal, "field 'cvScoreAddVocal' and method 'onClick'");
    target.cvScoreAddVocal = Utils.castView(view, R.id.cv_score_add_vocal, "field 'cvScoreAddVocal'", CardView.class);
    cvScoreAddVocalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_score_add_instruments, "field 'cvScoreAddInstruments' and method 'onClick'");
    target.cvScoreAddInstruments = Utils.castView(view, R.id.cv_score_add_instruments, "field 'cvScoreAddInstruments'", CardView.class);
    cvScoreAddInstrumentsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_score_theory, "field 'cvScoreTheory' and method 'onClick'");
    target.cvScoreTheory = Utils.castView(view, R.id.cv_score_theory, "field 'cvScoreTheory'", CardView.class);
    cvScoreTheoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_score_ear_training, "field 'cvScoreEarTraining' and method 'onClick'");
    target.cvScoreEarTraining = Utils.castView(view, R.id.cv_score_ear_training, "field 'cvScoreEarTraining'", CardView.class);
    cvScoreEarTrainingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_scoring_instructions, "field 'cvScoringInstructions' and method 'onClick'");
    target.cvScoringInstructions = Utils.castView(view, R.id.cv_scoring_instructions, "field 'cvScoringInstructions'", CardView.class);
    cvScoringInstructionsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are only assigned to fields and get no listener.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.llytTab2 = Utils.findRequiredViewAsType(source, R.id.llyt_tab2, "field 'llytTab2'", LinearLayout.class);
    target.llytTab3 = Utils.findRequiredViewAsType(source, R.id.llyt_tab3, "field 'llytTab3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be cleared before the activity's fields are nulled.
    ScoringCenterActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on references
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytTitleBar = null;
    target.cvScoreSolfeggio = null;
    target.cvScoreVocal = null;
    target.cvScoreInstruments = null;
    target.cvScoreAddVocal = null;
    target.cvScoreAddInstruments = null;
    target.cvScoreTheory = null;
    target.cvScoreEarTraining = null;
    target.cvScoringInstructions = null;
    target.ivImg = null;
    target.llytTitle = null;
    target.llytTab2 = null;
    target.llytTab3 = null;

    // Removing each listener drops the view's link to an anonymous listener that captures the
    // activity, so the views no longer reach it through this binding.
    rlytBackClickView.setOnClickListener(null);
    rlytBackClickView = null;
    cvScoreSolfeggioClickView.setOnClickListener(null);
    cvScoreSolfeggioClickView = null;
    cvScoreVocalClickView.setOnClickListener(null);
    cvScoreVocalClickView = null;
    cvScoreInstrumentsClickView.setOnClickListener(null);
    cvScoreInstrumentsClickView = null;
    cvScoreAddVocalClickView.setOnClickListener(null);
    cvScoreAddVocalClickView = null;
    cvScoreAddInstrumentsClickView.setOnClickListener(null);
    cvScoreAddInstrumentsClickView = null;
    cvScoreTheoryClickView.setOnClickListener(null);
    cvScoreTheoryClickView = null;
    cvScoreEarTrainingClickView.setOnClickListener(null);
    cvScoreEarTrainingClickView = null;
    cvScoringInstructionsClickView.setOnClickListener(null);
    cvScoringInstructionsClickView = null;
  }
}
