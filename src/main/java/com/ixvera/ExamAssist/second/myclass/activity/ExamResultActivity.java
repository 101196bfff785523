/*
 * Shows a ranking of grades for one exam document, fetched from NetUrlUtils.CLASS_GRADE_LIST into
 * a pull-to-refresh list with an empty-state view. start packs the document id, title and exam
 * type into the Intent. initData reads them back, then sets up the refresh listener, the two
 * category tabs and the list, and sends the first request. The fields major (the selected tab) and
 * mExamType together decide the request's major parameter, and id is sent as document_id on every
 * request. Tapping a row opens ExamGradeActivity for that row's user, and the submit button,
 * visible only to user type 1, opens ScoringCenterActivity.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.adapter.RankingListAdapter;
import com.ixvera.ExamAssist.adapter.ScoringTabAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.CateBean;
import com.ixvera.ExamAssist.bean.RankingScoringListBean;
import com.ixvera.ExamAssist.bean.ScoringSystemListBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.record.utils.ToastUtil;
import com.ixvera.ExamAssist.second.myclass.bean.ExamScoringBean;
import com.ixvera.ExamAssist.ui.ScoringCenterActivity;
import com.ixvera.ExamAssist.ui.interfaces.OnSubmitScoreListener;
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

@SuppressWarnings("All")
public class ExamResultActivity extends BaseActivity implements OnSubmitScoreListener {
    /**
     * Used only as the log tag when a request fails at the network level.
     */
    private static final String TAG = "RankingListActivity";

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

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rlv_tabContent)
    RecyclerView rlvTabContent;


    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_yueli)
    TextView tvYueli;
    @BindView(R.id.tv_lianer)
    TextView tvLianer;
    @BindView(R.id.tv_shichang)
    TextView tvShichang;
    @BindView(R.id.tv_zhushi)
    TextView tvZhushi;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_mingci)
    TextView tvMingci;

    private int id;
    private String title;
    /**
     * major starts at 1, matching the tab created as selected in initTab. This mExamType default
     * of 1 is overwritten in initData, which falls back to 2 when the Intent has no type.
     */
    private int major = 1, mExamType = 1;
    private ScoringTabAdapter scoringTabAdapter;
    /**
     * These keys are shared by start, which writes the extras, and initData, which reads them.
     */
    public static String ID = "id";
    public static String TITLE = "title";
    public static String TYPE = "type";
    private RankingListAdapter rankingListAdapter;

    /**
     * A single handler for both bound views, chosen by view id.
     */
    @OnClick({R.id.rlyt_back, R.id.btn_submit})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_submit) {
            //后台打分
            ScoringCenterActivity.startType(mContext, id, true, mExamType);
        } else if (i == R.id.rlyt_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The caller must be an Activity. The type passed here later decides whether tabs are shown
     * and what major value is sent.
     */
    public static void start(Activity context, int id, String title, int type) {
        Intent intent = new Intent(context, ExamResultActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TITLE, title);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }


    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_result;
    }


    @Override
    protected void initData() {
        // A missing id becomes 0, which is then sent as document_id.
        id = getIntent().getIntExtra(ID, 0);
        title = getIntent().getStringExtra(TITLE);
        mExamType = getIntent().getIntExtra(TYPE, 2);
        // If the title extra is missing or empty, a fixed default title is shown instead.
        tvTitle.setText(StringUtils.isEmpty(title) ? "成绩排行" : title);
        // The submit button is shown only when the stored user type is 1; for every other type it
        // is GONE.
        if (MusicPalaceApplication.mPreferenceProvider.getUserType() == 1) {
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setVisibility(View.GONE);
        }
        // This must run after the extras are read, because initList passes mExamType to the
        // adapter and the first request uses id and mExamType.
        initView();
        // With type 1, the request always sends major "0", so the tabs would have no effect and
        // are hidden together with two columns. For example, when start is called with type 1 and
        // the user taps no tab, the list still loads with major "0".
        if (mExamType == 1) {//不是器乐去掉
            tvZhushi.setVisibility(View.GONE);
            tvAdd.setVisibility(View.GONE);
            rlvTabContent.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // The adapter is built in initList before the request is sent, so the response callback
        // always finds rankingListAdapter set.
        initRefresh();
        initTab();
        initList();
        getScoringList(major, id);
    }


    private void initTab() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        rlvTabContent.setRecycledViewPool(pool);
        rlvTabContent.setLayoutManager(manager);
        scoringTabAdapter = new ScoringTabAdapter(mContext);
        rlvTabContent.setAdapter(scoringTabAdapter);
        // The selected tab id is stored in major so that a later pull-to-refresh reloads the same
        // category.
        scoringTabAdapter.setOnButtonClickListener(new ScoringTabAdapter.OnBtnClickListener() {
            @Override
            public void onClickTab(CateBean cateBean, int position) {
                // Redraws the tab row for the new selection before the ranking for that category
                // is requested.
                scoringTabAdapter.notifyDataSetChanged();
                major = cateBean.getId();
                getScoringList(cateBean.getId(), id);
            }
        });
        List<CateBean> scoringList = new ArrayList<>();
        // The first tab has id 1 and starts selected, which matches the initial major value of 1.
        scoringList.add(new CateBean(1, "声乐排名", true));
        scoringList.add(new CateBean(2, "器乐排名", false));
        scoringTabAdapter.refreshList(scoringList);
    }

    private void initRefresh() {
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getScoringList(major, id);
            }
        });
        // Load-more is disabled because a single request returns the whole ranking.
        stfLayout.setEnableLoadMore(false);
    }

    private void initList() {
        rankingListAdapter = new RankingListAdapter(mContext, this);
        // The adapter learns the exam type before any data arrives, so the first rows already use
        // it.
        rankingListAdapter.setmExamType(mExamType);
        rankingListAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<RankingScoringListBean>() {
            @Override
            public void onItemClick(View view, int position, RankingScoringListBean data) {
                // Passes the document id, the tapped row's user id and this screen's title to the
                // grade detail screen.
                ExamGradeActivity.start(mContext, id, data.getUser_id(), title);
            }

            @Override
            public void onItemLongClick(View view, int position, RankingScoringListBean data) {

            }
        });
        rlvNewsList.setLayoutManager(new LinearLayoutManager(mContext));
        rlvNewsList.setAdapter(rankingListAdapter);
    }

    @Override
    public void submitScotr(ScoringSystemListBean mScoringInfoList, EditText edScore, EditText edComment, TextView tvActualScore, TextView tvSubmit, int baiScore, String remark, int position) {
    }

    @Override
    public void submitScotr(ExamScoringBean mScoringInfoList, EditText edScore, EditText edComment, TextView tvActualScore, TextView tvSubmit, int baiScore, String remark, int position) {
    }

    /**
     * 获取成绩排行
     */
    private void getScoringList(int major, int id) {
        // When mExamType is 1, major is sent as the string "0"; otherwise the selected tab id is
        // sent. For example, with type 2 and the second tab chosen, the body carries major 2 and
        // document_id equal to id.
        BaseOkHttpClient.newBuilder()
                .addParam("major", mExamType == 1 ? "0" : major)
                .addParam("document_id", id)
                .url(NetUrlUtils.CLASS_GRADE_LIST)
                .json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // Every callback path calls finishRefresh, so the refresh spinner stops whether
                // the request succeeds, returns an error or fails.
                stfLayout.finishRefresh();
                // An empty body shows a toast and returns early, leaving the list and empty-state
                // views as they were.
                if (StringUtils.isEmpty(result)) {
                    toast("请求失败！");
                    return;
                }
                // The rows are read from the response's "data" array and replace the adapter's
                // contents.
                List<RankingScoringListBean> newsList = JSONUtils.parserArray(result, "data", RankingScoringListBean.class);
                rankingListAdapter.refreshList(newsList);
                // The visibility choice depends on the adapter's item count after the refresh, so
                // an empty array shows the no-data view.
                if (rankingListAdapter.getItemCount() > 0) {
                    viewNoData.setVisibility(View.GONE);
                    rlvNewsList.setVisibility(View.VISIBLE);
                } else {
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvNewsList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                stfLayout.finishRefresh();
                // On a server error the list is hidden and the message is shown, but the adapter
                // keeps its previous rows.
                viewNoData.setVisibility(View.VISIBLE);
                rlvNewsList.setVisibility(View.GONE);
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                stfLayout.finishRefresh();
                viewNoData.setVisibility(View.VISIBLE);
                rlvNewsList.setVisibility(View.GONE);
                // A network failure is only logged; unlike onError, it shows no toast.
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }

}
