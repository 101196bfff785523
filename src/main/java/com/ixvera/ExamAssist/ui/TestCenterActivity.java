/*
 * Shows a paged two-column list of documents under three tabs, with a banner image above it that
 * is loaded from a config request. Choosing a tab stores its key in mSelectTab, resets mPage to 1
 * and calls getList. Pull-to-refresh also resets mPage to 1, and load-more raises it. getList's
 * callback reads mPage to decide whether to finish a refresh (and clear the adapter) or finish a
 * load-more. Tapping an item opens one of two paper screens, either directly or after
 * DocumentManager's VIP and payment check. initData wires the refresh layout and the adapter
 * before the first request goes out.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.TestCenterListAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.TabBean;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.resp.GetListBean;
import com.ixvera.ExamAssist.bean.temp.TestCenterItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.manager.DocumentManager;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TestCenterActivity extends BaseActivity {

    private static final String TAG = "TestCenterActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;

    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.ctl_tab_layout)
    CommonTabLayout ctlTabLayout;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    /**
     * 1-based page number sent as "page". The value 1 means the response replaces the list, and
     * any higher value means it is appended.
     */
    private int mPage = 1;
    private TestCenterListAdapter mTestCenterListAdapter;
    /**
     * Key of the selected tab, sent as "cid" and compared with 104 to pick the screen and
     * class_type for a tapped item. initFlyTab sets it to 164 before the first request.
     */
    private int mSelectTab;

    /**
     * Starts the screen with no extras, so all of its state comes from its own requests.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TestCenterActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_center;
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
        tvTitle.setText("套题");

        // These two calls must come before initFlyTab, because initFlyTab calls getList at once
        // and its callback uses mTestCenterListAdapter and stfLayout.
        initRefreshLayout();
        initTestCenterList();
        initFlyTab();
        getBannerPic();
    }

    /**
     * Requests config entry 75 and reads the body as a JSON array of strings. The first string is
     * loaded into ivBanner, with banner_default as the fallback image. An empty body or an empty
     * array leaves the banner untouched.
     */
    private void getBannerPic() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_GET_CONFIG_INFO)
                .addParam("id", 75)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (StringUtils.isEmpty(result)) {
                            return;
                        }

                        List<String> lst = JSONUtils.jsonString2Beans(result, String.class);
                        if (lst != null && lst.size() > 0) {
                            ImageUtils.getPic(lst.get(0), ivBanner, mContext, R.mipmap.banner_default);
                        }
                    }

                    // A server error is logged and shown as a toast, while a transport failure
                    // below is only logged.
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }

    private void initTestCenterList() {
        // Two columns, so items sit in pairs. For example, 5 items fill three rows with the last
        // row half full.
        rlvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        rlvList.setNestedScrollingEnabled(false);

        mTestCenterListAdapter = new TestCenterListAdapter(mContext);
        mTestCenterListAdapter.setListener(new TestCenterListAdapter.TestCenterListListener() {
            @Override
            public void onItemClicked(int position, TestCenterItem data) {
                // tab 104 holds the mock papers, the others open as past exams
                int classType = (mSelectTab == 104) ? 7 : 8;
                // An issvip value of 1 skips the order and pay flow entirely. Tab 104 opens
                // TestPaperTitleActivity with the title, cid and id. Every other tab opens
                // TestPaperZhenTiActivity with only the title and id.
                if (data.getInfoBean().getIssvip() == 1) {
                    if (mSelectTab == 104) {
                        TestPaperTitleActivity.startWithData(mContext, TestPaperTitleActivity.FROM_TEST_CENTER, data.getInfoBean().getTitle(), data.getInfoBean().getCid(), data.getInfoBean().getId());
                    } else {
                        TestPaperZhenTiActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                    }
                } else {
                    // The order request is only configured here and never built or enqueued in
                    // this class. It goes unbuilt to DocumentManager through orderBuilder, with
                    // did set to the item id and class_type set to 7 on tab 104 or 8 otherwise.
                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                            .addParam("order_type", "document")
                            .addParam("did", data.getInfoBean().getId())
                            .addParam("class_type", classType)
                            .url(NetUrlUtils.PAY_ADD_ORDER)
                            .post()
                            .json();
                    // DocumentManager receives the item's charge type, isbuy flag, title, money
                    // and marking price. It reports back through one of two callbacks, and both
                    // open the same screen that the issvip path opens.
                    DocumentManager.newBuilder()
                            .payStatus(data.getInfoBean().getCharge_type(), data.getInfoBean().getIsbuy())
                            .orderBuilder(builder)
                            .documentInfo(data.getInfoBean().getTitle(), data.getInfoBean().getMoney(), data.getInfoBean().getMarking_price())
                            .build()
                            .checkVipAndPay(mContext, new DocumentManager.PayDocumentListener() {
                                @Override
                                public void checkSuccess() {
                                    // mSelectTab is read when the callback fires, not when the
                                    // item was tapped. A tab switch in between would change which
                                    // screen opens.
                                    if (mSelectTab == 104) {
                                        TestPaperTitleActivity.startWithData(mContext, TestPaperTitleActivity.FROM_TEST_CENTER, data.getInfoBean().getTitle(), data.getInfoBean().getCid(), data.getInfoBean().getId());
                                    } else {
                                        TestPaperZhenTiActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                                    }
                                }

                                @Override
                                public void onPaySuccess() {
                                    if (mSelectTab == 104) {
                                        TestPaperTitleActivity.startWithData(mContext, TestPaperTitleActivity.FROM_TEST_CENTER, data.getInfoBean().getTitle(), data.getInfoBean().getCid(), data.getInfoBean().getId());
                                    } else {
                                        TestPaperZhenTiActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                                    }
                                }
                            });
                }
            }
        });
        rlvList.setAdapter(mTestCenterListAdapter);
    }

    private void initRefreshLayout() {
        // Resetting to page 1 makes getList's callback clear the adapter and finish the refresh
        // animation instead of the load-more one.
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getList();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mPage is raised before the request and is rolled back when it fails, so the
                // next load-more asks for the same page again.
                mPage++;
                getList();
            }
        });
    }

    @OnClick({R.id.rlyt_back})
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Builds three fixed tabs keyed 164, 104 and 105. The selected tab's title is drawn at text
     * size 18 and the others at 16.
     */
    private void initFlyTab() {
        final List<TabBean> lstTabs = new ArrayList<>();
        lstTabs.add(new TabBean(164, "最新"));
        lstTabs.add(new TabBean(104, "模拟试卷"));
        lstTabs.add(new TabBean(105, "历年真题"));
        ctlTabLayout.setTabData(lstTabs);
        ctlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                TabBean tabBean = lstTabs.get(position);
                // The key is cast to int because it is sent as "cid" and compared with the int 104
                // elsewhere.
                mSelectTab = (int) tabBean.getTabKey();
                for (int i = 0; i < lstTabs.size(); i++) {
                    if (i == position) {
                        ctlTabLayout.getTitleView(i).setTextSize(18);
                    } else {
                        ctlTabLayout.getTitleView(i).setTextSize(16);
                    }
                }
                // A tab switch starts again from page 1, so the old tab's items are cleared when
                // the new response arrives.
                mPage = 1;
                getList();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The first tab's key, title size and first page request are all set up directly here,
        // which gives the screen its initial list.
        ctlTabLayout.setCurrentTab(0);
        mSelectTab = 164;
        ctlTabLayout.getTitleView(0).setTextSize(18);
        mPage = 1;
        getList();
    }

    /**
     * Asks for page mPage of the list for category mSelectTab, 20 rows per page. The callbacks
     * read mPage when the response arrives and use it to choose between the refresh path and the
     * load-more path.
     */
    private void getList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_LIST)
                .addParam("cid", mSelectTab)
                .addParam("page", mPage)
                .addParam("list_rows", "20")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // An empty body shows the no-data view, ends the refresh or load-more
                        // animation and returns.
                        if (StringUtils.isEmpty(result)) {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                            if (mPage == 1) {
                                stfLayout.finishRefresh(true);
                            } else {
                                stfLayout.finishLoadMore(true);
                            }
                            return;
                        }
                        // A body that parses but carries null data adds nothing. The visibility
                        // check further down then decides from the items already in the adapter.
                        GetListBean listBean = JSONUtils.jsonString2Bean(result, GetListBean.class);

                        // Page 1 clears the adapter before appending, so a refresh or tab switch
                        // replaces the list. Later pages append to it. For example, page 1 with 20
                        // items followed by page 2 with 20 items leaves 40 in the adapter.
                        if (mPage == 1) {
                            stfLayout.finishRefresh(true);
                            mTestCenterListAdapter.clear();
                        } else {
                            stfLayout.finishLoadMore(true);
                        }
                        if (listBean.getData() != null) {
                            List<TestCenterItem> lstData = new ArrayList<>();
                            for (GetInfoBean dataBean : listBean.getData()) {
                                lstData.add(new TestCenterItem(dataBean));
                            }
                            mTestCenterListAdapter.appendToList(lstData);
                        }
                        // Visibility depends on the adapter's total count, not on this page's
                        // size. An empty page 3 therefore keeps the earlier items showing.
                        if (mTestCenterListAdapter.getItemCount() > 0) {
                            viewNoData.setVisibility(View.GONE);
                            rlvList.setVisibility(View.VISIBLE);
                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                        // On page 1, mPage already equals 1 and stays there. On later pages it
                        // steps back, so a failed page 3 leaves mPage at 2.
                        if (mPage == 1) {
                            stfLayout.finishRefresh(true);
                        } else {
                            stfLayout.finishLoadMore(true);
                            mPage--;
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // This path matches onError except that it shows no toast.
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        if (mPage == 1) {
                            stfLayout.finishRefresh(true);
                        } else {
                            stfLayout.finishLoadMore(true);
                            mPage--;
                        }
                    }
                });

    }

}
