/*
 * Lists exams for lookup and opens the score page only for exams whose scores are published.
 * initData binds the views, sets an adapter whose item click checks is_open, turns on
 * pull-to-refresh with load-more off, then loads once. Every refresh runs getExamList again, which
 * replaces the adapter data and switches between the list and the empty view. Scores are looked up
 * with the mobile number stored in the user's preferences.
 */
package com.ixvera.ExamAssist.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.TicketorQueryListAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.ExaminationDynamicBean;
import com.ixvera.ExamAssist.bean.ExaminationDynamicListBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;

import okhttp3.Call;

/**
 * 考试查询：已公布成绩的考试进入成绩页，可按手机号查询
 */
public class QueryListActivity extends BaseActivity {
    private TextView tvTitle;
    private LinearLayout viewNoData;
    private RecyclerView rlvList;
    private SmartRefreshLayout stfLayout;
    private TicketorQueryListAdapter mAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, QueryListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_list;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected View getTitleBarView() {
        return findViewById(R.id.rlyt_title_bar);
    }

    @Override
    protected void initData() {
        tvTitle = findViewById(R.id.tv_title);
        viewNoData = findViewById(R.id.view_no_data);
        rlvList = findViewById(R.id.rlv_list);
        stfLayout = findViewById(R.id.stf_layout);
        findViewById(R.id.rlyt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("考试查询");
        mAdapter = new TicketorQueryListAdapter(mContext, true);
        mAdapter.setListener(new TicketorQueryListAdapter.ExamListViewHolderListener() {
            @Override
            public void onItemClicked(int position, ExaminationDynamicListBean bean) {
                // Only an is_open value of exactly 1 counts as published; any other value shows a
                // toast and opens nothing.
                if (bean.getIs_open() != 1) {
                    ToastUtils.show(mContext, "成绩未公布");
                    return;
                }
                // Uses the stored mobile number of the signed-in user instead of asking for one.
                TestResultsActivity.startSearchPhone(mContext, bean.getId(),
                        MusicPalaceApplication.mPreferenceProvider.getMobile(), bean.getTitle(), true);
            }
        });
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        rlvList.setAdapter(mAdapter);
        // All exams come back in one request, so only pull-to-refresh is offered and there is no
        // paging.
        stfLayout.setEnableLoadMore(false);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getExamList();
            }
        });
        getExamList();
    }

    private void getExamList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.EXAM_DYNAMIC_LIST)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // finishRefresh is called in every callback, so the refresh spinner stops
                        // whatever the outcome.
                        stfLayout.finishRefresh();
                        ExaminationDynamicBean bean = JSONUtils.jsonString2Bean(result, ExaminationDynamicBean.class);
                        // If the body or its data is missing, the adapter keeps its previous items
                        // and the visibility below reflects those.
                        if (bean != null && bean.getData() != null) {
                            mAdapter.updateData(bean.getData().getData());
                        }
                        // Visibility follows the item count after the update: zero items shows the
                        // no-data view and hides the list, otherwise the reverse.
                        boolean empty = mAdapter.getItemCount() == 0;
                        viewNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                        rlvList.setVisibility(empty ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        stfLayout.finishRefresh();
                        // A server error keeps whatever list is already shown.
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure only stops the spinner and leaves both views as they
                        // were.
                        stfLayout.finishRefresh();
                    }
                });
    }

}
