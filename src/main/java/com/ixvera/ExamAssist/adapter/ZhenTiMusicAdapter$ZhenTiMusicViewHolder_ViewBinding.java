/*
 * Connects the three view fields of a music row holder to views found by id in the row's view, and
 * clears those fields again on unbind. The holder must expose these fields at package level so
 * they can be assigned here.
 */
package com.ixvera.ExamAssist.adapter;

import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class ZhenTiMusicAdapter$ZhenTiMusicViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is nulled on unbind so a second unbind can be detected.
   */
  private ZhenTiMusicAdapter.ZhenTiMusicViewHolder target;

  public ZhenTiMusicAdapter$ZhenTiMusicViewHolder_ViewBinding(
      ZhenTiMusicAdapter.ZhenTiMusicViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error.
    target.tvMusicTitle = Utils.findRequiredViewAsType(source, R.id.tv_music_title, "field 'tvMusicTitle'", TextView.class);
    target.ivBtnPlay = Utils.findRequiredViewAsType(source, R.id.iv_btn_play, "field 'ivBtnPlay'", ImageView.class);
    target.seekBarPlayProgress = Utils.findRequiredViewAsType(source, R.id.seek_bar_play_progress, "field 'seekBarPlayProgress'", AppCompatSeekBar.class);
  }

  @Override
  public void unbind() {
    ZhenTiMusicAdapter.ZhenTiMusicViewHolder target = this.target;
    // Unbind works once; a repeat call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMusicTitle = null;
    target.ivBtnPlay = null;
    target.seekBarPlayProgress = null;
  }
}
