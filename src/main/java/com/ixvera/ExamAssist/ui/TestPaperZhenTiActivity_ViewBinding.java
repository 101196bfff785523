/*
 * Wires a TestPaperZhenTiActivity to its layout. The constructor looks up four required views by
 * id and stores them in the activity's fields. It attaches a debouncing click listener to three
 * more views, and each of those listeners forwards to the activity's single onViewClicked. Those
 * three views are kept in fields so unbind can later detach their listeners and clear every
 * reference. unbind works once per binding and throws on a second call.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class TestPaperZhenTiActivity_ViewBinding implements Unbinder {
  private TestPaperZhenTiActivity target;

  private View view7f098000;

  private View view7f098007;

  private View view7f0980be;

  public TestPaperZhenTiActivity_ViewBinding(TestPaperZhenTiActivity target) {
    // Searches the whole window's decor view for the ids, so the activity's layout must already be
    // in place or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TestPaperZhenTiActivity_ViewBinding(final TestPaperZhenTiActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.webViewDetails = Utils.findRequiredViewAsType(source, R.id.web_view_detail, "field 'webViewDetails'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    // The clicked view is kept here because the activity has no field for it, and unbind needs it
    // to remove the listener.
    view7f098000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_answer, "method 'onViewClicked'");
    view7f098007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down_load_test_paper, "method 'onViewClicked'");
    view7f0980be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestPaperZhenTiActivity target = this.target;
    // target is cleared just below, so a second unbind reaches this check and throws instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.rlvList = null;
    target.webViewDetails = null;

    // Removing the listeners stops later clicks from calling into an activity that is no longer
    // bound.
    view7f098000.setOnClickListener(null);
    view7f098000 = null;
    view7f098007.setOnClickListener(null);
    view7f098007 = null;
    view7f0980be.setOnClickListener(null);
    view7f0980be = null;
  }
}
