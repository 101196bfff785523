/*
 * Connects the five view fields of a news row holder to the views in its item layout, and releases
 * them again. The constructor looks up each view by id and expected class through
 * Utils.findRequiredViewAsType, passing the field name for error messages. unbind nulls every
 * field and the stored target. It may run only once per binding, because a second call throws
 * IllegalStateException.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class MainHomeNewsAdapter$HomeNewsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null after unbind, which marks the binding as cleared.
   */
  private MainHomeNewsAdapter.HomeNewsViewHolder target;

  public MainHomeNewsAdapter$HomeNewsViewHolder_ViewBinding(
      MainHomeNewsAdapter.HomeNewsViewHolder target, View source) {
    this.target = target;

    target.ivNewsPic = Utils.findRequiredViewAsType(source, R.id.iv_news_pic, "field 'ivNewsPic'", ImageView.class);
    target.tvNewsContent = Utils.findRequiredViewAsType(source, R.id.tv_news_content, "field 'tvNewsContent'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llytRootView = Utils.findRequiredViewAsType(source, R.id.llyt_root_view, "field 'llytRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainHomeNewsAdapter.HomeNewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeated unbind fails at the check above.
    this.target = null;

    target.ivNewsPic = null;
    target.tvNewsContent = null;
    target.tvNewsTime = null;
    target.tvNumber = null;
    target.llytRootView = null;
  }
}
