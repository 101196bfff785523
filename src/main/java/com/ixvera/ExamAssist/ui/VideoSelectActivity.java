/*
 * Lists local videos in a grid and acts on a single tapped video: it either forwards the video to
 * an upload screen together with a type code, or returns it to the caller. initData reads the type
 * (default 1) and an "isReturn" flag (default false), builds the grid and its tap listener, loads
 * media behind a wait dialog and registers the activity with AppManager. Loading fills the list
 * from the first folder only and switches between the list and the empty-state view.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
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
import com.ixvera.ExamAssist.utils.AppManager;
import com.ixvera.ExamAssist.utils.video.entity.LocalMedia;
import com.ixvera.ExamAssist.utils.video.entity.LocalMediaFolder;
import com.ixvera.ExamAssist.utils.video.loader.LocalMediaLoader;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.ArrayList;
import java.util.List;

public class VideoSelectActivity extends BaseActivity {

    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;

    private static final java.lang.String EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE";
    private static final String TAG = "VideoSelectActivity";

    private int mType;
    private LocalVideoAdapter mLocalVideoAdapter;

    /**
     * Uses plain startActivity and sets no "isReturn" extra, so a screen opened here always
     * forwards the tapped video to VideoUploadActivity.
     */
    public static void startWithType(Context mContext, int type) {
        Intent intent = new Intent(mContext, VideoSelectActivity.class);
        intent.putExtra(EXTRA_KEY_TYPE, type);
        mContext.startActivity(intent);
    }
    /**
     * Decides what a tap does: false forwards the video to the upload screen, and true hands it
     * back and closes this screen.
     */
    private boolean isReturn = false;

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText("选择视频文件");

        // Defaults to 1 when no type extra is present. The value is only passed on to
        // VideoUploadActivity.
        mType = getIntent().getIntExtra(EXTRA_KEY_TYPE, 1);

        isReturn = getIntent().getBooleanExtra("isReturn",false);
        // The adapter must exist before getLocalVideo, because the load callback refreshes it.
        initVideoList();
        getLocalVideo();

        AppManager.getInstance().addActivity(this);
    }

    private void getLocalVideo() {
        WaitDialog.show(mContext, "");
        new LocalMediaLoader(mContext, 2).loadAllImage(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                WaitDialog.dismiss();
                List<LocalMedia> media = new ArrayList<>();
                // Only the first folder is read. A null or empty folder leaves media empty, and
                // the no-data view is shown.
                if (folders.size() > 0) {
                    LocalMediaFolder folder = folders.get(0);
                    if (folder != null && folder.getImages() != null && !folder.getImages().isEmpty()) {
                        media.addAll(folder.getImages());
                    }
                }
                mLocalVideoAdapter.refreshList(media);

                // Visibility follows the adapter's item count after refreshList, not the size of
                // the local list.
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
        // Built without a limit, unlike the multi-select screen, and given a listener that fires
        // for each tapped video.
        mLocalVideoAdapter = new LocalVideoAdapter(mContext);
        mLocalVideoAdapter.setListener(new LocalVideoAdapter.LocalVideoListener() {
            @Override
            public void onVideoSelected(LocalMedia media) {
                // In forward mode this screen stays open beneath the upload screen. In return mode
                // the video goes back under "data" with RESULT_OK, and the screen finishes.
                if (!isReturn) {
                    VideoUploadActivity.startWithData(mContext, mType, media);
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("data",media);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        rlvList.setAdapter(mLocalVideoAdapter);
    }

    @OnClick(R.id.rlyt_back)
    public void onViewClicked() {
        onBackPressed();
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
