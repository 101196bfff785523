/*
 * Wires QrcodeActivity's view fields and click handlers from a view tree, and undoes that on
 * unbind. The one-argument constructor uses the activity's decor view as the source. The
 * two-argument one looks up each required view by id, stores it in the matching field, and gives
 * five ids debounced listeners that all call onViewClicked. unbind may run only once: it clears
 * the target, the fields and every listener.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

/**
 * Binds the views and click targets of QrcodeActivity; unbind releases them.
 */
public class QrcodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings have already been cleared.
   */
  private QrcodeActivity target;

  /**
   * Kept so that unbind can remove the listeners it set here.
   */
  private View[] clickViews;

  public QrcodeActivity_ViewBinding(QrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrcodeActivity_ViewBinding(final QrcodeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.llytMyQrcode = Utils.findRequiredViewAsType(source, R.id.llyt_my_qrcode, "field 'llytMyQrcode'", LinearLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlytShareQrcode = Utils.findRequiredViewAsType(source, R.id.rlyt_share_qrcode, "field 'rlytShareQrcode'", RelativeLayout.class);
    // All five views share one handler; onViewClicked receives the tapped view and tells them
    // apart by it.
    int[] ids = {R.id.rlyt_back, R.id.rlyt_weixin, R.id.rlyt_pengyouquan, R.id.rlyt_qq, R.id.rlyt_kongjian};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not run
      // the handler twice.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    QrcodeActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.llytMyQrcode = null;
    target.ivQrcode = null;
    target.tvContent = null;
    target.rlytShareQrcode = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
