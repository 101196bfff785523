/*
 * Shows a paged, pull-to-refresh list of documents from the MORE_TEST category. It reuses the
 * course adapter and item type, but a tap opens the paper screen directly with no payment check.
 * initData attaches the listeners and creates the adapter, and loadData sends the first request.
 * mPage is shared by the listeners and handlers: it is set to 1 on refresh, incremented on
 * load-more, and stepped back when a later page fails. An empty body finishes the spinner as
 * failed and shows the empty view only when no rows are held.
 */
package com.ixvera.ExamAssist.frag;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.MoreCourseAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.api.ReqIdConstants;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.resp.GetListBean;
import com.ixvera.ExamAssist.bean.temp.MoreCourseItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.ui.TestPaperZhenTiActivity;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MoreTestFragment extends LazyBaseFragments {
    private static final String TAG = "MoreTestFragment";
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    /**
     * One-based page number, read by each response handler when the response arrives, not the
     * value that was sent.
     */
    private int mPage = 1;
    /**
     * The same adapter class the course list uses. It is created in initNewsList and must exist
     * before any response is handled.
     */
    private MoreCourseAdapter mMoreCourseAdapter;

    /**
     * Takes no arguments and returns a new instance starting at page 1.
     */
    public static MoreTestFragment getInstance() {
        return new MoreTestFragment();
    }

    @Override
    public void initView() {
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_home_more, null);
    }

    @Override
    public void initData() {
        // Attaches the refresh listeners before the adapter is created. Neither step sends a
        // request.
        initRefreshLayout();

        initNewsList();
    }

    /**
     * 试卷列表
     */
    private void initNewsList() {
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mMoreCourseAdapter = new MoreCourseAdapter(mContext);
        mMoreCourseAdapter.setListener(new MoreCourseAdapter.MoreCourseListener() {
            @Override
            public void onItemClicked(int position, MoreCourseItem item) {
                // Every row opens the same paper screen with its title and id, whatever its
                // purchase fields hold.
                TestPaperZhenTiActivity.startWithData(mContext, item.getInfoBean().getTitle(), item.getInfoBean().getId());
            }
        });
        rlvList.setAdapter(mMoreCourseAdapter);
    }

    private void initRefreshLayout() {
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the response handler clear the adapter and finish the refresh.
                mPage = 1;
                getList();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request is sent. The failure paths step it back so the
                // page is retried.
                mPage++;
                getList();
            }
        });
    }

    @Override
    protected void loadData() {
        // The first request uses mPage, which is 1 on a new instance.
        getList();
    }

    /**
     * 试卷列表（分页）
     */
    private void getList() {
        // Parameter order differs from the other two lists but carries the same values: the
        // category id, 20 rows and the current page.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_LIST)
                .addParam("cid", ReqIdConstants.MORE_TEST)
                .addParam("list_rows", "20")
                .addParam("page", mPage)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        // An empty body finishes the refresh or load-more as failed, and shows the
                        // empty view only when no rows are held.
                        if (StringUtils.isEmpty(response)) {
                            if (mPage == 1) {
                                // Reported as a failed refresh, and rows already loaded are kept.
                                stfLayout.finishRefresh(false);
                            } else {
                                stfLayout.finishLoadMore(false);
                                mPage--;
                            }
                            // With rows already held, an empty body leaves them visible. The empty
                            // view appears only when the adapter holds nothing.
                            if (mMoreCourseAdapter.getItemCount() == 0) {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvList.setVisibility(View.GONE);
                            }
                            return;
                        }
                        // Only the data list of the parsed bean is read.
                        GetListBean getListBean = JSONUtils.jsonString2Bean(response, GetListBean.class);
                        List<MoreCourseItem> datas = new ArrayList<>();
                        // Page 1 replaces the rows and later pages append them. The spinner is
                        // finished as successful before the rows are added.
                        if (mPage == 1) {
                            mMoreCourseAdapter.clear();
                            stfLayout.finishRefresh(true);
                        } else {
                            stfLayout.finishLoadMore(true);
                        }
                        // A null or empty list adds nothing but keeps mPage advanced. For example,
                        // an empty page 2 means the next load-more asks for page 3.
                        if (getListBean.getData() != null) {
                            for (GetInfoBean infoBean : getListBean.getData()) {
                                datas.add(new MoreCourseItem(infoBean));
                            }
                            mMoreCourseAdapter.appendToList(datas);
                        }
                        // Decided by the total number of rows held across pages.
                        if (mMoreCourseAdapter.getItemCount() > 0) {
                            viewNoData.setVisibility(View.GONE);
                            rlvList.setVisibility(View.VISIBLE);
                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Logs and shows the message as a toast, then finishes the spinner as
                        // failed.
                        LogUtils.e(TAG, msg);
                        ToastUtils.show(mContext, msg);
                        if (mPage == 1) {
                            stfLayout.finishRefresh(false);
                        } else {
                            stfLayout.finishLoadMore(false);
                            mPage--;
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Logs the exception without a toast. On a later page mPage steps back,
                        // for example from 2 to 1.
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
