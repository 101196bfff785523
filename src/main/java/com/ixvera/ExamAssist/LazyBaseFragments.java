/*
 * Base fragment that inflates and binds its view in onCreateView and runs initView then initData
 * right away. It defers loadData until the view exists and the fragment is visible to the user.
 * lazyLoad is called from both places that can complete that condition, and it runs loadData once
 * per created view.
 */
package com.ixvera.ExamAssist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Function: 懒加载的碎片基类，可见后才加载数据
 */
public abstract class LazyBaseFragments extends Fragment {
    protected Activity mContext;
    protected View mRootView;
    private Unbinder mUnbinder;
    private boolean isViewCreated;
    private boolean isLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws.
        mContext = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = bindLayout(inflater);
        mUnbinder = ButterKnife.bind(this, mRootView);
        initView();
        initData();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Visibility hints can arrive before the view exists, and this flag makes those early
        // calls wait.
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Also called when the fragment becomes hidden, and lazyLoad then does nothing because the
        // hint is false.
        lazyLoad();
    }

    private void lazyLoad() {
        if (isViewCreated && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            loadData();
        }
    }

    public abstract View bindLayout(LayoutInflater inflater);

    public abstract void initView();

    public abstract void initData();

    protected abstract void loadData();

    public void toast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Resetting both flags makes a recreated view load its data again.
        isLoaded = false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
