/*
 * Lists live sessions of type 4, twenty at a time, with pull-to-refresh and load-more, and opens a
 * session's detail screen on tap. The advert image opens the one-on-one screen, while the submit
 * button first checks the user's teacher status before opening the live creation screen. mPage is
 * the state shared between the pull listeners and the list response handler, which replaces rows
 * on page 1 and appends them on later pages. loadData sends the first request and only then
 * installs the pull listeners.
 */
package com.ixvera.ExamAssist.second.live.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetUserStatusBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.live.activity.CreateLiveHomeActivity;
import com.ixvera.ExamAssist.second.live.activity.LiveDetailActivity;
import com.ixvera.ExamAssist.second.live.activity.OneOnOneActivity;
import com.ixvera.ExamAssist.second.live.adapter.SignUpAdapter;
import com.ixvera.ExamAssist.second.live.bean.SignUpBean;
import com.ixvera.ExamAssist.widget.CustomRecyclerView;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class SignUpFragment extends LazyBaseFragments {

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_advert)
    ImageView ivAdvert;
    @BindView(R.id.rlv_list)
    CustomRecyclerView rlvList;
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    private SignUpAdapter mSignUpAdapter;
    /**
     * 1-based page sent with the list request; replies read its current value to decide between
     * replacing and appending.
     */
    private int mPage = 1;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_sign_up, null);
        return mRootView;
    }

    @Override
    public void initView() {

        // The RecyclerView does not scroll vertically on its own; scrolling is left to the
        // surrounding views.
        rlvList.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mSignUpAdapter = new SignUpAdapter(mContext);
        rlvList.setAdapter(mSignUpAdapter);

        mSignUpAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<SignUpBean>() {
            @Override
            public void onItemClick(View view, int position, SignUpBean item) {
                Bundle bundle = new Bundle();
                // The detail screen receives the id as a String under the key id.
                bundle.putString("id", item.getId() + "");
                MusicPalaceApplication.openActivity(mContext, LiveDetailActivity.class, bundle);

            }

            @Override
            public void onItemLongClick(View view, int position, SignUpBean item) {

            }
        });

    }

    @Override
    public void initData() {
        // Unlike the teacher-type check in MineLiveFragment, the bottom bar here is always shown.
        llytBottom.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        // The first page request is sent before the listeners are set up, so the initial load
        // never goes through onRefresh.
        getData();

        initRefreshLayout();
    }

    private void getData() {
        // Requests page mPage of type 4 with limit 20; after two load-more pulls from the first
        // load, the request sends page 3.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_LIST)
                .addParam("page", mPage + "")
                .addParam("type", "4")
                .addParam("limit", "20")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        // Stopped before any branch, so the footer never keeps spinning after a
                        // reply, empty or not.
                        stfLayout.finishLoadMore();

                        // An empty body blanks the screen only on page 1; on later pages the rows
                        // already shown stay.
                        if (StringUtils.isEmpty(response)) {
                            if (mPage == 1) {
                                stfLayout.finishRefresh();
                                rlvList.setVisibility(View.GONE);
                                viewNoData.setVisibility(View.VISIBLE);
                            }
                            return;
                        }

                        List<SignUpBean> list = JSONUtils.parserArray(response, "data", SignUpBean.class);

                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            // A null parse on page 1 shows the empty view and skips the count
                            // check below.
                            if (list == null) {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvList.setVisibility(View.GONE);
                                return;
                            }
                            // Replacing on page 1 discards every row loaded before the refresh.
                            mSignUpAdapter.refreshList(list);
                        } else {
                            stfLayout.finishLoadMore();
                            // A later page is added after the existing rows, so 20 plus 8 gives 28
                            // rows.
                            mSignUpAdapter.appendToList(list);
                        }

                        // The choice uses the adapter's total, so an empty later page leaves the
                        // earlier rows visible.
                        if (mSignUpAdapter.getItemCount() > 0) {
                            rlvList.setVisibility(View.VISIBLE);
                            viewNoData.setVisibility(View.GONE);

                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                        }


                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server error on page 1 leaves the empty view; on later pages it only
                        // stops the footer. Transport failures below are handled the same way.
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);

                        } else {
                            stfLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);

                        } else {
                            stfLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void initRefreshLayout() {
        stfLayout.setEnableLoadMore(true);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1, so its reply replaces the list.
                mPage = 1;

                getData();
            }
        });

        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page first, so its reply is appended.
                mPage++;
                getData();
            }
        });
    }


    @OnClick({R.id.btn_submit, R.id.iv_advert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Creating a live session waits on the status check instead of opening the screen
                // directly.
                jugeIsRnezheng();
                break;
            case R.id.iv_advert:
                MusicPalaceApplication.openActivity(mContext, OneOnOneActivity.class);
                break;
        }
    }

    private void jugeIsRnezheng() {
        // Fetches the current user's status and opens the live creation screen only for teacher
        // status 2; any other status shows a toast, while server errors and transport failures are
        // only logged.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_GET_USER_STATUS)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // An empty result ends the tap with nothing visible.
                        if (StringUtils.isEmpty(result)) {
                            return;
                        }
                        // Any exception from parsing or from reading the status, such as one from
                        // a null bean, is printed and swallowed, so the tap then has no visible
                        // effect.
                        try {
                            GetUserStatusBean bean = JSONUtils.jsonString2Bean(result, GetUserStatusBean.class);
                            if (bean.getTeacher_status() == 2) {// 2：已认证
                                MusicPalaceApplication.openActivity(mContext, CreateLiveHomeActivity.class);
                            } else {
                                toast("您还未进行教师认证！");

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(ImageLoader.TAG, msg);

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(ImageLoader.TAG, e.getMessage());

                    }
                });
    }

}
