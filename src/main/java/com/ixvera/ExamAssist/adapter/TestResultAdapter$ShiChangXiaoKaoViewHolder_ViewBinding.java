/*
 * Binds the item views of a TestResultAdapter.ShiChangXiaoKaoViewHolder to its fields and clears
 * them again, implementing ButterKnife's Unbinder. The constructor looks up each view by id inside
 * the row's root view and stores it in the matching holder field. unbind() reverses this once.
 */
package com.ixvera.ExamAssist.adapter;

import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class TestResultAdapter$ShiChangXiaoKaoViewHolder_ViewBinding implements Unbinder {
  private TestResultAdapter.ShiChangXiaoKaoViewHolder target;

  /**
   * Each findRequiredViewAsType call throws if the id is absent from source or the view is not of
   * the given class, so a layout missing any of these eight ids fails at bind time.
   */
  public TestResultAdapter$ShiChangXiaoKaoViewHolder_ViewBinding(
      TestResultAdapter.ShiChangXiaoKaoViewHolder target, View source) {
    this.target = target;

    target.ivBtnPlay = Utils.findRequiredViewAsType(source, R.id.iv_btn_play, "field 'ivBtnPlay'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.seekBarPlayProgress = Utils.findRequiredViewAsType(source, R.id.seek_bar_play_progress, "field 'seekBarPlayProgress'", AppCompatSeekBar.class);
    target.llytMusicPlay = Utils.findRequiredViewAsType(source, R.id.llyt_music_play, "field 'llytMusicPlay'", LinearLayout.class);
    target.tvCommonOne = Utils.findRequiredViewAsType(source, R.id.tv_common_one, "field 'tvCommonOne'", TextView.class);
    target.tvCommonTow = Utils.findRequiredViewAsType(source, R.id.tv_common_tow, "field 'tvCommonTow'", TextView.class);
    target.tvCommonThree = Utils.findRequiredViewAsType(source, R.id.tv_common_three, "field 'tvCommonThree'", TextView.class);
    target.layoutCommon = Utils.findRequiredViewAsType(source, R.id.layout_common, "field 'layoutCommon'", LinearLayout.class);
  }

  /**
   * Nulls every bound field and drops the target; a second call finds target already null and
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    TestResultAdapter.ShiChangXiaoKaoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnPlay = null;
    target.tvType = null;
    target.seekBarPlayProgress = null;
    target.llytMusicPlay = null;
    target.tvCommonOne = null;
    target.tvCommonTow = null;
    target.tvCommonThree = null;
    target.layoutCommon = null;
  }
}
