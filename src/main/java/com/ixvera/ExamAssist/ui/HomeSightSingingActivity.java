/*
 * Builds the sight-singing home screen as one RecyclerView driven by a vlayout DelegateAdapter,
 * which stacks a center block above a list of practice options. The center block offers a
 * piano-keyboard shortcut and notation tabs. initData sets up the title bar, creates each
 * sub-adapter in display order, attaches them to the list, and then requests the sight-singing
 * categories from the server. The response fills two option lists kept in fields. The tab listener
 * swaps which of these lists the bottom adapter shows, and tapping an option opens
 * HomeSightSingingExamActivity for it.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.SightSingingCenterAdapter;
import com.ixvera.ExamAssist.adapter.SightSingingOptionAdapter;
import com.ixvera.ExamAssist.adapter.TeachingOnlineAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.api.ReqIdConstants;
import com.ixvera.ExamAssist.bean.resp.BaseResultBean;
import com.ixvera.ExamAssist.bean.resp.GetCategoryBean;
import com.ixvera.ExamAssist.bean.temp.TeachingOnlineItem;
import com.ixvera.ExamAssist.bean.temp.TextOptionItem;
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
 * 首页-视唱页面
 */
public class HomeSightSingingActivity extends BaseActivity {


    private static final String TAG = "HomeSightSingingActivit";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * Created in initVLayout; it renders the sub-adapters of mAdapters in list order.
     */
    private DelegateAdapter mDelegateAdapter;
    private TeachingOnlineAdapter mTeachOnlineAdapter;
    //中间
    private SightSingingCenterAdapter mSightSingingCenterAdapter;
    //最下面的选项
    private SightSingingOptionAdapter mOptionsAdapter;
    /**
     * Sub-adapters in the order they appear on screen. Each init*List method appends one, so they
     * must all run before initVLayout hands this list to mDelegateAdapter.
     */
    private List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();
    /**
     * Options for the SS_JIAN_PU category, cleared and rebuilt each time getCategory receives a
     * non-empty data string for it.
     */
    private List<TextOptionItem> mLstOptionJianPu = new ArrayList<>();
    /**
     * Options for the SS_WU_XIAN_PU category. They are held here and reach mOptionsAdapter only
     * when onTabChanged selects a tab other than TAB_JIAN_PU.
     */
    private List<TextOptionItem> mLstOptionWuXianPu = new ArrayList<>();

