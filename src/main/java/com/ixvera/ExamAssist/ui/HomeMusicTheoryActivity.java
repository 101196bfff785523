/*
 * Shows the music theory screen: a pull-to-refresh list with a tutorial section above a practice
 * section, both filled from one category request. initData sets up the refresh layout and creates
 * both section adapters in the shared mAdapters list. It then hands that list to a
 * DelegateAdapter, and only then calls getCategory, so results land in adapters that are already
 * attached. getCategory runs on start and on each pull, and refills each section from the category
 * whose id matches it. Tapping an entry opens its detail screen directly when issvip is 1;
 * otherwise it first goes through DocumentManager's check-and-pay flow.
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
import com.ixvera.ExamAssist.adapter.TestSpecialAdapter01;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.api.ReqIdConstants;
import com.ixvera.ExamAssist.bean.resp.GetCategoryBean;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.temp.TeachingOnlineItem;
import com.ixvera.ExamAssist.bean.temp.TestSpecialItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.manager.DocumentManager;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 乐理列表
 */
public class HomeMusicTheoryActivity extends BaseActivity {
    private static final String TAG = "HomeMusicTheoryActivity";

    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    /**
     * Combines the section adapters from mAdapters into the single adapter that rlvList uses.
     */
    private DelegateAdapter mDelegateAdapter;
    private TeachingOnlineAdapter02 mTeachingOnlineAdapter;
    private TestSpecialAdapter01 mTestSpecialAdapter;
    /**
     * Sets the order of the sections on screen: the adapter added first is drawn first, so
     * tutorials end up above practice.
     */
    private List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();

