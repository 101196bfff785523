/*
 * Shows the vocal music home screen: a title bar, four entry tiles that open other screens, and a
 * list of recent posts fetched from the server. initData sets the title, builds the RecyclerView
 * and its adapter, and then requests the first page of posts. The response callback refreshes that
 * adapter and switches between the list and the no-data view depending on what arrived. Taps on a
 * post open HomeOtherSingActivity, and the tiles each start their own screen through
 * onViewClicked.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.RecentNewsListAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.RecentNewsBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 声乐界面
 */
public class HomeVocalMusicActivity extends BaseActivity {
    /**
     * Log tag for request errors and failures.
     */
    private static final String TAG = "HomeVocalMusicActivity";

    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    /**
     * Created in initRecentNews and refreshed by the response callback. It is null until initData
     * has run.
     */
    private RecentNewsListAdapter mRecentNewsListAdapter;

    /**
     * 启动当前界面
     */
    public static void start(Context context) {
        // No extras are attached, so the screen starts without input.
        context.startActivity(new Intent(context, HomeVocalMusicActivity.class));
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
    protected int getLayoutId() {
        return R.layout.activity_vocal_music;
    }

    @Override
    protected void initData() {
        tvTitle.setText("声乐");

        // The adapter must exist before the request is sent, because onSuccess calls refreshList
        // and getItemCount on it.
        initRecentNews();

        getNewCircleList();
    }

    private void initRecentNews() {
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRecentNewsListAdapter = new RecentNewsListAdapter(mContext);
        mRecentNewsListAdapter.setListener(new RecentNewsListAdapter.RecentNewsListListener() {
            @Override
            public void onItemClicked(int position, RecentNewsBean bean) {
                // Passes the tapped post's content, nickname and id on to HomeOtherSingActivity.
                HomeOtherSingActivity.startWithData(mContext, bean.getContent(), bean.getNickname(), bean.getId());
            }
        });
        rlvList.setAdapter(mRecentNewsListAdapter);
    }

    @OnClick({R.id.rlyt_back,
            R.id.llyt_want_to_sing,
            R.id.llyt_scoring_center,
            R.id.llyt_lyrics_read,
            R.id.llyt_vocal_zone})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Each case matches one of the five ids in the
        // @OnClick list, and any other id does nothing.
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.llyt_want_to_sing:
                HomeWantToSingActivity.start(mContext);
                break;
            case R.id.llyt_scoring_center:
                // The scoring center screen is shared, so it receives TYPE_SHENG_YUE as its type.
                HomeScoringCenterActivity.startWithType(mContext, HomeScoringCenterActivity.TYPE_SHENG_YUE);
                break;
            case R.id.llyt_lyrics_read:
                HomeLyricsReadActivity.startWithData(mContext);
                break;
            case R.id.llyt_vocal_zone:
                HomeVocalZoneActivity.start(mContext);
                break;
        }
    }

    /**
     * 获取最新动态列表
     */
    private void getNewCircleList() {
        // Only page 1 is requested, with vocal_music_type fixed at 1. Nothing in this class loads
        // later pages.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MUSIC_CIRCLE_NEW_CIRCLE_LIST)
                .addParam("vocal_music_type", 1)
                .addParam("page", 1)
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // An empty payload means there are no posts, so the list is hidden and the
                        // no-data view is shown.
                        if (StringUtils.isEmpty(data)) {
                            rlvList.setVisibility(View.GONE);
                            viewNoData.setVisibility(View.VISIBLE);
                            return;
                        }
                        // The posts sit under the list key of the payload. A missing or empty key
                        // is handled the same way as an empty payload.
                        String list = JSONUtils.getNoteJson(data, "list");
                        if (StringUtils.isEmpty(list)) {
                            rlvList.setVisibility(View.GONE);
                            viewNoData.setVisibility(View.VISIBLE);
                            return;
                        }
                        List<RecentNewsBean> beans = JSONUtils.jsonString2Beans(list, RecentNewsBean.class);
                        // If parsing yields null, the adapter is left untouched, and the
                        // visibility check below then uses whatever it already held.
                        if (beans != null) {
                            mRecentNewsListAdapter.refreshList(beans);
                        }
                        // Visibility follows the adapter's item count rather than beans. With zero
                        // items the no-data view replaces the list.
                        if (mRecentNewsListAdapter.getItemCount() > 0) {
                            rlvList.setVisibility(View.VISIBLE);
                            viewNoData.setVisibility(View.GONE);
                        } else {
                            rlvList.setVisibility(View.GONE);
                            viewNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server errors are logged and shown as a toast. The list and no-data
                        // views keep their current visibility.
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failures are only logged, with no toast and no change to the
                        // views.
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }
}
