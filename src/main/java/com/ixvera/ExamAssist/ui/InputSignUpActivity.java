/*
 * Collects an applicant's registration for one exam, checks it field by field, posts it, and then
 * opens a payment dialog for the sign-up record the server returns. The exam id, title and fees
 * arrive as Intent extras through start. initData reads them, builds the address, site and time
 * pickers, requests the site list and the user's profile, and attaches song-number lookups. Picker
 * and network callbacks write the shared fields siteId, timeId, sex, mProvince and mCity, while
 * the click handler sets major and add_examination, which decide the visible sections and the
 * inputs that get validated. A time slot can only be fetched after a site is chosen, and a
 * confirmed submit flows from postSignUp into choosePayWay.
 */
package com.ixvera.ExamAssist.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldedex.paypack.dialog.ChoosePayWayDialog;
import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.ExamMusicinfoBean;
import com.ixvera.ExamAssist.bean.ExaminationSiteBean;
import com.ixvera.ExamAssist.bean.ExaminationSiteListBean;
import com.ixvera.ExamAssist.bean.ExaminationTimeListBean;
import com.ixvera.ExamAssist.bean.resp.UserInfoDetailBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.pop.TipsPopup;
import com.ixvera.ExamAssist.record.utils.ToastUtil;
import com.ixvera.ExamAssist.utils.ArithUtils;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.MessageDialog;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @Package com.ixvera.ExamAssist.ui
 * @description：填写报名考试信息
 */
