/*
 * Shows the user's system messages in a paged list with pull-to-refresh and load-more. mPage,
 * starting at 1, is the state these methods share. Refresh resets it to 1 and load-more increments
 * it. getMessageList uses it to choose between clearing and appending, and between finishing the
 * refresh spinner and the load-more spinner. loadData fetches the current page and also sends the
 * GET_READ_SYSTEM_MESSAGE request.
 */
package com.ixvera.ExamAssist.frag;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.adapter.MessageListAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.SystemMessageBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class MessageSystemFragment extends LazyBaseFragments {

    private static final String TAG = "MessageSystemFragment";
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_message_list)
    RecyclerView rlvMessageList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    private MessageListAdapter mMessageListAdapter;
    /**
     * The 1-based page number sent to the server. It holds the page just requested and is rolled
     * back when a load-more fails.
     */
    private int mPage = 1;

    public static MessageSystemFragment getInstance() {
        return new MessageSystemFragment();
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_message_system, null);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initRefreshLayout();
        initMessageList();
    }

    private void initMessageList() {
        mMessageListAdapter = new MessageListAdapter(mContext);
        rlvMessageList.setLayoutManager(new LinearLayoutManager(mContext));
        rlvMessageList.setAdapter(mMessageListAdapter);
        // Clicks and long clicks on items are accepted but do nothing.
        mMessageListAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<SystemMessageBean>() {
            @Override
            public void onItemClick(View view, int position, SystemMessageBean bean) {
            }

            @Override
            public void onItemLongClick(View view, int position, SystemMessageBean bean) {
            }
        });

    }

    private void initRefreshLayout() {
        // Refresh resets to page 1 so that onSuccess clears the list. Load-more asks for the next
        // page, and its items are appended.
        stfLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                getMessageList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getMessageList();
            }
        });

    }

    @Override
    protected void loadData() {
        // The list request and readMessage run independently; neither waits for the other.
        getMessageList();
        readMessage();
    }

    private void getMessageList() {
        // mPage picks the page fetched, whether the list is cleared and which spinner is finished.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MESSAGE_MY_MSG_LIST)
                .addParam("page", mPage)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // On page 1 the old items are cleared before the response is checked, so
                        // an empty refresh leaves the list empty and shows the no-data view.
                        if (mPage == 1) {
                            mMessageListAdapter.clear();
                            stfLayout.finishRefresh(true);
                        } else {
                            stfLayout.finishLoadMore(true);
                        }

                        // An empty response shows the empty view on page 1 and ends paging on
                        // later pages, keeping items that were loaded before.
                        if (StringUtils.isEmpty(data)) {
                            if (mPage == 1) {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvMessageList.setVisibility(View.GONE);
                            } else {
                                stfLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        }
                        String dataArray = JSONUtils.getNoteJson(data, "list");
                        // A missing "list" node shows the empty view on page 1 and ends paging
                        // on later pages, keeping items already loaded.
                        if (StringUtils.isEmpty(dataArray)) {
                            if (mPage == 1) {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvMessageList.setVisibility(View.GONE);
                            } else {
                                stfLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        }
                        // A null parse result adds nothing. The views below then depend on the
                        // total item count across all loaded pages, not just on this page.
                        List<SystemMessageBean> messageList = JSONUtils.jsonString2Beans(dataArray, SystemMessageBean.class);
                        if (messageList != null) {
                            mMessageListAdapter.appendToList(messageList);
                        }

                        if (mMessageListAdapter.getItemCount() > 0) {
                            viewNoData.setVisibility(View.GONE);
                            rlvMessageList.setVisibility(View.VISIBLE);
                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvMessageList.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                        // Example: a load-more from page 2 to page 3 fails, so mPage goes back to
                        // 2, and the next load-more asks for page 3 again. On page 1 the existing
                        // items stay as they were.
                        if (mPage == 1) {
                            stfLayout.finishRefresh(false);
                        } else {
                            stfLayout.finishLoadMore(false);
                            mPage--;
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Rolls back the page the same way onError does, but shows no toast.
                        LogUtils.e(TAG, e.getLocalizedMessage());

                        if (mPage == 1) {
                            stfLayout.finishRefresh(false);
                        } else {
                            stfLayout.finishLoadMore(false);
                            mPage--;
                        }
                    }
                });
    }

    private void readMessage() {
        // Sends no parameters, and every callback ignores the reply.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_READ_SYSTEM_MESSAGE)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (StringUtils.isEmpty(data)) {

                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }
}
