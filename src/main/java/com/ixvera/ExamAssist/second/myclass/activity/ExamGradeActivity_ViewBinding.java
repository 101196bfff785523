/*
 * Binds the views of an ExamGradeActivity layout to the activity's fields and sends clicks on four
 * of them to the activity's single onViewClicked handler. The constructor looks up every id under
 * one root view, casts each to its declared type and stores it on the target. It also keeps its
 * own reference to the four clickable views so unbind can detach their listeners. The required
 * order is one construction after the layout exists, then at most one unbind, which clears every
 * field and listener set here.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.CustomRecyclerView;

public class ExamGradeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null in unbind, and that null is how a second unbind
   * call is detected.
   */
  private ExamGradeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener without reading the activity's
   * field.
   */
  private View rlytBackView;

  private View tvSearchView;

  private View ivBasicView;

  private View ivEarTrainingView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  public ExamGradeActivity_ViewBinding(ExamGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses ButterKnife's required variants, which throw when the id is absent or the
   * view has another class. A layout change therefore fails here, at bind time, with the quoted
   * field description in the message, rather than later with a null field.
   */
  public ExamGradeActivity_ViewBinding(final ExamGradeActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // A single lookup serves both the field and the click binding, so the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    rlytBackView = view;
    // All four listeners call the same onViewClicked, so the activity must tell the views apart by
    // the id of p0. The debouncing base class drops a click that arrives while an earlier one is
    // still pending, so rapid taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.ticketUserName = Utils.findRequiredViewAsType(source, R.id.ticket_user_name, "field 'ticketUserName'", TextView.class);
    target.ticketSex = Utils.findRequiredViewAsType(source, R.id.ticket_sex, "field 'ticketSex'", TextView.class);
    target.ticketCardNumber = Utils.findRequiredViewAsType(source, R.id.ticket_card_number, "field 'ticketCardNumber'", TextView.class);
    target.ticketMajor = Utils.findRequiredViewAsType(source, R.id.ticket_major, "field 'ticketMajor'", TextView.class);
    target.ticketTheory = Utils.findRequiredViewAsType(source, R.id.ticket_theory, "field 'ticketTheory'", TextView.class);
    target.ticketTraining = Utils.findRequiredViewAsType(source, R.id.ticket_training, "field 'ticketTraining'", TextView.class);
    target.ticketSolfeggio = Utils.findRequiredViewAsType(source, R.id.ticket_solfeggio, "field 'ticketSolfeggio'", TextView.class);
    target.ticketMain = Utils.findRequiredViewAsType(source, R.id.ticket_main, "field 'ticketMain'", TextView.class);
    target.ticketAdd = Utils.findRequiredViewAsType(source, R.id.ticket_add, "field 'ticketAdd'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    // The layout must declare this view as CustomRecyclerView or one of its subclasses; a plain
    // RecyclerView would fail the cast.
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", CustomRecyclerView.class);
    target.tvBasicScore = Utils.findRequiredViewAsType(source, R.id.tv_basic_score, "field 'tvBasicScore'", TextView.class);
    target.tvTieScore = Utils.findRequiredViewAsType(source, R.id.tv_tie_score, "field 'tvTieScore'", TextView.class);
    // The same pattern as the back button: field and click listener come from one lookup, and the
    // raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.llytTotal = Utils.findRequiredViewAsType(source, R.id.llyt_total, "field 'llytTotal'", LinearLayout.class);
    target.llytTie = Utils.findRequiredViewAsType(source, R.id.llyt_tie, "field 'llytTie'", LinearLayout.class);
    target.tvBasic = Utils.findRequiredViewAsType(source, R.id.tv_basic, "field 'tvBasic'", TextView.class);
    // ivBasic and ivEarTraining below are both clickable, while their neighbouring TextViews are
    // bound as plain fields only.
    view = Utils.findRequiredView(source, R.id.iv_basic, "field 'ivBasic' and method 'onViewClicked'");
    target.ivBasic = Utils.castView(view, R.id.iv_basic, "field 'ivBasic'", ImageView.class);
    ivBasicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEarTraining = Utils.findRequiredViewAsType(source, R.id.tv_ear_training, "field 'tvEarTraining'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ear_training, "field 'ivEarTraining' and method 'onViewClicked'");
    target.ivEarTraining = Utils.castView(view, R.id.iv_ear_training, "field 'ivEarTraining'", ImageView.class);
    ivEarTrainingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tvExamTitle'", TextView.class);
    target.rlytSearch = Utils.findRequiredViewAsType(source, R.id.rlyt_search, "field 'rlytSearch'", RelativeLayout.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    // This run of fields ending in 2 is bound exactly like the others. Each must exist in the
    // layout even if the activity keeps it hidden.
    target.tvYueli2 = Utils.findRequiredViewAsType(source, R.id.tv_yueli2, "field 'tvYueli2'", TextView.class);
    target.tvLianer2 = Utils.findRequiredViewAsType(source, R.id.tv_lianer2, "field 'tvLianer2'", TextView.class);
    target.tvShichang2 = Utils.findRequiredViewAsType(source, R.id.tv_shichang2, "field 'tvShichang2'", TextView.class);
    target.tvZhushi2 = Utils.findRequiredViewAsType(source, R.id.tv_zhushi2, "field 'tvZhushi2'", TextView.class);
    target.tvJiashi2 = Utils.findRequiredViewAsType(source, R.id.tv_jiashi2, "field 'tvJiashi2'", TextView.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
    target.tvRanking2 = Utils.findRequiredViewAsType(source, R.id.tv_ranking2, "field 'tvRanking2'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied and cleared before any other work, so the guard below rejects a repeated
    // unbind before anything is touched.
    ExamGradeActivity target = this.target;
    // A second unbind ends here with an IllegalStateException rather than setting already-null
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that still touches these fields gets a NullPointerException
    // instead of acting on detached views.
    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytTitleBar = null;
    target.tvNoData = null;
    target.viewNoData = null;
    target.ticketUserName = null;
    target.ticketSex = null;
    target.ticketCardNumber = null;
    target.ticketMajor = null;
    target.ticketTheory = null;
    target.ticketTraining = null;
    target.ticketSolfeggio = null;
    target.ticketMain = null;
    target.ticketAdd = null;
    target.tvTotalScore = null;
    target.tvRanking = null;
    target.rlvList = null;
    target.tvBasicScore = null;
    target.tvTieScore = null;
    target.tvSearch = null;
    target.edtSearch = null;
    target.llytTotal = null;
    target.llytTie = null;
    target.tvBasic = null;
    target.ivBasic = null;
    target.tvEarTraining = null;
    target.ivEarTraining = null;
    target.tvExamTitle = null;
    target.rlytSearch = null;
    target.llytTitle = null;
    target.tvYueli2 = null;
    target.tvLianer2 = null;
    target.tvShichang2 = null;
    target.tvZhushi2 = null;
    target.tvJiashi2 = null;
    target.tvCount2 = null;
    target.tvRanking2 = null;

    // Removing the listeners breaks the link from each view to the anonymous listener, which
    // captured the activity. The stored references are then dropped.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivBasicView.setOnClickListener(null);
    ivBasicView = null;
    ivEarTrainingView.setOnClickListener(null);
    ivEarTrainingView = null;
  }
}