public class InputSignUpActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag used only by the error path of getUserInfoDetail.
     */
    private String TAG = "InputSignUpActivity";

    /**
     * Extra keys written by start and read back by initData; each value must use the same key on
     * both sides or initData falls back to its defaults.
     */
    public static String ID = "id";// 考试id
    public static String TITLE = "title";// 考试名称
    public static String MONEY = "money";// 报名费
    public static String ADD_MONEY = "add_money";// 加试费

    /**
     * Filled from the extras in initData: id becomes 0 when its extra is absent, and the three
     * strings stay null in that case.
     */
    private int id;// 考试id
    private String title;// 考试名称
    private String money;// 报名费
    private String addMoney;// 加试费
    /**
     * ButterKnife binds these fields from the layout returned by getLayoutId; initData and the
     * click handler touch them directly, so binding has to be done before either runs.
     */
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
    @BindView(R.id.tv_tips_money)
    TextView tvTipsMoney;
    @BindView(R.id.llyt_explain)
    LinearLayout llytExplain;
    @BindView(R.id.llyt_explain2)
    LinearLayout llytExplain2;
    @BindView(R.id.llyt_teach)
    LinearLayout llytTeach;
    @BindView(R.id.tv_signup_title)
    TextView tvSignupTitle;
    @BindView(R.id.tv_signup_sex)
    TextView tvSignupSex;
    @BindView(R.id.ed_signup_name)
    EditText edSignupName;
    @BindView(R.id.ed_signup_phone)
    EditText edSignupPhone;
    /**
     * Lives inside llytTeach, which initData shows only for user type 2, yet postSignUp sends its
     * text on every submit.
     */
    @BindView(R.id.ed_teach_phone)
    EditText etTeachPhone;
    /**
     * Declared as a TextView despite its prefix: it is filled only by the city picker or the
     * profile response, and submit compares its text with the prompt text.
     */
    @BindView(R.id.ed_signup_address)
    TextView edSignupAddress;
    @BindView(R.id.ed_signup_school_name)
    EditText edSignupSchoolName;
    /**
     * Site and time displays are TextViews written by the two option pickers, which receive them
     * as the view argument of show.
     */
    @BindView(R.id.ed_signup_site)
    TextView edSignupSite;
    @BindView(R.id.ed_signup_tiem)
    TextView edSignupTiem;
    /**
     * The vocal and instrumental boxes behave as a manual radio pair: onClick checks one, unchecks
     * the other and swaps layoutVocal with layoutInstr.
     */
    @BindView(R.id.checkbox_vocal)
    CheckBox checkboxVocal;
    @BindView(R.id.layout_check_vocal)
    LinearLayout layoutCheckVocal;
    @BindView(R.id.layout_vocal)
    LinearLayout layoutVocal;
    @BindView(R.id.ed_signup_no_one)
    EditText edSignupNoOne;
    @BindView(R.id.tv_signup_no_one)
    TextView tvSignupNoOne;
    @BindView(R.id.layout_instr)
    LinearLayout layoutInstr;
    @BindView(R.id.ed_signup_no_tow)
    EditText edSignupNoTow;
    @BindView(R.id.tv_signup_no_tow)
    TextView tvSignupNoTow;
    @BindView(R.id.ed_signup_no_three)
    EditText edSignupNoThree;
    @BindView(R.id.tv_signup_no_three)
    TextView tvSignupNoThree;
    /**
     * Add-on yes/no boxes for the instrumental add-on; they show or hide layoutAddexamInstrumental
     * and set add_examination to 0 or 2.
     */
    @BindView(R.id.layout_check_noinstr)
    LinearLayout layoutCheckNoInstr;
    @BindView(R.id.checkbox_noinstr)
    CheckBox CheckNoInstr;
    @BindView(R.id.layout_check_instr_yes)
    LinearLayout layoutCheckInstrYes;
    @BindView(R.id.checkbox_instr_yes)
    CheckBox CheckInstrYes;
    @BindView(R.id.layout_addexam_vocal)
    LinearLayout layoutAddexamVocal;
    @BindView(R.id.ed_signup_type)
    EditText edSignupType;
    @BindView(R.id.ed_signup_song_name)
    EditText edSignupSongName;
    @BindView(R.id.ed_signup_writer_name)
    EditText edSignupWriterName;
    @BindView(R.id.layout_addexam_instrumental)
    LinearLayout layoutAddexamInstrumental;
    /**
     * Add-on yes/no boxes for the vocal add-on; they show or hide layoutAddexamVocal and set
     * add_examination to 0 or 1.
     */
    @BindView(R.id.layout_check_no_vocal)
    LinearLayout layoutCheckNoVocal;
    @BindView(R.id.checkbox_no_vocal)
    CheckBox CheckNoVocal;
    @BindView(R.id.layout_check_vocal_yes)
    LinearLayout layoutCheckVocalYes;
    @BindView(R.id.checkbox_vocal_yes)
    CheckBox CheckVocalYes;
    /**
     * Shows the title returned by getMusicinfo for the number typed into edSignupNo, the vocal
     * add-on song of an instrumental exam.
     */
    @BindView(R.id.tv_signup_no)
    TextView tvSignupNo;
    @BindView(R.id.tv_signup)
    TextView tvSignup;
    @BindView(R.id.checkbox_instrumental)
    CheckBox checkboxInstrumental;
    @BindView(R.id.layout_check_instrumental)
    LinearLayout layoutCheckInstrumental;
    @BindView(R.id.ed_zsignup_type)
    EditText edZsignupType;
    @BindView(R.id.ed_signup_song_qname)
    EditText edSignupSongQName;
    @BindView(R.id.ed_signup_writer_qname)
    EditText edSignupWriterQName;
    @BindView(R.id.ed_signup_song_tow_qname)
    EditText edSignupTowName;
    @BindView(R.id.ed_signup_writer_tow_name)
    EditText edSignupWriterTowName;
    @BindView(R.id.ed_signup_no)
    EditText edSignupNo;

    /**
     * Created in initCityPicker and reconfigured on each selectCity call before it is shown.
     */
    private CityPickerView mCityPicker;//选择地址控件
    /**
     * Plain province and city names, set by the picker or by the profile response; they start as
     * empty strings so the concatenations in selectCity never yield "null".
     */
    private String mProvince = "";//地址(省)
    private String mCity = "";//地址(市)
    /**
     * Set only when the user picks from the wheel, and preferred over mProvince/mCity when
     * selectCity presets the wheels.
     */
    private ProvinceBean mSelectProvince;
    private CityBean mSelectCity;

    private OptionsPickerView mTimePickerView;// 选择时间控件
    private OptionsPickerView mSitePickerView;// 选择考点控件

    /**
     * Rebuilt from the site-list response; position i here matches option i in mSitePickerView
     * because the name list is built in the same order.
     */
    private List<ExaminationSiteListBean> sitelist = new ArrayList<>();//考点列表
    /**
     * -1 means no site chosen; it blocks the time lookup in onClick and the submit check.
     */
    private int siteId = -1;//考点id
    /**
     * Replaced by each successful getTimeParagraph call, so option indices always refer to the
     * latest fetch.
     */
    private List<ExaminationTimeListBean> timelist = new ArrayList<>();//面试时间段列表
    /**
     * -1 means no slot chosen; the site picker resets it when the site changes, and submit refuses
     * to proceed while it is -1.
     */
    private int timeId = -1;//面试时间段id

    private int major = 1;// 1：声乐考试 2：乐器考试（默认填写声乐考试信息）
    /**
     * Starts at 2 so that the default vocal exam begins with the instrumental add-on selected.
     */
    private int add_examination = 2;// 0：无加试 1：加试声乐 2：加试器乐
    /**
     * Starts at 1 and is overwritten by the sex menu or by the profile response, which may also
     * set 0.
     */
    private int sex= 1;// 性别（0：未知 1：男 2：女）
    /**
     * One popup serves all submit paths; each path installs its own callback right before showing
     * it, so the last installed callback decides what gets posted.
     */
    private TipsPopup mTipsPopup;

    /**
     * 进入该页面
     *
     * @param context
     */
    public static void start(Activity context, int id, String title, String money, String addMoney) {
        // The fee strings are passed as they are; a null extra later reads as empty through
        // StringUtils.isEmpty in initData and choosePayWay.
        Intent intent = new Intent(context, InputSignUpActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TITLE, title);
        intent.putExtra(MONEY, money);
        intent.putExtra(ADD_MONEY, addMoney);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_signup;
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
    protected void initData() {
        // Created first so the popup exists before any submit tap can reach onClick.
        mTipsPopup = new TipsPopup(mContext);
        tvTitle.setText("填写报名考试信息");
        // Missing extras leave id at 0 and the strings null; every later use of the strings is
        // guarded by StringUtils.isEmpty, except the parse in choosePayWay, which is reached only
        // when both are non-empty.
        id = getIntent().getIntExtra(ID, 0);
        title = getIntent().getStringExtra(TITLE);
        money = getIntent().getStringExtra(MONEY);
        addMoney = getIntent().getStringExtra(ADD_MONEY);

        // User type 2 reveals the explanation and the teacher phone row, type 1 reveals the second
        // explanation, and any other type runs neither branch.
        if (MusicPalaceApplication.mPreferenceProvider.getUserType() == 2) {// 导师：显示说明和老师手机号
            llytExplain.setVisibility(View.VISIBLE);
            llytTeach.setVisibility(View.VISIBLE);
        } else if (MusicPalaceApplication.mPreferenceProvider.getUserType() == 1) {
            llytExplain2.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(title)) {
            tvSignupTitle.setText(title);
        }
        // Prefills the contact phone with the stored mobile for every user type except 1; the
        // appended empty string only turns the value into a String.
        if (!StringUtils.isEmpty(MusicPalaceApplication.mPreferenceProvider.getMobile()) && MusicPalaceApplication.mPreferenceProvider.getUserType() != 1) {
            edSignupPhone.setText(MusicPalaceApplication.mPreferenceProvider.getMobile() + "");
        }
        // The fee tip appears only when both fees are present; the with-add-on figure is the two
        // fee strings combined by ArithUtils.add.
        if (!StringUtils.isEmpty(money) && !StringUtils.isEmpty(addMoney)) {
            tvTipsMoney.setText("无加试报名费：" + money + "元，有加试报名费：" + ArithUtils.add(addMoney, money) + "元");
        }
        // The pickers are built before getSiteList so its callback has a picker to load options
        // into, and the time picker exists before any time fetch can call show on it.
        initCityPicker();
        initSitePickerView();
        getSiteList();
        initTimePickerView();
        initEditSongNo();
        // Runs asynchronously; when it returns, it can overwrite the address text, mProvince,
        // mCity and sex, including values the user has already picked.
        getUserInfoDetail();
    }


    @Override
    @OnClick({R.id.rlyt_back, R.id.tv_signup_sex, R.id.ed_signup_address, R.id.ed_signup_site
            , R.id.ed_signup_tiem, R.id.layout_check_vocal, R.id.checkbox_vocal, R.id.layout_check_instrumental, R.id.checkbox_instrumental
            , R.id.layout_check_noinstr, R.id.checkbox_noinstr, R.id.layout_check_instr_yes, R.id.checkbox_instr_yes, R.id.layout_check_no_vocal
            , R.id.checkbox_no_vocal, R.id.layout_check_vocal_yes, R.id.checkbox_vocal_yes, R.id.tv_signup})
    public void onClick(View view) {
        // Runs before every branch, the back button included.
        clearFocus();
        switch (view.getId()) {
            case R.id.rlyt_back:
                finish();
                break;
            case R.id.tv_signup_sex:// 性别选择弹框
                // Menu index 0 maps to sex code 1 and index 1 to code 2; any other index changes
                // nothing.
                BottomMenu.show(mContext, new String[]{"男", "女"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if (index == 0) {
                            sex = 1;
                            tvSignupSex.setText("男");
                        } else if (index == 1) {
                            sex = 2;
                            tvSignupSex.setText("女");
                        }
                    }
                });
                break;
            case R.id.ed_signup_address:// 信息地址选择弹框
                selectCity();
                break;
            case R.id.ed_signup_site:// 面试考点选择弹框
                // Opens with whatever options getSiteList has loaded so far, so it is empty until
                // that request succeeds.
                mSitePickerView.show(edSignupSite);
                break;
            case R.id.ed_signup_tiem:// 面试时间段选择弹框
                // Each tap with a site chosen issues a fresh request, and the picker opens only
                // from that request's success callback.
                if (siteId == -1) {
                    ToastUtil.showToast("请选择考点");
                } else {
                    getTimeParagraph(id, siteId);
                }
                break;
            // Switching to vocal keeps "no add-on" as 0, but any add-on choice becomes 2, the
            // instrumental add-on; for example add_examination 1 turns into 2 and 0 stays 0.
            case R.id.layout_check_vocal:// 声乐考试单选框选择
            case R.id.checkbox_vocal:
                major = 1;
                if (add_examination != 0) {
                    add_examination = 2;
                }
                checkboxVocal.setChecked(true);
                checkboxInstrumental.setChecked(false);
                layoutInstr.setVisibility(View.GONE);
                layoutVocal.setVisibility(View.VISIBLE);
                break;
            // Mirror of the vocal branch: a non-zero add-on becomes 1, the vocal add-on, so
            // add_examination 2 turns into 1 while 0 stays 0.
            case R.id.layout_check_instrumental:// 器乐考试单选框选择
            case R.id.checkbox_instrumental:
                major = 2;
                if (add_examination != 0) {
                    add_examination = 1;
                }
                checkboxInstrumental.setChecked(true);
                checkboxVocal.setChecked(false);
                layoutVocal.setVisibility(View.GONE);
                layoutInstr.setVisibility(View.VISIBLE);
                break;
            // The no-add-on and add-on boxes are kept mutually exclusive by hand; choosing "no"
            // also hides the add-on input block.
            case R.id.layout_check_noinstr:// 不加试 - 器乐 单选框选择
            case R.id.checkbox_noinstr:
                add_examination = 0;
                CheckNoInstr.setChecked(true);
                CheckInstrYes.setChecked(false);
                layoutAddexamInstrumental.setVisibility(View.GONE);
                break;
            case R.id.layout_check_instr_yes:// 加试 - 器乐 单选框选择
            case R.id.checkbox_instr_yes:
                add_examination = 2;
                CheckNoInstr.setChecked(false);
                CheckInstrYes.setChecked(true);
                layoutAddexamInstrumental.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_check_no_vocal:// 不加试 - 声乐 单选框选择
            case R.id.checkbox_no_vocal:
                add_examination = 0;
                CheckNoVocal.setChecked(true);
                CheckVocalYes.setChecked(false);
                layoutAddexamVocal.setVisibility(View.GONE);
                break;
            // Setting 1 here is independent of major, so after this branch add_examination holds 1
            // whichever exam type is selected.
            case R.id.layout_check_vocal_yes:// 加试 - 声乐 单选框选择
            case R.id.checkbox_vocal_yes:
                add_examination = 1;
                CheckNoVocal.setChecked(false);
                CheckVocalYes.setChecked(true);
                layoutAddexamVocal.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_signup:// 提交报名
                // Checks run in screen order and stop at the first failure with a toast, so only
                // one problem is reported per tap.
                String name = edSignupName.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    toast("请输入姓名");
                    return;
                }
                String phone = edSignupPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    toast("请输入考生或老师手机号码");
                    return;
                } else if (!InputCheckUtil.checkPhoneNum(phone)) {
                    toast("请输入正确的联系方式");
                    return;
                }
                String address = edSignupAddress.getText().toString().trim();
                // Only the literal prompt text counts as unselected; any other content, including
                // text set by the profile response, passes.
                if ("请选择地址".equals(address)) {
                    toast("请选择地址");
                    return;
                }

                String schoolName = edSignupSchoolName.getText().toString().trim();
                if (StringUtils.isEmpty(schoolName)) {
                    toast("请输入学校名称");
                    return;
                }

                // Site and time are checked by id rather than text, since both ids stay -1 until a
                // picker option is chosen.
                if (siteId == -1) {
                    toast("请选择考点");
                    return;
                }

                if (timeId == -1) {
                    toast("请选择面试时间");
                    return;
                }

                TextInfo info = new TextInfo();
                info.setFontColor(getResources().getColor(R.color.red));
                info.setBold(true);
                info.setFontSize(24);
                // The vocal exam needs all three song numbers; the add-on then decides which extra
                // fields are checked and which popup callback is installed.
                if (major == 1) {
                    String songNameOne = edSignupNoOne.getText().toString().trim();
                    if (StringUtils.isEmpty(songNameOne)) {
                        toast("请输入考试曲目一的歌曲编号");
                        return;
                    }
                    String songNameTow = edSignupNoTow.getText().toString().trim();
                    if (StringUtils.isEmpty(songNameTow)) {
                        toast("请输入考试曲目二的歌曲编号");
                        return;
                    }
                    String songNameThree = edSignupNoThree.getText().toString().trim();
                    if (StringUtils.isEmpty(songNameThree)) {
                        toast("请输入考试曲目三的歌曲编号");
                        return;
                    }
                    // With the instrumental add-on, the type, piece name and composer are all
                    // required before the popup is shown.
                    if (add_examination == 2) {// 2：加试器乐
                        String instrType = edSignupType.getText().toString().trim();
                        if (StringUtils.isEmpty(instrType)) {
                            toast("请输入器乐加试的乐器种类");
                            return;
                        }
                        String instrSongName = edSignupSongName.getText().toString().trim();
                        if (StringUtils.isEmpty(instrSongName)) {
                            toast("请输入器乐加试的曲目名称（如有编号请标出）");
                            return;
                        }
                        String instrWriterName = edSignupWriterName.getText().toString().trim();
                        if (StringUtils.isEmpty(instrWriterName)) {
                            toast("请输入器乐加试的作曲家名称");
                            return;
                        }

                        // submit re-reads the text fields when the user confirms, while phone is
                        // the value captured at validation time; cancel leaves everything as it
                        // is.
                        mTipsPopup.setmOnTipsCallback(new TipsPopup.OnTipsCallback() {
                            @Override
                            public void submit() {
                                // The second instrumental piece and composer are sent as null
                                // because the vocal exam's add-on carries only one piece.
                                postSignUp(id, edSignupName.getText().toString().trim(), sex, phone,
                                        edSignupAddress.getText().toString().trim(), edSignupSchoolName.getText().toString().trim(),
                                        siteId, timeId, major, edSignupNoOne.getText().toString().trim(),
                                        edSignupNoTow.getText().toString().trim(), edSignupNoThree.getText().toString().trim(),
                                        add_examination, edSignupType.getText().toString().trim(),
                                        edSignupSongName.getText().toString().trim(), edSignupWriterName.getText().toString().trim(), null, null);
                            }

                            @Override
                            public void cancel() {

                            }
                        }, true);
                        mTipsPopup.showAtLocation(tvSignup, Gravity.CENTER, 0, 0);

                    } else if (add_examination == 0) {// 0：无加试
                        mTipsPopup.setmOnTipsCallback(new TipsPopup.OnTipsCallback() {
                            @Override
                            public void submit() {
                                // Without an add-on all five instrumental parameters are null.
                                postSignUp(id, edSignupName.getText().toString().trim(), sex, phone,
                                        edSignupAddress.getText().toString().trim(), edSignupSchoolName.getText().toString().trim(),
                                        siteId, timeId, major, edSignupNoOne.getText().toString().trim(),
                                        edSignupNoTow.getText().toString().trim(), edSignupNoThree.getText().toString().trim(),
                                        add_examination, null, null, null, null, null);
                            }

                            @Override
                            public void cancel() {

                            }
                        }, true);
                        mTipsPopup.showAtLocation(tvSignup, Gravity.CENTER, 0, 0);

                    } else {
                        toast("请选择声乐或器乐");
                    }

                } else if (major == 2) {
                    String instrType = edZsignupType.getText().toString().trim();
                    if (StringUtils.isEmpty(instrType)) {
                        toast("请输入乐器种类");
                        return;
                    }
                    String instrSongName = edSignupSongQName.getText().toString().trim();
                    if (StringUtils.isEmpty(instrSongName)) {
                        toast("请输入考试曲目一的名称（如有编号请标出）");
                        return;
                    }
                    String instrWriterName = edSignupWriterQName.getText().toString().trim();
                    if (StringUtils.isEmpty(instrWriterName)) {
                        toast("请输入考试曲目一的作曲家名称");
                        return;
                    }
                    String instrSongTowName = edSignupTowName.getText().toString().trim();
                    if (StringUtils.isEmpty(instrSongTowName)) {
                        toast("请输入考试曲目二的名称（如有编号请标出）");
                        return;
                    }
                    String instrWriterTowName = edSignupWriterTowName.getText().toString().trim();
                    if (StringUtils.isEmpty(instrWriterTowName)) {
                        toast("请输入考试曲目二的作曲家名称");
                        return;
                    }
                    // With the vocal add-on, the song number from edSignupNo goes out as vocalOne
                    // and the other two vocal slots are sent as "0".
                    if (add_examination == 1) {// 1：加试声乐
                        String songNameOne = edSignupNo.getText().toString().trim();
                        if (StringUtils.isEmpty(songNameOne)) {
                            toast("请输入声乐加试的歌曲编号");
                            return;
                        }

                        mTipsPopup.setmOnTipsCallback(new TipsPopup.OnTipsCallback() {
                            @Override
                            public void submit() {
                                postSignUp(id, edSignupName.getText().toString().trim(), sex, phone,
                                        edSignupAddress.getText().toString().trim(), edSignupSchoolName.getText().toString().trim(),
                                        siteId, timeId, major, edSignupNo.getText().toString().trim(),
                                        "0", "0", add_examination, edZsignupType.getText().toString().trim(),
                                        edSignupSongQName.getText().toString().trim(), edSignupWriterQName.getText().toString().trim(),
                                        edSignupTowName.getText().toString().trim(), edSignupWriterTowName.getText().toString().trim());
                            }

                            @Override
                            public void cancel() {

                            }
                        }, true);
                        mTipsPopup.showAtLocation(tvSignup, Gravity.CENTER, 0, 0);

                    } else if (add_examination == 0) {// 0：无加试
                        mTipsPopup.setmOnTipsCallback(new TipsPopup.OnTipsCallback() {
                            @Override
                            public void submit() {
                                // With no add-on, all three vocal slots are sent as "0" while both
                                // instrumental pieces are still sent.
                                postSignUp(id, edSignupName.getText().toString().trim(), sex, phone,
                                        edSignupAddress.getText().toString().trim(), edSignupSchoolName.getText().toString().trim(),
                                        siteId, timeId, major, "0",
                                        "0", "0", add_examination, edZsignupType.getText().toString().trim(),
                                        edSignupSongQName.getText().toString().trim(), edSignupWriterQName.getText().toString().trim(),
                                        edSignupTowName.getText().toString().trim(), edSignupWriterTowName.getText().toString().trim());
                            }

                            @Override
                            public void cancel() {

                            }
                        }, true);
                        mTipsPopup.showAtLocation(tvSignup, Gravity.CENTER, 0, 0);

                    } else {
                        toast("请选择声乐或器乐");
                    }

                } else {
                    toast("请选择声乐或器乐");
                }
                break;
            default:
                break;
        }
    }


    /**
     * 初始化地址选择控件
     */
    private void initCityPicker() {
        // The picker is initialised once with this activity; selectCity later supplies a fresh
        // configuration each time it opens.
        mCityPicker = new CityPickerView();
        mCityPicker.init(this);
        mCityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                mSelectProvince = province;
                edSignupAddress.setText(province.getName() + city.getName());
                mProvince = province.getName();
                mCity = city.getName();
                mSelectCity = city;
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 选择地址
     */
    private void selectCity() {
        // Presets the wheels to the last selection: picked beans win, otherwise the names from the
        // profile, or empty strings when neither exists.
        CityConfig.Builder build = new CityConfig.Builder();
        if (mSelectProvince != null) {
            build.province(mSelectProvince.getName());
        } else {
            build.province("" + mProvince);
        }
        if (mSelectCity != null) {
            build.city(mSelectCity.getName());
        } else {
            build.city("" + mCity);
        }
        // PRO_CITY limits the picker to two wheels, and disabling cycling stops the lists from
        // wrapping around at either end.
        build.setCityWheelType(CityConfig.WheelType.PRO_CITY);
        build.provinceCyclic(false);
        build.cityCyclic(false);
        build.districtCyclic(false);
        mCityPicker.setConfig(build.build());
        mCityPicker.showCityPicker();
    }

    /**
     * 初始化选择面试考点控件
     */
    void initSitePickerView() {
        // Maps the chosen option index back into sitelist to read the site id and name.
        mSitePickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // v is the view passed to show, which onClick always supplies as edSignupSite.
                if (v != null) {
                    int newSiteId = sitelist.get(options1).getId();
                    // Picking a different site drops the slot: with siteId 3 and a new pick of 5,
                    // timeId returns to -1 and the time text is cleared; picking 3 again keeps the
                    // slot.
                    if (newSiteId != siteId) {
                        timeId = -1;
                        edSignupTiem.setText("");
                    }
                    siteId = newSiteId;
                    ((TextView) v).setText(sitelist.get(options1).getName());
                }
            }
        }).build();
    }

    /**
     * 获取考点列表接口
     */
    private void getSiteList() {
        // Runs once from initData; its result fills both sitelist and the site picker's options.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.EXAM_DYNAMIC_SITE)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("onSuccess", "result----->" + result);
                        if (StringUtils.isEmpty(result)) {
                            ToastUtils.show(mContext, msg);
                        } else {
                            try {
                                // A parse failure is caught and ignored, leaving sitelist and the
                                // picker as they were, which is empty on first load.
                                ExaminationSiteBean bean = JSONUtils.jsonString2Bean(result, ExaminationSiteBean.class);
                                sitelist = bean.getData();
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < sitelist.size(); i++) {
                                    list.add(sitelist.get(i).getName());
                                }
                                // Only the first option list is used, giving a single-column
                                // picker.
                                mSitePickerView.setNPicker(list, null, null);
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    // Transport failures are ignored here, so the site picker simply stays empty.
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * 初始化选择面试时间段控件
     */
    void initTimePickerView() {
        // Reads the slot id and label from timelist at the chosen index, so timelist must be the
        // list the options were built from.
        mTimePickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (v != null) {
                    // The label format start-end matches the strings built in getTimeParagraph.
                    timeId = timelist.get(options1).getId();
                    ((TextView) v).setText(timelist.get(options1).getStart_time() + "-" + timelist.get(options1).getEnd_time());
                }
            }
        }).build();
    }

    /**
     * 根据考点id获取面试时间段
     *
     * @param id
     * @param site
     */
    private void getTimeParagraph(int id, int site) {
        // Sends both the exam id and the chosen site, so the slots returned belong to that exam at
        // that site.
        BaseOkHttpClient.newBuilder()
                .addParam("id", id)
                .addParam("site", site)
                .url(NetUrlUtils.EXAM_DYNAMIC_TIMEPARAGRAPH)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("onSuccess", "getTimeParagraph----->" + result);
                        if (StringUtils.isEmpty(result)) {
                            ToastUtils.show(mContext, msg);
                        } else {
                            try {
                                // If the site changes, timeId is cleared until a new slot is
                                // picked.
                                timelist = JSONUtils.jsonString2Beans(result, ExaminationTimeListBean.class);
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < timelist.size(); i++) {
                                    list.add(timelist.get(i).getStart_time() + "-" + timelist.get(i).getEnd_time());
                                }
                                // Options are replaced before show so the picker never opens on a
                                // previous site's slots; if parsing throws, the picker does not
                                // open at all.
                                mTimePickerView.setNPicker(list, null, null);
                                mTimePickerView.show(edSignupTiem);
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * 编辑歌曲编号
     */
    void initEditSongNo() {
        // Attaches the same pattern to four song-number fields: blank text clears the paired title
        // view, anything else triggers a lookup on every edit.
        edSignupNoOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as blank, so no request goes out for it.
                if (StringUtils.isEmpty(s.toString().trim())) {
                    tvSignupNoOne.setText("");
                } else {
                    getMusicinfo(s.toString().trim(), tvSignupNoOne);
                }
            }
        });

        edSignupNoTow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString().trim())) {
                    tvSignupNoTow.setText("");
                } else {
                    getMusicinfo(s.toString().trim(), tvSignupNoTow);
                }
            }
        });
        edSignupNoThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString().trim())) {
                    tvSignupNoThree.setText("");
                } else {
                    getMusicinfo(s.toString().trim(), tvSignupNoThree);
                }
            }
        });
        edSignupNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString().trim())) {
                    tvSignupNo.setText("");
                } else {
                    getMusicinfo(s.toString().trim(), tvSignupNo);
                }
            }
        });
    }

    /**
     * 根据歌曲编号获取歌曲名称
     *
     * @param id 歌曲编号
     * @param tv 展示歌曲名称的控件
     */
    private void getMusicinfo(String id, TextView tv) {
        // Looks up one song number and writes the returned title into the TextView supplied by the
        // caller, so each field's lookup lands in its own label.
        BaseOkHttpClient.newBuilder()
                .addParam("id", id)
                .url(NetUrlUtils.EXAM_DYNAMIC_MUSICINFO)
                .json()
                .build()
                .enqueues(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("onSuccess", "result----->" + result);
                        if (StringUtils.isEmpty(result)) {
                            ToastUtils.show(mContext, msg);
                        } else {
                            try {
                                ExamMusicinfoBean bean = JSONUtils.jsonString2Bean(result, ExamMusicinfoBean.class);
                                // A parse failure is swallowed and the label keeps its previous
                                // text.
                                tv.setText(bean.getTitle());
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * 填写报名信息提交
     */
    private void postSignUp(int documentId, String userName, int sex, String mobile, String schoolAddress, String schoolName,
                            int site, int time, int major, String vocalOne, String vocalTwo, String vocal, int addExamination,
                            String instrumentalType, String instrumentalNameOne, String instrumentalAuthorOne,
                            String instrumentalNameTwo, String instrumentalAuthorTwo) {
        // teacher_mobile is read from its field when the request is built, whether or not the
        // teacher row is visible, and the empty string prefix keeps it a String.
        BaseOkHttpClient.newBuilder()
                .addParam("document_id", documentId)
                .addParam("user_name", userName)
                .addParam("sex", sex)
                .addParam("mobile", mobile)
                .addParam("school_address", schoolAddress)
                .addParam("school_name", schoolName)
                .addParam("site", site)
                .addParam("time", time)
                .addParam("major", major)
                .addParam("vocal_one", vocalOne)
                .addParam("vocal_two", vocalTwo)
                .addParam("vocal", vocal)
                .addParam("teacher_mobile", "" + etTeachPhone.getText().toString().trim())
                .addParam("add_examination", addExamination)
                .addParam("instrumental_type", instrumentalType)
                .addParam("instrumental_name_one", instrumentalNameOne)
                .addParam("instrumental_author_one", instrumentalAuthorOne)
                .addParam("instrumental_name_two", instrumentalNameTwo)
                .addParam("instrumental_author_two", instrumentalAuthorTwo)
                .url(NetUrlUtils.EXAM_DYNAMIC_SIGNUP)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("onSuccess", "result----->" + result);
                        if (StringUtils.isEmpty(result)) {
                            ToastUtils.show(mContext, msg);
                        } else {
                            try {
                                // The raw result string is used as the sign-up id for the payment
                                // order.
                                choosePayWay(documentId, result);
                            } catch (Exception e) {
                                // Any exception thrown while opening the payment dialog is caught
                                // here and reported with a toast.
                                ToastUtils.show(mContext, "动态获取错误！");
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * 选择支付方式
     *
     * @param examId 考试id
     * @param signId 报名id
     */
    private void choosePayWay(int examId, String signId) {
        // The order-creation request is configured but not built here; it is handed to the payment
        // dialog, which owns sending it.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PAY_ADD_ORDER)
                .addParam("order_type", "examtwosign")
                .addParam("exam_id", examId)
                .addParam("sign_id", signId)
                .json();
        ChoosePayWayDialog payWayDialog = new ChoosePayWayDialog(mContext, R.style.recharge_pay_dialog, true, new ChoosePayWayDialog.OnPayCallback() {
            /**
             * 支付成功
             */
            @Override
            public void paySuccess() {
                // Payment success ends the screen.
                ToastUtil.show("报名成功");
                finish();
            }

            /**
             * 取消支付
             */
            @Override
            public void payCancel() {
                toast("取消支付！");
            }

            /**
             * 支付失败
             * -1 :去充值
             * -2：设置支付密码
             */
            @Override
            public void payFail(int errCode, String msg) {
                // Per the Javadoc above, -1 offers a trip to recharge and -2 to setting a pay
                // password; other codes show the dialog's message.
                if (errCode == -1) {
                    MessageDialog.show(mContext, "温馨提示", "您的余额不足，是否前往充值？", "立即充值", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog dialog, View v) {
                                    RechargeActivity.start(mContext);
                                    return false;
                                }
                            });
                } else if (errCode == -2) {
                    MessageDialog.show(mContext, "温馨提示", "您还没有设置支付密码", "立即设置", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog dialog, View v) {
                                    // TYPE_PAY_PWD opens the password screen for setting the
                                    // pay password.
                                    ResetPasswordActivity.startWithType(mContext, ResetPasswordActivity.TYPE_PAY_PWD);
                                    return false;
                                }
                            });
                } else {
                    toast(msg);
                }
            }
        });
        // The dialog is shown first and then receives the order builder, the amount and the window
        // it anchors its popup to.
        payWayDialog.show();
        payWayDialog.setOrderCreateBuilder(builder);
        // Without an add-on the amount is money, or "300" when money is empty; with one, both fees
        // must be integer strings, so "300" and "20" give "320", and if either is empty the fixed
        // 320 is used.
        if (add_examination == 0) {
            payWayDialog.setOrderInfo("报名费", StringUtils.isEmpty(money) ? "300" : money);
        } else {
            if (StringUtils.isEmpty(money) || StringUtils.isEmpty(addMoney)) {
                payWayDialog.setOrderInfo("报名费+加试费", String.valueOf(320));
            } else {
                payWayDialog.setOrderInfo("报名费+加试费", String.valueOf(Integer.parseInt(money) + Integer.parseInt(addMoney)));
            }
        }
        // Passes the decor view of the context's window as the dialog's popup anchor.
        payWayDialog.setTvShowPopupWindow(mContext.getWindow().getDecorView());
    }

    /**
     * 获取用户详情
     */
    private void getUserInfoDetail() {
        // Fetched once in initData to prefill the address and sex from the user's profile.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_GET_USER_INFO)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (StringUtils.isEmpty(result)) {
                            return;
                        }
                        // A null bean leaves every field untouched.
                        UserInfoDetailBean bean = JSONUtils.jsonString2Bean(result, UserInfoDetailBean.class);
                        if (bean != null) {
                            // Setting mProvince and mCity lets selectCity preset the wheels even
                            // before the user has picked anything.
                            edSignupAddress.setText(bean.getProvice() + bean.getCity());
                            mProvince = bean.getProvice();
                            mCity = bean.getCity();
                            // Profile sex 1 or 2 maps directly; any other value shows the unknown
                            // label and sets sex to 0.
                            switch (bean.getSex()) {
                                case 1:
                                    tvSignupSex.setText("男");
                                    sex = 1;
                                    break;
                                case 2:
                                    tvSignupSex.setText("女");
                                    sex = 2;
                                    break;
                                default:
                                    tvSignupSex.setText("未知");
                                    sex = 0;
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server errors are both logged and shown to the user.
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Transport failures are only logged, under LoginActivity's simple name,
                        // with nothing shown to the user.
                        LogUtils.e(LoginActivity.class.getSimpleName(), e.getMessage());
                    }
                });
    }
}
