/*
 * Shows a vertically paged list of videos opened from one item. initData reads the GetInfoBean
 * passed as "bean", makes the status bar transparent without dark text, and asks the server for
 * the list tied to that item's id and jump type. The data array in the reply feeds a
 * VerticalViewPagerAdapter that backs the vertical pager.
 */
package com.ixvera.ExamAssist.second.video.activity;

import butterknife.BindView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.video.adapter.VerticalViewPagerAdapter;
import com.ixvera.ExamAssist.widget.VerticalViewPager;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class VideoGoodsActivity extends BaseActivity {

    @BindView(R.id.vp_video)
    VerticalViewPager vpVideo;
    /**
     * Created only once the reply has at least one item.
     */
    private VerticalViewPagerAdapter mPagerAdapter;
    private GetInfoBean mVideoBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_goods;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return false;
    }

    @Override
    protected boolean needFitsSystemWindows() {
        return false;
    }

    @Override
    protected void initData() {
        // The extra must be present, since getDataList reads its id without a null check.
        mVideoBean = (GetInfoBean) getIntent().getSerializableExtra("bean");
        StatusBarUtils.setStatusBarColor(mContext, R.color.transparent);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, false);
        getDataList();
    }

    private void getDataList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_HOME_LIST)
                .addParam("dynamic_id", mVideoBean.getId() + "")
                .addParam("v_type", mVideoBean.getJumpType() + "")
                .json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                // An empty body closes the screen and shows a no-data toast.
                if (StringUtils.isEmpty(json)) {
                    finish();
                    ToastUtils.show(mContext, "暂无数据");
                    return;
                }
                List<GetInfoBean> list = JSONUtils.parserArray(json, "data", GetInfoBean.class);
                // An empty list leaves the pager without an adapter, and the screen stays open and
                // blank.
                if (list.size() > 0) {
                    mPagerAdapter = new VerticalViewPagerAdapter(getSupportFragmentManager());
                    mPagerAdapter.setUrlList(list);
                    // The pager is switched to vertical paging before the adapter is attached.
                    vpVideo.setVertical(true);
                    vpVideo.setAdapter(mPagerAdapter);
                }
            }

            // Errors and network failures are ignored, so the pager stays empty and no message is
            // shown.
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
}
