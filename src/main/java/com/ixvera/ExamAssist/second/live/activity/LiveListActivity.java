/*
 * Lists the teacher's own lives in a paged, pull-to-refresh list; tapping an item opens its detail
 * and a long press asks to delete it. mPage is the shared paging state. Refresh, resume and a
 * successful delete reset it to 1 and replace the list. Load-more increments it and appends, and a
 * failed load rolls the increment back. Every load ends by closing both refresh indicators and
 * choosing between the list and the no-data view.
 */
package com.ixvera.ExamAssist.second.live.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.live.adapter.SignUpAdapter;
import com.ixvera.ExamAssist.second.live.bean.SignUpBean;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 老师自己创建的直播（type 3），可删除，点击进入直播详情
 */
public class LiveListActivity extends BaseActivity {
    private RecyclerView rlvList;
    private SmartRefreshLayout stfLayout;
    private View viewNoData;
    private SignUpAdapter mAdapter;
    /**
     * Page to request next, starting at 1; page 1 replaces the list and higher pages append to it.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_list;
    }

    @Override
    protected View getTitleBarView() {
        return findViewById(R.id.rlyt_title_bar);
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的直播");
        findViewById(R.id.rlyt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rlvList = findViewById(R.id.rlv_list);
        stfLayout = findViewById(R.id.stf_layout);
        viewNoData = findViewById(R.id.view_no_data);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SignUpAdapter(mContext);
        mAdapter.setShowDelete(true);
        rlvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<SignUpBean>() {
            @Override
            public void onItemClick(View view, int position, SignUpBean bean) {
                Bundle bundle = new Bundle();
                // The detail screen receives the id as a string under the key "id".
                bundle.putString("id", "" + bean.getId());
                MusicPalaceApplication.openActivity(mContext, LiveDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, final SignUpBean bean) {
                // A long press asks for confirmation; only the OK button starts the delete
                // request.
                MessageDialog.show(mContext, "温馨提示", "确定要删除该直播吗？", "确定", "取消")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                deleteLive(bean.getId() + "");
                                return false;
                            }
                        });
            }
        });
        stfLayout.setEnableLoadMore(true);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over at page 1.
                mPage = 1;
                getData();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request is sent; finishLoading moves it back if the load
                // fails.
                mPage++;
                getData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen comes to the front, including the first time, so
        // the list is current after returning from another screen.
        mPage = 1;
        getData();
    }

    private void getData() {
        // Requests 20 items of type 3 for page mPage.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_LIST)
                .addParam("page", mPage + "")
                .addParam("type", "3")
                .addParam("limit", "20")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        stfLayout.finishRefresh();
                        stfLayout.finishLoadMore();
                        // An empty body counts as no items; the resulting null list is passed to
                        // the adapter either way.
                        List<SignUpBean> list = StringUtils.isEmpty(data) ? null
                                : JSONUtils.parserArray(data, "data", SignUpBean.class);
                        if (mPage == 1) {
                            mAdapter.refreshList(list);
                        } else {
                            mAdapter.appendToList(list);
                        }
                        showList();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        finishLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        finishLoading();
                    }
                });
    }

    private void finishLoading() {
        // A failed load-more asks for the same page the next time.
        if (mPage > 1) {
            mPage--;
        }
        // Both indicators are closed because the failed request may have been either a refresh or
        // a load-more.
        stfLayout.finishRefresh();
        stfLayout.finishLoadMore();
        showList();
    }

    /**
     * Decides on what the adapter holds rather than on the last response, so a failed refresh
     * keeps showing the earlier items.
     */
    private void showList() {
        boolean empty = mAdapter.getItemCount() == 0;
        viewNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        rlvList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Deletes by id. On success it reloads from page 1, so the removed item disappears and paging
     * restarts.
     */
    private void deleteLive(String livesId) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_DELETE)
                .addParam("lives_id", livesId)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtils.show(mContext, msg);
                        mPage = 1;
                        getData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server errors only show the server's message; the list is left
                        // unchanged.
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    }
                });
    }
}
