/*
 * Shows the user's contacts, fetched from the friend-list endpoint, in a RecyclerView with
 * pull-to-refresh, and opens a one-to-one chat when a row is tapped. initData attaches the refresh
 * listener and builds the adapter. getContactsList then runs on every onResume and on every
 * pull-down, using both. Each load shows a wait dialog, parses the reply's "list" array into
 * UserInfoBean items and switches between the list and the empty view. The group chat row opens
 * the group list screen.
 */
package com.ixvera.ExamAssist.frag;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.adapter.ContactsAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.UserInfoBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.ui.GroupListActivity;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jiguang.chat.activity.ChatActivity;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯录
 */
public class CircleContactsFragment extends LazyBaseFragments {

    /**
     * Log tag for the request callbacks in getContactsList.
     */
    private static final String TAG = "CircleContactsFragment";

    /**
     * Assigned by CircleContactsFragment_ViewBinding, which also routes its clicks to
     * onViewClicked.
     */
    @BindView(R.id.llyt_group_chat)
    LinearLayout llytGroupChat;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    /**
     * Created once in initContactsList; getContactsList replaces its contents on each successful
     * reply, so it must exist before the first load.
     */
    private ContactsAdapter mContactsAdapter;

    public static CircleContactsFragment getInstance() {
        CircleContactsFragment contactsFragment = new CircleContactsFragment();
        return contactsFragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with a null parent; the view is returned so the base class can attach it.
        mRootView = inflater.inflate(R.layout.frag_circle_contacts, null);
        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initRefreshLayout();
        initContactsList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fetched again after returning from a chat or
        // another screen.
        getContactsList();
    }

    /**
     * 初始化联系人列表
     */
    private void initContactsList() {
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mContactsAdapter = new ContactsAdapter(mContext);
        rlvList.setAdapter(mContactsAdapter);
        // Tapping a row opens a chat with that contact; long press does nothing.
        mContactsAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<UserInfoBean>() {
            @Override
            public void onItemClick(View itemView, int pos, UserInfoBean item) {
                Intent intent = new Intent();
                intent.putExtra("conv_title", item.getNickname());
                // The chat user name is "yydt-" plus the server user id, so user_id 42 becomes
                // "yydt-42"; the second argument is an empty string.
                Conversation conv = Conversation.createSingleConversation(
                        "yydt-" + item.getUser_id(),
                        "");

                // The extras are read back from the conversation, not the bean, so ChatActivity
                // gets the name and app key the chat SDK resolved for this conversation.
                intent.putExtra("targetId", ((UserInfo) conv.getTargetInfo()).getUserName());
                intent.putExtra("targetAppKey", conv.getTargetAppKey());
                intent.setClass(mContext, ChatActivity.class);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View itemView, int pos, UserInfoBean item) {

            }
        });
    }

    /**
     * 初始化刷新头部
     */
    private void initRefreshLayout() {
        // Only pull-down refresh is enabled, because each load replaces the whole list and there
        // is no paging.
        stfLayout.setEnableLoadMore(false);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getContactsList();
            }
        });
    }

    public void getContactsList() {
        // The wait dialog is dismissed and the refresh header is closed on every reply; onError and
        // onFailure otherwise only log.
        WaitDialog.show((AppCompatActivity) mContext, "");
        // A JSON request with no parameters set here; the reply arrives in one of the three
        // callbacks below.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MUSIC_CIRCLE_FRIEND_LIST)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        LogUtils.e(TAG, message);
                        // Starts empty, so a parse failure leaves zero items and the empty view is
                        // shown.
                        List<UserInfoBean> list = new ArrayList<>();
                        JSONArray jsonArray = null;
                        try {
                            // optJSONArray gives null when "list" is absent or not an array, and
                            // the loop guard then adds nothing; a data string that is not a JSON
                            // object throws JSONException and is caught below.
                            jsonArray = new JSONObject(data).optJSONArray("list");
                            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                                // Each array element is taken as a JSON string and mapped to a
                                // UserInfoBean.
                                list.add(JSONUtils.jsonString2Bean(jsonArray.optString(i), UserInfoBean.class));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        WaitDialog.dismiss();
                        stfLayout.finishRefresh();
                        // For example, 3 parsed items refill the adapter and show the list; 0
                        // items hide the list and show the no-data view.
                        if (list.size() != 0) {
                            mContactsAdapter.refreshList(list);
                            viewNoData.setVisibility(View.GONE);
                            rlvList.setVisibility(View.VISIBLE);
                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        WaitDialog.dismiss();
                        stfLayout.finishRefresh();
                        LogUtils.e(TAG, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        WaitDialog.dismiss();
                        stfLayout.finishRefresh();
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Nothing is loaded here; loading is driven by onResume and pull-to-refresh.
     */
    @Override
    protected void loadData() {

    }


    /**
     * The group chat row opens the group list screen.
     */
    @OnClick(R.id.llyt_group_chat)
    public void onViewClicked() {
        GroupListActivity.start(mContext);
    }

}
