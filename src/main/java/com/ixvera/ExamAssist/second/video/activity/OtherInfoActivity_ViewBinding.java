/*
 * Binds each @BindView field of OtherInfoActivity to the view with the matching layout id, and
 * routes clicks on five views to its onViewClicked. The constructor looks up every view under a
 * root, casts it to the field's type and stores it on the activity. Each clickable view is also
 * kept in its own field so unbind can detach its listener. unbind nulls every bound field and
 * click listener, and it may run only once.
 */
package com.ixvera.ExamAssist.second.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.CustomRecyclerView;
import com.ixvera.commoncore.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity until unbind, plus the five clickable views whose listeners must be removed
 * there.
 */
public class OtherInfoActivity_ViewBinding implements Unbinder {
  private OtherInfoActivity target;

  private View rlytBackView;

  private View tvAddConcernView;

  private View tvChatView;

  private View llytConcernView;

  private View llytRecommendView;

  /**
   * Uses the window's decor view as the root, so every id below is searched across the whole
   * activity layout.
   */
  public OtherInfoActivity_ViewBinding(OtherInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws if the id is missing or the view has the wrong type, and the
   * quoted description names the field in that error. A view that is also clickable is fetched
   * once, cast for its field and given a listener.
   */
  public OtherInfoActivity_ViewBinding(final OtherInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    // Kept so unbind can clear this view's click listener after the activity field has been
    // nulled.
    rlytBackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so
    // onViewClicked runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_concern, "field 'tvAddConcern' and method 'onViewClicked'");
    target.tvAddConcern = Utils.castView(view, R.id.tv_add_concern, "field 'tvAddConcern'", TextView.class);
    tvAddConcernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvConcermNum = Utils.findRequiredViewAsType(source, R.id.tv_concerm_num, "field 'tvConcermNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvConcern = Utils.findRequiredViewAsType(source, R.id.tv_concern, "field 'tvConcern'", TextView.class);
    // viewConcern and viewRecommend are plain View fields, so they are bound without a cast.
    target.viewConcern = Utils.findRequiredView(source, R.id.view_concern, "field 'viewConcern'");
    view = Utils.findRequiredView(source, R.id.llyt_concern, "field 'llytConcern' and method 'onViewClicked'");
    target.llytConcern = Utils.castView(view, R.id.llyt_concern, "field 'llytConcern'", LinearLayout.class);
    llytConcernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.viewRecommend = Utils.findRequiredView(source, R.id.view_recommend, "field 'viewRecommend'");
    view = Utils.findRequiredView(source, R.id.llyt_recommend, "field 'llytRecommend' and method 'onViewClicked'");
    target.llytRecommend = Utils.castView(view, R.id.llyt_recommend, "field 'llytRecommend'", LinearLayout.class);
    llytRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The rlv_video id feeds the rlvList field; the field name differs from the id.
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_video, "field 'rlvList'", CustomRecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OtherInfoActivity target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytTitleBar = null;
    target.llytTitle = null;
    target.ivHeader = null;
    target.ivVip = null;
    target.tvAddConcern = null;
    target.tvChat = null;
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

    // Listeners are removed from the stored views so they no longer call back into the released
    // activity.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    tvAddConcernView.setOnClickListener(null);
    tvAddConcernView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    llytConcernView.setOnClickListener(null);
    llytConcernView = null;
    llytRecommendView.setOnClickListener(null);
    llytRecommendView = null;
  }
}
