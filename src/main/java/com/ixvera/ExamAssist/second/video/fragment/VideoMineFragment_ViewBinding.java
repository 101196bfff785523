/*
 * Connects VideoMineFragment to its inflated layout. The constructor looks up each id in source,
 * casts it into the matching fragment field, and sends clicks on eight views to onViewClicked
 * through debouncing listeners. References to those clickable views are kept in this class's own
 * fields so unbind can detach their listeners. unbind clears the fragment's view fields and the
 * listeners, and may run only once per instance.
 */
package com.ixvera.ExamAssist.second.video.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.CustomRecyclerView;
import com.ixvera.commoncore.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the link between one fragment instance and one inflated view tree until unbind is called.
 */
public class VideoMineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null means the bindings are already cleared.
   */
  private VideoMineFragment target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners.
   */
  private View ivBackView;
  private View tvConcermNumView;
  private View tvFansNumView;
  private View llytConcernView;
  private View llytRecommendView;
  private View rlytInfoView;
  private View tvConcermNum2View;
  private View tvFansNum2View;

  /**
   * Every lookup is a required one, so a missing id throws with the quoted field or method name in
   * the message.
   */
  public VideoMineFragment_ViewBinding(final VideoMineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks and passes the accepted one on to
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_concerm_num, "field 'tvConcermNum' and method 'onViewClicked'");
    target.tvConcermNum = Utils.castView(view, R.id.tv_concerm_num, "field 'tvConcermNum'", TextView.class);
    tvConcermNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum' and method 'onViewClicked'");
    target.tvFansNum = Utils.castView(view, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    tvFansNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvConcern = Utils.findRequiredViewAsType(source, R.id.tv_concern, "field 'tvConcern'", TextView.class);
    // viewConcern and viewRecommend are declared as plain View, so no cast is needed.
    target.viewConcern = Utils.findRequiredView(source, R.id.view_concern, "field 'viewConcern'");
    view = Utils.findRequiredView(source, R.id.llyt_concern, "field 'llytConcern' and method 'onViewClicked'");
    target.llytConcern = Utils.castView(view, R.id.llyt_concern, "field 'llytConcern'", LinearLayout.class);
    llytConcernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.viewRecommend = Utils.findRequiredView(source, R.id.view_recommend, "field 'viewRecommend'");
    view = Utils.findRequiredView(source, R.id.llyt_recommend, "field 'llytRecommend' and method 'onViewClicked'");
    target.llytRecommend = Utils.castView(view, R.id.llyt_recommend, "field 'llytRecommend'", LinearLayout.class);
    llytRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_video, "field 'rlvList'", CustomRecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    // rlyt_info, tv_concerm_num2 and tv_fans_num2 have no field in the fragment; only their click
    // listeners are set.
    view = Utils.findRequiredView(source, R.id.rlyt_info, "method 'onViewClicked'");
    rlytInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_concerm_num2, "method 'onViewClicked'");
    tvConcermNum2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_num2, "method 'onViewClicked'");
    tvFansNum2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoMineFragment target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment holds no views after unbind.
    target.ivBack = null;
    target.ivHeader = null;
    target.ivVip = null;
    target.tvName = null;
    target.tvLikeNum = null;
    target.tvConcermNum = null;
    target.tvFansNum = null;
    target.tvContent = null;
    target.tvConcern = null;
    target.viewConcern = null;
    target.llytConcern = null;
    target.tvRecommend = null;
    target.viewRecommend = null;
    target.llytRecommend = null;
    target.rlvList = null;
    target.stfLayout = null;

    // Each listener is removed before its reference is dropped, so these views stop calling back
    // into the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConcermNumView.setOnClickListener(null);
    tvConcermNumView = null;
    tvFansNumView.setOnClickListener(null);
    tvFansNumView = null;
    llytConcernView.setOnClickListener(null);
    llytConcernView = null;
    llytRecommendView.setOnClickListener(null);
    llytRecommendView = null;
    rlytInfoView.setOnClickListener(null);
    rlytInfoView = null;
    tvConcermNum2View.setOnClickListener(null);
    tvConcermNum2View = null;
    tvFansNum2View.setOnClickListener(null);
    tvFansNum2View = null;
  }
}
