/*
 * Builds the ear-training home screen: a title bar whose right-hand text opens the landscape piano
 * keyboard, a pull-to-refresh container, and a vlayout RecyclerView whose sections are the
 * adapters collected in mAdapters. initData sets up the views, registers the two option adapters,
 * hands the list to a DelegateAdapter, then calls getCategory. getCategory posts the ear-training
 * parent id and stored user id, parses the categories and splits the special-training children
 * between the two option adapters. Tapping an option opens the exam screen in a mode chosen by
 * option id, and the callbacks toggle between the list and the no-data view.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.ixvera.ExamAssist.adapter.SightSingingCenterAdapter;
import com.ixvera.ExamAssist.adapter.TeachingOnlineAdapter;
import com.ixvera.ExamAssist.adapter.TingYinOptionAdapter;
import com.ixvera.ExamAssist.adapter.TingYinOptionAdapter01;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.api.ReqIdConstants;
import com.ixvera.ExamAssist.bean.resp.BaseResultBean;
import com.ixvera.ExamAssist.bean.temp.TeachingOnlineItem;
import com.ixvera.ExamAssist.bean.temp.TextOptionItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.manager.DocumentManager;
import com.ixvera.ExamAssist.widget.CustomRecyclerView;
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

public class HomeEarTrainingActivity extends BaseActivity {
    private static final String TAG = "HomeEarTrainingActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_list)
    CustomRecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;


    private SightSingingCenterAdapter mSightSingingCenterAdapter;
    private DelegateAdapter mDelegateAdapter;
    /**
     * Section adapters handed to the DelegateAdapter; vlayout renders the sections in list order,
     * so the first option adapter appears above the second.
     */
    private List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();
    private TeachingOnlineAdapter mTeachOnlineAdapter;
    private TingYinOptionAdapter mOptionsAdapter;
    private TingYinOptionAdapter01 mOptionsAdapter01;

    /**
     * Opens the screen with an intent that carries no extras; everything it shows is fetched in
     * initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HomeEarTrainingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_ear_training;
    }

    @Override
    protected boolean needFitsSystemWindows() {
        return true;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }

    @Override
    protected void initData() {
        // The right-hand title text acts as a shortcut button to the landscape piano keyboard,
        // drawn as 16sp white text.
        tvTitle.setText("听音");
        rightTitle.setText("钢琴键盘");
        rightTitle.setTextSize(16f);
        rightTitle.setTextColor(Color.parseColor("#ffffff"));
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandScapePianoKeyBoardActivity.start(mContext);
            }
        });
        // Order matters: initBottomOptionsList must fill mAdapters before initVLayout passes the
        // list to setAdapters, and getCategory runs last because its callback refreshes
        // mOptionsAdapter and mOptionsAdapter01, which must already exist.
        initRefreshLayout();
        initBottomOptionsList();
        initVLayout();

        getCategory();
    }

    private void initTeachOnlineList() {
        mTeachOnlineAdapter = new TeachingOnlineAdapter(mContext, 2);
        mTeachOnlineAdapter.setListener(new TeachingOnlineAdapter.TeachingOnlineListener() {
            @Override
            public void onItemClicked(int position, final TeachingOnlineItem data) {
                if (data.getInfoBean().getIssvip() == 1) {
                    HomeTeachOnlineDetailActivity.startWithData(mContext, data.getInfoBean().getTitle(), data.getInfoBean().getId());

                } else {
                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                            .addParam("order_type", "document")
                            .addParam("did", data.getInfoBean().getId())
                            .addParam("class_type", 1)
                            .url(NetUrlUtils.PAY_ADD_ORDER)
                            .post()
                            .json();
                    //点击乐理 弹出支付弹框

                    DocumentManager.newBuilder()
                            .payStatus(data.getInfoBean().getCharge_type(), data.getInfoBean().getIsbuy())
                            .orderBuilder(builder)
                            .documentInfo(data.getInfoBean().getTitle(), data.getInfoBean().getMoney(), data.getInfoBean().getMarking_price())
                            .build()
                            .checkVipAndPay(mContext, new DocumentManager.PayDocumentListener() {
                                @Override
                                public void checkSuccess() {
                                    //已经购买过此乐理课程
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
                HomeMusicTheoryMoreActivity.startWithType(mContext, HomeMusicTheoryMoreActivity.TYPE_TEACH_ONLINE, ReqIdConstants.ET_TEACH_ONLINE);
            }
        });
        mAdapters.add(mTeachOnlineAdapter);
    }

    private void initCenterList() {
        mSightSingingCenterAdapter = new SightSingingCenterAdapter(mContext, true);
        mSightSingingCenterAdapter.setListener(new SightSingingCenterAdapter.SightSingingTopListener() {
            @Override
            public void onGangqin() {
                LandScapePianoKeyBoardActivity.start(mContext);
            }

            @Override
            public void onTabChanged(int index) {

            }
        });
        mAdapters.add(mSightSingingCenterAdapter);
    }

    /**
     * The two option adapters share identical click routing; they differ only in which slice of
     * the special-training items getCategory gives each of them.
     */
    private void initBottomOptionsList() {
        mOptionsAdapter = new TingYinOptionAdapter(mContext);
        mOptionsAdapter.setListener(new TingYinOptionAdapter.OptionListener() {
            @Override
            public void onItemClicked(int position, TextOptionItem data) {
                // Ids ET_ZONG_HE_LIAN_XI and ET_MO_NI_SHI_TI open the exam screen with mode 22,
                // any other id with mode 2; for example an option whose id is ET_MO_NI_SHI_TI
                // passes 22, its option name and that id.
                if (data.getId() == ReqIdConstants.ET_ZONG_HE_LIAN_XI || data.getId() == ReqIdConstants.ET_MO_NI_SHI_TI) {
                    HomeSightSingingExamActivity.startWithData(mContext, 22, data.getOption_name(), data.getId());
                } else {
                    HomeSightSingingExamActivity.startWithData(mContext, 2, data.getOption_name(), data.getId());
                }
            }
        });
        mAdapters.add(mOptionsAdapter);
        mOptionsAdapter01 = new TingYinOptionAdapter01(mContext);
        mOptionsAdapter01.setListener(new TingYinOptionAdapter01.OptionListener() {
            @Override
            public void onItemClicked(int position, TextOptionItem data) {
                // Same routing as the first adapter, so an option keeps its exam mode whichever of
                // the two lists it lands in.
                if (data.getId() == ReqIdConstants.ET_ZONG_HE_LIAN_XI || data.getId() == ReqIdConstants.ET_MO_NI_SHI_TI) {
                    HomeSightSingingExamActivity.startWithData(mContext, 22, data.getOption_name(), data.getId());
                } else {
                    HomeSightSingingExamActivity.startWithData(mContext, 2, data.getOption_name(), data.getId());
                }
            }
        });
        mAdapters.add(mOptionsAdapter01);
    }

    private void initVLayout() {
        // Vertical scrolling is switched off in the layout manager, so the RecyclerView itself
        // never scrolls vertically.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvList.setLayoutManager(virtualLayoutManager);
        // A dedicated recycled-view pool keeps up to 20 spare views of view type 1 instead of the
        // RecyclerView default of five per type.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        rlvList.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(1, 20);
        mDelegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        rlvList.setAdapter(mDelegateAdapter);
        // The adapters already in mAdapters become the sections at this point, in their list
        // order.
        mDelegateAdapter.setAdapters(mAdapters);
    }


    private void initRefreshLayout() {
        // 是否启用上拉加载功能
        stfLayout.setEnableLoadMore(false);
        // Pulling down only closes the refresh indicator at once; getCategory is not called again,
        // so the shown data stays as first loaded. Load-more is disabled just above.
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Bound through the generated view binding, which wraps this in a debouncing click listener.
     */
    @OnClick(R.id.rlyt_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * 获取听音分类列表
     */
    private void getCategory() {
        // The request carries the ear-training parent id as pid and the user id from stored
        // preferences as uid.
        String uId = MusicPalaceApplication.mPreferenceProvider.getUId();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_CATEGORY)
                .addParam("pid", ReqIdConstants.EAR_TRAINING)
                .addParam("uid", uId)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        // The refresh indicator is stopped before the result is examined, so it
                        // stops on every success path, the empty one included.
                        stfLayout.finishRefresh();
                        if (StringUtils.isEmpty(response)) {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                            return;
                        }

                        // The response is a JSON array of categories; only the entry whose id is
                        // ET_SPECIAL_TRAIN is acted on, and its data field holds a nested JSON
                        // array of child items.
                        List<BaseResultBean> resultList = JSONUtils.jsonString2Beans(response, BaseResultBean.class);
                        if (resultList != null) {
                            for (BaseResultBean bean : resultList) {
                                if (bean.getId() == ReqIdConstants.ET_TEACH_ONLINE) {
                                    //这里是乐理列表，现在不做处理
                                } else if (bean.getId() == ReqIdConstants.ET_SPECIAL_TRAIN) {
                                    // A special-training entry with empty data is skipped, leaving
                                    // both option adapters with whatever they held before.
                                    if (StringUtils.isEmpty(bean.getData())) {
                                        continue;
                                    }
                                    List<BaseResultBean> feiDataList = JSONUtils.jsonString2Beans(bean.getData(), BaseResultBean.class);
                                    List<TextOptionItem> mOptions01 = new ArrayList<>();
                                    List<TextOptionItem> mOptions02 = new ArrayList<>();
                                    // For example nine children yield six items in mOptions01 and
                                    // three in mOptions02; items in the second list keep the empty
                                    // path passed to the constructor.
                                    for (BaseResultBean feiChildBean : feiDataList) {
                                        TextOptionItem item = new TextOptionItem(feiChildBean.getId(), feiChildBean.getTitle(), "");
                                        // 前6项带图片，其余放入第二个列表
                                        if (mOptions01.size() < 6) {
                                            item.setPath(feiChildBean.getThumb());
                                            mOptions01.add(item);
                                        } else
                                            mOptions02.add(item);
                                    }
                                    // Both adapters are refreshed together, so a special-training
                                    // entry with six or fewer children leaves the second list
                                    // empty.
                                    mOptionsAdapter.refreshData(mOptions01);
                                    mOptionsAdapter01.refreshData(mOptions02);
                                }
                            }
                            // Any non-null parse result shows the list, even when no
                            // ET_SPECIAL_TRAIN entry was present; a null parse shows the no-data
                            // view instead.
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
                        // finishRefresh(false) ends the refresh as unsuccessful, and the list is
                        // then replaced by the no-data view.
                        stfLayout.finishRefresh(false);

                        viewNoData.setVisibility(View.VISIBLE);
                        rlvList.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        // A transport failure only logs and stops the refresh, leaving both views
                        // as they were, whereas onError also toasts and shows the no-data view.
                        stfLayout.finishRefresh(false);
                    }
                });


    }

}
