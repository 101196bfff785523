/*
 * Binds the activity's views by id onto its fields and wires the back button to onViewClicked
 * through a click listener that debounces repeated taps. The one-argument constructor uses the
 * window's decor view as the source, so the content view must already be set. unbind clears every
 * bound field and the listener and drops the target, and a second call throws
 * IllegalStateException.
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

public class HomeMusicTheoryMoreActivity_ViewBinding implements Unbinder {
  private HomeMusicTheoryMoreActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View rlytBackView;

  public HomeMusicTheoryMoreActivity_ViewBinding(HomeMusicTheoryMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeMusicTheoryMoreActivity_ViewBinding(final HomeMusicTheoryMoreActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    rlytBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeMusicTheoryMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.viewNoData = null;
    target.rlvList = null;
    target.stfLayout = null;

    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
  }
}
