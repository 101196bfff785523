/*
 * Shows a list of exam results loaded from a single endpoint. initData() sets the title and
 * empty-state text, then attaches the adapter, then turns off both refresh gestures, then
 * registers their listeners and fetches once. The parsed list replaces the adapter's data, and the
 * empty-state view appears when the list is empty or the server reports an error.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.LinearLayoutManager;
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
import com.ixvera.ExamAssist.adapter.ExamListAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.ExamListBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class ExamListActivity extends BaseActivity {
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
    @BindView(R.id.rlv_news_list)
    RecyclerView rlvNewsList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    //初始化参数
    private ExamListAdapter mAdapter;
    /**
     * Page counter that starts at 1. It is reset by refresh and moved forward by load-more.
     */
    private int mPage = 1;


    /**
     * 布局
     */
    @Override
    protected int getLayoutId() {
        // Uses the exam-circle layout, which has the same view ids that the binding of this class
        // looks up.
        return R.layout.activity_exam_circle;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        tvTitle.setText("考试结果");
        // The same empty-state layout is shared with other screens, so its text is set here for
        // results.
        tvNoData.setText("尚无考试结果");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rlvNewsList.setLayoutManager(layoutManager);
        mAdapter = new ExamListAdapter(mContext);
        rlvNewsList.setAdapter(mAdapter);
        // Both gestures start disabled, so the listeners registered next stay idle until something
        // enables them.
        stfLayout.setEnableRefresh(false);
        stfLayout.setEnableLoadMore(false);
        initRefreshLayout();
        getExamIdex();
    }

    private void initRefreshLayout() {
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh goes back to the first page before fetching.
                mPage = 1;
                getExamIdex();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves to the next page, for example from 1 to 2, before fetching.
                mPage ++;
                getExamIdex();
            }
        });
    }

    /**
     * 考试首页接口
     */
    private void getExamIdex() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_EXAM_LIST)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // An empty body shows a failure toast and returns, leaving the current
                        // rows and empty-state view unchanged.
                        if (StringUtils.isEmpty(result)) {
                            toast("请求失败！");
                            return;
                        }
                        // The body is parsed as a JSON array of results, not as an object that
                        // wraps one.
                        List<ExamListBean> list = JSONUtils.jsonString2Beans(result, ExamListBean.class);
                        if (list.size() > 0) {
                            // The new list replaces the adapter's data, and notifyDataSetChanged()
                            // redraws every row.
                            mAdapter.setmBean(list);
                            mAdapter.notifyDataSetChanged();
                            stfLayout.finishRefresh();
                            viewNoData.setVisibility(View.GONE);
                        } else {
                            // With zero items only the empty-state view changes, and the adapter
                            // keeps whatever rows it had before.
                            viewNoData.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Any server error code closes the header and shows the empty-state view,
                        // but the old rows are not cleared.
                        stfLayout.finishRefresh();
                        viewNoData.setVisibility(View.VISIBLE);
                    }

                    // A network failure only closes the refresh header.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        stfLayout.finishRefresh();
                    }
                });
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

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @OnClick({R.id.rlyt_back})
    public void onViewClicked() {
        finish();
    }

}
