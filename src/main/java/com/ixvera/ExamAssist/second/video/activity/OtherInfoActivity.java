/*
 * Shows another user's profile: a header with avatar, name, counts and follow state, and a paged
 * video list that switches between the user's works (v_type 3) and liked videos (v_type 4).
 * initData reads the "userId" extra and starts both the profile request and the first list
 * request. The profile reply fills mInfoBean, which the follow toggle and the chat button read
 * later. getOtherVideo reads mPage and mSelectType when it is called: tab clicks and
 * pull-to-refresh reset mPage to 1, and load-more raises it. Each list request gets a sequence id,
 * and only the reply to the newest request touches the UI.
 */
package com.ixvera.ExamAssist.second.video.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.resp.GetListBean;
import com.ixvera.ExamAssist.bean.temp.VideoItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.myclass.adapter.ShortVideoAdapter;
import com.ixvera.ExamAssist.second.video.bean.OtherInfoBean;
import com.ixvera.ExamAssist.widget.CustomRecyclerView;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jiguang.chat.activity.ChatActivity;

import okhttp3.Call;

/**
 * The layout comes from getLayoutId, and onCreate binds the fields below; rlytTitleBar is handed
 * to the base class as the title bar view.
 */
public class OtherInfoActivity extends BaseActivity {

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
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.iv_vip)
    CircleImageView ivVip;
    @BindView(R.id.tv_add_concern)
    TextView tvAddConcern;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_concerm_num)
    TextView tvConcermNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_concern)
    TextView tvConcern;
    @BindView(R.id.view_concern)
    View viewConcern;
    @BindView(R.id.llyt_concern)
    LinearLayout llytConcern;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.view_recommend)
    View viewRecommend;
    @BindView(R.id.llyt_recommend)
    LinearLayout llytRecommend;
    /**
     * Bound to the rlv_video id; shown or hidden by the list callbacks depending on whether the
     * adapter holds any items.
     */
    @BindView(R.id.rlv_video)
    CustomRecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    /**
     * Filled from the "userId" extra; sent as user_id by the profile and list requests and as fuid
     * by the follow request, and used to build the chat target id.
     */
    private String mUserId = "";
    // 视频
    private DelegateAdapter mDelegateAdapter;
    /**
     * Sub-adapters handed to the DelegateAdapter in initVLayout; only mVideoAdapter is ever added.
     */
    private List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();
    private ShortVideoAdapter mVideoAdapter;
    /**
     * 1-based page number for the next list request; a failed later page decrements it again, so
     * the next load-more asks for the same number.
     */
    private int mPage = 1;
    private int mSelectType = 3; //根据用户选中变化作品3，喜欢4
    /**
     * Incremented for every list request; only the response to the latest request is applied.
     */
    private int mListRequestId = 0;
    /**
     * Null until the first profile reply parses; while it is null the chat button reloads the
     * profile instead of opening chat, and follow replies are ignored.
     */
    private OtherInfoBean mInfoBean;

    @Override
    protected void initData() {
        mUserId = getIntent().getStringExtra("userId");
        tvTitle.setText("");

        // initVideoList must run before initVLayout so mAdapters already holds the video adapter
        // when it is passed to setAdapters.
        personData();
        initRefreshLayout();
        initVideoList();
        initVLayout();
        getOtherVideo();
    }

    /**
     * Posts u_type 2 and user_id as JSON and fills the header; an empty or unparsable reply leaves
     * the header as it was, and errors and failures are silent.
     */
    private void personData() {

        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_OTHER_INFO)
                .addParam("u_type", "2")
                .addParam("user_id", mUserId + "")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String info, String message) {
                        if (StringUtils.isEmpty(info)) {
                            return;
                        }

                        mInfoBean = JSONUtils.jsonString2Bean(info, OtherInfoBean.class);
                        if (mInfoBean != null){
                            // 头像
                            ImageUtils.getPic(mInfoBean.getAvatar(), ivHeader, mContext, R.mipmap.ic_launcher);
                            // 用户名
                            tvName.setText(mInfoBean.getNickname() + "");
                            tvLikeNum.setText(mInfoBean.getLike() + "");//点赞数
                            tvConcermNum.setText(mInfoBean.getFollow()+ "");
                            tvFansNum.setText(mInfoBean.getFans()+ "");
                            // The works tab label shows the video count, while the likes tab below
                            // reuses the same like count shown in tvLikeNum.
                            tvConcern.setText("作品" + mInfoBean.getVideo() + "");
                            tvRecommend.setText("喜欢" + mInfoBean.getLike() + "");
                            // Only is_follow 1 shows the followed label; any other value shows the
                            // follow prompt.
                            if (mInfoBean.getIs_follow() == 1) {
                                tvAddConcern.setText("已关注");
                            } else {
                                tvAddConcern.setText("+  关注");
                            }
                            tvContent.setText(mInfoBean.getAutograph() + "");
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

    /**
     * A tab click restyles both tabs (accent text and visible underline on the chosen one, grey
     * text and invisible underline on the other), then reloads page 1 of that tab.
     */
    @OnClick({R.id.rlyt_back, R.id.tv_add_concern, R.id.tv_chat, R.id.llyt_concern, R.id.llyt_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_concern:
                tvConcern.setTextColor(getResources().getColor(R.color.colorAccent));
                viewConcern.setVisibility(View.VISIBLE);
                tvRecommend.setTextColor(getResources().getColor(R.color.color_999999));
                viewRecommend.setVisibility(View.INVISIBLE);
                // Reset before the call because getOtherVideo reads mPage when it sends; the reply
                // then takes the page-1 branch and replaces the old tab's items.
                mPage = 1;
                mSelectType = 3;
                getOtherVideo();
                break;
            case R.id.llyt_recommend:
                tvRecommend.setTextColor(getResources().getColor(R.color.colorAccent));
                viewRecommend.setVisibility(View.VISIBLE);
                tvConcern.setTextColor(getResources().getColor(R.color.color_999999));
                viewConcern.setVisibility(View.INVISIBLE);
                mPage = 1;
                mSelectType = 4;
                getOtherVideo();
                break;
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.tv_add_concern:
                //加关注
                setConcern();
                break;
            case R.id.tv_chat:
                //聊天
                if (mInfoBean == null){
                    personData();
                    ToastUtils.show(mContext, "数据获取失败，请稍后再试...");
                    return;
                }

                Intent intent = new Intent();

                // The chat target is a fixed prefix joined to the user id; the conversation title
                // is the loaded nickname.
                intent.putExtra("targetId", "yydt-" + mUserId);
                intent.putExtra("conv_title", mInfoBean.getNickname() + "");

                intent.setClass(mContext, ChatActivity.class);
                startActivity(intent);
                break;
        }

    }

    /**
     * Posts only fuid, and the reply carries no new state, so success flips the local is_follow
     * and relabels the button; errors show the server message, failures a generic service error.
     */
    private void setConcern() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_CONCERN)
                .addParam("fuid", mUserId)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String info, String message) {
                        // 用户信息尚未加载时无法切换关注状态
                        if (mInfoBean == null) {
                            return;
                        }
                        // For example is_follow 1 becomes 0 and the button shows the follow
                        // prompt; 0 or any other value becomes 1 and shows the followed label.
                        if (mInfoBean.getIs_follow() == 1) {
                            mInfoBean.setIs_follow(0);
                        } else {
                            mInfoBean.setIs_follow(1);
                        }
                        if (mInfoBean.getIs_follow() == 1) {
                            tvAddConcern.setText("已关注");
                        } else {
                            tvAddConcern.setText("+  关注");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, mContext.getResources().getString(R.string.toast_service_error));
                    }
                });
    }

    private void initRefreshLayout() {
        stfLayout.setEnableLoadMore(true);
        // Pull-to-refresh reloads the header as well as page 1 of the current tab.
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                personData();
                getOtherVideo();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back on an empty body,
                // error or failure, so a failed load-more asks for that page on the next attempt.
                mPage += 1;
                getOtherVideo();
            }
        });
    }

    /**
     * Builds the single video adapter; an item click stamps the current mSelectType on the item's
     * bean and passes the bean serialized under "bean" to VideoGoodsActivity.
     */
    private void initVideoList() {
        mVideoAdapter = new ShortVideoAdapter(mContext);
        mVideoAdapter.setListener(new ShortVideoAdapter.HomeVideoListener() {
            @Override
            public void onItemClicked(int pos, VideoItem videoItem) {
                videoItem.getInfoBean().setJumpType(mSelectType);//3:作品  4:喜欢
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",videoItem.getInfoBean());
                MusicPalaceApplication.openActivity(mContext, VideoGoodsActivity.class,bundle);
            }

            @Override
            public void onBtnMoreClicked(VideoItem videoItem) {

            }
        });
        mAdapters.add(mVideoAdapter);
    }

    /**
     * Requests 20 items of page mPage for the current tab; the callbacks decide between replacing
     * and appending by reading mPage when the reply arrives.
     */
    private void getOtherVideo() {
        // The id is taken before sending and compared in every callback. Example: load-more sends
        // id 5 for page 2, then a tab click sends id 6 for page 1; the reply to 5 is dropped, so
        // its decrement never touches the reset mPage.
        final int requestId = ++mListRequestId;
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_HOME_LIST)
                .addParam("page", mPage + "")
                .addParam("user_id", mUserId + "")
                .addParam("limit", "20")
                .addParam("v_type", mSelectType + "")//3:作品  4:喜欢
                .addParam("u_type", "2")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String info, String message) {
                        if (requestId != mListRequestId) {
                            return;
                        }
                        // Both indicators are stopped because the callback can't tell whether a
                        // refresh or a load-more started the request.
                        stfLayout.finishLoadMore();
                        stfLayout.finishRefresh();

                        // An empty body hides the list only on page 1; earlier pages stay shown.
                        if (StringUtils.isEmpty(info)) {
                            if (mPage == 1) {
                                rlvList.setVisibility(View.GONE);
                            } else {
                                mPage--;
                            }
                            return;
                        }

                        // The parse may yield null: on page 1 that hides the list; on later pages
                        // an empty list is appended.
                        GetListBean data = JSONUtils.jsonString2Bean(info, GetListBean.class);
                        // Page 1 replaces the adapter contents; later pages append. mPage is read
                        // when the response arrives; a reply overtaken by a newer request was
                        // dropped above, so an old tab's reply never reaches the new tab.
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            if (data == null){
                                rlvList.setVisibility(View.GONE);
                                return;
                            }
                            rlvList.setVisibility(View.VISIBLE);
                            List<VideoItem> dataList = new ArrayList<>();
                            if(data.getData()!=null) {
                                for (GetInfoBean homeRes : data.getData()) {
                                    // Copies clicks_num into click and video_img into path before
                                    // wrapping each bean in a VideoItem.
                                    homeRes.setClick(homeRes.getClicks_num());
                                    homeRes.setPath(homeRes.getVideo_img());
                                    dataList.add(new VideoItem(homeRes));
                                }
                            }
                            // refreshData replaces the adapter contents with the page-1 items.
                            mVideoAdapter.refreshData(dataList);
                        } else {
                            stfLayout.finishLoadMore();
                            List<VideoItem> dataList = new ArrayList<>();
                            if(data != null && data.getData()!=null) {
                                for (GetInfoBean homeRes : data.getData()) {
                                    homeRes.setClick(homeRes.getClicks_num());
                                    homeRes.setPath(homeRes.getVideo_img());
                                    dataList.add(new VideoItem(homeRes));
                                }
                            }
                            mVideoAdapter.addData(dataList);
                        }
                        // Visibility follows the adapter's final count; for example page 1 with an
                        // empty data array leaves 0 items, so the list is hidden.
                        if (mVideoAdapter.getItemCount() > 0) {
                            rlvList.setVisibility(View.VISIBLE);
                        } else {
                            rlvList.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (requestId != mListRequestId) {
                            return;
                        }
                        // On page 1 the list is hidden; on later pages existing items stay, the
                        // load-more spinner is stopped and mPage steps back.
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            rlvList.setVisibility(View.GONE);
                        } else {
                            mPage--;
                            stfLayout.finishLoadMore();
                        }
                    }

                    // Transport failures are handled exactly like onError: page 1 hides the list,
                    // later pages step mPage back; no toast is shown on either path.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (requestId != mListRequestId) {
                            return;
                        }
                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            rlvList.setVisibility(View.GONE);
                        } else {
                            mPage--;
                            stfLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Attaches a VirtualLayoutManager and a DelegateAdapter to the list, then hands it the
     * sub-adapters collected in mAdapters.
     */
    private void initVLayout() {
        VirtualLayoutManager mVLayoutManager = new VirtualLayoutManager(mContext);
        rlvList.setLayoutManager(mVLayoutManager);
        //设置回收复用池大小，（如果一屏内相同类型的 View 个数比较多，需要设置一个合适的大小，防止来回滚动时重新创建 View）
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rlvList.setRecycledViewPool(viewPool);
        // The shared pool keeps up to 20 recycled views of view type 1; other types keep the
        // pool's default limit.
        viewPool.setMaxRecycledViews(1, 20);
        mDelegateAdapter = new DelegateAdapter(mVLayoutManager, false);
        rlvList.setAdapter(mDelegateAdapter);
        mDelegateAdapter.setAdapters(mAdapters);
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick views through
        // OtherInfoActivity_ViewBinding, rooted at the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_info;
    }
}
