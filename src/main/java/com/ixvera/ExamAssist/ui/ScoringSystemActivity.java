/*
 * Shows the exam entries to be scored for one document and lets the user submit scores, switching
 * between an unscored list (status 0) and a scored list (status 1). start passes the document id,
 * exam type and title as Intent extras. initData reads them, then sets up pull-to-refresh, the tab
 * strip and the list, and loads status 0. getScoringList posts status, type and document id and
 * refills ScoringSystemAdapter, which calls back submitScotr through OnSubmitScoreListener;
 * postScore then sends the score and, in the unscored list, removes the entry. The status field is
 * shared by the tabs, the refresh and the submit path, so it has to match the list on screen.
 */
package com.ixvera.ExamAssist.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.ScoringSystemAdapter;
import com.ixvera.ExamAssist.adapter.ScoringTabAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.CateBean;
import com.ixvera.ExamAssist.bean.ScoringSystemBean;
import com.ixvera.ExamAssist.bean.ScoringSystemListBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.record.utils.ToastUtil;
import com.ixvera.ExamAssist.second.myclass.bean.ExamScoringBean;
import com.ixvera.ExamAssist.ui.interfaces.OnSubmitScoreListener;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * <pre>
 *     @desc : 考试评分系统
 * </pre>
 */
public class ScoringSystemActivity extends BaseActivity implements OnSubmitScoreListener {

    private static final String TAG = "ScoringSystemActivity";

    /**
     * Keys for the Intent extras written by start and read back in initData.
     */
    public static String ID = "id";              //文档id
    public static String TYPE = "type";          //考试类型
    public static String TITLE = "title";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;

    @BindView(R.id.rlv_tabContent)
    RecyclerView rlvTabContent;
    @BindView(R.id.rlv_news_list)
    RecyclerView rlvNewsList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    private int id;
    private int type;
    private String title;
    private ScoringSystemAdapter scoringSystemAdapter;
    private ScoringTabAdapter scoringTabAdapter;
    /**
     * Changed only by the tab handlers; the refresh, the card-number choice in submitScotr and the
     * removal after a successful submit all read it.
     */
    private int status = 0;  //0:表示未打分   1:表示已打分

    @BindView(R.id.llyt_tab_no)
    LinearLayout llytTabNo;
    @BindView(R.id.llyt_tab_tes)
    LinearLayout llytTabTes;
    @BindView(R.id.llyt_tab_view)
    LinearLayout llytTabView;

    /**
     * @param type 考试类型
     */
    public static void start(Activity activity, int id, int type,String title) {
        // The id and type are passed as int extras, so initData reads them with getIntExtra and
        // falls back to 0 when they are absent.
        Intent in = new Intent(activity, ScoringSystemActivity.class);
        in.putExtra(ID, id);
        in.putExtra(TYPE, type);
        in.putExtra(TITLE, title);
        activity.startActivity(in);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scoring_system;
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
        id = getIntent().getIntExtra(ID, 0);
        type = getIntent().getIntExtra(TYPE, 0);
        title = getIntent().getStringExtra(TITLE);
        // When no title is passed, or it is empty, the fixed scoring-center title is shown
        // instead.
        tvTitle.setText(StringUtils.isEmpty(title) ? "评分中心" : title);

        initView();
    }

    private void initView() {
        // The list request comes last because its callback fills scoringSystemAdapter, which
        // initList creates; the first load always shows the unscored list.
        initRefresh();
        initTab();
        initList();
        getScoringList(this.status, this.type, this.id);
    }

