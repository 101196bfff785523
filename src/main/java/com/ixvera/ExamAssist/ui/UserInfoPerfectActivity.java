/*
 * Collects profile details for one of three account kinds (teacher, student, parent) and submits
 * them to the user-info endpoint. A caller starts it through startWithUserType, which packs the
 * kind, province and city into the intent. initData reads them back, shows only the rows that kind
 * needs, and wires radio groups that copy the selected sex, relationship and major into fields.
 * Pressing confirm goes through doConfirm to one save method per kind, which checks required
 * inputs and builds a JSON request. On a non-empty success reply it closes the user-type and
 * register screens and opens MainActivity. The bound views must exist before initData or any save
 * method reads them.
 */
package com.ixvera.ExamAssist.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MainActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.utils.AppManager;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 完善资料
 *
 */
public class UserInfoPerfectActivity extends BaseActivity {
    /**
     * Log tag shared by the error and failure callbacks of all three requests.
     */
    private static final String TAG = "UserInfoPerfectActivity";
    /**
     * 老师
     */
    public static final int USER_TYPE_TEACHER = 1;
    /**
     * 学生
     */
    public static final int USER_TYPE_STUDENT = 2;
    /**
     * 家长
     */
    public static final int USER_TYPE_JIAZHANG = 3;

    /**
     * Intent extra keys written by startWithUserType and read back by initData. Both sides must
     * use the same keys, or initData falls back to its defaults.
     */
    private static final String EXTRA_KEY_USER_TYPE = "EXTRA_KEY_USER_TYPE";
    private static final String EXTRA_KEY_PROVICE = "EXTRA_KEY_PROVICE";
    private static final String EXTRA_KEY_CITY = "EXTRA_KEY_CITY";

    /**
     * Launches this screen for a result. userType should be one of the USER_TYPE_ constants; any
     * other value makes updateUI leave the layout as inflated and doConfirm do nothing. province
     * and city pass through unchanged and are later sent as the provice and city request
     * parameters.
     */
    public static void startWithUserType(Activity activity, String province, String city,int userType,int requestCode) {
        Intent intent = new Intent(activity, UserInfoPerfectActivity.class);
        intent.putExtra(EXTRA_KEY_USER_TYPE, userType);
        intent.putExtra(EXTRA_KEY_PROVICE, province);
        intent.putExtra(EXTRA_KEY_CITY, city);
        activity.startActivityForResult(intent, requestCode);
    }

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

    /**
     * 用户昵称
     */
    @BindView(R.id.edt_user_nickname)
    EditText edtUserNickname;
    /**
     * 用户昵称
     */
    @BindView(R.id.llyt_nick_name)
    LinearLayout llytNickName;
    /**
     * 名字
     */
    @BindView(R.id.edt_other_name)
    EditText edtOtherName;
    /**
     * 名字
     */
    @BindView(R.id.llyt_other_name)
    LinearLayout llytOtherName;
    /**
     * 老师姓
     */
    @BindView(R.id.edt_teacher_xingshi)
    EditText edtTeacherXingshi;
    /**
     * 老师名字
     */
    @BindView(R.id.edt_teacher_name)
    EditText edtTeacherName;
    /**
     * 老师姓 和名字布局
     */
    @BindView(R.id.llyt_teacher_name_info)
    LinearLayout llytTeacherNameInfo;

