/*
 * Shows a paged list of courses from the purchased-curriculum endpoint and opens a matching detail
 * screen when a row is tapped. initData sets up the refresh layout listener and the list adapter.
 * loadData and pull-to-refresh set mPage to 1, load-more raises it, and each of these then calls
 * getYiGouCourse. That request's callbacks read mPage to decide whether to clear the adapter,
 * which animation to finish, and whether to show the empty view or stop paging. Row clicks reach
 * showDetail through the adapter listener, which picks a screen by the bean's class_type.
 */
package com.ixvera.ExamAssist.frag;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.MainYiGouListAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.YiGouCourseBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.ui.HomeCommonSenseDetailActivity;
import com.ixvera.ExamAssist.ui.HomeTeachOnlineDetailActivity;
import com.ixvera.ExamAssist.ui.TestPaperTitleActivity;
import com.ixvera.ExamAssist.ui.TestPaperZhenTiActivity;
import com.ixvera.ExamAssist.ui.TestSpecialDetailActivity;
import com.ixvera.ExamAssist.ui.VideoDetailActivity;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 已购课程
 */
public class YiGouCourseFragment extends LazyBaseFragments {
    private static final String TAG = "YiGouCourseFragment";

    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    /**
     * Page number sent with each list request. It is raised before a load-more request, lowered
     * again when that request fails, and reset to 1 by refresh and loadData.
     */
    private int mPage = 1;
    private MainYiGouListAdapter mMainYiGouListAdapter;

