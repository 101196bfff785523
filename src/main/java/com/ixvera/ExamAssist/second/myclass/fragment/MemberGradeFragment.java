/*
 * Shows one member's grade records as a paged list with pull-to-refresh and load-more, and opens a
 * detail screen when a row is tapped. initView reads the member id from the arguments and sets up
 * the adapter, and initData wires the refresh layout and fetches the first page. getData sends the
 * member id, the shared mPage counter and a page size of 20. It then either replaces the list
 * (page 1) or appends to it (later pages), and switches between the list and the empty view. The
 * refresh and load-more listeners only move mPage and call getData again.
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
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.myclass.activity.ExamGradeActivity;
import com.ixvera.ExamAssist.second.myclass.adapter.MemberGradeAdapter;
import com.ixvera.ExamAssist.second.myclass.bean.MemberGradeBean;
import com.ixvera.ExamAssist.ui.TestResultsActivity;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class MemberGradeFragment extends LazyBaseFragments {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_browse)
    RecyclerView rlvBrowse;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    /**
     * Holds every loaded row. getData replaces its list on page 1 and appends on later pages, and
     * its item count decides whether the empty view shows.
     */
    private MemberGradeAdapter mBrowseAdapter;
    /**
     * Page sent to the server, starting at 1. Refresh resets it to 1, load-more adds one before
     * the request, and a failed load-more takes it back, so after two successful load-mores it is
     * 3.
     */
    private int mPage = 1;
    /**
     * Member id from the fragment arguments. It is sent as user_id and parsed as an int when a
     * detail screen is opened.
     */
    private String mMemberId = "";

    @Override
    protected void loadData() {

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent, so no container supplies layout params for the root view here.
        mRootView = inflater.inflate(R.layout.frag_member_browse, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Needs arguments that carry memberId. getArguments() returns null when none were set, and
        // this line then throws.
        mMemberId = getArguments().getString("memberId");

        rlvBrowse.setLayoutManager(new LinearLayoutManager(mContext));
        mBrowseAdapter = new MemberGradeAdapter(mContext);
        rlvBrowse.setAdapter(mBrowseAdapter);
        mBrowseAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<MemberGradeBean>() {
            @Override
            public void onItemClick(View itemView, int position, MemberGradeBean bean) {
                // Type 1 opens the test results screen, and every other type, including 0, opens
                // the exam grade screen. Both calls parse mMemberId, so it must be a decimal
                // integer string or parseInt throws NumberFormatException.
                if (bean.getType() == 1) {
                    TestResultsActivity.start(mContext, bean.getId(), Integer.parseInt(mMemberId), bean.getTitle());

                } else {
                    ExamGradeActivity.start(mContext, bean.getId(), Integer.parseInt(mMemberId), bean.getTitle());
                }
            }

            @Override
            public void onItemLongClick(View itemView, int position, MemberGradeBean bean) {

            }
        });
    }

    @Override
    public void initData() {
        // Listeners are set before the first request. getData also needs mBrowseAdapter, which
        // initView creates.
        initRefreshLayout();
        getData();
    }

    private void getData() {
        // The request carries user_id, page and a fixed limit of 20 rows. The callback branches on
        // mPage as it is when the response arrives, not as it was when the request was sent.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CLASS_SIGN_UP)
                .addParam("user_id", "" + mMemberId)
                .addParam("page", "" + mPage)
                .addParam("limit", "20")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        // Stops the load-more spinner first in every success path, including the
                        // early returns below.
                        stfLayout.finishLoadMore();
                        // An empty body shows the empty view only on page 1; later pages keep the
                        // rows already loaded.
                        if (StringUtils.isEmpty(json)) {
                            if (mPage == 1) {
                                stfLayout.finishRefresh();
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvBrowse.setVisibility(View.GONE);
                            }
                            return;
                        }
                        // Rows come from the array under the data key. A null result on page 1
                        // shows the empty view without touching the adapter, so any old rows stay
                        // in it but are hidden.
                        List<MemberGradeBean> list = JSONUtils.parserArray(json, "data", MemberGradeBean.class);
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            if (list == null) {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvBrowse.setVisibility(View.GONE);
                                return;
                            }
                            mBrowseAdapter.refreshList(list);
                        } else {
                            stfLayout.finishLoadMore();
                            mBrowseAdapter.appendToList(list);
                        }

                        // Visibility follows the adapter's total count, so a later page that adds
                        // nothing still leaves earlier rows on screen.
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
                        // On error, page 1 shows the empty view; later pages only stop the spinner
                        // and keep the loaded rows. mPage goes back, so the next load-more asks
                        // for that page again.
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
                        // I/O failures take the same path as server errors: page 1 shows the empty
                        // view, and a later page steps mPage back by one.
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
        // The empty view stays hidden until the first response decides what to show.
        viewNoData.setVisibility(View.GONE);
        stfLayout.setEnableLoadMore(true);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always starts again from page 1, and the success handler then replaces
                // the list instead of appending to it.
                mPage = 1;
                getData();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request. If the request fails, onError or onFailure undo the
                // step.
                mPage++;
                getData();
            }
        });
    }
}
