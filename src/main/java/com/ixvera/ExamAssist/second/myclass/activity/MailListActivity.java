/*
 * Shows a group's members as a paged list, loading 20 rows per request from CLASS_MAIL_LIST for
 * the group id taken from the launching intent. initData sets the title, the adapter and the click
 * handlers, wires pull-to-refresh and load-more, and then requests page 1. The callbacks in
 * getData use mPage to choose between replacing rows, appending rows and showing the empty view.
 * Users of type 1 can open a member search, open a member's browse records, and long-press a row
 * to delete that member. Other users tap a row to call its mobile number, and a successful delete
 * lowers the title count and reloads from page 1.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.myclass.adapter.MailListAdapter;
import com.ixvera.ExamAssist.second.myclass.bean.MailListBean;
import com.ixvera.ExamAssist.utils.CallPhoneUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class MailListActivity extends BaseActivity {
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
    @BindView(R.id.rlv_mail_list)
    RecyclerView rlvMailList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    /**
     * getData replaces this adapter's rows on page 1 and appends to them on later pages; its total
     * item count decides whether the list or the empty view is shown.
     */
    private MailListAdapter mMailListAdapter;
    /**
     * One-based page number sent with each list request: refresh sets it to 1, load-more
     * increments it before the request, and a failed later page moves it back.
     */
    private int mPage = 1;
    private String mGroupId = "";
    /**
     * Member count shown in the title; it is kept as text and parsed to an integer after each
     * successful delete.
     */
    private String mNumber = "";
    /**
     * Compared as text with each row's cid so that the matching row refuses deletion.
     */
    private String mGroupAdmin = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mail_list;
    }

    @Override
    protected void initData() {
        // The three extras are read once here, before getData runs below; mGroupId goes into the
        // list, delete and search requests.
        mGroupId = getIntent().getStringExtra("groupId");
        mNumber = getIntent().getStringExtra("number");
        mGroupAdmin = getIntent().getStringExtra("groupAdmin");
        // For example, a number extra of "12" puts 12 inside the full-width brackets of the title.
        tvTitle.setText("通讯录（" + mNumber + "）");
        // The add-member entry is made visible and wired only for user type 1; for other types the
        // right title keeps its layout visibility.
        if (MusicPalaceApplication.mPreferenceProvider.getUserType() == 1) {
            rightTitle.setText("添加成员");
            rightTitle.setVisibility(View.VISIBLE);
            rightTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Concatenating with "" turns a null group id into the text "null" instead of
                    // passing null.
                    bundle.putString("groupId", "" + mGroupId);
                    MusicPalaceApplication.openActivity(mContext, SearchMemberActivity.class, bundle);
                }
            });
        }
        rlvMailList.setLayoutManager(new LinearLayoutManager(mContext));
        mMailListAdapter = new MailListAdapter(mContext);
        rlvMailList.setAdapter(mMailListAdapter);
        mMailListAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<MailListBean>() {
            @Override
            public void onItemClick(View view, int position, MailListBean data) {
                // The same tap depends on the user type: type 1 opens the member's browse records
                // by id, and other types place a call to the row's mobile number.
                if (MusicPalaceApplication.mPreferenceProvider.getUserType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("memberId", "" + data.getId());
                    MusicPalaceApplication.openActivity(mContext, BrowseRecordActivity.class, bundle);
                } else {
                    CallPhoneUtils.callPhone(mContext, data.getMobile());
                }
            }

            @Override
            public void onItemLongClick(View view, int position, MailListBean data) {
                // Long-press deletion is available only to user type 1, and never for the row
                // whose cid equals the group admin id.
                if (MusicPalaceApplication.mPreferenceProvider.getUserType() != 1) {
                    return;
                }
                if (mGroupAdmin.equals("" + data.getCid())) {
                    ToastUtils.show(mContext, "群主不可删除");
                    return;
                }
                MessageDialog.show(mContext, "温馨提示", "您确定要删除：" + data.getNickname() + "吗？", "确定", "取消")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The delete identifies the member by cid, the same field checked
                                // against mGroupAdmin, and not by the id used for browse records.
                                deleteMember("" + data.getCid());
                                return false;
                            }
                        });
            }
        });
        rlytBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // initRefreshLayout hides the empty view and registers the gestures; getData then loads
        // page 1 with mPage still at its initial value.
        initRefreshLayout();
        getData();
    }

    private void getData(){
        // Each call asks for page mPage with a fixed limit of 20, and the callbacks read mPage
        // when the response arrives, not when the request was sent.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLASS_MAIL_LIST)
                .addParam("id",""+mGroupId)
                .addParam("page",""+mPage)
                .addParam("limit","20")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // Called on every successful response, so a pending load-more spinner
                        // stops even when the body is empty and the method returns early.
                        stfLayout.finishLoadMore();
                        // An empty body shows the empty view only on page 1, where it also
                        // finishes the refresh indicator. Later pages keep the rows already shown.
                        if (StringUtils.isEmpty(result)){
                            if (mPage == 1){
                                stfLayout.finishRefresh();
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvMailList.setVisibility(View.GONE);
                            }
                            return;
                        }
                        // Rows are parsed from the array under "data"; on page 1 a null result
                        // shows the empty view and returns, leaving the adapter's earlier rows in
                        // place but hidden.
                        List<MailListBean> mGroupList = JSONUtils.parserArray(result, "data", MailListBean.class);
                        if (mPage == 1){
                            stfLayout.finishRefresh();
                            if (mGroupList == null){
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvMailList.setVisibility(View.GONE);
                                return;
                            }else {
                                // refreshList replaces all rows, so a pull-to-refresh or a reload
                                // after a delete drops rows loaded from later pages.
                                mMailListAdapter.refreshList(mGroupList);
                            }
                        }else {
                            stfLayout.finishLoadMore();
                            // Later pages are added after the rows already shown.
                            mMailListAdapter.appendToList(mGroupList);
                        }
                        // Visibility follows the adapter's total rather than the size of this
                        // response; for example, an empty page 3 after 40 rows keeps the list
                        // shown.
                        if (mMailListAdapter.getItemCount() > 0) {
                            viewNoData.setVisibility(View.GONE);
                            rlvMailList.setVisibility(View.VISIBLE);
                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvMailList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On page 1 an error replaces the list with the empty view. On later pages
                        // it only stops the spinner, keeps the rows, and moves mPage back.
                        if (mPage == 1){
                            stfLayout.finishRefresh();
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvMailList.setVisibility(View.GONE);
                        }else {
                            // For example, a failed page 3 sets mPage back to 2, so the next
                            // load-more asks for page 3 again.
                            mPage--;
                            stfLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Transport failures take the same two paths as error responses.
                        if (mPage == 1){
                            stfLayout.finishRefresh();
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvMailList.setVisibility(View.GONE);
                        }else {
                            mPage--;
                            stfLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Both gestures set mPage before calling getData, which reads it to build the request.
     */
    private void initRefreshLayout(){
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
                // Incremented before the request is sent; the error and failure callbacks undo it.
                mPage++;
                getData();
            }
        });
    }

    /**
     * Sends the group id and the given member id. On success, mPage is reset to 1 so that getData
     * reloads the whole list through refreshList.
     */
    private void deleteMember(String memberId){
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLASS_DELETE_MEMBER)
                .addParam("group_id",""+mGroupId)
                .addParam("student_id", ""+memberId)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        mPage = 1;
                        // keep the member count in step so repeated deletions keep counting down
                        mNumber = String.valueOf(Integer.parseInt(mNumber) - 1);
                        // The title is rebuilt from the decremented count; for example, "12"
                        // becomes 11 in the brackets.
                        tvTitle.setText("通讯录（"+mNumber+"）");
                        getData();
                        // The toast shows the message text returned by the server.
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On a server error the list and the count stay unchanged and only the
                        // message is shown.
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    }
                });
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected View getTitleBarView() {
        // Returns the bar bound from rlyt_title_bar for BaseActivity to use.
        return rlytTitleBar;
    }

}
