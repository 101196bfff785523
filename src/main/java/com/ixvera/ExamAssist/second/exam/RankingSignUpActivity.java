/*
 * Shows a ranking list for one record id, split into two tabs whose ids are sent to the server as
 * the major parameter. initData reads the id and title from the Intent, and initView then sets up
 * pull-to-refresh, the tab strip and the list before requesting tab 1. The first load, every tab
 * click and every pull-to-refresh call getScoringList with the shared major and id fields, so a
 * refresh repeats whichever tab was last selected. Tapping a row opens a results screen for that
 * row's user under the same id.
 */
package com.ixvera.ExamAssist.second.exam;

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
import com.ixvera.ExamAssist.adapter.ScoringTabAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.CateBean;
import com.ixvera.ExamAssist.bean.RankingListBean;
import com.ixvera.ExamAssist.bean.RankingScoringListBean;
import com.ixvera.ExamAssist.bean.ScoringSystemListBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.record.utils.ToastUtil;
import com.ixvera.ExamAssist.second.exam.adapter.RankingSignUpAdapter;
import com.ixvera.ExamAssist.second.myclass.activity.AddMemberActivity;
import com.ixvera.ExamAssist.second.myclass.bean.ExamScoringBean;
import com.ixvera.ExamAssist.ui.TestResultsActivity;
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

public class RankingSignUpActivity extends BaseActivity implements OnSubmitScoreListener {

