/*
 * Shows a paged list of the students signed up for one exam in a class group, loaded from the
 * server 20 rows at a time into ClassSignUpAdapter. initData reads the group and exam IDs from the
 * launching Intent, sets up the list and the refresh layout, then loads page 1. Pull-to-refresh
 * and load-more both call getData again after changing mPage. getData's callbacks stop the refresh
 * or load-more animation and switch between the list and the no-data view. The submit button opens
 * the ranking screen unless the Intent marks the results as not open.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.myclass.adapter.ClassSignUpAdapter;
import com.ixvera.ExamAssist.second.myclass.bean.ClassSignUpBean;
import com.ixvera.ExamAssist.second.exam.RankingSignUpActivity;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * Description:学生报名
 */
public class ClassSignUpListActivity extends BaseActivity {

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
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_mock)
    RecyclerView rlvMock;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    /**
     * Created in initData; a page-1 response replaces its rows and any later page appends to them.
     */
    private ClassSignUpAdapter mSignUpAdapter;
    /**
     * Filled from the "groupId" and "examId" extras in initData; if an extra is absent the field
     * is null and the request's "" + concatenation sends the text "null".
     */
    private String mGroupId = "";
    private String mExamId = "";
    /**
     * One-based page number shared by the request and all three callbacks. The gesture listeners
     * change it before getData runs, and a callback steps it back when a later page fails or comes
     * back empty, so the next load-more asks for that page again.
     */
    private int mPage = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_sign_up;
    }

    @Override
    protected void initData() {
        mGroupId = getIntent().getStringExtra("groupId");
        mExamId = getIntent().getStringExtra("examId");
        tvTitle.setText("学生报名情况");
        rlvMock.setLayoutManager(new LinearLayoutManager(mContext));
        mSignUpAdapter = new ClassSignUpAdapter(mContext);
        rlvMock.setAdapter(mSignUpAdapter);
        // initRefreshLayout hides the no-data view first, so it appears only if the page-1
        // response below turns out empty or fails.
        initRefreshLayout();
        getData();
    }

    @OnClick({R.id.btn_submit, R.id.rlyt_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                // Only an "isOpen" extra equal to "0" blocks the ranking screen with a toast; any
                // other value, including a missing extra, lets it open.
                if ("0".equals(getIntent().getStringExtra("isOpen"))) {
                    ToastUtils.show(mContext, "成绩未公布");
                    return;
                }
                // Integer.parseInt throws NumberFormatException when mExamId is null or not a
                // decimal integer.
                RankingSignUpActivity.start(mContext, //查看排行榜
                        Integer.parseInt(mExamId),
                        getIntent().getStringExtra("title"), mGroupId);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }


    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    private void getData() {
        // Sends the group id, exam id, current page and a fixed limit of 20 as JSON; the callbacks
        // read mPage as it is when the response arrives, not as it was when the request was sent.
        BaseOkHttpClient.newBuilder()
                //地址
                .url(NetUrlUtils.CLASS_MAIL_LIST)
                //参数
                .addParam("id", "" + mGroupId)
                .addParam("document_id", "" + mExamId)
                .addParam("page", "" + mPage)
                .addParam("limit", "20")
                .json()
                //请求
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // Load-more is finished before any branch, so its spinner also stops on the early
                // return for an empty body.
                stfLayout.finishLoadMore();
                // An empty body shows the empty view only on the first page, where it also
                // finishes the refresh; on later pages the rows already shown stay visible and
                // mPage steps back.
                if (StringUtils.isEmpty(result)) {
                    if (mPage == 1) {
                        stfLayout.finishRefresh();
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvMock.setVisibility(View.GONE);

                    } else {
                        mPage--;
                    }
                    return;
                }
                // Reads the "data" array from the body. On page 1 a null list shows the no-data
                // view and stops; on later pages the result goes to appendToList unchanged.
                List<ClassSignUpBean> beans = JSONUtils.parserArray(result, "data", ClassSignUpBean.class);
                if (mPage == 1) {
                    stfLayout.finishRefresh();
                    if (beans == null) {
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvMock.setVisibility(View.GONE);

                        return;
                    }
                    mSignUpAdapter.refreshList(beans);
                } else {
                    stfLayout.finishLoadMore();
                    mSignUpAdapter.appendToList(beans);
                }
                // Visibility follows the adapter's total count rather than this page's size: 20
                // rows from page 1 plus 0 from page 2 gives 20, so the list stays shown.
                if (mSignUpAdapter.getItemCount() > 0) {
                    viewNoData.setVisibility(View.GONE);
                    rlvMock.setVisibility(View.VISIBLE);
                } else {
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvMock.setVisibility(View.GONE);

                }
            }

            @Override
            public void onError(int code, String message) {
                // On page 1 a failure shows the empty view; on later pages the list already loaded
                // stays on screen and mPage steps back.
                if (mPage == 1) {
                    stfLayout.finishRefresh();
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvMock.setVisibility(View.GONE);

                } else {
                    mPage--;
                    stfLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure takes the same path as onError: page 1 falls back to the
                // no-data view, and later pages undo the increment.
                if (mPage == 1) {
                    stfLayout.finishRefresh();
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvMock.setVisibility(View.GONE);

                } else {
                    mPage--;
                    stfLayout.finishLoadMore();
                }
            }
        });
    }


    /**
     * Hides the no-data view and registers the two gestures; each one only changes mPage and then
     * calls getData.
     */
    private void initRefreshLayout() {
        viewNoData.setVisibility(View.GONE);
        stfLayout.setEnableLoadMore(true);//启用加载更多事件
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success path replace the adapter's rows instead of
                // appending to them.
                mPage = 1;
                getData();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // This increments the page and requests it; a pull-to-refresh resets mPage to 1.
                mPage++;
                getData();
            }
        });
    }


}
