/*
 * Shows a searchable, paged list of document items from the server and opens
 * HomeLyricDetailActivity for a tapped item. initData sets up the search box, pull-to-refresh and
 * the list, then loads page 1. Searching, clearing the search and pull-to-refresh all reset mPage
 * to 1 and call getList(), while load-more increments it first. Each response either replaces rows
 * (page 1) or appends them, and a failed or empty load-more decrements mPage so the same page is
 * requested again next time.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.LyricsReadAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.api.ReqIdConstants;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.resp.GetListBean;
import com.ixvera.ExamAssist.bean.temp.LyricsReadItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 听隹读词
 */
public class HomeLyricsReadActivity extends BaseActivity {

    /**
     * Log tag used when a request fails.
     */
    private static final String TAG = "HomeLyricsReadActivity";

    @BindView(R.id.view_custom_status_bar)
    View viewCustomStatusBar;

    @BindView(R.id.edt_input_value)
    EditText edtInputValue;

    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;

    @BindView(R.id.rlv_music_list)
    RecyclerView rlvMusicList;

    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    private LyricsReadAdapter mLyricsReadAdapter;

    /**
     * 1-based page number sent as "page"; getList() reads it, and its callbacks branch on it to
     * tell a refresh from a load-more.
     */
    private int mPage = 1;

    /**
     * Starts the list screen with no extras; the search box begins empty, so the first load is
     * unfiltered.
     */
    public static void startWithData(Context context) {
        Intent intent = new Intent(context, HomeLyricsReadActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_lyrics_read;
    }

    @Override
    protected boolean needFitsSystemWindows() {
        return false;
    }

    @Override
    protected void initData() {
        // Sets the spacer view to the status bar's height; if the spacer has no layout params, its
        // layout height is kept.
        ViewGroup.LayoutParams lp = viewCustomStatusBar.getLayoutParams();
        if (lp != null) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
            lp.height = statusBarHeight;
        }

        initSearchEvent();
        initRefreshLayout();
        initLyricsReadList();
        // Called last, because the adapter and refresh listeners must exist before the first
        // response arrives.
        getList();
    }

    private void initLyricsReadList() {
        rlvMusicList.setLayoutManager(new LinearLayoutManager(mContext));
        mLyricsReadAdapter = new LyricsReadAdapter(mContext);
        mLyricsReadAdapter.setListener(new LyricsReadAdapter.LyricsReadListener() {
            @Override
            public void onItemClicked(int position, LyricsReadItem listItem) {
                // Opens the detail screen with the id and title of the tapped item's GetInfoBean.
                HomeLyricDetailActivity.startWithData(mContext, listItem.getInfoBean().getId(), listItem.getInfoBean().getTitle());
            }
        });
        rlvMusicList.setAdapter(mLyricsReadAdapter);
    }

    private void initRefreshLayout() {
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes onSuccess clear the adapter, so a refresh replaces the list rather
                // than adding to it.
                mPage = 1;
                getList();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; if the request fails or comes back empty, the
                // callbacks undo it. For example, pages 1 to 3 shown, load-more asks for 4, it
                // fails, mPage goes back to 3, and the next load-more asks for 4 again.
                mPage++;
                getList();
            }
        });
    }

    private void initSearchEvent() {
        edtInputValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload; other editor actions are
                // ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //处理事件
                    ScreenUtils.closeKeybord(edtInputValue, mContext);
                    mPage = 1;
                    getList();
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs afterwards.
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_btn_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_btn_clean:
                // Clearing the text means the next getList() sends no title, so page 1 reloads
                // without a filter.
                edtInputValue.getText().clear();
                ScreenUtils.closeKeybord(edtInputValue, mContext);
                mPage = 1;
                getList();
                break;
            default:
                break;
        }
    }

    private void getList() {
        // The title is read at each call, so a load-more uses whatever is in the box now; text
        // typed but not submitted still filters later pages.
        String title = edtInputValue.getText().toString();
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_LIST)
                .addParam("cid", ReqIdConstants.VM_LYRICS_READ)
                .addParam("list_rows", "20")
                .addParam("page", mPage);
        // An empty box leaves out the "title" parameter entirely, rather than sending an empty
        // one.
        if (!StringUtils.isEmpty(title)) {
            builder.addParam("title", title);
        }
        // Only one callback runs per request, and each one ends the refresh or load-more animation
        // that the current mPage value started.
        builder.json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String getListJsonStr, String msg) {
                // An empty body ends the refresh or load-more animation; on the first page it shows
                // the no-data view, after a load-more it keeps the rows shown and rolls mPage back.
                if (StringUtils.isEmpty(getListJsonStr)) {
                    if (mPage == 1) {
                        stfLayout.finishRefresh(true);
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvMusicList.setVisibility(View.GONE);
                    } else {
                        stfLayout.finishLoadMore(true);
                        mPage--;
                    }
                    return;
                }
                final GetListBean getListBean = JSONUtils.jsonString2Bean(getListJsonStr, GetListBean.class);

                List<LyricsReadItem> tempList = new ArrayList<>();
                // Page 1 clears existing rows before appending, so a new search or refresh shows
                // only fresh results.
                if (mPage == 1) {
                    mLyricsReadAdapter.clear();
                    stfLayout.finishRefresh(true);
                } else {
                    stfLayout.finishLoadMore(true);
                }
                // If data is null nothing is appended; on page 1 the cleared adapter stays empty
                // and the no-data view shows.
                if (getListBean.getData() != null) {
                    for (GetInfoBean infoBean : getListBean.getData()) {
                        tempList.add(new LyricsReadItem(infoBean));
                    }
                    mLyricsReadAdapter.appendToList(tempList);
                }
                // Visibility depends on the adapter's total count, not this page's count, so an
                // empty load-more page keeps the earlier rows visible.
                if (mLyricsReadAdapter.getItemCount() > 0) {
                    viewNoData.setVisibility(View.GONE);
                    rlvMusicList.setVisibility(View.VISIBLE);
                } else {
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvMusicList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.e(TAG, msg);
                // A server-reported error is shown to the user as a toast, while a transport
                // failure below is only logged.
                ToastUtils.show(mContext, msg);

                if (mPage == 1) {
                    // A failed refresh leaves the adapter and the visibility as they were, so rows
                    // from before stay on screen.
                    stfLayout.finishRefresh(false);
                } else {
                    stfLayout.finishLoadMore(false);
                    mPage--;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());

                if (mPage == 1) {
                    stfLayout.finishRefresh(false);
                } else {
                    stfLayout.finishLoadMore(false);
                    mPage--;
                }
            }
        });

    }
}