    /**
     * 性别
     */
    @BindView(R.id.radio_btn_man)
    RadioButton radioBtnMan;
    /**
     * 性别
     */
    @BindView(R.id.radio_btn_woman)
    RadioButton radioBtnWoman;
    /**
     * 性别
     */
    @BindView(R.id.radio_group_user_sex)
    RadioGroup radioGroupUserSex;
    /**
     * 性别 布局
     */
    @BindView(R.id.llyt_sex)
    LinearLayout llytSex;
    /**
     * 专业描述
     */
    @BindView(R.id.tv_professional_desc)
    TextView tvProfessionalDesc;
    /**
     * 主修专业
     */
    @BindView(R.id.radio_btn_vocal_music)
    RadioButton radioBtnVocalMusic;
    /**
     * 主修专业
     */
    @BindView(R.id.radio_btn_Instrumental_music)
    RadioButton radioBtnInstrumentalMusic;
    /**
     * 主修专业
     */
    @BindView(R.id.radio_group_main_professional)
    RadioGroup radioGroupMainProfessional;
    /**
     * 主修专业 布局
     */
    @BindView(R.id.llyt_main_professional)
    LinearLayout llytMainProfessional;
    /**
     * 称谓 radio
     */
    @BindView(R.id.radio_btn_father)
    RadioButton radioBtnFather;
    /**
     * 称谓 radio
     */
    @BindView(R.id.radio_btn_mother)
    RadioButton radioBtnMother;
    /**
     * 称谓 radio
     */
    @BindView(R.id.radio_btn_other)
    RadioButton radioBtnOther;
    /**
     * radiogroup
     */
    @BindView(R.id.radio_group_chengwei)
    RadioGroup radioGroupChengwei;
    /**
     * 称谓 布局
     */
    @BindView(R.id.llyt_cheng_wei)
    LinearLayout llytChengWei;
    /**
     * 就读学校
     */
    @BindView(R.id.edt_school)
    EditText edtSchool;
    /**
     * 就读学校 布局
     */
    @BindView(R.id.llyt_school)
    LinearLayout llytSchool;
    /**
     * 工作单位
     */
    @BindView(R.id.edt_work_company)
    EditText edtWorkCompany;
    /**
     * 工作单位 布局
     */
    @BindView(R.id.llyt_work_company)
    LinearLayout llytWorkCompany;
    /**
     * 确定按钮
     */
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    // 用户类型
    private int mUserType = USER_TYPE_TEACHER;

    /**
     * Hands the bound title bar to the base class; the field is null until binding has run.
     */
    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText("完善资料");

        // A missing user-type extra falls back to teacher. A missing province or city leaves its
        // field null.
        mUserType = getIntent().getIntExtra(EXTRA_KEY_USER_TYPE, USER_TYPE_TEACHER);
        mProvinceName = getIntent().getStringExtra(EXTRA_KEY_PROVICE);
        mCityName = getIntent().getStringExtra(EXTRA_KEY_CITY);

