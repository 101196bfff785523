/*
 * Shows a paged, searchable list of videos and loads it from one of two server lists, chosen by a
 * boolean passed in the start intent. startWithData packs the title, a category id and that flag
 * into the intent. initData reads them, wires the refresh layout, the adapter and the recycler,
 * and then makes the first request. mSearch, mPage and isShowUpload are shared by every request
 * path. Refresh, search, the clear button and a successful upload all reset mPage to 1 and reload.
 * Load-more increments mPage, and each callback steps it back when a later page fails or comes
 * back empty. Tapping a video either opens its detail screen directly or first goes through
 * DocumentManager's purchase check.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.ixvera.ExamAssist.adapter.MainHomeVideoAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.resp.GetListBean;
import com.ixvera.ExamAssist.bean.temp.VideoItem;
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
 * The upload flag sets more than the button's visibility. It also picks the endpoint for every
 * load and the second number passed to VideoDetailActivity.
 */
public class HomeMoreVideoActivity extends BaseActivity {

    private static final String TAG = "HomeMoreVideoActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_btn_clean)
    ImageView ivBtnClean;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    @BindView(R.id.btn_upload_video)
    Button btnUploadVideo;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;

    //视频列表适配器
    private MainHomeVideoAdapter mVideoAdapter;

    /**
     * Delegates to each adapter in mAdapters. initVideoList adds the video adapter to that list
     * before initVLayout hands the list over.
     */
    private DelegateAdapter mDelegateAdapter;
    //当前列表需要展示的 adapter
    private List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();

    /**
     * Intent extra keys shared by startWithData and initData; EXTRA_KEY_TYPE carries the upload
     * flag.
     */
    private static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    private static final String EXTRA_KEY_ID = "EXTRA_KEY_ID";
    private static final String EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE";
    /**
     * Sent as the "title" parameter on every request. Search sets it to the trimmed field text,
     * while the clear button and a returned upload set it back to empty.
     */
    private String mSearch = "";
    //页码
    private int mPage = 1;
    //分类id
    private int mId;
    //显示上传按钮
    private boolean isShowUpload;

