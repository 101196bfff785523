/*
 * Lists a group's mock exams in pages of 20 from CLASS_MOCK_EXAM_LIST, with pull-to-refresh and
 * load-more driving mPage and getData. Tapping an exam of type 0 opens its sign-up list with the
 * group id, exam id, title and open flag; other types open ExamResultActivity. User type 1 sees a
 * button that opens exam creation for this group. That user type can also long-press an exam whose
 * admin id matches the current user id to delete it, and a successful delete reloads from page 1.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.os.Bundle;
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
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.myclass.adapter.MockExamAdapter;
import com.ixvera.ExamAssist.second.myclass.bean.MockExamBean;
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

public class MockExamActivity extends BaseActivity {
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
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rlv_mock)
    RecyclerView rlvMock;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    /**
     * Rows are replaced on page 1 and appended on later pages, and the adapter's total item count
     * controls the empty view.
     */
    private MockExamAdapter mExamAdapter;
    /**
     * One-based page sent with each request: refresh sets it to 1, load-more increments it before
     * fetching, and a failed later page undoes the increment.
     */
    private int mPage = 1;
    private String mGroupId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mock_exam;
    }

    @Override
    protected void initData() {
        // The group id is the only intent extra read here; it goes into the list request and is
        // passed on to both the create-exam and sign-up screens.
        mGroupId = getIntent().getStringExtra("groupId");
        tvTitle.setText("模拟考试");
        // Visibility is set both ways, so the button is shown for user type 1 and hidden for every
        // other type, whatever the layout default.
        if (MusicPalaceApplication.mPreferenceProvider.getUserType() == 1) {
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setVisibility(View.GONE);
        }
        rlvMock.setLayoutManager(new LinearLayoutManager(mContext));
        mExamAdapter = new MockExamAdapter(mContext);
        rlvMock.setAdapter(mExamAdapter);
        mExamAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<MockExamBean>() {
            @Override
            public void onItemClick(View view, int position, MockExamBean data) {
                // The branch depends on the row's type, not the user type, so every user gets the
                // same navigation for a given exam.
                if (data.getType() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("groupId", "" + mGroupId);
                    bundle.putString("examId", "" + data.getId());
                    bundle.putString("title", "" + data.getTitle());
                    // Every value is passed as a string; for example, an id of 7 travels as "7".
                    bundle.putString("isOpen", "" + data.getIs_open());
                    MusicPalaceApplication.openActivity(mContext, ClassSignUpListActivity.class, bundle);
                }else {
                    // Here the id, title and exam type are passed as arguments to the start helper
                    // rather than in a Bundle.
                    ExamResultActivity.start(mContext, data.getId(), data.getTitle(), data.getExam_type());
                }
            }

            @Override
            public void onItemLongClick(View view, int position, MockExamBean data) {
                // Deletion needs two checks: the user must be type 1, and the current user id must
                // equal the exam's admin_id compared as text.
                if (MusicPalaceApplication.mPreferenceProvider.getUserType() != 1) {
                    return;
                }
                if (!MusicPalaceApplication.mPreferenceProvider.getUId().equals("" + data.getAdmin_id())) {
                    return;
                }
                MessageDialog.show(mContext, "温馨提示", "您确定要删除：" + data.getTitle() + "吗？", "确定", "取消")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                deleteExam("" + data.getId());
                                return false;
                            }
                        });
            }
        });

        initRefreshLayout();
        getData();
    }

    /**
     * Deletes by exam id alone; on success, mPage returns to 1 and getData replaces the list,
     * which drops rows loaded from later pages.
     */
    private void deleteExam(String examId) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLASS_DELETE_EXAM)
                .addParam("id", "" + examId)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        mPage = 1;
                        getData();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On an error or a failure the list is left as it was and only a message
                        // is shown.
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    }
                });
    }

    private void getData() {
        // Requests page mPage with a fixed limit of 20 and parses the rows from the array under
        // "data"; the callbacks read mPage when the response arrives.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLASS_MOCK_EXAM_LIST)
                .addParam("id", "" + mGroupId)
                .addParam("page", "" + mPage)
                .addParam("limit", "20")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // Runs on every successful response, so a pending load-more spinner always
                        // stops, even when the body is empty.
                        stfLayout.finishLoadMore();
                        // An empty body shows the empty view only on page 1; later pages return
                        // with the loaded rows intact.
                        if (StringUtils.isEmpty(result)) {
                            if (mPage == 1) {
                                stfLayout.finishRefresh();
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvMock.setVisibility(View.GONE);
                            }
                            return;
                        }
                        List<MockExamBean> mGroupList = JSONUtils.parserArray(result, "data", MockExamBean.class);
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            // A null parse on page 1 shows the empty view and returns before the
                            // count check, leaving earlier rows in the adapter but hidden.
                            if (mGroupList == null) {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvMock.setVisibility(View.GONE);
                                return;
                            } else {
                                mExamAdapter.refreshList(mGroupList);
                            }
                        } else {
                            stfLayout.finishLoadMore();
                            mExamAdapter.appendToList(mGroupList);
                        }
                        // Uses the adapter's total, so an empty later page that follows earlier
                        // rows keeps the list visible.
                        if (mExamAdapter.getItemCount() > 0) {
                            viewNoData.setVisibility(View.GONE);
                            rlvMock.setVisibility(View.VISIBLE);
                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvMock.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On later pages a failure keeps the rows and moves mPage back, so the
                        // next load-more asks for the page that failed again.
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvMock.setVisibility(View.GONE);
                        } else {
                            mPage--;
                            stfLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Transport failures take the same two paths as error responses.
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvMock.setVisibility(View.GONE);
                        } else {
                            mPage--;
                            stfLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Hides the empty view before the first load and wires both gestures; each gesture sets mPage
     * before calling getData, which reads it to build the request.
     */
    private void initRefreshLayout() {
        viewNoData.setVisibility(View.GONE);
        stfLayout.setEnableLoadMore(true);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getData();
            }
        });

        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after page 2 has loaded, load-more sets mPage to 3 and requests
                // page 3; if that request fails, the callbacks set it back to 2.
                mPage++;
                getData();
            }
        });
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    /**
     * Clicks on the back area and the submit button arrive here through ButterKnife; initData
     * makes the submit button visible only for user type 1.
     */
    @OnClick({R.id.rlyt_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                Bundle bundle = new Bundle();
                bundle.putString("groupId", "" + mGroupId);
                // Passes this group's id to the create-exam screen, as the sign-up list receives
                // it too.
                MusicPalaceApplication.openActivity(mContext, CreateExamActivity.class, bundle);
                break;
        }
    }
}
