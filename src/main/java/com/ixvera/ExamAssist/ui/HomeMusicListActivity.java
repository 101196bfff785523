/*
 * Shows a paged, searchable list of documents for one category id passed in through the start
 * intent. initData reads the id, sizes the status-bar spacer, installs the search, refresh and
 * list handlers, and then loads page 1. Search, pull-to-refresh, load-more and the clean button
 * all change the shared mPage and then call getList. getList posts the category, a page size of
 * 20, the page and the current search text. Its callbacks either rebuild the list (page 1, with a
 * header item first) or append to it (later pages), and a failed or empty later page rolls mPage
 * back.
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
import com.ixvera.ExamAssist.adapter.MusicListAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.resp.GetListBean;
import com.ixvera.ExamAssist.bean.temp.MusicItem;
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
 * <p>声乐教室列表</p>
 */
public class HomeMusicListActivity extends BaseActivity {

    private static final String TAG = "HomeMusicListActivity";
    /**
     * The same key is written by startWithType and read in initData, so both must keep using this
     * constant.
     */
    private static final String EXTRA_KEY_CID = "EXTRA_KEY_CID";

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


    private MusicListAdapter mMusicListAdapter;

    /**
     * Stays 0 when the starting intent carries no category extra, and that 0 is then sent to the
     * server as the cid.
     */
    private int mCid = 0;
    /**
     * One-based page number, advanced before a load-more request and undone if that page fails or
     * comes back empty. Example: on page 2, load-more sets 3; if the request fails, onFailure
     * returns it to 2, so the next pull asks for page 3 again.
     */
    private int mPage = 1;

    /**
     * Starts the list for one category, with cid read back in initData.
     */
    public static void startWithType(Context mContext, int cid) {
        Intent intent = new Intent(mContext, HomeMusicListActivity.class);
        intent.putExtra(EXTRA_KEY_CID, cid);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_music_list;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    @Override
    protected boolean needFitsSystemWindows() {
        return false;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mCid = intent.getIntExtra(EXTRA_KEY_CID, 0);

        // The spacer view is made exactly as tall as the status bar. If it has no layout params
        // yet, it keeps its layout height.
        ViewGroup.LayoutParams layoutParams = viewCustomStatusBar.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = StatusBarUtils.getStatusBarHeight(mContext);
        }

        // The adapter must exist before getList runs, because the response callback writes into
        // mMusicListAdapter.
        initSearchEvent();
        initRefreshLayout();
        initMusicList();

        getList();
    }

    private void initMusicList() {
        rlvMusicList.setLayoutManager(new LinearLayoutManager(mContext));

        mMusicListAdapter = new MusicListAdapter(mContext);
        mMusicListAdapter.setListener(new MusicListAdapter.MusicListListener() {
            @Override
            public void onItemClicked(int index, MusicItem item) {
                // Opens the detail screen with the id of the document behind the tapped row.
                ShengYueRecordDetailActivity.startWithId(mContext, item.getInfoBean().getId());
            }
        });
        rlvMusicList.setAdapter(mMusicListAdapter);
    }

    private void initRefreshLayout() {
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1, and the page-1 branch of getList then
                // clears the adapter.
                mPage = 1;
                getList();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPage++;
                getList();
            }
        });
    }

    private void initSearchEvent() {
        edtInputValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads. Returning false leaves the event
                // unconsumed for the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ScreenUtils.closeKeybord(edtInputValue, mContext);
                    mPage = 1;
                    getList();
                }
                return false;
            }
        });
    }

    private void getList() {
        // The text is read on every call, so refresh and load-more keep applying whatever search
        // term is currently typed.
        String title = edtInputValue.getText().toString();

        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_LIST)
                .addParam("cid", mCid)
                .addParam("list_rows", "20")
                .addParam("page", mPage);
        // With an empty box, no title is sent at all, which lists the whole category.
        if (!StringUtils.isEmpty(title)) {
            builder.addParam("title", title);
        }

        builder.json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // An empty body shows the no-data view on page 1; on a load-more page it ends the
                // load-more spinner and steps mPage back.
                if (StringUtils.isEmpty(data)) {
                    if (mPage == 1) {
                        stfLayout.finishRefresh(true);
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvMusicList.setVisibility(View.GONE);
                    } else {
                        stfLayout.finishLoadMore(true);
                        mPage--;
                    }
                } else {
                    GetListBean bean = JSONUtils.jsonString2Bean(data, GetListBean.class);
                    List<MusicItem> items = new ArrayList<>();
                    // Page 1 replaces the list and puts the header item first. Because the header
                    // is only appended together with the data, a page 1 whose getData() is null
                    // leaves the adapter empty and shows the no-data view.
                    if (mPage == 1) {
                        mMusicListAdapter.clear();
                        //处理添加头部
                        items.add(new MusicItem(true));
                        stfLayout.finishRefresh(true);
                    } else {
                        stfLayout.finishLoadMore(true);
                    }
                    // A later page with null data appends nothing but keeps mPage advanced, unlike
                    // an empty response body.
                    if (bean.getData() != null) {
                        for (GetInfoBean item : bean.getData()) {
                            items.add(new MusicItem((item)));
                        }
                        mMusicListAdapter.appendToList(items);
                    }

                    // Page 1 with data always has at least the header, so it hides the no-data
                    // view even when the server returned zero rows.
                    if (mMusicListAdapter.getItemCount() > 0) {
                        viewNoData.setVisibility(View.GONE);
                        rlvMusicList.setVisibility(View.VISIBLE);
                    } else {
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvMusicList.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A server-reported error is both logged and shown to the user. Only the spinner
                // for the request that was made is stopped.
                LogUtils.e(TAG, msg);
                ToastUtils.show(mContext, msg);
                if (mPage == 1) {
                    stfLayout.finishRefresh(false);
                } else {
                    stfLayout.finishLoadMore(false);
                    mPage--;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure is only logged, with no toast. The page rollback matches
                // onError.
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


    @OnClick({R.id.iv_back, R.id.iv_btn_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_btn_clean:
                // Clearing the search box and reloading page 1 drops the filter and shows the full
                // category again.
                edtInputValue.getText().clear();

                ScreenUtils.closeKeybord(edtInputValue, mContext);
                mPage = 1;
                getList();
                break;
        }
    }
}
