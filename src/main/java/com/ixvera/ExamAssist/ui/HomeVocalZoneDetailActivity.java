/*
 * Shows a searchable, paged list of items for the id passed in through the launching Intent,
 * loaded from the server 20 rows at a time. initData reads the id, wires the search box, the
 * refresh/load-more layout and the RecyclerView adapter, then calls getList for page 1. Refresh
 * and search reset mPage to 1, and load-more increments it. getList sends the current mPage and
 * search text. Its callbacks close the matching spinner, replace or append adapter rows, and undo
 * the increment when a later page fails. Tapping an item opens the player screen with that item's
 * id.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.VocalZoneDetailAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.resp.GetListBean;
import com.ixvera.ExamAssist.bean.temp.VocalZoneDetailItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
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

public class HomeVocalZoneDetailActivity extends BaseActivity {

    private final static String TAG = "HomeVocalZoneDetailActi";

    /**
     * 传递数据的key
     */
    private final static String EXTRA_KEY_ID = "EXTRA_KEY_ID";

    /**
     * 启动页面
     *
     * @param context 上下文
     */
    public static void startWithId(Context context, int id) {
        // The id is put under EXTRA_KEY_ID and read back in initData; a launch without this extra
        // gets id 0 there.
        Intent intent = new Intent(context, HomeVocalZoneDetailActivity.class);
        intent.putExtra(EXTRA_KEY_ID, id);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.edt_input_value)
    EditText edtInputValue;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    /**
     * Sent as cid on every request; set from the Intent in initData.
     */
    private int mId = 0;

    /**
     * 1-based page that getList requests. Refresh and search set it to 1, load-more adds 1 before
     * the request, and each failure path for a later page subtracts 1 again. After a failed load
     * of page 3 it is back to 2, so the next load-more asks for page 3 again.
     */
    private int mPage = 1;

    /**
     * Created in initVocalZoneList; the success callback in getList clears and appends to it, so
     * it must exist before the first response arrives.
     */
    private VocalZoneDetailAdapter mVocalZoneDetailAdapter;

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_vocal_zone_detail;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected void initData() {
        tvTitle.setText("练声专区");

        mId = this.getIntent().getIntExtra(EXTRA_KEY_ID, 0);
        initSearchEvent();
        initRefreshLayout();

        // The listeners and the adapter are in place before the first request is sent.
        initVocalZoneList();
        getList();

    }

    private void initVocalZoneList() {
        mVocalZoneDetailAdapter = new VocalZoneDetailAdapter(mContext);

        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mVocalZoneDetailAdapter.setListener(new VocalZoneDetailAdapter.VocalZoneDetailListener() {
            @Override
            public void onVocalZoneStart(int position, VocalZoneDetailItem item) {
                // Only the id from the item's info bean is passed to the player screen.
                HomeVocalZonePlayerActivity.startWithData(mContext, item.getInfoBean().getId());
            }
        });
        rlvList.setAdapter(mVocalZoneDetailAdapter);
    }

    private void initRefreshLayout() {
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over from page 1; the success callback clears the old rows when
                // the page is 1.
                mPage = 1;
                getList();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; the callbacks decrement it again if this page
                // comes back empty or fails.
                mPage++;
                getList();
            }
        });
    }

    private void initSearchEvent() {
        edtInputValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload; returning false leaves the
                // event reported as not handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ScreenUtils.closeKeybord(edtInputValue, mContext);
                    mPage = 1;
                    getList();
                }
                return false;
            }
        });
    }

    @OnClick(R.id.rlyt_back)
    public void onViewClicked() {
        onBackPressed();
    }

    private void getList() {
        // The text is read on every call, so load-more pages filter by whatever is in the box now,
        // not by what was searched when page 1 loaded.
        String keyword = edtInputValue.getText().toString();
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_LIST)
                .addParam("cid", mId)
                .addParam("list_rows", "20")
                .addParam("page", mPage);
        // An empty box leaves the title parameter out of the request altogether.
        if (!StringUtils.isEmpty(keyword)) {
            builder.addParam("title", keyword);
        }
        // The request is sent as JSON and completes later; the callbacks below read mPage at that
        // time.
        builder.json().build().enqueue(
                mContext,
                new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // An empty response body finishes the pending refresh or load-more
                        // spinner; page 1 shows the empty view, an empty later page keeps the
                        // rows already shown and is rolled back.
                        if (StringUtils.isEmpty(data)) {
                            if (mPage == 1) {
                                stfLayout.finishRefresh(true);
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvList.setVisibility(View.GONE);
                            } else {
                                stfLayout.finishLoadMore(false);
                                mPage--;
                            }
                        } else {
                            GetListBean bean = JSONUtils.jsonString2Bean(data, GetListBean.class);
                            List<VocalZoneDetailItem> list = new ArrayList<>();

                            // Page 1 replaces the rows: clearing before appending keeps a refresh
                            // or a new search from stacking onto the old results.
                            if (mPage == 1) {
                                mVocalZoneDetailAdapter.clear();
                                stfLayout.finishRefresh(true);
                            } else {
                                stfLayout.finishLoadMore(true);
                            }
                            // A response with no data array adds nothing; on a later page mPage
                            // keeps its increment in that case.
                            if (bean.getData() != null) {
                                for (GetInfoBean info : bean.getData()) {
                                    list.add(new VocalZoneDetailItem(info));
                                }
                                mVocalZoneDetailAdapter.appendToList(list);
                            }
                            // The empty view follows the adapter's total count, so an empty later
                            // page still leaves earlier rows visible.
                            if (mVocalZoneDetailAdapter.getItemCount() > 0) {
                                viewNoData.setVisibility(View.GONE);
                                rlvList.setVisibility(View.VISIBLE);
                            } else {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvList.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e(TAG, message);
                        // Server errors are shown to the user; network failures below are only
                        // logged.
                        ToastUtils.show(mContext, message);
                        // Same rollback as for an empty later page; a failed page 1 leaves the
                        // current rows and their visibility as they were.
                        if (mPage == 1) {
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
                }
        );
    }

}
