/*
 * Shows a list of titled media rows in one of two modes chosen by the launching intent:
 * ear-training course detail, keyed by eid and model and loaded in one request, or appreciation
 * detail, keyed by aid and cid and loaded page by page. The two static starters put the extras,
 * initData reads them, sets up the list, search and refresh handlers, then sends the mode's
 * request. Each response is flattened into TestPaperOtherItem rows, with a header row followed by
 * the media rows whose file title contains the current search text, and handed to the adapter.
 * mPage and mSearch are shared by the search box, the clear button and the refresh and load-more
 * handlers. Tapping a row's answer action opens a popup of its image ids, or shows a toast when
 * there are none.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.TestPaperOtherAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.CourseInfoBean;
import com.ixvera.ExamAssist.bean.resp.MediaBean;
import com.ixvera.ExamAssist.bean.resp.SpecialMusicBean;
import com.ixvera.ExamAssist.bean.temp.TestPaperOtherItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.widget.ShowAnswerPopupWindow;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TestPaperOtherDetailActivity extends BaseActivity {

    /**
     * Tag for the error logs written by every request callback.
     */
    private static final String TAG = "TestPaperDetailActivity";

    /**
     * Intent extra keys written by the two static starters and read in initData; the type key
     * selects the mode and the others carry that mode's ids.
     */
    private static final String EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE";
    private static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    private static final String EXTRA_KEY_EID = "EXTRA_KEY_EID";
    private static final String EXTRA_KEY_MODEL = "EXTRA_KEY_MODEL";
    private static final String EXTRA_KEY_AID = "EXTRA_KEY_AID";
    private static final String EXTRA_KEY_CID = "EXTRA_KEY_CID";

    /**
     * The mode is also passed to the adapter's constructor, so the list and this screen agree on
     * it.
     */
    public static final int TYPE_EAR_TRAINING_DETAIL = 1;
    public static final int TYPE_SHANGXI_DETAIL = 2;

    /**
     * Read once in initData and fixed for the life of the screen; a missing extra falls back to
     * ear-training mode.
     */
    private int mType;
    private int mEid;
    private int mModel;
    private int mAId;
    private int mCId;
    /**
     * One-based page sent to the appreciation endpoint; raised before a load-more request, set
     * back to 1 on refresh, search and clear, and stepped back by finishSpecialMusicLoading when a
     * request fails or comes back empty.
     */
    private int mPage = 1;
    /**
     * Filter applied on the client to media file titles; the empty string matches every title
     * because indexOf("") returns 0.
     */
    private String mSearch = "";

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_btn_clean)
    ImageView ivBtnClean;
    @BindView(R.id.rlyt_search)
    RelativeLayout rlytSearch;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.edt_input_value)
    EditText edtInputValue;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    /**
     * Created in initTestPaperOtherList before any request is sent, since every success callback
     * writes into it; released in onDestroy.
     */
    private TestPaperOtherAdapter mTestPaperOtherAdapter;
    /**
     * Created the first time an item with images asks for its answer, then reused for later taps.
     */
    private ShowAnswerPopupWindow mShowAnswerWindow;

    /**
     * Starts ear-training mode; no aid or cid is put, so those fields stay 0.
     */
    public static void startEarTrainingDetail(Context mContext, String title, int eid, int model) {
        Intent intent = new Intent(mContext, TestPaperOtherDetailActivity.class);
        intent.putExtra(EXTRA_KEY_TYPE, TYPE_EAR_TRAINING_DETAIL);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_EID, eid);
        intent.putExtra(EXTRA_KEY_MODEL, model);
        mContext.startActivity(intent);
    }

    /**
     * Starts appreciation mode; no eid or model is put, so those fields stay 0.
     */
    public static void startShangXiDetail(Context mContext, String title, int aId, int cId) {
        Intent intent = new Intent(mContext, TestPaperOtherDetailActivity.class);
        intent.putExtra(EXTRA_KEY_TYPE, TYPE_SHANGXI_DETAIL);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_AID, aId);
        intent.putExtra(EXTRA_KEY_CID, cId);
        mContext.startActivity(intent);
    }

    /**
     * Gives the base class the bound title bar view.
     */
    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        // The title is null when the extra is absent.
        String title = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        mType = getIntent().getIntExtra(EXTRA_KEY_TYPE, TYPE_EAR_TRAINING_DETAIL);
        tvTitle.setText(title);

        // The adapter must exist before the mode's request below is sent, because that request's
        // callback fills it.
        initTestPaperOtherList();

        initSearchEvent();

        initRefreshLayout();

        // The empty view starts hidden and is shown only once a response proves there is nothing
        // to list.
        viewNoData.setVisibility(View.GONE);

        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        llytTitle.setBackgroundResource(R.color.color_d90627);
        ivBack.setColorFilter(R.color.white);

        // Appreciation mode reads aid and cid (0 when absent), loads page 1 because mPage starts
        // at 1, and hides the search bar.
        if (mType == TYPE_SHANGXI_DETAIL) {
            // 赏析详情
            mAId = getIntent().getIntExtra(EXTRA_KEY_AID, 0);
            mCId = getIntent().getIntExtra(EXTRA_KEY_CID, 0);
            getSpecialMusic();
            rlytSearch.setVisibility(View.GONE);
        } else {
            // 练耳详情
            mEid = getIntent().getIntExtra(EXTRA_KEY_EID, 0);
            mModel = getIntent().getIntExtra(EXTRA_KEY_MODEL, 0);
            // Course info comes back in one response with no paging, so both gestures are turned
            // off; this also keeps the refresh listener, which always calls getSpecialMusic, from
            // firing in this mode.
            stfLayout.setEnableRefresh(false);
            stfLayout.setEnableLoadMore(false);
            getCourseInfo();

            // Sent alongside the course request; its reply is not used beyond logging errors.
            setExamPractice();
        }
    }

    /**
     * Both handlers load appreciation data only; they can fire only in that mode because
     * ear-training mode disables both gestures.
     */
    private void initRefreshLayout() {
        stfLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request so the request asks for the next page. For
                // example, a load-more from page 1 asks for page 2, and if that fails
                // finishSpecialMusicLoading sets mPage back to 1 so the next attempt asks for page
                // 2 again.
                mPage++;
                getSpecialMusic();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the success callback replaces the list instead of
                // appending to it.
                mPage = 1;
                getSpecialMusic();

            }
        });
    }

    private void initSearchEvent() {
        // The second input only hides the keyboard on the search action; returning false leaves
        // the action to the default handling.
        edtInputValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    ScreenUtils.closeKeybord(edtInputValue, mContext);
                }
                return false;
            }
        });

        // On the search action the trimmed text becomes the filter and the mode's data is fetched
        // again from page 1; returning true consumes the action, and any other action returns
        // false.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming means a query such as "  piano " filters on "piano".
                    mSearch = textView.getText().toString().trim();
                    mPage = 1;
                    if (mType == TYPE_SHANGXI_DETAIL) {
                        mPage = 1;
                        getSpecialMusic();
                    } else {
                        getCourseInfo();
                    }
                    return true;
                }


                return false;
            }
        });
    }

    private void initTestPaperOtherList() {
        // Setting every animation duration to 0 makes refreshList and appendToList redraw rows
        // without animation.
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        rlvList.getItemAnimator().setAddDuration(0);
        rlvList.getItemAnimator().setChangeDuration(0);
        rlvList.getItemAnimator().setMoveDuration(0);
        rlvList.getItemAnimator().setRemoveDuration(0);
        mTestPaperOtherAdapter = new TestPaperOtherAdapter(mContext, mType);
        mTestPaperOtherAdapter.setListener(new TestPaperOtherAdapter.TestPaperOtherListener() {
            @Override
            public void onShowAnswer(int position, TestPaperOtherItem item) {
                // Only the item's image ids are needed; the position is not used.
                showAnswerWindow(item.getImgids());
            }
        });
        rlvList.setAdapter(mTestPaperOtherAdapter);
    }

    /**
     * A null or empty list, or one whose first entry is the literal string "false", counts as no
     * answer: a mode-specific toast is shown and no popup opens.
     */
    private void showAnswerWindow(List<String> imgids) {
        if (imgids == null || imgids.isEmpty() || "false".equals(imgids.get(0))) {
            if (mType == TYPE_EAR_TRAINING_DETAIL) {
                // 练耳
                toast("没有参考答案");
            } else {
                // 赏析
                toast("没有考点简介");
            }
            return;
        }

        if (mShowAnswerWindow == null) {
            mShowAnswerWindow = new ShowAnswerPopupWindow(mContext);
        }
        // The popup is anchored to the window's decor view and given the full id list.
        mShowAnswerWindow.showWindow(mContext.getWindow().getDecorView(), imgids);
    }

    /**
     * Called by the generated binding's debounced click listeners for the clean icon and the back
     * row.
     */
    @OnClick({R.id.iv_btn_clean, R.id.rlyt_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_clean:
                // Clearing empties both the field and the filter, so the reload lists every media
                // row again from page 1.
                edtSearch.setText("");
                mSearch = "";
                mPage = 1;
                if (mType == TYPE_SHANGXI_DETAIL) {
                    mPage = 1;
                    getSpecialMusic();
                } else {
                    getCourseInfo();
                }
                break;
            case R.id.rlyt_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Posts eid and model as JSON and builds the whole list from a single reply: a fixed header
     * row first, then each media entry whose title contains mSearch. Because the header is always
     * added, the list handed to the adapter is never empty, even when the filter matches no media.
     */
    private void getCourseInfo() {
        // Hides the empty view before each request, so a reload that is still in flight does not
        // show a stale empty state.
        viewNoData.setVisibility(View.GONE);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_COURSE_INFO)
                .addParam("eid", mEid)
                .addParam("model", mModel)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        // Server errors are shown to the user; network failures below are only
                        // logged.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }

                    @Override
                    public void onSuccess(String data, String msg) {
                        // An empty reply shows the empty view and hides the list.
                        if (StringUtils.isEmpty(data)) {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                            return;
                        }
                        CourseInfoBean courseInfoBean = JSONUtils.jsonString2Bean(data, CourseInfoBean.class);
                        // When the reply cannot be parsed or has no media, refreshList is not
                        // called and the visibility below follows whatever the adapter already
                        // holds.
                        if (null != courseInfoBean && courseInfoBean.getMedia() != null) {
                            List<TestPaperOtherItem> courseInfoBeanList = new ArrayList<>();
                            courseInfoBeanList.add(new TestPaperOtherItem("本课详情"));
                            for (MediaBean mediaBean : courseInfoBean.getMedia()) {
                                // indexOf is a case-sensitive substring check, so "Song" does not
                                // match a title containing only "song".
                                if (mediaBean.getFiletitle().indexOf(mSearch) != -1) {
                                    courseInfoBeanList.add(new TestPaperOtherItem(mediaBean.getFiletitle(), mediaBean.getFileid(), mediaBean.getImgids()));
                                }
                            }
                            mTestPaperOtherAdapter.refreshList(courseInfoBeanList);
                        }

                        WaitDialog.dismiss();
                        if (mTestPaperOtherAdapter.getItemCount() > 0) {
                            viewNoData.setVisibility(View.GONE);
                            rlvList.setVisibility(View.VISIBLE);
                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Posts only eid; the success body is discarded, and errors are logged without a toast.
     */
    private void setExamPractice() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_SET_EXAM_PRACTICE)
                .addParam("eid", mEid)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }

                    @Override
                    public void onSuccess(String data, String msg) {
                    }
                });
    }

    /**
     * Posts aid, cid, the stored user id, the current page and a page size of 20 as JSON, then
     * parses the reply's nested "data" node into SpecialMusicBean objects. Each bean becomes a
     * header row with its exam title followed by its media rows that match mSearch; page 1
     * replaces the adapter's list and later pages append to it.
     */
    private void getSpecialMusic() {
        // 赏析详情
        String uId = MusicPalaceApplication.mPreferenceProvider.getUId();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_SPECIAL_MUSIC)
                .addParam("aid", mAId)
                .addParam("cid", mCId)
                .addParam("uid", uId)
                .addParam("page", "" + mPage)
                .addParam("list_rows", 20)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                        // Both failure paths stop the refresh and load-more animations and step a
                        // load-more's page back.
                        finishSpecialMusicLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        finishSpecialMusicLoading();
                    }

                    @Override
                    public void onSuccess(String data, String msg) {
                        // The top-level data and the nested "data" node are checked one after the
                        // other. If either is empty, the empty view is shown on page 1, the
                        // refresh or load-more animation is stopped and a load-more's page is
                        // stepped back.
                        if (StringUtils.isEmpty(data)) {
                            if (mPage == 1) {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvList.setVisibility(View.GONE);
                            }
                            finishSpecialMusicLoading();
                            return;
                        }
                        String dataStr = JSONUtils.getNoteJson(data, "data");
                        if (StringUtils.isEmpty(dataStr)) {
                            if (mPage == 1) {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvList.setVisibility(View.GONE);
                            }
                            finishSpecialMusicLoading();
                            return;
                        }
                        // On page 1 the pull-to-refresh animation is stopped first, then the
                        // parsed page replaces the adapter's list.
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            List<SpecialMusicBean> specialMusicBeans = JSONUtils.jsonString2Beans(dataStr, SpecialMusicBean.class);
                            // When parsing yields nothing, the adapter keeps its current rows and
                            // the visibility check below works on those.
                            if (null != specialMusicBeans && !specialMusicBeans.isEmpty()) {
                                List<TestPaperOtherItem> specialMusicBeanList = new ArrayList<>();
                                for (SpecialMusicBean specialMusicBean : specialMusicBeans) {
                                    // A header row is added for every bean, even when none of its
                                    // media pass the filter.
                                    specialMusicBeanList.add(new TestPaperOtherItem(specialMusicBean.getExam_title()));
                                    if (specialMusicBean.getMedia() != null && !specialMusicBean.getMedia().isEmpty()) {
                                        for (MediaBean mediaBean : specialMusicBean.getMedia()) {
                                            if (mediaBean.getFiletitle().indexOf(mSearch) != -1) {
                                                specialMusicBeanList.add(new TestPaperOtherItem(mediaBean.getFiletitle(), mediaBean.getFileid(), mediaBean.getImgids()));
                                            }
                                        }
                                    }
                                }
                                mTestPaperOtherAdapter.refreshList(specialMusicBeanList);
                            }
                            if (mTestPaperOtherAdapter.getItemCount() > 0) {
                                viewNoData.setVisibility(View.GONE);
                                rlvList.setVisibility(View.VISIBLE);
                                // Rows exist, so any earlier no-more-data mark is cleared and
                                // load-more works again after a refresh.
                                stfLayout.resetNoMoreData();
                            } else {
                                // With nothing to show, load-more is closed off until a later
                                // refresh brings rows back.
                                stfLayout.finishLoadMoreWithNoMoreData();
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvList.setVisibility(View.GONE);
                            }
                        } else {
                            // Later pages stop the load-more animation and append instead of
                            // replacing.
                            stfLayout.finishLoadMore();
                            List<SpecialMusicBean> specialMusicBeans = JSONUtils.jsonString2Beans(dataStr, SpecialMusicBean.class);
                            if (null != specialMusicBeans && !specialMusicBeans.isEmpty()) {
                                List<TestPaperOtherItem> specialMusicBeanList = new ArrayList<>();
                                for (SpecialMusicBean specialMusicBean : specialMusicBeans) {
                                    specialMusicBeanList.add(new TestPaperOtherItem(specialMusicBean.getExam_title()));
                                    if (specialMusicBean.getMedia() != null && !specialMusicBean.getMedia().isEmpty()) {
                                        for (MediaBean mediaBean : specialMusicBean.getMedia()) {
                                            if (mediaBean.getFiletitle().indexOf(mSearch) != -1) {
                                                specialMusicBeanList.add(new TestPaperOtherItem(mediaBean.getFiletitle(), mediaBean.getFileid(), mediaBean.getImgids()));
                                            }
                                        }
                                    }
                                }
                                mTestPaperOtherAdapter.appendToList(specialMusicBeanList);
                                if (specialMusicBeanList.size() == 0) {
                                    stfLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // An empty or unparsable page ends paging with no-more-data; mPage
                                // keeps the value of the page that was asked for.
                                stfLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * Steps a load-more's page back and stops both animations, since the caller does not know
     * which gesture started the request. The check keeps the page at 1 or above: a failed page-3
     * load returns mPage to 2, while a failed page-1 load leaves it at 1.
     */
    private void finishSpecialMusicLoading() {
        if (mPage > 1) {
            mPage--;
        }
        stfLayout.finishRefresh();
        stfLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the adapter created in initTestPaperOtherList after the base class has run its
        // own teardown.
        mTestPaperOtherAdapter.release();
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and the @OnClick handler through the generated binding
        // class.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout resource supplied to the base class.
        return R.layout.activity_test_paper_other_detail;
    }
}