    /**
     * Starts the screen with no extras; everything it shows comes from getCategory.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, HomeMusicTheoryActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_music_theory;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected void initData() {
        tvTitle.setText("乐理");
        // The order of these calls matters. Both init list methods must fill mAdapters before
        // initVLayout passes it to the DelegateAdapter. getCategory comes last because its
        // callback refreshes those adapters and toggles rlvList.
        initRefreshLayout();
        initTeachOnlineList();
        initTestSpecialList();
        initVLayout();
        getCategory();
    }

    private void initTeachOnlineList() {
        mTeachingOnlineAdapter = new TeachingOnlineAdapter02(mContext, 1);
        mTeachingOnlineAdapter.setListener(new TeachingOnlineAdapter02.TeachingOnlineListener() {
            @Override
            public void onItemClicked(int position, TeachingOnlineItem data) {
                // An entry with issvip equal to 1 skips the payment checks and opens its detail
                // screen at once. Any other value, including 0, goes through DocumentManager.
                if (data.getInfoBean().getIssvip()==1) {
                    HomeTeachOnlineDetailActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                } else {
                    // The order request is only built here, not sent, and is handed to
                    // DocumentManager with the charge type and purchase flag. It differs from the
                    // practice list's request only in class_type, which is 1 here and 2 there.
                    BaseOkHttpClient.Builder orderBuilder = BaseOkHttpClient.newBuilder()
                            .addParam("order_type", "document")
                            .addParam("did", data.getInfoBean().getId())
                            .addParam("class_type", 1)
                            .url(NetUrlUtils.PAY_ADD_ORDER)
                            .post()
                            .json();
                    DocumentManager.newBuilder()
                            .payStatus(data.getInfoBean().getCharge_type(), data.getInfoBean().getIsbuy())
                            .orderBuilder(orderBuilder)
                            .documentInfo(data.getInfoBean().getTitle(), data.getInfoBean().getMoney(), data.getInfoBean().getMarking_price())
                            .build()
                            .checkVipAndPay(mContext, new DocumentManager.PayDocumentListener() {
                                @Override
                                public void checkSuccess() {
                                    // Called when DocumentManager's check passes without a new
                                    // payment; it opens the same detail screen as the issvip
                                    // branch.
                                    HomeTeachOnlineDetailActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                                }

                                @Override
                                public void onPaySuccess() {
                                    // Marks the entry as bought in memory and redraws the list, so
                                    // the purchase shows without a new request.
                                    data.getInfoBean().setIsbuy(1);
                                    mTeachingOnlineAdapter.notifyDataSetChanged();
                                    // The 1 passed here matches the class_type sent in the order,
                                    // as the practice list passes 2 for both.
                                    PaySuccessActivity.startWithData(mContext,1,data.getInfoBean());
                                }
                            });
                }
            }

            @Override
            public void onBtnMoreClicked() {
                // TYPE_TEACH_ONLINE and category 63 open the full tutorial list.
                HomeMusicTheoryMoreActivity.startWithType(mContext, HomeMusicTheoryMoreActivity.TYPE_TEACH_ONLINE, ReqIdConstants.MT_TEACH_ONLINE);
            }
        });
        // Added before the practice adapter, so the tutorial section is drawn first.
        mAdapters.add(mTeachingOnlineAdapter);
    }

    private void initTestSpecialList() {
        // Mirrors initTeachOnlineList, but uses TestSpecialDetailActivity, class_type 2 and
        // PaySuccessActivity type 2.
        mTestSpecialAdapter = new TestSpecialAdapter01(mContext);
        mTestSpecialAdapter.setListener(new TestSpecialAdapter01.TestSpecialListener() {
            @Override
            public void onItemClicked(int position, TestSpecialItem data) {
                if (data.getInfoBean().getIssvip()==1) {
                    TestSpecialDetailActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                } else {
                    BaseOkHttpClient.Builder orderBuilder = BaseOkHttpClient.newBuilder()
                            .addParam("order_type", "document")
                            .addParam("did", data.getInfoBean().getId())
                            .addParam("class_type", 2)
                            .url(NetUrlUtils.PAY_ADD_ORDER)
                            .post()
                            .json();
                    DocumentManager.newBuilder()
                            .payStatus(data.getInfoBean().getCharge_type(), data.getInfoBean().getIsbuy())
                            .orderBuilder(orderBuilder)
                            .documentInfo(data.getInfoBean().getTitle(), data.getInfoBean().getMoney(), data.getInfoBean().getMarking_price())
                            .build()
                            .checkVipAndPay(mContext, new DocumentManager.PayDocumentListener() {
                                @Override
                                public void checkSuccess() {
                                    TestSpecialDetailActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                                }

                                @Override
                                public void onPaySuccess() {
                                    data.getInfoBean().setIsbuy(1);
                                    mTestSpecialAdapter.notifyDataSetChanged();
                                    PaySuccessActivity.startWithData(mContext,2,data.getInfoBean());
                                }
                            });
                }
            }

            @Override
            public void onBtnMoreClicked() {
                // TYPE_TEST_SPECIAL and category 64 open the full practice list.
                HomeMusicTheoryMoreActivity.startWithType(mContext, HomeMusicTheoryMoreActivity.TYPE_TEST_SPECIAL, ReqIdConstants.MT_TEST_SPECIAL);
            }
        });
        mAdapters.add(mTestSpecialAdapter);
    }

    private void initVLayout() {
        // VirtualLayoutManager lets each sub-adapter in the DelegateAdapter lay out its own
        // section.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        rlvList.setLayoutManager(layoutManager);
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rlvList.setRecycledViewPool(viewPool);
        // Keeps up to 20 recycled views of view type 1 in the shared pool, where RecyclerView's
        // default limit is 5 per type.
        viewPool.setMaxRecycledViews(1, 20);

        mDelegateAdapter = new DelegateAdapter(layoutManager, false);
        rlvList.setAdapter(mDelegateAdapter);
        mDelegateAdapter.setAdapters(mAdapters);
    }

    private void initRefreshLayout() {
        // Only pull-down refresh is used; there is no paging, because each refresh reloads both
        // sections in one request.
        stfLayout.setEnableLoadMore(false);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each pull repeats the startup request; every callback calls finishRefresh, which
                // ends the spinner.
                getCategory();
            }
        });
    }

    @OnClick(R.id.rlyt_back)
    public void onViewClicked() {
        onBackPressed();
    }

    private void getCategory() {
        String uId = MusicPalaceApplication.mPreferenceProvider.getUId();
        // One request returns every category under the music theory parent. Sections are matched
        // by category id, not by position in the response, so the screen order always comes from
        // mAdapters.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_CATEGORY)
                .addParam("pid", ReqIdConstants.MUSIC_THEORY)
                .addParam("uid", uId)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Stops the refresh animation first, so it ends whatever the body holds.
                        stfLayout.finishRefresh();
                        // An empty body means there is nothing to show, so the no-data view
                        // replaces the list.
                        if (StringUtils.isEmpty(data)) {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                        } else {
                            List<GetCategoryBean> list = JSONUtils.jsonString2Beans(data, GetCategoryBean.class);
                            if (list != null) {
                                for (GetCategoryBean bean : list) {
                                    // If this category has 3 entries, the adapter gets 4 items:
                                    // the item built with true comes first, then one item per
                                    // GetInfoBean in response order.
                                    if (bean.getId() == ReqIdConstants.MT_TEACH_ONLINE) { // 在线教程
                                        // A category with no data leaves its adapter's current
                                        // rows untouched.
                                        if (bean.getData() != null && bean.getData().getData() != null) {
                                            List<TeachingOnlineItem> items = new ArrayList<>();
                                            items.add(new TeachingOnlineItem(true));
                                            for (GetInfoBean infoBean : bean.getData().getData()) {
                                                items.add(new TeachingOnlineItem(infoBean));
                                            }
                                            mTeachingOnlineAdapter.refreshData(items);
                                        }
                                    } else if (bean.getId() == ReqIdConstants.MT_TEST_SPECIAL) { // 专项练习
                                        if (bean.getData() != null && bean.getData().getData() != null) {
                                            List<TestSpecialItem> items = new ArrayList<>();
                                            items.add(new TestSpecialItem(true));
                                            for (GetInfoBean infoBean : bean.getData().getData()) {
                                                items.add(new TestSpecialItem(infoBean));
                                            }
                                            mTestSpecialAdapter.refreshData(items);
                                        }
                                    }
                                }
                                // The list is shown whenever parsing returns a non-null list. This
                                // holds even for an empty list, or one where neither id matches.
                                viewNoData.setVisibility(View.GONE);
                                rlvList.setVisibility(View.VISIBLE);
                            } else {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvList.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server-reported error is logged and shown as a toast. The refresh is
                        // marked as failed and the list is hidden.
                        LogUtils.e(TAG, msg);
                        toast(msg);
                        stfLayout.finishRefresh(false);
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvList.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure only logs the error and marks the refresh as failed.
                        // No toast is shown, and both views keep their current visibility.
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        stfLayout.finishRefresh(false);
                    }
                });
    }
}
