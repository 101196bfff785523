/*
 * Shows and edits the signed-in user's profile. Each time the screen resumes it fetches the
 * profile, stores it in mUserInfo and fills the rows, then makes visible the rows that fit the
 * user type. Tapping a row opens an input dialog, bottom menu, date picker or city picker. Each
 * confirmed choice updates the row at once and posts only the changed keys to the edit endpoint. A
 * new avatar goes through three steps in order: a crop target file is created, the taken or picked
 * image is uploaded, and the returned picture id is saved as the profile's avatar.
 */
package com.ixvera.ExamAssist.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseTakePhotoActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.UploadPictureBean;
import com.ixvera.ExamAssist.bean.resp.UserInfoDetailBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.video.activity.EditorExplainActivity;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bigkoo.pickerview.TimePickerView;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.devio.takephoto.model.TResult;

public class UserInfoActivity extends BaseTakePhotoActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.civ_user_avatar)
    CircleImageView civUserAvatar;
    @BindView(R.id.edt_user_nickname)
    TextView edtUserNickname;
    @BindView(R.id.line_nick_name)
    View lineNickName;
    @BindView(R.id.llyt_nick_name)
    LinearLayout llytNickName;
    @BindView(R.id.edt_user_name)
    TextView edtUserName;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.line_user_sex)
    View lineUserSex;
    @BindView(R.id.llyt_user_sex)
    LinearLayout llytUserSex;
    @BindView(R.id.tv_user_birthday)
    TextView tvUserBirthday;
    @BindView(R.id.line_birthday)
    View lineBirthday;
    @BindView(R.id.llyt_birthday)
    LinearLayout llytBirthday;
    @BindView(R.id.edt_id_card)
    TextView edtIdCard;
    @BindView(R.id.line_id_card)
    View lineIdCard;
    @BindView(R.id.llyt_id_card)
    LinearLayout llytIdCard;
    @BindView(R.id.edt_user_chengwei)
    TextView edtUserChengwei;
    @BindView(R.id.line_cheng_wei)
    View lineChengWei;
    @BindView(R.id.llyt_cheng_wei)
    LinearLayout llytChengWei;
    @BindView(R.id.edt_user_company)
    TextView edtUserCompany;
    @BindView(R.id.line_user_company)
    View lineUserCompany;
    @BindView(R.id.llyt_user_company)
    LinearLayout llytUserCompany;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.edt_company_address)
    EditText edtCompanyAddress;
    @BindView(R.id.line_company_address)
    View lineCompanyAddress;
    @BindView(R.id.llyt_company_address)
    LinearLayout llytCompanyAddress;
    @BindView(R.id.edt_user_work_years)
    EditText edtUserWorkYears;
    @BindView(R.id.line_work_lines)
    View lineWorkLines;
    @BindView(R.id.llyt_work_years)
    LinearLayout llytWorkYears;
    @BindView(R.id.edt_school)
    TextView edtSchool;
    @BindView(R.id.line_school)
    View lineSchool;
    @BindView(R.id.llyt_school)
    LinearLayout llytSchool;
    @BindView(R.id.edt_major)
    TextView edtMajor;
    @BindView(R.id.line_major)
    View lineMajor;
    @BindView(R.id.llyt_major)
    LinearLayout llytMajor;
    @BindView(R.id.edt_user_email)
    TextView edtUserEmail;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    /**
     * Log tag used by the request callbacks below.
     */
    private static final String TAG = "UserInfoActivity";

    /**
     * Last profile fetched from the server; null until the first successful load, and kept as it
     * is when a later load returns empty data, so refreshUI and the explain row both check it
     * before use.
     */
    private UserInfoDetailBean mUserInfo;
    /**
     * Created once in initCityPicker; selectCity reconfigures and shows this same instance on
     * every tap.
     */
    private CityPickerView mCityPicker;

    /**
     * Birthday format: four-digit year, two-digit month and two-digit day joined by hyphens; the
     * same pattern is used for the row text and the value sent to the server.
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private TimePickerView mTimePickerView;
    /**
     * Province and city last chosen in the picker. They are set only by the picker, not by the
     * loaded profile, so the first opening starts at the default region even when the profile
     * already has an address.
     */
    private ProvinceBean mSelectProvince;
    private CityBean mSelectCity;

    /**
     * Crop target created each time the avatar is tapped; the upload reads this file rather than
     * the path in the take-photo result.
     */
    private File mLocalAvatar;
    /**
     * First entry of the upload response; its id is what setUserInfo sends as the avatar value.
     */
    private UploadPictureBean mUploadUserAvatar;

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }


    /**
     * Both pickers are built here once, so they must exist before any click handler that shows
     * them runs.
     */
    @Override
    protected void initData() {
        // Screen title, meaning personal information.
        tvTitle.setText("个人信息");
        initCityPicker();
        initTimePickerView();
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    /**
     * The profile is fetched again on every resume, not only on creation, so edits made on other
     * screens, such as the signature editor opened from the explain row, show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserInfoDetail();
    }

    /**
     * Loads the profile asynchronously; on success the JSON string is parsed into
     * UserInfoDetailBean and refreshUI is called, while errors are logged and shown as a toast and
     * transport failures are only logged.
     */
    private void getUserInfoDetail() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_GET_USER_INFO)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        // An empty payload leaves mUserInfo and the rows as they were.
                        if (StringUtils.isEmpty(data)) {
                            return;
                        }
                        mUserInfo = JSONUtils.jsonString2Bean(data, UserInfoDetailBean.class);
                        refreshUI();
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e(TAG,message);
                        toast(message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(LoginActivity.class.getSimpleName(), e.getMessage());
                    }
                });
    }

    /**
     * Copies every field of mUserInfo into its row, then decides which rows to show from the user
     * type saved in preferences, not from the profile itself.
     */
    private void refreshUI() {
        if (mUserInfo == null) return;

        int userType = MusicPalaceApplication.mPreferenceProvider.getUserType();

        // Loads the avatar URL into the circular view, with the launcher icon as the placeholder.
        ImageUtils.getPic(mUserInfo.getAvatar(), civUserAvatar, mContext, R.mipmap.ic_launcher);

        edtUserNickname.setText(mUserInfo.getNickname());
        edtUserName.setText(mUserInfo.getRealname());
        // Sex is stored as a numeric code: 1 shows male, 2 shows female, and any other value shows
        // unknown.
        switch (mUserInfo.getSex()) {
            case 1:
                tvUserSex.setText("男");
                break;
            case 2:
                tvUserSex.setText("女");
                break;
            default:
                tvUserSex.setText("未知");
                break;
        }

        // Title codes are strings: "1" father, "2" mother, "3" other. Any other value leaves the
        // row text unchanged.
        if ("1".equals(mUserInfo.getTitle())) {
            edtUserChengwei.setText("父亲");
        } else if ("2".equals(mUserInfo.getTitle())) {
            edtUserChengwei.setText("母亲");
        } else if ("3".equals(mUserInfo.getTitle())) {
            edtUserChengwei.setText("其他");
        }

        tvUserBirthday.setText(mUserInfo.getBirthday());
        edtIdCard.setText(mUserInfo.getCardid());
        // Province and city are joined with no separator.
        tvAddress.setText(mUserInfo.getProvice() + mUserInfo.getCity());
        edtUserCompany.setText(mUserInfo.getWorkunits());
        // The years figure gets the year character appended, so 5 shows as "5年".
        edtUserWorkYears.setText(mUserInfo.getWorkingnum() + "年");
        edtCompanyAddress.setText(mUserInfo.getWorkaddress());
        edtSchool.setText(mUserInfo.getSchool());
        edtMajor.setText(mUserInfo.getMajor());
        edtUserEmail.setText(mUserInfo.getEmail());


        // Show the rows that apply to the current user type
        switch (userType) {
            // Type 1 shows the ID card, sex and company rows. Rows are only ever made visible
            // here, never hidden, so rows a type does not list keep the visibility the layout
            // gives them.
            case 1:
                llytIdCard.setVisibility(View.VISIBLE);
                lineIdCard.setVisibility(View.VISIBLE);

                llytUserSex.setVisibility(View.VISIBLE);
                lineUserSex.setVisibility(View.VISIBLE);

                llytUserCompany.setVisibility(View.VISIBLE);
                lineUserCompany.setVisibility(View.VISIBLE);
                break;
            // Type 2 shows nickname, sex, birthday, school and major.
            case 2:
                llytNickName.setVisibility(View.VISIBLE);
                lineNickName.setVisibility(View.VISIBLE);

                llytUserSex.setVisibility(View.VISIBLE);
                lineUserSex.setVisibility(View.VISIBLE);

                llytBirthday.setVisibility(View.VISIBLE);
                lineBirthday.setVisibility(View.VISIBLE);

                llytSchool.setVisibility(View.VISIBLE);
                lineSchool.setVisibility(View.VISIBLE);

                llytMajor.setVisibility(View.VISIBLE);
                lineMajor.setVisibility(View.VISIBLE);
                break;
            // Type 3 shows nickname, title, company and major; any other type changes no
            // visibility.
            case 3:
                llytNickName.setVisibility(View.VISIBLE);
                lineNickName.setVisibility(View.VISIBLE);

                llytChengWei.setVisibility(View.VISIBLE);
                lineChengWei.setVisibility(View.VISIBLE);

                llytUserCompany.setVisibility(View.VISIBLE);
                lineUserCompany.setVisibility(View.VISIBLE);

                llytMajor.setVisibility(View.VISIBLE);
                lineMajor.setVisibility(View.VISIBLE);
                break;

        }

    }

    /**
     * One handler for every tappable row. Each branch shows a dialog or picker whose callback
     * updates the row text and saves the new value through setOtherInfo.
     */
    @OnClick({R.id.rlyt_back, R.id.civ_user_avatar, R.id.edt_user_nickname, R.id.edt_user_name,
            R.id.edt_id_card, R.id.edt_user_chengwei, R.id.edt_user_company,
            R.id.edt_school, R.id.edt_major, R.id.tv_user_birthday, R.id.tv_user_sex,
            R.id.tv_address, R.id.edt_user_email, R.id.llyt_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.civ_user_avatar:
                // The target file is created before the menu opens, so either choice crops into
                // the same file; the 1, 1 arguments request a square crop.
                mLocalAvatar = createFile();
                BottomMenu.show(mContext, new String[]{"拍照上传", "本地上传"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        // Menu index 0 is take a photo and index 1 is pick from the gallery; any
                        // other index does nothing.
                        if (index == 0) {
                            openCaptureWithCrop(mLocalAvatar, 1, 1);
                        } else if (index == 1) {
                            openGalleryWithCrop(mLocalAvatar, 1, 1);
                        }
                    }
                });
                break;
            case R.id.edt_user_nickname:
                // Text dialogs start with an empty field and do not prefill the current value.
                InputDialog.show(mContext, "设置昵称", "", "确定", "取消")
                        .setOkButton(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                // Empty input is rejected with a toast and nothing is sent. Both
                                // the rejected and the accepted path return false, so the dialog's
                                // close behaviour is the same either way.
                                if (StringUtils.isEmpty(inputStr)) {
                                    Toast.makeText(mContext, "昵称不能为空", Toast.LENGTH_SHORT).show();
                                    return false;
                                }
                                edtUserNickname.setText("" + inputStr);
                                setOtherInfo("nickname", inputStr);
                                return false;
                            }
                        });
                break;
            case R.id.edt_user_name:
                InputDialog.show(mContext, "设置姓名", "", "确定", "取消")
                        .setOkButton(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                if (StringUtils.isEmpty(inputStr)) {
                                    Toast.makeText(mContext, "姓名不能为空", Toast.LENGTH_SHORT).show();
                                    return false;
                                }
                                edtUserName.setText("" + inputStr);
                                setOtherInfo("realname", inputStr);
                                return false;
                            }
                        });
                break;
            case R.id.edt_id_card:
                InputDialog.show(mContext, "设置身份证号", "", "确定", "取消")
                        .setOkButton(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                if (StringUtils.isEmpty(inputStr)) {
                                    Toast.makeText(mContext, "身份证号不能为空", Toast.LENGTH_SHORT).show();
                                    return false;
                                }
                                // After the empty check, the ID number must also pass
                                // InputCheckUtil.checkIdCard before it is shown or saved.
                                if (!InputCheckUtil.checkIdCard(inputStr)) {
                                    Toast.makeText(mContext, "身份证号不正确", Toast.LENGTH_SHORT).show();
                                    return false;
                                }
                                edtIdCard.setText("" + inputStr);
                                setOtherInfo("cardid", inputStr);
                                return false;
                            }
                        });
                break;
            case R.id.edt_user_chengwei:
                // Menu position maps to the title code by adding one: picking the second item
                // (index 1) sends title "2", and the row shows the menu item's own text.
                BottomMenu.show(mContext, new String[]{"父亲", "母亲", "其他"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if (index == 0) {
                            setOtherInfo("title", "1");
                        } else if (index == 1) {
                            setOtherInfo("title", "2");
                        } else if (index == 2) {
                            setOtherInfo("title", "3");
                        }
                        edtUserChengwei.setText("" + text);
                    }
                });
                break;
            case R.id.edt_user_company:
                InputDialog.show(mContext, "设置工作单位", "", "确定", "取消")
                        .setOkButton(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                if (StringUtils.isEmpty(inputStr)) {
                                    Toast.makeText(mContext, "工作单位不能为空", Toast.LENGTH_SHORT).show();
                                    return false;
                                }
                                edtUserCompany.setText("" + inputStr);
                                setOtherInfo("workunits", inputStr);
                                return false;
                            }
                        });
                break;
            case R.id.edt_school:
                InputDialog.show(mContext, "设置学校", "", "确定", "取消")
                        .setOkButton(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                if (StringUtils.isEmpty(inputStr)) {
                                    Toast.makeText(mContext, "学校不能为空", Toast.LENGTH_SHORT).show();
                                    return false;
                                }
                                edtSchool.setText("" + inputStr);
                                setOtherInfo("school", inputStr);
                                return false;
                            }
                        });
                break;
            case R.id.edt_major:
                // Major is saved as the chosen menu text itself, not as a code.
                BottomMenu.show(mContext, new String[]{"声乐", "器乐"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        edtMajor.setText("" + text);
                        setOtherInfo("major", text);
                    }
                });
                break;
            case R.id.edt_user_email:
                InputDialog.show(mContext, "设置电子邮箱", "", "确定", "取消")
                        .setOkButton(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                if (StringUtils.isEmpty(inputStr)) {
                                    Toast.makeText(mContext, "电子邮箱不能为空", Toast.LENGTH_SHORT).show();
                                    return false;
                                }
                                edtUserEmail.setText("" + inputStr);
                                setOtherInfo("email", inputStr);
                                return false;
                            }
                        });
                break;
            case R.id.llyt_explain:
                // Without a loaded profile there is no signature to edit, so the tap shows a
                // network-error toast and starts another fetch instead of opening the editor.
                if (mUserInfo == null) {
                    ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    getUserInfoDetail();
                    return;
                }
                Bundle bundle = new Bundle();
                // The current signature (autograph) is passed to the editor under the key
                // "content".
                bundle.putString("content", "" + mUserInfo.getAutograph());
                MusicPalaceApplication.openActivity(mContext, EditorExplainActivity.class, bundle);
                break;
            case R.id.tv_user_sex:

                // Male is sent as sex "1" and female as "2", matching the codes refreshUI reads.
                BottomMenu.show(mContext, new String[]{"男", "女"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if (index == 0) {
                            tvUserSex.setText("男");
                            setOtherInfo("sex", "1");
                        } else if (index == 1) {
                            tvUserSex.setText("女");
                            setOtherInfo("sex", "2");
                        }
                    }
                });

                break;
            case R.id.tv_user_birthday:
                clearFocus();
                mTimePickerView.show();
                break;
            case R.id.tv_address:
                clearFocus();
                selectCity();
                break;

            default:
                break;
        }
    }

    /**
     * Shows the chosen image at once from its local path, then starts the upload; the uploaded URL
     * replaces it once the upload succeeds.
     */
    @Override
    public void takeSuccess(TResult result) {
        ImageUtils.getPic(result.getImage().getOriginalPath(), civUserAvatar, mContext, R.mipmap.ic_launcher);
        uploadUserAvatar();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        toast(msg);
    }

    /**
     * Cancelling leaves the avatar view and mLocalAvatar as they are.
     */
    @Override
    public void takeCancel() {

    }

    /**
     * Multipart upload of mLocalAvatar with the directory and module fields, under the part name
     * "file[]". Nothing is sent if no target file was created.
     */
    private void uploadUserAvatar() {

        if (mLocalAvatar == null) return;

        BaseOkHttpClient.newBuilder()
                .addParam("dir", "user_avatar")
                .addParam("module", "user")
                .addFile("file[]", mLocalAvatar.getName(), mLocalAvatar)
                .url(NetUrlUtils.UPLOAD_UPLOAD_IMG)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        // The response is a list of uploaded pictures; only the first is used, and
                        // a null or empty list is reported as an upload failure without changing
                        // the profile.
                        List<UploadPictureBean> bean = JSONUtils.jsonString2Beans(data, UploadPictureBean.class);
                        if (bean == null || bean.size() == 0) {
                            toast("上传失败！");
                            return;
                        }
                        mUploadUserAvatar = bean.get(0);
                        ImageUtils.getPic(mUploadUserAvatar.getPath(), civUserAvatar, mContext, R.mipmap.ic_launcher);
                        // The avatar is saved to the profile only after the upload succeeds,
                        // because the edit request needs the id returned by the upload.
                        setUserInfo();
                    }

                    @Override
                    public void onError(int code, String message) {
                        toast(message);
                        LogUtils.e(TAG, message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });

    }

    /**
     * Sends just the avatar key with the uploaded picture id. It relies on mUploadUserAvatar being
     * set, which holds because its only caller sets it first.
     */
    private void setUserInfo() {
        BaseOkHttpClient.newBuilder()
                .addParam("avatar", mUploadUserAvatar.getId())
                .url(NetUrlUtils.USER_EDIT_USER_INFO)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(int code, String message) {
                        toast(message);
                        LogUtils.e(TAG, message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }


    /**
     * Saves one profile field by its server key. A wait dialog is shown until the server answers.
     */
    private void setOtherInfo(String key, String data) {
        // Every callback below dismisses the wait dialog. A transport failure is only logged, so
        // the user sees the dialog close with no message.
        WaitDialog.show(mContext, "");
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_EDIT_USER_INFO);

        // Concatenating with an empty string turns the value into a String before it is added.
        builder.addParam(key, "" + data);

        builder.post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        WaitDialog.dismiss();
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(int code, String message) {
                        WaitDialog.dismiss();
                        toast(message);
                        LogUtils.e(TAG, message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        WaitDialog.dismiss();
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Same request as the one-key version but with two keys in one post, so province and city are
     * saved together.
     */
    private void setOtherInfo(String key1, String data1, String key2, String data2) {
        WaitDialog.show(mContext, "");
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_EDIT_USER_INFO);

        builder.addParam(key1, "" + data1);
        builder.addParam(key2, "" + data2);

        builder.post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        WaitDialog.dismiss();
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(int code, String message) {
                        WaitDialog.dismiss();
                        toast(message);
                        LogUtils.e(TAG, message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        WaitDialog.dismiss();
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Each confirmed choice is stored as the start position for the next opening, shown in the
     * address row and saved as the "provice" and "city" keys in a single request.
     */
    private void initCityPicker() {
        mCityPicker = new CityPickerView();
        mCityPicker.init(this);
        mCityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                mSelectProvince = province;
                tvAddress.setText(province.getName() + city.getName());
                mSelectCity = city;
                setOtherInfo("provice", "" + province.getName(), "city", "" + city.getName());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Opens the picker on the last chosen province and city, or on a fixed default region when
     * nothing has been chosen on this screen yet.
     */
    private void selectCity() {
        CityConfig.Builder config = new CityConfig.Builder();
        if (mSelectProvince != null) {
            config.province(mSelectProvince.getName());
        } else {
            config.province("江苏省");
        }
        if (mSelectCity != null) {
            config.city(mSelectCity.getName());
        } else {
            config.city("南京市");
        }
        // Only province and city wheels are shown, and no wheel wraps around at its ends.
        config.setCityWheelType(CityConfig.WheelType.PRO_CITY)
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false);
        mCityPicker.setConfig(config.build());
        mCityPicker.showCityPicker();
    }

    /**
     * Builds the birthday picker, showing only the year, month and day columns; hours, minutes and
     * seconds are turned off in the type array.
     */
    private void initTimePickerView() {
        mTimePickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A date later than the current moment is rejected with a toast, and neither the
                // row nor the server is updated.
                if (date.getTime() > new Date().getTime()) {
                    toast("选择的日期有误！");
                } else {
                    tvUserBirthday.setText(mSdf.format(date));
                    setOtherInfo("birthday", mSdf.format(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }

    @OnClick(R.id.right_title)
    public void onViewClicked() {
    }

}
