/*
 * Builds the training-center screen as one vertical RecyclerView run by a vlayout DelegateAdapter.
 * initData creates four block adapters and adds them to mAdapters in this order: banner, news
 * list, horizontal tab row, course list. It then hands that list to the DelegateAdapter and fires
 * three asynchronous requests that fill the banner, the tabs with their courses, and the news
 * list. The tab row and the course list share state: selecting a tab pushes that tab's course
 * items into mTeachingOnlineAdapter. Tapping a course opens its detail page directly for VIP
 * users; otherwise it goes through DocumentManager's check-or-pay flow, and the item is marked
 * bought after a successful payment.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.MainExamListAdapter;
import com.ixvera.ExamAssist.adapter.MasterClassBannerAdapter;
import com.ixvera.ExamAssist.adapter.MasterClassTabAdapter;
import com.ixvera.ExamAssist.adapter.MasterClassTabContainerAdapter;
import com.ixvera.ExamAssist.adapter.TeachingOnlineAdapter01;
import com.ixvera.ExamAssist.api.HtmlUrlConstants;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.api.ReqIdConstants;
import com.ixvera.ExamAssist.bean.resp.GetAdsBean;
import com.ixvera.ExamAssist.bean.resp.GetCategoryBean;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.resp.GetListBean;
import com.ixvera.ExamAssist.bean.temp.ClassTabItem;
import com.ixvera.ExamAssist.bean.temp.ExamItem;
import com.ixvera.ExamAssist.bean.temp.TeachingOnlineItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.manager.DocumentManager;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 集训中心界面
 */
public class HomeMasterClassActivity extends BaseActivity {

    /**
     * Log tag used by the error and failure handlers of all three requests.
     */
    private static final String TAG = "HomeMasterClassActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;

    /**
     * Parent adapter created in initVLayout; it is built only after every block adapter has been
     * added to mAdapters.
     */
    private DelegateAdapter mDelegateAdapter;
    /**
     * Block adapters in display order; each init method appends one, so the call order in initData
     * fixes the order of blocks on the page.
     */
    private List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();

    private MasterClassBannerAdapter mMasterClassBannerAdapter;
    private MasterClassTabAdapter mClassTabAdapter;
    private MasterClassTabContainerAdapter mClassTabContainerAdapter;
    private TeachingOnlineAdapter01 mTeachingOnlineAdapter;
    private MainExamListAdapter mExamListAdapter;

    /**
     * Starts the screen with no extras; everything it shows is loaded by its own requests.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HomeMasterClassActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_master_class;
    }

    @Override
    protected boolean needFitsSystemWindows() {
        return false;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    /**
     * Order matters here: the four blocks must be in mAdapters before initVLayout passes the list
     * on, and the requests come last because their callbacks refresh those block adapters. The
     * article request uses cid 2, the same cid the banner's more-news button passes.
     */
    @Override
    protected void initData() {
        tvTitle.setText("集训中心");
        initBanner();
        initNewsList();
        initClassTabList();
        initTeachOnlineList();
        initVLayout();
        getBannerPic();
        getCategory();
        getArticleList(2);
    }

    /**
     * Banner block at the top of the page. Its "more" button opens the news list titled "更多资讯"
     * with TYPE_TRAINING and cid 2. Tapping a banner item does nothing.
     */
    private void initBanner() {
        mMasterClassBannerAdapter = new MasterClassBannerAdapter(mContext);
        mMasterClassBannerAdapter.setOnButtonClickListener(new MasterClassBannerAdapter.MasterClassBannerListener() {
            @Override
            public void showMoreNews() {
                ExamNewsListActivity.startWithTitle(mContext, "更多资讯", ExamNewsListActivity.TYPE_TRAINING, 2);
            }

            @Override
            public void onClickItem(GetAdsBean data) {

            }
        });

        mAdapters.add(mMasterClassBannerAdapter);
    }

