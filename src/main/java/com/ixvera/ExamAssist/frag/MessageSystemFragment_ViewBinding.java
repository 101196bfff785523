/*
 * Binds MessageSystemFragment's three view fields (the empty view, the message list and the
 * refresh layout) to views found by id in source, failing with the field name when one is absent.
 * unbind sets them back to null and throws if the bindings were already cleared, so it may run
 * only once per binding.
 */
package com.ixvera.ExamAssist.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageSystemFragment_ViewBinding implements Unbinder {
  private MessageSystemFragment target;

  @UiThread
  public MessageSystemFragment_ViewBinding(MessageSystemFragment target, View source) {
    this.target = target;

    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvMessageList = Utils.findRequiredViewAsType(source, R.id.rlv_message_list, "field 'rlvMessageList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSystemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNoData = null;
    target.rlvMessageList = null;
    target.stfLayout = null;
  }
}
