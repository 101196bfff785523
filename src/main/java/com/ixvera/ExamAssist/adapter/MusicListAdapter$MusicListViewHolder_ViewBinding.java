/*
 * Binds the music row holder's number, title and tune texts and its root layout from the inflated
 * row view. On unbind it drops all four references, so the holder no longer refers to those views.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class MusicListAdapter$MusicListViewHolder_ViewBinding implements Unbinder {
  private MusicListAdapter.MusicListViewHolder target;

  public MusicListAdapter$MusicListViewHolder_ViewBinding(MusicListAdapter.MusicListViewHolder target,
      View source) {
    this.target = target;

    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
    target.tvMusicMelody = Utils.findRequiredViewAsType(source, R.id.tv_music_melody, "field 'tvMusicMelody'", TextView.class);
    // A missing id or a wrong widget type makes the constructor throw, so the layout and the
    // holder's fields must stay in step.
    target.llytRootView = Utils.findRequiredViewAsType(source, R.id.llyt_root_view, "field 'llytRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MusicListAdapter.MusicListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbind works only once, and a second call finds target null and throws.
    this.target = null;

    target.tvNo = null;
    target.tvMusicName = null;
    target.tvMusicMelody = null;
    target.llytRootView = null;
  }
}
