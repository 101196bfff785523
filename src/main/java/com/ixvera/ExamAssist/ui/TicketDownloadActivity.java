/*
 * Shows an exam admission ticket fetched from the server. initData reads an id and an optional
 * integer signId from the launching Intent into fields, and getTicket sends them to the
 * EXAM_DYNAMIC_CODE endpoint. The success callback parses the reply into a TicketBean and fills
 * the bound text and image views, choosing which piece lines to show from major and
 * add_examination. Clicks on the back bar, the contact phone and the address text reach onClick,
 * which closes the screen, opens the dialer with the shown number, or copies the address text to
 * the clipboard.
 */
package com.ixvera.ExamAssist.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.TicketBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

public class TicketDownloadActivity extends BaseActivity implements View.OnClickListener {
    /**
     * start writes and initData reads the extras under these two keys, so both sides must use the
     * same values.
     */
    public static String ID = "id";
    public static String SIGN_IN = "signId";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.ticket_title)
    TextView ticketTitle;
    @BindView(R.id.ticket_user_name)
    TextView ticketUserName;
    @BindView(R.id.ticket_sex)
    TextView ticketSex;
    @BindView(R.id.ticket_school_name)
    TextView ticketSchoolName;
    @BindView(R.id.ticket_card_number)
    TextView ticketCardNumber;
    @BindView(R.id.ticket_site)
    TextView ticketSite;
    @BindView(R.id.ticket_room)
    TextView ticketRoom;
    @BindView(R.id.ticket_written)
    TextView ticketWritten;
    @BindView(R.id.ticket_time)
    TextView ticketTime;
    @BindView(R.id.ticket_major)
    TextView ticketMajor;
    @BindView(R.id.ticket_vocal_one_name)
    TextView ticketVocalOneName;
    @BindView(R.id.ticket_vocal_tow_name)
    TextView ticketVocalTowName;
    @BindView(R.id.ticket_vocal_three_name)
    TextView ticketVocalThreeName;
    @BindView(R.id.ticket_add_examination)
    TextView ticketAddExamination;
    @BindView(R.id.ticket_instrumental_name_one)
    TextView ticketInstrumentalNameOne;
    @BindView(R.id.ticket_instrumental_name_tow)
    TextView ticketInstrumentalNameTow;
    @BindView(R.id.ticket_image)
    ImageView ticketImage;
    @BindView(R.id.ticket_position)
    TextView ticketPosition;
    @BindView(R.id.ticket_contacts_name)
    TextView ticketContactsName;
    @BindView(R.id.ticket_contacts_phone)
    TextView ticketContactsPhone;
    @BindView(R.id.iv_address)
    ImageView ivAddress;

    /**
     * The layout must contain every id bound in this class, because the binding uses required
     * lookups for all of them.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_download;
    }


    /**
     * Puts id in as a String extra and signId as an int extra; passing 0 for signId keeps sign_id
     * out of the request, the same as an Intent without that extra.
     */
    public static void start(Activity activity, String id, int signId) {
        Intent intent = new Intent(activity, TicketDownloadActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(SIGN_IN, signId);
        activity.startActivity(intent);

    }

    /**
     * Both are set only in initData and read by getTicket; id is null when the Intent carried no
     * id extra.
     */
    private String id;
    private int signId;

    @Override
    protected void initData() {
        tvTitle.setText("准考证");
        id = getIntent().getStringExtra(ID);
        // 0 is the default for a missing extra and is the value getTicket treats as no sign id.
        signId = getIntent().getIntExtra(SIGN_IN, 0);
        // Has to run after both fields are read, because getTicket uses signId directly and gets
        // id from loadData.
        loadData();
    }

    private void loadData() {
        getTicket(id);
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }


    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    @OnClick({R.id.rlyt_back, R.id.ticket_contacts_phone, R.id.ticket_position})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                finish();
                break;
            case R.id.ticket_contacts_phone:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. The text is trimmed first, so " 123 " becomes tel:123.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ticketContactsPhone.getText().toString().trim())));
                break;
            case R.id.ticket_position:
                // Copies the trimmed address text with every occurrence of the literal passed to
                // replace removed; text that does not contain it is copied whole.
                copy(ticketPosition.getText().toString().trim().replace("考场位置：", ""));
                break;
        }
    }


    /**
     * 获取准考证信息
     */
    private void getTicket(String id) {
        // enqueue runs the request asynchronously with mContext, and the answer comes back through
        // the BaseCallBack methods below.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // sign_id is sent only for a non-zero signId. With signId 0 the request carries only id;
        // with signId 7 it also carries sign_id 7.
        if (signId != 0) {
            // Inside this branch signId is non-zero, so the conditional always passes signId
            // itself.
            builder.addParam("sign_id", signId == 0 ? "" : signId);
        }
        builder.addParam("id", id)
                // json 请求
                .url(NetUrlUtils.EXAM_DYNAMIC_CODE)
                .json().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("onSuccess", "result----->" + result);
                        // An empty result only shows a toast, and the views keep whatever the
                        // layout gave them.
                        if (StringUtils.isEmpty(result)) {
                            ToastUtils.show(mContext, "暂无准考证信息");
                        } else {
                            // Any exception, from parsing or from filling a view, stops the
                            // filling at that point and is caught below without a message. Views
                            // set before it keep their new text.
                            try {
                                TicketBean bean = JSONUtils.jsonString2Bean(result, TicketBean.class);
                                if (bean != null) {
                                    ticketTitle.setText(bean.getTitle());
                                    // Concatenating with "" turns any value into text, so a null
                                    // user name is shown as the word null.
                                    ticketUserName.setText(bean.getUser_name() + "");
                                    // Only sex 1 gives the first label; any other value, 0
                                    // included, gives the second.
                                    ticketSex.setText(bean.getSex() == 1 ? "男" : "女");
                                    ticketSchoolName.setText(bean.getSchool_name() + "");
                                    ticketCardNumber.setText(bean.getCard_number());
                                    ticketSite.setText(bean.getSite() + "");
                                    ticketRoom.setText("笔试考场：" + bean.getRoom());
                                    ticketWritten.setText(bean.getWritten());
                                    ticketTime.setText(bean.getTime());
                                    // major 1 takes the vocal branch, which fills three piece
                                    // lines from music. Any other value fills two lines from
                                    // instrumental and hides the third.
                                    ticketMajor.setText(bean.getMajor() == 1 ? "声乐" : "器乐");
                                    if (bean.getMajor() == 1) {
                                        if (bean.getMusic() != null) {
                                            ticketVocalOneName.setText("曲目一：" + bean.getMusic().getVocal_one() + "     " + bean.getMusic().getVocal_one_name());
                                            ticketVocalTowName.setText("曲目二：" + bean.getMusic().getVocal_two() + "     " + bean.getMusic().getVocal_two_name());
                                            // Made visible again here because the instrumental
                                            // branch sets this line to GONE.
                                            ticketVocalThreeName.setVisibility(View.VISIBLE);
                                            ticketVocalThreeName.setText("曲目三：" + bean.getMusic().getVocal_three() + "     " + bean.getMusic().getVocal_three_name());
                                        }
                                    } else {
                                        if (bean.getInstrumental() != null) {
                                            ticketVocalOneName.setText("曲目一：" + bean.getInstrumental().getInstrumental_name_one() + "     " + bean.getInstrumental().getInstrumental_author_one());
                                            ticketVocalTowName.setText("曲目二：" + bean.getInstrumental().getInstrumental_name_two() + "     " + bean.getInstrumental().getInstrumental_author_two());
                                            ticketVocalThreeName.setVisibility(View.GONE);
                                        }
                                    }
                                    // add_examination 1 shows one extra line built from music, and
                                    // 2 shows one built from instrumental. Any other value
                                    // replaces the label text and hides both lines. The second
                                    // extra line is hidden in every case.
                                    if (bean.getAdd_examination() == 1) {
                                        ticketAddExamination.setVisibility(View.VISIBLE);
                                        ticketInstrumentalNameOne.setVisibility(View.VISIBLE);
                                        ticketInstrumentalNameOne.setText("曲目一：" + bean.getMusic().getVocal_one() + "     " + bean.getMusic().getVocal_one_name());
                                        ticketInstrumentalNameTow.setVisibility(View.GONE);
                                    } else if (bean.getAdd_examination() == 2) {
                                        ticketAddExamination.setVisibility(View.VISIBLE);
                                        ticketInstrumentalNameOne.setVisibility(View.VISIBLE);
                                        ticketInstrumentalNameOne.setText("曲目一：" + bean.getInstrumental().getInstrumental_name_one() + "     " + bean.getInstrumental().getInstrumental_author_one());
                                        ticketInstrumentalNameTow.setVisibility(View.GONE);
                                    } else {
                                        ticketAddExamination.setVisibility(View.VISIBLE);
                                        ticketAddExamination.setText("未参加");
                                        ticketInstrumentalNameOne.setVisibility(View.GONE);
                                        ticketInstrumentalNameTow.setVisibility(View.GONE);
                                    }
                                    ImageUtils.getPic(bean.getImage(), ticketImage, mContext, R.mipmap.ic_launcher);
                                    ImageUtils.getPic(bean.getAddress_image(), ivAddress, mContext, R.mipmap.ic_launcher);

                                    // This is the text that a ticket_position click copies after
                                    // onClick trims it and applies its replace.
                                    ticketPosition.setText("考点地址：" + bean.getRoom_address());
                                    ticketContactsName.setText("考点联系人：" + bean.getRoom_user_name());
                                    // Set without a prefix, because onClick builds the tel: URI
                                    // straight from this text.
                                    ticketContactsPhone.setText(bean.getRoom_mobile() + "");
                                }
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server-side errors show only the returned msg as a toast.
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Sets content as the system clipboard's primary clip in plain text under the label Label,
     * replacing what was there, then confirms with a toast.
     */
    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
        ToastUtils.show(mContext, "复制成功");
    }
}
