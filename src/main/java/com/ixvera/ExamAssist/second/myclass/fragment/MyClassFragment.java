/*
 * Shows the user's classes as a list under a title bar whose right-hand button opens
 * CreateClassActivity. Tapping a class opens TestChatActivity with the class's group data. A long
 * press asks whether to pin or unpin the class, sends the choice through setTop and reloads the
 * list. getClassList fetches the list on every onResume and on pull-to-refresh. mPage is only ever
 * set to 1 here, and load-more reloads the first page and marks the footer as having no more data,
 * so each request sends page 1 with a limit of 20.
 */
package com.ixvera.ExamAssist.second.myclass.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetUserStatusBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.myclass.activity.CreateClassActivity;
import com.ixvera.ExamAssist.second.myclass.activity.TestChatActivity;
import com.ixvera.ExamAssist.second.myclass.adapter.MyClassAdapter;
import com.ixvera.ExamAssist.second.myclass.bean.MyClassBean;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import jiguang.chat.activity.ChatActivity;
import jiguang.chat.bean.ChatListBean;

import okhttp3.Call;

public class MyClassFragment extends LazyBaseFragments {
    @BindView(R.id.view_custom_status_bar)
    View viewCustomStatusBar;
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
    @BindView(R.id.rlv_class)
    RecyclerView rlvClass;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    /**
     * Holds the displayed classes. getClassList replaces its list on page 1, and its item count
     * decides between the list and the empty view.
     */
    private MyClassAdapter mClassAdapter;
    /**
     * Page sent with each class-list request. Every assignment in this class sets it to 1.
     */
    private int mPage = 1;
    private ChatListBean mChatListBean;

    /**
     * Creates the fragment without arguments, and nothing here reads getArguments().
     */
    public static MyClassFragment getInstance() {
        MyClassFragment mFragment = new MyClassFragment();
        return mFragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_my_class, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Sets the title and shows the right-hand text as a white button for creating a class.
        // initData gives that button its click handler.
        tvTitle.setText("我的班级");
        rightTitle.setText("新建班级");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setTextColor(Color.parseColor("#ffffff"));

        rlvClass.setLayoutManager(new LinearLayoutManager(mContext));
        mClassAdapter = new MyClassAdapter(mContext);
        rlvClass.setAdapter(mClassAdapter);
        mClassAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<MyClassBean>() {
            @Override
            public void onItemClick(View itemView, int position, MyClassBean bean) {
                // Passes the group's name, its jiguangid as groupId, its pin flag and its group_id
                // turned into a String. Request code 1011 tags the result when TestChatActivity
                // finishes.
                Intent intent = new Intent();
                intent.putExtra("conv_title", bean.getGroup_name());
                intent.putExtra("groupId", bean.getJiguangid());
                intent.putExtra("isTop", bean.getIs_top());
                intent.putExtra("serviceGroupId", "" + bean.getGroup_id());
                intent.setClass(mContext, TestChatActivity.class);
                startActivityForResult(intent, 1011);
            }

            @Override
            public void onItemLongClick(View itemView, int position, MyClassBean model) {
                // An is_top of 0 means unpinned, so the dialog offers to pin and sends type 1. Any
                // other value offers to unpin and sends type 2. setTop runs only when the OK
                // button is pressed.
                if (model.getIs_top() == 0) {
                    MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "是否设置置顶？", "是", "否").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            setTop("" + model.getGroup_id(), 1);
                            return false;
                        }
                    });
                } else {
                    MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "是否取消置顶？", "是", "否").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            setTop("" + model.getGroup_id(), 2);
                            return false;
                        }
                    });
                }
            }
        });
    }

    private void getUserStatus() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_GET_USER_STATUS)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        if (StringUtils.isEmpty(json)) {
                            return;
                        }
                        try {
                            GetUserStatusBean statusBean = JSONUtils.jsonString2Bean(json, GetUserStatusBean.class);
                            if (statusBean.getTeacher_status() == 2) {
                                rightTitle.setText("新建班级");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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

    private void getGroupList(final long groupId, String extra, final String title) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MUSIC_CIRCLE_GROUP_USER)
                .addParam("gid", "" + groupId)
                .addParam("limit", "1000")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        if (StringUtils.isEmpty(json)) {
                            return;
                        }
                        mChatListBean = JSONUtils.jsonString2Bean(json, ChatListBean.class);
                        Intent intent = new Intent();
                        intent.putExtra("conv_title", title);
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("bean", mChatListBean);
                        intent.setClass(mContext, ChatActivity.class);
                        startActivityForResult(intent, 1011);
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
     * Sends the pin change for one group, with type 1 to pin and 2 to unpin as chosen in the
     * long-press dialog. On success it resets to page 1 and reloads the whole list so the new pin
     * state shows. A server error toasts its message, and an I/O failure toasts a fixed message
     * whatever the cause.
     */
    private void setTop(String groupId, int type) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CLASS_SETTING_TOP)
                .addParam("group_id", "" + groupId)
                .addParam("type", "" + type)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        mPage = 1;
                        getClassList();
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

    @Override
    public void initData() {
        // The create button is wired here rather than in initView. No list request is made here,
        // because the list is loaded from onResume.
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicPalaceApplication.openActivity(mContext, CreateClassActivity.class);
            }
        });

        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, including after returning from
        // CreateClassActivity or TestChatActivity.
        getClassList();
    }

    /**
     * Requests page mPage with limit 20 and fills the list from the array under the list key.
     * Because mPage is 1 in every path here, the page-1 branch runs: the refresh spinner stops, a
     * null array shows the empty view, and otherwise the adapter's contents are replaced.
     */
    private void getClassList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CLASS_LIST)
                .addParam("page", "" + mPage)
                .addParam("limit", "20")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        // Stops any load-more spinner before the body is checked, so the early
                        // return leaves it stopped too.
                        stfLayout.finishLoadMore();
                        if (StringUtils.isEmpty(json)) {
                            // An empty body only shows the empty view on page 1, where it also
                            // finishes the refresh.
                            if (mPage == 1) {
                                stfLayout.finishRefresh();
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvClass.setVisibility(View.GONE);
                            }
                            return;
                        }
                        List<MyClassBean> list = JSONUtils.parserArray(json, "list", MyClassBean.class);
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            if (list == null) {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvClass.setVisibility(View.GONE);
                                return;
                            }
                            mClassAdapter.refreshList(list);
                        } else {
                            stfLayout.finishLoadMore();
                            mClassAdapter.appendToList(list);
                        }

                        // The choice between the empty view and the list follows the adapter's
                        // count, so a successful but empty array still shows the empty view.
                        if (mClassAdapter.getItemCount() > 0) {
                            viewNoData.setVisibility(View.GONE);
                            rlvClass.setVisibility(View.VISIBLE);
                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvClass.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On page 1 an error hides any rows the adapter holds behind the empty
                        // view. mPage is not changed here.
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvClass.setVisibility(View.GONE);
                        } else {
                            stfLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // I/O failures are handled exactly like the server errors above.
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvClass.setVisibility(View.GONE);
                        } else {
                            stfLayout.finishLoadMore();
                        }
                    }
                });
    }


    private void initRefreshLayout() {
        // Load-more is enabled, but its handler below never requests a second page.
        stfLayout.setEnableLoadMore(true);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getClassList();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Resets to page 1, closes the load-more spinner, switches the footer to its
                // no-more-data state and fetches page 1 again, so pulling up refreshes the first
                // page instead of appending.
                mPage = 1;
                refreshLayout.finishLoadMore();
                refreshLayout.finishLoadMoreWithNoMoreData();
                getClassList();
            }
        });
    }
}
