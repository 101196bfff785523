/*
 * Drives the online exam centre screen: a RecyclerView whose sections come from a vlayout
 * DelegateAdapter built from mAdapters, with the exam-start section first and the exam-list
 * section second. initData sets up the refresh layout, adapters, layout manager and popup, then
 * starts the network requests through getData. Each request callback parses its JSON and pushes
 * the result into its adapter. Pull-to-refresh runs the same requests plus the sign-up list, and
 * only the exam-apply callback stops the spinner. onResume reloads the sign-up list. The adapters
 * must be in mAdapters before initVLayout passes that list to DelegateAdapter.
 */
package com.ixvera.ExamAssist.frag;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.ExamCenterSignUpAdapter;
import com.ixvera.ExamAssist.adapter.MainExamListAdapter;
import com.ixvera.ExamAssist.adapter.MainExamStartAdapter;
import com.ixvera.ExamAssist.api.HtmlUrlConstants;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.ExamCenterSignBean;
import com.ixvera.ExamAssist.bean.resp.ExamApplyBean;
import com.ixvera.ExamAssist.bean.resp.ExamBean;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.temp.ExamItem;
import com.ixvera.ExamAssist.bean.temp.ExamStartItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.ui.ExamCircleActivity;
import com.ixvera.ExamAssist.ui.ExamListActivity;
import com.ixvera.ExamAssist.ui.ExamOnlineActivity;
import com.ixvera.ExamAssist.ui.ExamResultDetailActivity;
import com.ixvera.ExamAssist.ui.NormalWebViewActivity;
import com.ixvera.ExamAssist.ui.SignUpDetailActivity;
import com.ixvera.ExamAssist.widget.ExamContentPopupWindow;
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
 * The view fields below are assigned by MainExamCenterFragment_ViewBinding from the inflated
 * layout, and its unbind sets them back to null.
 */
