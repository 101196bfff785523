/*
 * Connects a TestResultsActivity to its layout. The constructor looks up every view by id, stores
 * each one into the matching field of the activity, and routes taps on four views to the
 * activity's onViewClicked; unbind reverses all of that. The binding keeps its own references to
 * the clickable views so it can detach their listeners after the activity's fields are cleared.
 * The constructor must run after the activity's content view is set, and unbind may run only once.
 */
package com.ixvera.ExamAssist.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixvera.ExamAssist.widget.CustomRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class TestResultsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks a binding that has already been
   * released.
   */
  private TestResultsActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can remove listeners after it has nulled
   * those fields.
   */
  private View view_iv_ear_training;
  private View view_iv_basic;
  private View view_rlyt_back;
  private View view_tv_search;

  /**
   * Binds against the window's decor view, so the whole activity layout is searched.
   */
  @UiThread
  public TestResultsActivity_ViewBinding(TestResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestResultsActivity_ViewBinding(final TestResultsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type, so a layout change shows up when the screen opens rather than later as a null.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", CustomRecyclerView.class);
    target.ticketUserName = Utils.findRequiredViewAsType(source, R.id.ticket_user_name, "field 'ticketUserName'", TextView.class);
    target.ticketSex = Utils.findRequiredViewAsType(source, R.id.ticket_sex, "field 'ticketSex'", TextView.class);
    target.ticketCardNumber = Utils.findRequiredViewAsType(source, R.id.ticket_card_number, "field 'ticketCardNumber'", TextView.class);
    target.ticketMajor = Utils.findRequiredViewAsType(source, R.id.ticket_major, "field 'ticketMajor'", TextView.class);
    target.ticketTheory = Utils.findRequiredViewAsType(source, R.id.ticket_theory, "field 'ticketTheory'", TextView.class);
    target.ticketTraining = Utils.findRequiredViewAsType(source, R.id.ticket_training, "field 'ticketTraining'", TextView.class);
    target.ticketSolfeggio = Utils.findRequiredViewAsType(source, R.id.ticket_solfeggio, "field 'ticketSolfeggio'", TextView.class);
    target.ticketMain = Utils.findRequiredViewAsType(source, R.id.ticket_main, "field 'ticketMain'", TextView.class);
    target.ticketAdd = Utils.findRequiredViewAsType(source, R.id.ticket_add, "field 'ticketAdd'", TextView.class);
    target.tvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tvExamTitle'", TextView.class);
    target.tvTieScore = Utils.findRequiredViewAsType(source, R.id.tv_tie_score, "field 'tvTieScore'", TextView.class);
    target.tvBasicScore = Utils.findRequiredViewAsType(source, R.id.tv_basic_score, "field 'tvBasicScore'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvEarTraining = Utils.findRequiredViewAsType(source, R.id.tv_ear_training, "field 'tvEarTraining'", TextView.class);
    target.tvBasic = Utils.findRequiredViewAsType(source, R.id.tv_basic, "field 'tvBasic'", TextView.class);
    // For views that are both a field and a click target, one lookup serves both: the view is
    // fetched once, cast for the field, remembered for unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_ear_training, "field 'ivEarTraining' and method 'onViewClicked'");
    target.ivEarTraining = Utils.castView(view, R.id.iv_ear_training, "field 'ivEarTraining'", ImageView.class);
    view_iv_ear_training = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap calls onViewClicked once; the activity tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the second image, which shares onViewClicked with the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.iv_basic, "field 'ivBasic' and method 'onViewClicked'");
    target.ivBasic = Utils.castView(view, R.id.iv_basic, "field 'ivBasic'", ImageView.class);
    view_iv_basic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // Only tv_search gets a listener; edt_search, bound just above it, is a plain field.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view_tv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytSearch = Utils.findRequiredViewAsType(source, R.id.rlyt_search, "field 'rlytSearch'", RelativeLayout.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llytTie = Utils.findRequiredViewAsType(source, R.id.llyt_tie, "field 'llytTie'", LinearLayout.class);
    target.llytTotal = Utils.findRequiredViewAsType(source, R.id.llyt_total, "field 'llytTotal'", LinearLayout.class);
    // The back layout is bound last; its taps also go to onViewClicked, so going back depends on
    // that method handling rlyt_back.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    view_rlyt_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads and clears the target first, so a second call finds null and throws. After that, every
   * field is nulled and the listeners are detached, dropping references that would otherwise keep
   * the views alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    TestResultsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be collected even while the activity object lives on; touching
    // one of these fields after unbind gives a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.rightTitle = null;
    target.ivRight = null;
    target.rlytTitleBar = null;
    target.rlvList = null;
    target.ticketUserName = null;
    target.ticketSex = null;
    target.ticketCardNumber = null;
    target.ticketMajor = null;
    target.ticketTheory = null;
    target.ticketTraining = null;
    target.ticketSolfeggio = null;
    target.ticketMain = null;
    target.ticketAdd = null;
    target.tvExamTitle = null;
    target.tvTieScore = null;
    target.tvBasicScore = null;
    target.tvTotalScore = null;
    target.tvEarTraining = null;
    target.tvBasic = null;
    target.ivEarTraining = null;
    target.ivBasic = null;
    target.edtSearch = null;
    target.tvSearch = null;
    target.rlytSearch = null;
    target.tvRanking = null;
    target.viewNoData = null;
    target.tvNoData = null;
    target.llytTie = null;
    target.llytTotal = null;
    target.rlytBack = null;

    // Each listener holds the target, so removing it breaks the link from the view back to the
    // activity.
    view_iv_ear_training.setOnClickListener(null);
    view_iv_ear_training = null;
    view_iv_basic.setOnClickListener(null);
    view_iv_basic = null;
    view_rlyt_back.setOnClickListener(null);
    view_rlyt_back = null;
    view_tv_search.setOnClickListener(null);
    view_tv_search = null;
  }
}
