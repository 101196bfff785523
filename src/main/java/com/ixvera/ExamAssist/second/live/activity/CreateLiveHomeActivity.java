/*
 * Runs the screen for creating a live class: it collects a title, a start date, a duration, a
 * cover image, a rich-text description with inline images, VIP and charge flags and a price, then
 * posts them to the server. initData sets up the title bar, the date picker, the title character
 * counter and touch handling between the HTML editor and its scrolling parent. Picked images
 * return through onActivityResult. The cover goes to uploadUserAvatar, which stores the server id
 * in mPhoto. Description images go through uploadImage one at a time via the shared mIterator,
 * each inserted into the editor. submit only posts once mPhoto has been filled by an earlier
 * upload.
 */
package com.ixvera.ExamAssist.second.live.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldedex.paypack.utils.SoftInputUtils;
import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.UploadPictureBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.ui.NormalWebViewActivity;
import com.ixvera.ExamAssist.utils.PhotoSelectSingleUtile;
import com.ixvera.ExamAssist.widget.HtmlEditText;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

public class CreateLiveHomeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.edt_minute)
    EditText edtMinute;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.iv_add_photo)
    ImageView ivAddPhoto;
    @BindView(R.id.tv_web_photo)
    TextView tvWebPhoto;
    @BindView(R.id.tv_web_size)
    TextView tvWebSize;
    @BindView(R.id.tv_web_color)
    TextView tvWebColor;
    @BindView(R.id.tv_web_mode)
    TextView tvWebMode;
    @BindView(R.id.het_html)
    HtmlEditText hetHtml;
    @BindView(R.id.cb_vip)
    CheckBox cbVip;
    @BindView(R.id.cb_charge)
    CheckBox cbCharge;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private TimePickerView pvTime;
    /**
     * The gallery shows images only; this is passed to openGallery when picking the cover.
     */
    private int mChooseMode = PictureMimeType.ofImage();
    /**
     * Picker theme resource; assigned in initData before any gallery can be opened.
     */
    private int mThemeId;
    //定义默认最大图片选取长度
    private int mMaxSelectNum = 9;
    /**
     * Last cover selection, passed back to the selector as already-selected media and replaced by
     * each new result.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private List<String> mShowList = new ArrayList<>();
    /**
     * Shared cursor over mSelectWebList: onActivityResult creates it and takes the first item, and
     * each successful uploadImage callback takes the next one.
     */
    private Iterator<LocalMedia> mIterator;
    /**
     * Server id of the uploaded cover. It stays empty until uploadUserAvatar succeeds, and submit
     * refuses to post while it is empty.
     */
    private String mPhoto = "";
    private List<LocalMedia> mSelectWebList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_live_home;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected void initData() {
        // Must be set before the gallery opens, because theme(mThemeId) reads it on the add-photo
        // click.
        mThemeId = R.style.picture_default_style;
        tvTitle.setText("创建直播课");
        rightTitle.setText("规则");
        rightTitle.setVisibility(View.VISIBLE);
        // Builds pvTime once here; the start-time click only shows it, so it depends on this call
        // having run.
        initTimeSelect();
        edtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 30, e.g. typing 12 characters gives "12/30".
                // The watcher only displays the count and does not limit the input.
                tvNumber.setText(s.length() + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Lets the editor and its scrolling parent share gestures: a swipe turns off the editor's
        // focusability, and while the editor's text can scroll the parent is kept from stealing
        // the touch.
        hetHtml.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //防止外层滚动控件和编辑框之间滑动冲突
                float x = event.getX();
                float y = event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // downX and downY hold the press point until ACTION_UP of the same gesture
                        // compares against it.
                        downX = x;
                        downY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        // Example: press at (100,200), release at (110,190) gives xx=10, yy=-10.
                        // Both exceed 8, so this counts as a swipe. A release at (103,220) gives
                        // xx=3, so it falls through as a tap.
                        float xx = x - downX;
                        float yy = y - downY;
                        if (Math.abs(xx) > 8 && Math.abs(yy) > 8) {
                            getOrientation(xx, yy);
                            // Clearing focusability stops a swipe from focusing the editor and
                            // opening the keyboard. The het_html click case turns it back on.
                            hetHtml.setFocusable(false);
                            //不能获取焦点，就是能把父控件的事件传递下去
                            hetHtml.setFocusableInTouchMode(false);
                            // Returning true consumes this ACTION_UP, so a swipe does not also
                            // fire the editor's click handler.
                            return true;
                        }
                        break;
                }
                // While the editor's text can scroll, the parent is told not to intercept, so
                // drags scroll the text. The flag is released on ACTION_UP so the parent gets
                // later gestures.
                if (v.getId() == R.id.het_html) {
                    if (canVerticalScroll(hetHtml)) {
                        //说明子控件需要处理触摸事件,父控件不允许拦截触摸事件
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            //子控件不需要处理触摸事件,父控件继续处理触摸事件
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }

                    }
                }
                // Returning false lets the editor's own handling and the click listener run for
                // taps.
                return false;
            }
        });
    }

    /**
     * One handler for every bound click. Ids with no case below, such as the web size, colour and
     * mode views and both check boxes, do nothing here; the check boxes are only read in submit.
     */
    @OnClick({R.id.rlyt_back, R.id.right_title, R.id.tv_start_time,R.id.iv_add_photo, R.id.tv_web_photo, R.id.tv_web_size, R.id.tv_web_color, R.id.tv_web_mode, R.id.het_html, R.id.cb_vip, R.id.cb_charge,R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.right_title:
                getRule();
                break;
            case R.id.tv_start_time:
                // The keyboard is hidden before the picker built in initTimeSelect is shown.
                SoftInputUtils.hideSoftInput(mContext);
                pvTime.show();
                break;
            case R.id.iv_add_photo:
                // Single-image cover pick. The result comes back in onActivityResult under
                // PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(mContext)
                        //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .openGallery(mChooseMode)
                        //主题样式
                        .theme(mThemeId)
                        //最大图片选择数量 int
                        .maxSelectNum(mMaxSelectNum)
                        //最小选择数量 int
                        .minSelectNum(1)
                        // 每行显示个数 int
                        .imageSpanCount(4)
                        // 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .selectionMode(PictureConfig.SINGLE)
                        // 是否可预览图片 true or false
                        .previewImage(true)
                        // 是否可预览视频 true or false
                        .previewVideo(true)
                        // 是否可播放音频 true or false
                        .enablePreviewAudio(false)
                        //是否显示拍照按钮 true or false
                        .isCamera(true)
                        // 图片列表点击 缩放效果
                        .isZoomAnim(true)
                        // 是否裁剪 true or false
                        .enableCrop(false)
                        // 是否压缩 true or false
                        .compress(true)
                        // 同步true或异步false 压缩
                        .synOrAsy(true)
                        .glideOverride(160, 160)
                        //关闭拍照声音
                        .openClickSound(false)
                        //是否传入已选图片
                        .selectionMedia(mSelectList)
                        // 小于100kb的图片不压缩
                        .minimumCompressSize(100)
                        //结果回调onActivityResult code
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_web_photo:
                // Request code 1001 is the description-image case matched in onActivityResult.
                PhotoSelectSingleUtile.selectMultiPhoto(mContext, mSelectWebList, 1001);
                break;
            case R.id.het_html:
                // Restores the focusability the swipe branch of the touch listener removed, then
                // focuses the editor and opens the keyboard.
                hetHtml.setFocusable(true);
                hetHtml.setFocusableInTouchMode(true);
                hetHtml.requestFocus();
                ScreenUtils.openKeybord(hetHtml, mContext);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * Fetches the rule text from the server and opens it in a web view wrapped by getHtmlData.
     * Server errors are shown as a toast.
     */
    private void getRule() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_RULE).json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {

                NormalWebViewActivity.startWithData(mContext, getHtmlData(data), "直播规则", true, true, false);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, "" + msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }


        });
    }

    /**
     * Wraps the server body in a full HTML page with a device-width viewport and a style capping
     * img width at 100%, so wide images scale down to the screen.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        bodyHTML = head + bodyHTML + end;
        return bodyHTML;
    }

    /**
     * Checks fields in a fixed order: title, start time, duration, cover id, then price only when
     * charging is checked. The first empty one shows its toast and stops. Otherwise the form is
     * posted, and on success the activity closes.
     */
    private void submit() {
        String title = edtTitle.getText().toString().trim();
        // The start time comes from the label text, which only the date picker sets, in yyyy-MM-dd
        // form.
        String startTime = tvStartTime.getText().toString().trim();
        String minuter = edtMinute.getText().toString().trim();
        String pice = edtMoney.getText().toString().trim();

        if (StringUtils.isEmpty(title)) {
            ToastUtils.show(mContext, "请输入课程标题");
            return;
        }
        if (StringUtils.isEmpty(startTime)) {
            ToastUtils.show(mContext, "请选择开始时间");
            return;
        }
        if (StringUtils.isEmpty(minuter)) {
            ToastUtils.show(mContext, "请输入开课时长");
            return;
        }
        // mPhoto is empty until the cover upload returns an id, so a failed or still-running
        // upload blocks submission here.
        if (StringUtils.isEmpty(mPhoto)) {
            ToastUtils.show(mContext, "请上传封面");
            return;
        }
        String html = hetHtml.toHtml();
        if (cbCharge.isChecked()) {
            if (StringUtils.isEmpty(pice)) {
                ToastUtils.show(mContext, "请输入价格");
                return;
            }
        }
        // money is sent even when charging is unchecked, possibly as an empty string. is_user is
        // "1" only when the VIP box is checked. live_type is always "1".
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_OPEN_CLASS);
        builder.addParam("live_type", "1")
                .addParam("title", title + "")
                .addParam("start_time", startTime + "")
                .addParam("class_duration", minuter + "")
                .addParam("content", html + "")
                .addParam("money", pice + "")
                .addParam("is_user", (!cbVip.isChecked()) ? "0" : "1")
                .addParam("thumb", mPhoto + "");
        builder.post().json().post().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtils.show(mContext, msg);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                WaitDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                WaitDialog.dismiss();

            }
        });
    }

    /**
     * Posts each selected file as a multipart "file[]" part. The first id in the parsed
     * UploadPictureBean list becomes mPhoto; an empty or unparsable response toasts and leaves
     * mPhoto unchanged.
     */
    private void uploadUserAvatar(List<LocalMedia> selectList) {
        // The wait dialog is dismissed in onSuccess, onError and onFailure.
        WaitDialog.show(mContext, "");
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOAD_UPLOAD_IMG);
        for (int i = 0; i < selectList.size(); i++) {
            // Uploads the file at getPath, while the preview in onActivityResult shows
            // getCompressPath.
            builder.addFile("file[]", "" + new File(selectList.get(i).getPath()).getName(), new File(selectList.get(i).getPath()));
            Log.e("TAG", "PATH=" + selectList.get(i).getPath());
        }
        builder.post().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                WaitDialog.dismiss();
                List<UploadPictureBean> list = JSONUtils.jsonString2Beans(data, UploadPictureBean.class);
                if (list == null || list.size() == 0) {
                    toast("上传失败！");
                    return;
                }
                if (list.size() > 0) {
                    mPhoto = list.get(0).getId() + "";
                }

            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                WaitDialog.dismiss();

            }

            @Override
            public void onFailure(Call call, IOException e) {
                WaitDialog.dismiss();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker leaves the selection, mPhoto and the
        // editor unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //图片选择结果回调
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : mSelectList) {
                        Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList));
                    }
                    // The selector was opened with a minimum of one item in single mode, so the
                    // first entry is the chosen cover. It is previewed with the add-photo icon as
                    // placeholder before the upload starts.
                    ImageUtils.getPic(mSelectList.get(0).getCompressPath(), ivAddPhoto, mContext, R.mipmap.ic_live_add_photo);
                    uploadUserAvatar(mSelectList);
                    break;
                case 1001:
                    mSelectWebList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : mSelectWebList) {
                        Log.e("TAG", "压缩---->" + media.getCompressPath());
                        Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectWebList));
                    }
                    if (mSelectWebList != null && mSelectWebList.size() > 0) {
                        // Starts a one-at-a-time chain. With images A, B and C, A uploads first,
                        // and its success callback inserts A's tag and then uploads B, then C, so
                        // tags appear in selection order. An error or network failure stops the
                        // chain, and later images are not uploaded.
                        mIterator = mSelectWebList.iterator();
                        if (mIterator != null && mIterator.hasNext()) {
                            uploadImage(mIterator.next());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Uploads one compressed image. On success it inserts the returned server path into the editor
     * as an img tag and then continues with the next item from mIterator, if there is one.
     */
    private void uploadImage(LocalMedia localMedia) {
        File file = new File(localMedia.getCompressPath());
        BaseOkHttpClient.newBuilder()
                .addFile("file[]", file.getName(), file)
                .url(NetUrlUtils.UPLOAD_UPLOAD_IMG)
                .post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<UploadPictureBean> list = JSONUtils.jsonString2Beans(data, UploadPictureBean.class);
                        if (list == null || list.size() == 0) {
                            toast("上传失败！");
                            return;
                        }
                        hetHtml.addImgTag(list.get(0).getPath());
                        // 依次上传剩余的图片
                        if (mIterator != null && mIterator.hasNext()) {
                            uploadImage(mIterator.next());
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Date-only picker (year, month, day; no time fields) limited to the range from now to the
     * same month and day ten years later, e.g. year Y ends in year Y+10. A selection is written to
     * tvStartTime via fmortData.
     */
    private void initTimeSelect() {
        {
            Calendar currentData = Calendar.getInstance();
            int year = currentData.get(Calendar.YEAR);
            int month = currentData.get(Calendar.MONTH);
            int day = currentData.get(Calendar.DAY_OF_MONTH);
            Calendar endData = Calendar.getInstance();
            endData.set(year + 10, month, day);
            pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    tvStartTime.setText("" + fmortData(date));
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setRangDate(currentData, endData)
                    .build();
        }
    }

    /**
     * Formats as yyyy-MM-dd in the default time zone with a new formatter each call; submit sends
     * this text unchanged as start_time.
     */
    private String fmortData(Date date) {
        String time = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        time = format.format(date);
        return time;
    }

    /**
     * Supplies the title bar view to BaseActivity.
     */
    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    /**
     * Press coordinates written on ACTION_DOWN and read on ACTION_UP by the editor's touch
     * listener.
     */
    private float downX, downY;

    /**
     * Logs both deltas and classifies the larger one by sign, returning a character code.
     * Horizontal wins only when strictly larger, so ties count as vertical. Example: xx=10, yy=-20
     * gives 't'; xx=-30, yy=5 gives 'l'.
     */
    private int getOrientation(float xx, float yy) {
        Log.e("Tag", "========X轴距离差：" + xx);
        Log.e("Tag", "========Y轴距离差：" + yy);
        if (Math.abs(xx) > Math.abs(yy)) {
            if (xx > 0) {
                return 'r';//向右
            } else {
                return 'l';//向左
            }
        } else {
            if (yy > 0) {
                return 'b';//向下
            } else {
                return 't';//向上
            }
        }
    }

    /**
     * Decides whether the editor's text is taller than its visible area and can scroll. Example:
     * layout height 600, view height 300, paddings 20+20 gives an extent of 260 and a difference
     * of 340. At scrollY 0, 0<339 is true.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A difference of zero means the text exactly fits. A negative difference (text shorter
        // than the view) also ends up false below, because scrollY is 0 and 0 is not below a
        // negative bound.
        if (scrollDifference == 0) {
            return false;
        }

        // True when already scrolled down or not yet at the bottom. With a difference of 1 and
        // scrollY 0, both tests fail, so a one-pixel overflow counts as not scrollable.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
