/*
 * Shows the school-exam music categories as one flat list of header rows and item rows, and opens
 * the music list of a tapped category. initView sets up the RecyclerView and its adapter, and
 * loadData then runs getList, which sends one category request with the stored user id. The reply
 * is parsed in three levels: the top-level entries, the children of the entry whose id is
 * VM_SCHOOL_EXAM, and the children of its VM_PIANO_ACCOMPANY and VM_BAND_ACCOMPANY groups. Each
 * outcome that reaches the views shows either the list or the no-data view and hides the other.
 */
package com.ixvera.ExamAssist.frag;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.MusicCategoryAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.api.ReqIdConstants;
import com.ixvera.ExamAssist.bean.resp.BaseResultBean;
import com.ixvera.ExamAssist.bean.temp.MusicCategoryItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.ui.HomeMusicListActivity;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @Description : 校考曲库界面
 */
public class MusicLibrarySchoolExamFragment extends LazyBaseFragments {


    private static final String TAG = "MusicLibrarySchoolExamF";
    /**
     * Created in initCategoryList. getList later fills it through refreshList, so initView has to
     * have run before a reply arrives.
     */
    private MusicCategoryAdapter mMusicCategoryAdapter;
    @BindView(R.id.rlv_music_category)
    RecyclerView rlvMusicCategory;
    @BindView(R.id.view_no_data)
    View viewNoData;

    /**
     * Takes no arguments, so each call returns a new fragment with nothing preset.
     */
    public static MusicLibrarySchoolExamFragment getInstance() {
        return new MusicLibrarySchoolExamFragment();
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so the layout params on the root of the XML are not
        // resolved against a container here.
        return inflater.inflate(R.layout.frag_music_library_school_exam, null);
    }

    @Override
    public void initView() {
        initCategoryList();
    }

    private void initCategoryList() {
        rlvMusicCategory.setLayoutManager(new LinearLayoutManager(mContext));
        mMusicCategoryAdapter = new MusicCategoryAdapter(mContext);
        // The tapped row's id is passed on as the category type. getList builds header rows with
        // id 0, so any header click that reaches this listener would pass 0.
        mMusicCategoryAdapter.setListener(new MusicCategoryAdapter.MusicCategoryListListener() {
            @Override
            public void onItemClicked(int i, MusicCategoryItem item) {
                HomeMusicListActivity.startWithType(mContext, item.getId());
            }
        });
        rlvMusicCategory.setAdapter(mMusicCategoryAdapter);
    }

    @Override
    protected void loadData() {
        getList();
    }

    /**
     * 获取分类目录，取 116 下 117 与 132 两组的子分类
     */
    private void getList() {
        // The user id comes from the application's preference provider and is sent with every
        // category request.
        String strUId = MusicPalaceApplication.mPreferenceProvider.getUId();

        // enqueue returns at once. The views change only in the callbacks below, after the request
        // completes.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_DOCUMENT_GET_CATEGORY).addParam("pid", 106).addParam("uid", strUId).json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String responseObj, String errMsg) {
                        // An empty body counts as no categories, so the no-data view replaces the
                        // list.
                        if (StringUtils.isEmpty(responseObj)) {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvMusicCategory.setVisibility(View.GONE);
                        } else {
                            // The body is parsed as a JSON array of entries. A null result from a
                            // failed parse takes the same no-data path as an empty array.
                            List<BaseResultBean> list = JSONUtils.jsonString2Beans(responseObj, BaseResultBean.class);
                            if (list == null || list.isEmpty()) {
                                viewNoData.setVisibility(View.VISIBLE);
                                rlvMusicCategory.setVisibility(View.GONE);
                            } else {
                                List<MusicCategoryItem> listItem = new ArrayList<>();
                                for (BaseResultBean bean : list) {
                                    // Only the top-level entry with the school-exam id and
                                    // non-empty data is opened. Every other top-level entry is
                                    // skipped without touching the views.
                                    if (bean.getId() == ReqIdConstants.VM_SCHOOL_EXAM && !StringUtils.isEmpty(bean.getData())) {
                                        List<BaseResultBean> list1 = JSONUtils.jsonString2Beans(bean.getData(), BaseResultBean.class);
                                        if (list1 != null && !list1.isEmpty()) {
                                            for (BaseResultBean bean1 : list1) {
                                                // A header is added only when the group has at least
                                                // one child. For example, a piano group with
                                                // children of ids 5 and 6 yields three rows: header
                                                // (true, 0, group title), then (false, 5, title) and
                                                // (false, 6, title).
                                                if (bean1.getId() == ReqIdConstants.VM_PIANO_ACCOMPANY) {
                                                    if (!StringUtils.isEmpty(bean1.getData())) {
                                                        List<BaseResultBean> list2 = JSONUtils.jsonString2Beans(bean1.getData(), BaseResultBean.class);
                                                        if (list2 != null && !list2.isEmpty()) {
                                                            listItem.add(new MusicCategoryItem(true, 0, bean1.getTitle()));
                                                            for (BaseResultBean bean2 : list2) {
                                                                listItem.add(new MusicCategoryItem(false, bean2.getId(), bean2.getTitle()));
                                                            }
                                                        }
                                                    }
                                                } else if (bean1.getId() == ReqIdConstants.VM_BAND_ACCOMPANY) {
                                                    if (!StringUtils.isEmpty(bean1.getData())) {
                                                        List<BaseResultBean> list2 = JSONUtils.jsonString2Beans(bean1.getData(), BaseResultBean.class);
                                                        if (list2 != null && !list2.isEmpty()) {
                                                            listItem.add(new MusicCategoryItem(true, 0, bean1.getTitle()));
                                                            for (BaseResultBean bean2 : list2) {
                                                                listItem.add(new MusicCategoryItem(false, bean2.getId(), bean2.getTitle()));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // listItem is declared outside the loop, so this check
                                        // sees every row collected so far and runs once for each
                                        // matching top-level entry.
                                        if (listItem.isEmpty()) {
                                            viewNoData.setVisibility(View.VISIBLE);
                                            rlvMusicCategory.setVisibility(View.GONE);
                                        } else {
                                            // refreshList hands the adapter the full row list
                                            // built above. The visibility swap follows it, so the
                                            // list is shown only once it has rows.
                                            mMusicCategoryAdapter.refreshList(listItem);
                                            viewNoData.setVisibility(View.GONE);
                                            rlvMusicCategory.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server-side errors are logged and their message is shown as a toast. The
                        // no-data view then replaces the list.
                        LogUtils.e(TAG, msg);
                        ToastUtils.show(mContext, msg);
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvMusicCategory.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failures are only logged, with no toast, before the no-data view
                        // is shown.
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvMusicCategory.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Left empty; all loading goes through loadData.
     */
    @Override
    public void initData() {
    }
}
