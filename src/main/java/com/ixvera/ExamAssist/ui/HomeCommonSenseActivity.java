/*
 * Shows the 常识 screen as one RecyclerView driven by a vlayout DelegateAdapter, whose only
 * registered child is a container adapter holding three option lists: a two-column grid and two
 * vertical lists. A pair of tabs switches that container between two show types. initData wires
 * things in a fixed order: the refresh layout, the adapters with their click listeners, the list's
 * layout manager, then one category request. getCategory parses a nested JSON response, matches
 * blocks by ids from ReqIdConstants, and fills the teaching-online adapter and the three
 * CommonSenseOptionItem lists, which the grid's span lookup also reads. A tap on a
 * teaching-online, China or other document either opens its detail screen directly or goes through
 * DocumentManager with a prepared order request.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.ixvera.ExamAssist.adapter.CommonSenseOptionAdapter;
import com.ixvera.ExamAssist.adapter.CommonSenseOptionContainerAdapter;
import com.ixvera.ExamAssist.adapter.TeachingOnlineAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.api.ReqIdConstants;
import com.ixvera.ExamAssist.bean.resp.BaseResultBean;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.resp.GetListBean;
import com.ixvera.ExamAssist.bean.temp.CommonSenseOptionItem;
import com.ixvera.ExamAssist.bean.temp.TeachingOnlineItem;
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
 * Describe: 常识
 */
public class HomeCommonSenseActivity extends BaseActivity {

    /**
     * Log tag used by both error callbacks in getCategory.
     */
    private static final String TAG = "HomeCommonSenseActivity";

    /**
     * Launches the screen with a plain intent and no extras; all content is fetched in initData
     * rather than passed in.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeCommonSenseActivity.class));
    }

    /**
     * Views injected by ButterKnife from activity_home_common_sense.
     */
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    /**
     * Two tab groups, jianpu and wuxianpu, each with a label and an underline view that
     * onViewClicked recolours and shows or hides.
     */
    @BindView(R.id.tv_jianpu)
    TextView tvJianpu;
    @BindView(R.id.view_jianpu)
    View viewJianpu;
    @BindView(R.id.llyt_tab_jianpu)
    LinearLayout llytTabJianpu;
    @BindView(R.id.tv_wuxianpu)
    TextView tvWuxianpu;
    @BindView(R.id.view_wuxianpu)
    View viewWuxianpu;
    @BindView(R.id.llyt_tab_wuxianpu)
    LinearLayout llytTabWuxianpu;
    @BindView(R.id.llyt_tab_view)
    LinearLayout llytTabView;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    /**
     * No-data placeholder toggled against rlvList: getCategory's success and error paths always
     * show exactly one of the two.
     */
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;

    /**
     * Root adapter of rlvList; it receives mAdapters once, in initVLayout.
     */
    private DelegateAdapter mDelegateAdapter;
    private TeachingOnlineAdapter mTeachOnlineAdapter;
    /**
     * Container adapter that owns the three option sub-adapters with their layout managers, and
     * the only entry added to mAdapters.
     */
    private CommonSenseOptionContainerAdapter mCommonOptionAdapter;
    /**
     * Sub-adapters for the grid and the two vertical lists; the China and other ones are redrawn
     * after onPaySuccess sets isbuy to 1.
     */
    private CommonSenseOptionAdapter mQiYueAdapter;
    private CommonSenseOptionAdapter mChinaAdapter;
    private CommonSenseOptionAdapter mOtherAdapter;

    /**
     * Child adapters handed to mDelegateAdapter; it must already be filled when initVLayout runs.
     */
    private List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();
    /**
     * Backing lists reused across loads: getCategory clears and refills each one only when its
     * block in the response carries data, so a missing block leaves the previous items. mLstQiYue
     * is also read by the grid's span lookup at layout time.
     */
    private List<CommonSenseOptionItem> mLstQiYue = new ArrayList<>();
    private List<CommonSenseOptionItem> mLstChina = new ArrayList<>();
    private List<CommonSenseOptionItem> mLstOther = new ArrayList<>();