    /**
     * Course block shown under the tab row. It starts empty and is filled by getCategory or by a
     * tab selection.
     */
    private void initTeachOnlineList() {
        mTeachingOnlineAdapter = new TeachingOnlineAdapter01(mContext, 1);
        mTeachingOnlineAdapter.setListener(new TeachingOnlineAdapter01.TeachingOnlineListener() {
            @Override
            public void onItemClicked(int position, TeachingOnlineItem data) {
                // 判断是否为会员
                if (data.getInfoBean().getIssvip() == 1) {
                    // 是会员 直接跳转课程详情页面
                    HomeTeachOnlineDetailActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                } else {
                    // The order request is only prepared here, with the course id as did and
                    // class_type 1. It is handed to DocumentManager rather than sent from this
                    // class.
                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                            .addParam("order_type", "document") // 固定值
                            .addParam("did", data.getInfoBean().getId())  // 文档id
                            .addParam("class_type", 1)
                            .url(NetUrlUtils.PAY_ADD_ORDER)
                            .post()
                            .json();
                    // DocumentManager gets the charge type and bought flag for its decision, and
                    // the title, price and marked price for display. checkSuccess opens the detail
                    // page without paying; onPaySuccess runs after a payment.
                    DocumentManager.newBuilder()
                            .payStatus(data.getInfoBean().getCharge_type(), data.getInfoBean().getIsbuy())
                            .orderBuilder(builder)
                            .documentInfo(data.getInfoBean().getTitle(), data.getInfoBean().getMoney(),
                                    data.getInfoBean().getMarking_price())
                            .build()
                            .checkVipAndPay(mContext, new DocumentManager.PayDocumentListener() {
                                @Override
                                public void checkSuccess() {
                                    // 不需要支付 可以直接显示
                                    HomeTeachOnlineDetailActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                                }

                                @Override
                                public void onPaySuccess() {
                                    // 更新Item数据显示
                                    data.getInfoBean().setIsbuy(1);
                                    // The clicked position is not used, so the whole list is
                                    // redrawn to show the new bought state; the same bean then
                                    // goes to the success page.
                                    mTeachingOnlineAdapter.notifyDataSetChanged();
                                    // 购买成功
                                    PaySuccessActivity.startWithData(mContext, 1, data.getInfoBean());

                                }
                            });
                }
            }

            @Override
            public void onBtnMoreClicked() {
            }


        });
        mAdapters.add(mTeachingOnlineAdapter);
    }

    /**
     * The horizontal tab list is wrapped by MasterClassTabContainerAdapter so that it fills one
     * full-width block of the vertical page. Its layout manager is handed to the container instead
     * of being set here.
     */
    private void initClassTabList() {
        // 水平的的RLV 显示Tab布局 并使用LayoutHelper占据一整行的头部
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mClassTabAdapter = new MasterClassTabAdapter(mContext);
        mClassTabAdapter.setListener(new MasterClassTabAdapter.MasterClassTabListener() {
            // Relies on mTeachingOnlineAdapter, which initTeachOnlineList creates right after this
            // method in initData, before any tab data can arrive.
            @Override
            public void onTabSelectChanged(ClassTabItem data) {
                // 根据Tab的选中, 切换下方课程列表
                mTeachingOnlineAdapter.refreshData(data.getLstData());
            }
        });

        mClassTabContainerAdapter = new MasterClassTabContainerAdapter(mContext, mClassTabAdapter, layoutManager);
        mAdapters.add(mClassTabContainerAdapter);
    }

    /**
     * News block. Its layout manager and adapter set on rlvList here are replaced when initVLayout
     * runs, so the block appears through mAdapters.
     */
    private void initNewsList() {
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mExamListAdapter = new MainExamListAdapter(mContext);
        mExamListAdapter.setListener(new MainExamListAdapter.ExamListListener() {
            @Override
            public void onItemClicked(int position, ExamItem data) {
                // 跳转到集训详情页面
                NormalWebViewActivity.startWithData(mContext, HtmlUrlConstants.TRANING_DETAIL + data.getInfoBean().getId(),
                        "", false, false, false);
            }

            @Override
            public void onBtnMoreClicked(String tabName) {

            }
        });
        rlvList.setAdapter(mExamListAdapter);
        mAdapters.add(mExamListAdapter);
    }

    /**
     * Swaps in VirtualLayoutManager and the DelegateAdapter; it must follow every block init so
     * that mAdapters is complete.
     */
    private void initVLayout() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        rlvList.setLayoutManager(layoutManager);

        // 设置回收复用池大小，（如果一屏内相同类型的 View 个数比较多，需要重置一下，默认是5）
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rlvList.setRecycledViewPool(viewPool);
        // Only view type 1 gets the larger cap of 20; every other view type keeps the pool's
        // default.
        viewPool.setMaxRecycledViews(1, 20);

