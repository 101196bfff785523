/*
 * Attaches the option row holder's title text, type label and card container from the inflated
 * view, and nulls all three on unbind.
 */
package com.ixvera.ExamAssist.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class QiYueListAdapter$QiYueListViewHolder_ViewBinding implements Unbinder {
  private QiYueListAdapter.QiYueListViewHolder target;

  public QiYueListAdapter$QiYueListViewHolder_ViewBinding(QiYueListAdapter.QiYueListViewHolder target,
      View source) {
    this.target = target;

    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.tvOptionType = Utils.findRequiredViewAsType(source, R.id.tv_option_type, "field 'tvOptionType'", TextView.class);
    // If any id is missing or has the wrong widget type, the constructor throws before the holder
    // is used.
    target.cvRootView = Utils.findRequiredViewAsType(source, R.id.cv_root_view, "field 'cvRootView'", CardView.class);
  }

  @Override
  public void unbind() {
    QiYueListAdapter.QiYueListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared here, a second unbind hits the check above and throws.
    this.target = null;

    target.tvOptionName = null;
    target.tvOptionType = null;
    target.cvRootView = null;
  }
}
