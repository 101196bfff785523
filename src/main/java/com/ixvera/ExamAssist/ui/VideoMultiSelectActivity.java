/*
 * Lets the user pick several local videos and hands them back to the caller as an activity result.
 * startWithType puts a selection limit in the intent. initData reads that limit, builds a
 * four-column grid whose adapter gets the limit, and then loads media asynchronously behind a wait
 * dialog. When loading finishes, only the first folder's items fill the list, and the adapter's
 * item count decides whether the list or the empty-state view is shown. The confirm text returns
 * the adapter's selection under the "video" extra with RESULT_OK.
 */
package com.ixvera.ExamAssist.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.LocalVideoAdapter;
import com.ixvera.ExamAssist.utils.video.entity.LocalMedia;
import com.ixvera.ExamAssist.utils.video.entity.LocalMediaFolder;
import com.ixvera.ExamAssist.utils.video.loader.LocalMediaLoader;
import com.kongzue.dialog.v3.WaitDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoMultiSelectActivity extends BaseActivity {

    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;

    private static final java.lang.String EXTRA_KEY_LIMIT = "EXTRA_KEY_LIMIT";
    private static final String TAG = "VideoMultiSelectActivity";

    private int mLimit;
    private LocalVideoAdapter mLocalVideoAdapter;

    /**
     * Opens the screen with startActivityForResult, so the caller receives the chosen videos in
     * onActivityResult under requestCode. limit is passed on to the adapter unchanged.
     */
    public static void startWithType(Activity mActivity, int limit, int requestCode) {
        Intent intent = new Intent(mActivity, VideoMultiSelectActivity.class);
        intent.putExtra(EXTRA_KEY_LIMIT, limit);
        mActivity.startActivityForResult(intent, requestCode);

    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText("选择视频文件");

        // Falls back to 0 when the extra is absent, for example when the screen is started without
        // startWithType.
        mLimit = getIntent().getIntExtra(EXTRA_KEY_LIMIT, 0);
        // initVideoList must run before getLocalVideo, because the load callback calls refreshList
        // on mLocalVideoAdapter.
        initVideoList();
        getLocalVideo();
    }

    private void getLocalVideo() {
        WaitDialog.show(mContext, "");
        new LocalMediaLoader(mContext, 2).loadAllImage(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                WaitDialog.dismiss();
                List<LocalMedia> media = new ArrayList<>();
                // Only folders.get(0) is used and any later folders are ignored. If the first
                // folder is null or has no items, media stays empty, refreshList still runs and
                // the no-data view appears.
                if (folders.size() > 0) {
                    LocalMediaFolder folder = folders.get(0);
                    if (folder != null && folder.getImages() != null && !folder.getImages().isEmpty()) {
                        media.addAll(folder.getImages());
                    }
                }
                mLocalVideoAdapter.refreshList(media);

                // Uses the adapter's count after the refresh rather than media.size(), so the
                // visibility follows what the adapter holds.
                if (mLocalVideoAdapter.getItemCount() > 0) {
                    viewNoData.setVisibility(View.GONE);
                    rlvList.setVisibility(View.VISIBLE);
                } else {
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvList.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initVideoList() {
        rlvList.setLayoutManager(new GridLayoutManager(mContext, 4));
        mLocalVideoAdapter = new LocalVideoAdapter(mContext, mLimit);
        rlvList.setAdapter(mLocalVideoAdapter);
    }

    /**
     * One handler serves both the back area and the right-hand confirm text and switches on the
     * clicked view's id.
     */
    @OnClick({R.id.rlyt_back, R.id.tv_right})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                List<LocalMedia> localMedias = mLocalVideoAdapter.getSelectData();
                // A null selection shows a toast and keeps the screen open. Any other list is
                // returned.
                if (localMedias == null) {
                    toast("请先选择视频");
                    return;
                }
                Intent intent = new Intent();
                // The list goes in through the Serializable overload, so the caller reads it back
                // with getSerializableExtra("video") and casts it to a list. The cast here needs
                // the adapter's list to be Serializable.
                intent.putExtra("video", (Serializable) localMedias);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_select;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }
}
