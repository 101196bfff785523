/*
 * Shows a group's homework list and lets the user submit new work. initData sets up the list and
 * refresh control and loads the list. mPage decides whether a response replaces the adapter's list
 * (1) or is appended, although the request itself carries only the group id. The submit button
 * opens a bottom menu: a work picked from the scoring center returns under request 101 and is
 * uploaded by uploadWork, while the album and camera choices open PublicWorkActivity under request
 * 103. Both paths end by reloading page 1, and pausing and destroying post "stopPlay" and
 * "destroyPlay" on the RxBus.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.MyWorkBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.myclass.adapter.WorkCenterTitleAdapter;
import com.ixvera.ExamAssist.second.myclass.bean.WorkCenterTitleBean;
import com.ixvera.ExamAssist.ui.HomeScoringCenterActivity;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 描述: 作业中心
 */
public class WorkCenterActivity extends BaseActivity {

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
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_work)
    RecyclerView rlvWork;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * A value of 1 makes the next response replace the list; any larger value makes it append.
     */
    private int mPage = 1;
    private WorkCenterTitleAdapter mTitleAdapter;
    /**
     * Work returned by the scoring-center picker under request 101; uploadWork reads it.
     */
    private MyWorkBean mWorkYinYue;
    /**
     * Read from the "groupId" extra and sent as group_id on both the list and upload requests.
     */
    private String mGroupId = "";

    @Override
    protected void initData() {
        tvTitle.setText("作业中心");
        mGroupId = getIntent().getStringExtra("groupId");
        rlvWork.setLayoutManager(new LinearLayoutManager(mContext));
        mTitleAdapter = new WorkCenterTitleAdapter(mContext);
        rlvWork.setAdapter(mTitleAdapter);
        initRefreshLayout();
        getData();
    }

    private void getData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLASS_WORK_CENTER_LIST)
                .addParam("group_id", mGroupId + "")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String resp, String msg) {
                        // The load-more footer is closed on every successful response, before the
                        // empty-body check.
                        stfLayout.finishLoadMore();
                        // An empty body shows the no-data view whatever the page and leaves the
                        // adapter unchanged.
                        if (StringUtils.isEmpty(resp)) {
                            stfLayout.finishRefresh();
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvWork.setVisibility(View.GONE);
                            return;
                        }
                        // Entries are parsed from the "data" array of the response body.
                        List<WorkCenterTitleBean> beans = JSONUtils.parserArray(resp, "data", WorkCenterTitleBean.class);
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            // A null parse result on page 1 shows the empty view without touching
                            // the adapter, so any old items remain in it but are hidden.
                            if (beans == null) {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvWork.setVisibility(View.GONE);
                                return;
                            }
                            // Only the first entry of a fresh list gets setShow(true); appended
                            // pages are left as parsed.
                            if (beans.size() > 0) {
                                beans.get(0).setShow(true);
                            }
                            mTitleAdapter.refreshList(beans);
                        } else {
                            stfLayout.finishLoadMore();
                            mTitleAdapter.appendToList(beans);
                        }
                        // Visibility follows the adapter's total count; for example, "data": [] on
                        // page 1 refreshes the adapter to nothing and shows the empty view.
                        if (mTitleAdapter.getItemCount() > 0) {
                            viewNoData.setVisibility(View.GONE);
                            rlvWork.setVisibility(View.VISIBLE);
                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvWork.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On page 1 a failure hides the list even if it had items; on later pages
                        // only the footer is closed and the list stays.
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvWork.setVisibility(View.GONE);
                        } else {
                            stfLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvWork.setVisibility(View.GONE);
                        } else {
                            stfLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        viewNoData.setVisibility(View.GONE);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh resets to page 1 and refetches.
                mPage = 1;
                getData();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends no request: it only advances mPage and immediately marks that
                // there is no more data, so the footer stops offering more.
                mPage += 1;
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Layout for the base class to inflate; its ids must match the bindings.
        return R.layout.activity_work_center;
    }

    @Override
    protected View getTitleBarView() {
        // Returned to the base class as this screen's title bar view.
        return rlytTitleBar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts "destroyPlay" on the app bus once the screen is torn down, alongside the
        // "stopPlay" posted on pause.
        RxBus.getInstance().post("destroyPlay");
    }

    @OnClick({R.id.rlyt_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.btn_submit:
            // The menu's index order fixes the branches below: 0 and 1 pick from the scoring
            // center, 2 opens PublicWorkActivity with type "2" for the album, and 3 opens it with
            // type "1" for the camera.
            BottomMenu.show(mContext, new String[]{"器乐作品中心", "声乐作品中心", "选择相册", "拍照"}, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    if (index == 0) {
                        // TYPE_QI_YUE and TYPE_SHENG_YUE pick instrumental or vocal works; 101 is
                        // the request code handled in onActivityResult.
                        HomeScoringCenterActivity.startForSelect(mContext, HomeScoringCenterActivity.TYPE_QI_YUE, 101, 0);
                    } else if (index == 1) {
                        HomeScoringCenterActivity.startForSelect(mContext, HomeScoringCenterActivity.TYPE_SHENG_YUE, 101, 0);
                    } else if (index == 2) {
                        Intent intent = new Intent(mContext, PublicWorkActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("groupId", "" + mGroupId);
                        // Started through mContext so the result returns to this activity's
                        // onActivityResult under 103.
                        mContext.startActivityForResult(intent, 103);
                    } else if (index == 3) {
                        Intent intent = new Intent(mContext, PublicWorkActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("groupId", "" + mGroupId);
                        mContext.startActivityForResult(intent, 103);
                    }
                }
            });
                break;
        }
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; 103 only reloads, while 101 carries the chosen work in
        // the "work" extra and uploads it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 103:
                    mPage = 1;
                    getData();
                    break;
                case 101:
                    mWorkYinYue = data.getParcelableExtra("work");
                    uploadWork(1);
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        RxBus.getInstance().post("stopPlay");
    }

    //上传作业
    private void uploadWork(int type) {
        // With type 1, the only value passed here, the chosen work's file URL and title are sent
        // as job and job_title.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().json().url(NetUrlUtils.CLASS_UPLOAD_WORD);
        if (type == 1) {
            builder.addParam("job", "" + mWorkYinYue.getFile_url());
            builder.addParam("job_title", "" + mWorkYinYue.getTitle());
        }
        // The sent type is swapped relative to file_type: "1" sends "2", and anything else,
        // including null, sends "1".
        if ("1".equals(mWorkYinYue.getFile_type())) {
            builder.addParam("type", "2");
        } else {
            builder.addParam("type", "1");
        }
        builder.addParam("group_id", "" + mGroupId)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String resp, String msg) {
                        // Success shows the server message and reloads from page 1 so the new work
                        // is listed; errors only show a toast and keep the list.
                        ToastUtils.show(mContext, msg);
                        mPage = 1;
                        getData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                    }
                });
    }
}
