/*
 * Connects a TicketDownloadActivity to its views. The constructor looks up each view by id under
 * the source view, casts it to the field's type and stores it on the target. It also installs
 * debounced click listeners on three clickable views, and those listeners forward to
 * target.onClick. unbind undoes all of this by nulling every field and removing those listeners,
 * and it can succeed only once per binding.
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

public class TicketDownloadActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. Null after that, which marks the bindings as already cleared.
   */
  private TicketDownloadActivity target;

  /**
   * These are the three views that got click listeners; they are saved so unbind can remove the
   * listeners even after the target's fields are nulled.
   */
  private View rlytBackView;
  private View ticketPositionView;
  private View ticketContactsPhoneView;

  public TicketDownloadActivity_ViewBinding(TicketDownloadActivity target) {
    // Searches the activity's whole window decor view, so the activity's content must already be
    // set and must hold every bound id.
    this(target, target.getWindow().getDecorView());
  }

  public TicketDownloadActivity_ViewBinding(final TicketDownloadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has another type, so dropping or retyping a view in the layout fails here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Clickable views are found as plain View first, so the same object can be cast for the field,
    // saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onClick'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    rlytBackView = view;
    // DebouncingOnClickListener lets only one of several rapid clicks through, so a quick double
    // tap does not run the same onClick branch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onClick switches on its id to pick the branch.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.ticketTitle = Utils.findRequiredViewAsType(source, R.id.ticket_title, "field 'ticketTitle'", TextView.class);
    target.ticketUserName = Utils.findRequiredViewAsType(source, R.id.ticket_user_name, "field 'ticketUserName'", TextView.class);
    target.ticketSex = Utils.findRequiredViewAsType(source, R.id.ticket_sex, "field 'ticketSex'", TextView.class);
    target.ticketSchoolName = Utils.findRequiredViewAsType(source, R.id.ticket_school_name, "field 'ticketSchoolName'", TextView.class);
    target.ticketCardNumber = Utils.findRequiredViewAsType(source, R.id.ticket_card_number, "field 'ticketCardNumber'", TextView.class);
    target.ticketSite = Utils.findRequiredViewAsType(source, R.id.ticket_site, "field 'ticketSite'", TextView.class);
    target.ticketRoom = Utils.findRequiredViewAsType(source, R.id.ticket_room, "field 'ticketRoom'", TextView.class);
    target.ticketWritten = Utils.findRequiredViewAsType(source, R.id.ticket_written, "field 'ticketWritten'", TextView.class);
    target.ticketTime = Utils.findRequiredViewAsType(source, R.id.ticket_time, "field 'ticketTime'", TextView.class);
    target.ticketMajor = Utils.findRequiredViewAsType(source, R.id.ticket_major, "field 'ticketMajor'", TextView.class);
    target.ticketVocalOneName = Utils.findRequiredViewAsType(source, R.id.ticket_vocal_one_name, "field 'ticketVocalOneName'", TextView.class);
    target.ticketVocalTowName = Utils.findRequiredViewAsType(source, R.id.ticket_vocal_tow_name, "field 'ticketVocalTowName'", TextView.class);
    target.ticketVocalThreeName = Utils.findRequiredViewAsType(source, R.id.ticket_vocal_three_name, "field 'ticketVocalThreeName'", TextView.class);
    target.ticketAddExamination = Utils.findRequiredViewAsType(source, R.id.ticket_add_examination, "field 'ticketAddExamination'", TextView.class);
    target.ticketInstrumentalNameOne = Utils.findRequiredViewAsType(source, R.id.ticket_instrumental_name_one, "field 'ticketInstrumentalNameOne'", TextView.class);
    target.ticketInstrumentalNameTow = Utils.findRequiredViewAsType(source, R.id.ticket_instrumental_name_tow, "field 'ticketInstrumentalNameTow'", TextView.class);
    target.ticketImage = Utils.findRequiredViewAsType(source, R.id.ticket_image, "field 'ticketImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ticket_position, "field 'ticketPosition' and method 'onClick'");
    target.ticketPosition = Utils.castView(view, R.id.ticket_position, "field 'ticketPosition'", TextView.class);
    ticketPositionView = view;
    // The address text gets the same forwarding listener, which leads to onClick's copy branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ticketContactsName = Utils.findRequiredViewAsType(source, R.id.ticket_contacts_name, "field 'ticketContactsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ticket_contacts_phone, "field 'ticketContactsPhone' and method 'onClick'");
    target.ticketContactsPhone = Utils.castView(view, R.id.ticket_contacts_phone, "field 'ticketContactsPhone'", TextView.class);
    ticketContactsPhoneView = view;
    // The phone text's listener leads to onClick's dial branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
  }

  @Override
  public void unbind() {
    TicketDownloadActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so an unbind that fails partway still counts as cleared.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytTitleBar = null;
    target.tvNoData = null;
    target.viewNoData = null;
    target.ticketTitle = null;
    target.ticketUserName = null;
    target.ticketSex = null;
    target.ticketSchoolName = null;
    target.ticketCardNumber = null;
    target.ticketSite = null;
    target.ticketRoom = null;
    target.ticketWritten = null;
    target.ticketTime = null;
    target.ticketMajor = null;
    target.ticketVocalOneName = null;
    target.ticketVocalTowName = null;
    target.ticketVocalThreeName = null;
    target.ticketAddExamination = null;
    target.ticketInstrumentalNameOne = null;
    target.ticketInstrumentalNameTow = null;
    target.ticketImage = null;
    target.ticketPosition = null;
    target.ticketContactsName = null;
    target.ticketContactsPhone = null;
    target.ivAddress = null;

    // The listeners hold the target, so removing them stops later clicks from reaching an activity
    // whose view fields are now null.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    ticketPositionView.setOnClickListener(null);
    ticketPositionView = null;
    ticketContactsPhoneView.setOnClickListener(null);
    ticketContactsPhoneView = null;
  }
}
