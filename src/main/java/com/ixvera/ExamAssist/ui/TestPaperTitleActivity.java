/*
 * Shows a paged list of test papers for one cid/aid pair, and opens the matching detail screen
 * when a row is tapped. The screen is started through startWithData, and the from value it is
 * given decides two things: the code passed to AddFootUtils.addFoot and which detail activity a
 * tap opens. Every load goes through getCourseList. onResume, pull-to-refresh and load-more each
 * set mPage, and the refresh handlers also set a flag, before calling it. The callbacks then parse
 * the page into TestPaperTitleItem rows, clear the adapter on page 1 or append on later pages,
 * switch between the list and the no-data view, and settle the SmartRefreshLayout animation that
 * the flags point to.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.TestPaperTitleListAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.CourseBean;
import com.ixvera.ExamAssist.bean.resp.CourseListBean;
import com.ixvera.ExamAssist.bean.temp.TestPaperTitleItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.utils.AddFootUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 试卷标题
 */
public class TestPaperTitleActivity extends BaseActivity {

    /**
     * Values for the from extra. Both FROM_SIGHT_SINGING and FROM_EAR_TRAINING_OTHER open
     * TestPaperDetailActivity. FROM_EAR_TRAINING opens TestPaperOtherDetailActivity, and
     * FROM_TEST_CENTER opens TestPaperZhenTiActivity.
     */
    public static final int FROM_SIGHT_SINGING = 1;
    public static final int FROM_EAR_TRAINING = 2;
    public static final int FROM_TEST_CENTER = 3;
    public static final int FROM_EAR_TRAINING_OTHER = 22;
    private static final String TAG = "TestPaperTitleActivity";
    /**
     * Intent extra keys; they are written in startWithData and read back in initData.
     */
    private static final String EXTRA_KEY_FROM = "EXTRA_KEY_FROM";
    private static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    private static final String EXTRA_KEY_CID = "EXTRA_KEY_CID";
    private static final String EXTRA_KEY_AID = "EXTRA_KEY_AID";
    private TestPaperTitleListAdapter mTestPaperTitleListAdapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    /**
     * FROM_SIGHT_SINGING is the default when the intent has no from extra.
     */
    private int mFrom = FROM_SIGHT_SINGING;
    private String mTitleStr = "";
    private int mCid = 0;
    private int mAid = 0;
    /**
     * The 1-based page sent with each request. Page 1 makes the success path clear the adapter
     * before appending.
     */
    private int mPage = 1;
    /**
     * Set by the pull-to-refresh and load-more handlers. The callbacks use them to choose whether
     * to call finishRefresh, finishLoadMore or both.
     */
    private boolean mIsRefresh = false;
    private boolean mIsLoadMore = false;

