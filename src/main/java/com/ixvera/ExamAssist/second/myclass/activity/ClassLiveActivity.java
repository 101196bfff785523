/*
 * Lists the live rooms of one class, named by the "groupId" extra, in a pull-to-refresh list that
 * loads 20 rooms per page, and lets users enter or delete a room. initData sets up the adapter and
 * its click handlers, requests page 1, then wires refresh and load-more. Refresh and load-more
 * reset or advance the shared mPage before calling getData, and getData's callbacks read mPage to
 * decide whether to replace or append rows and whether to step back after a failure. Tapping a
 * room asks the server to enter it and opens the watch screen with the returned addresses.
 * Long-pressing a room lets its creator delete it, after which page 1 is reloaded.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import com.ixvera.ExamAssist.second.live.activity.WatchLiveActivity2;
import com.ixvera.ExamAssist.second.live.bean.EnterLiveBean;
import com.ixvera.ExamAssist.second.myclass.adapter.ClassLiveAdapter;
import com.ixvera.ExamAssist.second.myclass.bean.ClassLiveBean;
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

/**
 * @Describe "班级直播"
 */

public class ClassLiveActivity extends BaseActivity {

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
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_live)
    RecyclerView rlvLive;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    // 班级直播列表
    private ClassLiveAdapter mLiveAdapter;
    // 页码
    private int mPage = 1;
    // 班级ID
    private String mGroupId = "";


    @Override
    protected void initData() {
        tvTitle.setText("班级直播");
        // If the extra is absent this is null, and the + "" in getData then sends the text "null"
        // as class_id.
        mGroupId = getIntent().getStringExtra("groupId");

        rlvLive.setLayoutManager(new LinearLayoutManager(mContext));
        mLiveAdapter = new ClassLiveAdapter(mContext);
        rlvLive.setAdapter(mLiveAdapter);
        mLiveAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ClassLiveBean>() {
            @Override
            public void onItemClick(View view, int position, ClassLiveBean bean) {
                // A status of 0 (not started) or 3 (ended) stops here with a toast; any other
                // status goes on to the enter-room request.
                if (bean.getLive_status() == 0) {
                    ToastUtils.show(mContext, "未开播");
                    return;
                }
                if (bean.getLive_status() == 3) {
                    ToastUtils.show(mContext, "直播已结束");
                    return;
                }
                // Both ids are numbers turned into text with + "" before they become request
                // parameters.
                openLiveRoom(bean.getUser_id() + "", bean.getId() + "", bean.getRtmp());
            }

            @Override
            public void onItemLongClick(View view, int position, ClassLiveBean model) {
                // 只有创建该直播的老师可以删除
                if (MusicPalaceApplication.mPreferenceProvider.getUserType() != 1) {
                    return;
                }
                // Both checks must pass before the dialog appears: the user type must be 1 and the
                // stored user id must equal the room creator's id compared as text.
                if (!MusicPalaceApplication.mPreferenceProvider.getUId().equals(model.getUser_id() + "")) {
                    return;
                }
                MessageDialog.show(mContext, "温馨提示", "确定要删除该直播吗？", "确定", "取消")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The id goes to deleteLive as text; a successful delete reloads
                                // the list from page 1.
                                deleteLive(model.getId() + "");
                                return false;
                            }
                        });
            }
        });

        // mPage starts at 1, so this first request fills the list through refreshList.
        getData();
        initRefreshLayout();

        // Only a teacher type of 1 sees the button that opens CreateLiveActivity for this class.
        if (MusicPalaceApplication.mPreferenceProvider.getTeacherType() == 1) {
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setVisibility(View.GONE);
        }

    }

    // 班级内直播间列表
    private void getData() {
        // Each request asks for the current mPage with a fixed limit of 20, so page 3 covers rooms
        // 41 to 60.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CLASS_LIVE_LIST)
                .addParam("page", mPage + "")
                .addParam("class_id", mGroupId + "")
                .addParam("limit", "20")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Stopping the footer first means every success path ends any load-more
                        // animation, including the early return on empty data.
                        stfLayout.finishLoadMore();
                        // Empty data shows the empty view only on page 1, where it also finishes
                        // the refresh; later pages keep the rooms already shown.
                        if (StringUtils.isEmpty(data)) {
                            if (mPage == 1) {
                                stfLayout.finishRefresh();
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvLive.setVisibility(View.GONE);
                            }
                            return;
                        }

                        // Reads the "data" array from the response; a null result means no list
                        // could be read from it.
                        List<ClassLiveBean> mList = JSONUtils.parserArray(data, "data", ClassLiveBean.class);
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            // The early return leaves the adapter's old rows in place, but hidden
                            // behind the empty view.
                            if (mList == null) {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvLive.setVisibility(View.GONE);
                                return;
                            }
                            // refreshList replaces the rows on page 1, and appendToList adds a
                            // later page after them.
                            mLiveAdapter.refreshList(mList);
                        } else {
                            stfLayout.finishLoadMore();
                            mLiveAdapter.appendToList(mList);
                        }

                        // Visibility follows the adapter's total count, not this page: an empty
                        // page 2 arriving while 20 rooms are shown keeps the list visible.
                        if (mLiveAdapter.getItemCount() > 0) {
                            viewNoData.setVisibility(View.GONE);
                            rlvLive.setVisibility(View.VISIBLE);
                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvLive.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On page 1 a failed request shows the empty view. On later pages the
                        // loaded items stay visible, the page goes back so the next load-more asks
                        // for it again, and only the footer stops.
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvLive.setVisibility(View.GONE);
                        } else {
                            // Because load-more already raised mPage before the request, stepping
                            // back here keeps mPage equal to the last page that actually loaded.
                            mPage--;
                            stfLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Handled the same way as onError: the empty view on page 1, and on later
                        // pages the page goes back and only the footer stops.
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvLive.setVisibility(View.GONE);
                        } else {
                            mPage--;
                            stfLayout.finishLoadMore();
                        }
                    }
                });
    }

    // 进入该直播间
    private void openLiveRoom(String anchorId, String livesId, String playUrl) {
        // The server decides whether the room can be entered; its reply must carry a pull block
        // that holds the play address.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_ENTER_ROOM)
                .addParam("anchor_id", anchorId + "")
                .addParam("lives_id", livesId + "")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // With no data or no pull block, the user sees only the server message,
                        // which shows as "null" if msg is null.
                        if (StringUtils.isEmpty(data)) {
                            ToastUtils.show(mContext, "" + msg);
                            return;
                        }
                        EnterLiveBean enterLiveBean = JSONUtils.jsonString2Bean(data, EnterLiveBean.class);
                        if (enterLiveBean == null || enterLiveBean.getPull() == null) {
                            ToastUtils.show(mContext, "" + msg);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // The + "" turns a missing rtmp or socket URL into the text "null" instead
                        // of putting a null into the bundle.
                        bundle.putString("playUrl", "" + enterLiveBean.getPull().getRtmp());
                        bundle.putString("socketUrl", "" + enterLiveBean.getSocket_url());
                        bundle.putSerializable("socketHandle", enterLiveBean.getSocket_handle());
                        // WatchLiveActivity2 receives the pull address, the socket URL and the
                        // socket handle under these three keys.
                        MusicPalaceApplication.openActivity(mContext, WatchLiveActivity2.class, bundle);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, "" + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure is shown with the same text as an ended live, not as a
                        // network error.
                        ToastUtils.show(mContext, "直播已结束");
                    }
                });
    }

    private void initRefreshLayout() {
        // Hides the empty view until the first response decides between the list and the empty
        // view.
        viewNoData.setVisibility(View.GONE);
        stfLayout.setEnableLoadMore(true);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes onSuccess replace the rows instead of appending to
                // them.
                mPage = 1;
                getData();
            }
        });

        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page counter and requests the next page; onSuccess appends it.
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
    protected int getLayoutId() {
        return R.layout.activity_class_live;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @OnClick({R.id.rlyt_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                Bundle bundle = new Bundle();
                // The new room is created for the same class, which is passed on under the same
                // "groupId" key.
                bundle.putString("groupId", mGroupId + "");
                MusicPalaceApplication.openActivity(mContext, CreateLiveActivity.class, bundle);
                break;
        }
    }

    // 删除直播间
    private void deleteLive(String livesId) {
        // Only the room id is sent; the list is not changed locally.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_DELETE)
                .addParam("lives_id", livesId + "")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // A successful delete resets to page 1 and reloads, so the deleted room
                        // disappears through refreshList.
                        mPage = 1;
                        getData();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure shows fixed text, because no server message is
                        // available.
                        ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    }
                });
    }
}
