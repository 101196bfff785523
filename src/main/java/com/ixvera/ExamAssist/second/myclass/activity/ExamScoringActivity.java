/*
 * Shows the scoring list for one document, with a horizontal tab strip that switches between an
 * unscored list (score_type 1) and a scored list (score_type 2). The document id, type and title
 * come from the launching intent, and each list load posts them to CLASS_SCORING. The field status
 * carries the selected tab through tab clicks, pull-to-refresh reloads and score submissions. List
 * rows report a submission through the OnSubmitScoreListener overloads, which funnel into
 * postScore. A successful post in the unscored tab removes that row locally and does not reload
 * the list.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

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
import com.ixvera.ExamAssist.adapter.ScoringTabAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.CateBean;
import com.ixvera.ExamAssist.bean.ScoringSystemListBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.record.utils.ToastUtil;
import com.ixvera.ExamAssist.second.myclass.adapter.ExamScoringAdapter;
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

public class ExamScoringActivity extends BaseActivity implements OnSubmitScoreListener {
    /**
     * Intent extra keys, written by start and read back in initData.
     */
    public static String ID = "id";
    public static String TYPE = "type";
    public static String TITLE = "title";
    /**
     * Log tag used by both network-failure callbacks.
     */
    private static final String TAG = "ScoringSystemActivity";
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
    /**
     * Document id from the intent, defaulting to 0. It is sent as document_id on every request.
     */
    private int id;
    /**
     * Sent as score_type: 1 for the unscored list, which the screen opens on, 2 for the scored one.
     */
    private int status = 1;
    /**
     * Value of the TYPE extra. It is given to the list adapter and sent as the request's type
     * parameter.
     */
    private int type;
    private String title;
    private ExamScoringAdapter scoringSystemAdapter;
    private ScoringTabAdapter scoringTabAdapter;
    /**
     * The caller's documentTypes argument is stored under TYPE and read back as type.
     */
    public static void start(Activity context, int id, int documentTypes, String title) {
        Intent intent = new Intent(context, ExamScoringActivity.class);
        intent.putExtra(ID,id);
        intent.putExtra(TYPE,documentTypes);
        intent.putExtra(TITLE,title);
        context.startActivity(intent);
    }
    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }
    @Override
    protected void initData() {
        // A missing extra gives 0 for the ints and a null title; an empty or null title falls back
        // to the fixed heading.
        id = getIntent().getIntExtra(ID,0);
        type = getIntent().getIntExtra(TYPE,0);
        title = getIntent().getStringExtra(TITLE);
        tvTitle.setText(StringUtils.isEmpty(title)?"评分中心":title);
        initView();
    }

    /**
     * The list adapter must exist before the first request's callback calls refreshList on it and
     * before any tab click calls setScore. So initList runs before getScoringList, and before any
     * user interaction.
     */
    private void initView() {
        initRefresh();
        initTab();
        initList();
        getScoringList(status,type,id);
    }
    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_scoring;
    }

    private void initTab(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        RecyclerView.RecycledViewPool recycledViewPool =new RecyclerView.RecycledViewPool();
        rlvTabContent.setRecycledViewPool(recycledViewPool);
        rlvTabContent.setLayoutManager(layoutManager);
        scoringTabAdapter = new ScoringTabAdapter(mContext);
        rlvTabContent.setAdapter(scoringTabAdapter);
        // The tab handler sets the list adapter's score mode from the tab position and copies the
        // tab's id into status before reloading. For example, tapping the second tab gives i=1, so
        // setScore(true) runs, status becomes 2, and the request carries score_type 2.
        scoringTabAdapter.setOnButtonClickListener(new ScoringTabAdapter.OnBtnClickListener() {
            @Override
            public void onClickTab(CateBean bean,int i) {
                if (i==0){
                    scoringSystemAdapter.setScore(false);
                }else{
                    scoringSystemAdapter.setScore(true);
                }
                scoringTabAdapter.notifyDataSetChanged();
                status = bean.getId();
                getScoringList(bean.getId(),type,id);
            }
        });
        // Tab ids 1 and 2 are sent directly as score_type. The third flag marks which tab starts
        // selected.
        List<CateBean> list = new ArrayList<>();
        list.add(new CateBean(1,"未打分",true));
        list.add(new CateBean(2,"已打分",false));
        scoringTabAdapter.refreshList(list);
    }
    /**
     * A pull reloads whichever tab status currently names. Load-more is turned off because
     * getScoringList sends no paging parameter.
     */
    private void initRefresh() {
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getScoringList(status,type,id);
            }
        });
        stfLayout.setEnableLoadMore(false);
    }
    /**
     * The adapter receives this activity as its OnSubmitScoreListener, which links row submissions
     * back to postScore.
     */
    private void initList() {
        scoringSystemAdapter = new ExamScoringAdapter(mContext,type,this);
        scoringSystemAdapter.setHasStableIds(true);
        // All four item-animation durations are set to 0, so list reloads and row removals redraw
        // immediately with no animation.
        rlvNewsList.getItemAnimator().setAddDuration(0);
        rlvNewsList.getItemAnimator().setChangeDuration(0);
        rlvNewsList.getItemAnimator().setMoveDuration(0);
        rlvNewsList.getItemAnimator().setRemoveDuration(0);
        rlvNewsList.setLayoutManager(new LinearLayoutManager(mContext));
        rlvNewsList.setAdapter(scoringSystemAdapter);
    }

    @OnClick({R.id.rlyt_back})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlyt_back:
                finish();
                break;
        }
    }
    /**
     * Each call fetches one whole list. status_st becomes score_type, types becomes type and
     * documentId becomes document_id.
     */
    private void getScoringList(int status_st,int types,int documentId) {
        BaseOkHttpClient.newBuilder()
                .addParam("score_type", status_st)
                .addParam("type", types)
                .addParam("document_id", documentId)
                .url(NetUrlUtils.CLASS_SCORING)
                .json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String SucMessage) {
                // The refresh spinner is stopped in every callback, so it also ends for loads that
                // did not start from a pull.
                stfLayout.finishRefresh();
                // Empty response data is treated as a failure: a toast is shown and the current
                // rows and visibility stay unchanged.
                if (StringUtils.isEmpty(data)) {
                    toast("请求失败！");
                    return;
                }
                // The array under "data" replaces the rows, and visibility is then chosen from the
                // adapter's count. For example, with 0 rows the no-data view shows and the list
                // hides; with 3 rows it is the reverse.
                List<ExamScoringBean> list = JSONUtils.parserArray(data, "data", ExamScoringBean.class);
                scoringSystemAdapter.refreshList(list);
                if (scoringSystemAdapter.getItemCount()>0){
                    viewNoData.setVisibility(View.GONE);
                    rlvNewsList.setVisibility(View.VISIBLE);
                }else{
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvNewsList.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(int code, String errorMessage) {
                // On a server error the no-data view is shown over the list and the server's
                // message is toasted. The adapter's rows are left as they were.
                stfLayout.finishRefresh();
                viewNoData.setVisibility(View.VISIBLE);
                rlvNewsList.setVisibility(View.GONE);
                ToastUtil.show(errorMessage);
            }
            @Override
            public void onFailure(Call call, IOException e) {
                // On a transport failure the no-data view is shown as well, but the error is only
                // logged.
                stfLayout.finishRefresh();
                viewNoData.setVisibility(View.VISIBLE);
                rlvNewsList.setVisibility(View.GONE);
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }

    /**
     * Overload for ScoringSystemListBean rows. It reads card_number when status is 0 and card_num
     * otherwise, then forwards to postScore with this screen's document id and type.
     */
    @Override
    public void submitScotr(ScoringSystemListBean bean, EditText edScore,EditText edComment,
                            TextView tvActualScore,TextView tvSubmit,int baiScore, String remark, int position) {
        String card_num;
        if (status==0){
            card_num = bean.getCard_number();
        }else{
            card_num = bean.getCard_num();
        }
        postScore(id,
                bean.getUser_id(),
                type,
                card_num,
                baiScore,remark,
                edScore,edComment,tvActualScore,tvSubmit,
                position);
    }

    /**
     * Overload for ExamScoringBean rows. It passes an empty card number and the same document id
     * and type.
     */
    @Override
    public void submitScotr(ExamScoringBean bean, EditText edScore, EditText edComment,
                            TextView tvActualScore, TextView tvSubmit, int baiScore, String remark, int position) {
        postScore(id,
                bean.getUser_id(),
                type,
                "",
                baiScore,remark,
                edScore,edComment,tvActualScore,tvSubmit,
                position);
    }
    /**
     * The score sent is the trimmed text of tvActualScore, and bai_score gets baiScore.
     * The two EditTexts and tvSubmit are accepted but not read here.
     */
    private void postScore(int id, int user_id, int type, String card_num,int baiScore,String remark,EditText
            edScore, EditText edComment, TextView tvActualScore, TextView tvSubmit, int position) {
        // The row object is captured when the score is submitted, so the response can find it
        // again by equality. position must be a valid index into the adapter's list, or List.get
        // throws IndexOutOfBoundsException.
        final Object item = scoringSystemAdapter.getList().get(position);
        BaseOkHttpClient.newBuilder()
                .addParam("document_id", id)
                .addParam("user_id", user_id)
                .addParam("type", type)
                .addParam("bai_score", baiScore)
                .addParam("score", tvActualScore.getText().toString().trim())
                .addParam("remark", remark)
                .url(NetUrlUtils.CLASS_GO_SCORING)
                .json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String SucMessage) {
                // Empty response data leaves the row in place and only shows a toast.
                if (StringUtils.isEmpty(data)) {
                    toast("请求失败！");
                    return;
                }

                // With status 1 the scored row is looked up again when the asynchronous response
                // arrives and removed from the list if it is still present.
                if (status==1){
                    // indexOf returns -1 when no element equals the captured row any more, and
                    // then nothing is removed.
                    int index = scoringSystemAdapter.getList().indexOf(item);
                    if (index >= 0) {
                        scoringSystemAdapter.getList().remove(index);
                        // The row is removed through getList, not through an adapter method, so a
                        // full redraw is requested here.
                        scoringSystemAdapter.notifyDataSetChanged();
                    }
                }else{
                    // With any other status the list is left unchanged and the server's success
                    // message is shown.
                    ToastUtils.show(mContext,SucMessage);
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                // Submission errors and failures leave the list and the views untouched.
                ToastUtil.show(errorMessage);
            }
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }

    /**
     * This switch sets status to 1 or 2, as the tab adapter handler does through the bean ids. The
     * background resource marks which of the two tabs is active.
     */
    @OnClick({R.id.llyt_tab_no, R.id.llyt_tab_tes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_tab_no:
                scoringSystemAdapter.setScore(false);
                scoringTabAdapter.notifyDataSetChanged();
                status = 1;
                getScoringList(1,type,id);
                llytTabView.setBackgroundResource(R.mipmap.jianou_xuan);
                break;
            case R.id.llyt_tab_tes:
                scoringSystemAdapter.setScore(true);
                scoringTabAdapter.notifyDataSetChanged();
                status = 2;
                getScoringList(2,type,id);
                llytTabView.setBackgroundResource(R.mipmap.wuxian_xuan);
                break;
        }
    }
    /**
     * These fields are assigned and cleared by ExamScoringActivity_ViewBinding like the ones
     * above. llytTabView is used only for its background image.
     */
    @BindView(R.id.llyt_tab_no)
    LinearLayout llytTabNo;
    @BindView(R.id.llyt_tab_tes)
    LinearLayout llytTabTes;
    @BindView(R.id.llyt_tab_view)
    LinearLayout llytTabView;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
