/*
 * Looks up a TCScreenAnchorActivity's views by id inside a source view, stores them in the
 * activity's fields, and sends clicks on five of them (close, note, left, right, cancel) to the
 * activity's onViewClicked. The constructor does every lookup and wires every listener at once.
 * unbind undoes this: it nulls each of the twelve fields the constructor set, detaches the five
 * click listeners and drops its own references. Each instance can be unbound only once.
 */
package com.ixvera.ExamAssist.second.live.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import tech.oom.library.keyBoard.PianoKeyBoard;

public class TCScreenAnchorActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null is how a second unbind call is detected.
   */
  private TCScreenAnchorActivity target;

  /**
   * These view fields keep the five clickable views so that unbind can remove their listeners
   * after the activity's own fields have been cleared.
   */
  private View view2131297584;

  private View view2131297003;

  private View view2131297594;

  private View view2131297608;

  private View view2131296947;

  /**
   * Uses the activity window's decor view as the root for the search, so the content view has to
   * be set before this is constructed. Any required view that is missing makes the lookup throw.
   */
  public TCScreenAnchorActivity_ViewBinding(TCScreenAnchorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TCScreenAnchorActivity_ViewBinding(final TCScreenAnchorActivity target, View source) {
    this.target = target;

    View view;
    target.mPusherView = Utils.findRequiredViewAsType(source, R.id.pusher_tx_cloud_view, "field 'mPusherView'", TXCloudVideoView.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // One lookup serves both the field and the click handler. The description string names both,
    // so a failure message says which uses need this view.
    view = Utils.findRequiredView(source, R.id.rlyt_close, "field 'rlytClose' and method 'onViewClicked'");
    target.rlytClose = Utils.castView(view, R.id.rlyt_close, "field 'rlytClose'", RelativeLayout.class);
    view2131297584 = view;
    // Every debouncing listener here calls the same onViewClicked, which tells the views apart by
    // id. The anonymous class captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_note, "field 'ivNote' and method 'onViewClicked'");
    target.ivNote = Utils.castView(view, R.id.iv_note, "field 'ivNote'", ImageView.class);
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlyt_left, "field 'rlytLeft' and method 'onViewClicked'");
    target.rlytLeft = Utils.castView(view, R.id.rlyt_left, "field 'rlytLeft'", RelativeLayout.class);
    view2131297594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.activity_play_seek_bar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.rlyt_right, "field 'rlytRight' and method 'onViewClicked'");
    target.rlytRight = Utils.castView(view, R.id.rlyt_right, "field 'rlytRight'", RelativeLayout.class);
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", PianoKeyBoard.class);
    target.llytKeyboard = Utils.findRequiredViewAsType(source, R.id.llyt_keyboard, "field 'llytKeyboard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    view2131296947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvChatInfo = Utils.findRequiredViewAsType(source, R.id.rlv_chat_info, "field 'rlvChatInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TCScreenAnchorActivity target = this.target;
    // Guards against double unbinding: the first call nulls target, so a second call fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPusherView = null;
    target.viewTop = null;
    target.rlytClose = null;
    target.ivNote = null;
    target.edtContent = null;
    target.rlytLeft = null;
    target.seekBar = null;
    target.rlytRight = null;
    target.keyboard = null;
    target.llytKeyboard = null;
    target.ivCancel = null;
    target.rlvChatInfo = null;

    // Detaching the listeners matters because each one holds the activity through its captured
    // target. A view that outlives the activity would otherwise keep the activity reachable.
    view2131297584.setOnClickListener(null);
    view2131297584 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131297594.setOnClickListener(null);
    view2131297594 = null;
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
  }
}
