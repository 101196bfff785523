/*
 * Shows a paged list of sight-singing exam documents for one category id, with pull-to-refresh and
 * load-more. initData reads the launch extras, wires the refresh listeners, creates the item
 * adapter, attaches it to the RecyclerView through a DelegateAdapter, and then requests page 1.
 * getList posts cid, page and list_rows, and its callback either replaces (page 1) or appends
 * items, switches between the list and the empty view, and stops whichever indicator started the
 * request. mPage, mIsRefresh and mIsLoadMore are shared between the listeners and that callback.
 * Tapping an item opens TestPaperTitleActivity directly when issvip is 1, and otherwise only after
 * DocumentManager's check-and-pay flow reports success.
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
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.SightSingingExamAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.resp.GetListBean;
import com.ixvera.ExamAssist.bean.temp.SightSingingExamItem;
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

public class HomeSightSingingExamActivity extends BaseActivity {
    private static final String TAG = "HomeSightSingingExamAct";

    /**
     * Extra keys written by startWithData and read back in initData; both sides must use the same
     * key strings.
     */
    private static final String EXTRA_KEY_FROM = "EXTRA_KEY_FROM";
    private static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    private static final String EXTRA_KEY_CID = "EXTRA_KEY_CID";

    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;

    private DelegateAdapter mDelegateAdapter;
    private List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();

    private SightSingingExamAdapter mSightSingingExamAdapter;
    /**
     * Launch origin, defaulting to 1; it selects the order class_type (1 gives 3, 22 gives 5,
     * anything else 4) and is passed on to TestPaperTitleActivity.
     */
    private int mFrom;
    private int mCid;

    /**
     * 1-based page number sent to the server. Refresh resets it to 1, and load-more bumps it
     * before the request.
     */
    private int mPage = 1;
    /**
     * Set by the listeners so the shared callback knows whether to finish the refresh indicator,
     * the load-more indicator or both.
     */
    private boolean mIsRefresh = false;
    private boolean mIsLoadMore = false;

    public static void startWithData(Context context, int from, String title, int cid) {
        Intent intent = new Intent(context, HomeSightSingingExamActivity.class);
        intent.putExtra(EXTRA_KEY_FROM, from);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_CID, cid);
        context.startActivity(intent);
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        tvTitle.setText(title);
        // Without the extra, mFrom falls back to 1 (class_type 3) and mCid to 0.
        mFrom = getIntent().getIntExtra(EXTRA_KEY_FROM, 1);
        mCid = getIntent().getIntExtra(EXTRA_KEY_CID, 0);

        // Order matters: the adapter must already be in mAdapters when initVLayout hands that list
        // to the DelegateAdapter, and getList runs last so the list is ready for the first result.
        initRefreshLayout();
        initSightSingingExamList();
        initVLayout();
        getList();
    }

    private void initRefreshLayout() {
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes onSuccess clear the adapter, so a refresh replaces
                // the list instead of appending to it.
                mPage = 1;
                mIsRefresh = true;
                getList();
            }
        });

        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is increased before the request and rolled back on error, so a failed
                // load-more asks for the same page on the next try.
                mPage++;
                mIsLoadMore = true;
                getList();
            }
        });
    }

    private void initSightSingingExamList() {
        mSightSingingExamAdapter = new SightSingingExamAdapter(mContext);
        mSightSingingExamAdapter.setListener(new SightSingingExamAdapter.SightSingingExamListener() {
            @Override
            public void onItemClicked(int position, SightSingingExamItem data) {
                // order class type depends on where the list was opened from
                int classType;
                if (mFrom == 1) {
                    classType = 3;
                } else if (mFrom == 22) {
                    classType = 5;
                } else {
                    classType = 4;
                }
                // VIP items skip the order step and open the paper at once.
                final boolean isVip = data.getInfoBean().getIssvip() == 1;
                if (isVip) {
                    TestPaperTitleActivity.startWithData(mContext, mFrom,
                            data.getInfoBean().getTitle(), data.getInfoBean().getCid(), data.getInfoBean().getId());
                } else {
                    // The order request is only built here, not enqueued; it is handed to
                    // DocumentManager together with the price and purchase status.
                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                            .addParam("order_type", "document")
                            .addParam("did", data.getInfoBean().getId())
                            .addParam("class_type", classType)
                            .url(NetUrlUtils.PAY_ADD_ORDER).post().json();
                    DocumentManager documentManager = DocumentManager.newBuilder()
                            .payStatus(data.getInfoBean().getCharge_type(), data.getInfoBean().getIsbuy())
                            .orderBuilder(builder)
                            .documentInfo(data.getInfoBean().getTitle(),
                                    data.getInfoBean().getMoney(),
                                    data.getInfoBean().getMarking_price())
                            .build();
                    documentManager.checkVipAndPay(mContext, new DocumentManager.PayDocumentListener() {
                        @Override
                        public void onPaySuccess() {
                            // Marks the item as bought locally so its row redraws without
                            // reloading the page.
                            data.getInfoBean().setIsbuy(1);
                            mSightSingingExamAdapter.notifyDataSetChanged();
                            TestPaperTitleActivity.startWithData(mContext, mFrom,
                                    data.getInfoBean().getTitle(), data.getInfoBean().getCid(),
                                    data.getInfoBean().getId());
                        }

                        @Override
                        public void checkSuccess() {
                            // checkSuccess opens the same screen without changing the item, unlike
                            // onPaySuccess.
                            TestPaperTitleActivity.startWithData(mContext, mFrom,
                                    data.getInfoBean().getTitle(), data.getInfoBean().getCid(),
                                    data.getInfoBean().getId());
                        }
                    });
                }
            }
        });
        // Must happen before initVLayout, which passes mAdapters to setAdapters.
        mAdapters.add(mSightSingingExamAdapter);
        // The empty view stays hidden until the first response decides what to show.
        viewNoData.setVisibility(View.GONE);
    }

    private void initVLayout() {
        // 使用VirtualLayoutManager
        VirtualLayoutManager mVLayoutManager = new VirtualLayoutManager(mContext);
        rlvList.setLayoutManager(mVLayoutManager);
        // 设置回收复用池大小，（如果一个屏幕内相同类型的 View 个数比较多，需要设置一个合适的大小，防止来回滚动时重新创建 View）
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rlvList.setRecycledViewPool(viewPool);
        // Keeps up to 20 recycled holders of view type 1 so scrolling back and forth reuses them
        // instead of recreating them.
        viewPool.setMaxRecycledViews(1, 20);
        mDelegateAdapter = new DelegateAdapter(mVLayoutManager, false);
        rlvList.setAdapter(mDelegateAdapter);
        mDelegateAdapter.setAdapters(mAdapters);
    }

    @OnClick({R.id.rlyt_back})
    public void onViewClicked() {
        onBackPressed();
    }

    private void getList() {
        // Requests 20 rows per page. For example, the first load fetches page 1 with up to 20
        // items, a load-more then fetches page 2 and appends it after them, and a refresh fetches
        // page 1 again and replaces everything.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_LIST)
                .addParam("cid", mCid)
                .addParam("page", mPage)
                .addParam("list_rows", "20")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // An empty body is treated as "no data"; any refresh or load-more
                        // indicator is still stopped.
                        if (StringUtils.isEmpty(result)) {
                            // With an empty body the list is hidden whatever it held, even on a
                            // load-more after earlier pages.
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                            if (mIsRefresh) {
                                stfLayout.finishRefresh(true);
                            }
                            if (mIsLoadMore) {
                                stfLayout.finishLoadMore(true);
                            }
                        } else {
                            GetListBean getListBean = JSONUtils.jsonString2Bean(result, GetListBean.class);
                            // Clearing only for page 1 lets later pages add to what is already
                            // shown.
                            if (mPage == 1) {
                                mSightSingingExamAdapter.clearData();
                            }
                            // A null data array adds nothing, but the visibility check below still
                            // runs against the existing items.
                            if (getListBean.getData() != null) {
                                List<SightSingingExamItem> itemList = new ArrayList<>();
                                for (GetInfoBean infoBean : getListBean.getData()) {
                                    SightSingingExamItem examItem = new SightSingingExamItem(infoBean);
                                    itemList.add(examItem);
                                }
                                mSightSingingExamAdapter.appendData(itemList);
                            }
                            // Visibility follows the total item count across all pages, so a
                            // load-more that returns no rows keeps the earlier items visible.
                            if (mSightSingingExamAdapter.getItemCount() > 0) {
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
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        // onError shows the server message to the user; onFailure below only logs
                        // it.
                        toast(msg);
                        // On failure the indicators are stopped and a failed load-more gives its
                        // page back; the existing items stay as they are.
                        if (mIsRefresh) {
                            stfLayout.finishRefresh(false);
                        }
                        if (mIsLoadMore) {
                            // Rolls back the increment from onLoadMore but never goes below 1. For
                            // example, if page 3 fails, mPage returns to 2 and the next load-more
                            // asks for page 3 again.
                            if (mPage > 1) {
                                mPage--;
                            }
                            stfLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network or IO failure: handled like onError for the indicators and page
                        // number, but with no toast.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_sight_singing_exam;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }
}