    /**
     * Puts all four values into the intent as extras. The cid and aid go out unchanged as request
     * parameters, and the aid is also passed to addFoot.
     */
    public static void startWithData(Context context, int from, String title, int cid, int aid) {
        Intent intent = new Intent(context, TestPaperTitleActivity.class);
        intent.putExtra(EXTRA_KEY_FROM, from);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_CID, cid);
        intent.putExtra(EXTRA_KEY_AID, aid);
        context.startActivity(intent);
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        // Missing cid or aid extras read as 0, and that 0 is then sent to the server as is.
        mCid = getIntent().getIntExtra(EXTRA_KEY_CID, 0);
        mAid = getIntent().getIntExtra(EXTRA_KEY_AID, 0);
        mFrom = getIntent().getIntExtra(EXTRA_KEY_FROM, FROM_SIGHT_SINGING);
        mTitleStr = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        // A null or empty title falls back to a fixed default label.
        if (!StringUtils.isEmpty(mTitleStr)) {
            tvTitle.setText(mTitleStr);
        } else {
            tvTitle.setText("试卷标题");
        }
        // Only three from values record a visit here, each with its own code string plus the aid
        // as text. FROM_TEST_CENTER records nothing.
        if (mFrom == FROM_SIGHT_SINGING){
            AddFootUtils.addFoot(mContext, "2", mAid + "");
        }else if (mFrom == FROM_EAR_TRAINING){
            AddFootUtils.addFoot(mContext, "4", mAid + "");
        }else if (mFrom == FROM_EAR_TRAINING_OTHER){
            AddFootUtils.addFoot(mContext, "5", mAid + "");
        }
        // The listeners and the adapter are attached here. The first request comes from onResume,
        // which needs the adapter to already exist.
        initRefreshLayout();
        initTestPaperTitleList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, including the first, reloads from page 1. This replaces the list with fresh
        // data rather than appending to it.
        mPage = 1;
        getCourseList();
    }

    private void initTestPaperTitleList() {
        mTestPaperTitleListAdapter = new TestPaperTitleListAdapter(mContext);
        mTestPaperTitleListAdapter.setListener(new TestPaperTitleListAdapter.TestPaperTitleListener() {
            @Override
            public void onItemClicked(int position, TestPaperTitleItem item) {
                // Every branch passes the row's exam title, eid and model from its CourseBean. An
                // unknown from value makes the tap do nothing.
                if (mFrom == FROM_SIGHT_SINGING) {// 视唱
                    TestPaperDetailActivity.startWithTitle(mContext,
                            item.getCourseBean().getExam_title(),
                            item.getCourseBean().getEid(),
                            item.getCourseBean().getModel());
                } else if (mFrom == FROM_EAR_TRAINING) {
                    TestPaperOtherDetailActivity.startEarTrainingDetail(mContext,
                            item.getCourseBean().getExam_title(),
                            item.getCourseBean().getEid(),
                            item.getCourseBean().getModel());
                } else if (mFrom == FROM_EAR_TRAINING_OTHER) {
                    TestPaperDetailActivity.startWithTitle(mContext,
                            item.getCourseBean().getExam_title(),
                            item.getCourseBean().getEid(),
                            item.getCourseBean().getModel());
                } else if (mFrom == FROM_TEST_CENTER) {
                    // Uses the TestPaperZhenTiActivity starter that takes eid and model, so that
                    // screen loads in its document mode.
                    TestPaperZhenTiActivity.startWithData(mContext,
                            item.getCourseBean().getExam_title(),
                            item.getCourseBean().getEid(),
                            item.getCourseBean().getModel());
                }
            }
        });
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        rlvList.setAdapter(mTestPaperTitleListAdapter);
    }

    private void initRefreshLayout() {
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success path clear the adapter, so the refreshed
                // page replaces the old rows.
                mPage = 1;
                mIsRefresh = true;
                getCourseList();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is made and is moved back on an empty
                // body, an error or a failure, so a failed load-more asks for that page again.
                mPage++;
                mIsLoadMore = true;
                getCourseList();
            }
        });
    }

    @OnClick(R.id.rlyt_back)
    public void onViewClicked() {
        onBackPressed();
    }

    private void getCourseList() {
        // The no-data view is hidden while the request runs. Each success path decides again
        // whether to show it.
        viewNoData.setVisibility(View.GONE);
        // The wait dialog is closed on the success paths and in onFailure; onError leaves it open.
        WaitDialog.show(mContext, "请稍候...");
        // Asks for 20 rows per page. The uid comes from the application's preference provider.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_COURSE_LIST)
                .addParam("cid", mCid)
                .addParam("aid", mAid)
                .addParam("page", mPage)
                .addParam("uid", MusicPalaceApplication.mPreferenceProvider.getUId())
                .addParam("list_rows", 20)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // An empty body is shown as the no-data state only on page 1 or when
                        // nothing is loaded yet; otherwise earlier pages stay on screen.
                        if (StringUtils.isEmpty(data)) {
                            if (mPage == 1 || mTestPaperTitleListAdapter.getItemCount() == 0) {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvList.setVisibility(View.GONE);
                            }
                            if (mIsRefresh) {
                                stfLayout.finishRefresh(true);
                            }
                            if (mIsLoadMore) {
                                // The guard keeps mPage at 1 or above when an empty load-more
                                // comes back for the first page.
                                if (mPage > 1) {
                                    mPage--;
                                }
                                stfLayout.finishLoadMore(true);
                            }
                            WaitDialog.dismiss();
                            return;
                        }

                        // The body is parsed into a CourseListBean, and each CourseBean is wrapped
                        // in a TestPaperTitleItem.
                        CourseListBean bean = JSONUtils.jsonString2Bean(data, CourseListBean.class);
                        // Example: a refresh with 20 rows already loaded clears them and shows the
                        // new 20, while page 2 appends its 20 for 40 in total.
                        if (mPage == 1) {
                            mTestPaperTitleListAdapter.clear();
                        }
                        // A parsed bean with null data leaves the adapter unchanged. On page 1 it
                        // is already empty at this point, so the no-data view shows.
                        if (bean.getData() != null) {
                            List<TestPaperTitleItem> list = new ArrayList<>();
                            for (CourseBean item : bean.getData()) {
                                list.add(new TestPaperTitleItem(item));
                            }
                            mTestPaperTitleListAdapter.appendToList(list);
                        }

                        // Visibility follows the adapter's total count, not the size of this page,
                        // so an empty later page still shows the earlier rows.
                        if (mTestPaperTitleListAdapter.getItemCount() > 0) {
                            viewNoData.setVisibility(View.GONE);
                            rlvList.setVisibility(View.VISIBLE);
                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                        }

                        if (mIsRefresh) {
                            stfLayout.finishRefresh(true);
                        }

                        if (mIsLoadMore) {
                            stfLayout.finishLoadMore(true);
                        }
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        ToastUtils.show(mContext, msg);
                        if (mIsRefresh) {
                            // Passing false tells SmartRefreshLayout that the refresh or load-more
                            // did not succeed.
                            stfLayout.finishRefresh(false);
                        }

                        if (mIsLoadMore) {
                            stfLayout.finishLoadMore(false);
                        }
                        // An error on the first page closes the screen, since there is nothing to
                        // show. An error on a later page keeps what is already loaded and steps
                        // mPage back.
                        if (mPage == 1) {
                            finish();
                        } else {
                            mPage--;
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        WaitDialog.dismiss();
                        // On a failure during refresh, mPage is left at 1. Only a load-more steps
                        // it back, and never below 1.
                        if (mIsRefresh) {
                            stfLayout.finishRefresh(false);
                        }

                        if (mIsLoadMore) {
                            if (mPage > 1) {
                                mPage--;
                            }
                            stfLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_paper_title;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }
}