    public static YiGouCourseFragment getInstance() {
        YiGouCourseFragment fragment = new YiGouCourseFragment();
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_yigou, null);
    }

    @Override
    public void initView() {

    }

    /**
     * Creates the adapter that getYiGouCourse's callbacks write to, so it must run before any list
     * response is handled.
     */
    @Override
    public void initData() {
        initRefreshLayout();
        initYiGouList();
    }

    private void initRefreshLayout() {
        stfLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request is sent, and the error and failure
                // callbacks undo the step. For example, with pages 1 and 2 shown, mPage becomes 3;
                // if that call fails it drops back to 2, and the next pull asks for 3 again.
                mPage++;
                getYiGouCourse();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to 1 makes onSuccess clear the adapter before appending, so a refresh
                // replaces the rows instead of adding to them.
                mPage = 1;
                getYiGouCourse();
            }
        });
    }

    private void initYiGouList() {
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mMainYiGouListAdapter = new MainYiGouListAdapter(mContext);
        mMainYiGouListAdapter.setListener(new MainYiGouListAdapter.YiGouListListener() {
            @Override
            public void onItemClicked(YiGouCourseBean data) {
                showDetail(data);
            }
        });
        rlvList.setAdapter(mMainYiGouListAdapter);
    }

    /**
     * 显示详情
     */
    private void showDetail(YiGouCourseBean data) {
        // class_type picks the screen. Type 1 passes did, while the other types pass id, and the
        // test-paper types also pass cid. Types 3, 4, 5 and 7 share one screen and differ only in
        // the first int passed (1, 2, 22, 3). A class_type outside 1–10 does nothing on click.
        switch (data.getClass_type()) {
            case 1://老师在线
                HomeTeachOnlineDetailActivity.startWithData(mContext, data.getTitle(), data.getDid());
                break;
            case 2://专项突破（专项训练）
                TestSpecialDetailActivity.startWithData(mContext, data.getTitle(), data.getId());
                break;
            case 3://真题模考
                TestPaperTitleActivity.startWithData(mContext, 1, data.getTitle(),
                        data.getCid(), data.getId());
                break;
            case 4://模拟训练
                TestPaperTitleActivity.startWithData(mContext, 2, data.getTitle(),
                        data.getCid(), data.getId());
                break;
            case 5://阶段考试
                TestPaperTitleActivity.startWithData(mContext, 22, data.getTitle(),
                        data.getCid(), data.getId());
                break;
            case 6://常识随堂练
                HomeCommonSenseDetailActivity.startWithData(mContext, data.getTitle(), data.getId());
                break;
            case 7://每日一练
                TestPaperTitleActivity.startWithData(mContext, 3, data.getTitle(),
                        data.getCid(), data.getId());
                break;
            case 8://真题试卷
                TestPaperZhenTiActivity.startWithData(mContext, data.getTitle(), data.getId());
                break;
            case 9://今日优课  标识符传 2 表示今日优课
                VideoDetailActivity.startWithData(mContext, data.getId(), 2, data.getTitle(), true);
                break;
            case 10://每日一听，标识符传 1 表示每日一听
                VideoDetailActivity.startWithData(mContext, data.getId(), 1, data.getTitle(), true);
                break;
        }

    }

    /**
     * Always starts again from the first page, so the list is rebuilt each time this runs.
     */
    @Override
    protected void loadData() {
        mPage = 1;
        getYiGouCourse();
    }

    /**
     * Sends mPage as the page parameter of a JSON request. The callbacks read mPage when the
     * response arrives, not when the request was built.
     */
    private void getYiGouCourse() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_PURCHASED_CURRICULUM)
                .addParam("page", mPage)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Page 1 clears the old rows and ends the refresh animation, while later
                        // pages end the load-more animation. Both happen before the body is
                        // checked, so the spinner stops even when the response is empty.
                        if (mPage == 1) {
                            mMainYiGouListAdapter.clear();
                            stfLayout.finishRefresh(true);
                        } else {
                            stfLayout.finishLoadMore(true);
                        }
                        // An empty body on page 1 swaps the list for the empty view. On later
                        // pages it marks paging finished and keeps the rows already loaded.
                        if (StringUtils.isEmpty(data)) {
                            if (mPage == 1) {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvList.setVisibility(View.GONE);
                            } else {
                                stfLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        }
                        String listString = JSONUtils.getNoteJson(data, "list");
                        // A missing "list" node shows the empty view on page 1 and ends paging
                        // on later pages, keeping rows already loaded.
                        if (StringUtils.isEmpty(listString)) {
                            if (mPage == 1) {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvList.setVisibility(View.GONE);
                            } else {
                                stfLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        }
                        // A null parse result appends nothing, and visibility then depends only on
                        // rows already in the adapter. An empty page 1 shows the empty view, while
                        // an empty page 4 keeps the earlier rows visible.
                        List<YiGouCourseBean> list = JSONUtils.jsonString2Beans(listString, YiGouCourseBean.class);
                        if (list != null) {
                            mMainYiGouListAdapter.appendToList(list);
                        }
                        if (mMainYiGouListAdapter.getItemCount() > 0) {
                            viewNoData.setVisibility(View.GONE);
                            rlvList.setVisibility(View.VISIBLE);
                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Code 0 gets no toast and no mPage rollback. Page 1 clears the rows and
                        // shows the empty view, and every page stops further load-more.
                        if (code == 0) {
                            if (mPage == 1) {
                                mMainYiGouListAdapter.clear();
                                stfLayout.finishRefresh(true);
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvList.setVisibility(View.GONE);
                            }
                            stfLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        // Any other code shows the message and ends the running animation as
                        // failed. On load-more it also rolls mPage back, so the next pull asks for
                        // the same page again.
                        LogUtils.e(TAG, msg);
                        toast(msg);
                        if (mPage == 1) {
                            stfLayout.finishRefresh(false);
                        } else {
                            stfLayout.finishLoadMore(false);
                            mPage--;
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Transport failures are only logged. They get the same animation handling
                        // and mPage rollback as onError, but no toast.
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        if (mPage == 1) {
                            stfLayout.finishRefresh(false);
                        } else {
                            stfLayout.finishLoadMore(false);
                            mPage--;
                        }
                    }
                });
    }
}
