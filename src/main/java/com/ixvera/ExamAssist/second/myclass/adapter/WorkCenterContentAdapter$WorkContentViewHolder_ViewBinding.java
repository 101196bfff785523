/*
 * Binds each view field of a WorkContentViewHolder to the view with the matching id inside its row
 * view, and clears those fields again when unbound. The constructor does all lookups at once, so
 * the holder's fields are usable as soon as it returns. unbind may be called once; a second call
 * throws.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.CustomImageView05;
import com.ixvera.ExamAssist.widget.CustomRecyclerView;
import com.ixvera.commoncore.widget.CircleImageView;

/**
 * Created by ButterKnife.bind in the holder's constructor with the holder as target and the
 * inflated row as source.
 */
public class WorkCenterContentAdapter$WorkContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder; set to null by unbind, which is how a repeated call is
   * detected.
   */
  private WorkCenterContentAdapter.WorkContentViewHolder target;

  public WorkCenterContentAdapter$WorkContentViewHolder_ViewBinding(
      WorkCenterContentAdapter.WorkContentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view, and the quoted text names the
    // field in that error, so a layout missing any of these ids fails right here rather than later
    // with a null field.
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivBtnPlay = Utils.findRequiredViewAsType(source, R.id.iv_btn_play, "field 'ivBtnPlay'", ImageView.class);
    target.seekBarPlayProgress = Utils.findRequiredViewAsType(source, R.id.seek_bar_play_progress, "field 'seekBarPlayProgress'", AppCompatSeekBar.class);
    target.llytMusicPlay = Utils.findRequiredViewAsType(source, R.id.llyt_music_play, "field 'llytMusicPlay'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llytVoice = Utils.findRequiredViewAsType(source, R.id.llyt_voice, "field 'llytVoice'", LinearLayout.class);
    target.rlvPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_photo, "field 'rlvPhoto'", CustomRecyclerView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", CustomImageView05.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.rlytVideo = Utils.findRequiredViewAsType(source, R.id.rlyt_video, "field 'rlytVideo'", RelativeLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkCenterContentAdapter.WorkContentViewHolder target = this.target;
    // Reading into a local and then clearing the field makes the second unbind hit this check
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row views be collected even while the holder object is
    // still referenced.
    target.tvVoiceTime = null;
    target.tvName = null;
    target.tvType = null;
    target.ivBtnPlay = null;
    target.seekBarPlayProgress = null;
    target.llytMusicPlay = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llytVoice = null;
    target.rlvPhoto = null;
    target.ivVideo = null;
    target.ivStart = null;
    target.rlytVideo = null;
    target.ivHeader = null;
    target.ivDelete = null;
  }
}
