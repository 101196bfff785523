/*
 * Supplies a fragment that inflates frag_video_new and does nothing else. initView, loadData and
 * initData are all empty, so the layout is shown exactly as inflated.
 */
package com.ixvera.ExamAssist.second.video.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.R;

/**
 * 描述: 视频模块最新fragment
 */

public class VideoNewFragment extends LazyBaseFragments {
    /**
     * 绑定布局文件
     *
     * @param inflater
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_video_new, null);
        return mRootView;
    }

    /**
     * Takes no arguments; each call returns a new instance.
     */
    public static VideoNewFragment getInstance() {
        VideoNewFragment fragment = new VideoNewFragment();
        return fragment;
    }

    @Override
    public void initView() {

    }


    @Override
    protected void loadData() {

    }

    @Override
    public void initData() {

    }
}
