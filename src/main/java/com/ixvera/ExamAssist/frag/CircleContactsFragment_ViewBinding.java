/*
 * Connects CircleContactsFragment's view fields and its group chat click to views found under the
 * inflated layout, and undoes all of it in unbind. The constructor must run on the fragment's
 * layout before those fields are used. Each lookup is required, so the layout has to contain all
 * four ids. unbind nulls the fields and removes the click listener, and a second call throws.
 */
package com.ixvera.ExamAssist.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleContactsFragment_ViewBinding implements Unbinder {
  private CircleContactsFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View llytGroupChatView;

  public CircleContactsFragment_ViewBinding(final CircleContactsFragment target, View source) {
    this.target = target;

    View view;
    // The description names the field and method this view serves and is reported if the view
    // cannot be found.
    view = Utils.findRequiredView(source, R.id.llyt_group_chat, "field 'llytGroupChat' and method 'onViewClicked'");
    target.llytGroupChat = Utils.castView(view, R.id.llyt_group_chat, "field 'llytGroupChat'", LinearLayout.class);
    llytGroupChatView = view;
    // Clicks are passed through a debouncing listener to the fragment's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CircleContactsFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llytGroupChat = null;
    target.viewNoData = null;
    target.rlvList = null;
    target.stfLayout = null;

    llytGroupChatView.setOnClickListener(null);
    llytGroupChatView = null;
  }
}