public class MainExamCenterFragment extends LazyBaseFragments {
    /**
     * Log tag for every LogUtils.e call in the request callbacks.
     */
    private static final String TAG = "MainExamCenterFragment";
    @BindView(R.id.rlv_kaoshi_center)
    RecyclerView rlvKaoshiCenter;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_custom_status_bar)
    View viewCustomStatusBar;
    private MainExamStartAdapter mMainExamStartAdapter;
    private MainExamListAdapter mMainExamListAdapter;
    /**
     * Sections appear in the order their adapters are added: initExamStartList adds first and
     * initExamList second.
     */
    private List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();
    private DelegateAdapter mDelegateAdapter;
    private ExamContentPopupWindow mExamContentWindow;
    /**
     * Set from the data node of the EXAMINATION_INDEX response. It stays null until the first good
     * response, and until then buildExamData emits only the header item.
     */
    private List<ExamBean> mLstExamWeiBaoMing;
    private List<ExamBean> mLstExamYiCanJia;
    private List<ExamBean> mListExamResult;
    private ExamCenterSignUpAdapter mSignUpAdapter;
    /**
     * Replaced wholesale by each sign-up list response rather than appended to.
     */
    private List<ExamCenterSignBean> mSignUpBeans = new ArrayList<>();

    /**
     * Returns a fresh instance on every call, with no arguments or state.
     */
    public static MainExamCenterFragment getInstance() {
        return new MainExamCenterFragment();
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflates with a null parent. The result is stored in the inherited mRootView and also
        // returned.
        mRootView = inflater.inflate(R.layout.frag_main_kaoshi_center, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // The title row and back button are both hidden, and the title text is still set on
        // tvTitle.
        llytTitle.setVisibility(View.GONE);
        rlytBack.setVisibility(View.GONE);
        tvTitle.setText("在线考试");
    }

    @Override
    public void initData() {
        // Order matters: both list adapters must join mAdapters before initVLayout hands the list
        // over. The popup must exist before a guide click uses it. getData runs last so its
        // callbacks find every adapter built.
        initRefreshLayout();
        initExamStartList();
        initExamList();
        initSignUp();
        initVLayout();
        initExamContentWindow();

        getData();
    }

    /**
     * The four requests run concurrently with no set order. getExamIdex and getExamResultList each
     * call buildExamData, which rebuilds from the current fields, so either arrival order gives a
     * consistent list.
     */
    private void getData() {
        getConfigInfo();
        getExamApply();
        getExamIdex();
        getExamResultList();
    }

    /**
     * Clicks branch on the bean status. Status 0 opens the sign-up web page, status 1 shows an
     * under-review toast, status 2 opens SignUpDetailActivity, and any other value does nothing.
     */
    private void initSignUp() {
        mSignUpAdapter = new ExamCenterSignUpAdapter(mContext);
        mSignUpAdapter.setOnSignUpCallback(new ExamCenterSignUpAdapter.OnSignUpCallback() {
            @Override
            public void onSignUpCallback(int position, ExamCenterSignBean bean) {
                if (bean.getStatus() == 0) {
                    Intent signUpTipsIntent = new Intent(mContext, NormalWebViewActivity.class);
                    // The bean id is appended to the constant, so id 7 gives ADD_EXAM_SIGN_UP
                    // followed by "7".
                    signUpTipsIntent.putExtra("url", HtmlUrlConstants.ADD_EXAM_SIGN_UP + bean.getId());
                    signUpTipsIntent.putExtra("title", "");
                    signUpTipsIntent.putExtra("isShowTitle", false);
                    signUpTipsIntent.putExtra("isHtmlText", false);
                    signUpTipsIntent.putExtra("isShowShare", false);
                    mContext.startActivity(signUpTipsIntent);
                } else if (bean.getStatus() == 1) {
                    Toast.makeText(mContext, "报名正在审核中", Toast.LENGTH_SHORT).show();
                } else if (bean.getStatus() == 2) {
                    SignUpDetailActivity.startWithData(mContext, bean.getTitle(), bean.getId());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a sign-up status changed in a started activity shows when the
        // user returns here.
        getSignUpList();
    }

    private void initExamContentWindow() {
        mExamContentWindow = new ExamContentPopupWindow(mContext);
    }

    private void initRefreshLayout() {
        // Only pull-down refresh is active, because load-more is turned off.
        stfLayout.setEnableLoadMore(false);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-runs getData and also the sign-up list. The spinner stops only when
                // getExamApply's callback calls finishRefresh.
                getData();
                getSignUpList();
            }
        });
    }

    private void initExamStartList() {
        mMainExamStartAdapter = new MainExamStartAdapter(mContext);
        mMainExamStartAdapter.setListener(new MainExamStartAdapter.ExamStartViewHolderListener() {
            @Override
            public void onShowExamGuide(String content) {
                // The popup is anchored to the activity's decor view, which relies on mContext
                // being an Activity because getWindow is called on it.
                mExamContentWindow.showPopWindow(mContext.getWindow().getDecorView(), "考试说明", content);
            }

            @Override
            public void onStartExam(int id, String content) {
                ExamOnlineActivity.startWithData(mContext, id, content);
            }
        });
        mAdapters.add(mMainExamStartAdapter);
    }

    private void initExamList() {
        mMainExamListAdapter = new MainExamListAdapter(mContext);
        mMainExamListAdapter.setListener(new MainExamListAdapter.ExamListListener() {
            @Override
            public void onItemClicked(int position, ExamItem examStartBean) {
                // Result items open the result detail with the id passed as a string, so id 12
                // becomes "12". Other items open the sign-up web page instead.
                if (examStartBean.getInfoBean().isResult()) {
                    Intent intent = new Intent(mContext, ExamResultDetailActivity.class);
                    intent.putExtra("id", examStartBean.getInfoBean().getId() + "");
                    startActivity(intent);
                } else {
                    // Only ids above zero open the web page; an id of 0 or below does nothing.
                    if(examStartBean!=null&&examStartBean.getInfoBean().getId()>0) {
                        NormalWebViewActivity.startWithData(mContext, HtmlUrlConstants.EXAM_SIGN_UP + examStartBean.getInfoBean().getId(), examStartBean.getInfoBean().getTitle(), false, false, false);
                    }
                }
            }

            @Override
            public void onBtnMoreClicked(String titile) {
                // The title "考试动态", which is the header buildExamData adds, opens
                // ExamCircleActivity. Any other title opens ExamListActivity.
                if ("考试动态".equals(titile)) {
                    startActivity(new Intent(mContext, ExamCircleActivity.class));
                } else {
                    startActivity(new Intent(mContext, ExamListActivity.class));
                }
            }
        });
        mAdapters.add(mMainExamListAdapter);
    }

    private void initVLayout() {
        // VirtualLayoutManager lays out each sub-adapter of the DelegateAdapter with that
        // adapter's own layout helper.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        rlvKaoshiCenter.setLayoutManager(virtualLayoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rlvKaoshiCenter.setRecycledViewPool(viewPool);
        // The shared pool keeps at most 20 recycled views of view type 1.
        viewPool.setMaxRecycledViews(1, 20);

        // Passing false lets DelegateAdapter assign view types per sub-adapter rather than reusing
        // the sub-adapters' item types as they are.
        mDelegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        rlvKaoshiCenter.setAdapter(mDelegateAdapter);
        // The adapter list is handed over at this point, so initExamStartList and initExamList
        // must already have filled it.
        mDelegateAdapter.setAdapters(mAdapters);
    }

    /**
     * 获取考试说明
     */
    private void getConfigInfo() {
        // Asks for config entry 51 and passes the raw response body to updateInfo. An empty body
        // shows a toast and leaves the start section unchanged.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.USER_GET_CONFIG_INFO)
                .addParam("id", 51)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String info) {
                        if (StringUtils.isEmpty(s)) {
                            toast("请求失败！");
                            return;
                        }
                        mMainExamStartAdapter.updateInfo(s);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 获取考试列表
     */
    private void getExamIdex() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.EXAMINATION_INDEX)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String info) {
                        if (StringUtils.isEmpty(s)) {
                            toast("请求失败！");
                            return;
                        }
                        // The exam list sits under the response's data node, and an empty node is
                        // treated as a failure.
                        String dataStr = JSONUtils.getNoteJson(s, "data");
                        if (StringUtils.isEmpty(dataStr)) {
                            toast("请求失败！");
                            return;
                        }
                        // Replaces the previous list, and buildExamData then rebuilds the whole
                        // exam section from scratch.
                        mLstExamWeiBaoMing = JSONUtils.jsonString2Beans(dataStr, ExamBean.class);
                        buildExamData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 获取考试结果列表
     */
    private void getExamResultList() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_EXAM_LIST)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String info) {
                        if (StringUtils.isEmpty(s)) {
                            toast("请求失败！");
                            return;
                        }
                        // Parses the whole body as a list, unlike getExamIdex, which reads the
                        // data node.
                        mListExamResult = JSONUtils.jsonString2Beans(s, ExamBean.class);
                        buildExamData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 获取报名列表
     */
    private void getSignUpList() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SIGN_UP_LIST)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String note) {
                        // An empty body returns without a toast and keeps the list already shown.
                        if (StringUtils.isEmpty(s)) {
                            return;
                        }
                        // Both the field and the adapter get the newly parsed list.
                        mSignUpBeans = JSONUtils.jsonString2Beans(s, ExamCenterSignBean.class);
                        mSignUpAdapter.refreshData(mSignUpBeans);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 获取已参加考试列表
     */
    private void getTestRegistration() {
        // Follows the same steps as getExamIdex: it reads the data node, stores the list in
        // mLstExamYiCanJia, then rebuilds.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.EXAMINATION_TEST_REGISTRATION)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String info) {
                        if (StringUtils.isEmpty(s)) {
                            toast("请求失败！");
                            return;
                        }
                        String dataStr = JSONUtils.getNoteJson(s, "data");
                        if (StringUtils.isEmpty(dataStr)) {
                            toast("请求失败！");
                            return;
                        }
                        mLstExamYiCanJia = JSONUtils.jsonString2Beans(dataStr, ExamBean.class);
                        buildExamData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Produces the header plus one item per bean, so three beans give four items and a null list
     * gives only the header. Each bean's image, ctime, id and title are copied into a GetInfoBean
     * with result false. Clicks on these items therefore take the sign-up web page branch.
     */
    private void buildExamData() {
        List<ExamItem> dataList = new ArrayList<>();
        dataList.add(new ExamItem(true, "考试动态"));

        if (mLstExamWeiBaoMing != null) {
            for (int i = 0; i < mLstExamWeiBaoMing.size(); i++) {
                ExamBean bean = mLstExamWeiBaoMing.get(i);
                GetInfoBean infoBean = new GetInfoBean();
                infoBean.setThumb(bean.getImage());
                infoBean.setUpdate_time(bean.getCtime());
                infoBean.setResult(false);
                infoBean.setId(bean.getId());
                infoBean.setTitle(bean.getTitle());
                dataList.add(new ExamItem(infoBean));
            }
        }
        // The adapter receives the full rebuilt list each time, not a diff.
        mMainExamListAdapter.refreshData(dataList);
    }

    /**
     * 获取考试报名信息
     */
    private void getExamApply() {

        // Parses the body as a single ExamApplyBean and wraps it in a new ExamStartItem for the
        // start section.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.EXAMINATION_EXAM_APPLY)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String info) {
                        if (StringUtils.isEmpty(s)) {
                            toast("请求失败！");
                            stfLayout.finishRefresh();
                            return;
                        }
                        // The pull-to-refresh spinner is stopped when the apply response arrives,
                        // whether it succeeds, fails, errors or has an empty body.
                        ExamApplyBean mApplyBean = JSONUtils.jsonString2Bean(s, ExamApplyBean.class);

                        mMainExamStartAdapter.updateData(new ExamStartItem(mApplyBean));
                        stfLayout.finishRefresh();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        stfLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        stfLayout.finishRefresh();
                    }
                });
    }

    /**
     * Left empty; loading happens in initData, onResume and the refresh listener instead.
     */
    @Override
    protected void loadData() {
    }

}
