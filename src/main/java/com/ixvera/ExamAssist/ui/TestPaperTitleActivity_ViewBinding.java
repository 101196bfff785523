/*
 * Connects TestPaperTitleActivity to its layout. It assigns the five annotated view fields from
 * the layout's ids and sends clicks on the back bar to onViewClicked. unbind undoes both steps,
 * and can be called only once.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestPaperTitleActivity_ViewBinding implements Unbinder {
  private TestPaperTitleActivity target;

  private View rlytBackView;

  public TestPaperTitleActivity_ViewBinding(TestPaperTitleActivity target) {
    // With no source view given, lookups start from the activity window's decor view, so the
    // activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TestPaperTitleActivity_ViewBinding(final TestPaperTitleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    rlytBackView = view;
    // The debouncing listener drops repeated taps that come in close together, so a double tap
    // calls onBackPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TestPaperTitleActivity target = this.target;
    // target being null means unbind has already run. A second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.viewNoData = null;
    target.rlvList = null;
    target.stfLayout = null;

    // The click listener is removed so the back view no longer calls into the released activity.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
  }
}