        updateUI();
        initRadioEvent();
    }

    /**
     * Attaches listeners that copy each radio group's choice into mSex, mChengWei and mMajor. The
     * save methods read those fields, never the radio buttons themselves.
     */
    private void initRadioEvent() {
        radioGroupUserSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int resId) {
                // Maps the sex choice to a code: man gives 1, woman gives 2. Any other id leaves
                // mSex unchanged.
                if (resId == R.id.radio_btn_man) {
                    mSex = 1;
                } else if (resId == R.id.radio_btn_woman) {
                    mSex = 2;
                }
            }
        });

        radioGroupChengwei.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int resId) {
                // The relationship choice also decides sex: father gives title 1 and sex 1, mother
                // gives 2 and 2, other gives 3 and 0. Because this listener and the sex listener
                // both write mSex, the most recent change in either group wins.
                switch (resId) {
                    case R.id.radio_btn_father:
                        mChengWei = 1;
                        mSex = 1;
                        break;
                    case R.id.radio_btn_mother:
                        mChengWei = 2;
                        mSex = 2;
                        break;
                    case R.id.radio_btn_other:
                        mChengWei = 3;
                        mSex = 0;
                        break;
                }
            }
        });
        // Checking father after the listener is attached fires it once. So mChengWei and mSex both
        // start at 1 for every user type, teachers and students included.
        radioBtnFather.setChecked(true);

        radioGroupMainProfessional.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int resId) {
                // The major sent to the server is the chosen button's label text, trimmed. Until
                // this group changes, mMajor keeps its field default.
                if (resId == R.id.radio_btn_vocal_music) {
                    mMajor = radioBtnVocalMusic.getText().toString().trim();
                } else if (resId == R.id.radio_btn_Instrumental_music) {
                    mMajor = radioBtnInstrumentalMusic.getText().toString().trim();
                }
            }
        });
    }

    /**
     * 根据用户类型显示 不同Item
     */
    private void updateUI() {
        // Each case sets all eight optional rows explicitly, so the result does not depend on what
        // was visible before. An unknown type matches no case and leaves the layout as inflated.
        switch (mUserType) {
            case USER_TYPE_TEACHER:
                //  只显示姓名、性别和工作单位
                llytNickName.setVisibility(View.GONE);
                llytOtherName.setVisibility(View.GONE);
                llytTeacherNameInfo.setVisibility(View.VISIBLE);
                llytSex.setVisibility(View.VISIBLE);
                llytChengWei.setVisibility(View.GONE);
                llytMainProfessional.setVisibility(View.GONE);
                llytSchool.setVisibility(View.GONE);
                llytWorkCompany.setVisibility(View.VISIBLE);
                break;
            case USER_TYPE_STUDENT:
                // 显示除了称谓和工作单位别的信息
                llytNickName.setVisibility(View.VISIBLE);
                llytOtherName.setVisibility(View.VISIBLE);
                llytTeacherNameInfo.setVisibility(View.GONE);
                llytSex.setVisibility(View.VISIBLE);
                llytChengWei.setVisibility(View.GONE);
                llytMainProfessional.setVisibility(View.VISIBLE);
                llytSchool.setVisibility(View.VISIBLE);
                llytWorkCompany.setVisibility(View.GONE);

                // The major row is shared by two user types: students see it labelled as their own
                // major, parents as their child's major.
                tvProfessionalDesc.setText("主修专业");
                break;
            case USER_TYPE_JIAZHANG:
                // 显示除了性别和就读学校别的信息
                llytNickName.setVisibility(View.VISIBLE);
                llytOtherName.setVisibility(View.VISIBLE);
                llytTeacherNameInfo.setVisibility(View.GONE);
                llytSex.setVisibility(View.GONE);
                llytChengWei.setVisibility(View.VISIBLE);
                llytMainProfessional.setVisibility(View.VISIBLE);
                llytSchool.setVisibility(View.GONE);
                llytWorkCompany.setVisibility(View.VISIBLE);

                tvProfessionalDesc.setText("孩子所学专业");

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding follows the base-class setup; every bound field stays null until it returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 确定
     */
    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        doConfirm();
    }

    private void doConfirm() {
        // Dispatches on the type read in initData; an unknown type does nothing at all.
        switch (mUserType) {
            case USER_TYPE_TEACHER:
                saveTeacherInfo();
                break;
            case USER_TYPE_STUDENT:
                saveStudentInfo();
                break;
            case USER_TYPE_JIAZHANG:
                saveJiaZhangInfo();
                break;
        }
    }

    /**
     * 保存学生资料
     */
    private void saveStudentInfo() {
        // 必须
        String nickname = edtUserNickname.getText().toString().trim();
        // Checks run in the order nickname, name, major. The first failure shows a toast and
        // returns without sending anything.
        if (StringUtils.isEmpty(nickname)) {
            toast("昵称不能为空");
            return;
        }

        // 必须
        String otherName = edtOtherName.getText().toString().trim();
        if (StringUtils.isEmpty(otherName)) {
            toast("名字不能为空");
            return;
        }
        // 必须
        if (StringUtils.isEmpty(mMajor)) {
            toast("主修专业不能为空");
            return;
        }
        // The school is optional and is added to the request only when non-empty.
        String school = edtSchool.getText().toString().trim();
        // The same name goes out as both realname and childname. Sex comes from mSex, which is
        // already 1 through the relationship default if the sex group was never touched.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_SET_USER_INFO)
                .addParam("user_type", mUserType)
                .addParam("sex", mSex)
                .addParam("provice", mProvinceName)
                .addParam("city", mCityName)
                .addParam("realname", otherName)
                .addParam("childname", otherName)
                .addParam("major", mMajor)
                .addParam("nickname", nickname);

        if (!StringUtils.isEmpty(school)) {
            builder.addParam("school", school);
        }
        // json() and build() produce the call, and enqueue runs it with mContext. The callbacks
        // below decide what happens next.
        builder.json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        // A success with empty data ends here, leaving the user on this screen
                        // with no message.
                        if (StringUtils.isEmpty(data)){
                            return;
                        }
                        // Closes the earlier registration screens tracked by AppManager. Any
                        // exception there is only printed, so navigation still goes ahead.
                        try {
                            AppManager.getInstance().finishActivity(UserTypeActivity.class);
                            AppManager.getInstance().finishActivity(RegisterActivity.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        if (mUserType == USER_TYPE_TEACHER) {
                            Intent intent = new Intent(mContext, MainActivity.class);
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(mContext, MainActivity.class);
                            startActivity(intent);
                        }

                        // finish follows startActivity, so this screen leaves the back stack once
                        // MainActivity opens.
                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Server-side errors are logged and shown as a toast. The form stays
                        // filled, so it can be submitted again.
                        LogUtils.e(TAG, message);
                        toast(message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Transport failures are only logged; no toast is shown.
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 保存老师信息
     */
    private void saveTeacherInfo() {
        // 必须
        String surname = edtTeacherXingshi.getText().toString().trim();
        // Surname and given name are both required. The first empty one shows a toast and returns.
        if (StringUtils.isEmpty(surname)) {
            toast("姓氏不能为空");
            return;
        }
        // 必须
        String teacherName = edtTeacherName.getText().toString().trim();
        if (StringUtils.isEmpty(teacherName)) {
            toast("名字不能为空");
            return;
        }
        // The work unit is optional and is sent as workunits only when non-empty.
        String workCompany = edtWorkCompany.getText().toString().trim();

        // realname is the surname joined directly to the given name, so surname "A" and name "B"
        // give "AB"; the surname is also sent on its own. Teachers send no major or title. Sex is
        // the sex group's choice, or 1 from the relationship default.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_SET_USER_INFO)
                .addParam("user_type", mUserType)
                .addParam("sex", mSex)
                .addParam("provice", mProvinceName)
                .addParam("city", mCityName)
                .addParam("realname", surname + teacherName)
                .addParam("surname", surname);

        if (!StringUtils.isEmpty(workCompany)) {
            builder.addParam("workunits", workCompany);
        }
        builder.json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        // Handled the same way as the student save: empty data stops here,
                        // otherwise the earlier screens close and MainActivity opens.
                        if (StringUtils.isEmpty(data)){
                            return;
                        }
                        try {
                            AppManager.getInstance().finishActivity(UserTypeActivity.class);
                            AppManager.getInstance().finishActivity(RegisterActivity.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        if (mUserType == USER_TYPE_TEACHER) {
                            Intent intent = new Intent(mContext, MainActivity.class);
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(mContext, MainActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e(TAG, message);
                        toast(message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 保存家长信息
     */
    private void saveJiaZhangInfo() {
        // 必须
        String nickname = edtUserNickname.getText().toString().trim();
        // Nickname and name are required. Unlike the student path, the major is not checked here
        // and the school field is never read.
        if (StringUtils.isEmpty(nickname)) {
            toast("昵称不能为空");
            return;
        }

        // 必须
        String otherName = edtOtherName.getText().toString().trim();
        if (StringUtils.isEmpty(otherName)) {
            toast("名字不能为空");
            return;
        }

        // The work unit is optional for parents too and is sent only when non-empty.
        String workCompany = edtWorkCompany.getText().toString().trim();

        // title is the relationship code as a string, so mother gives 2 + "" = "2". Sex is derived
        // from that same choice, since the sex row is hidden for parents.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_SET_USER_INFO)
                .addParam("user_type", mUserType)
                .addParam("sex", mSex)
                .addParam("provice", mProvinceName)
                .addParam("city", mCityName)
                .addParam("realname", otherName)
                .addParam("childname", otherName)
                .addParam("major", mMajor)
                .addParam("title", mChengWei + "")
                .addParam("nickname", nickname);

        if (!StringUtils.isEmpty(workCompany)) {
            builder.addParam("workunits", workCompany);
        }
        builder.json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        // Same success handling as the other two saves: empty data stops here,
                        // otherwise the earlier screens close and MainActivity opens.
                        if (StringUtils.isEmpty(data)){
                            return;
                        }
                        try {
                            AppManager.getInstance().finishActivity(UserTypeActivity.class);
                            AppManager.getInstance().finishActivity(RegisterActivity.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        if (mUserType == USER_TYPE_TEACHER) {
                            Intent intent = new Intent(mContext, MainActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, MainActivity.class);
                            startActivity(intent);
                        }

                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e(TAG, message);
                        toast(message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Sex code sent with every request: 1 man, 2 woman, 0 when the relationship is other. It
     * starts at 1.
     */
    private int mSex = 1; // 性别
    /**
     * Relationship code: 1 father, 2 mother, 3 other. Only the parent save sends it.
     */
    private int mChengWei = 1; // 称谓
    /**
     * Default major, used until the major group changes.
     */
    private String mMajor = "声乐"; // 主修专业
    /**
     * Province and city from the launching intent; null if the caller did not supply them.
     */
    private String mProvinceName; // 省名
    private String mCityName; // 市名

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        // Layout for this screen. It must contain every view id the binding class looks up, or
        // binding fails.
        return R.layout.activity_user_info_perfect;
    }
}
