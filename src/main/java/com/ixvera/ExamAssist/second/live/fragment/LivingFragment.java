/*
 * Shows a paged list of live sessions fetched from NetUrlUtils.LIVE_LIST with type 2 and 20 per
 * page, inside a SmartRefreshLayout, and opens LiveDetailActivity with the tapped item's id.
 * ButterKnife binds the views, after which initView wires the adapter, the click handlers and the
 * bottom bar's visibility. loadData, the base class hook, sends the first request and then
 * installs the refresh and load-more listeners. mPage is the shared state: refresh sets it to 1,
 * load-more increments it, and getData's callbacks branch on it to either replace or append list
 * rows. openLiveRoom asks the server to enter a room and starts WatchLiveActivity2 with the
 * returned play and socket data.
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

/**
 * @describe: 直播报名
 */

public class LivingFragment extends LazyBaseFragments {

    @BindView(R.id.rlv_list)
    CustomRecyclerView rlvList;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private SignUpAdapter mSignUpAdapter;
    /**
     * Page numbers are 1-based as sent to the server. Only the refresh and load-more listeners
     * change this value, and getData reads it both when building the request and inside its
     * callbacks.
     */
    private int mPage = 1;


    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Assigns the inherited mRootView as well as returning the view.
        mRootView = inflater.inflate(R.layout.frag_living, null);
        return mRootView;
    }


    @Override
    public void initView() {
        // Returning false from canScrollVertically stops this layout manager from scrolling the
        // RecyclerView vertically by itself.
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
            public void onItemClick(View view, int position, SignUpBean dataBean) {

                Bundle bundle = new Bundle();
                // The id travels as a String extra, e.g. 42 becomes "42", so the receiving screen
                // must read it with getString.
                bundle.putString("id", "" + dataBean.getId());
                MusicPalaceApplication.openActivity(mContext, LiveDetailActivity.class, bundle);

            }

            @Override
            public void onItemLongClick(View view, int position, SignUpBean dataBean) {

            }
        });

        // The bottom bar holding btnSubmit is shown only when the stored teacher type is exactly
        // 1. Any other value, including 0, sets it to GONE so it takes no layout space.
        if (MusicPalaceApplication.mPreferenceProvider.getTeacherType() == 1) {
            llytBottom.setVisibility(View.VISIBLE);
        } else {
            llytBottom.setVisibility(View.GONE);
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MusicPalaceApplication.openActivity(mContext, LiveListActivity.class);

            }
        });

    }

    /**
     * Left empty because fetching happens in loadData.
     */
    @Override
    public void initData() {

    }

    /**
     * Both ids are joined to "" before sending, so a null argument is sent as the text "null".
     */
    private void openLiveRoom(String anchorID, String livesId) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_ENTER_ROOM)
                .addParam("anchor_id", "" + anchorID)
                .addParam("lives_id", "" + livesId)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // An empty payload means there is no room data, so the server's message is
                        // shown and nothing opens.
                        if (StringUtils.isEmpty(data)) {
                            ToastUtils.show(mContext, "" + msg);
                            return;
                        }
                        EnterLiveBean enterLiveBean = JSONUtils.jsonString2Bean(data, EnterLiveBean.class);
                        // The player opens only when both the parsed bean and its pull object are
                        // present. Otherwise the server message is shown instead.
                        if (enterLiveBean != null && enterLiveBean.getPull() != null) {
                            Bundle bundle = new Bundle();
                            // A null rtmp value becomes the string "null" through concatenation
                            // rather than an empty extra.
                            bundle.putString("playUrl", "" + enterLiveBean.getPull().getRtmp());
                            bundle.putString("socketUrl", "" + enterLiveBean.getSocket_url());
                            // putSerializable requires the socket handle object to be
                            // Serializable.
                            bundle.putSerializable("socketHandle", enterLiveBean.getSocket_handle());
                            MusicPalaceApplication.openActivity(mContext, WatchLiveActivity2.class, bundle);
                        } else {
                            ToastUtils.show(mContext, "" + msg);

                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, "" + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Any IO failure shows the same fixed text, whatever the exception says.
                        ToastUtils.show(mContext, "直播已结束");

                    }
                });
    }

    @Override
    protected void loadData() {
        // The first request is sent before the listeners exist. Its callbacks still call
        // finishRefresh or finishLoadMore, which works whether or not a spinner is active.
        getData();
        initRefreshLayout();
    }

    private void getData() {
        // Sends page as mPage, with type fixed at "2" and limit at "20", all as strings.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_LIST)
                .addParam("page", "" + mPage)
                .addParam("type", "2")
                .addParam("limit", "20")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Stopping load-more first means an empty page-1 reply also clears a
                        // pending load-more spinner. On that path the refresh spinner is stopped
                        // too.
                        stfLayout.finishLoadMore();
                        // On a later page an empty reply simply returns, so the rows already shown
                        // stay visible.
                        if (StringUtils.isEmpty(data)) {
                            if (mPage == 1) {
                                stfLayout.finishRefresh();
                                rlvList.setVisibility(View.GONE);
                                viewNoData.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                        // Reads the array under the "data" key of the payload into SignUpBean
                        // objects.
                        List<SignUpBean> list = JSONUtils.parserArray(data, "data", SignUpBean.class);
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            // A null list on page 1 shows the empty state at once. A non-null
                            // empty list instead goes through refreshList and reaches the
                            // item-count check below.
                            if (list == null) {
                                rlvList.setVisibility(View.GONE);
                                viewNoData.setVisibility(View.VISIBLE);
                                return;
                            }
                            mSignUpAdapter.refreshList(list);
                        } else {
                            stfLayout.finishLoadMore();
                            mSignUpAdapter.appendToList(list);
                        }

                        // Visibility depends on the adapter's total count, not on this page. For
                        // example, a page 2 that adds 0 rows after 20 existing ones keeps the list
                        // visible.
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
                        // On page 1 the list view is hidden but the adapter's rows are not
                        // cleared. On later pages only the load-more spinner stops and existing
                        // rows stay.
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
                        // Handles a transport failure the same way as a server error.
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
        // Nothing here disables load-more, so each pull-up requests the next page regardless of
        // how many rows the last page returned.
        stfLayout.setEnableLoadMore(true);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset before the request so that the callbacks treat the reply as
                // page 1 and replace the list.
                mPage = 1;
                getData();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request, so the first pull-up after page 1
                // asks for page 2.
                mPage++;
                getData();
            }
        });
    }

}
