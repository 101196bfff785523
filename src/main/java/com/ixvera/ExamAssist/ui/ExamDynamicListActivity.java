/*
 * Lists exams from one of two endpoints, depending on the boolean passed to start(). In teacher
 * mode it fetches exam sessions. A tapped item is sent back through the static listener and the
 * screen closes. In the other mode it fetches exam news, and a tap opens a detail screen.
 * initData() reads the flag, then builds the adapter and the item handler, then wires
 * pull-to-refresh, then makes the first request. Every request callback switches between the list
 * and the empty-state view and then closes the refresh header.
 */
package com.ixvera.ExamAssist.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.MainExamAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.CheckExamBean;
import com.ixvera.ExamAssist.bean.ExaminationDynamicBean;
import com.ixvera.ExamAssist.bean.ExaminationDynamicListBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.ui.interfaces.OnCheckSessionsListener;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;

import okhttp3.Call;

public class ExamDynamicListActivity extends BaseActivity {

    //初始化控件
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    /**
     * Intent extra key under which start() stores the mode flag and initData() reads it back.
     */
    public static String ISTEACHER = "isTeacher";

    //初始化参数
    private MainExamAdapter mMainExamAdapter;
    private boolean isTeacher;
    /**
     * Static, so it outlives the launching call and is shared by every instance. Whether it is
     * null decides what an item tap does.
     */
    public static OnCheckSessionsListener mlistener;

    /**
     * Stores the callback before the activity starts, because a listener object cannot travel in
     * the Intent. Passing null makes item taps open the detail screen instead.
     */
    public static void start(Activity mContext, boolean isTeacher, OnCheckSessionsListener listener) {
        mlistener = listener;
        Intent intent = new Intent(mContext, ExamDynamicListActivity.class);
        intent.putExtra(ISTEACHER, isTeacher);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_list;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // A missing extra defaults to false, which means the exam-news mode.
        isTeacher = getIntent().getBooleanExtra(ISTEACHER, false);
        if (isTeacher) {
            tvTitle.setText("选择考试场次");
        } else {
            tvTitle.setText("考试动态");
        }
        mMainExamAdapter = new MainExamAdapter(mContext);
        // The item handler is attached before the adapter is set on the RecyclerView, so the first
        // rows that are drawn already respond to taps.
        mMainExamAdapter.setListener(new MainExamAdapter.ExamListViewHolderListener() {
            /**
             * item点击事件
             *
             * @param position 点击的位置
             * @param bean     点击的数据实体
             */
            @Override
            public void onItemClicked(int position, ExaminationDynamicListBean bean) {
                // When a caller supplied a listener, this screen works as a picker: it hands back
                // the id and title and closes.
                if (mlistener != null) {
                    mlistener.seleterSessions(bean.getId(), bean.getTitle());
                    finish();
                } else {
                    // With no listener, the tap opens details for that id, and the item's status
                    // is passed along with it.
                    DynamicDetailsActivity.start(ExamDynamicListActivity.this, bean.getId(), bean.getStatus());
                }
            }

        });
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        rlvList.setAdapter(mMainExamAdapter);
        initRefreshLayout();
        loadData();
    }

    /**
     * Picks the endpoint from the same flag that set the title, so the title and the data always
     * match.
     */
    private void loadData() {
        if (isTeacher) {
            getSession();
        } else {
            getExamDynamic();
        }
    }

