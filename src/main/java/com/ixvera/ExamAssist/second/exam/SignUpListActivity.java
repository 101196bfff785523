/*
 * Lists sign-up entries for one document id passed as the string extra "id", and opens a ticket
 * download screen for a tapped entry with both the document id and the entry id. initData sets the
 * title, adapter and refresh listener, then triggers the first load. The first load and each
 * pull-to-refresh both call getExamDynamic, which posts document_id and fills the adapter from a
 * JSON array. Each response decides whether the list or the empty-data view is visible.
 */
package com.ixvera.ExamAssist.second.exam;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.exam.adapter.SignUpListAdapter;
import com.ixvera.ExamAssist.second.exam.bean.SignUpBean;
import com.ixvera.ExamAssist.ui.TicketDownloadActivity;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class SignUpListActivity extends BaseActivity {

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
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    private SignUpListAdapter mTicketorQueryListAdapter;

    /**
     * Replaced in initData by the extra, which is null if absent; "" + mId then sends the text
     * "null" as document_id.
     */
    private String mId = "";


    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("id");
        tvTitle.setText("准考证下载");
        mTicketorQueryListAdapter = new SignUpListAdapter(mContext, false);
        mTicketorQueryListAdapter.setListener(new SignUpListAdapter.ExamListViewHolderListener() {

            @Override
            public void onItemClicked(int index, SignUpBean signUpBean) {
                // Passes the document id together with the tapped entry's own id.
                TicketDownloadActivity.start(SignUpListActivity.this, mId, signUpBean.getId());
            }
        });
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        rlvList.setAdapter(mTicketorQueryListAdapter);

        // The refresh listener is registered before the first load so a pull during that load
        // reuses the same request path.
        initRefreshLayout();
        loadData();
    }

    private void loadData() {
        getExamDynamic();
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    private void initRefreshLayout() {
        // No paging: each refresh reloads the whole list.
        stfLayout.setEnableLoadMore(false);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getExamDynamic();
            }
        });
    }

    /**
     * 准考证查询列表
     */
    private void getExamDynamic() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.EXAM_SIGN_UP_LIST)
                .addParam("document_id", "" + mId)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // Logs the raw response at error level on every success.
                        Log.e("onSuccess", "result----->" + result);
                        if (StringUtils.isEmpty(result)) {
                            // An empty body shows the empty-data view but leaves the previous rows
                            // in the adapter.
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                            stfLayout.finishRefresh();
                            return;
                        }
                        // Parses the body as a JSON array of entries.
                        List<SignUpBean> signUpBeanList = JSONUtils.jsonString2Beans(result, SignUpBean.class);
                        // Only a non-empty list replaces the adapter data; an empty or unparsable
                        // result hides the list but keeps the old rows in the adapter.
                        if (signUpBeanList != null && signUpBeanList.size() != 0) {
                            if (signUpBeanList != null) {
                                mTicketorQueryListAdapter.updateData(signUpBeanList);
                            }
                            // Visibility follows the adapter's count after the update.
                            if (mTicketorQueryListAdapter.getItemCount() > 0) {
                                viewNoData.setVisibility(View.GONE);
                                rlvList.setVisibility(View.VISIBLE);
                            } else {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvList.setVisibility(View.GONE);
                            }
                            stfLayout.finishRefresh();
                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                            stfLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Error code 0 is shown as no data without a message; any other code shows
                        // its message and leaves visibility unchanged.
                        if (code == 0) {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                            stfLayout.finishRefresh();
                            return;
                        }
                        ToastUtils.show(mContext, msg);
                        stfLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure only stops the refresh spinner; the list and empty
                        // view keep their current state.
                        stfLayout.finishRefresh();
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_sign_list;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    /**
     * The back area closes this screen.
     */
    @OnClick(R.id.rlyt_back)
    public void onViewClicked() {
        finish();
    }
}