    /**
     * Used as the log tag when a request fails at the network level.
     */
    private static final String TAG = "RankingListActivity";
    /**
     * ID and TITLE are the Intent extra keys that start writes and initData reads back, so both
     * sides must use the same key.
     */
    public static String ID = "id";
    public static String TITLE = "title";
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
    @BindView(R.id.rlv_tabContent)
    RecyclerView rlvTabContent;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_news_list)
    RecyclerView rlvNewsList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    private ScoringTabAdapter scoringTabAdapter;
    private RankingSignUpAdapter rankingListAdapter;
    /**
     * Id of the selected tab; starts at 1 to match the first tab built in initTab and is
     * overwritten on each tab click.
     */
    private int major = 1;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.tv_mingci)
    TextView tvMingci;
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
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private String title;
    /**
     * Record id from the Intent; sent as document_id and passed on to the results screen.
     */
    private int id;

    /**
     * Packs id, title and groupId into the Intent; initData reads back only id and title.
     */
    public static void start(Activity activity, int id, String title, String groupId) {
        Intent intent = new Intent(activity, RankingSignUpActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TITLE, title);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the extra is absent.
        id = getIntent().getIntExtra(ID, 0);
        title = getIntent().getStringExtra(TITLE);
        // An empty title extra gets a fixed default heading instead.
        tvTitle.setText(StringUtils.isEmpty(title) ? "成绩排行" : title);
        initView();
        // The submit button stays hidden on this screen, so only the back view's click reaches
        // onClick in practice.
        btnSubmit.setVisibility(View.GONE);
    }


    private void initView() {
        // The refresh listener, tab adapter and list adapter must exist before the first request,
        // because its callbacks write into rankingListAdapter and stfLayout.
        initRefresh();
        initTab();
        initList();
        getScoringList(major, id);
    }

    private void initTab() {

        LinearLayoutManager tabManager = new LinearLayoutManager(mContext);
        tabManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The tab list gets its own view pool, not shared with the ranking list.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        rlvTabContent.setRecycledViewPool(pool);
        rlvTabContent.setLayoutManager(tabManager);
        scoringTabAdapter = new ScoringTabAdapter(mContext);
        rlvTabContent.setAdapter(scoringTabAdapter);
        scoringTabAdapter.setOnButtonClickListener(new ScoringTabAdapter.OnBtnClickListener() {
            @Override
            public void onClickTab(CateBean bean, int position) {
                // Redraws the tab strip before the reload starts.
                scoringTabAdapter.notifyDataSetChanged();
                // Stored so that a later pull-to-refresh asks for the clicked tab, not the first
                // one.
                major = bean.getId();
                getScoringList(bean.getId(), id);

            }
        });
        List<CateBean> beanList = new ArrayList<>();
        // The ids 1 and 2 become the major values; only the first entry is built with true,
        // matching the initial major of 1.
        beanList.add(new CateBean(1, "声乐排名", true));
        beanList.add(new CateBean(2, "器乐排名", false));
        scoringTabAdapter.refreshList(beanList);
    }

    private void initRefresh() {
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //获取数据
                getScoringList(major, id);
            }
        });
        // Load-more is off because each response carries the whole list and replaces the adapter
        // contents.
        stfLayout.setEnableLoadMore(false);
    }


    private void initList() {
        // The activity passes itself as the score listener; both submitScotr overrides below do
        // nothing.
        rankingListAdapter = new RankingSignUpAdapter(mContext, this);
        rankingListAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<RankingScoringListBean>() {
            @Override
            public void onItemClick(View itemView, int position, RankingScoringListBean bean) {
                // Opens the results screen with this screen's record id, the row's user id and an
                // empty last argument.
                TestResultsActivity.start(mContext, id, bean.getUser_id(), "");
            }

            @Override
            public void onItemLongClick(View itemView, int position, RankingScoringListBean bean) {

            }
        });
        rlvNewsList.setLayoutManager(new LinearLayoutManager(mContext));
        rlvNewsList.setAdapter(rankingListAdapter);
    }

    @OnClick({R.id.rlyt_back, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlyt_back:
                finish();
                break;
            case R.id.btn_submit:
                // title + "" turns a null title into the text "null" rather than passing null.
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putString("title",  title + "");
                MusicPalaceApplication.openActivity(mContext, AddMemberActivity.class, bundle);
                break;
            default:
                break;
        }
    }


    /**
     * apply_batch_user_id is sent as the document_id parameter. The result replaces the list, and
     * an empty result clears it.
     */
    private void getScoringList(int major, int apply_batch_user_id) {
        String url = NetUrlUtils.EXAM_SIGN_RANKING_LIST;

        // Both parameters go into one request; the response is expected to hold an object with a
        // list of ranking rows.
        BaseOkHttpClient.newBuilder()
                .addParam("major", major)
                .addParam("document_id", apply_batch_user_id)
                .url(url)
                .json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // The refresh spinner is stopped first, so it ends whether or not the response
                // parses.
                stfLayout.finishRefresh();
                if (StringUtils.isEmpty(result)) {
                    // An empty body only shows a toast and returns, leaving the adapter rows and
                    // view visibility from the previous response.
                    toast("请求失败！");
                    return;
                }
                RankingListBean rankingListBean = JSONUtils.jsonString2Bean(result, RankingListBean.class);
                // A null or empty list clears the adapter, so a tab with no results shows no rows.
                if (rankingListBean != null && rankingListBean.getList() != null && rankingListBean.getList().size() > 0) {
                    rankingListAdapter.refreshList(rankingListBean.getList());
                } else {
                    rankingListAdapter.refreshList(new ArrayList<RankingScoringListBean>());
                }
                // Visibility is decided by what the adapter holds after this response.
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
                // On an error the list is hidden, but the adapter keeps its rows. A later empty
                // success clears them.
                viewNoData.setVisibility(View.VISIBLE);
                rlvNewsList.setVisibility(View.GONE);
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                stfLayout.finishRefresh();
                viewNoData.setVisibility(View.VISIBLE);
                rlvNewsList.setVisibility(View.GONE);
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking_sign_up;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onClick handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    /**
     * Both score-submission callbacks are empty, so score submission from the adapter has no
     * effect on this screen.
     */
    @Override
    public void submitScotr(ScoringSystemListBean scoringSystemListBean, EditText edScore, EditText edComment, TextView tvActualScore, TextView tvSubmit, int baiScore, String remark, int position) {

    }

    @Override
    public void submitScotr(ExamScoringBean scoringSystemListBean, EditText edScore, EditText edComment, TextView tvActualScore, TextView tvSubmit, int baiScore, String remark, int position) {

    }
}
