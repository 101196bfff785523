/*
 * Binds ExamResultActivity's fields to views in its layout and routes its clicks. The constructor
 * looks up each view under a root view and stores it in the matching activity field. It also
 * attaches a debouncing listener to the back row and to the submit button, and both listeners call
 * the activity's single onClick method. unbind reverses this: it clears the stored target, nulls
 * every field and detaches both listeners. It can run only once.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExamResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private ExamResultActivity target;

  /**
   * The raw back-row view is kept here so unbind can remove its listener after the activity's
   * field has been nulled.
   */
  private View clickableRlytBack;

  private View clickableBtnSubmit;

  @UiThread
  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    // With no explicit root, the window's decor view is searched, so any id in the activity's
    // whole window hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamResultActivity_ViewBinding(final ExamResultActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookups throw IllegalStateException, naming the quoted field, when
    // the id is absent or the view is not of the given class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // The back row is looked up once as a plain View. It is then cast for the field, and the
    // uncast reference is kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onClick'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    clickableRlytBack = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap reaches onClick only once. The listener captures the final target,
    // which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.rlvTabContent = Utils.findRequiredViewAsType(source, R.id.rlv_tabContent, "field 'rlvTabContent'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvNewsList = Utils.findRequiredViewAsType(source, R.id.rlv_news_list, "field 'rlvNewsList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.tvMingci = Utils.findRequiredViewAsType(source, R.id.tv_mingci, "field 'tvMingci'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYueli = Utils.findRequiredViewAsType(source, R.id.tv_yueli, "field 'tvYueli'", TextView.class);
    target.tvLianer = Utils.findRequiredViewAsType(source, R.id.tv_lianer, "field 'tvLianer'", TextView.class);
    target.tvShichang = Utils.findRequiredViewAsType(source, R.id.tv_shichang, "field 'tvShichang'", TextView.class);
    target.tvZhushi = Utils.findRequiredViewAsType(source, R.id.tv_zhushi, "field 'tvZhushi'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // Same pattern as the back row. Both clickable views share target.onClick, which must tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    clickableBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamResultActivity target = this.target;
    // A repeated unbind fails loudly instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from keeping references to views after the binding is
    // released.
    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytTitleBar = null;
    target.rlvTabContent = null;
    target.tvNoData = null;
    target.viewNoData = null;
    target.rlvNewsList = null;
    target.stfLayout = null;
    target.llytTitle = null;
    target.tvMingci = null;
    target.tvName = null;
    target.tvYueli = null;
    target.tvLianer = null;
    target.tvShichang = null;
    target.tvZhushi = null;
    target.tvAdd = null;
    target.tvCount = null;
    target.btnSubmit = null;

    // Each anonymous listener still holds the activity captured at construction, so removing them
    // stops these views from keeping the activity reachable.
    clickableRlytBack.setOnClickListener(null);
    clickableRlytBack = null;
    clickableBtnSubmit.setOnClickListener(null);
    clickableBtnSubmit = null;
  }
}