        // 设置适配器
        mDelegateAdapter = new DelegateAdapter(layoutManager, false);
        rlvList.setAdapter(mDelegateAdapter);
        // add我们的适配器
        mDelegateAdapter.setAdapters(mAdapters);

    }

    @OnClick(R.id.rlyt_back)
    public void onViewClicked(View view) {
        // The back area's click passes that same view here, so this id check matches for it.
        if (view.getId() == R.id.rlyt_back) {
            onBackPressed();
        }
    }

    /**
     * 获取课程类别信息
     */
    private void getCategory() {
        // Asks for the categories under MASTER_CLASS for the current user id. Each returned
        // category becomes one tab that carries its own course list.
        String uId = MusicPalaceApplication.mPreferenceProvider.getUId();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_CATEGORY)
                .addParam("pid", ReqIdConstants.MASTER_CLASS)
                .addParam("uid", uId)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String responseBody, String msg) {
                        // 请求成功
                        if (StringUtils.isEmpty(responseBody)) {
                            return;
                        }
                        List<GetCategoryBean> categoryBeans = JSONUtils.jsonString2Beans(responseBody, GetCategoryBean.class);
                        // If the body is empty or has no categories, the tabs and courses keep
                        // whatever they showed before.
                        if (categoryBeans == null || categoryBeans.isEmpty()) {
                            return;
                        }
                        List<ClassTabItem> classTabItems = new ArrayList<>();
                        for (GetCategoryBean categoryBean : categoryBeans) {
                            List<TeachingOnlineItem> items = new ArrayList<>();
                            // A category without nested data still becomes a tab, with an empty
                            // course list. For example, categories A with 3 courses and B with
                            // none give two tabs, and the course block shows A's 3 courses.
                            if (categoryBean.getData() != null && categoryBean.getData().getData() != null) {
                                for (GetInfoBean infoBean : categoryBean.getData().getData()) {
                                    items.add(new TeachingOnlineItem(infoBean));
                                }
                            }
                            classTabItems.add(new ClassTabItem(categoryBean.getId(), categoryBean.getTitle(), items));
                        }
                        // 刷新Tab选择
                        mClassTabContainerAdapter.refreshData(classTabItems);

                        // 刷新课程列表数据, 默认显示第一项目
                        if (!classTabItems.isEmpty()) {
                            // The first tab's courses are loaded directly here rather than through
                            // onTabSelectChanged.
                            if (classTabItems.get(0).getLstData() != null) {
                                mTeachingOnlineAdapter.refreshData(classTabItems.get(0).getLstData());
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server-side errors are logged and shown as a toast. Network failures
                        // below are only logged, leaving the page unchanged.
                        LogUtils.e(TAG, msg);
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 获取Banner图
     */
    private void getBannerPic() {
        // Fills the banner with ads of typeid 2. An empty body or an empty list leaves the
        // banner's current data as it is.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADS_GET_ADS)
                .addParam("typeid", 2)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String responseBody, String msg) {
                        if (StringUtils.isEmpty(responseBody)) {
                            return;
                        }
                        List<GetAdsBean> adsBeans = JSONUtils.jsonString2Beans(responseBody, GetAdsBean.class);
                        if (adsBeans == null || adsBeans.isEmpty()) {
                            return;
                        }
                        mMasterClassBannerAdapter.refreshData(adsBeans);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 获取资讯列表界面
     */
    private void getArticleList(int cId) {
        // Loads the articles of category cId into the news block.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ARTICLE_ARTICLE_LIST)
                .addParam("cid", cId)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String responseBody, String msg) {
                        if (StringUtils.isEmpty(responseBody)) {
                            return;
                        }
                        GetListBean getListBean = JSONUtils.jsonString2Bean(responseBody, GetListBean.class);
                        List<ExamItem> lst = new ArrayList<>();
                        // If the response carries no data list, nothing reaches the adapter.
                        // Otherwise each GetInfoBean is wrapped in an ExamItem in server order,
                        // and the batch is passed to appendData.
                        if (getListBean.getData() != null) {
                            for (GetInfoBean infoBean : getListBean.getData()) {
                                ExamItem item = new ExamItem(infoBean);
                                lst.add(item);
                            }
                            mExamListAdapter.appendData(lst);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }
}
