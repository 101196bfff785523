/*
 * Shows one user's fans or followed users, chosen by the "type" extra (1 for fans, any other value
 * for follows), in a paged RecyclerView with pull-to-refresh and load-more. mPage is state shared
 * by every path. onResume and pull-to-refresh set it to 1, load-more raises it by one, and a
 * failed later page lowers it again. getData sends u_type, page and a limit of 20, and its
 * callback hands page 1 to refreshList and later pages to appendToList. The callback then switches
 * between the list and the empty view. Tapping a row opens OtherInfoActivity for that user.
 */
package com.ixvera.ExamAssist.second.video.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.ixvera.ExamAssist.second.video.adapter.FansAdapter;
import com.ixvera.ExamAssist.second.video.bean.FansBean;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class FansActivity extends BaseActivity {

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
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    /**
     * Created once in initData. getData and the item click listener both use it.
     */
    private FansAdapter mAdapter;
    /**
     * The page number the next request will send. It starts at 1 and is also the value each
     * callback reads to decide between refresh and load-more handling.
     */
    private int mPage = 1;
    /**
     * Both the title and the u_type parameter use this value. Any value other than 1 is treated as
     * the follow list.
     */
    private int mType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    protected void initData() {
        mType = getIntent().getIntExtra("type", 1);
        if (mType == 1) {
            tvTitle.setText("粉丝");
        } else {
            tvTitle.setText("关注");
        }

        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new FansAdapter(mContext);
        // The adapter is given the same list type, so rows can be drawn for fans or for follows.
        mAdapter.setmType(mType);
        rlvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<FansBean>() {
            @Override
            public void onItemClick(View itemView, int position, FansBean item) {
                Bundle bundle = new Bundle();
                // A fan row opens the user in getUid, while a follow row opens the user in
                // getFuid. Each value is sent as a string under "userId".
                if (mType == 1) {
                    bundle.putString("userId", "" + item.getUid());
                } else {
                    bundle.putString("userId", "" + item.getFuid());
                }
                MusicPalaceApplication.openActivity(mContext, OtherInfoActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View itemView, int position, FansBean item) {

            }
        });

        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes back to the front it requests page 1 again, so the rows
        // reflect the server's current state.
        mPage = 1;
        getData();
    }

    private void getData() {
        // Each request asks for 20 rows from page mPage. For example, after two load-mores mPage
        // is 3 and the request sends page=3, limit=20.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_FANS_LIST)
                .addParam("u_type", "" + mType)
                .addParam("page", "" + mPage)
                .addParam("limit", "20")
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The load-more footer is stopped on every success, including page 1, so the
                // callback does not depend on which gesture started the request.
                stfLayout.finishLoadMore();
                // An empty body on page 1 finishes the refresh and shows the empty view. On a later
                // page the loaded rows stay shown and mPage steps back.
                if (StringUtils.isEmpty(data)) {
                    if (mPage == 1) {
                        stfLayout.finishRefresh();
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvList.setVisibility(View.GONE);
                    } else {
                        mPage--;
                    }
                    return;
                }
                // The rows are read from the array under the "data" key of the response body. On
                // page 1, null leaves the adapter as it was and just shows the empty view.
                List<FansBean> list = JSONUtils.parserArray(data, "data", FansBean.class);
                if (mPage == 1) {
                    stfLayout.finishRefresh();
                    if (null == list) {
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvList.setVisibility(View.GONE);
                        return;
                    }
                    mAdapter.refreshList(list);
                } else {
                    // A later page adds its rows below the ones already shown instead of replacing
                    // them.
                    stfLayout.finishLoadMore();
                    mAdapter.appendToList(list);
                }
                // The adapter's total count, not the size of the page just received, decides which
                // view shows, so an empty later page still keeps the list visible.
                if (mAdapter.getItemCount() > 0) {
                    viewNoData.setVisibility(View.GONE);
                    rlvList.setVisibility(View.VISIBLE);
                } else {
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On page 1 a failure hides the list and shows the empty view. On a later page it
                // stops the footer, leaves the loaded rows alone and steps mPage back.
                if (mPage == 1) {
                    stfLayout.finishRefresh();
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvList.setVisibility(View.GONE);
                } else {
                    mPage--;
                    stfLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network exception is handled the same way as a server error.
                if (mPage == 1) {
                    stfLayout.finishRefresh();
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvList.setVisibility(View.GONE);
                } else {
                    // Undoing the increment makes the next load-more ask for the same page again.
                    // For example, if page 2 fails, mPage goes back to 1, and the next pull-up
                    // requests page 2 once more.
                    mPage--;
                    stfLayout.finishLoadMore();
                }
            }
        });
    }

    private void initRefreshLayout() {
        // The empty view starts hidden until the first response decides whether it should be
        // shown.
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
                // The page counter is advanced and the next page is requested. Refresh and resume
                // both reset mPage to 1.
                mPage++;
                getData();
            }
        });
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    /**
     * Only the back view has a click handler on this screen.
     */
    @OnClick(R.id.rlyt_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