    private void initTab() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Each call creates a new pool, so this strip shares recycled views with no other
        // RecyclerView.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        rlvTabContent.setRecycledViewPool(recycledViewPool);
        rlvTabContent.setLayoutManager(layoutManager);
        scoringTabAdapter = new ScoringTabAdapter(mContext);
        rlvTabContent.setAdapter(scoringTabAdapter);
        scoringTabAdapter.setOnButtonClickListener(new ScoringTabAdapter.OnBtnClickListener() {
            @Override
            public void onClickTab(CateBean item, int pos) {

                // Position 0 is the unscored tab; setScore(false) there and true for any other
                // position switches the adapter's row mode before the new data arrives.
                if (pos == 0) {
                    scoringSystemAdapter.setScore(false);
                } else {
                    scoringSystemAdapter.setScore(true);
                }

                scoringTabAdapter.notifyDataSetChanged();
                // Stored before the request so that a later pull-to-refresh or submit uses the tab
                // just chosen; item ids 0 and 1 are the status codes themselves.
                status = item.getId();
                getScoringList(item.getId(), type, id);
            }
        });
        List<CateBean> cateBeans = new ArrayList<>();
        // The tab ids are used as the request status, and only the first tab starts out selected,
        // matching the initial status 0.
        cateBeans.add(new CateBean(0, "未打分", true));
        cateBeans.add(new CateBean(1, "已打分", false));
        scoringTabAdapter.refreshList(cateBeans);
    }

    /**
     * 下拉刷新
     */
    private void initRefresh() {
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads whichever list status currently points to, not always the unscored one.
                getScoringList(status, type, id);
            }

        });

        // The whole list comes back in one response, so load-more paging is turned off.
        stfLayout.setEnableLoadMore(false);
    }

    private void initList() {
        scoringSystemAdapter = new ScoringSystemAdapter(mContext, type, this);
        scoringSystemAdapter.setHasStableIds(true);
        // With zero durations, the full refreshes done by notifyDataSetChanged redraw at once with
        // no add, change, move or remove animation.
        rlvNewsList.getItemAnimator().setAddDuration(0);
        rlvNewsList.getItemAnimator().setChangeDuration(0);
        rlvNewsList.getItemAnimator().setMoveDuration(0);
        rlvNewsList.getItemAnimator().setRemoveDuration(0);
        rlvNewsList.setLayoutManager(new LinearLayoutManager(mContext));
        rlvNewsList.setAdapter(scoringSystemAdapter);
    }


    @OnClick({R.id.rlyt_back})
    public void onClick(View view) {
        // Only the back area is bound to this handler, so every other id is ignored.
        if (view.getId() == R.id.rlyt_back) {
            finish();
        }
    }

    /**
     * 获取评分列表
     *
     * @param status     0:表示未打分   1:表示已打分
     * @param type       考试类型
     */
    private void getScoringList(int status, int type, int document_id) {
        BaseOkHttpClient.newBuilder()
                .addParam("status", status)
                .addParam("type", type)
                .addParam("document_id", document_id)
                .url(NetUrlUtils.EXAM_SCORING_LIST)
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String resultBean, String message) {
                // Called on every outcome, so the refresh indicator stops whether or not this load
                // came from a pull.
                stfLayout.finishRefresh();

                if (!StringUtils.isEmpty(resultBean)) {
                    ScoringSystemBean bean = JSONUtils.jsonString2Bean(resultBean, ScoringSystemBean.class);
                    // The parsed data replaces the adapter's list, and the empty view is then
                    // chosen from the adapter's new item count.
                    scoringSystemAdapter.refreshList(bean.getData());

                    if (scoringSystemAdapter.getItemCount() > 0) {
                        viewNoData.setVisibility(View.GONE);
                        rlvNewsList.setVisibility(View.VISIBLE);
                    } else {
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvNewsList.setVisibility(View.GONE);
                    }
                } else {
                    // An empty response body counts as a failure, and the list shown before is
                    // left unchanged.
                    toast("请求失败！");
                }

            }

            @Override
            public void onError(int code, String msg) {
                stfLayout.finishRefresh();
                // Both the error and the transport-failure paths hide the list and show the empty
                // view, even when rows were loaded before.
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
    public void submitScotr(ScoringSystemListBean bean, EditText edScore, EditText edComment, TextView tvActualScore, TextView tvSubmit, int baiScore, String remark, int position) {
        // The card number is read from a different getter per list: getCard_number while status is
        // 0 and getCard_num while it is 1, so scoring in the scored list sends getCard_num.
        postScore(id, bean.getUser_id(), type, status == 0 ? bean.getCard_number() : bean.getCard_num(), baiScore, remark, edScore, edComment, tvActualScore, tvSubmit, position);
    }

    @Override
    public void submitScotr(ExamScoringBean bean, EditText edScore, EditText edComment, TextView tvActualScore, TextView tvSubmit, int baiScore, String remark, int position) {

    }

    /**
     * 提交评分
     *
     * @param documentId 文档id
     * @param userId     用户id
     * @param type       考试类型
     * @param cardNum    准考证号
     */
    private void postScore(int documentId, int userId, int type, String cardNum, int baiScore, String remark, EditText edScore, EditText edComment, TextView tvActualScore, TextView tvSubmit, int position) {
        // Looked up when the score is submitted, so position must be valid in the adapter's
        // current list or get throws before any request is sent.
        final ScoringSystemListBean scoredItem = scoringSystemAdapter.getList().get(position);
        BaseOkHttpClient.newBuilder()
                .addParam("document_id", documentId)
                .addParam("user_id", userId)
                .addParam("type", type)
                .addParam("card_num", cardNum)
                .addParam("bai_score", baiScore)
                .addParam("score", tvActualScore.getText().toString().trim())
                .addParam("remark", remark)
                .url(NetUrlUtils.EXAM_SCORING_SCORE)
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String resultBean, String message) {
                if (!StringUtils.isEmpty(resultBean)) {
                    // In the unscored list a scored entry has to leave it; in the scored list the
                    // row stays and only the server's message is shown.
                    if (status == 0) {
                        // The entry is removed by identity, since a refresh that finishes first
                        // can shift or shrink the list before this runs.
                        scoringSystemAdapter.getList().remove(scoredItem);
                        // A full refresh is used instead of a positional removal, since the
                        // entry's index may have changed since the submit.
                        scoringSystemAdapter.notifyDataSetChanged();
                    } else {

                        ToastUtils.show(mContext, message);
                    }
                } else {
                    toast("请求失败！");
                }
            }

            @Override
            public void onError(int code, String msg) {

                // On failure nothing in the list changes, so the row keeps the score and comment
                // that were typed.
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }

    /**
     * A second pair of tab controls that does the same switch as the tab strip, and also swaps the
     * background and stops playback.
     */
    @OnClick({R.id.llyt_tab_no, R.id.llyt_tab_tes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_tab_no:
                scoringSystemAdapter.setScore(false);
                scoringTabAdapter.notifyDataSetChanged();

                status = 0;
                getScoringList(0, type, id);
                // The background image swapped here is what marks which of the two tab controls is
                // selected.
                llytTabView.setBackgroundResource(R.mipmap.jianou_xuan);
                // Playback is stopped on every switch, because the rows it belongs to are about to
                // be replaced.
                scoringSystemAdapter.stopPlay();
                break;
            case R.id.llyt_tab_tes:
                scoringSystemAdapter.setScore(true);
                scoringTabAdapter.notifyDataSetChanged();

                status = 1;
                getScoringList(1, type, id);
                llytTabView.setBackgroundResource(R.mipmap.wuxian_xuan);
                scoringSystemAdapter.stopPlay();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null!=scoringSystemAdapter)
        {
            // The adapter is created in initData, so the null check covers an activity destroyed
            // before that ran; otherwise its player is released here.
            scoringSystemAdapter.destroyPlayer();
        }
    }
}
