/*
 * Shows a vertically swiped video feed for a video type given at creation, using the
 * frag_short_video layout and VerticalViewPagerAdapter01. Becoming visible to the user triggers
 * getOtherVideo, which fetches the first list page of that type. An empty list shows the no-data
 * view. Otherwise the first entry's id and jump type go to getDataList, whose response "data"
 * array becomes the pager's pages. mSelectType stays 0 until initView copies it from the
 * arguments.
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
import com.ixvera.ExamAssist.second.video.adapter.VerticalViewPagerAdapter01;
import com.ixvera.ExamAssist.widget.VerticalViewPager;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class ShortVideoFragment01 extends LazyBaseFragments {

    /**
     * After a successful list response the pager and the no-data view are toggled so that only one
     * shows.
     */
    @BindView(R.id.vp_video)
    VerticalViewPager vpVideo;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    /**
     * A new adapter is built for every non-empty detail response and replaces the old one on the
     * pager.
     */
    private VerticalViewPagerAdapter01 mPagerAdapter;
    /**
     * Value sent as "v_type" by getOtherVideo.
     */
    private int mSelectType = 0;

    /**
     * The "selectType" key written here is the one initView reads; e.g. getInstance(2) leads to
     * v_type=2 in the list request.
     */
    public static ShortVideoFragment01 getInstance(int selectType) {
        ShortVideoFragment01 fragment = new ShortVideoFragment01();
        Bundle bundle = new Bundle();
        bundle.putInt("selectType", selectType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // No parent is passed, so XML layout params of the root are not applied against a
        // container.
        mRootView = inflater.inflate(R.layout.frag_short_video, null);

        return mRootView;
    }

    @Override
    public void initView() {
        // A missing key yields 0.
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
        // Only becoming visible triggers a load, and each time it does, so the feed refreshes on
        // every return to this page.
        if (isVisibleToUser) {
            getOtherVideo();
        }
    }

    private void getOtherVideo() {
        // First page, at most 20 items, of the selected type; the first item alone drives the next
        // request.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_HOME_LIST)
                .addParam("page", "1")
                .addParam("limit", "20")
                .addParam("v_type", mSelectType + "")
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String t, String msg) {
                GetListBean getListBean = JSONUtils.jsonString2Bean(t, GetListBean.class);
                // Empty list: no-data view shown, pager gone; otherwise pager shown and the first
                // item passed on.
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
     * The seed item's id becomes "dynamic_id" and its jump type "v_type", e.g. id 7 and jump type
     * 0 give dynamic_id=7, v_type=0.
     */
    private void getDataList(GetInfoBean getDataListBean) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_HOME_LIST)
                .addParam("dynamic_id", getDataListBean.getId() + "")
                .addParam("v_type", getDataListBean.getJumpType() + "")
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // With no body, the host activity is finished and a "no data" toast shown,
                // skipping the parse.
                if (StringUtils.isEmpty(data)) {
                    mContext.finish();
                    ToastUtils.show(mContext, "暂无数据");
                    return;
                }
                List<GetInfoBean> urlList = JSONUtils.parserArray(data, "data", GetInfoBean.class);
                // Only a non-empty parsed list rebuilds the adapter; its pages go through the
                // child fragment manager so they live inside this fragment.
                if (urlList.size() > 0) {
                    mPagerAdapter = new VerticalViewPagerAdapter01(getChildFragmentManager());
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