    /**
     * Layout id handed to BaseActivity for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_common_sense;
    }

    /**
     * Hands the bound title bar view to BaseActivity.
     */
    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText("常识");
        // Order matters: the two init*List calls create mCommonOptionAdapter and add it to
        // mAdapters before initVLayout passes that list to the DelegateAdapter, and getCategory
        // dereferences mCommonOptionAdapter, so it has to come last.
        initRefreshLayout();
        initTeachOnlineList();
        initCommonOptionList();
        initVLayout();
        getCategory();
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    /**
     * 教学在线
     */
    private void initTeachOnlineList() {
        mTeachOnlineAdapter = new TeachingOnlineAdapter(mContext, 2);
        mTeachOnlineAdapter.setListener(new TeachingOnlineAdapter.TeachingOnlineListener() {
            @Override
            public void onItemClicked(int position, TeachingOnlineItem data) {
                // issvip == 1 skips payment and opens the detail at once; any other value goes
                // through DocumentManager.
                if (data.getInfoBean().getIssvip() == 1) {
                    HomeTeachOnlineDetailActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                    return;
                }
                // Order request for this document: order_type document, did set to the document
                // id, class_type 1, posted as JSON to PAY_ADD_ORDER. It is passed to
                // DocumentManager unbuilt rather than enqueued here.
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                        .addParam("order_type", "document")
                        .addParam("did", data.getInfoBean().getId())
                        .addParam("class_type", 1)
                        .url(NetUrlUtils.PAY_ADD_ORDER)
                        .post()
                        .json();
                // payStatus receives the document's charge_type and isbuy; checkVipAndPay reports
                // back through the listener, where checkSuccess opens the detail and onPaySuccess
                // records the purchase.
                DocumentManager.newBuilder()
                        .payStatus(data.getInfoBean().getCharge_type(), data.getInfoBean().getIsbuy())
                        .orderBuilder(builder)
                        .documentInfo(data.getInfoBean().getTitle(), data.getInfoBean().getMoney(), data.getInfoBean().getMarking_price())
                        .build()
                        .checkVipAndPay(mContext, new DocumentManager.PayDocumentListener() {
                            @Override
                            public void checkSuccess() {
                                HomeTeachOnlineDetailActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                            }

                            @Override
                            public void onPaySuccess() {
                                // Sets isbuy on the shared bean, so later taps pass the new buy
                                // status to payStatus, then redraws the list and opens
                                // PaySuccessActivity with the same bean.
                                data.getInfoBean().setIsbuy(1);
                                mTeachOnlineAdapter.notifyDataSetChanged();
                                PaySuccessActivity.startWithData(mContext, 1, data.getInfoBean());
                            }
                        });
            }

            @Override
            public void onBtnMoreClicked() {
                // TYPE_TEACH_ONLINE and category 184 match the id that getCategory treats as the
                // teaching-online block.
                HomeMusicTheoryMoreActivity.startWithType(mContext, HomeMusicTheoryMoreActivity.TYPE_TEACH_ONLINE, ReqIdConstants.CS_TEACH_ONLINE);
            }
        });
    }

