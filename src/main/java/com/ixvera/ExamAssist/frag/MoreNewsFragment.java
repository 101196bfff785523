/*
 * Shows a paged, pull-to-refresh list of documents from the MORE_NEWS category. Tapping a row
 * opens its detail page in a web view screen. The setup order and the shared mPage counter work as
 * in the course list: refresh sets it to 1, load-more increments it, and the response handlers
 * read it to choose between replacing rows, appending rows or stepping the page back. An empty
 * response body is handled differently here: it finishes the spinner as failed and shows the empty
 * view only when no rows are held.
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
import com.ixvera.ExamAssist.adapter.MoreNewsAdapter;
import com.ixvera.ExamAssist.api.HtmlUrlConstants;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.api.ReqIdConstants;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.resp.GetListBean;
import com.ixvera.ExamAssist.bean.temp.MoreNewsItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.ui.NormalWebViewActivity;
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

public class MoreNewsFragment extends LazyBaseFragments {
    private static final String TAG = "MoreNewsFragment";
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    /**
     * One-based page number, shared by both listeners and all response handlers, which read it
     * when each response arrives.
     */
    private int mPage = 1;
    /**
     * Created in initNewsList and used by every response handler, so initData must run before any
     * response is handled.
     */
    private MoreNewsAdapter mMoreNewsAdapter;

    /**
     * Takes no arguments and returns a new instance starting at page 1.
     */
    public static MoreNewsFragment getInstance() {
        return new MoreNewsFragment();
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
        // Attaches the listeners first and then the adapter. No request is sent from here.
        initRefreshLayout();

        initNewsList();
    }

    /**
     * 资讯列表
     */
    private void initNewsList() {
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mMoreNewsAdapter = new MoreNewsAdapter(mContext);
        mMoreNewsAdapter.setListener(new MoreNewsAdapter.MoreNewsListener() {
            @Override
            public void onItemClicked(int position, MoreNewsItem item) {
                // The address is NEWS_DETAILS with the item id appended as text. The title and the
                // three flags are passed to the web view screen as they are.
                NormalWebViewActivity.startWithData(mContext, HtmlUrlConstants.NEWS_DETAILS + item.getInfoBean().getId(), item.getInfoBean().getTitle(), true, false, true);
            }
        });
        rlvList.setAdapter(mMoreNewsAdapter);
    }

    private void initRefreshLayout() {
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the response handler clear the adapter before adding rows.
                mPage = 1;
                getList();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before sending. Every failure path undoes this, so the same page is
                // requested again next time.
                mPage++;
                getList();
            }
        });
    }

    @Override
    protected void loadData() {
        // The first request uses mPage as it stands, which is 1 on a new instance.
        getList();
    }

    /**
     * 资讯列表
     */
    private void getList() {
        // Requests 20 rows of the news category for the current page.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_LIST)
                .addParam("cid", ReqIdConstants.MORE_NEWS)
                .addParam("page", mPage)
                .addParam("list_rows", "20")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        // An empty body ends the spinner like a failed page and shows the empty
                        // view only when no rows are loaded.
                        if (StringUtils.isEmpty(response)) {
                            if (mPage == 1) {
                                // An empty body on page 1 is reported as a failed refresh, and
                                // existing rows are kept.
                                stfLayout.finishRefresh(false);
                            } else {
                                stfLayout.finishLoadMore(false);
                                mPage--;
                            }
                            // After a refresh that comes back empty while rows are already shown,
                            // the rows stay visible. The empty view appears only when the adapter
                            // holds nothing.
                            if (mMoreNewsAdapter.getItemCount() == 0) {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvList.setVisibility(View.GONE);
                            }
                            return;
                        }
                        // Only the data list of the parsed bean is used.
                        GetListBean getListBean = JSONUtils.jsonString2Bean(response, GetListBean.class);
                        List<MoreNewsItem> datas = new ArrayList<>();
                        // Page 1 replaces the rows and later pages append them. Either way the
                        // spinner is finished as successful before the rows are added.
                        if (mPage == 1) {
                            mMoreNewsAdapter.clear();
                            stfLayout.finishRefresh(true);
                        } else {
                            stfLayout.finishLoadMore(true);
                        }
                        // A null or empty list adds no rows but leaves mPage advanced. For
                        // example, an empty page 4 means the next load-more requests page 5.
                        if (getListBean.getData() != null) {
                            for (GetInfoBean infoBean : getListBean.getData()) {
                                datas.add(new MoreNewsItem(infoBean));
                            }
                            mMoreNewsAdapter.appendToList(datas);
                        }
                        // Decided by the total number of rows held, not by this page alone.
                        if (mMoreNewsAdapter.getItemCount() > 0) {
                            viewNoData.setVisibility(View.GONE);
                            rlvList.setVisibility(View.VISIBLE);
                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Logs the message and shows it as a toast before undoing the page step.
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
                        // Logs the exception without a toast. If the page was later than 1, it
                        // steps back, for example from 3 to 2.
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
