/*
 * Shows a vertically swiped video feed for one video type passed in at creation. Each time the
 * fragment becomes visible, getOtherVideo asks for the first list page of that type. An empty
 * result swaps in the no-data view. Otherwise the first item seeds getDataList, a second request
 * to the same URL whose "data" array fills a new VerticalViewPagerAdapter on the pager.
 * mSelectType links the factory to the first request; until initView reads the argument, requests
 * use 0.
 */
package com.ixvera.ExamAssist.second.myclass.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.resp.GetListBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.video.adapter.VerticalViewPagerAdapter;
import com.ixvera.ExamAssist.widget.VerticalViewPager;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class ShortVideoFragment extends LazyBaseFragments {

    /**
     * Exactly one of the pager and the no-data view is left visible after a successful list
     * response.
     */
    @BindView(R.id.vp_video)
    VerticalViewPager vpVideo;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    /**
     * Replaced on every non-empty detail response, so reloading swaps the whole adapter rather
     * than adding pages.
     */
    private VerticalViewPagerAdapter mPagerAdapter;
    /**
     * Sent as "v_type" in the list request.
     */
    private int mSelectType = 0;

    /**
     * Stores selectType under "selectType", where initView reads it back; getInstance(3) makes the
     * list request send v_type=3.
     */
    public static ShortVideoFragment getInstance(int selectType) {
        ShortVideoFragment fragment = new ShortVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selectType", selectType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent, so the root's XML layout params are not resolved against a
        // container.
        mRootView = inflater.inflate(R.layout.fragment_short_video01, null);

        return mRootView;
    }

    @Override
    public void initView() {
        // Falls back to 0 when the key is missing.
        mSelectType = getArguments().getInt("selectType", 0);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the switch to visible fetches, and every such switch issues a fresh request, so
        // returning to this page reloads the feed.
        if (isVisibleToUser) {
            getOtherVideo();
        }
    }

    private void getOtherVideo() {
        // Asks for page 1 with at most 20 items; only the first returned item is used.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_HOME_LIST)
                .addParam("page", "1")
                .addParam("limit", "20")
                .addParam("v_type", mSelectType + "")
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String t, String msg) {
                GetListBean getListBean = JSONUtils.jsonString2Bean(t, GetListBean.class);
                // Size 0 shows viewNoData and hides vpVideo; any other size reverses that and
                // loads the first item.
                if (getListBean.getData().size() == 0) {
                    viewNoData.setVisibility(View.VISIBLE);
                    vpVideo.setVisibility(View.GONE);
                } else {
                    viewNoData.setVisibility(View.GONE);
                    vpVideo.setVisibility(View.VISIBLE);
                    getDataList(getListBean.getData().get(0));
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

    private void initRefreshLayout() {

    }

    /**
     * Keys the request by the seed item, e.g. id 42 with jump type 1 sends dynamic_id=42 and
     * v_type=1.
     */
    private void getDataList(GetInfoBean getDataListBean) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_HOME_LIST)
                .addParam("dynamic_id", getDataListBean.getId() + "")
                .addParam("v_type", getDataListBean.getJumpType() + "")
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // An empty body finishes the host activity and shows a "no data" toast before any
                // parsing.
                if (StringUtils.isEmpty(data)) {
                    mContext.finish();
                    ToastUtils.show(mContext, "暂无数据");
                    return;
                }
                // An empty "data" array installs nothing, leaving the pager's previous adapter in
                // place.
                List<GetInfoBean> urlList = JSONUtils.parserArray(data, "data", GetInfoBean.class);
                if (urlList.size() > 0) {
                    mPagerAdapter = new VerticalViewPagerAdapter(getChildFragmentManager());
                    mPagerAdapter.setUrlList(urlList);
                    vpVideo.setVertical(true);
                    vpVideo.setAdapter(mPagerAdapter);
                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
}