    /**
     * Builds the intent that initData later reads, so the extra keys here must match the ones read
     * there.
     */
    public static void startWithData(Context context, String title, int id,boolean isShowUpload) {
        Intent intent = new Intent(context, HomeMoreVideoActivity.class);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_ID, id);
        intent.putExtra(EXTRA_KEY_TYPE,isShowUpload);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_more_video;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        tvTitle.setText(title);
        // A missing id extra gives 0, and a missing flag gives false, which selects getVideoData.
        mId = getIntent().getIntExtra(EXTRA_KEY_ID, 0);
        isShowUpload=getIntent().getBooleanExtra(EXTRA_KEY_TYPE,false);
        //初始化下拉刷新
        initRefreshLayout();
        // 第一步，创建视频列表适配器
        initVideoList();
        // 第二步，创建 VirtualLayoutManager 和 DelegateAdapter
        initVLayout();
        // getOtherVideo sends neither mId nor the user id, so the category only applies to the
        // getVideoData path.
        if (isShowUpload) {
            btnUploadVideo.setVisibility(View.VISIBLE);
            getOtherVideo();
        } else {
            getVideoData();
            btnUploadVideo.setVisibility(View.GONE);
        }
        // Only the search action is handled and consumed by returning true. Any other editor
        // action returns false, so the default handling still runs.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSearch = v.getText().toString().trim();
                    // Resetting to page 1 makes the response go through refreshData, so search
                    // results replace the list instead of being appended.
                    mPage = 1;
                    if (isShowUpload) {
                        getOtherVideo();
                    } else {
                        getVideoData();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initRefreshLayout() {
        // Load-more is switched on here. Its footer is stopped by finishLoadMore in each callback,
        // whether the request succeeds, errors or fails.
        stfLayout.setEnableLoadMore(true);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the success callback replace the adapter's rows rather than append
                // to them.
                mPage = 1;
                if (isShowUpload){
                    getOtherVideo();
                }else {
                    getVideoData();
                }
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request and is decremented again on error,
                // so the next load-more requests the page that failed.
                mPage++;
                if (isShowUpload){
                    getOtherVideo();
                }else {
                    getVideoData();
                }
            }
        });
    }

    private void initVideoList() {
        mVideoAdapter = new MainHomeVideoAdapter(mContext, 3);
        mVideoAdapter.setListener(new MainHomeVideoAdapter.HomeVideoListener() {
            @Override
            public void onItemClicked(int position, VideoItem data) {
                // VIP videos skip the purchase check. Both paths below pass 3 when the upload flag
                // is set and 2 otherwise.
                if (data.getInfoBean().getIssvip() == 1) {
                    // 是vip视频
                    if (isShowUpload) {
                        VideoDetailActivity.startWithData(mContext, data.getInfoBean().getId(), 3, data.getInfoBean().getTitle(), isShowUpload);
                    } else {
                        VideoDetailActivity.startWithData(mContext, data.getInfoBean().getId(), 2, data.getInfoBean().getTitle(), isShowUpload);
                    }
                } else {
                    // The order request is only built here, not sent. It goes to DocumentManager
                    // along with the charge type, purchase state, title and prices, and
                    // checkVipAndPay reports back through one of the two callbacks.
                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                            .addParam("order_type", "document")
                            .addParam("did", data.getInfoBean().getId())
                            .addParam("class_type", 9)
                            .url(NetUrlUtils.PAY_ADD_ORDER)
                            .post().json();
                    DocumentManager.newBuilder().payStatus(data.getInfoBean().getCharge_type(), data.getInfoBean().getIsbuy())
                            .orderBuilder(builder)
                            .documentInfo(data.getInfoBean().getTitle(), data.getInfoBean().getMoney(), data.getInfoBean().getMarking_price())
                            .build().checkVipAndPay(mContext, new DocumentManager.PayDocumentListener() {
                        // Called when the check passes without a payment; it opens the detail
                        // screen with the same arguments as the VIP path.
                        @Override
                        public void checkSuccess() {
                            if (isShowUpload) {
                                VideoDetailActivity.startWithData(mContext, data.getInfoBean().getId(), 3, data.getInfoBean().getTitle(), isShowUpload);
                            } else {
                                VideoDetailActivity.startWithData(mContext, data.getInfoBean().getId(), 2, data.getInfoBean().getTitle(), isShowUpload);
                            }
                        }

                        // After payment the item is marked bought in memory and the adapter is
                        // redrawn, so the list updates without a reload before the detail screen
                        // opens.
                        @Override
                        public void onPaySuccess() {
                            Log.e("TAG", "data.getInfoBean().getColumn_name()=" + data.getInfoBean().getColumn_name());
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
            public void onBtnMoreClicked(VideoItem data) {

            }
        });

        // Must run before initVLayout, because setAdapters there reads this list.
        mAdapters.add(mVideoAdapter);
    }

    private void initVLayout() {
        // DelegateAdapter is built around this layout manager, so both must share the same
        // instance.
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        rlvList.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rlvList.setRecycledViewPool(viewPool);
        // Keeps up to 20 recycled holders for view type 1 in a pool owned by this recycler.
        viewPool.setMaxRecycledViews(1, 20);

        mDelegateAdapter = new DelegateAdapter(layoutManager, false);
        rlvList.setAdapter(mDelegateAdapter);

        mDelegateAdapter.setAdapters(mAdapters);
    }

    @OnClick({R.id.rlyt_back, R.id.btn_upload_video, R.id.iv_btn_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.btn_upload_video:
                //上传视频
                Intent upload = new Intent(mContext, UploadMoreVideoActivity.class);
                // Request code 101 is the one onActivityResult checks to reload the list after an
                // upload.
                startActivityForResult(upload, 101);
                break;
            // Clears both the field and the stored filter, then reloads page 1 from whichever
            // endpoint the flag selects.
            case R.id.iv_btn_clean:
                edtSearch.setText("");
                mSearch = "";
                mPage = 1;
                if (isShowUpload) {
                    getOtherVideo();
                } else {
                    getVideoData();
                }
                break;
        }
    }

    private void getVideoData() {
        // The user id comes from stored preferences. It is sent with the category id and a page
        // size of 20, and this endpoint's rows are read from getData.
        String uId=MusicPalaceApplication.mPreferenceProvider.getUId();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_LIST)
                .addParam("cid", mId)
                .addParam("uid", uId)
                .addParam("title", "" + mSearch)
                .addParam("page", "" + mPage)
                .addParam("list_rows", "20")
                .json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String body, String message) {
                // Load-more is finished before the body is checked so the footer never stays
                // spinning. An empty body also finishes the refresh before returning.
                stfLayout.finishLoadMore();
                // An empty body hides the list only on page 1; on a later page the rows of the
                // earlier pages stay shown and the page is stepped back.
                if (StringUtils.isEmpty(body)) {
                    stfLayout.finishRefresh();
                    if (mPage == 1) {
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvList.setVisibility(View.GONE);
                    } else {
                        mPage--;
                    }
                    return;
                }
                // A body that does not parse gives a null bean, which is handled separately for
                // page 1 and for later pages below.
                GetListBean listBean = JSONUtils.jsonString2Bean(body, GetListBean.class);
                // On page 1 a null bean shows the empty view and returns before the visibility
                // check. A non-null bean with no data still calls refreshData with an empty list,
                // which clears old rows.
                if (mPage == 1) {
                    stfLayout.finishRefresh();
                    if (listBean == null) {
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvList.setVisibility(View.GONE);
                        return;
                    }
                    List<VideoItem> dataList = new ArrayList<>();
                    if (listBean.getData() != null) {
                        for (GetInfoBean infoBean : listBean.getData()) {
                            dataList.add(new VideoItem(infoBean));
                        }
                    }
                    mVideoAdapter.refreshData(dataList);
                } else {
                    stfLayout.finishLoadMore();
                    List<VideoItem> dataList = new ArrayList<>();
                    if (listBean != null && listBean.getData() != null) {
                        for (GetInfoBean infoBean : listBean.getData()) {
                            dataList.add(new VideoItem(infoBean));
                        }
                    }
                    mVideoAdapter.addData(dataList);
                }
                // Visibility depends on the adapter's total count, not on this response. So an
                // empty later page leaves the earlier rows showing, while an empty first page
                // shows the empty view.
                if (mVideoAdapter.getItemCount() > 0) {
                    viewNoData.setVisibility(View.GONE);
                    rlvList.setVisibility(View.VISIBLE);
                } else {
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String message) {
                // On page 1 an error shows the empty view even if rows from an earlier load are
                // still in the adapter. On later pages the footer is stopped and the page is
                // stepped back.
                if (mPage == 1) {
                    stfLayout.finishRefresh();
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvList.setVisibility(View.GONE);
                } else {
                    stfLayout.finishLoadMore();
                    mPage--;
                }
                LogUtils.e(TAG, message);
            }

            // An I/O failure is handled the same way as a server error, and only the logging
            // differs.
            @Override
            public void onFailure(Call call, IOException e) {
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
     * 获取他人上传视频列表
     */
    private void getOtherVideo() {
        // Unlike getVideoData, this request sends "limit" instead of "list_rows", with no category
        // or user id, and reads rows from getList.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_HOME_OTHER_VIDEO_LIST)
                .addParam("page", "" + mPage)
                .addParam("limit", "20")
                .addParam("title", "" + mSearch)
                .json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String body, String message) {
                // On an empty body this method finishes the refresh only on page 1. getVideoData
                // finishes it on every page.
                stfLayout.finishLoadMore();
                if (StringUtils.isEmpty(body)) {
                    if (mPage == 1) {
                        stfLayout.finishRefresh();
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvList.setVisibility(View.GONE);
                    } else {
                        mPage--;
                    }
                    return;
                }
                GetListBean listBean = JSONUtils.jsonString2Bean(body, GetListBean.class);
                if (mPage == 1) {
                    stfLayout.finishRefresh();
                    if (listBean == null) {
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvList.setVisibility(View.GONE);
                        return;
                    }
                    List<VideoItem> dataList = new ArrayList<>();
                    if (listBean.getList() != null) {
                        for (GetInfoBean infoBean : listBean.getList()) {
                            // Copies clicks_num into click and video_img into path, so these rows
                            // fill the same fields as rows from getVideoData before being wrapped
                            // for the shared adapter.
                            infoBean.setClick(infoBean.getClicks_num());
                            infoBean.setPath(infoBean.getVideo_img());
                            dataList.add(new VideoItem(infoBean));
                        }
                    }
                    mVideoAdapter.refreshData(dataList);
                } else {
                    // A null bean on a later page appends nothing and keeps mPage unchanged, just
                    // as in getVideoData.
                    stfLayout.finishLoadMore();
                    List<VideoItem> dataList = new ArrayList<>();
                    if (listBean != null && listBean.getList() != null) {
                        for (GetInfoBean infoBean : listBean.getList()) {
                            infoBean.setClick(infoBean.getClicks_num());
                            infoBean.setPath(infoBean.getVideo_img());
                            dataList.add(new VideoItem(infoBean));
                        }
                    }
                    mVideoAdapter.addData(dataList);
                }
                // The same count-based visibility check as getVideoData: earlier rows stay visible
                // after an empty later page.
                if (mVideoAdapter.getItemCount() > 0) {
                    viewNoData.setVisibility(View.GONE);
                    rlvList.setVisibility(View.VISIBLE);
                } else {
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvList.setVisibility(View.GONE);
                }
            }

            // Page 1 errors show the empty view even if the adapter still holds rows. Later pages
            // step mPage back so the next load-more retries the same page.
            @Override
            public void onError(int code, String message) {
                if (mPage == 1) {
                    stfLayout.finishRefresh();
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvList.setVisibility(View.GONE);
                } else {
                    stfLayout.finishLoadMore();
                    mPage--;
                }
                LogUtils.e(TAG, message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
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
        // Only an OK result from the upload screen reloads the list; a cancelled upload leaves the
        // list, page and search as they were.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            //跟新列表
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
