/*
 * Lists the user's chat conversations from the JMessage client's local store and opens a chat
 * screen when one is tapped. buildData reads all conversations, sorts them by time, drops special
 * ones, moves conversations with extra data to the top, and hands the result to
 * CircleMessageAdapter. It runs from loadData, on pull-to-refresh, on every incoming message
 * event, and after leaving a group. Tapping a group first fetches its member list from the server
 * and opens ChatActivity for a result. When that result asks to leave, exitGroup calls the server,
 * then the JMessage client, then rebuilds the list.
 */
package com.ixvera.ExamAssist.frag;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.MainActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.adapter.CircleMessageAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.record.utils.LogUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jiguang.chat.activity.ChatActivity;
import jiguang.chat.bean.ChatListBean;
import jiguang.chat.utils.SortConvList;
import jiguang.chat.utils.SortTopConvList;

import okhttp3.Call;

public class MessageChatFragment extends LazyBaseFragments {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_message_list)
    RecyclerView rlvMessageList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    /**
     * Created in initCircleMessageList, and buildData calls refreshList on it, so initData must
     * run before any rebuild.
     */
    private CircleMessageAdapter mCircleMessageAdapter;
    /**
     * Holds the last group member list fetched by getGroupList; it is passed on to ChatActivity in
     * the intent.
     */
    private ChatListBean mChatListBean;

    public static MessageChatFragment getInstance() {
        return new MessageChatFragment();
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_message_chat, null);
    }

    @Override
    public void initView() {
        // The back icon casts mContext to MainActivity, so the cast fails if this fragment is
        // hosted by any other activity.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) mContext).backToHome();
            }
        });
    }

    @Override
    public void initData() {
        // This registers the fragment as an event receiver so onEvent is called. It is
        // unregistered again in onDestroyView.
        JMessageClient.registerEventReceiver(this);
        initRefreshLayout();
        initCircleMessageList();
    }

    private void initRefreshLayout() {
        // Load-more is off because each refresh rebuilds the whole list from local conversations,
        // so there are no further pages.
        stfLayout.setEnableLoadMore(false);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                buildData();
            }
        });
    }

    private void initCircleMessageList() {
        rlvMessageList.setLayoutManager(new LinearLayoutManager(mContext));
        mCircleMessageAdapter = new CircleMessageAdapter(mContext);
        // Group taps return early and open the chat from the server callback instead. Single chats
        // carry the user name and app key. Any other type opens ChatActivity with only the title.
        mCircleMessageAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<Conversation>() {
            @Override
            public void onItemClick(View view, int position, Conversation bean) {
                Intent intent = new Intent();
                intent.putExtra("conv_title", bean.getTitle());
                if (bean.getType() == ConversationType.group) {
                    // The target info is cast to GroupInfo here and to UserInfo below, matching
                    // the conversation type just checked.
                    final long groupID = ((GroupInfo) bean.getTargetInfo()).getGroupID();
                    getGroupList(groupID, bean.getTargetAppKey(), bean.getTitle());
                    return;
                } else if (bean.getType() == ConversationType.single) {
                    intent.putExtra("targetId", ((UserInfo) bean.getTargetInfo()).getUserName());
                    intent.putExtra("targetAppKey", bean.getTargetAppKey());
                }

                intent.setClass(mContext, ChatActivity.class);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position, Conversation bean) {

            }

        });
        rlvMessageList.setAdapter(mCircleMessageAdapter);
    }

    /**
     * 获取群列表名单
     *
     * @param groupId
     */
    private void getGroupList(long groupId, String targetAppKey, String title) {
        // Requests up to 1000 members of group gid. An empty response returns without opening the
        // chat, so the tap then has no visible effect.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MUSIC_CIRCLE_GROUP_USER)
                .addParam("gid", groupId + "")
                .addParam("limit", "1000")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (StringUtils.isEmpty(data)) {
                            return;
                        }
                        //返回的是群成员，
                        mChatListBean = JSONUtils.jsonString2Bean(data, ChatListBean.class);
                        Intent intent = new Intent();
                        intent.putExtra("conv_title", title);
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("bean", mChatListBean);
                        intent.setClass(mContext, ChatActivity.class);
                        // Request code 1011 is matched in onActivityResult to learn whether the
                        // user chose to leave the group.
                        startActivityForResult(intent, 1011);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure is reported with a fixed text, the same one
                        // exitGroup uses.
                        toast("群已删除");
                    }
                });
    }

    @Override
    protected void loadData() {
        // Rebuilds the list from the local conversation store; no server call is made here.
        buildData();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the views are destroyed stops onEvent from calling buildData on
        // views that are going away.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroyView();
    }

    private void buildData() {
        // The wait dialog is shown and dismissed within this same call, because all the work below
        // is synchronous reads of local data.
        WaitDialog.show((AppCompatActivity) mContext, "");
        List<Conversation> sticks = new ArrayList<Conversation>();
        List<Conversation> specials = new ArrayList<Conversation>();
        // mList may be null when there are no conversations. sticks then stays empty, and the
        // no-data view is shown.
        List<Conversation> mList = JMessageClient.getConversationList();
        if (null != mList && mList.size() > 0) {
            //对聊天列表进行时间排序
            Collections.sort(mList, new SortConvList());
            //循环遍历，区分出特殊会话和置顶会话
            for (Conversation con : mList) {
                // A conversation with target id "feedback_Android", or of chatroom or group type,
                // is collected as special. A feedback group is added twice, which is harmless
                // because removeAll drops every match.
                if (con.getTargetId().equals("feedback_Android") || con.getType().equals(ConversationType.chatroom)) {
                    specials.add(con);
                }
                if (con.getTargetId().equals("feedback_Android") || con.getType().equals(ConversationType.group)) {
                    specials.add(con);
                }

                // A non-empty extra marks a pinned conversation. If it is also special, both
                // removeAll calls drop it, and it comes back below as pinned.
                if (!TextUtils.isEmpty(con.getExtra())) {
                    sticks.add(con);
                }
            }

            //删去特殊会话，置顶会话
            mList.removeAll(sticks);
            mList.removeAll(specials);
        }

        // Example: the sorted list [A pinned, B group, C] gives sticks [A] and specials [B]. After
        // removal the list is [C], and inserting A at index 0 yields [A, C]. Pinned items sit at
        // the top in SortTopConvList order.
        if (sticks.size() > 0) {
            //对置顶列表进行时间排序
            Collections.sort(sticks, new SortTopConvList());
            int index = 0;
            for (Conversation stick : sticks) {
                //将置顶列表按添加顺序插入到聊天列表
                mList.add(index, stick);
                index++;
            }
        }
        WaitDialog.dismiss();
        // Ends the pull-to-refresh animation started by a swipe.
        stfLayout.finishRefresh();
        if (mList == null || mList.isEmpty()) {
            viewNoData.setVisibility(View.VISIBLE);
            rlvMessageList.setVisibility(View.GONE);
        } else {
            viewNoData.setVisibility(View.GONE);
            rlvMessageList.setVisibility(View.VISIBLE);
            mCircleMessageAdapter.refreshList(mList);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving is triggered only when the chat opened with code 1011 returns result code 111.
        // The group id is read back as a String extra.
        if (requestCode == 1011 && resultCode == 111) {
            if (data != null) {
                String group_id = data.getStringExtra("groupId");
                exitGroup(group_id);
            }
        }
    }

    /**
     * 退群
     */
    private void exitGroup(String group_id) {
        // The server quit request comes first. The JMessage client is told only after the server
        // answers with non-empty data.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MUSIC_CIRCLE_QUIT_GROUP)
                .addParam("group_id", group_id + "")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (StringUtils.isEmpty(data)) {
                            return;
                        }
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        // Long.parseLong throws if group_id is null or not numeric. The client
                        // callback may run off the main thread, so the rebuild is posted to the UI
                        // thread.
                        JMessageClient.exitGroup(Long.parseLong(group_id), new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseMessage) {
                                LogUtil.e("dssssssssssss", responseCode + "   " + responseMessage);
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        buildData();
                                    }
                                });
                            }
                        });

                        // The local group conversation is deleted straight away, without waiting
                        // for the result of exitGroup.
                        JMessageClient.deleteGroupConversation(Long.parseLong(group_id));

                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("群已删除");
                    }
                });

    }

    /**
     * Called by the JMessage client for each message event while the fragment is registered. Any
     * message triggers a full rebuild, posted to the UI thread because buildData touches views.
     */
    public void onEvent(final MessageEvent event) {
        final Message msg = event.getMessage();
        LogUtils.e("MessageChatFragment", " contentType = " + msg.getContentType() + " content = " + msg.getContent());
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                buildData();
            }
        });
    }
}
