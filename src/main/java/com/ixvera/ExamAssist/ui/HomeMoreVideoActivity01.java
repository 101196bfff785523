/*
 * Shows a searchable, paged list of videos from one of two endpoints, chosen by a boolean that
 * arrives in the launch intent. initData reads the extras, sets up the refresh layout, the adapter
 * and the vlayout manager, then asks for the first page. Searching, clearing, pull-to-refresh,
 * load-more and a successful upload all reset or advance the shared mPage and mSearch fields and
 * call the same fetch method. Page 1 replaces the adapter rows, later pages append to them, and
 * the adapter's item count decides whether the list or the empty view is shown. Tapping a row
 * opens the detail screen directly when getIssvip() is 1, and otherwise runs DocumentManager's pay
 * check first.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.MainHomeVideoAdapter02;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetListBean;
import com.ixvera.ExamAssist.bean.temp.VideoItem01;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.manager.DocumentManager;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 更多视频列表
 */
public class HomeMoreVideoActivity01 extends BaseActivity {
    /**
     * Tag passed to LogUtils.e when a request fails or returns an error in either fetch method.
     */
    private static final String TAG = "HomeMoreVideoActivity";

    /**
     * Intent extra keys written by startWithData and read back in initData; EXTRA_KEY_TYPE carries
     * the upload flag.
     */
    private static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    private static final String EXTRA_KEY_ID = "EXTRA_KEY_ID";
    private static final String EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_btn_clean)
    ImageView ivBtnClean;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.btn_upload_video)
    Button btnUploadVideo;
    //适配器：vlayout
    private DelegateAdapter mDelegateAdapter;
    /**
     * Sub-adapter list handed to DelegateAdapter.setAdapters in initVLayout; it holds only
     * mVideoAdapter, which initVideoList adds.
     */
    private List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();
    // 页面数据
    private MainHomeVideoAdapter02 mVideoAdapter;
    //列表分类ID
    private int mId;
    /**
     * Title filter sent with every request; it starts empty, is set from the search box, and is
     * reset to empty by the clear button and after an upload.
     */
    private String mSearch = "";
    /**
     * 1-based page number shared by both fetch methods. Refresh, search, clear and upload set it
     * to 1, and load-more increments it before the request. The callbacks decrement it when a
     * later page fails or comes back empty, so the next load-more asks for that page again.
     */
    private int mPage = 1;
    /**
     * Picks getOtherVideo over getVideoData, shows the upload button, and makes rows open the
     * detail screen with mode 3 instead of 2.
     */
    private boolean isShowUpload;

    /**
     * Launches this screen; id is later sent as cid by getVideoData only, and isShow is stored
     * under EXTRA_KEY_TYPE.
     */
    public static void startWithData(Context context, String title, int id, boolean isShow) {
        Intent intent = new Intent(context, HomeMoreVideoActivity01.class);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_ID, id);
        intent.putExtra(EXTRA_KEY_TYPE, isShow);
        context.startActivity(intent);
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_more_video;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        tvTitle.setText(title);
        // Falls back to 0 when the extra is missing, and that value is then sent as cid.
        mId = getIntent().getIntExtra(EXTRA_KEY_ID, 0);
        isShowUpload = getIntent().getBooleanExtra(EXTRA_KEY_TYPE, false);
        // initVideoList must run before initVLayout so that mVideoAdapter is already in mAdapters
        // when setAdapters receives the list.
        initRefreshLayout();
        initVideoList();
        initVLayout();
        // Both branches load page 1, because mPage starts at 1 and nothing has changed it yet.
        if (isShowUpload) {
            btnUploadVideo.setVisibility(View.VISIBLE);
            getOtherVideo();
        } else {
            getVideoData();
            btnUploadVideo.setVisibility(View.GONE);
        }

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed so surrounding spaces do not change the filter; mPage goes back to 1
                    // so the result replaces the rows through refreshData instead of being
                    // appended.
                    mSearch = v.getText().toString().trim();
                    mPage = 1;
                    if (isShowUpload) {
                        getOtherVideo();
                    } else {
                        getVideoData();
                    }
                    // Returning true consumes only the search action; other editor actions fall
                    // through to default handling.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 初始化刷新
     */
    private void initRefreshLayout() {
        stfLayout.setEnableLoadMore(true);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from page 1, which makes the success callback
                // replace the rows rather than append them.
                mPage = 1;
                if (isShowUpload) {
                    getOtherVideo();
                } else {
                    getVideoData();
                }
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; the fetch callbacks step it back when that page
                // fails or returns an empty body.
                mPage++;
                if (isShowUpload) {
                    getOtherVideo();
                } else {
                    getVideoData();
                }
            }
        });
    }
    /*
        视频列表相关
     */

    /**
     * 初始化视频列表
     */
    private void initVideoList() {
        // Single list adapter whose click callbacks below decide how a tapped row is opened.
        mVideoAdapter = new MainHomeVideoAdapter02(mContext, 2);
        mVideoAdapter.setListener(new MainHomeVideoAdapter02.HomeVideoListener() {
            @Override
            public void onItemClicked(int position, VideoItem01 data) {
                // When getIssvip() is 1 the row opens at once; any other value goes through the
                // order builder and DocumentManager before the detail screen opens.
                if (data.getInfoBean().getIssvip() == 1) {
                    if (isShowUpload) {
                        // Mode 3 is passed when the list came from getOtherVideo and mode 2 when
                        // it came from getVideoData, along with the same upload flag.
                        VideoDetailActivity.startWithData(mContext, data.getInfoBean().getId(), 3, data.getInfoBean().getTitle(), isShowUpload);
                    } else {
                        VideoDetailActivity.startWithData(mContext, data.getInfoBean().getId(), 2, data.getInfoBean().getTitle(), isShowUpload);
                    }
                } else {
                    // This only configures a POST order request with the row's id as did; the
                    // builder is handed to DocumentManager, and this code does not send it itself.
                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                            .addParam("order_type", "document")
                            .addParam("did", data.getInfoBean().getId())
                            .addParam("class_type", 9)
                            .url(NetUrlUtils.PAY_ADD_ORDER)
                            .post()
                            .json();
                    // DocumentManager receives the row's charge type, buy state, title and prices.
                    // Both callbacks end by opening the detail screen with the same mode rule as
                    // the direct path.
                    DocumentManager.newBuilder()
                            .payStatus(data.getInfoBean().getCharge_type(), data
                                    .getInfoBean().getIsbuy())
                            .orderBuilder(builder)
                            .documentInfo(data.getInfoBean().getTitle(), data.getInfoBean().getMoney(), data.getInfoBean().getMarking_price())
                            .build().checkVipAndPay(mContext, new DocumentManager.PayDocumentListener() {
                        @Override
                        public void checkSuccess() {
                            if (isShowUpload) {
                                VideoDetailActivity.startWithData(mContext, data.getInfoBean().getId(), 3, data.getInfoBean().getTitle(), isShowUpload);
                            } else {
                                VideoDetailActivity.startWithData(mContext, data.getInfoBean().getId(), 2, data.getInfoBean().getTitle(), isShowUpload);
                            }
                        }

                        @Override
                        public void onPaySuccess() {
                            Log.e("TAG","data.getInfoBean().getColumn_name()="+ data.getInfoBean().getColumn_name());
                            // Marks the row's own bean as bought and redraws, so the list reflects
                            // the purchase without fetching again.
                            data.getInfoBean().setIsbuy(1);
                            mVideoAdapter.notifyDataSetChanged();
                            if (isShowUpload) {
                                VideoDetailActivity.startWithData(mContext, data.getInfoBean().getId(), 3, data.getInfoBean().getTitle(), isShowUpload);
                            } else {
                                VideoDetailActivity.startWithData(mContext, data.getInfoBean().getId(), 2, data.getInfoBean().getTitle(), isShowUpload);
                            }

                        }
                    });
                }
            }

            @Override
            public void onBtnMoreClicked(VideoItem01 data) {

            }
        });
        mAdapters.add(mVideoAdapter);
    }

    /**
     * 初始化vlayout
     */
    private void initVLayout() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        rlvList.setLayoutManager(layoutManager);
        // 设置recycledViewPool，让多个one佈局公用一个RecycledViewPool
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        rlvList.setRecycledViewPool(recycledViewPool);
        // Lets the shared pool keep up to 20 recycled holders for view type 1.
        recycledViewPool.setMaxRecycledViews(1, 20);
        mDelegateAdapter = new DelegateAdapter(layoutManager, false);
        rlvList.setAdapter(mDelegateAdapter);
        mDelegateAdapter.setAdapters(mAdapters);
    }

    /**
     * ButterKnife routes the back, clear and upload views to this handler.
     */
    @OnClick({R.id.rlyt_back, R.id.iv_btn_clean, R.id.btn_upload_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.iv_btn_clean:
                // Clearing the box does not trigger a search by itself, so the filter and page are
                // reset here and the list is reloaded from page 1.
                edtSearch.setText("");
                mSearch = "";
                mPage = 1;
                if (isShowUpload) {
                    getOtherVideo();
                } else {
                    getVideoData();
                }
                break;
            case R.id.btn_upload_video:
                // Request code 101 is the one onActivityResult checks before reloading.
                startActivityForResult(new Intent(mContext, UploadMoreVideoActivity.class), 101);
                break;
            default:
                break;
        }
    }

    /**
     * 获取数据
     */
    private void getVideoData() {
        // The uid comes from the application's stored preferences and is sent with this endpoint
        // only.
        String uid = MusicPalaceApplication.mPreferenceProvider.getUId();
        // Asks for page mPage of 20 rows filtered by cid and title; the success branch below
        // depends on mPage to choose between replacing and appending.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_LIST)
                .addParam("cid", mId)
                .addParam("uid", uid)
                .addParam("title", "" + mSearch)
                .addParam("page", "" + mPage)
                .addParam("list_rows", "20")
                .json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String response, String msg) {
                // Called on every success so a load-more spinner always stops; page 1 also ends
                // the refresh spinner further down.
                stfLayout.finishLoadMore();
                // An empty body on page 1 finishes the refresh and shows the empty view; on a
                // later page it keeps the rows already loaded and steps mPage back.
                if (StringUtils.isEmpty(response)) {//服务器返回数据为空
                    if (mPage == 1) {
                        stfLayout.finishRefresh();
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvList.setVisibility(View.GONE);
                    } else {
                        mPage--;
                    }
                    return;
                }
                // The parsed bean is null-checked in both page branches before any of its lists
                // are read.
                GetListBean nomarlBean = JSONUtils.jsonString2Bean(response, GetListBean.class);
                if (mPage == 1){
                    stfLayout.finishRefresh();
                    // A page-1 parse failure shows the empty view and returns before refreshData,
                    // so the rows already in the adapter are not cleared.
                    if (nomarlBean == null){
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvList.setVisibility(View.GONE);
                        return;
                    }
                    List<VideoItem01> dataList = new ArrayList<>();
                    if (nomarlBean.getData()!=null){
                        // Each item gets its path from video_img, its click count from clicks_num
                        // and its author from username before being wrapped. Items at indexes 0,
                        // 5, 10 and so on are wrapped with true and the rest with false; for 12
                        // items that is 0, 5 and 10. The index counts within this response only,
                        // so the pattern starts over on every page.
                        for (int i = 0; i < nomarlBean.getList().size(); i++) {
                            if (i == 0 || i % 5 == 0) {
                                nomarlBean.getList().get(i).setPath(nomarlBean.getList().get(i).getVideo_img());
                                nomarlBean.getList().get(i).setClick(nomarlBean.getList().get(i).getClicks_num());
                                nomarlBean.getList().get(i).setAuthor_name(nomarlBean.getList().get(i).getUsername());
                                dataList.add(new VideoItem01(nomarlBean.getList().get(i), true));
                            } else {
                                nomarlBean.getList().get(i).setPath(nomarlBean.getList().get(i).getVideo_img());
                                nomarlBean.getList().get(i).setClick(nomarlBean.getList().get(i).getClicks_num());
                                nomarlBean.getList().get(i).setAuthor_name(nomarlBean.getList().get(i).getUsername());
                                dataList.add(new VideoItem01(nomarlBean.getList().get(i), false));
                            }
                        }
                    }
                    // refreshData replaces whatever the adapter held, which is what makes search,
                    // clear and refresh start from a fresh list.
                    mVideoAdapter.refreshData(dataList);
                }else{
                    stfLayout.finishLoadMore();
                    List<VideoItem01> dataList = new ArrayList<>();
                    // On a later page a null bean appends an empty list, and unlike the empty-body
                    // case mPage is not stepped back.
                    if (nomarlBean != null && nomarlBean.getData()!=null){
                        for (int i = 0; i < nomarlBean.getList().size(); i++) {
                            if (i == 0 || i % 5 == 0) {
                                nomarlBean.getList().get(i).setPath(nomarlBean.getList().get(i).getVideo_img());
                                nomarlBean.getList().get(i).setClick(nomarlBean.getList().get(i).getClicks_num());
                                nomarlBean.getList().get(i).setAuthor_name(nomarlBean.getList().get(i).getUsername());
                                dataList.add(new VideoItem01(nomarlBean.getList().get(i), true));
                            } else {
                                nomarlBean.getList().get(i).setPath(nomarlBean.getList().get(i).getVideo_img());
                                nomarlBean.getList().get(i).setClick(nomarlBean.getList().get(i).getClicks_num());
                                nomarlBean.getList().get(i).setAuthor_name(nomarlBean.getList().get(i).getUsername());
                                dataList.add(new VideoItem01(nomarlBean.getList().get(i), false));
                            }
                        }
                    }
                    // addData appends after the existing rows, keeping the earlier pages in place.
                    mVideoAdapter.addData(dataList);
                }

                //没有数据
                if (mVideoAdapter.getItemCount() > 0) {
                    viewNoData.setVisibility(View.GONE);
                    rlvList.setVisibility(View.VISIBLE);
                } else {
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvList.setVisibility(View.GONE);
                }



            }

            @Override
            public void onError(int code, String msg) {
                // A failed first page shows the empty view but keeps old adapter rows; a failed
                // later page stops the spinner and steps mPage back, so the next
                // load-more asks for the failed page again.
                if (mPage == 1) {
                    stfLayout.finishRefresh();
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvList.setVisibility(View.GONE);
                } else {
                    stfLayout.finishLoadMore();
                    mPage--;
                }
                LogUtils.e(TAG, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Handles a transport-level failure the same way onError handles an error reply,
                // but logs the exception text first.
                LogUtils.e(TAG, e.getLocalizedMessage());
                if (mPage == 1) {
                    stfLayout.finishRefresh();
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvList.setVisibility(View.GONE);
                } else {
                    stfLayout.finishLoadMore();
                    mPage--;
                }

            }
        });
    }


    /**
     * Same flow as getVideoData but against another endpoint. It sends limit instead of list_rows,
     * sends no cid or uid, and checks getList() rather than getData() before reading items.
     */
    private void getOtherVideo() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_HOME_OTHER_VIDEO_LIST)
                .addParam("page", "" + mPage)
                .addParam("limit", "20")
                .addParam("title", "" + mSearch)
                .json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String response, String msg) {
                stfLayout.finishLoadMore();
                // An empty body ends the refresh and shows the empty view on page 1, and on later
                // pages only steps mPage back, matching getVideoData.
                if (StringUtils.isEmpty(response)) {//服务器返回数据为空
                    if (mPage == 1) {
                        stfLayout.finishRefresh();
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvList.setVisibility(View.GONE);
                    } else {
                        mPage--;
                    }
                    return;
                }
                GetListBean nomarlBean = JSONUtils.jsonString2Bean(response, GetListBean.class);
                if (mPage == 1){
                    stfLayout.finishRefresh();
                    // As in getVideoData, a page-1 parse failure returns before refreshData, so
                    // the adapter keeps its earlier rows behind the empty view.
                    if (nomarlBean == null){
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvList.setVisibility(View.GONE);
                        return;
                    }
                    List<VideoItem01> dataList = new ArrayList<>();
                    if (nomarlBean.getList()!=null){
                        // Same field copying and every-fifth-index flag as getVideoData, counted
                        // within this response only.
                        for (int i = 0; i < nomarlBean.getList().size(); i++) {
                            if (i == 0 || i % 5 == 0) {
                                nomarlBean.getList().get(i).setPath(nomarlBean.getList().get(i).getVideo_img());
                                nomarlBean.getList().get(i).setClick(nomarlBean.getList().get(i).getClicks_num());
                                nomarlBean.getList().get(i).setAuthor_name(nomarlBean.getList().get(i).getUsername());
                                dataList.add(new VideoItem01(nomarlBean.getList().get(i), true));
                            } else {
                                nomarlBean.getList().get(i).setPath(nomarlBean.getList().get(i).getVideo_img());
                                nomarlBean.getList().get(i).setClick(nomarlBean.getList().get(i).getClicks_num());
                                nomarlBean.getList().get(i).setAuthor_name(nomarlBean.getList().get(i).getUsername());
                                dataList.add(new VideoItem01(nomarlBean.getList().get(i), false));
                            }
                        }
                    }
                    mVideoAdapter.refreshData(dataList);
                }else{
                    stfLayout.finishLoadMore();
                    List<VideoItem01> dataList = new ArrayList<>();
                    // Both the bean and its list must be non-null before appending; otherwise an
                    // empty list is added and mPage stays advanced.
                    if (nomarlBean != null && nomarlBean.getList()!=null){
                        for (int i = 0; i < nomarlBean.getList().size(); i++) {
                            if (i == 0 || i % 5 == 0) {
                                nomarlBean.getList().get(i).setPath(nomarlBean.getList().get(i).getVideo_img());
                                nomarlBean.getList().get(i).setClick(nomarlBean.getList().get(i).getClicks_num());
                                nomarlBean.getList().get(i).setAuthor_name(nomarlBean.getList().get(i).getUsername());
                                dataList.add(new VideoItem01(nomarlBean.getList().get(i), true));
                            } else {
                                nomarlBean.getList().get(i).setPath(nomarlBean.getList().get(i).getVideo_img());
                                nomarlBean.getList().get(i).setClick(nomarlBean.getList().get(i).getClicks_num());
                                nomarlBean.getList().get(i).setAuthor_name(nomarlBean.getList().get(i).getUsername());
                                dataList.add(new VideoItem01(nomarlBean.getList().get(i), false));
                            }
                        }
                    }
                    mVideoAdapter.addData(dataList);
                }

                //没有数据
                if (mVideoAdapter.getItemCount() > 0) {
                    viewNoData.setVisibility(View.GONE);
                    rlvList.setVisibility(View.VISIBLE);
                } else {
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvList.setVisibility(View.GONE);
                }



            }

            @Override
            public void onError(int code, String msg) {
                // On page 1 the old rows stay in the adapter but are hidden behind the empty view;
                // on later pages mPage goes back so the failed page can be retried.
                if (mPage == 1) {
                    stfLayout.finishRefresh();
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvList.setVisibility(View.GONE);
                } else {
                    stfLayout.finishLoadMore();
                    mPage--;
                }
                LogUtils.e(TAG, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure gets the same page-dependent handling as onError, after logging
                // the exception message.
                LogUtils.e(TAG, e.getLocalizedMessage());
                if (mPage == 1) {
                    stfLayout.finishRefresh();
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvList.setVisibility(View.GONE);
                } else {
                    stfLayout.finishLoadMore();
                    mPage--;
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an upload screen started with code 101 that returns RESULT_OK triggers this. The
        // search box and filter are cleared and page 1 is reloaded, so the refreshed list is
        // unfiltered.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            edtSearch.setText("");
            mSearch = "";
            mPage = 1;
            if (isShowUpload) {
                getOtherVideo();
            } else {
                getVideoData();
            }
        }
    }
}
