/*
 * Connects MineLiveFragment to its inflated layout. The constructor finds each required view by
 * id, stores it in the fragment's fields, and routes clicks on btn_submit and llyt_bottom to
 * onViewClicked, while unbind undoes all of this once. The two clickable views are also kept here,
 * because unbind needs them to remove their listeners after the fragment's fields are cleared.
 */
package com.ixvera.ExamAssist.second.live.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineLiveFragment_ViewBinding implements Unbinder {
  private MineLiveFragment target;

  private View view2131296460;

  private View view2131297179;

  public MineLiveFragment_ViewBinding(final MineLiveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout has no such id, so a missing view
    // shows up when binding.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296460 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_bottom, "field 'llytBottom' and method 'onViewClicked'");
    target.llytBottom = Utils.castView(view, R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", CustomRecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineLiveFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.llytBottom = null;
    target.rlvList = null;
    target.stfLayout = null;
    target.tvNoData = null;
    target.viewNoData = null;

    // Removing the listeners stops the views from referring to the fragment, which each listener
    // captured as target.
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
  }
}
