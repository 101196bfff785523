/*
 * Shows the instrumental music screen: a four-tab bar of instrument kinds over a refreshable list
 * of recent posts, plus buttons for the scoring center and for recording. The selected tab's key
 * is held in mSelectTab, starting at 1 for the first tab, and every tab change calls
 * getNewCircleList with that key. getNewCircleList requests page 1 of the circle list, replaces
 * the adapter contents, and shows either the list or the no-data view depending on how many items
 * the adapter then holds. Tapping a post opens its detail screen.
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
import com.ixvera.ExamAssist.adapter.RecentNewsListAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.TabBean;
import com.ixvera.ExamAssist.bean.resp.RecentNewsBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeInstrumentalActivity extends BaseActivity {
    private static final String TAG = "HomeInstrumentalActivit";
    @BindView(R.id.ctl_tab_layout)
    CommonTabLayout ctlTabLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    private RecentNewsListAdapter mRecentNewsListAdapter;
    /**
     * Key of the selected tab (1 to 4), sent as musical_Instruments_type; it is the tab's key, not
     * its index.
     */
    private int mSelectTab;

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeInstrumentalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_instrumental;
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
        tvTitle.setText("器乐");


        // Tabs are set up before the first load, so mSelectTab already holds 1 when
        // getNewCircleList runs.
        initFlyTab();
        initRefreshLayout();
        initInstrumentalList();

        getNewCircleList();
    }

    private void initInstrumentalList() {
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRecentNewsListAdapter = new RecentNewsListAdapter(mContext);
        mRecentNewsListAdapter.setListener(new RecentNewsListAdapter.RecentNewsListListener() {
            @Override
            public void onItemClicked(int position, RecentNewsBean data) {
                //跳转到详情页面
                HomeOtherSingActivity.startWithData(mContext, data.getContent(), data.getNickname(), data.getId());
            }
        });
        rlvList.setAdapter(mRecentNewsListAdapter);
    }

    private void initFlyTab() {
        // Keys 1 to 4 are the instrument types sent with the request; list position i maps to key
        // i + 1.
        final ArrayList lstTabs = new ArrayList<>();
        lstTabs.add(new TabBean(1, "钢琴"));
        lstTabs.add(new TabBean(2, "古筝"));
        lstTabs.add(new TabBean(3, "管弦"));
        lstTabs.add(new TabBean(4, "其他"));
        ctlTabLayout.setTabData(lstTabs);
        // Tab 0 is selected here and mSelectTab is set to its key by hand, because the select
        // listener is registered only afterwards.
        ctlTabLayout.setCurrentTab(0);
        mSelectTab = 1;
        ctlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Index i is mapped through the tab list to its key; for example selecting the
                // third tab (i = 2) sets mSelectTab to 3 and reloads the list.
                TabBean tabBean = (TabBean) lstTabs.get(i);
                mSelectTab = (Integer) tabBean.getTabKey();
                getNewCircleList();
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }

    private void initRefreshLayout() {
        // Pull-to-refresh only closes the indicator; the list is reloaded only on a tab change,
        // and load-more is disabled below.
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                stfLayout.finishRefresh();
            }
        });
        stfLayout.setEnableLoadMore(false);
    }

    /**
     * One handler for three views, dispatched on view id; the scoring center is opened in its
     * TYPE_QI_YUE mode.
     */
    @OnClick({R.id.rlyt_back, R.id.llyt_scoring_center, R.id.llyt_want_to_sing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.llyt_scoring_center://跳转到评分中心 器乐
                HomeScoringCenterActivity.startWithType(mContext, HomeScoringCenterActivity.TYPE_QI_YUE);
                break;
            case R.id.llyt_want_to_sing://我要唱
                HomeInstrumentalRecordActivity.start(mContext);
                break;
        }
    }

    private void getNewCircleList() {
        // Always asks for page 1 with vocal_music_type 2 and the selected instrument type; since
        // load-more is disabled, no later page is requested.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MUSIC_CIRCLE_NEW_CIRCLE_LIST)
                .addParam("vocal_music_type", 2)
                .addParam("musical_Instruments_type", mSelectTab)
                .addParam("page", 1)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        if (StringUtils.isEmpty(response)) {
                            rlvList.setVisibility(View.GONE);
                            viewNoData.setVisibility(View.VISIBLE);
                            return;
                        }

                        // The posts sit under the response's list node; an empty response or an
                        // empty list node shows the no-data view without touching the adapter.
                        String jsonList = JSONUtils.getNoteJson(response, "list");
                        if (StringUtils.isEmpty(jsonList)) {
                            rlvList.setVisibility(View.GONE);
                            viewNoData.setVisibility(View.VISIBLE);
                            return;
                        }

                        List<RecentNewsBean> feiDataList = JSONUtils.jsonString2Beans(jsonList, RecentNewsBean.class);
                        // If parsing yields null the adapter keeps its current items, and
                        // visibility is decided by the adapter's item count rather than by this
                        // response.
                        if (feiDataList != null)
                            mRecentNewsListAdapter.refreshList(feiDataList);
                        if (mRecentNewsListAdapter.getItemCount() > 0) {
                            rlvList.setVisibility(View.VISIBLE);
                            viewNoData.setVisibility(View.GONE);
                        } else {
                            rlvList.setVisibility(View.GONE);
                            viewNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server errors are logged and toasted; the refresh indicator and the
                        // current list are left as they are.
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure is only logged, with no toast and no view change.
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }

}
