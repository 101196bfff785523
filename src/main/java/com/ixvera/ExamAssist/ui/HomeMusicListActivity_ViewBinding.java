/*
 * Binds HomeMusicListActivity's five annotated fields to views looked up by id under a root view,
 * and sends clicks on the back icon and the clean icon to the activity's onViewClicked. unbind
 * must come after construction and only once: it nulls those fields and detaches both listeners.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeMusicListActivity_ViewBinding implements Unbinder {
  private HomeMusicListActivity target;

  private View viewIvBack;

  private View viewIvBtnClean;

  public HomeMusicListActivity_ViewBinding(HomeMusicListActivity target) {
    // The decor-view root works only after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public HomeMusicListActivity_ViewBinding(final HomeMusicListActivity target, View source) {
    this.target = target;

    View view;
    // The status-bar spacer is kept as a plain View, so it needs no type check, only a presence
    // check.
    target.viewCustomStatusBar = Utils.findRequiredView(source, R.id.view_custom_status_bar, "field 'viewCustomStatusBar'");
    target.edtInputValue = Utils.findRequiredViewAsType(source, R.id.edt_input_value, "field 'edtInputValue'", EditText.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvMusicList = Utils.findRequiredViewAsType(source, R.id.rlv_music_list, "field 'rlvMusicList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    // The back and clean icons get listeners but no fields in the activity. The binding holds them
    // itself so unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_clean, "method 'onViewClicked'");
    viewIvBtnClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMusicListActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCustomStatusBar = null;
    target.edtInputValue = null;
    target.viewNoData = null;
    target.rlvMusicList = null;
    target.stfLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvBtnClean.setOnClickListener(null);
    viewIvBtnClean = null;
  }
}
