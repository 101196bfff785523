/*
 * Paged article list for one category. initData reads title, type and cid from the intent, sets up
 * the adapter and refresh handlers, and loads page 1. getList sends cid, page and a list_rows of
 * 10; on success it clears the adapter before appending when the page is 1, so refresh replaces
 * the rows and load-more extends them. mPage is the shared cursor: refresh resets it, load-more
 * advances it, and an empty later page or a failed load-more steps it back, so the next attempt
 * asks for the same page again.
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
import com.ixvera.ExamAssist.adapter.MoreNewsAdapter;
import com.ixvera.ExamAssist.api.HtmlUrlConstants;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.resp.GetListBean;
import com.ixvera.ExamAssist.bean.temp.MoreNewsItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 资讯列表：一个资讯分类（cid）的文章，分页；type 1 首页资讯，type 3 集训资讯
 */
public class ExamNewsListActivity extends BaseActivity {
    private static final String TAG = "ExamNewsListActivity";
    /**
     * Only this type changes behaviour; every other type opens the news detail page.
     */
    public static final int TYPE_TRAINING = 3;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    private int mType;
    private int mCid;
    /**
     * Page number of the latest request; starts at 1, so the first getList fetches the first page.
     */
    private int mPage = 1;
    private MoreNewsAdapter mAdapter;

    /**
     * Title goes to the header; type and cid decide the click handling and the request.
     */
    public static void startWithTitle(Context context, String title, int type, int cid) {
        Intent intent = new Intent(context, ExamNewsListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_news_list;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Missing extras fall back to type 1 and cid 0.
        mType = getIntent().getIntExtra("type", 1);
        mCid = getIntent().getIntExtra("cid", 0);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MoreNewsAdapter(mContext);
        mAdapter.setListener(new MoreNewsAdapter.MoreNewsListener() {
            @Override
            public void onItemClicked(int position, MoreNewsItem item) {
                if (mType == TYPE_TRAINING) {
                    // Training items open with no title and all three flags false; other items
                    // pass the article title and the flags true, false, true.
                    NormalWebViewActivity.startWithData(mContext, HtmlUrlConstants.TRANING_DETAIL + item.getInfoBean().getId(), "", false, false, false);
                } else {
                    NormalWebViewActivity.startWithData(mContext, HtmlUrlConstants.NEWS_DETAILS + item.getInfoBean().getId(), item.getInfoBean().getTitle(), true, false, true);
                }
            }
        });
        rlvList.setAdapter(mAdapter);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so the success handler clears the old rows.
                mPage = 1;
                getList();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; the error and empty-page handlers undo it.
                mPage++;
                getList();
            }
        });
        getList();
    }

    private void getList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ARTICLE_ARTICLE_LIST)
                .addParam("cid", mCid)
                .addParam("page", mPage)
                .addParam("list_rows", 10)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // An empty result is treated as a page with no data instead of being
                        // parsed.
                        GetListBean listBean = StringUtils.isEmpty(result) ? null : JSONUtils.jsonString2Bean(result, GetListBean.class);
                        // Page 1 clears the list and ends the refresh; later pages end load-more.
                        // Both report success even if the page turns out empty.
                        if (mPage == 1) {
                            mAdapter.clear();
                            stfLayout.finishRefresh(true);
                        } else {
                            stfLayout.finishLoadMore(true);
                        }
                        List<MoreNewsItem> items = new ArrayList<>();
                        // A null bean or null data list gives an empty item list.
                        if (listBean != null && listBean.getData() != null) {
                            for (GetInfoBean infoBean : listBean.getData()) {
                                items.add(new MoreNewsItem(infoBean));
                            }
                        }
                        // Example: pages 1 and 2 are loaded, load-more asks for page 3 and gets
                        // nothing; mPage goes back to 2 and load-more is marked as having no more
                        // data.
                        if (items.isEmpty() && mPage > 1) {
                            mPage--;
                            stfLayout.finishLoadMoreWithNoMoreData();
                        }
                        mAdapter.appendToList(items);
                        // Emptiness is judged on the whole adapter, so an empty later page never
                        // hides rows already shown.
                        boolean empty = mAdapter.getItemCount() == 0;
                        viewNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                        rlvList.setVisibility(empty ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The server message is both logged and shown to the user.
                        LogUtils.e(TAG, msg);
                        toast(msg);
                        // A failed first page leaves mPage at 1, with nothing to step back to; a
                        // failed later page steps back so a retry asks for it again.
                        if (mPage == 1) {
                            stfLayout.finishRefresh(false);
                        } else {
                            stfLayout.finishLoadMore(false);
                            mPage--;
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failures are only logged, with no toast, unlike onError.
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

    /**
     * The generated binding attaches this to the back control through a debounced listener.
     */
    @OnClick(R.id.rlyt_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
