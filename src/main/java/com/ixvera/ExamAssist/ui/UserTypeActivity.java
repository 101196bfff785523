/*
 * Lets the user pick a role (teacher, student or parent) and a province and city, then passes both
 * to UserInfoPerfectActivity and waits for its result. The three role rows share one highlight:
 * resetSelectStyle clears all three backgrounds and paints only the clicked row, while selectType
 * holds the matching constant. The city picker is created once in initData and reconfigured on
 * each open by selectCity; its listener stores the chosen province and city. Confirm needs both to
 * be set, and a RESULT_OK returned under CODE_PERFECT_INFO is passed back to whoever called start
 * before this screen finishes.
 */
package com.ixvera.ExamAssist.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.utils.AppManager;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

/**
 * 身份选择页面
 */
public class UserTypeActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate through
     * UserTypeActivity_ViewBinding; every id below must exist in activity_user_type with a
     * matching view type, or binding throws.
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
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.llyt_select_city)
    LinearLayout llytSelectCity;
    @BindView(R.id.rlyt_jiaoshi_bg)
    RelativeLayout rlytJiaoshiBg;
    @BindView(R.id.tv_btn_teacher)
    TextView tvBtnTeacher;
    @BindView(R.id.llyt_select_jiaoshi)
    LinearLayout llytSelectJiaoshi;
    @BindView(R.id.rlyt_xuesheng_bg)
    RelativeLayout rlytXueshengBg;
    @BindView(R.id.tv_btn_student)
    TextView tvBtnStudent;
    @BindView(R.id.llyt_select_xuesheng)
    LinearLayout llytSelectXuesheng;
    @BindView(R.id.rlyt_jiazhang_bg)
    RelativeLayout rlytJiazhangBg;
    @BindView(R.id.tv_btn_jiazhang)
    TextView tvBtnJiazhang;
    @BindView(R.id.llyt_select_jiazhang)
    LinearLayout llytSelectJiazhang;
    @BindView(R.id.btn_login_confirm)
    Button btnLoginConfirm;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    /**
     * 1老师 2学生 3家长
     */
    private int selectType = UserInfoPerfectActivity.USER_TYPE_STUDENT;

    /**
     * Created in initCityPicker; selectCity only calls setConfig and showCityPicker on it, so
     * initData must have run before the city row is clicked.
     */
    private CityPickerView mCityPicker;
    /**
     * Both stay null until the picker's onSelected fires; confirm checks them, and selectCity uses
     * them to start the wheels at the last choice.
     */
    private ProvinceBean mSelectProvince;
    private CityBean mSelectCity;

    /**
     * Uses startActivityForResult so the caller receives RESULT_OK once this screen finishes after
     * the info screen succeeds.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, UserTypeActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_type;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    /**
     * Puts this screen into the AppManager list and preselects the student background, which
     * matches the starting selectType of USER_TYPE_STUDENT.
     */
    @Override
    protected void initData() {
        AppManager.getInstance().addActivity(mContext);
        tvTitle.setText("");
        resetSelectStyle(rlytXueshengBg);

        initCityPicker();
    }

    private void initCityPicker() {
        mCityPicker = new CityPickerView();
        mCityPicker.init(this);

        mCityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                mSelectProvince = province;
                // The label joins the province and city names with no separator; the district
                // argument is ignored because selectCity configures a province and city wheel
                // only.
                tvSelectCity.setText(province.getName() + city.getName());
                mSelectCity = city;
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Clearing all three rows before setting one keeps exactly one row highlighted; for example,
     * tapping teacher after student nulls the student background and gives the teacher row the
     * selection shape.
     */
    private void resetSelectStyle(RelativeLayout rlyt) {
        rlytJiaoshiBg.setBackground(null);
        rlytXueshengBg.setBackground(null);
        rlytJiazhangBg.setBackground(null);
        rlyt.setBackground(mContext.getResources().getDrawable(R.drawable.shape_id_type_select_bg));
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    /**
     * The request code passed to UserInfoPerfectActivity in onViewClicked; a successful result
     * with this code closes this screen.
     */
    private static final int CODE_PERFECT_INFO = 101;

    /**
     * Any other request code, or a cancelled result, leaves this screen open so the role or city
     * can be changed and confirm pressed again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_PERFECT_INFO && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound view fields and the click handler exist only after this bind, which runs after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * One handler for all six ids: the binding class routes each view's debounced click here, and
     * the switch picks the branch by the clicked view's id.
     */
    @OnClick({R.id.rlyt_back, R.id.llyt_select_city, R.id.llyt_select_jiaoshi, R.id.llyt_select_xuesheng, R.id.llyt_select_jiazhang, R.id.btn_login_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.llyt_select_city:
                clearFocus();
                selectCity();
                break;
            case R.id.llyt_select_jiaoshi:
                selectType = UserInfoPerfectActivity.USER_TYPE_TEACHER;
                resetSelectStyle(rlytJiaoshiBg);
                break;
            case R.id.llyt_select_xuesheng:
                selectType = UserInfoPerfectActivity.USER_TYPE_STUDENT;
                resetSelectStyle(rlytXueshengBg);
                break;
            case R.id.llyt_select_jiazhang:
                selectType = UserInfoPerfectActivity.USER_TYPE_JIAZHANG;
                resetSelectStyle(rlytJiazhangBg);
                break;
            case R.id.btn_login_confirm:
                // A city must be chosen before going on; selectType always has a value because it
                // starts at USER_TYPE_STUDENT.
                if (mSelectCity == null || mSelectProvince == null) {
                    toast("请选择城市");
                    return;
                }
                // Names rather than the beans are passed, together with selectType and
                // CODE_PERFECT_INFO, so the result comes back to onActivityResult.
                UserInfoPerfectActivity.startWithUserType(mContext, mSelectProvince.getName(), mSelectCity.getName(), selectType, CODE_PERFECT_INFO);
                break;
        }
    }

    /**
     * Builds a fresh config on every open: the wheels start at the last chosen province and city,
     * or at the fixed default province and city before any choice.
     */
    private void selectCity() {
        CityConfig.Builder builder = new CityConfig.Builder();
        if (mSelectProvince != null) {
            builder.province(mSelectProvince.getName());
        } else {
            builder.province("江苏省");
        }
        if (mSelectCity != null) {
            builder.city(mSelectCity.getName());
        } else {
            builder.city("南京市");
        }

        // PRO_CITY shows only the province and city wheels, and none of the wheels wraps around at
        // its ends.
        builder.setCityWheelType(CityConfig.WheelType.PRO_CITY);
        builder.provinceCyclic(false);
        builder.cityCyclic(false);
        builder.districtCyclic(false);
        mCityPicker.setConfig(builder.build());
        mCityPicker.showCityPicker();

    }


}
