/*
 * Fills the eight TextView fields of a ShiChangXiaoKaoViewHolder from one inflated row of the
 * ranking list. The constructor looks each view up by id inside the given row. unbind() sets the
 * fields back to null and throws if the bindings were already cleared.
 */
package com.ixvera.ExamAssist.second.exam.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class RankingSignUpAdapter$ShiChangXiaoKaoViewHolder_ViewBinding implements Unbinder {
  private RankingSignUpAdapter.ShiChangXiaoKaoViewHolder target;

  /**
   * The source must be the row view itself, because each lookup searches only below it and throws
   * if an id is absent or its view is not a TextView.
   */
  public RankingSignUpAdapter$ShiChangXiaoKaoViewHolder_ViewBinding(
      RankingSignUpAdapter.ShiChangXiaoKaoViewHolder target, View source) {
    this.target = target;

    target.tvMingci = Utils.findRequiredViewAsType(source, R.id.tv_mingci, "field 'tvMingci'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYueli = Utils.findRequiredViewAsType(source, R.id.tv_yueli, "field 'tvYueli'", TextView.class);
    target.tvLianer = Utils.findRequiredViewAsType(source, R.id.tv_lianer, "field 'tvLianer'", TextView.class);
    target.tvShichang = Utils.findRequiredViewAsType(source, R.id.tv_shichang, "field 'tvShichang'", TextView.class);
    target.tvZhushi = Utils.findRequiredViewAsType(source, R.id.tv_zhushi, "field 'tvZhushi'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    RankingSignUpAdapter.ShiChangXiaoKaoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind() fail at the check above.
    this.target = null;

    target.tvMingci = null;
    target.tvName = null;
    target.tvYueli = null;
    target.tvLianer = null;
    target.tvShichang = null;
    target.tvZhushi = null;
    target.tvAdd = null;
    target.tvCount = null;
  }
}
