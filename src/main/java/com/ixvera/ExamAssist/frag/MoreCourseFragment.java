/*
 * Shows a paged, pull-to-refresh list of documents from the MORE_COURSE category. Tapping a row
 * either opens its detail screen directly or first goes through a purchase check. initData
 * attaches the refresh and load-more listeners and creates the adapter, and loadData sends the
 * first request. The single mPage field is shared by all of these: refresh sets it to 1 and
 * load-more increments it. getList sends mPage with the request, and the response handlers read it
 * again to decide whether to replace or append rows and whether to step it back after a failed
 * later page.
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
import com.ixvera.ExamAssist.manager.DocumentManager;
import com.ixvera.ExamAssist.ui.PaySuccessActivity;
import com.ixvera.ExamAssist.ui.TestSpecialDetailActivity;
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

public class MoreCourseFragment extends LazyBaseFragments {
    private static final String TAG = "MoreCourseFragment";
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    /**
     * One-based page number. Every handler reads this field when its response arrives, not the
     * value that was sent. If a refresh resets it while a load-more is still in flight, that
     * load-more's response is handled with the page-1 rules.
     */
    private int mPage = 1;
    /**
     * Created in initNewsList. Every response handler dereferences it, so initData must have run
     * before the first response comes back.
     */
    private MoreCourseAdapter mMoreCourseAdapter;

    /**
     * Takes no arguments and returns a new instance on each call, starting at page 1.
     */
    public static MoreCourseFragment getInstance() {
        return new MoreCourseFragment();
    }

    @Override
    public void initView() {
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Uses the same layout as the news and test fragments; the binding class looks up the same
        // three ids in it.
        return inflater.inflate(R.layout.frag_home_more, null);
    }

    @Override
    public void initData() {
        // Listeners are attached before the adapter exists. Neither step sends a request; only
        // loadData and the listeners do.
        initRefreshLayout();

        initNewsList();
    }

    /**
     * 教程列表
     */
    private void initNewsList() {
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mMoreCourseAdapter = new MoreCourseAdapter(mContext);
        mMoreCourseAdapter.setListener(new MoreCourseAdapter.MoreCourseListener() {
            @Override
            public void onItemClicked(int position, MoreCourseItem data) {
                // Only an exact value of 1 skips the payment path. Any other value builds an order
                // request and defers to DocumentManager.
                if (data.getInfoBean().getIssvip() == 1) {
                    //vip免费
                    TestSpecialDetailActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                } else {
                    //不是vip免费
                    BaseOkHttpClient.Builder orderBuilder = BaseOkHttpClient.newBuilder()
                            .addParam("order_type", "document")
                            .addParam("did", data.getInfoBean().getId())
                            .addParam("class_type", 1)
                            .url(NetUrlUtils.PAY_ADD_ORDER)
                            .post()
                            .json();

                    // The order builder is only configured here, never built or sent.
                    // DocumentManager receives it along with the charge type, purchase flag, title
                    // and both prices, and reports back through checkSuccess or onPaySuccess.
                    DocumentManager.newBuilder()
                            .payStatus(data.getInfoBean().getCharge_type(), data.getInfoBean().getIsbuy())
                            .orderBuilder(orderBuilder)
                            .documentInfo(data.getInfoBean().getTitle(), data.getInfoBean().getMoney(), data.getInfoBean().getMarking_price())
                            .build()
                            .checkVipAndPay(mContext, new DocumentManager.PayDocumentListener() {
                                @Override
                                public void checkSuccess() {
                                    // Opens the same detail screen, with the same title and id, as
                                    // the direct path above.
                                    TestSpecialDetailActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                                }

                                @Override
                                public void onPaySuccess() {
                                    // Marks the item as bought in memory. Redrawn rows reflect
                                    // this, and a later tap on the same item passes isbuy 1 to
                                    // payStatus without fetching the list again.
                                    data.getInfoBean().setIsbuy(1);
                                    // Redraws every row, because the clicked position is not used.
                                    mMoreCourseAdapter.notifyDataSetChanged();
                                    PaySuccessActivity.startWithData(mContext, 2, data.getInfoBean());
                                }
                            });

                }
            }
        });
        rlvList.setAdapter(mMoreCourseAdapter);
    }

    private void initRefreshLayout() {
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response handler clear the adapter and finish the
                // refresh, instead of appending.
                mPage = 1;
                getList();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request is sent. The failure paths decrement it again, so
                // a failed page is requested again on the next load-more.
                mPage++;
                getList();
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load uses the current mPage, which is 1 on a new instance.
        getList();
    }

    /**
     * 教程列表（分页）
     */
    private void getList() {
        // cid selects the category and list_rows asks for 20 rows per page. For example, the
        // second load-more after a refresh sends page 3.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_LIST)
                .addParam("cid", ReqIdConstants.MORE_COURSE)
                .addParam("page", mPage)
                .addParam("list_rows", "20")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        // An empty body on the first page shows the empty view; on a later page it
                        // keeps the rows shown and steps mPage back.
                        if (StringUtils.isEmpty(response)) {
                            if (mPage == 1) {
                                // The refresh is reported as successful and the list is hidden,
                                // but the adapter is not cleared here. Old rows stay in it until a
                                // non-empty page 1 clears them.
                                stfLayout.finishRefresh(true);
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvList.setVisibility(View.GONE);
                            } else {
                                stfLayout.finishLoadMore(false);
                                mPage--;
                            }
                            return;
                        }
                        // Only the data list of the parsed bean is read.
                        GetListBean getListBean = JSONUtils.jsonString2Bean(response, GetListBean.class);
                        List<MoreCourseItem> datas = new ArrayList<>();
                        // Clearing only on page 1 means a refresh replaces the rows and a
                        // load-more adds to them. The spinner finishes before the new rows are
                        // added.
                        if (mPage == 1) {
                            mMoreCourseAdapter.clear();
                            stfLayout.finishRefresh(true);
                        } else {
                            stfLayout.finishLoadMore(true);
                        }
                        // A null data list adds nothing. An empty list also adds nothing but still
                        // counts as success, so mPage keeps its advanced value: if page 3 comes
                        // back empty, mPage stays 3 and the next load-more asks for 4.
                        if (getListBean.getData() != null) {
                            for (GetInfoBean infoBean : getListBean.getData()) {
                                datas.add(new MoreCourseItem(infoBean));
                            }
                            mMoreCourseAdapter.appendToList(datas);
                        }
                        // Visibility depends on the total number of rows held, not on this page.
                        // An empty page 2 still leaves the list visible when page 1 had rows.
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
                        // Logs the message and shows it to the user as a toast.
                        LogUtils.e(TAG, msg);
                        ToastUtils.show(mContext, msg);
                        // On page 1 the existing rows are kept. On a later page mPage steps back,
                        // for example from 3 to 2, so the next load-more asks for 3 again.
                        if (mPage == 1) {
                            stfLayout.finishRefresh(false);
                        } else {
                            stfLayout.finishLoadMore(false);
                            mPage--;
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Logs the exception without showing a toast, then finishes the spinner
                        // and steps the page back the same way onError does.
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
