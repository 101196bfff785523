/*
 * Shows a user's profile header and a paged list of short videos that switches between two list
 * types, and opens other screens from taps. initView sets up pull-to-refresh, builds the video
 * adapter, puts it into a vlayout DelegateAdapter, then loads page one. The profile is fetched
 * again on every resume and on each pull-to-refresh. mPage, mSelectType and mListRequestId are
 * shared by the tab clicks, the refresh callbacks and getOtherVideo, which reads them when the
 * request is sent and again when the response arrives. Only the newest list request may change the
 * page, the spinners or the list.
 */
package com.ixvera.ExamAssist.second.video.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.MainActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.resp.GetListBean;
import com.ixvera.ExamAssist.bean.temp.VideoItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.myclass.adapter.ShortVideoAdapter;
import com.ixvera.ExamAssist.second.video.activity.FansActivity;
import com.ixvera.ExamAssist.second.video.activity.VideoGoodsActivity;
import com.ixvera.ExamAssist.second.video.bean.OtherInfoBean;
import com.ixvera.ExamAssist.ui.UserInfoActivity;
import com.ixvera.ExamAssist.widget.CustomRecyclerView;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 描述: 视频模块我的fragment
 */

public class VideoMineFragment extends LazyBaseFragments {
    /**
     * The view fields below are assigned by VideoMineFragment_ViewBinding, which throws if any of
     * these ids is missing from the layout. Its unbind sets them back to null.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.iv_vip)
    CircleImageView ivVip;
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
     * Bound to the rlv_video id. getOtherVideo shows or hides it depending on the outcome and on
     * the adapter's item count.
     */
    @BindView(R.id.rlv_video)
    CustomRecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    /**
     * Wraps mAdapters for the VirtualLayoutManager and is created in initVLayout.
     */
    private DelegateAdapter mDelegateAdapter;
    /**
     * Holds only mVideoAdapter. initVideoList adds it before initVLayout hands this list to
     * mDelegateAdapter.
     */
    private List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();
    //作品的adapter
    private ShortVideoAdapter mVideoAdapter;
    /**
     * Set to whatever jsonString2Bean returns for each non-empty profile body. It is left as is
     * when the call errors, fails or returns an empty body.
     */
    private OtherInfoBean mInfoBean;
    /**
     * One-based list page. Refresh and tab switches reset it to 1 and load-more raises it. It
     * steps back when a later page fails or comes back empty.
     */
    private int mPage = 1;
    /**
     * Sent as v_type with every list request, and written into each opened item as its jump type.
     */
    private int mSelectType = 3; //3 作品    4  喜欢
    /**
     * Incremented for every list request; only the response to the latest request is applied.
     */
    private int mListRequestId = 0;

    /**
     * 绑定布局文件
     *
     * @param inflater
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_video_mine, null);
        return mRootView;
    }

    /**
     * Takes no arguments, so each instance starts on page 1 with list type 3.
     */
    public static VideoMineFragment getInstance() {
        VideoMineFragment fragment = new VideoMineFragment();
        return fragment;
    }

    /**
     * The adapter must already be in mAdapters before initVLayout passes that list to the
     * DelegateAdapter. After that, page one of the current list type is requested.
     */
    @Override
    public void initView() {
        initRefreshLayout();
        initVideoList();
        initVLayout();

        getOtherVideo();
    }

