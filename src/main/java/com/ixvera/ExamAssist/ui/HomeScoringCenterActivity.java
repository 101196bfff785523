/*
 * Shows a paged, pull-to-refresh list of the user's works of one type, fetched from the works
 * endpoint, in one of two modes. In browse mode tapping a work opens its score result, and an
 * upload button leads to video selection. In select mode, started for a result, the upload button
 * is hidden and tapping a work hands it back to the caller and closes the screen. initData reads
 * the mode from the intent and then sets up the refresh listeners and the adapter, and every
 * onResume reloads from page 1. mPage is shared by refresh, load-more, the response handlers and
 * delete, which reloads the list after a successful removal.
 */
package com.ixvera.ExamAssist.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.ScoringCenterAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.MyWorkBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 作品中心
 */
public class HomeScoringCenterActivity extends BaseActivity {
    /**
     * Log tag; its 23 characters fit the length limit older Android versions put on log tags.
     */
    private static final String TAG = "HomeScoringCenterActivi";

    /**
     * Work type codes carried in the type extra and sent to the server as the type parameter;
     * TYPE_SHENG_YUE is used when the intent gives none.
     */
    public static final int TYPE_SHENG_YUE = 1;
    public static final int TYPE_QI_YUE = 2;

    /**
     * Intent extra keys for the work type and for select mode; the music extra uses the plain key
     * music instead.
     */
    private static final String EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE";
    private static final String EXTRA_KEY_IS_SELECT = "EXTRA_KEY_IS_SELECT";

    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_upload_video)
    Button btnUploadVideo;

    /**
     * Page to request next; 1 means a refresh whose result replaces the list, higher values append
     * to it.
     */
    private int mPage = 1;
    private ScoringCenterAdapter mScoringCenterAdapter;
    /**
     * Both are read once in initData from the launching intent.
     */
    private int mType;
    private boolean mIsSelect;

    /**
     * Opens in browse mode; no music extra is set, so getWorks sends music as 0.
     */
    public static void startWithType(Context context, int type) {
        Intent intent = new Intent(context, HomeScoringCenterActivity.class);
        intent.putExtra(EXTRA_KEY_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Opens in select mode for a result; the chosen work comes back with the extras work and type,
     * and music is sent with every list request.
     */
    public static void startForSelect(Activity context, int type, int requestCode, int music) {
        Intent intent = new Intent(context, HomeScoringCenterActivity.class);
        intent.putExtra(EXTRA_KEY_TYPE, type);
        intent.putExtra(EXTRA_KEY_IS_SELECT, true);
        intent.putExtra("music", music);

        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_scoring_center;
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
        tvTitle.setText("作品中心");
        mType = getIntent().getIntExtra(EXTRA_KEY_TYPE, TYPE_SHENG_YUE);
        mIsSelect = getIntent().getBooleanExtra(EXTRA_KEY_IS_SELECT, false);

        // Select mode hides the upload button, so the screen only picks an existing work.
        if (mIsSelect) {
            btnUploadVideo.setVisibility(View.GONE);
        } else {
            btnUploadVideo.setVisibility(View.VISIBLE);
        }

        // getWorks callbacks use both stfLayout and mScoringCenterAdapter, so both are set up
        // here.
        initRefreshLayout();

        initScoringCenterList();

    }

    private void initScoringCenterList() {
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is told the mode too, so its rows can differ between browse and select.
        mScoringCenterAdapter = new ScoringCenterAdapter(mContext, mIsSelect);
        mScoringCenterAdapter.setListener(new ScoringCenterAdapter.ScoringCenterListener() {
            @Override
            public void onSubmitScoring(int position, MyWorkBean model) {
                // In select mode the work and current type become the result and the screen
                // closes; otherwise the score result screen opens.
                if (mIsSelect) {
                    Intent intent = new Intent();
                    intent.putExtra("work", model);
                    intent.putExtra("type", mType);

                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    HomeScoreResultActivity.startWithData(mContext, model);
                }
            }

            @Override
            public void onDelete(int position, MyWorkBean model) {
                deleteCenter(model.getId() + "");
            }

            // Long presses do nothing here.
            @Override
            public void onLongClick(int position, MyWorkBean model) {

            }
        });
        rlvList.setAdapter(mScoringCenterAdapter);
    }

    private void initRefreshLayout() {
        //下拉刷新
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down restarts at page 1 so a successful response clears the adapter before
                // appending.
                mPage = 1;
                getWorks();
            }
        });
        //上拉加载更多
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and stepped back on error, failure or
                // empty data, so a retried load-more asks for the same page. Example: at page 2 a
                // failed load-more moves mPage to 3, then back to 2.
                mPage++;
                getWorks();
            }
        });
    }


    @OnClick({R.id.rlyt_back, R.id.btn_upload_video})
    public void onViewClicked(View view) {
        // Dispatches the two clicks bound in the generated binding by view id.
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.btn_upload_video:
                VideoSelectActivity.startWithType(mContext, mType);

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen, including from the score result or video selection screens,
        // reloads from page 1.
        mPage = 1;
        getWorks();
    }

    /**
     * Requests one page of works filtered by type and by the music extra, 0 when absent, and
     * merges it into the adapter; mPage decides whether the refresh or the load-more indicator is
     * closed.
     */
    private void getWorks() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_DOCUMENT_GET_WORKS)
                .addParam("page", mPage)
                .addParam("music", getIntent().getIntExtra("music", 0))
                .addParam("type", mType).json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // An empty body or a missing "data" node ends the refresh or load-more. Page 1
                // shows the empty view; a load-more keeps the loaded rows and steps its page back.
                if (StringUtils.isEmpty(data)) {
                    finishEmptyPage();
                    return;
                }
                String jsonData = JSONUtils.getNoteJson(data, "data");
                if (StringUtils.isEmpty(jsonData)) {
                    finishEmptyPage();
                    return;
                }

                // Only a page-1 success clears the adapter, so load-more pages accumulate.
                if (mPage == 1) {
                    mScoringCenterAdapter.clear();
                    stfLayout.finishRefresh(true);
                } else
                    stfLayout.finishLoadMore(true);

                // A null parse result adds nothing, but the indicator above is already finished
                // with success.
                List<MyWorkBean> myWorkBeans = JSONUtils.jsonString2Beans(jsonData, MyWorkBean.class);
                if (null != myWorkBeans)
                    mScoringCenterAdapter.appendToList(myWorkBeans);

                // Visibility follows the total row count, not this page's size, so a load-more
                // that returns zero rows keeps the list shown.
                if (mScoringCenterAdapter.getItemCount() > 0) {
                    viewNoData.setVisibility(View.GONE);
                    rlvList.setVisibility(View.VISIBLE);
                } else {
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Server-reported errors are also shown to the user; transport failures below are
                // only logged.
                LogUtils.e(TAG, msg);
                ToastUtils.show(mContext, msg);
                if (mPage == 1) {
                    stfLayout.finishRefresh(false);
                } else {
                    stfLayout.finishLoadMore(false);
                    mPage--;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());

                if (mPage == 1) {
                    stfLayout.finishRefresh(false);
                } else {
                    stfLayout.finishLoadMore(false);
                    mPage--;
                }
            }
        });

    }

    private void finishEmptyPage() {
        if (mPage == 1) {
            viewNoData.setVisibility(View.VISIBLE);
            rlvList.setVisibility(View.GONE);
            stfLayout.finishRefresh(true);
        } else {
            // A load-more with no data still finishes with success and steps the page back, so the
            // next load-more asks for the same page again.
            stfLayout.finishLoadMore(true);
            mPage--;
        }
    }

    /**
     * Deletes one work by id; only a non-empty response shows the message and reloads from page 1,
     * so an empty body leaves the list as it was.
     */
    private void deleteCenter(String objectId) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.DELETE_CENTER)
                .addParam("id", objectId + "").json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (StringUtils.isEmpty(data)) {
                    return;
                }
                ToastUtils.show(mContext, msg);

                mPage = 1;
                getWorks();
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.e(TAG, msg);
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures are only logged, with no toast.
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }
}
