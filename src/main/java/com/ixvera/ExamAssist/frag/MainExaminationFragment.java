/*
 * Builds the online exam screen, which has a title bar, a score card shown only to one user type,
 * and a list of exam news items under a header image. initView styles the views. initData sets up
 * pull-to-refresh and the list adapter. loadData fetches the header image and list items from the
 * server, and a pull-down refresh runs the same fetch. A single click handler opens the detail,
 * list, query, ticket and scoring screens. The adapter must exist before a response arrives,
 * because the success callback writes into it.
 */
package com.ixvera.ExamAssist.frag;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.MainExamAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.ExaminationDynamicBean;
import com.ixvera.ExamAssist.bean.ExaminationDynamicListBean;
import com.ixvera.ExamAssist.bean.resp.ExamApplyBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.myclass.activity.OldExamCenterActivity;
import com.ixvera.ExamAssist.ui.DynamicDetailsActivity;
import com.ixvera.ExamAssist.ui.ExamDynamicListActivity;
import com.ixvera.ExamAssist.ui.QueryListActivity;
import com.ixvera.ExamAssist.ui.ScoringCenterActivity;
import com.ixvera.ExamAssist.ui.TicketListActivity;
import com.ixvera.ExamAssist.ui.interfaces.OnCheckSessionsListener;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MainExaminationFragment extends LazyBaseFragments implements View.OnClickListener {

    private static final String TAG = "MainExaminationFragment";

    @BindView(R.id.view_custom_status_bar)
    View viewCustomStatusBar;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_exam_more)
    TextView tvExamMore;
    @BindView(R.id.rlv_kaoshi_center)
    RecyclerView rlvKaoshiCenter;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    @BindView(R.id.iv_exam_pic)
    ImageView ivExamPic;
    @BindView(R.id.cv_exam_score)
    CardView cvExamScore;

    /**
     * Created once in initExamTopImage. It receives data only from the success callback in
     * getConfigInfo, which replaces the whole list on each load or refresh.
     */
    private MainExamAdapter mMainExamTopAdapter;

    private List<ExamApplyBean> mList = new ArrayList<>();

    /**
     * Takes no arguments and sets no bundle, so every instance starts the same.
     */
    public static MainExaminationFragment getInstance() {
        MainExaminationFragment f = new MainExaminationFragment();
        return f;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // The layout is inflated with a null parent, so layout_ attributes on the layout's root
        // element are not applied against any container here.
        mRootView = inflater.inflate(R.layout.frag_main_examination, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Sizes the spacer view to the status bar height so the title bar sits below the system
        // status bar. If the view has no layout params yet, its height is left as the layout sets
        // it.
        ViewGroup.LayoutParams layoutParams = viewCustomStatusBar.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = StatusBarUtils.getStatusBarHeight(mContext);
        }
        rlytBack.setVisibility(View.GONE);
        tvTitle.setText("在线考试");
        // Only a stored user type of exactly 1 shows the scoring card. Every other value hides it,
        // which also removes that entry point from onClick.
        if (MusicPalaceApplication.mPreferenceProvider.getUserType() == 1) {
            cvExamScore.setVisibility(View.VISIBLE);
        } else {
            cvExamScore.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        initRefreshLayout();
        initExamTopImage();
    }

    @Override
    protected void loadData() {
        getConfigInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRefreshLayout() {
        // Only pull-down refresh is enabled. Each refresh reloads the full list, and there is no
        // paging.
        stfLayout.setEnableLoadMore(false);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh calls the same loadData as the first load. getConfigInfo then ends the
                // refresh animation in every callback path.
                loadData();
            }
        });
    }

    private void initExamTopImage() {
        mMainExamTopAdapter = new MainExamAdapter(mContext);
        // Tapping a row opens the detail screen with that row's id and status, taken straight from
        // the clicked bean.
        mMainExamTopAdapter.setListener(new MainExamAdapter.ExamListViewHolderListener() {
            @Override
            public void onItemClicked(int position, ExaminationDynamicListBean bean) {
                DynamicDetailsActivity.start(getActivity(), bean.getId(), bean.getStatus());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rlvKaoshiCenter.setLayoutManager(layoutManager);
        rlvKaoshiCenter.setAdapter(mMainExamTopAdapter);
    }

    private void getConfigInfo() {
        // Sends a JSON request to the exam news endpoint. Each of the three callbacks calls
        // finishRefresh, so a pull-down never leaves the spinner running, whatever the outcome.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.EXAM_DYNAMIC_LIST)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e(TAG, "result----->" + result);
                        // An empty body stops the refresh and shows a failure toast. It returns
                        // before parsing, so the image and list already shown stay unchanged.
                        if (StringUtils.isEmpty(result)) {
                            stfLayout.finishRefresh();
                            toast("请求失败！");
                            return;
                        }
                        // The header image comes from the top-level bean, with the launcher icon
                        // as the placeholder. The rows come from the nested data.data list and
                        // replace the adapter contents.
                        ExaminationDynamicBean bean = JSONUtils.jsonString2Bean(result, ExaminationDynamicBean.class);
                        ImageUtils.getPic(bean.getImage(), ivExamPic, mContext, R.mipmap.ic_launcher);
                        mMainExamTopAdapter.updateData(bean.getData().getData());
                        stfLayout.finishRefresh();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server-side error shows its message to the user as well as logging it.
                        stfLayout.finishRefresh();
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure is logged only. Apart from the spinner stopping, the
                        // user sees no message.
                        stfLayout.finishRefresh();
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * One handler serves five views, which are bound through the view binding class. The list
     * items have their own listener in initExamTopImage.
     */
    @OnClick({R.id.tv_exam_more, R.id.tv_query, R.id.tv_ticket, R.id.tv_core, R.id.cv_exam_score})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_exam_score:
                // The score card opens the exam news list with true and a session listener.
                // Choosing a session there opens the scoring center with that session id and
                // false.
                ExamDynamicListActivity.start(mContext, true, new OnCheckSessionsListener() {
                    @Override
                    public void seleterSessions(int sessionsId, String title) {
                        ScoringCenterActivity.start(mContext, sessionsId, false);
                    }
                });
                break;
            case R.id.tv_core:
                startActivity(new Intent(mContext, OldExamCenterActivity.class));
                break;
            //考试动态更多页面
            case R.id.tv_exam_more:
                // The "more" link opens the same list screen with false and no listener, so no
                // session choice is returned here.
                ExamDynamicListActivity.start(mContext, false, null);
                break;
            //考试查询
            case R.id.tv_query:
                QueryListActivity.start(mContext);
                break;
            //考试准考证
            case R.id.tv_ticket:
                TicketListActivity.start(mContext);
                break;
        }
    }
}
