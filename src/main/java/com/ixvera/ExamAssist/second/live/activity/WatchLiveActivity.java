/*
 * Reuses the open-live screen but turns off system-window fitting, so the layout draws beneath the
 * status bar, and grows a top spacer view to the status bar's height before the parent's initData
 * runs.
 */
package com.ixvera.ExamAssist.second.live.activity;

import android.view.View;

import com.ixvera.commoncore.utils.StatusBarUtils;

/**
 * 全屏的主播页：与 OpenLiveActivity 相同，画面铺到状态栏下，顶部留出状态栏高度
 */
public class WatchLiveActivity extends OpenLiveActivity {
    View viewTop;

    @Override
    protected boolean needFitsSystemWindows() {
        return false;
    }

    @Override
    protected void initData() {
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
        super.initData();
    }
}
