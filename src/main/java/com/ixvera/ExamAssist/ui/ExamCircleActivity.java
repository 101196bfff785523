/*
 * Pages through exam news in a refreshable list. Pull-to-refresh resets mPage to 1 and load-more
 * advances it, and each then calls getExamIdex, which asks for 20 rows of the current page. The
 * reply either replaces the adapter's list (page 1) or appends to it (later pages). Every failure
 * path goes through requestFailed, which stops the spinner and undoes a load-more advance so that
 * page can be asked for again.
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
import com.ixvera.ExamAssist.adapter.ExamCircleAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.ExamCircleBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;

import okhttp3.Call;

/**
 * 考级圈
 */
public class ExamCircleActivity extends BaseActivity {
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.rlv_news_list)
    RecyclerView rlvNewsList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    //适配器
    private ExamCircleAdapter mAdapter;
    //页数
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_circle;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText("考试动态");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvNewsList.setLayoutManager(manager);
        // The adapter is set before the first request so replies have a list to fill.
        mAdapter = new ExamCircleAdapter(mContext);
        rlvNewsList.setAdapter(mAdapter);
        initRefreshLayout();
        // The first load runs with mPage still at 1, so its reply takes the replace path.
        getExamIdex();
    }

    private void initRefreshLayout() {
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before the request so the reply is treated as a fresh first page.
                mPage = 1;
                getExamIdex();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request. If the request fails, requestFailed steps it back.
                mPage++;
                getExamIdex();
            }
        });
    }

    private void getExamIdex() {
        // page is mPage sent as text, for example "2" after one load-more from the first page.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.EXAMINATION_INDEX)
                .addParam("list_rows", "20")
                .addParam("page", mPage + "")
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                // An empty body is treated like a failed request, including the page rollback.
                if (StringUtils.isEmpty(result)) {
                    requestFailed();
                    return;
                }
                ExamCircleBean bean = JSONUtils.jsonString2Bean(result, ExamCircleBean.class);
                // Page 1 replaces whatever the list held. An empty first page shows the no-data
                // view instead and leaves the old rows in the adapter.
                if (mPage == 1) {
                    if (bean.getData().size() > 0) {
                        mAdapter.setmBean(bean.getData());
                        mAdapter.notifyDataSetChanged();
                        stfLayout.finishRefresh();
                        viewNoData.setVisibility(View.GONE);
                    } else {
                        stfLayout.finishRefresh();
                        viewNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Later pages are appended even when they are empty, and the no-data view is
                    // left as it is.
                    mAdapter.addmBean(bean.getData());
                    stfLayout.finishLoadMore();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Server errors and network failures both go to the same recovery.
                requestFailed();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                requestFailed();
            }
        });
    }

    /**
     * A failed or empty reply finishes the refresh or load-more spinner, and a load-more steps
     * mPage back so the same page is asked for next time.
     */
    private void requestFailed() {
        toast("请求失败！");
        // Example: a load-more from page 2 sets mPage to 3. If that request fails, mPage returns
        // to 2, so the next load-more asks for 3 again.
        if (mPage == 1) {
            stfLayout.finishRefresh();
        } else {
            mPage--;
            stfLayout.finishLoadMore();
        }
    }

    @OnClick(R.id.rlyt_back)
    public void onViewClicked() {
        finish();
    }
}
