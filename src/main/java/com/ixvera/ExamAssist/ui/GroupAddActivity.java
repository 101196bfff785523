/*
 * Screen listing groups fetched from the hot group endpoint in a RecyclerView with
 * pull-to-refresh. Tapping an item's add action opens GroupDetailActivity for that group. initData
 * sets up the refresh layout and the adapter before the first fetch, because the fetch callback
 * writes into the adapter. Each response decides whether the list or the empty view is shown.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.ixvera.ExamAssist.adapter.GroupAddAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GroupBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * desc   : 群组列表
 */
public class GroupAddActivity extends BaseActivity {

    private static final String TAG = "GroupAddActivity";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    private GroupAddAdapter mGroupAddAdapter;

    /**
     * Convenience launcher; it needs no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GroupAddActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_add;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        // The adapter is built before getHotGroupList runs, since its success callback calls
        // refreshList on it.
        tvTitle.setText("添加群");
        initRefreshLayout();
        initGroupList();
        getHotGroupList();
    }

    private void initGroupList() {
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mGroupAddAdapter = new GroupAddAdapter(mContext);
        // The add action only opens the detail screen; joining happens there.
        mGroupAddAdapter.setListener(new GroupAddAdapter.GroupAddListener() {
            @Override
            public void onAddClick(int position, GroupBean data) {
                GroupDetailActivity.start(mContext, data);
            }
        });
        rlvList.setAdapter(mGroupAddAdapter);
    }

    private void initRefreshLayout() {
        // Only pull-to-refresh is enabled. Each refresh reloads the whole list, with no paging.
        stfLayout.setEnableLoadMore(false);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getHotGroupList();
            }
        });
    }


    @OnClick(R.id.rlyt_back)
    public void onViewClicked() {
        onBackPressed();
    }

    private void getHotGroupList() {
        // Used both for the first load and for every pull-to-refresh.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MUSIC_CIRCLE_HOT_GROUP)
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                // The refresh spinner is stopped first, so it also ends on the empty-result
                // returns below.
                stfLayout.finishRefresh(true);
                if (StringUtils.isEmpty(result)) {
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvList.setVisibility(View.GONE);
                    return;
                }
                // Takes the "list" node out of the reply. A reply without it shows the empty view.
                String note = JSONUtils.getNoteJson(result, "list");
                if (StringUtils.isEmpty(note)) {
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvList.setVisibility(View.GONE);
                    return;
                }
                List<GroupBean> dataList = JSONUtils.jsonString2Beans(note, GroupBean.class);
                // If parsing gives null, the adapter keeps its earlier items.
                if (dataList != null) {
                    mGroupAddAdapter.refreshList(dataList);
                }
                // Visibility follows the adapter's count rather than the parsed list, so a failed
                // parse still shows old items if there were any.
                if (mGroupAddAdapter.getItemCount() > 0) {
                    viewNoData.setVisibility(View.GONE);
                    rlvList.setVisibility(View.VISIBLE);
                } else {
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int statusCode, String message) {
                // A server error stops the refresh as failed and leaves the current list in place.
                stfLayout.finishRefresh(false);
                LogUtils.e(TAG, message);
                toast(message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is logged and the refresh ends; the current list and views stay as they are.
                stfLayout.finishRefresh(false);
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }
}
