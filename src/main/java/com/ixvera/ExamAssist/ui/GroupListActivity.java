/*
 * Lists the user's groups in a pull-to-refresh list and opens a group chat when a row is tapped.
 * getMyGroupList runs at start and on every pull; it parses the "list" node into GroupBean items
 * and switches between the list and the empty view. A tap calls openChat, which fetches the
 * group's members first and only then starts ChatActivity with the title, group id and parsed
 * member data.
 */
package com.ixvera.ExamAssist.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.adapter.GroupAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GroupBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import jiguang.chat.activity.ChatActivity;
import jiguang.chat.bean.ChatListBean;

import okhttp3.Call;

/**
 * 我的群聊，点开进入群聊天
 */
public class GroupListActivity extends BaseActivity {
    private static final String TAG = "GroupListActivity";

    private View viewNoData;
    private RecyclerView rlvList;
    private SmartRefreshLayout stfLayout;
    private GroupAdapter mGroupAdapter;

    /**
     * Takes an Activity, so startActivity needs no new-task flag.
     */
    public static void start(Activity context) {
        context.startActivity(new Intent(context, GroupListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_list;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("群聊");
        findViewById(R.id.rlyt_back).setOnClickListener(v -> onBackPressed());
        viewNoData = findViewById(R.id.view_no_data);
        rlvList = findViewById(R.id.rlv_list);
        stfLayout = findViewById(R.id.stf_layout);
        // Load-more is off because one request returns the whole list with no paging.
        stfLayout.setEnableLoadMore(false);
        // Each pull sends the same request again; every callback calls finishRefresh so the
        // refresh indicator stops whatever the outcome.
        stfLayout.setOnRefreshListener(refreshLayout -> getMyGroupList());
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mGroupAdapter = new GroupAdapter(mContext);
        mGroupAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<GroupBean>() {
            @Override
            public void onItemClick(View itemView, int position, GroupBean data) {
                // getJiguangid supplies the group id that openChat sends as gid and passes to the
                // chat screen.
                openChat(data.getJiguangid(), data.getGroup_name());
            }

            @Override
            public void onItemLongClick(View itemView, int position, GroupBean data) {

            }
        });
        rlvList.setAdapter(mGroupAdapter);
        getMyGroupList();
    }

    private void getMyGroupList() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MUSIC_CIRCLE_MY_GROUP_LIST)
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                stfLayout.finishRefresh();
                // Parsing is chained: an empty result or an empty "list" node leaves list null,
                // and the adapter keeps its previous items instead of being cleared.
                String note = StringUtils.isEmpty(result) ? null : JSONUtils.getNoteJson(result, "list");
                List<GroupBean> list = StringUtils.isEmpty(note) ? null : JSONUtils.jsonString2Beans(note, GroupBean.class);
                if (list != null) {
                    mGroupAdapter.refreshList(list);
                }
                // The empty state comes from the adapter count after the update, not from the
                // response: if 3 groups were shown and a later refresh parses to nothing, those 3
                // stay visible and the no-data view stays hidden.
                boolean empty = mGroupAdapter.getItemCount() == 0;
                viewNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                rlvList.setVisibility(empty ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(int code, String message) {
                // On a server error the list and the visibility of the views are left as they
                // were.
                stfLayout.finishRefresh();
                toast(message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                stfLayout.finishRefresh();
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }

    /**
     * 先取群成员，再打开群聊天
     */
    private void openChat(final long groupId, final String title) {
        // Requests up to 1000 members in one call; the long group id goes out as a string.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MUSIC_CIRCLE_GROUP_USER)
                .addParam("gid", "" + groupId)
                .addParam("limit", "1000")
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Empty member data means no chat screen opens and nothing is shown.
                if (StringUtils.isEmpty(data)) {
                    return;
                }
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("conv_title", title);
                intent.putExtra("groupId", groupId);
                intent.putExtra("bean", JSONUtils.jsonString2Bean(data, ChatListBean.class));
                startActivity(intent);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Every transport failure here shows the same fixed message, whatever the
                // IOException.
                toast("群已删除");
            }
        });
    }
}
