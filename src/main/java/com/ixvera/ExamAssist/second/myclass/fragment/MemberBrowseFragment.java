/*
 * Shows a paged list fetched from the CLASS_HISTORY_LIST endpoint for the member id passed in the
 * fragment arguments. initView reads the id and attaches a FootTitleAdapter; initData wires
 * pull-to-refresh and load-more and sends the first request. getData sends the current page with a
 * limit of 20, and its callback either replaces the list (page 1) or appends to it (later pages).
 * It then switches between the list and the empty view by the adapter's total count. mPage is the
 * shared state: refresh resets it to 1, load-more increments it, and an error or failure on a
 * later page decrements it.
 */
package com.ixvera.ExamAssist.second.myclass.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.myclass.adapter.FootTitleAdapter;
import com.ixvera.ExamAssist.second.myclass.bean.FootListBean;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class MemberBrowseFragment extends LazyBaseFragments {


    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_browse)
    RecyclerView rlvBrowse;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    private FootTitleAdapter mBrowseAdapter;

    /**
     * Pages start at 1; page 1 is the replace-and-finish-refresh case in every callback branch.
     */
    private int mPage=1;
    private String mMemberId="";

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_member_browse, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle; a
        // missing "memberId" key leaves mMemberId null, which the request then sends as the text
        // "null".
        mMemberId = getArguments().getString("memberId");
        rlvBrowse.setLayoutManager(new LinearLayoutManager(mContext));
        mBrowseAdapter = new FootTitleAdapter(mContext);
        rlvBrowse.setAdapter(mBrowseAdapter);
    }

    @Override
    public void initData() {
        // initRefreshLayout also hides the empty view before the first request goes out.
        initRefreshLayout();
        getData();
    }
    private void getData() {
        // Each call sends user_id, the current mPage and a fixed limit of 20; for example the
        // second load-more asks for page 3.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLASS_HISTORY_LIST)
                .addParam("user_id", ""+mMemberId)
                .addParam("page", mPage + "")
                .addParam("limit", "20")
                .json().build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        // Load-more is finished first on every success, so even an empty later
                        // page stops the footer spinner.
                        stfLayout.finishLoadMore();
                        // An empty body on page 1 ends the refresh and shows the empty view; on
                        // later pages the current list stays as it is and mPage stays advanced.
                        if (StringUtils.isEmpty(data)){
                            if (mPage==1){
                                stfLayout.finishRefresh();
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvBrowse.setVisibility(View.GONE);
                            }
                            return;
                        }
                        // Reads the "data" entry of the body as a list of FootListBean.
                        List<FootListBean> mFootListBean = JSONUtils.parserArray(data,"data", FootListBean.class);
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            if (mFootListBean == null) {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvBrowse.setVisibility(View.GONE);
                                return;
                            }
                            // On a fresh first page only the first item gets its show flag set to
                            // true; the rest keep what the parser gave them.
                            if (mFootListBean.size()>0){
                                mFootListBean.get(0).setShow(true);
                            }
                            mBrowseAdapter.refreshList(mFootListBean);
                        } else {
                            stfLayout.finishLoadMore();
                            mBrowseAdapter.appendToList(mFootListBean);
                        }
                        // The check uses the adapter's whole count, so an empty later page keeps
                        // the list visible when earlier pages had items.
                        if (mBrowseAdapter.getItemCount() > 0) {
                            viewNoData.setVisibility(View.GONE);
                            rlvBrowse.setVisibility(View.VISIBLE);
                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvBrowse.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Page 1 falls back to the empty view; a later page is rolled back, e.g. a
                        // failed page 3 sets mPage to 2 so the next load-more asks for 3 again.
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvBrowse.setVisibility(View.GONE);
                        } else {
                            mPage--;
                            stfLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Same handling as onError, for requests that never got a response.
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvBrowse.setVisibility(View.GONE);
                        } else {
                            mPage--;
                            stfLayout.finishLoadMore();
                        }
                    }
                });
    }


    private void initRefreshLayout() {
        viewNoData.setVisibility(View.GONE);
        stfLayout.setEnableLoadMore(true);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, whose success replaces the list instead of
                // appending to it.
                mPage = 1;
                getData();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and a failed request rolls it back.
                mPage++;
                getData();
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