    /**
     * Starts the screen with no extras; all of its content comes from getCategory.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HomeSightSingingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the rlyt_back click through
        // HomeSightSingingActivity_ViewBinding, which searches the window's decor view. The layout
        // from getLayoutId must therefore already be set, or the required-view lookup throws.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_sight_singing;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText("视唱");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText("钢琴键盘");
        rightTitle.setTextColor(Color.parseColor("#D90627"));
        // Opens the same landscape keyboard screen as onGangqin in the center block.
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LandScapePianoKeyBoardActivity.start(mContext);
            }
        });
        // Order matters here. The center adapter is added to mAdapters before the options adapter
        // so it is laid out above it, and initVLayout follows both. getCategory runs last, so its
        // callback finds mOptionsAdapter already created.
        initRefreshLayout();
        initCenterList();
        initBottomOptionsList();
        initVLayout();
        getCategory();
    }

    private void initTeachOnlineList() {
        mTeachOnlineAdapter = new TeachingOnlineAdapter(mContext, 2);
        mTeachOnlineAdapter.setListener(new TeachingOnlineAdapter.TeachingOnlineListener() {
            @Override
            public void onItemClicked(int position, TeachingOnlineItem data) {
                if (data.getInfoBean().getIssvip() == 1) {
                    HomeTeachOnlineDetailActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                } else {
                    BaseOkHttpClient.Builder bodyBuilder = BaseOkHttpClient.newBuilder()
                            .addParam("order_type", "document")
                            .addParam("did", data.getInfoBean().getId())
                            .addParam("class_type", 1)
                            .url(NetUrlUtils.PAY_ADD_ORDER)
                            .post()
                            .json();
                    DocumentManager
                            .newBuilder()
                            .payStatus(data.getInfoBean().getCharge_type(), data.getInfoBean().getIsbuy())
                            .orderBuilder(bodyBuilder)
                            .documentInfo(data.getInfoBean().getTitle(), data.getInfoBean().getMoney(), data.getInfoBean().getMarking_price())
                            .build()
                            .checkVipAndPay(mContext, new DocumentManager.PayDocumentListener() {
                                @Override
                                public void checkSuccess() {
                                    HomeTeachOnlineDetailActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());
                                }

                                @Override
                                public void onPaySuccess() {
                                    data.getInfoBean().setIsbuy(1);
                                    mTeachOnlineAdapter.notifyDataSetChanged();
                                    PaySuccessActivity.startWithData(mContext, 1, data.getInfoBean());
                                }
                            });
                }
            }

            @Override
            public void onBtnMoreClicked() {
                HomeMusicTheoryMoreActivity.startWithType(mContext, HomeMusicTheoryMoreActivity.TYPE_TEACH_ONLINE, ReqIdConstants.SS_TEACH_ONLINE);
            }
        });
        mAdapters.add(mTeachOnlineAdapter);
    }

    private void initCenterList() {
        mSightSingingCenterAdapter = new SightSingingCenterAdapter(mContext, false);
        // The listener uses mOptionsAdapter, which is only assigned in initBottomOptionsList. This
        // is safe because the center adapter is not attached to the list until initVLayout, which
        // runs after both.
        mSightSingingCenterAdapter.setListener(new SightSingingCenterAdapter.SightSingingTopListener() {
            @Override
            public void onGangqin() {
                LandScapePianoKeyBoardActivity.start(mContext);
            }

            // Swaps in a list already held in memory and sends no request. A tab therefore shows
            // whatever the last getCategory stored, or nothing if no response has arrived yet.
            @Override
            public void onTabChanged(int newSelectedTabType) {
                // TAB_JIAN_PU shows the list built from category 83; any other value falls back to
                // the category 84 list.
                if (newSelectedTabType == SightSingingCenterAdapter.TAB_JIAN_PU) {
                    mOptionsAdapter.refreshData(mLstOptionJianPu);
                } else {
                    mOptionsAdapter.refreshData(mLstOptionWuXianPu);
                }
            }
        });
        mAdapters.add(mSightSingingCenterAdapter);
    }

    private void initBottomOptionsList() {
        mOptionsAdapter = new SightSingingOptionAdapter(mContext);
        mOptionsAdapter.setListener(new SightSingingOptionAdapter.OptionListener() {
            @Override
            public void onItemClicked(int position, TextOptionItem item) {
                // Passes the fixed value 1 with the option's name and id; the id is the
                // GetCategoryBean id copied in getCategory.
                HomeSightSingingExamActivity.startWithData(mContext, 1, item.getOption_name(), item.getId());
            }
        });
        mAdapters.add(mOptionsAdapter);
    }

    private void initVLayout() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        rlvList.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        rlvList.setRecycledViewPool(recycledViewPool);
        // Keeps up to 20 recycled views of view type 1 rather than the pool's default of 5; other
        // view types keep the default limit.
        recycledViewPool.setMaxRecycledViews(1, 20);
        mDelegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        rlvList.setAdapter(mDelegateAdapter);
        // The center block renders above the options list because the sub-adapters are taken in
        // mAdapters order.
        mDelegateAdapter.setAdapters(mAdapters);
    }

    private void initRefreshLayout() {
        // Pull-to-refresh and load-more are both disabled here. If a refresh is triggered, the
        // listener reloads through getCategory, and every callback of that request ends the
        // refresh.
        stfLayout.setEnableLoadMore(false);
        stfLayout.setEnableRefresh(false);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCategory();
            }
        });
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @OnClick(R.id.rlyt_back)
    public void onViewClicked() {
        // Reached through the debounced click listener that the view binding attaches to
        // rlyt_back.
        onBackPressed();
    }

    private void getCategory() {
        // The user id stored in preferences is sent with the SIGHT_SINGING parent id as pid.
        String uId = MusicPalaceApplication.mPreferenceProvider.getUId();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_CATEGORY)
                .addParam("pid", ReqIdConstants.SIGHT_SINGING)
                .addParam("uid", uId)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // Ends any refresh before the body is inspected, so the indicator stops
                        // even when the empty-result branch returns early.
                        stfLayout.finishRefresh();
                        // An empty body hides the list and shows the no-data view. Both option
                        // lists keep their previous contents.
                        if (StringUtils.isEmpty(result)) {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                            return;
                        }
                        // The body is a JSON array of category groups, and each group's getData is
                        // itself a JSON string that is parsed again below.
                        List<BaseResultBean> listType = JSONUtils.jsonString2Beans(result, BaseResultBean.class);
                        // A null parse result shows the no-data view. A non-null but empty array
                        // still shows the list, with no option lists changed.
                        if (listType != null) {
                            for (BaseResultBean baseResultBean : listType) {
                                // Groups are matched by id. Ids other than the three checked here
                                // are ignored.
                                if (baseResultBean.getId() == ReqIdConstants.SS_TEACH_ONLINE) {
                                    // this category is skipped
                                } else if (baseResultBean.getId() == ReqIdConstants.SS_JIAN_PU) {
                                    // An empty data string leaves the existing jian-pu list
                                    // untouched.
                                    if (!StringUtils.isEmpty(baseResultBean.getData())) {
                                        List<GetCategoryBean> lstJianpu = JSONUtils.jsonString2Beans(baseResultBean.getData(), GetCategoryBean.class);
                                        // Clearing before refilling makes repeated loads replace
                                        // the list rather than append to it. For example, two
                                        // loads returning 3 options each leave 3 items, not 6.
                                        mLstOptionJianPu.clear();
                                        for (GetCategoryBean getCategoryBean : lstJianpu) {
                                            TextOptionItem textOptionItem =
                                                    new TextOptionItem(getCategoryBean.getId(), getCategoryBean.getTitle(), "简");
                                            mLstOptionJianPu.add(textOptionItem);
                                        }
                                        // Only this list is pushed to the adapter on load, so it
                                        // is what the bottom list shows until a tab change swaps
                                        // it.
                                        mOptionsAdapter.refreshData(mLstOptionJianPu);
                                    }
                                } else if (baseResultBean.getId() == ReqIdConstants.SS_WU_XIAN_PU) {
                                    if (!StringUtils.isEmpty(baseResultBean.getData())) {
                                        List<GetCategoryBean> lstWuxian = JSONUtils.jsonString2Beans(baseResultBean.getData(), GetCategoryBean.class);
                                        // Unlike the jian-pu branch, this list is rebuilt without
                                        // refreshing mOptionsAdapter; it is displayed only when
                                        // onTabChanged picks it.
                                        mLstOptionWuXianPu.clear();
                                        for (GetCategoryBean getCategoryBean : lstWuxian) {
                                            TextOptionItem textOptionItem =
                                                    new TextOptionItem(getCategoryBean.getId(), getCategoryBean.getTitle(), "线");
                                            mLstOptionWuXianPu.add(textOptionItem);
                                        }
                                    }
                                }
                            }
                            // Reached whenever the outer array parsed, even if none of its groups
                            // matched.
                            viewNoData.setVisibility(View.GONE);
                            rlvList.setVisibility(View.VISIBLE);
                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server-side error is logged and shown as a toast with the returned
                        // message, and the refresh is marked failed; the option lists stay as they
                        // were.
                        LogUtils.e(TAG, msg);
                        toast(msg);
                        stfLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure is only logged, with no toast, and the refresh is
                        // marked failed.
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        stfLayout.finishRefresh(false);
                    }
                });
    }
}
