/*
 * Shows a paged list of documents for one category id taken from the launch intent, loaded from
 * the document-list endpoint twenty rows at a time. initData reads the id, wires the refresh and
 * load-more listeners and the adapter, then requests page 1. Each pull-to-refresh or load-more
 * sets mPage and one of the two mode flags before calling getList, and its callback reads them to
 * decide whether to clear the adapter, which indicator to finish and whether to step the page
 * back. Tapping an item opens the detail screen directly when its info has issvip 1; otherwise it
 * opens only after DocumentManager's purchase check or payment succeeds.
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
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.QiYueListAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.resp.GetListBean;
import com.ixvera.ExamAssist.bean.temp.QiYueListItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.manager.DocumentManager;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class QiYueListActivity extends BaseActivity {

    private static final String TAG = "QiYueListActivity";

    private static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    private static final String EXTRA_KEY_CID = "EXTRA_KEY_CID";

    /**
     * Puts the title and the category id into the intent as extras; initData reads the id back
     * under EXTRA_KEY_CID.
     */
    public static void startWithData(Context context, String title, int id) {
        Intent intent = new Intent(context, QiYueListActivity.class);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_CID, id);
        context.startActivity(intent);
    }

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
     * Category id sent as cid on every list request; it is 0 when the intent has no such extra.
     */
    private int mCid;
    private QiYueListAdapter mQiYueListAdapter;
    /**
     * Page number sent with each request, starting at 1; when it is 1 the success callback clears
     * the adapter before appending the new items.
     */
    private int mPage = 1;
    /**
     * Set to true by the refresh listener; every callback branch reads it to decide whether
     * finishRefresh must be called.
     */
    private boolean mIsRefresh = false;
    /**
     * Set to true by the load-more listener; the callbacks read it to finish the load-more
     * indicator and, on error or failure, to step mPage back.
     */
    private boolean mIsLoadMore = false;

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qi_yue_list;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected void initData() {
        tvTitle.setText("器乐音色");

        // A missing extra gives 0, so the request is still sent, with cid 0.
        mCid = getIntent().getIntExtra(EXTRA_KEY_CID, 0);
        // Listeners and the adapter must exist before getList runs, because its callback writes to
        // mQiYueListAdapter and stfLayout.
        initRefreshLayout();
        initQiYueList();

        getList();
    }

    private void initQiYueList() {
        mQiYueListAdapter = new QiYueListAdapter(mContext);
        mQiYueListAdapter.setListener(new QiYueListAdapter.QiYueListListener() {
            @Override
            public void onItemClicked(int position, QiYueListItem data) {
                //判断先不获取信息依旧是使用info里面的信息
                if (data.getInfoBean().getIssvip() == 1) {
                    HomeCommonSenseDetailActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                } else {
                    //判断用户是否购买了该资料
                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                            .addParam("order_type", "document")
                            .addParam("did", data.getInfoBean().getId())
                            .addParam("class_type", 6)
                            .url(NetUrlUtils.PAY_ADD_ORDER)
                            .post().json();
                    //对资料进行费用校验 是否购买 是否需要调起支付
                    DocumentManager.newBuilder()
                            .payStatus(data.getInfoBean().getCharge_type(), data.getInfoBean().getIsbuy())
                            .orderBuilder(builder)
                            .documentInfo(data.getInfoBean().getTitle(), data.getInfoBean().getMoney(), data.getInfoBean().getMarking_price())
                            .build()
                            .checkVipAndPay(mContext, new DocumentManager.PayDocumentListener() {
                                @Override
                                public void checkSuccess() {
                                    HomeCommonSenseDetailActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                                }

                                @Override
                                public void onPaySuccess() {
                                    HomeCommonSenseDetailActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                                }
                            });
                }
            }
        });

        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        rlvList.setAdapter(mQiYueListAdapter);
    }

    @OnClick({R.id.rlyt_back})
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * 初始化刷新事件
     */
    private void initRefreshLayout() {
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so a successful response replaces the list
                // instead of appending to it.
                mPage = 1;
                mIsRefresh = true;
                getList();
            }
        });

        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back on error or
                // failure, so a failed load-more asks for the same page the next time.
                mPage++;
                mIsLoadMore = true;
                getList();

            }
        });
    }

    /**
     * 获取资料列表
     */
    private void getList() {
        // Requests page mPage of category mCid with list_rows 20. For example, after two
        // load-mores from a fresh start the request carries page 3.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_LIST)
                .addParam("cid", mCid)
                .addParam("page", mPage)
                .addParam("list_rows", "20")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        // An empty body shows the no-data view for the first page or an empty
                        // adapter, and finishes the refresh or load-more indicator.
                        if (StringUtils.isEmpty(response)) {
                            // Later pages that come back empty leave the items already shown in
                            // place; only page 1 or an adapter with no items switches to the
                            // no-data view.
                            if (mPage == 1 || mQiYueListAdapter.getItemCount() == 0) {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvList.setVisibility(View.GONE);
                            }
                            if (mIsRefresh) {
                                stfLayout.finishRefresh(true);
                            }
                            if (mIsLoadMore) {
                                stfLayout.finishLoadMore(true);
                            }
                            return;
                        }
                        // The adapter is cleared only after a non-empty body has arrived, so a
                        // refresh that ends in an empty body, an error or a failure keeps the old
                        // items on screen.
                        GetListBean bean = JSONUtils.jsonString2Bean(response, GetListBean.class);
                        if (mPage == 1) {
                            mQiYueListAdapter.clear();
                        }
                        // Each GetInfoBean is wrapped in a QiYueListItem and the whole page is
                        // appended in one call; a null data array appends nothing.
                        if (bean.getData() != null) {
                            List<QiYueListItem> list = new ArrayList<>();
                            for (GetInfoBean getInfoBean : bean.getData()) {
                                QiYueListItem qiYueListItem = new QiYueListItem(getInfoBean);
                                list.add(qiYueListItem);
                            }
                            mQiYueListAdapter.appendToList(list);
                        }
                        // Visibility follows the adapter's total count, not this page's: with 20
                        // items shown and an empty page 2 the list stays visible.
                        if (mQiYueListAdapter.getItemCount() > 0) {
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
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server-reported error: the message is logged and shown as a toast before
                        // the active indicator is finished as failed.
                        LogUtils.e(TAG, msg);
                        toast(msg);
                        if (mIsRefresh) {
                            stfLayout.finishRefresh(false);
                        }
                        if (mIsLoadMore) {
                            // The guard keeps mPage from going below 1.
                            if (mPage > 1) {
                                mPage--;
                            }
                            stfLayout.finishLoadMore(false);
                        }

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failure: handled like onError for the indicators and page, but
                        // only logged, with no toast.
                        LogUtils.e(TAG, e.getLocalizedMessage());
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

}
