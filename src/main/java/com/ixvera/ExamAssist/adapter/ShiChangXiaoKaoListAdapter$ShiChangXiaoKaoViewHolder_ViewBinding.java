/*
 * Looks up the six views of one list row by resource id and stores them in the matching holder
 * fields, then clears them again on unbind. The constructor does every lookup at once, so the
 * holder's fields can be used as soon as this object exists. After unbind, those holder fields are
 * null.
 */
package com.ixvera.ExamAssist.adapter;

import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class ShiChangXiaoKaoListAdapter$ShiChangXiaoKaoViewHolder_ViewBinding implements Unbinder {
  private ShiChangXiaoKaoListAdapter.ShiChangXiaoKaoViewHolder target;

  public ShiChangXiaoKaoListAdapter$ShiChangXiaoKaoViewHolder_ViewBinding(
      ShiChangXiaoKaoListAdapter.ShiChangXiaoKaoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has a different
    // type; the quoted field name only feeds that error message.
    target.cvPic = Utils.findRequiredViewAsType(source, R.id.cv_pic, "field 'cvPic'", CardView.class);
    target.llytImgBg = Utils.findRequiredViewAsType(source, R.id.llyt_img_bg, "field 'llytImgBg'", LinearLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivBtnPlay = Utils.findRequiredViewAsType(source, R.id.iv_btn_play, "field 'ivBtnPlay'", ImageView.class);
    target.seekBarPlayProgress = Utils.findRequiredViewAsType(source, R.id.seek_bar_play_progress, "field 'seekBarPlayProgress'", AppCompatSeekBar.class);
    target.llytMusicPlay = Utils.findRequiredViewAsType(source, R.id.llyt_music_play, "field 'llytMusicPlay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShiChangXiaoKaoListAdapter.ShiChangXiaoKaoViewHolder target = this.target;
    // Because target is cleared just below, a second unbind fails here instead of quietly nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvPic = null;
    target.llytImgBg = null;
    target.ivPic = null;
    target.ivBtnPlay = null;
    target.seekBarPlayProgress = null;
    target.llytMusicPlay = null;
  }
}
