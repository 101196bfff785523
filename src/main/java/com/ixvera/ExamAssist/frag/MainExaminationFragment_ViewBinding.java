/*
 * Connects MainExaminationFragment's fields to the views found by id under a given root. It fails
 * if a required view is absent or has the wrong type. Five views send clicks to the fragment's
 * onClick through debouncing listeners. Each clickable view is kept so unbind can detach its
 * listener. unbind clears the fields and listeners and may run only once.
 */
package com.ixvera.ExamAssist.frag;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainExaminationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Null afterwards marks the bindings as cleared.
   */
  private MainExaminationFragment target;

  /**
   * These views are kept only so unbind can remove their listeners. Three of them have no matching
   * fragment field.
   */
  private View examMoreClick;
  private View cvExamScoreClick;
  private View ticketClick;
  private View queryClick;
  private View coreClick;

  public MainExaminationFragment_ViewBinding(final MainExaminationFragment target, View source) {
    this.target = target;

    View view;
    target.viewCustomStatusBar = Utils.findRequiredView(source, R.id.view_custom_status_bar, "field 'viewCustomStatusBar'");
    target.rlytBack = Utils.findRequiredViewAsType(source, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This view is both a fragment field and a click source. It is looked up once, cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_exam_more, "field 'tvExamMore' and method 'onClick'");
    target.tvExamMore = Utils.castView(view, R.id.tv_exam_more, "field 'tvExamMore'", TextView.class);
    examMoreClick = view;
    // The ButterKnife debouncing listener drops clicks that arrive in quick succession. This stops
    // a fast double tap from starting a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlvKaoshiCenter = Utils.findRequiredViewAsType(source, R.id.rlv_kaoshi_center, "field 'rlvKaoshiCenter'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    target.ivExamPic = Utils.findRequiredViewAsType(source, R.id.iv_exam_pic, "field 'ivExamPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_exam_score, "field 'cvExamScore' and method 'onClick'");
    target.cvExamScore = Utils.castView(view, R.id.cv_exam_score, "field 'cvExamScore'", CardView.class);
    cvExamScoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Ticket, query and core have no field in the fragment. Only their click listeners are
    // attached.
    view = Utils.findRequiredView(source, R.id.tv_ticket, "method 'onClick'");
    ticketClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onClick'");
    queryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_core, "method 'onClick'");
    coreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainExaminationFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.viewCustomStatusBar = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.tvExamMore = null;
    target.rlvKaoshiCenter = null;
    target.stfLayout = null;
    target.ivExamPic = null;
    target.cvExamScore = null;

    // Removing the listeners means these views no longer hold anonymous listeners that refer to
    // the fragment.
    examMoreClick.setOnClickListener(null);
    examMoreClick = null;
    cvExamScoreClick.setOnClickListener(null);
    cvExamScoreClick = null;
    ticketClick.setOnClickListener(null);
    ticketClick = null;
    queryClick.setOnClickListener(null);
    queryClick = null;
    coreClick.setOnClickListener(null);
    coreClick = null;
  }
}
