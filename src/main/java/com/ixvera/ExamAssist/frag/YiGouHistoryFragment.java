/*
 * Shows a paged list of viewing records, opens a row's detail screen with the stored user id, and
 * deletes a row on request. Paging works as in the purchased-course list. Refresh and loadData set
 * mPage to 1, load-more raises it, and getHistory's callbacks read mPage to clear, append, toggle
 * the empty view or roll the page back. Deletes go through deleteData, and a successful delete
 * with a non-empty body reloads from page 1.
 */
package com.ixvera.ExamAssist.frag;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.MainYiGouHistoryListAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.YiGouCourseBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.ui.HomeTeachOnlineDetailActivity;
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
 * 观看记录
 */
public class YiGouHistoryFragment extends LazyBaseFragments {
    private static final String TAG = "YiGouHistoryFragment";

    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    /**
     * Current page. It is raised before a load-more request, lowered when that request fails, and
     * reset to 1 by refresh, loadData and a successful delete.
     */
    private int mPage = 1;
    private MainYiGouHistoryListAdapter mMainYiGouListAdapter;

    public static YiGouHistoryFragment getInstance() {
        YiGouHistoryFragment fragment = new YiGouHistoryFragment();
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_yigou, null);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initRefreshLayout();
        initYiGouList();
    }

    private void initRefreshLayout() {
        stfLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                getHistory();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getHistory();
            }
        });
    }

    private void initYiGouList() {
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mMainYiGouListAdapter = new MainYiGouHistoryListAdapter(mContext);
        mMainYiGouListAdapter.setListener(new MainYiGouHistoryListAdapter.YiGouListListener() {
            @Override
            public void onItemClicked(YiGouCourseBean data) {
                // The user id is read from the app-wide preference provider at click time and
                // passed to the detail screen with the title and did.
                String uId = MusicPalaceApplication.mPreferenceProvider.getUId();
                HomeTeachOnlineDetailActivity.startWithData(mContext, data.getTitle(), data.getDid(), uId);

            }

            @Override
            public void onDelete(YiGouCourseBean item) {
                // The row's did is turned into a String and sent as the aid parameter of the
                // delete request.
                deleteData(item.getDid() + "");

            }
        });
        rlvList.setAdapter(mMainYiGouListAdapter);
    }


    @Override
    protected void loadData() {
        // Starting from page 1 makes getHistory's onSuccess clear the adapter before filling it.
        mPage = 1;
        getHistory();
        LogUtils.e("TAG", "YiGouHistoryFragment");
    }

    /**
     * Same paging and response handling as the course list, but against the history endpoint.
     * mPage is read when each callback runs.
     */
    private void getHistory() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_BROWSE_HISTORY)
                .addParam("page", mPage)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Page 1 replaces the rows and ends the refresh animation, while later
                        // pages end load-more. This happens before the body is checked, so the
                        // animation stops on every successful response.
                        if (mPage == 1) {
                            mMainYiGouListAdapter.clear();
                            stfLayout.finishRefresh(true);
                        } else {
                            stfLayout.finishLoadMore(true);
                        }
                        // An empty body shows the empty view on page 1. On later pages it ends
                        // paging and leaves the loaded rows in place.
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
                        // A null parse appends nothing, and visibility follows whatever rows the
                        // adapter already holds.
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
                        // shows the empty view, and load-more is stopped on every page.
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
                        // Other codes show the message and fail the running animation. On
                        // load-more they also step mPage back, so the next pull retries the same
                        // page.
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
                        // Transport failures are only logged, with the same animation handling and
                        // page rollback as onError.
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

    /**
     * The list is never edited locally here; it is only reloaded from page 1 after a success.
     */
    private void deleteData(String aid) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DELETE_WATCH_RECORD)
                .addParam("aid", aid)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        // An empty body returns early with no toast and no reload, so the row
                        // stays on screen until the next refresh.
                        if (StringUtils.isEmpty(data)) {
                            return;
                        }
                        Toast.makeText(mContext, msg,
                                Toast.LENGTH_SHORT).show();
                        // Reloading page 1 clears the adapter in getHistory's onSuccess. This
                        // drops the deleted row along with any later pages that had been loaded.
                        mPage = 1;
                        getHistory();
                    }


                    @Override
                    public void onError(int code, String msg) {
                        // Server errors only show a toast, and the list is left unchanged.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Transport failures are only logged. The user gets no toast and the list
                        // is left unchanged.
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }
}
