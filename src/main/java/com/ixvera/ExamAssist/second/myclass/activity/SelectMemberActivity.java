/*
 * Shows the members of one class in a paged, selectable list and creates an exam for the chosen
 * ones. initData reads the group id, title and type extras, attaches the adapter and loads page 1;
 * each load-more raises mPage and fetches 20 more rows. Row taps, the select-all toggle and the
 * submit button all work on the selected flags stored in the adapter's items. select() changes
 * those flags and relabels the toggle, and createExam() reads them to build the id list it posts
 * along with the intent extras.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.myclass.adapter.SelectMemberAdapter;
import com.ixvera.ExamAssist.second.myclass.bean.SelectMemberBean;
import com.ixvera.ExamAssist.utils.AppManager;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class SelectMemberActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_member)
    RecyclerView rlvMember;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    private SelectMemberAdapter mMemberAdapter;
    /**
     * A 1-based page of the member list. Page 1 replaces the adapter contents, and higher pages
     * append to them.
     */
    private int mPage = 1;
    private String mGroupId = "";//班级ID
    private String mTitle = "";//考试标题
    private String mSelectType = "";//考试方式
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_member;
    }

    @Override
    protected void initData() {
        tvTitle.setText("自建本班考试");
        mGroupId = getIntent().getStringExtra("groupId");
        mTitle = getIntent().getStringExtra("title");
        mSelectType = getIntent().getStringExtra("type");
        rlvMember.setLayoutManager(new LinearLayoutManager(mContext));
        mMemberAdapter = new SelectMemberAdapter(mContext);
        rlvMember.setAdapter(mMemberAdapter);
        // A tap toggles that row's flag through select(), which also refreshes the select-all
        // label.
        mMemberAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<SelectMemberBean>() {
            @Override
            public void onItemClick(View view, int position, SelectMemberBean data) {
                select(position);
            }

            @Override
            public void onItemLongClick(View view, int position, SelectMemberBean data) {

            }
        });
        initRefreshLayout();
        getData();

    }

    @OnClick({R.id.rlyt_back, R.id.tv_all, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.tv_all:
                // The label text doubles as the state. select() writes "全选" when at least one row
                // is unselected and "全不选" when all are, so this comparison must match those
                // literals exactly.
                if ("全选".equals(tvAll.getText().toString().trim())) {
                    select(-1);
                } else {
                    select(-2);
                }
                break;
            case R.id.tv_submit:
                createExam();
                break;
        }
    }

    /**
     * 创建考试
     */
    private void createExam() {
        // Joins the ids of selected rows with commas in list order. For example, rows with ids 5,
        // 7 and 9, of which 5 and 9 are selected, give "5,9".
        String ids = "";
        for (int i = 0; i < mMemberAdapter.getList().size(); i++) {
            if (mMemberAdapter.getList().get(i).isSelect()) {
                if (StringUtils.isEmpty(ids)) {
                    ids = mMemberAdapter.getItem(i).getId() + "";
                } else {
                    ids = ids + "," + mMemberAdapter.getItem(i).getId();
                }
            }
        }
        if (StringUtils.isEmpty(ids)) {
            ToastUtils.show(mContext, "请选择参加考试的人员");
            return;
        }
        // The photo extra is read at submit time, not in initData. The "" + prefix turns a missing
        // extra into the text "null".
        BaseOkHttpClient.newBuilder().addParam("title","" + mTitle).addParam("type","" + mSelectType).addParam("ids",
                "" + ids).addParam("group_id","" + mGroupId).addParam("image","" + getIntent().getStringExtra("photo")).
                url(NetUrlUtils.CLASS_CREATE_EXAM).json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtils.show(mContext, msg);
                AppManager.getInstance().finishActivity(CreateExamActivity.class);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.show(mContext, message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
            }
        });
    }

    /**
     * 选择人员
     *
     * @param position position
     */
    private void select(int position) {
        // Position -1 marks all rows, -2 clears all, and a non-negative position toggles that one
        // row. Any other negative value changes no flag but still refreshes the list and the
        // label. The adapter is null only before initData creates it.
        if (mMemberAdapter != null) {
            if (position == -1) {
                //全选
                for (int i = 0; i < mMemberAdapter.getList().size(); i++) {
                    mMemberAdapter.getList().get(i).setSelect(true);
                }
            } else if (position == -2) {
                //全不选
                for (int i = 0; i < mMemberAdapter.getList().size(); i++) {
                    mMemberAdapter.getList().get(i).setSelect(false);
                }
            } else if (position >= 0) {
                // The position must be a valid index into the adapter's list.
                mMemberAdapter.getList().get(position).setSelect(!mMemberAdapter.getItem(position).isSelect());
            }
            mMemberAdapter.notifyDataSetChanged();
            // This is recomputed from every row after each change. With 3 rows of which 2 are
            // selected, the result is false and the toggle reads "全选". An empty list counts as all
            // selected.
            boolean isAllSelect = true;
            for (int i = 0; i < mMemberAdapter.getList().size(); i++) {
                if (!mMemberAdapter.getList().get(i).isSelect()) {
                    isAllSelect = false;
                }
            }
            if (isAllSelect) {
                tvAll.setText("全不选");
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_exam_member_select);
                // setCompoundDrawables draws with the bounds it is given, so the bounds are first
                // set from the drawable's minimum size; without this the icon would not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAll.setCompoundDrawables(drawable, null, null, null);
            } else {
                tvAll.setText("全选");
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_create_exam_no);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAll.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    /**
     * 获取班级人员
     */
    private void getData() {
        // Requests one page of the members of mGroupId, with u_type fixed to 1 and 20 rows per
        // page. All UI updates happen in the callbacks.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLASS_MAIL_LIST).addParam("id", "" + mGroupId).addParam("u_type",
                "1").addParam("page", "" + mPage).addParam("limit", "" + 20).json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Load-more is ended up front so the footer never stays spinning, including on the
                // early return below.
                stfLayout.finishLoadMore();
                // An empty body shows the empty view only on page 1; later pages keep the rows
                // already loaded.
                if (StringUtils.isEmpty(data)) {
                    if (mPage == 1) {
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvMember.setVisibility(View.GONE);
                    }
                    return;
                }
                // Rows come from the array under the data key of the reply.
                List<SelectMemberBean> list = JSONUtils.parserArray(data, "data", SelectMemberBean.class);
                if (mPage == 1) {
                    stfLayout.finishRefresh();
                    // On page 1, a null parse result shows the empty view and leaves the adapter's
                    // old rows in place.
                    if (list == null) {
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvMember.setVisibility(View.GONE);
                        return;
                    }
                    mMemberAdapter.refreshList(list);
                } else {
                    stfLayout.finishLoadMore();
                    mMemberAdapter.appendToList(list);
                }
                // Visibility follows the adapter's total count, so a later page with no rows still
                // keeps earlier rows visible.
                if (mMemberAdapter.getItemCount() > 0) {
                    viewNoData.setVisibility(View.GONE);
                    rlvMember.setVisibility(View.VISIBLE);
                } else {
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvMember.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String message) {
                // A failed first page shows the empty view. A failed later page leaves the rows
                // already shown untouched.
                if (mPage == 1) {
                    stfLayout.finishRefresh();
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvMember.setVisibility(View.GONE);
                } else {
                    mPage--;
                    stfLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are handled the same way as server errors.
                if (mPage == 1) {
                    stfLayout.finishRefresh();
                    viewNoData.setVisibility(View.VISIBLE);
                    rlvMember.setVisibility(View.GONE);
                } else {
                    mPage--;
                    stfLayout.finishLoadMore();
                }
            }
        });
    }

    private void initRefreshLayout() {
        // The empty view starts hidden until the first response decides which view to show.
        viewNoData.setVisibility(View.GONE);
        stfLayout.setEnableLoadMore(true);
        // Pull-to-refresh is switched off while load-more is on, so paging moves forward through
        // load-more.
        stfLayout.setEnableRefresh(false);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the next response replace the list instead of
                // appending to it.
                mPage = 1;
                getData();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request and is rolled back on failure, so
                // a failed page is requested again on the next load-more.
                mPage++;
                getData();
            }
        });
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }
}
