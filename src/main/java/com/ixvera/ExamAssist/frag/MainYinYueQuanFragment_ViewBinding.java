/*
 * Connects a MainYinYueQuanFragment to its inflated layout. The constructor looks up each required
 * view by id in source, stores it in the fragment's fields, and attaches click listeners to the
 * right icon and the back row. unbind undoes this once: it nulls the fragment's fields and
 * detaches both listeners, so the fragment must not touch these views afterwards. A missing view
 * id makes the lookup fail with an error naming the field, so the layout and the fields must stay
 * in step.
 */
package com.ixvera.ExamAssist.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.flyco.tablayout.CommonTabLayout;

public class MainYinYueQuanFragment_ViewBinding implements Unbinder {
  private MainYinYueQuanFragment target;

  /**
   * The clicked views are kept here only so that unbind can detach their listeners later.
   */
  private View viewIvRight;

  private View viewRlytBack;

  @UiThread
  public MainYinYueQuanFragment_ViewBinding(final MainYinYueQuanFragment target, View source) {
    this.target = target;

    View view;
    target.viewCustomStatusBar = Utils.findRequiredView(source, R.id.view_custom_status_bar, "field 'viewCustomStatusBar'");
    target.vpYinYueQuan = Utils.findRequiredViewAsType(source, R.id.vp_yin_yue_quan, "field 'vpYinYueQuan'", ViewPager.class);
    target.tabYinYueQuan = Utils.findRequiredViewAsType(source, R.id.tab_yin_yue_quan, "field 'tabYinYueQuan'", CommonTabLayout.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The same view is both the ivRight field and a click source, so it is found once and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the earlier one has been
    // handled. Both bound clicks end in target.onViewClicked, which is handed the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back row is not stored on the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    viewRlytBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainYinYueQuanFragment target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCustomStatusBar = null;
    target.vpYinYueQuan = null;
    target.tabYinYueQuan = null;
    target.rlytTitleBar = null;
    target.tvTitle = null;
    target.ivRight = null;

    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewRlytBack.setOnClickListener(null);
    viewRlytBack = null;
  }
}
