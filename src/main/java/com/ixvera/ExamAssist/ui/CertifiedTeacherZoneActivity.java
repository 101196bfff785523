/*
 * Shows a list of videos for the current user in a RecyclerView laid out by vlayout, and lets
 * teachers open an upload screen. initData reads the type extra, sets up the refresh layout,
 * creates the list adapter and adds it to mAdapters, and then initVLayout passes that list to the
 * DelegateAdapter. Only when the type is TYPE_TEACHER does it call getMusicCircleVideoList, which
 * parses the response, shows or hides the upload button from the is_teacher field and refills the
 * adapter. A successful return from the upload screen calls that request again. Tapping an item
 * opens the video detail, either directly or after DocumentManager's purchase check.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import com.ixvera.ExamAssist.adapter.MainHomeZhuanQuAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.VideoBean;
import com.ixvera.ExamAssist.bean.temp.ZhuanQuItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.manager.DocumentManager;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 认证老师专区
 */
public class CertifiedTeacherZoneActivity extends BaseActivity {

    private static final String TAG = "CertifiedTeacherZoneAct";

    /**
     * Intent extra key for the page type. initData reads it with a default of 0, so an intent
     * without it sends no list request.
     */
    private static final String EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE";
    public static final int TYPE_TEACHER = 1; // 老师类型，需要请求视频列表接口

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    @BindView(R.id.btn_upload_video)
    Button btnUploadVideo;

    /**
     * Page type taken from the intent. Only TYPE_TEACHER triggers the list request.
     */
    private int mType;

    /**
     * Sub-adapters for the DelegateAdapter, in display order. initZhuanQuList adds the single list
     * adapter before initVLayout passes this list on.
     */
    private List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();
    private DelegateAdapter mDelegateAdapter;

    private MainHomeZhuanQuAdapter mZhuanQuAdapter;

