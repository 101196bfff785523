/*
 * Lets the user create a new delivery address or change an existing one, then posts it to the
 * server. startWithAction passes an action and an address id as extras, and initData reads them.
 * In edit mode initData loads the stored address, and refreshUI copies it into the form and into
 * the selected province, city and district. The city picker and refreshUI both write those three
 * selections; selectCity uses them to preset the wheels and saveAddress sends them by name. Saving
 * validates the form, picks the add or edit endpoint from the action, and closes the screen once
 * the server accepts it.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.AddressDetailBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.io.IOException;

import okhttp3.Call;

/**
 * 功  能:添加/编辑地址
 */

public class AddressAddActivity extends BaseActivity
{
    private static final String TAG = "AddressAddActivity";

    /**
     * initData and saveAddress test only for ACTION_ADD, so any other action value is handled as
     * an edit.
     */
    public static final int ACTION_EDIT = 0; //去编辑
    public static final int ACTION_ADD = 1; //去添加

    private static final String EXTRA_KEY_ACTION = "EXTRA_KEY_ACTION";
    private static final String EXTRA_KEY_DATA = "EXTRA_KEY_DATA";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.edt_user_phone)
    EditText edtUserPhone;
    @BindView(R.id.edt_user_address)
    EditText edtUserAddress;
    @BindView(R.id.edt_address_detail)
    EditText edtAddressDetail;
    @BindView(R.id.tv_btn_set_default)
    TextView tvBtnSetDefault;
    

    /**
     * initData overwrites this from the intent and falls back to ACTION_ADD when the extra is
     * absent.
     */
    private int mAction = ACTION_ADD; //0-编辑 1-添加
    /**
     * The set-default button toggles this, and edit mode fills it from the loaded address; it is
     * sent as is_default on save.
     */
    private int mIsDefault = 0; //0-非默认 1-默认
    private CityPickerView mCityPicker;
    /**
     * Province, city and district are always assigned together, either from the picker or from
     * refreshUI, so a non-null province means all three are set.
     */
    private ProvinceBean mSelectProvince;
    private CityBean mSelectCity;
    private DistrictBean mSelectDistrict;

    /**
     * This falls back to 0 when the extra is missing. It is only read in edit mode, so the 0
     * passed for ACTION_ADD is never sent.
     */
    private int mParamAddressId; //编辑 EXTRA_KEY_DATA传过来的addressId
    private AddressDetailBean mCurrAddress; //编辑 根据addressId获取的数据


    /**
     * For ACTION_ADD the addId is stored but not used; for ACTION_EDIT it must be the id of the
     * address to load and overwrite.
     */
    public static void startWithAction(Context context, int action, int addId){
        Intent intent = new Intent(context, AddressAddActivity.class);
        intent.putExtra(EXTRA_KEY_ACTION, action);
        intent.putExtra(EXTRA_KEY_DATA, addId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        mAction = getIntent().getIntExtra(EXTRA_KEY_ACTION, ACTION_ADD);
        mParamAddressId = getIntent().getIntExtra(EXTRA_KEY_DATA, 0);

        if (mAction == ACTION_ADD){
            tvTitle.setText("添加地址");
        }else {
            tvTitle.setText("编辑地址");
            getAddressById();
        }
        // The picker is built in both modes because tapping the address field opens it either way.
        initCityPicker();
    }

    /**
     * 获取详细地址
     */
    private void getAddressById() {
        // Posts the address id as JSON. On success the reply body is parsed into mCurrAddress and
        // shown, and an empty body leaves the form untouched. Server errors are toasted and
        // transport failures are only logged.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_ADDRESS_GET_ONE_ADDRESS)
                .addParam("address_id", mParamAddressId)
                .json().post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        if (StringUtils.isEmpty(data)){
                            return;
                        }
                        mCurrAddress = JSONUtils.jsonString2Bean(data, AddressDetailBean.class);
                        refreshUI();
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e(TAG, message);
                        toast(message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }

    /**
     * The picker selections are rebuilt as beans that carry names only, which is enough because
     * selectCity and saveAddress read just getName(). For example, province A, city B and country
     * C show as "A B C" in the address field. The default button's selected state mirrors
     * is_default, where 1 means default.
     */
    private void refreshUI() {
        edtUserName.setText(mCurrAddress.getUser_name());
        edtUserPhone.setText(mCurrAddress.getUser_phone());
        mSelectProvince = new ProvinceBean();
        mSelectProvince.setName(mCurrAddress.getProvince_name());
        mSelectCity = new CityBean();
        mSelectCity.setName(mCurrAddress.getCity_name());
        mSelectDistrict = new DistrictBean();
        mSelectDistrict.setName(mCurrAddress.getCountry_name());
        edtUserAddress.setText(mSelectProvince.getName() + " " + mSelectCity.getName() + " " + mSelectDistrict.getName());
        edtAddressDetail.setText(mCurrAddress.getDetailInfo());
        mIsDefault = mCurrAddress.getIs_default();
        tvBtnSetDefault.setSelected(mIsDefault == 1);
    }

    private void initCityPicker() {
        mCityPicker = new CityPickerView();
        mCityPicker.init(this);
        // Stores the chosen province, city and district for saving and for presetting the wheels
        // next time, and shows them space-separated; cancelling keeps the previous choice.
        mCityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(com.lljjcoder.bean.ProvinceBean province, com.lljjcoder.bean.CityBean city,
                                   com.lljjcoder.bean.DistrictBean district) {
                mSelectProvince = province;
                mSelectCity = city;
                mSelectDistrict = district;
                edtUserAddress.setText(province.getName() + " " + city.getName() + " " + district.getName());
            }

            @Override
            public void onCancel() {}

        });
    }

    @OnClick({R.id.rlyt_back, R.id.edt_user_address, R.id.tv_btn_set_default, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rlyt_back: //返回键
                onBackPressed();
                break;

            case R.id.tv_btn_set_default: //设为默认地址
                // Flips mIsDefault between 0 and 1 and keeps the button's selected state in step;
                // any value other than 0 becomes 0.
                if (mIsDefault == 0){
                    mIsDefault = 1;
                    tvBtnSetDefault.setSelected(true);
                }else {
                    mIsDefault = 0;
                    tvBtnSetDefault.setSelected(false);
                }
                break;
            case R.id.edt_user_address: //地址
                // Focus is cleared before the picker opens over the form.
                clearFocus();
                selectCity();
                break;

            case R.id.btn_save: //保存
                saveAddress();
                break;
        }
    }

    /**
     * 保存地址到服务器
     */
    private void saveAddress() {
        // Inputs are trimmed, so entries made only of whitespace count as empty. The checks run in
        // the order name, phone presence, phone format, region, detail, and the first failure
        // toasts and stops the save.
        String userName = edtUserName.getText().toString().trim();
        String userPhone = edtUserPhone.getText().toString().trim();
        String addressDetail = edtAddressDetail.getText().toString().trim();

        if (StringUtils.isEmpty(userName)){
            toast("姓名不能为空");
            return;
        }

        if (StringUtils.isEmpty(userPhone)){
            toast("手机号码不能为空");
            return;
        }

        if (!InputCheckUtil.checkPhoneNum(userPhone)){
            toast("手机号格式错误");
            return;
        }

        // Only the province is checked because the three selections are always set together, and
        // city and district are dereferenced below on that basis.
        if (mSelectProvince == null){
            toast("请选择地址");
            return;
        }

        if (StringUtils.isEmpty(addressDetail)){
            toast("详细地址不能为空");
            return;
        }

        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // Edit mode targets the edit endpoint and adds address_id, which tells the server which
        // record to replace.
        if (mAction == ACTION_ADD){
            builder.url(NetUrlUtils.USER_ADDRESS_ADD_ADDRESS);
        }else {
            builder.url(NetUrlUtils.USER_ADDRESS_EDIT_ADDRESS);
            builder.addParam("address_id", mParamAddressId);
        }
        builder.addParam("user_name", userName)
                .addParam("user_phone", userPhone)
                .addParam("is_default", mIsDefault)
                .addParam("detailInfo", addressDetail)
                .addParam("country_name", mSelectDistrict.getName())
                .addParam("city_name", mSelectCity.getName())
                .addParam("province_name", mSelectProvince.getName())
                .json().post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        // Closing is enough to show the change, because AddressManagerActivity
                        // reloads its list in onResume when it returns to the front.
                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e(TAG, message);
                        toast(message);
                    }

                    // Transport failures are only logged, so the screen stays open with the form
                    // intact and the user sees no message.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Presets the wheels with the current selection, or with a fixed default province and city
     * when nothing has been chosen yet; the district is preset only when one exists. The config is
     * rebuilt on every open, so the picker always starts from the latest selection. It shows all
     * three levels, and none of the wheels wraps around.
     */
    private void selectCity() {
        CityConfig.Builder builder = new CityConfig.Builder();
        if (mSelectProvince != null){
            builder.province(mSelectProvince.getName());
        }else {
            builder.province("江苏省");
        }

        if (mSelectCity != null){
            builder.city(mSelectCity.getName());
        }else {
            builder.city("南京市");
        }

        if (mSelectDistrict != null){
            builder.district(mSelectDistrict.getName());
        }

        builder.setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS);
        builder.provinceCyclic(false);
        builder.cityCyclic(false);
        builder.districtCyclic(false);
        mCityPicker.setConfig(builder.build());
        mCityPicker.showCityPicker();
    }


}
