/*
 * Shows one exam result for a document id, either the current user's own score or another person's
 * score looked up by phone number. initData chooses between the two using the isSearch extra. Both
 * getScore and getOtherScore parse the response into a TestResultBean and keep it in mBean. They
 * then fill the ticket and score text views and give up to three music entries, tagged 1, 2 and 3,
 * to a TestResultAdapter. A phone search can be run again from the keyboard's search action or the
 * search button; both validate the number, store it in mPhone and call getOtherScore. mBean feeds
 * the photo-enlarging clicks, and the adapter's player is released in onPause.
 */
package com.ixvera.ExamAssist.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.ixvera.ExamAssist.adapter.TestResultAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.TestResultBean;
import com.ixvera.ExamAssist.config.Constants;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.utils.ArithUtils;
import com.ixvera.ExamAssist.widget.CustomRecyclerView;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TestResultsActivity extends BaseActivity {

    /**
     * Intent extra keys shared by the two start methods and initData; "title", "phone" and
     * "isSearch" are used as literal keys instead.
     */
    public static String ID = "id";
    public static String UID = "uid";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.rlv_list)
    CustomRecyclerView rlvList;
    @BindView(R.id.ticket_user_name)
    TextView ticketUserName;
    @BindView(R.id.ticket_sex)
    TextView ticketSex;
    @BindView(R.id.ticket_card_number)
    TextView ticketCardNumber;
    @BindView(R.id.ticket_major)
    TextView ticketMajor;
    @BindView(R.id.ticket_theory)
    TextView ticketTheory;
    @BindView(R.id.ticket_training)
    TextView ticketTraining;
    @BindView(R.id.ticket_solfeggio)
    TextView ticketSolfeggio;
    @BindView(R.id.ticket_main)
    TextView ticketMain;
    @BindView(R.id.ticket_add)
    TextView ticketAdd;
    private TestResultAdapter testResultAdapter;
    private int id;
    private int uid;
    @BindView(R.id.tv_exam_title)
    TextView tvExamTitle;
    @BindView(R.id.tv_tie_score)
    TextView tvTieScore;
    @BindView(R.id.tv_basic_score)
    TextView tvBasicScore;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;

    @BindView(R.id.tv_ear_training)
    TextView tvEarTraining;

    @BindView(R.id.tv_basic)
    TextView tvBasic;
    @BindView(R.id.iv_ear_training)
    ImageView ivEarTraining;
    @BindView(R.id.iv_basic)
    ImageView ivBasic;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rlyt_search)
    RelativeLayout rlytSearch;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.llyt_tie)
    LinearLayout llytTie;
    @BindView(R.id.llyt_total)
    LinearLayout llytTotal;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    private boolean isSearch = false;
    private String mPhone = "";

    private TestResultBean mBean = null;

    /**
     * Sets no isSearch extra, so initData reads false and loads the user's own score through
     * getScore.
     */
    public static void start(Activity context, int id, int uid, String title) {
        Intent intent = new Intent(context, TestResultsActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra("title", title);
        intent.putExtra(UID, uid);
        context.startActivity(intent);
    }
    /**
     * Sets no uid extra, so uid reads as 0 in initData; getOtherScore sends the phone number
     * instead of a uid.
     */
    public static void startSearchPhone(Activity context, int id,String phone, String title,boolean isSearch) {
        Intent intent = new Intent(context, TestResultsActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra("title", title);
        intent.putExtra("phone", phone);
        intent.putExtra("isSearch", isSearch);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_results;
    }

    @Override
    protected void initData() {
        tvTitle.setText("考试结果");
        // The exam title is set only when a non-empty title was passed; otherwise the layout's own
        // text stays.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("title"))) {
            tvExamTitle.setText(getIntent().getStringExtra("title"));
        }
        // Both ids default to 0 when the extra is absent, for example when the screen is opened
        // through startSearchPhone, which sets no uid.
        id = getIntent().getIntExtra(ID, 0);
        uid = getIntent().getIntExtra(UID, 0);
        isSearch = getIntent().getBooleanExtra("isSearch", false);
        // mPhone is assigned before getOtherScore because that request reads the field, not an
        // argument. The search bar is made visible only in this mode. Both requests are started
        // before initList creates the adapter that their success handlers use.
        if (isSearch){
            mPhone = getIntent().getStringExtra("phone");
            getOtherScore(id, uid);
            rlytSearch.setVisibility(View.VISIBLE);
            edtSearch.setText(""+mPhone);
        }else {
            getScore(id, uid);
        }
        initList();
        loadData();
    }

    private void loadData() {
        // Handles the keyboard's search action with the same checks as the search button.
        // Returning true consumes the action even when the input is rejected. Returning false for
        // any other action leaves it to the default handling.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String phone = edtSearch.getText().toString().trim();
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtils.show(mContext, "请输入手机号");
                        return true;
                    }
                    if (!InputCheckUtil.checkPhoneNum(phone)) {
                        ToastUtils.show(mContext, "请输入正确的手机号");
                        return true;
                    }
                    // The keyboard is hidden and mPhone is updated before the request, since
                    // getOtherScore sends the current mPhone.
                    SoftInputUtils.hideSoftInput(mContext);
                    mPhone = phone;
                    getOtherScore(id, uid);
                    return true;
                }
                return false;
            }
        });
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
    protected void onPause() {
        super.onPause();
        // Releases whatever player the adapter holds whenever the screen is paused; the null check
        // covers a pause before initList has run.
        if (testResultAdapter != null) {
            testResultAdapter.destroyPlayer();
        }
    }

    private void initList() {
        // The adapter starts with no data; rows arrive later through refreshList from either score
        // request.
        testResultAdapter = new TestResultAdapter(mContext, 0, null);
        testResultAdapter.setHasStableIds(true);
        // All item animation durations are set to zero, so refreshList swaps rows at once instead
        // of animating them.
        rlvList.getItemAnimator().setAddDuration(0);
        rlvList.getItemAnimator().setChangeDuration(0);
        rlvList.getItemAnimator().setMoveDuration(0);
        rlvList.getItemAnimator().setRemoveDuration(0);
        // The list itself is not allowed to scroll vertically; it holds at most three rows.
        rlvList.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rlvList.setAdapter(testResultAdapter);
    }

    private void getScore(int id, int uid) {
        // A uid of 0 means none was passed, so an empty string is sent instead. For example, uid 7
        // sends 7, and uid 0 sends "".
        BaseOkHttpClient.newBuilder()
                .addParam("document_id", id)
                .addParam("uid", uid == 0 ? "" : uid)
                .url(NetUrlUtils.EXAM_DYNAMIC_SCORE)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        Log.e("onSuccess", "result----->" + response);
                        // An empty body only shows a toast; the views and mBean keep whatever they
                        // held before.
                        if (StringUtils.isEmpty(response)) {
                            ToastUtils.show(mContext, "暂无准考证信息");
                            return;
                        }
                        // Any exception thrown while parsing or filling views ends in one generic
                        // toast. Views already set before the exception keep their new values.
                        try {
                            TestResultBean bean = JSONUtils.jsonString2Bean(response, TestResultBean.class);
                            mBean = bean;
                            ticketUserName.setText("" + bean.getUser_name());
                            // Two-way mappings: 1 chooses the first label, and any other value,
                            // including 0, chooses the second. The same applies to major just
                            // below.
                            ticketSex.setText(bean.getSex() == 1 ? "男" : "女");
                            ticketCardNumber.setText(bean.getCard_number());
                            ticketMajor.setText(bean.getMajor() == 1 ? "声\t\t乐" : "器\t\t乐");
                            // The theory, training and solfeggio scores go through saveSecond,
                            // while main, add and the totals go through saveInt. The tie value is
                            // shown unformatted.
                            ticketTheory.setText("" + ArithUtils.saveSecond(bean.getYueli()));
                            ticketTraining.setText("" + ArithUtils.saveSecond(bean.getLianer()));
                            ticketSolfeggio.setText("" + ArithUtils.saveSecond(bean.getShichang()));
                            ticketMain.setText("" + ArithUtils.saveInt(bean.getZhushi()));
                            ticketAdd.setText("" + ArithUtils.saveInt(bean.getJiashi()));
                            tvTieScore.setText("" + bean.getBing());
                            tvBasicScore.setText("" + ArithUtils.saveInt(bean.getBasecount()));
                            tvTotalScore.setText("" + ArithUtils.saveInt(bean.getCount()));
                            tvRanking.setText(bean.getRanking());
                            // The entries are tagged 1, 2 and 3 in a fixed order before being
                            // added so the adapter can tell them apart. Absent entries are
                            // skipped. For example, if only the additional-major music is present,
                            // the list has one row with type 2.
                            List list = new ArrayList<>();
                            if (bean.getMajormusic() != null) {
                                bean.getMajormusic().setType(1);
                                list.add(bean.getMajormusic());
                            }
                            if (bean.getAddmajormusic() != null) {
                                bean.getAddmajormusic().setType(2);
                                list.add(bean.getAddmajormusic());
                            }
                            if (bean.getShichangmusic() != null) {
                                bean.getShichangmusic().setType(3);
                                list.add(bean.getShichangmusic());
                            }
                            testResultAdapter.refreshList(list);

                            // Images are only ever shown here, never hidden. This path runs once
                            // per screen, so there is no earlier result to clear.
                            if (!StringUtils.isEmpty(bean.getLianerpicture())) {
                                tvEarTraining.setVisibility(View.VISIBLE);
                                ivEarTraining.setVisibility(View.VISIBLE);
                                ImageUtils.getPic(bean.getLianerpicture(), ivEarTraining, mContext, R.mipmap.zhanwei);
                            }
                            if (!StringUtils.isEmpty(bean.getYuelipicture())) {
                                tvBasic.setVisibility(View.VISIBLE);
                                ivBasic.setVisibility(View.VISIBLE);
                                ImageUtils.getPic(bean.getYuelipicture(), ivBasic, mContext, R.mipmap.zhanwei);
                            }
                        } catch (Exception e) {
                            ToastUtils.show(mContext, "数据返回错误");
                        }
                    }

                    // Server errors only show the message. onFailure below does nothing, so a
                    // network failure leaves the screen empty without notice.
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
     * The mobile parameter comes from the mPhone field, so every caller sets mPhone first. The
     * request repeats getScore's parsing and display.
     */
    private void getOtherScore(int id, int uid) {
        BaseOkHttpClient.newBuilder()
                .addParam("document_id", id)
                .addParam("mobile", "" + mPhone)
                .url(NetUrlUtils.SEARCH_EXAM_RESULT)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        Log.e("onSuccess", "result----->" + response);
                        // As in getScore, an empty body leaves the previous person's result on
                        // screen.
                        if (StringUtils.isEmpty(response)) {
                            ToastUtils.show(mContext, "暂无准考证信息");
                            return;
                        }
                        try {
                            TestResultBean bean = JSONUtils.jsonString2Bean(response, TestResultBean.class);
                            mBean = bean;
                            ticketUserName.setText("" + bean.getUser_name());
                            ticketSex.setText(bean.getSex() == 1 ? "男" : "女");
                            ticketCardNumber.setText(bean.getCard_number());
                            ticketMajor.setText(bean.getMajor() == 1 ? "声\t\t乐" : "器\t\t乐");
                            ticketTheory.setText("" + ArithUtils.saveSecond(bean.getYueli()));
                            ticketTraining.setText("" + ArithUtils.saveSecond(bean.getLianer()));
                            ticketSolfeggio.setText("" + ArithUtils.saveSecond(bean.getShichang()));
                            ticketMain.setText("" + ArithUtils.saveInt(bean.getZhushi()));
                            ticketAdd.setText("" + ArithUtils.saveInt(bean.getJiashi()));
                            tvTieScore.setText("" + bean.getBing());
                            tvBasicScore.setText("" + ArithUtils.saveInt(bean.getBasecount()));
                            tvTotalScore.setText("" + ArithUtils.saveInt(bean.getCount()));
                            tvRanking.setText(bean.getRanking());
                            List list = new ArrayList<>();
                            if (bean.getMajormusic() != null) {
                                bean.getMajormusic().setType(1);
                                list.add(bean.getMajormusic());
                            }
                            if (bean.getAddmajormusic() != null) {
                                bean.getAddmajormusic().setType(2);
                                list.add(bean.getAddmajormusic());
                            }
                            if (bean.getShichangmusic() != null) {
                                bean.getShichangmusic().setType(3);
                                list.add(bean.getShichangmusic());
                            }
                            testResultAdapter.refreshList(list);

                            // Unlike getScore, each image is hidden again when absent. A repeated
                            // search reuses the same views, and without this the previous person's
                            // picture would stay visible.
                            if (!StringUtils.isEmpty(bean.getLianerpicture())) {
                                tvEarTraining.setVisibility(View.VISIBLE);
                                ivEarTraining.setVisibility(View.VISIBLE);
                                ImageUtils.getPic(bean.getLianerpicture(), ivEarTraining, mContext, R.mipmap.zhanwei);
                            } else {
                                tvEarTraining.setVisibility(View.GONE);
                                ivEarTraining.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isEmpty(bean.getYuelipicture())) {
                                tvBasic.setVisibility(View.VISIBLE);
                                ivBasic.setVisibility(View.VISIBLE);
                                ImageUtils.getPic(bean.getYuelipicture(), ivBasic, mContext, R.mipmap.zhanwei);
                            } else {
                                tvBasic.setVisibility(View.GONE);
                                ivBasic.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            ToastUtils.show(mContext, "数据返回错误");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                        // An error code of -1 opens OpenVipActivity with TYPE_OPEN and the given
                        // arguments. Any other code closes this screen after the toast.
                        if (code==-1){
                            OpenVipActivity.startWithType(mContext,OpenVipActivity.TYPE_OPEN,5,0L);
                        }else {
                            finish();
                        }
                    }


                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure shows a not-taken-exam toast and closes the screen.
                        ToastUtils.show(mContext, "未参加该考试");
                        finish();
                    }
                });
    }

    /**
     * Handles the two picture views, the back area and the search button. Each case returns early
     * when its checks fail.
     */
    @OnClick({R.id.iv_ear_training, R.id.iv_basic, R.id.rlyt_back, R.id.tv_search})
    public void onViewClicked(View view) {
        // Holds the single picture URL passed to EnlargePhotoActivity by the two picture cases.
        List<String> list = new ArrayList<>();
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                // Same empty and format checks as the keyboard search action, followed by the same
                // order: hide the keyboard, store mPhone, then query.
                String phone = edtSearch.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.show(mContext, "请输入手机号");
                    return;
                }
                if (!InputCheckUtil.checkPhoneNum(phone)) {
                    ToastUtils.show(mContext, "请输入正确的手机号");
                    return;
                }
                SoftInputUtils.hideSoftInput(mContext);
                mPhone = phone;
                getOtherScore(id, uid);
                break;
            case R.id.iv_ear_training:
                // mBean is null until a score request has succeeded, so tapping before then only
                // shows a toast.
                if (mBean != null) {
                    list.add(mBean.getLianerpicture());
                } else {
                    ToastUtils.show(mContext, "未参加考试");
                    return;
                }
                // With mBean set, the list always holds exactly one entry here, so the enlarge
                // screen opens at index 0 on that URL.
                if (list.size() > 0) {
                    Intent intent = new Intent(mContext, EnlargePhotoActivity.class);
                    intent.putExtra(Constants.EXTRA_ENLARGE_INDEX, 0);
                    intent.putExtra(Constants.EXTRA_ENLARGE_PHOTO, (Serializable) list);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.iv_basic:
                // Same flow as the ear-training picture, using the basic-theory picture URL.
                if (mBean != null) {
                    list.add(mBean.getYuelipicture());
                } else {
                    ToastUtils.show(mContext, "未参加考试");
                    return;
                }
                if (list.size() > 0) {
                    Intent intent = new Intent(mContext, EnlargePhotoActivity.class);
                    intent.putExtra(Constants.EXTRA_ENLARGE_INDEX, 0);
                    intent.putExtra(Constants.EXTRA_ENLARGE_PHOTO, (Serializable) list);
                    mContext.startActivity(intent);
                }
                break;
        }
    }
}