    /**
     * 常识选项
     */
    private void initCommonOptionList() {
        // Two-column grid for the QiYue options; the span lookup below lets a trailing odd item
        // fill a whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 奇数个时最后一项占满整行
                if (mLstQiYue.size() % 2 == 1 && position == mLstQiYue.size() - 1) {
                    // Example: with 5 items, 5 % 2 == 1, so position 4 spans both columns while
                    // positions 0 to 3 pair up; with 4 items every position spans 1. The lookup
                    // reads mLstQiYue live, so it holds only while that list matches what
                    // mQiYueAdapter shows.
                    return 2;
                }
                return 1;
            }
        });

        mQiYueAdapter = new CommonSenseOptionAdapter(mContext);
        mQiYueAdapter.setListener(new CommonSenseOptionAdapter.CommonSenseOptionListener() {
            @Override
            public void onItemClicked(int position, CommonSenseOptionItem data) {
                // QiYue options carry only an id and a title, so they open a list screen with no
                // payment check.
                QiYueListActivity.startWithData(mContext, data.getOptionName(), data.getId());
            }
        });

        //中国
        LinearLayoutManager linearChinaLayoutManager = new LinearLayoutManager(mContext);
        mChinaAdapter = new CommonSenseOptionAdapter(mContext);
        mChinaAdapter.setListener(new CommonSenseOptionAdapter.CommonSenseOptionListener() {
            @Override
            public void onItemClicked(int position, CommonSenseOptionItem data) {
                // Same VIP and payment flow as the teaching-online list, but it opens
                // TestPaperOtherDetailActivity and also passes the document's cid.
                if (data.getInfoBean().getIssvip() == 1) {
                    TestPaperOtherDetailActivity.startShangXiDetail(mContext, data.getInfoBean().getTitle(),
                            data.getInfoBean().getId(), data.getInfoBean().getCid());
                    return;
                }
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                        .addParam("order_type", "document")
                        .addParam("did", data.getInfoBean().getId())
                        .addParam("class_type", 1)
                        .url(NetUrlUtils.PAY_ADD_ORDER)
                        .post()
                        .json();
                // Unlike the teaching-online and other lists, this builder also sets
                // isShowExcessive(true).
                DocumentManager.newBuilder()
                        .payStatus(data.getInfoBean().getCharge_type(), data.getInfoBean().getIsbuy())
                        .orderBuilder(builder)
                        .isShowExcessive(true)
                        .documentInfo(data.getInfoBean().getTitle(), data.getInfoBean().getMoney(), data.getInfoBean().getMarking_price())
                        .build()
                        .checkVipAndPay(mContext, new DocumentManager.PayDocumentListener() {
                            @Override
                            public void checkSuccess() {
                                TestPaperOtherDetailActivity.startShangXiDetail(mContext, data.getInfoBean().getTitle(),
                                        data.getInfoBean().getId(), data.getInfoBean().getCid());
                            }

                            @Override
                            public void onPaySuccess() {
                                data.getInfoBean().setIsbuy(1);
                                // Redraws only the China list, which holds the bean just marked as
                                // bought.
                                mChinaAdapter.notifyDataSetChanged();
                                PaySuccessActivity.startWithData(mContext, 1, data.getInfoBean());
                            }
                        });
            }
        });

        //外国
        LinearLayoutManager linearOtherLayoutManager = new LinearLayoutManager(mContext);
        mOtherAdapter = new CommonSenseOptionAdapter(mContext);
        mOtherAdapter.setListener(new CommonSenseOptionAdapter.CommonSenseOptionListener() {
            @Override
            public void onItemClicked(int position, CommonSenseOptionItem data) {
                // Same flow as the China list except that isShowExcessive is left unset.
                if (data.getInfoBean().getIssvip() == 1) {
                    TestPaperOtherDetailActivity.startShangXiDetail(mContext, data.getInfoBean().getTitle(),
                            data.getInfoBean().getId(), data.getInfoBean().getCid());
                    return;
                }
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                        .addParam("order_type", "document")
                        .addParam("did", data.getInfoBean().getId())
                        .addParam("class_type", 1)
                        .url(NetUrlUtils.PAY_ADD_ORDER)
                        .post()
                        .json();
                DocumentManager.newBuilder()
                        .payStatus(data.getInfoBean().getCharge_type(), data.getInfoBean().getIsbuy())
                        .orderBuilder(builder)
                        .documentInfo(data.getInfoBean().getTitle(), data.getInfoBean().getMoney(), data.getInfoBean().getMarking_price())
                        .build()
                        .checkVipAndPay(mContext, new DocumentManager.PayDocumentListener() {
                            @Override
                            public void checkSuccess() {
                                TestPaperOtherDetailActivity.startShangXiDetail(mContext, data.getInfoBean().getTitle(),
                                        data.getInfoBean().getId(), data.getInfoBean().getCid());
                            }

                            @Override
                            public void onPaySuccess() {
                                data.getInfoBean().setIsbuy(1);
                                // Redraws only the other list, which holds the bean just marked as
                                // bought.
                                mOtherAdapter.notifyDataSetChanged();
                                PaySuccessActivity.startWithData(mContext, 1, data.getInfoBean());
                            }
                        });
            }
        });

        // Each sub-adapter is paired with its own layout manager; a RecyclerView layout manager
        // can be attached to only one RecyclerView, so each of these is created once here and not
        // shared.
        mCommonOptionAdapter = new CommonSenseOptionContainerAdapter(mContext, mQiYueAdapter, gridLayoutManager, mChinaAdapter, linearChinaLayoutManager,
                mOtherAdapter, linearOtherLayoutManager);
        // This is the only entry in mAdapters; initVLayout hands the list to the DelegateAdapter.
        mAdapters.add(mCommonOptionAdapter);
    }

    private void initVLayout() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        rlvList.setLayoutManager(layoutManager);
        // Separate recycled view pool for this list, keeping up to 20 spare views of item view
        // type 1.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        rlvList.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(1, 20);
        // false: item view types are not treated as consistent across sub-adapters, so
        // DelegateAdapter assigns its own types to each child.
        mDelegateAdapter = new DelegateAdapter(layoutManager, false);
        rlvList.setAdapter(mDelegateAdapter);

        // Registers the container adapter collected by initCommonOptionList.
        mDelegateAdapter.setAdapters(mAdapters);
    }

    private void initRefreshLayout() {
        // Pull-to-refresh and load-more are both turned off; the listener still routes any refresh
        // to getCategory, whose callbacks call finishRefresh.
        stfLayout.setEnableLoadMore(false);
        stfLayout.setEnableRefresh(false);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCategory();
            }
        });
    }

    /**
     * 获取分类数据
     */
    private void getCategory() {
        // The uid comes from stored preferences and is sent with pid COMMON_SENSE; the response is
        // a JSON array of category blocks keyed by id.
        String uid = MusicPalaceApplication.mPreferenceProvider.getUId();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_CATEGORY)
                .addParam("pid", ReqIdConstants.COMMON_SENSE)
                .addParam("uid", uid)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String response, String msg) {
                        // finishRefresh runs before any check, so the indicator also closes when
                        // the body is empty.
                        stfLayout.finishRefresh();
                        if (StringUtils.isEmpty(response)) {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                            return;
                        }
                        // Top-level shape is an array of beans with an id and a data string; each
                        // recognised id's data is itself JSON and is parsed again below, and
                        // unknown ids are skipped.
                        List<BaseResultBean> listResult = JSONUtils.jsonString2Beans(response, BaseResultBean.class);
                        if (listResult != null) {
                            for (BaseResultBean bean : listResult) {
                                if (bean.getId() == ReqIdConstants.CS_TEACH_ONLINE) {//教学在线
                                    if (!StringUtils.isEmpty(bean.getData())) {
                                        GetListBean teachingListBean = JSONUtils.jsonString2Bean(bean.getData(), GetListBean.class);
                                        if (teachingListBean != null && teachingListBean.getData() != null) {
                                            List<TeachingOnlineItem> list = new ArrayList<>();
                                            // The header item goes first: with 3 documents the
                                            // adapter receives 4 items, with the header at
                                            // position 0.
                                            TeachingOnlineItem item = new TeachingOnlineItem(true);
                                            list.add(item);
                                            for (GetInfoBean teachItem : teachingListBean.getData()) {
                                                list.add(new TeachingOnlineItem(teachItem));
                                            }
                                            mTeachOnlineAdapter.refreshData(list);
                                        }
                                    }
                                } else if (bean.getId() == ReqIdConstants.CS_QI_YUE_SHENG_SE) {
                                    if (!StringUtils.isEmpty(bean.getData())) {
                                        List<BaseResultBean> qiYueList = JSONUtils.jsonString2Beans(bean.getData(), BaseResultBean.class);
                                        // Cleared only once data is non-empty, so a QiYue block
                                        // with empty data keeps the old options.
                                        mLstQiYue.clear();
                                        for (BaseResultBean qiyue : qiYueList) {
                                            mLstQiYue.add(new CommonSenseOptionItem(qiyue.getId(), qiyue.getTitle()));
                                        }
                                        mCommonOptionAdapter.refreshQiYueData(mLstQiYue);
                                    }
                                } else if (bean.getId() == ReqIdConstants.CS_ZUO_PIN_SHANG_XI) {//常识-中外音乐常识
                                    if (!StringUtils.isEmpty(bean.getData())) {
                                        List<BaseResultBean> shangXiList = JSONUtils.jsonString2Beans(bean.getData(), BaseResultBean.class);
                                        if (shangXiList != null) {
                                            for (BaseResultBean subItem : shangXiList) {
                                                // Nested level: the CS_ZUO_PIN_SHANG_XI data is
                                                // another array, whose CS_CHINA and CS_OTHER entries
                                                // each carry a list of documents.
                                                if (subItem.getId() == ReqIdConstants.CS_CHINA) {
                                                    if (!StringUtils.isEmpty(subItem.getData())) {
                                                        GetListBean getListBean = JSONUtils.jsonString2Bean(subItem.getData(), GetListBean.class);
                                                        if (getListBean != null && getListBean.getData() != null) {
                                                            // Replaced only when the nested list parses and
                                                            // holds data; otherwise the previous China items
                                                            // remain.
                                                            mLstChina.clear();
                                                            for (GetInfoBean infoBean : getListBean.getData()) {
                                                                mLstChina.add(new CommonSenseOptionItem(infoBean));
                                                            }
                                                            mCommonOptionAdapter.refreshChinaData(mLstChina);
                                                        }
                                                    }
                                                } else if (subItem.getId() == ReqIdConstants.CS_OTHER) {
                                                    if (!StringUtils.isEmpty(subItem.getData())) {
                                                        GetListBean getListBean = JSONUtils.jsonString2Bean(subItem.getData(), GetListBean.class);
                                                        if (getListBean != null && getListBean.getData() != null) {
                                                            // Same replace-only-on-data rule as the China list.
                                                            mLstOther.clear();
                                                            for (GetInfoBean infoBean : getListBean.getData()) {
                                                                mLstOther.add(new CommonSenseOptionItem(infoBean));
                                                            }
                                                            mCommonOptionAdapter.refreshOtherData(mLstOther);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached whenever the top-level array parses, even if it held no
                            // recognised id, so the list is then shown with whatever the adapters
                            // held before.
                            viewNoData.setVisibility(View.GONE);
                            rlvList.setVisibility(View.VISIBLE);
                        } else {
                            // A top-level parse that returns null is treated like an empty body.
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server-reported error: the message is logged and toasted, the refresh
                        // closes as failed, and the no-data view replaces the list.
                        LogUtils.e(TAG, msg);
                        toast(msg);
                        stfLayout.finishRefresh(false);
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvList.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure only logs and closes the refresh as failed;
                        // visibility is left alone, so earlier content stays on screen.
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        stfLayout.finishRefresh(false);
                    }
                });
        // Runs right after the request is queued, not inside its callbacks, and on every call, so
        // each load or refresh resets the container to show type 2, the value the wuxianpu tab
        // selects.
        mCommonOptionAdapter.setmShowType(2);
    }

    @OnClick({R.id.llyt_tab_jianpu, R.id.llyt_tab_wuxianpu, R.id.rlyt_back})
    public void onViewClicked(View view) {
        // A tab click darkens its own label and shows its underline, greys the other label and
        // hides its underline with INVISIBLE so the layout keeps its space, then sets the
        // container's show type: 1 for jianpu, 2 for wuxianpu.
        switch (view.getId()) {
            case R.id.llyt_tab_jianpu:
                tvJianpu.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                viewJianpu.setVisibility(View.VISIBLE);

                tvWuxianpu.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                viewWuxianpu.setVisibility(View.INVISIBLE);
                mCommonOptionAdapter.setmShowType(1);
                break;
            case R.id.llyt_tab_wuxianpu:
                tvWuxianpu.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                viewWuxianpu.setVisibility(View.VISIBLE);

                tvJianpu.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                viewJianpu.setVisibility(View.INVISIBLE);

                mCommonOptionAdapter.setmShowType(2);
                break;
            case R.id.rlyt_back:
                // The back area uses the activity's normal back handling.
                onBackPressed();
                break;
        }
    }
}