    /**
     * Starts the page with the given type. For example, TYPE_TEACHER (1) loads the video list,
     * while any other value shows the page without requesting data.
     */
    public static void startWithData(Context context, int type) {
        Intent intent = new Intent(context, CertifiedTeacherZoneActivity.class);
        intent.putExtra(EXTRA_KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText("认证老师专区");
        // Falls back to 0 when the extra is absent. That value matches no type, so the request
        // below is skipped.
        mType = getIntent().getIntExtra(EXTRA_KEY_TYPE, 0);
        initRefreshLayout();
        // Runs before initVLayout so that mAdapters already holds the list adapter when it is
        // handed to the DelegateAdapter.
        initZhuanQuList();
        initVLayout();
        if (mType == TYPE_TEACHER) {
            getMusicCircleVideoList();
        }
    }

    private void initRefreshLayout() {
        stfLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                stfLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                stfLayout.finishRefresh();
            }
        });
    }

    private void initZhuanQuList() {
        mZhuanQuAdapter = new MainHomeZhuanQuAdapter(mContext);
        mZhuanQuAdapter.setListener(new MainHomeZhuanQuAdapter.HomeZhuanQuListener() {
            @Override
            public void onItemClicked(int position, ZhuanQuItem data) {
                // Items whose getIssvip() is 1 open the detail page at once. All others go through
                // DocumentManager's check first.
                if (data.getVideoBean().getIssvip() == 1) {
                    VideoDetailActivity.startWithData(mContext, data.getVideoBean().getId(), 1, data.getVideoBean().getTitle(), true);
                } else {
                    // Order request handed to DocumentManager together with the item's read power,
                    // purchase flag and prices. It is posted as JSON to PAY_ADD_ORDER with the
                    // video id sent as did.
                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                            .addParam("order_type", "userdocument")
                            .addParam("did", data.getVideoBean().getId())
                            .addParam("class_type", 10)
                            .url(NetUrlUtils.PAY_ADD_ORDER)
                            .post()
                            .json();
                    DocumentManager.newBuilder().payStatus(data.getVideoBean().getRead_power(), data.getVideoBean().getIsbuy())
                            .orderBuilder(builder)
                            .documentInfo(data.getVideoBean().getTitle(), data.getVideoBean().getRead_price(), data.getVideoBean().getRead_price_marked())
                            .build()
                            .checkVipAndPay(mContext, new DocumentManager.PayDocumentListener() {
                                @Override
                                public void checkSuccess() {
                                    VideoDetailActivity.startWithData(mContext, data.getVideoBean().getId(), 1, data.getVideoBean().getTitle(), true);
                                }

                                @Override
                                public void onPaySuccess() {
                                    // Marks the item as bought locally and redraws the list, so it
                                    // reflects the completed payment without fetching the list
                                    // again.
                                    data.getVideoBean().setIsbuy(1);
                                    mZhuanQuAdapter.notifyDataSetChanged();
                                    VideoDetailActivity.startWithData(mContext, data.getVideoBean().getId(), 1, data.getVideoBean().getTitle(), true);
                                }
                            });
                }
            }

            @Override
            public void onBtnMoreClicked() {
                ToastUtils.show(mContext, "专区更多");
            }
        });
        mAdapters.add(mZhuanQuAdapter);
    }

    private void initVLayout() {
        //1、初始化LayoutManager
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        rlvList.setLayoutManager(layoutManager);
        //2、设置组件复用回收池
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        rlvList.setRecycledViewPool(recycledViewPool);
        // Caps cached views of view type 1 at 20 in this pool. Other view types keep the pool's
        // default limit.
        recycledViewPool.setMaxRecycledViews(1, 20);
        //3、初始化DelegateAdapter
        mDelegateAdapter = new DelegateAdapter(layoutManager, false);
        //4、设置适配器
        rlvList.setAdapter(mDelegateAdapter);
        mDelegateAdapter.setAdapters(mAdapters);
    }

    @OnClick({R.id.rlyt_back, R.id.btn_upload_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.btn_upload_video:
                // Request code 101 is matched in onActivityResult to reload the list after an
                // upload.
                startActivityForResult(new Intent(mContext, UploadAuthActivity.class), 101);
                break;
        }
    }

    /**
     * 获取乐圈视频列表
     */
    private void getMusicCircleVideoList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MUSIC_CIRCLE_VIDEO_LIST)
                .addParam("uid", MusicPalaceApplication.mPreferenceProvider.getUId() + "")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // An empty body shows the no-data view and hides the list, and the upload
                        // button keeps its current visibility.
                        if (StringUtils.isEmpty(result)) {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                            return;
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // is_teacher is compared as a string, so a numeric 1 or the text "1"
                            // shows the button and any other value hides it. A missing or null
                            // field leaves the button unchanged.
                            if (!jsonObject.has("is_teacher")
                                    || jsonObject.isNull("is_teacher")) {
                                // 返回体中没有当前字段，或者字段的值为 null 时不改变上传视频按钮
                            } else {
                                if ("1".equals(jsonObject.getString("is_teacher"))) {
                                    // 老师可以上传视频
                                    btnUploadVideo.setVisibility(View.VISIBLE);
                                } else {
                                    // 其他情况都不能上传视频
                                    btnUploadVideo.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not a JSON object is only logged here, and the list
                            // is still read from the same text below.
                            e.printStackTrace();
                        }

                        // Extracts the list field as raw JSON text. If it is missing or empty, the
                        // no-data view is shown instead.
                        String listString = JSONUtils.getNoteJson(result, "list");
                        if (StringUtils.isEmpty(listString)) {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                            return;
                        }
                        List<VideoBean> vList = JSONUtils.jsonString2Beans(listString, VideoBean.class);
                        List<ZhuanQuItem> dataList = new ArrayList<>();
                        // A null parse result leaves dataList empty, which the item-count check
                        // below turns into the no-data view.
                        if (vList != null) {
                            for (VideoBean bean : vList) {
                                dataList.add(new ZhuanQuItem(bean));
                            }
                        }
                        mZhuanQuAdapter.refreshData(dataList);
                        // Visibility is decided from the adapter's count after refreshData, not
                        // from the size of dataList.
                        if (mZhuanQuAdapter.getItemCount() > 0) {
                            viewNoData.setVisibility(View.GONE);
                            rlvList.setVisibility(View.VISIBLE);
                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors reported by the server are logged and shown as a toast, while the
                        // network failures below are only logged.
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the upload screen started with code 101 reloads the list.
        // Cancelling keeps the current data.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // 上传视频成功，刷新页面
            getMusicCircleVideoList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's decor view, so the layout from getLayoutId must already be
        // in place when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certified_teacher_zone;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }
}
