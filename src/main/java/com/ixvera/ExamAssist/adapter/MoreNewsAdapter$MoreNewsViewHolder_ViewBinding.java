/*
 * Connects MoreNewsViewHolder's picture, title and root fields to views in the row by id and type.
 * unbind clears them once, and a repeat call throws because the holder reference has already been
 * dropped.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class MoreNewsAdapter$MoreNewsViewHolder_ViewBinding implements Unbinder {
  private MoreNewsAdapter.MoreNewsViewHolder target;

  public MoreNewsAdapter$MoreNewsViewHolder_ViewBinding(MoreNewsAdapter.MoreNewsViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row or the view is not of the stated type.
    target.ivNewsPic = Utils.findRequiredViewAsType(source, R.id.iv_news_pic, "field 'ivNewsPic'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.llytRootView = Utils.findRequiredViewAsType(source, R.id.llyt_root_view, "field 'llytRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoreNewsAdapter.MoreNewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewsPic = null;
    target.tvNewsTitle = null;
    target.llytRootView = null;
  }
}
