/*
 * Binds MessageChatFragment's four view fields to views found by id in source, failing with the
 * field name if one is missing; no clicks are bound here. unbind nulls the same fields and throws
 * if called a second time, so the fragment must not use the fields after unbinding.
 */
package com.ixvera.ExamAssist.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageChatFragment_ViewBinding implements Unbinder {
  private MessageChatFragment target;

  @UiThread
  public MessageChatFragment_ViewBinding(MessageChatFragment target, View source) {
    this.target = target;

    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvMessageList = Utils.findRequiredViewAsType(source, R.id.rlv_message_list, "field 'rlvMessageList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNoData = null;
    target.rlvMessageList = null;
    target.stfLayout = null;
    target.ivBack = null;
  }
}
