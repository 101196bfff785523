/*
 * Shows a pull-to-refresh list of exam entries fetched from the exam-dynamic endpoint, and opens a
 * follow-up screen when an entry is tapped. initData builds the adapter and its click listener,
 * attaches them to the RecyclerView, sets up the refresh layout and then runs the first fetch;
 * each later pull reruns the same fetch. Every response path stops the refresh animation, and the
 * success path and the code-0 error path switch between the list and the empty-state view so that
 * only one of them is visible.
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
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.TicketorQueryListAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.ExaminationDynamicBean;
import com.ixvera.ExamAssist.bean.ExaminationDynamicListBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.exam.SignUpListActivity;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;

import okhttp3.Call;

/**
 * 准考证
 */
public class TicketListActivity extends BaseActivity {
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
     * Created once in initData. Each parsed response hands its list to this adapter through
     * updateData, and its item count then decides whether the list or the empty view is shown.
     */
    private TicketorQueryListAdapter mTicketorQueryListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_list;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    /**
     * Starts this screen with no extras, since it fetches all of its data itself.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TicketListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        tvTitle.setText("准考证下载");
        mTicketorQueryListAdapter = new TicketorQueryListAdapter(mContext, false);
        mTicketorQueryListAdapter.setListener(new TicketorQueryListAdapter.ExamListViewHolderListener() {
            @Override
            public void onItemClicked(int position, ExaminationDynamicListBean bean) {
                // Any user type other than 1 opens TicketDownloadActivity with the entry id and 0.
                // Type 1 opens SignUpListActivity instead, with the id under the "id" extra. Both
                // branches turn the id into a string by appending "".
                if (MusicPalaceApplication.mPreferenceProvider.getUserType() != 1) {
                    TicketDownloadActivity.start(TicketListActivity.this, bean.getId()+ "", 0);
                } else {
                    Intent intent = new Intent(mContext, SignUpListActivity.class);
                    intent.putExtra("id", bean.getId() + "");
                    startActivity(intent);
                }
            }
        });

        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        rlvList.setAdapter(mTicketorQueryListAdapter);
        initRefreshLayout();
        // Runs last so that the adapter and refresh layout the callback touches already exist when
        // the response arrives.
        loadData();
    }


    private void loadData() {
        getExamDynamic();
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    /**
     * Load-more is turned off, so only the pull-down gesture sends a request, and each pull
     * reloads the whole list rather than adding a page.
     */
    private void initRefreshLayout() {
        stfLayout.setEnableLoadMore(false);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getExamDynamic();
            }
        });
    }

    /**
     * Builds a JSON request to EXAM_DYNAMIC_LIST with is_sign set to "1" and enqueues it; the
     * callbacks below update the views when it finishes.
     */
    private void getExamDynamic() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.EXAM_DYNAMIC_LIST)
                .addParam("is_sign", "1")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String message) {
                        Log.e("onSuccess", "result----->" + result);
                        // An empty body shows the empty view without parsing and leaves the
                        // adapter holding whatever an earlier fetch loaded.
                        if (StringUtils.isEmpty(result)) {
                            //暂无数据
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                            stfLayout.finishRefresh();
                            return;
                        }
                        ExaminationDynamicBean bean = JSONUtils.jsonString2Bean(result, ExaminationDynamicBean.class);
                        // A bean that fails to parse is treated as "no data", the same as an
                        // empty body.
                        if (bean == null) {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                            stfLayout.finishRefresh();
                            return;
                        }
                        if (bean != null) {
                            // The items sit in the data field nested inside the response's own
                            // data object. The count check below means an empty list shows the
                            // empty view, just as an empty body does.
                            mTicketorQueryListAdapter.updateData(bean.getData().getData());
                        }

                        if (mTicketorQueryListAdapter.getItemCount() > 0) {
                            viewNoData.setVisibility(View.GONE);
                            rlvList.setVisibility(View.VISIBLE);
                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                        }
                        stfLayout.finishRefresh();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Code 0 is treated like an empty result and shows the empty view without
                        // a message. Any other code shows the server message as a toast and leaves
                        // the list and its visibility as they were.
                        if (code == 0) {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                            stfLayout.finishRefresh();
                        } else {
                            ToastUtils.show(mContext, message);
                            stfLayout.finishRefresh();
                        }

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network or I/O failures only stop the spinner, with no message shown, so
                        // the previous list stays on screen.
                        stfLayout.finishRefresh();
                    }
                });
    }

    @OnClick(R.id.rlyt_back)
    public void onViewClicked() {
        finish();
    }
}
