/*
 * Wires a screen's views into the activity's fields and sends taps on six of them to the
 * activity's onViewClicked, then undoes all of it on unbind. The one-argument constructor binds
 * against the window's decor view. The two-argument constructor does the lookups, and each lookup
 * fails fast if the id is absent or the view has another type. unbind must run exactly once after
 * construction, because a second call throws.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.commoncore.widget.CircleImageView;

/**
 * Binds BrowseRecordActivity's views; back, phone and the tab rows go to onViewClicked.
 */
public class BrowseRecordActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity. unbind sets it to null first, and that null is what
   * lets a second unbind be detected.
   */
  private BrowseRecordActivity target;

  /**
   * Every view that gets a click listener, kept so unbind clears exactly the same set. Order does
   * not affect dispatch, because each tap passes the clicked view itself.
   */
  private View[] clickViews;

  public BrowseRecordActivity_ViewBinding(BrowseRecordActivity target) {
    // Uses the activity's decor view as the lookup root, so the activity's layout must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BrowseRecordActivity_ViewBinding(final BrowseRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing from the
    // layout, and a view of another class also fails. A layout change that drops or retypes one of
    // these views therefore breaks binding as soon as the screen opens.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlytBack = Utils.findRequiredViewAsType(source, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOverdueTime = Utils.findRequiredViewAsType(source, R.id.tv_overdue_time, "field 'tvOverdueTime'", TextView.class);
    target.rlytName = Utils.findRequiredViewAsType(source, R.id.rlyt_name, "field 'rlytName'", RelativeLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.ivLineGrade = Utils.findRequiredViewAsType(source, R.id.iv_line_grade, "field 'ivLineGrade'", ImageView.class);
    target.rlytGrade = Utils.findRequiredViewAsType(source, R.id.rlyt_grade, "field 'rlytGrade'", RelativeLayout.class);
    target.tvUnreadGrade = Utils.findRequiredViewAsType(source, R.id.tv_unread_grade, "field 'tvUnreadGrade'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.ivLineBrowse = Utils.findRequiredViewAsType(source, R.id.iv_line_browse, "field 'ivLineBrowse'", ImageView.class);
    target.rlytBrowse = Utils.findRequiredViewAsType(source, R.id.rlyt_browse, "field 'rlytBrowse'", RelativeLayout.class);
    target.tvUnreadBrowse = Utils.findRequiredViewAsType(source, R.id.tv_unread_browse, "field 'tvUnreadBrowse'", TextView.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.flBrowse = Utils.findRequiredViewAsType(source, R.id.fl_browse, "field 'flBrowse'", FrameLayout.class);
    target.llytTabNo = Utils.findRequiredViewAsType(source, R.id.llyt_tab_no, "field 'llytTabNo'", LinearLayout.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.llytTabTes = Utils.findRequiredViewAsType(source, R.id.llyt_tab_tes, "field 'llytTabTes'", LinearLayout.class);
    target.llytTabView = Utils.findRequiredViewAsType(source, R.id.llyt_tab_view, "field 'llytTabView'", LinearLayout.class);
    // llytTabView, the title views and every text view except tvPhone are bound but get no
    // listener. To make another view clickable, add it to this array, and unbind will clear it
    // automatically.
    clickViews = new View[]{target.rlytBack, target.tvPhone, target.rlytGrade, target.rlytBrowse, target.llytTabNo, target.llytTabTes};
    for (View view : clickViews) {
      // The debouncing base class ignores a tap that arrives before its reset has run, so a quick
      // double tap yields a single onViewClicked call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BrowseRecordActivity target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Removing the listeners drops the anonymous classes' references to target, so the views stop
    // keeping the activity reachable.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    // Nulling the fields releases the views from the activity. Any activity code that runs after
    // unbind and touches these fields will see null.
    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytTitleBar = null;
    target.ivHeader = null;
    target.ivVip = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvType = null;
    target.tvOverdueTime = null;
    target.rlytName = null;
    target.tvGrade = null;
    target.ivLineGrade = null;
    target.rlytGrade = null;
    target.tvUnreadGrade = null;
    target.tvBrowse = null;
    target.ivLineBrowse = null;
    target.rlytBrowse = null;
    target.tvUnreadBrowse = null;
    target.llytTitle = null;
    target.flBrowse = null;
    target.llytTabNo = null;
    target.tvRecord = null;
    target.llytTabTes = null;
    target.llytTabView = null;
  }
}
