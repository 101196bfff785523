/*
 * Shows a paged list of live sessions from the live-list endpoint, requested as type 1 with twenty
 * rows per page, and opens a session's detail screen when a row is tapped. The page counter mPage
 * is shared between the pull gestures and the response handler. Refresh sets it to 1 and load-more
 * raises it before getData runs, and the handler then replaces rows on page 1 and appends them on
 * later pages. Loading starts in loadData, which sends the first request before installing the
 * pull listeners. The bottom bar is shown only for teacher type 1, and btn_submit opens the live
 * list screen.
 */
package com.ixvera.ExamAssist.second.live.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.live.activity.LiveDetailActivity;
import com.ixvera.ExamAssist.second.live.activity.LiveListActivity;
import com.ixvera.ExamAssist.second.live.activity.WatchLiveActivity2;
import com.ixvera.ExamAssist.second.live.adapter.SignUpAdapter;
import com.ixvera.ExamAssist.second.live.bean.EnterLiveBean;
import com.ixvera.ExamAssist.second.live.bean.SignUpBean;
import com.ixvera.ExamAssist.widget.CustomRecyclerView;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class MineLiveFragment extends LazyBaseFragments {

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;
    @BindView(R.id.rlv_list)
    CustomRecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    /**
     * Holds the rows shown by rlvList: refreshList replaces them, appendToList adds to them, and
     * getItemCount decides whether the list or the empty view is visible.
     */
    private SignUpAdapter mSignUpAdapter;
    /**
     * 1-based page number sent with each list request; the response handlers read its current
     * value, not the value that was sent, to choose between replacing and appending.
     */
    private int mPage = 1;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_mine_live, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Vertical scrolling is turned off for the RecyclerView itself, so it does not scroll its
        // own rows; scrolling is left to the views around it.
        rlvList.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Only teacher type 1 sees the bottom bar; any other value hides it with GONE, so it also
        // takes no layout space.
        if (MusicPalaceApplication.mPreferenceProvider.getTeacherType() == 1) {
            llytBottom.setVisibility(View.VISIBLE);
        } else {
            llytBottom.setVisibility(View.GONE);
        }
        mSignUpAdapter = new SignUpAdapter(mContext);
        rlvList.setAdapter(mSignUpAdapter);

        mSignUpAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<SignUpBean>() {
            @Override
            public void onItemClick(View view, int position, SignUpBean item) {
                Bundle bundle = new Bundle();
                // The id is turned into text by concatenation, so the detail screen reads it as a
                // String under the key id.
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

    }

    //进入直播间
    private void openLiveRoom(String anchorId, String livesId) {

        // Sends the anchor and session ids to the enter-room endpoint; on success the reply's pull
        // block supplies the RTMP address passed as playUrl, along with the socket URL and the
        // serializable socket handle, to the watch screen.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_ENTER_ROOM)
                .addParam("anchor_id", anchorId + "")
                .addParam("lives_id", livesId + "")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        // An empty body, a null parse or a reply without a pull block means there
                        // is no stream to play, so the server message is shown and no screen
                        // opens.
                        if (StringUtils.isEmpty(response)) {
                            ToastUtils.show(mContext, msg + "");
                            return;
                        }

                        EnterLiveBean bean = JSONUtils.jsonString2Bean(response, EnterLiveBean.class);
                        if (bean == null || bean.getPull() == null) {
                            ToastUtils.show(mContext, msg + "");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("playUrl", "" + bean.getPull().getRtmp());
                        bundle.putString("socketUrl", bean.getSocket_url() + "");
                        bundle.putSerializable("socketHandle", bean.getSocket_handle());
                        MusicPalaceApplication.openActivity(mContext, WatchLiveActivity2.class, bundle);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg + "");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure shows a fixed live-ended message rather than the
                        // exception text.
                        ToastUtils.show(mContext, "直播已结束");
                    }
                });
    }

    @Override
    protected void loadData() {
        // The first request goes out with mPage at 1 before the pull listeners exist, so the
        // initial page never passes through onRefresh.
        getData();

        initRefreshLayout();
    }

    private void getData() {
        // Asks for page mPage of type 1 with limit 20; for example, after one load-more the
        // request carries page 2.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_LIST)
                .addParam("page", mPage + "")
                .addParam("type", "1")
                .addParam("limit", "20")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        // Runs on every successful reply before any branch, so the load-more
                        // footer stops even when the body is empty.
                        stfLayout.finishLoadMore();

                        // An empty body hides the list only on page 1, where the refresh header
                        // is finished before returning; a load-more page keeps the loaded rows.
                        if (StringUtils.isEmpty(response)) {
                            if (mPage == 1) {
                                stfLayout.finishRefresh();
                                rlvList.setVisibility(View.GONE);
                                viewNoData.setVisibility(View.VISIBLE);
                            }
                            return;
                        }

                        // Reads the array under the data key; a null result is handled below only
                        // for page 1.
                        List<SignUpBean> list = JSONUtils.parserArray(response, "data", SignUpBean.class);
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            if (list == null) {
                                rlvList.setVisibility(View.GONE);
                                viewNoData.setVisibility(View.VISIBLE);
                                return;
                            }
                            // Page 1 replaces all rows, so a refresh drops earlier pages; for
                            // example, 45 rows from three pages become the 20 rows of the new
                            // first page.
                            mSignUpAdapter.refreshList(list);

                        } else {
                            stfLayout.finishLoadMore();
                            // Later pages go after the existing rows: 20 rows from page 1 plus 5
                            // from page 2 leave 25.
                            mSignUpAdapter.appendToList(list);
                        }

                        // Visibility follows the adapter's total, not this page alone, so an empty
                        // later page keeps the earlier rows on screen.
                        if (mSignUpAdapter.getItemCount() > 0) {
                            viewNoData.setVisibility(View.GONE);
                            rlvList.setVisibility(View.VISIBLE);

                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server error on page 1 switches to the empty view; on later pages only
                        // the footer stops, and the loaded rows stay. Transport failures below
                        // follow the same rules.
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            rlvList.setVisibility(View.GONE);
                            viewNoData.setVisibility(View.VISIBLE);

                        } else {
                            stfLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            rlvList.setVisibility(View.GONE);
                            viewNoData.setVisibility(View.VISIBLE);

                        } else {
                            stfLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void initRefreshLayout() {
        stfLayout.setEnableLoadMore(true);
        // Pull-down restarts at page 1, so its reply replaces the list.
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
                // Pull-up moves to the next page before requesting it, so its reply is appended.
                mPage++;
                getData();
            }
        });
    }

    @OnClick({R.id.btn_submit, R.id.llyt_bottom})
    public void onViewClicked(View view) {
        // Both bound views reach this method through the binding class, and the view id selects
        // the action.
        switch (view.getId()) {
            case R.id.btn_submit:
                MusicPalaceApplication.openActivity(mContext, LiveListActivity.class);
                break;
        }
    }
}
