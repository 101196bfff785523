/*
 * Lists unified-exam tracks page by page with pull-to-refresh, load-more and a title search, and
 * opens the record detail of a tapped track. Refresh, the search action and the clear button reset
 * mPage to 1 before calling getList; load-more increments it first. getList reads mPage and the
 * search box at call time. Page 1 clears the adapter and starts with a header item, while later
 * pages append. When a later page fails or returns an empty body, mPage is stepped back so the
 * next load-more requests the same page again.
 */
package com.ixvera.ExamAssist.frag;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.MusicListAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.api.ReqIdConstants;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.resp.GetListBean;
import com.ixvera.ExamAssist.bean.temp.MusicItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.ui.ShengYueRecordDetailActivity;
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

/**
 * @Description : 统考曲库列表，支持按标题搜索
 */
public class MusicLibraryUnifiedExamFragment extends LazyBaseFragments {


    private static final String TAG = "MusicLibraryUnifiedExam";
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
     * One-based page number shared by getList and its callbacks. The callbacks read it to choose
     * between finishing a refresh and finishing a load-more, so a new trigger before the reply
     * arrives changes which branch runs.
     */
    private int mPage = 1;

    public static MusicLibraryUnifiedExamFragment getInstance() {
        return new MusicLibraryUnifiedExamFragment();
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_music_library_unified_exam, null);
    }

    @Override
    public void initView() {
        initRefreshLayout();
        initMusicList();
        initSearchEvent();
    }

    @OnClick(R.id.iv_btn_clean)
    public void onViewClicked() {
        edtInputValue.getText().clear();
        ScreenUtils.closeKeybord(edtInputValue, mContext);
        mPage = 1;
        getList();
    }

    private void initSearchEvent() {
        edtInputValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload. Returning false leaves the
                // event unconsumed for the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ScreenUtils.closeKeybord(edtInputValue, mContext);
                    mPage = 1;
                    getList();
                }

                return false;
            }
        });
    }

    private void initMusicList() {
        rlvMusicList.setLayoutManager(new LinearLayoutManager(mContext));
        mMusicListAdapter = new MusicListAdapter(mContext);
        mMusicListAdapter.setListener(new MusicListAdapter.MusicListListener() {
            @Override
            public void onItemClicked(int i, MusicItem item) {
                // Opens the detail screen with the id of the track's info bean.
                ShengYueRecordDetailActivity.startWithId(mContext, item.getInfoBean().getId());
            }
        });
        rlvMusicList.setAdapter(mMusicListAdapter);
    }

    private void initRefreshLayout() {
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getList();
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. The callbacks undo this when the page
                // cannot be loaded.
                mPage++;
                getList();
            }
        });
    }

    @Override
    protected void loadData() {
        getList();
    }

    /**
     * 分页获取曲目列表，输入框有内容时按标题过滤
     */
    private void getList() {
        String strKeyWord = edtInputValue.getText().toString();
        // Page size is fixed at 20 rows, and the category id is always the unified-exam one.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_DOCUMENT_GET_LIST).addParam("cid", ReqIdConstants.VM_UNIFIED_EXAM).addParam("page", mPage).addParam("list_rows", "20");

        // The title filter is sent only when the box has text; otherwise the whole category is
        // paged.
        if (!StringUtils.isEmpty(strKeyWord)) {
            builder.addParam("title", strKeyWord);
        }

        builder.json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String responseObj, String errMsg) {
                        if (StringUtils.isEmpty(responseObj)) {
                            // Ends whichever animation is running. On a later page mPage is
                            // stepped back: a load-more from page 2 that asked for 3 and got
                            // nothing returns to 2, so the next load-more asks for 3 again.
                            if (mPage == 1) {
                                stfLayout.finishRefresh(true);
                            } else {
                                stfLayout.finishLoadMore(true);
                                mPage--;
                            }
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvMusicList.setVisibility(View.GONE);
                        } else {
                            GetListBean bean = JSONUtils.jsonString2Bean(responseObj, GetListBean.class);
                            List<MusicItem> listItem = new ArrayList<>();
                            // Page 1 clears the adapter and puts a header item first, so a first
                            // page of 20 tracks leaves 21 items in the adapter.
                            if (mPage == 1) {
                                mMusicListAdapter.clear();
                                listItem.add(new MusicItem(true));
                                stfLayout.finishRefresh(true);
                            } else {
                                stfLayout.finishLoadMore(true);
                            }

                            // With null data nothing is appended, not even the header, so on page
                            // 1 the cleared adapter stays empty.
                            if (bean.getData() != null) {
                                for (GetInfoBean item : bean.getData()) {
                                    listItem.add(new MusicItem(item));
                                }
                                mMusicListAdapter.appendToList(listItem);
                            }

                            // Visibility follows the adapter's total count. A first page with an
                            // empty but non-null data list still shows the list, because the
                            // header alone gives a count of 1.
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
                        LogUtils.e(TAG, msg);
                        ToastUtils.show(mContext, msg);
                        // Rolls back the page like the empty-body case but leaves the views as
                        // they are, so rows already shown stay visible.
                        if (mPage == 1) {
                            stfLayout.finishRefresh(false);
                        } else {
                            stfLayout.finishLoadMore(false);
                            mPage--;
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failures are only logged, with no toast. The page is rolled back
                        // the same way.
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

    @Override
    public void initData() {
    }
}