    /**
     * The profile request runs on every resume, not only at creation, so the header is reloaded
     * whenever the fragment comes back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        personData();
    }


    /**
     * Requests the profile with u_type 1 and fills the header from a non-empty, parsable body.
     * Errors and failures are ignored, so the header keeps what it showed before.
     */
    private void personData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_OTHER_INFO)
                .addParam("u_type", "1")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onSuccess(String result, String message) {
                        if (StringUtils.isEmpty(result))
                            return;

                        // The result is null-checked below, so a body that parses to nothing
                        // leaves the views untouched, though mInfoBean becomes null.
                        mInfoBean = JSONUtils.jsonString2Bean(result, OtherInfoBean.class);
                        if (mInfoBean != null) {
                            ImageUtils.getPic(mInfoBean.getAvatar(), ivHeader, mContext, R.mipmap.ic_launcher);
                            // Concatenating an empty string turns each value into text before
                            // setText.
                            tvName.setText(mInfoBean.getNickname() + "");

                            tvLikeNum.setText(mInfoBean.getLike() + "");
                            tvConcermNum.setText(mInfoBean.getFollow() + "");
                            tvFansNum.setText(mInfoBean.getFans() + "");

                            // Each tab label joins a fixed word with a count: the video count for
                            // the first tab and the like count for the second.
                            tvConcern.setText("作品" + mInfoBean.getVideo());
                            tvRecommend.setText("喜欢" + mInfoBean.getLike());
                            tvContent.setText(mInfoBean.getAutograph() + "");
                        }
                    }
                });
    }

    /**
     * One handler serves every clickable id. The bundle is filled only in the two FansActivity
     * branches.
     */
    @OnClick({R.id.iv_back, R.id.llyt_concern,R.id.rlyt_info, R.id.llyt_recommend, R.id.tv_concerm_num, R.id.tv_concerm_num2, R.id.tv_fans_num, R.id.tv_fans_num2})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The context is cast to MainActivity, so this fragment must be hosted by MainActivity
            // or this tap throws ClassCastException.
            case R.id.iv_back:
                ((MainActivity) mContext).backToHome();
                break;
            case R.id.llyt_concern:
                //作品   videoList
                tvConcern.setTextColor(getResources().getColor(R.color.colorAccent));
                viewConcern.setVisibility(View.VISIBLE);
                tvRecommend.setTextColor(getResources().getColor(R.color.color_999999));
                viewRecommend.setVisibility(View.INVISIBLE);

                // Switching tabs restarts at page 1. The old items stay in the adapter until the
                // new first page replaces them or a failure hides the list.
                mPage = 1;
                mSelectType = 3;
                getOtherVideo();
                break;
            case R.id.llyt_recommend:
                //喜欢  likeList
                tvRecommend.setTextColor(getResources().getColor(R.color.colorAccent));
                viewRecommend.setVisibility(View.VISIBLE);
                tvConcern.setTextColor(getResources().getColor(R.color.color_999999));
                viewConcern.setVisibility(View.INVISIBLE);

                // Same reset as the other tab, with list type 4 instead of 3.
                mPage = 1;
                mSelectType = 4;
                getOtherVideo();
                break;
            case R.id.rlyt_info:
                startActivity(new Intent(mContext, UserInfoActivity.class));
                break;
            // The count and its second view both open FansActivity. The only difference from the
            // fans branch is type 2 instead of type 1.
            case R.id.tv_concerm_num:   //跳转到关注和的粉丝列表
            case R.id.tv_concerm_num2:
                bundle.putInt("type", 2);
                MusicPalaceApplication.openActivity(mContext, FansActivity.class, bundle);
                break;
            case R.id.tv_fans_num:
            case R.id.tv_fans_num2:
                bundle.putInt("type", 1);
                MusicPalaceApplication.openActivity(mContext, FansActivity.class, bundle);
                break;
        }
    }

    /**
     * Load-more is switched on and both gestures go through getOtherVideo with the shared page
     * counter.
     */
    private void initRefreshLayout() {
        stfLayout.setEnableLoadMore(true);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads both the header and page one of the current list type. Only the list
                // request ends the refresh spinner, because personData never touches stfLayout.
                mPage = 1;
                personData();
                getOtherVideo();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and it is rolled back on failure or an
                // empty body, so a failed load-more asks for that page on the next attempt.
                mPage++;
                getOtherVideo();
            }
        });
    }

    /**
     * 短视频列表适配器
     */
    private void initVideoList() {
        //短视频列表信息
        mVideoAdapter = new ShortVideoAdapter(mContext);
        mVideoAdapter.setListener(new ShortVideoAdapter.HomeVideoListener() {
            @Override
            public void onItemClicked(int position, VideoItem bean) {
                // Writes the current list type into the item's info bean, so the bean sent to
                // VideoGoodsActivity carries 3 or 4 depending on the selected tab.
                bean.getInfoBean().setJumpType(mSelectType);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean.getInfoBean());
                MusicPalaceApplication.openActivity(mContext, VideoGoodsActivity.class,bundle);
            }

            // Taps on the more button are ignored.
            @Override
            public void onBtnMoreClicked(VideoItem bean) {

            }
        });
        mAdapters.add(mVideoAdapter);
    }

    /**
     * Loads page mPage, 20 items at a time, of list type mSelectType. The first page replaces the
     * adapter's items and later pages are appended.
     */
    private void getOtherVideo() {
        // Each call takes a new id, and every callback compares it with mListRequestId. Example:
        // tap the first tab (id 5), then the second tab (id 6) before the first reply arrives; the
        // reply for id 5 returns early and cannot overwrite the second list.
        final int requestId = ++mListRequestId;
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_HOME_LIST)
                .addParam("page", "" + mPage)
                .addParam("limit", "20")
                .addParam("v_type", "" + mSelectType)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (requestId != mListRequestId) {
                            return;
                        }
                        // On the first page a failure hides the list entirely. On later pages the
                        // load-more spinner stops, the items already loaded stay and mPage steps
                        // back.
                        if (mPage == 1) {
                            // On page 1 only the refresh spinner is stopped, because a first-page
                            // request comes from a refresh, a tab switch or initView.
                            stfLayout.finishRefresh();
                            rlvList.setVisibility(View.GONE);
                        } else {
                            mPage--;
                            stfLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Same stale-response check and failure handling as onError, for
                        // network-level failures.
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

                    @Override
                    public void onSuccess(String result, String message) {
                        if (requestId != mListRequestId) {
                            return;
                        }
                        // Both spinners are stopped here because this response may answer either a
                        // refresh or a load-more.
                        stfLayout.finishLoadMore();
                        stfLayout.finishRefresh();
                        // Empty body: on page 1 the list is hidden. On a later page mPage steps
                        // back, so the next load-more asks for the same page again.
                        if (StringUtils.isEmpty(result)) {
                            if (mPage == 1) {
                                rlvList.setVisibility(View.GONE);
                            } else {
                                mPage--;
                            }
                            return;
                        }
                        // May be null. The two branches below handle that differently.
                        GetListBean getRecordListBean = JSONUtils.jsonString2Bean(result, GetListBean.class);

                        if (mPage == 1) {
                            stfLayout.finishRefresh();
                            // An unparsable first page hides the list but leaves the adapter's
                            // earlier items in place.
                            if (getRecordListBean == null) {
                                rlvList.setVisibility(View.GONE);
                                return;
                            }
                            rlvList.setVisibility(View.VISIBLE);

                            List<VideoItem> videoItems = new ArrayList<>();
                            // Each item has clicks_num copied into click and video_img into path
                            // before it is wrapped in a VideoItem. A null data list yields an
                            // empty list, which still clears the adapter.
                            if (getRecordListBean.getData() != null) {
                                for (GetInfoBean bean : getRecordListBean.getData()) {
                                    bean.setClick(bean.getClicks_num());
                                    bean.setPath(bean.getVideo_img());
                                    videoItems.add(new VideoItem(bean));
                                }
                            }
                            mVideoAdapter.refreshData(videoItems);

                        } else {
                            stfLayout.finishLoadMore();
                            List<VideoItem> videoItems = new ArrayList<>();
                            // On a later page, a null bean or null data appends nothing. mPage is
                            // not stepped back, so the next load-more asks for the page after this
                            // one.
                            if (getRecordListBean != null && getRecordListBean.getData() != null) {
                                for (GetInfoBean bean : getRecordListBean.getData()) {
                                    bean.setClick(bean.getClicks_num());
                                    bean.setPath(bean.getVideo_img());
                                    videoItems.add(new VideoItem(bean));
                                }
                            }
                            mVideoAdapter.addData(videoItems);
                        }
                        // Visibility follows the adapter's total count. For example, 20 items from
                        // page 1 plus 5 from page 2 gives 25, so the list stays visible; an empty
                        // first page gives 0 and hides it.
                        if (mVideoAdapter.getItemCount() > 0) {
                            rlvList.setVisibility(View.VISIBLE);
                        } else {
                            rlvList.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Gives rlvList a VirtualLayoutManager, its own recycled view pool and a DelegateAdapter built
     * over mAdapters.
     */
    private void initVLayout() {
        //设置vlayout
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        rlvList.setLayoutManager(layoutManager);

        //设置复用池
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        rlvList.setRecycledViewPool(recycledViewPool);
        // Lets the pool keep up to 20 recycled views of view type 1.
        recycledViewPool.setMaxRecycledViews(1, 20);

        //设置适配器
        mDelegateAdapter = new DelegateAdapter(layoutManager, false);
        rlvList.setAdapter(mDelegateAdapter);
        // mAdapters already holds mVideoAdapter at this point, because initView calls
        // initVideoList first.
        mDelegateAdapter.setAdapters(mAdapters);
    }


    /**
     * Left empty. All loading starts from initView, onResume and the refresh layout listeners.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void initData() {

    }
}
