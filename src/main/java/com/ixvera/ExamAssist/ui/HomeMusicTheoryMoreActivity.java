/*
 * Shows one paged list of documents, either online-teaching items or practice items, chosen by an
 * int extra, with pull-to-refresh and load-more. initData reads the extras, sets the refresh
 * listeners, builds the one matching sub-adapter into mAdapters, attaches it through a vlayout
 * DelegateAdapter and fetches the first page. getList posts the category id, page and user id. Its
 * callback clears the adapter on page 1 and appends on later pages, toggles the empty view and
 * finishes the active refresh gesture. mPage, mIsRefresh and mIsLoadMore are shared between the
 * gesture listeners and that callback. Tapping an item either opens it directly or hands a
 * prepared order request to DocumentManager.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.TeachingOnlineAdapter02;
import com.ixvera.ExamAssist.adapter.TestSpecialAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.resp.GetListBean;
import com.ixvera.ExamAssist.bean.temp.TeachingOnlineItem;
import com.ixvera.ExamAssist.bean.temp.TestSpecialItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.manager.DocumentManager;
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

public class HomeMusicTheoryMoreActivity extends BaseActivity {

    private static final String TAG = "HomeMusicTheoryMoreActivity";
    /**
     * Values passed to startWithType. Only TYPE_TEST_SPECIAL selects the practice list; any other
     * value builds the teaching list.
     */
    public static final int TYPE_TEACH_ONLINE = 1;
    public static final int TYPE_TEST_SPECIAL = 2;
    private static final String EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE";
    private static final String EXTRA_KEY_REQ_ID = "EXTRA_KEY_REQ_ID";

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


    private DelegateAdapter mDelegateAdapter;
    /**
     * Sub-adapters handed to the DelegateAdapter in initVLayout. Each init*List method adds
     * exactly one adapter, so it must run before initVLayout.
     */
    private List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();
    private TeachingOnlineAdapter02 mTeachingOnlineAdapter;
    private TestSpecialAdapter mTestSpecialAdapter;
    private int mParamType = TYPE_TEACH_ONLINE;
    /**
     * One-based page number sent to the server. It is reset to 1 on refresh and raised on
     * load-more. It is stepped back when a later page fails or comes back empty.
     */
    private int mPage = 1;
    /**
     * These flags are set when a pull-to-refresh or load-more gesture starts, so the response
     * callbacks know which indicator to finish.
     */
    private boolean mIsRefresh = false;
    private boolean mIsLoadMore = false;
    /**
     * Category id sent as cid in every list request.
     */
    private int mReqId;

    /**
     * Starts the screen with the list type and category id that initData reads back from the
     * extras.
     */
    public static void startWithType(Context context, int type, int reqId) {
        Intent intent = new Intent(context, HomeMusicTheoryMoreActivity.class);
        intent.putExtra(EXTRA_KEY_TYPE, type);
        intent.putExtra(EXTRA_KEY_REQ_ID, reqId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_teach_online;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        // Missing extras fall back to the teaching list and category 0.
        mParamType = getIntent().getIntExtra(EXTRA_KEY_TYPE, TYPE_TEACH_ONLINE);
        mReqId = getIntent().getIntExtra(EXTRA_KEY_REQ_ID, 0);

        // Listeners are set first. The adapter is built before initVLayout so mAdapters is not
        // empty when attached. getList runs last because its callback writes into that adapter.
        initRefreshLayout();
        if (mParamType == TYPE_TEST_SPECIAL) {
            tvTitle.setText("练习专区");
            initTestSpecialList();
        } else {
            tvTitle.setText("在线教学");
            initTeachOnlineList();
        }
        initVLayout();
        getList();
    }

    private void initRefreshLayout() {
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1, so the callback clears the adapter before
                // appending.
                mPage = 1;
                mIsRefresh = true;
                getList();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request and rolled back on error or failure,
                // so a retry after a failed load asks for the same page again.
                mPage++;
                mIsLoadMore = true;
                getList();
            }
        });
    }

    private void initTeachOnlineList() {
        mTeachingOnlineAdapter = new TeachingOnlineAdapter02(mContext, 1);
        mTeachingOnlineAdapter.setListener(new TeachingOnlineAdapter02.TeachingOnlineListener() {
            @Override
            public void onItemClicked(int position, TeachingOnlineItem data) {
                // Documents with issvip 1 open directly. Otherwise DocumentManager receives the
                // charge type, purchase flag, title and prices, along with an order request that
                // is built but not sent here. Its checkSuccess callback opens the document, and
                // onPaySuccess opens the payment result screen.
                if (data.getInfoBean().getIssvip() == 1) {
                    // 开通VIP的资料，点击直接查看文档
                    HomeTeachOnlineDetailActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                } else {
                    // 构建资料购买需要的数据
                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                            .addParam("order_type", "document")
                            .addParam("did", data.getInfoBean().getId())
                            .addParam("class_type", 1)
                            .url(NetUrlUtils.PAY_ADD_ORDER)
                            .post()
                            .json();
                    // class_type 1 here, and 2 in the practice list, match the number given to
                    // PaySuccessActivity for the same list.
                    DocumentManager.newBuilder()
                            .payStatus(data.getInfoBean().getCharge_type(), data.getInfoBean().getIsbuy())
                            .orderBuilder(builder)
                            .documentInfo(data.getInfoBean().getTitle(), data.getInfoBean().getMoney(), data.getInfoBean().getMarking_price())
                            .build().checkVipAndPay(mContext, new DocumentManager.PayDocumentListener() {
                        @Override
                        public void checkSuccess() {
                            // 资料未开通VIP，但已购买，点击直接查看文档
                            HomeTeachOnlineDetailActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                        }

                        @Override
                        public void onPaySuccess() {
                            // 资料购买成功
                            PaySuccessActivity.startWithData(mContext, 1, data.getInfoBean());
                        }
                    });
                }
            }

            @Override
            public void onBtnMoreClicked() {
                // The more button only shows a toast.
                ToastUtils.show(mContext, "更多在线教学");
            }
        });
        mAdapters.add(mTeachingOnlineAdapter);
    }


    private void initTestSpecialList() {
        mTestSpecialAdapter = new TestSpecialAdapter(mContext);
        mTestSpecialAdapter.setListener(new TestSpecialAdapter.TestSpecialListener() {
            @Override
            public void onItemClicked(int position, TestSpecialItem data) {
                // Same flow as the teaching list, but it opens TestSpecialDetailActivity and uses
                // 2 for class_type and for the payment result screen.
                if (data.getInfoBean().getIssvip() == 1) {
                    // 开通VIP的资料，点击直接查看文档
                    TestSpecialDetailActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                } else {
                    // 构建资料购买需要的数据
                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                            .addParam("order_type", "document")
                            .addParam("did", data.getInfoBean().getId())
                            .addParam("class_type", 2)
                            .url(NetUrlUtils.PAY_ADD_ORDER)
                            .post()
                            .json();
                    DocumentManager.newBuilder()
                            .payStatus(data.getInfoBean().getCharge_type(), data.getInfoBean().getIsbuy())
                            .orderBuilder(builder)
                            .documentInfo(data.getInfoBean().getTitle(), data.getInfoBean().getMoney(), data.getInfoBean().getMarking_price())
                            .build().checkVipAndPay(mContext, new DocumentManager.PayDocumentListener() {
                        @Override
                        public void checkSuccess() {
                            // 资料未开通VIP，但已购买，点击直接查看文档
                            TestSpecialDetailActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                        }

                        @Override
                        public void onPaySuccess() {
                            // 资料购买成功
                            PaySuccessActivity.startWithData(mContext, 2, data.getInfoBean());
                        }
                    });
                }
            }

            @Override
            public void onBtnMoreClicked() {
                ToastUtils.show(mContext, "更多练习专区");
            }
        });
        mAdapters.add(mTestSpecialAdapter);

        // Only the practice list hides the empty view before the first response. The response
        // callback sets both views again after each successful response.
        viewNoData.setVisibility(View.GONE);
    }

    private void initVLayout() {
        final VirtualLayoutManager manager = new VirtualLayoutManager(mContext);
        rlvList.setLayoutManager(manager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rlvList.setRecycledViewPool(viewPool);
        // Keeps up to 20 recycled views of view type 1 in a pool owned by this list.
        viewPool.setMaxRecycledViews(1, 20);
        mDelegateAdapter = new DelegateAdapter(manager, false);
        rlvList.setAdapter(mDelegateAdapter);
        // Attaches the sub-adapters collected in mAdapters, so the matching init*List method must
        // have run already.
        mDelegateAdapter.setAdapters(mAdapters);
    }

    @OnClick(R.id.rlyt_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /*
     *
     * 分页查询资料列表  page :页码 uid :用户id
     *
     * */
    private void getList() {
        // Each request sends the category, the current page, the user id and a page size of 20
        // rows.
        String uId = MusicPalaceApplication.mPreferenceProvider.getUId();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_LIST)
                .addParam("cid", mReqId)
                .addParam("page", mPage)
                .addParam("uid", uId)
                .addParam("list_rows", "20")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // An empty body shows the empty view on page 1 (a later page keeps the
                        // rows already shown and is stepped back), finishes any active gesture
                        // and returns early.
                        if (StringUtils.isEmpty(data)) {
                            if (mPage == 1) {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvList.setVisibility(View.GONE);
                            } else {
                                mPage--;
                            }
                            if (mIsRefresh) {
                                stfLayout.finishRefresh(true);
                            }
                            if (mIsLoadMore) {
                                stfLayout.finishLoadMore(true);
                            }
                            return;
                        }
                        // Page 1 replaces the adapter contents and later pages append, so a
                        // refresh yields only fresh rows while load-more extends the list. A null
                        // data array appends nothing. For example, after load-more moves mPage
                        // from 1 to 2, the up to 20 new items follow the existing ones.
                        GetListBean bean = JSONUtils.jsonString2Bean(data, GetListBean.class);
                        if (mParamType == TYPE_TEACH_ONLINE) {
                            // 在线教学
                            if (mPage == 1) {
                                mTeachingOnlineAdapter.clearData();
                            }
                            if (bean.getData() != null) {
                                List<TeachingOnlineItem> list = new ArrayList<>();
                                for (GetInfoBean getInfoBean : bean.getData()) {
                                    list.add(new TeachingOnlineItem(getInfoBean));
                                }
                                mTeachingOnlineAdapter.appendData(list);
                            }
                            // Visibility follows the adapter's total count rather than this page
                            // alone. A later page with no items still keeps the earlier rows
                            // visible.
                            if (mTeachingOnlineAdapter.getItemCount() > 0) {
                                viewNoData.setVisibility(View.GONE);
                                rlvList.setVisibility(View.VISIBLE);
                            } else {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvList.setVisibility(View.GONE);
                            }
                        } else {
                            // 练习专区
                            if (mPage == 1) {
                                mTestSpecialAdapter.clearData();
                            }
                            if (bean.getData() != null) {
                                List<TestSpecialItem> list = new ArrayList<>();
                                for (GetInfoBean getInfoBean : bean.getData()) {
                                    list.add(new TestSpecialItem(getInfoBean));
                                }
                                mTestSpecialAdapter.appendData(list);
                            }
                            if (mTestSpecialAdapter.getItemCount() > 0) {
                                viewNoData.setVisibility(View.GONE);
                                rlvList.setVisibility(View.VISIBLE);
                            } else {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvList.setVisibility(View.GONE);
                            }
                        }
                        // Finishes whichever gestures are flagged. The first load from initData
                        // sets neither flag.
                        if (mIsRefresh) {
                            stfLayout.finishRefresh(true);
                        }
                        if (mIsLoadMore) {
                            stfLayout.finishLoadMore(true);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On a server-side error the message is logged and shown as a toast, and
                        // the indicator is finished with a failure flag.
                        LogUtils.e(TAG, msg);
                        toast(msg);
                        if (mIsRefresh) {
                            stfLayout.finishRefresh(false);
                        }
                        if (mIsLoadMore) {
                            stfLayout.finishLoadMore(false);
                        }
                        // Rolls back a load-more page so the next attempt asks for it again. For
                        // example, if page 3 fails, mPage returns to 2. Page 1 is never lowered.
                        if (mPage > 1) {
                            mPage--;
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On a network failure the page is rolled back as in onError, but the
                        // message is only logged, with no toast.
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        if (mIsRefresh) {
                            stfLayout.finishRefresh(false);
                        }
                        if (mIsLoadMore) {
                            stfLayout.finishLoadMore(false);
                        }
                        if (mPage > 1) {
                            mPage--;
                        }
                    }
                });
    }
}