    /**
     * 返回一个用于显示在界面顶部的View（可为空）
     *
     * @return View
     */
    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    /**
     * Only pull-down refresh is enabled. Each refresh fetches the whole list again for the current
     * mode, and there is no paging.
     */
    private void initRefreshLayout() {
        stfLayout.setEnableLoadMore(false);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (isTeacher) {
                    getSession();
                } else {
                    getExamDynamic();
                }
            }
        });
    }

    /**
     * 获取考试动态列表
     */
    private void getExamDynamic() {
        // The request has no parameters apart from the URL. The response arrives through
        // BaseCallBack, and its onSuccess, onError and onFailure methods each close the refresh
        // header.
        BaseOkHttpClient
                .newBuilder()
                .url(NetUrlUtils.EXAM_DYNAMIC_LIST)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("onSuccess", "result----->" + result);
                        // An empty body counts as no data.
                        if (StringUtils.isEmpty(result)) {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                            stfLayout.finishRefresh();
                            return;
                        }
                        ExaminationDynamicBean bean = JSONUtils.jsonString2Bean(result, ExaminationDynamicBean.class);
                        // A response that cannot be parsed is also shown as no data.
                        if (bean == null) {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                            stfLayout.finishRefresh();
                            return;
                        }

                        if (bean != null) {
                            // The item list sits two levels deep: bean.getData() wraps another
                            // getData() that holds the rows.
                            mMainExamAdapter.updateData(bean.getData().getData());
                        }
                        // Visibility follows the adapter's count after the update, so an empty
                        // array from the server also shows the empty-state view.
                        if (mMainExamAdapter.getItemCount() > 0) {
                            viewNoData.setVisibility(View.GONE);
                            rlvList.setVisibility(View.VISIBLE);
                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                        }
                        stfLayout.finishRefresh();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Code 0 is treated as an empty result; any other code shows the server
                        // message.
                        if (code == 0) {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                            stfLayout.finishRefresh();
                        } else {
                            ToastUtils.show(mContext, msg);
                            stfLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On a network failure the list and empty-state view keep their previous
                        // state, and only the refresh header closes.
                        stfLayout.finishRefresh();

                    }
                });
    }

    /**
     * 获取获考试场次列表
     */
    private void getSession() {
        // Teacher-mode request. An empty body, an empty list or code 0 from onError all show the
        // certification prompt as well as the empty-state view.
        BaseOkHttpClient
                .newBuilder()
                .url(NetUrlUtils.EXAM_DYNAMIC_SESSION)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("onSuccess", "result----->" + result);
                        // The header is closed first, so every branch below, including the early
                        // return and the catch, leaves it closed.
                        stfLayout.finishRefresh();
                        if (StringUtils.isEmpty(result)) {
                            dialogShow();
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                            return;
                        }

                        // The try covers both parsing and the adapter update. Any exception here
                        // shows the empty-state view without the prompt.
                        try {
                            CheckExamBean bean = JSONUtils.jsonString2Bean(result, CheckExamBean.class);

                            if (bean != null) {

                                // The overload with the mode flag lets the adapter show these rows
                                // as sessions rather than as news items.
                                mMainExamAdapter.updateData(bean.getData(), isTeacher);
                            }
                            if (mMainExamAdapter.getItemCount() > 0) {
                                viewNoData.setVisibility(View.GONE);
                                rlvList.setVisibility(View.VISIBLE);
                            } else {
                                dialogShow();
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvList.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        stfLayout.finishRefresh();
                        // Here code 0 means no sessions for this user, which leads to the
                        // certification prompt. Any other code only shows the server message.
                        if (code == 0) {
                            dialogShow();
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                        } else {
                            ToastUtils.show(mContext, msg);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failure leaves the current rows as they are and shows no prompt.
                        stfLayout.finishRefresh();

                    }
                });
    }

    @OnClick({R.id.rlyt_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * Offers the certification flow. When ApplyTeacherActivity later reports back through its
     * listener, the session list is requested again, so new sessions appear without a manual
     * refresh.
     */
    private void dialogShow() {
        MessageDialog.show(mContext, "温馨提示", "您还没有认证为考务评委老师，是否去认证？", "去认证", "取消")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        ApplyTeacherActivity.start(mContext, new OnCheckSessionsListener() {
                            @Override
                            public void seleterSessions(int sessionId, String name) {
                                getSession();
                            }
                        });
                        return false;
                    }
                });
    }

}
