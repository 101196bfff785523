/*
 * Shows one of two server-provided link lists, chosen by the "type" extra, in a pull-to-refresh
 * list and opens a tapped entry in NormalWebViewActivity. initData reads the type, wires up the
 * adapter and refresh listener, and loads once. Every refresh calls getList again, which fetches
 * the list for the current type, wraps each bean in a LinkItem and replaces the adapter contents.
 * mType is fixed at start and decides the URL, the JSON node read and the bean class, so these
 * three must stay in step.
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
import com.ixvera.ExamAssist.adapter.HomeLinkMoreListAdapter;
import com.ixvera.ExamAssist.api.HtmlUrlConstants;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.RelateLinkBean;
import com.ixvera.ExamAssist.bean.resp.SchoolLinkBean;
import com.ixvera.ExamAssist.bean.temp.LinkItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 更多链接：type 1 相关链接，type 2 各大院校
 */
public class HomeLinkMoreActivity extends BaseActivity {
    private static final String TAG = "HomeLinkMoreActivity";
    public static final int TYPE_RELATE = 1;
    public static final int TYPE_SCHOOL = 2;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_link_list)
    RecyclerView rlvLinkList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    private int mType;
    private HomeLinkMoreListAdapter mAdapter;

    /**
     * type should be TYPE_RELATE or TYPE_SCHOOL; it is stored as an int extra under "type", the
     * same key initData reads back.
     */
    public static void startWithType(Context context, int type) {
        Intent intent = new Intent(context, HomeLinkMoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_link_more;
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
        // A missing extra falls back to TYPE_RELATE, and since only TYPE_SCHOOL is tested
        // elsewhere, any other value is also handled as related links.
        mType = getIntent().getIntExtra("type", TYPE_RELATE);
        tvTitle.setText(mType == TYPE_SCHOOL ? "各大院校" : "相关链接");
        rlvLinkList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HomeLinkMoreListAdapter(mContext);
        mAdapter.setListener(new HomeLinkMoreListAdapter.HomeLinkMoreListListener() {
            @Override
            public void onItemClicked(LinkItem item) {
                // 与首页链接的跳转相同
                if (item.getmType() == LinkItem.TYPE_SCHOOL) {
                    SchoolLinkBean bean = item.getSchoolLinkBean();
                    if ("1".equals(bean.getType())) {
                        NormalWebViewActivity.startWithData(mContext, bean.getLink(), bean.getName(), true, false, false);
                    } else {
                        NormalWebViewActivity.startWithData(mContext, HtmlUrlConstants.SOCIETY_HOME, bean.getName(), false, false, false);
                    }
                } else {
                    RelateLinkBean bean = item.getRelateLinkBean();
                    if (bean.getType() == 1) {
                        NormalWebViewActivity.startWithData(mContext, bean.getUrl(), bean.getTitle(), true, false, false);
                    } else {
                        NormalWebViewActivity.startWithData(mContext, HtmlUrlConstants.SOCIETY_HOME + "?id=" + bean.getId(), bean.getTitle(), false, false, false);
                    }
                }
            }
        });
        rlvLinkList.setAdapter(mAdapter);
        // Only pull-down refresh is used; getList sends no page parameter, so load-more would have
        // nothing further to request.
        stfLayout.setEnableLoadMore(false);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
            }
        });
        getList();
    }

    private void getList() {
        BaseOkHttpClient.newBuilder()
                .url(mType == TYPE_SCHOOL ? NetUrlUtils.SCHOOL_GET_SCHOOL_LIST : NetUrlUtils.MUSIC_SOCIETY_GET_MUSIC_LIST)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        stfLayout.finishRefresh(true);
                        List<LinkItem> linkItems = new ArrayList<>();
                        // 院校链接在 list 节点，相关链接在 data 节点
                        String data = StringUtils.isEmpty(result) ? null : JSONUtils.getNoteJson(result, mType == TYPE_SCHOOL ? "list" : "data");
                        if (!StringUtils.isEmpty(data)) {
                            if (mType == TYPE_SCHOOL) {
                                List<SchoolLinkBean> beans = JSONUtils.jsonString2Beans(data, SchoolLinkBean.class);
                                if (beans != null) {
                                    for (SchoolLinkBean bean : beans) {
                                        linkItems.add(new LinkItem(bean));
                                    }
                                }
                            } else {
                                List<RelateLinkBean> beans = JSONUtils.jsonString2Beans(data, RelateLinkBean.class);
                                if (beans != null) {
                                    for (RelateLinkBean bean : beans) {
                                        linkItems.add(new LinkItem(bean));
                                    }
                                }
                            }
                        }
                        // The adapter is refreshed even with an empty list, so stale entries from
                        // an earlier load are cleared and the no-data view replaces the list.
                        mAdapter.refreshList(linkItems);
                        viewNoData.setVisibility(linkItems.isEmpty() ? View.VISIBLE : View.GONE);
                        rlvLinkList.setVisibility(linkItems.isEmpty() ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        // Errors end the refresh as failed but leave the current list in place;
                        // only a server error is shown as a toast, while a network failure is just
                        // logged.
                        stfLayout.finishRefresh(false);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        stfLayout.finishRefresh(false);
                    }
                });
    }

    @OnClick(R.id.rlyt_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
