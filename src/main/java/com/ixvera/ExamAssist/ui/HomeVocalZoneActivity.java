/*
 * Shows the vocal practice area as a grouped list of categories loaded from the server. initData
 * sets the title, creates the RecyclerView and adapter, and then requests the category tree under
 * ReqIdConstants.VOCAL_MUSIC for the stored user id. The response is walked three levels deep.
 * From the top level, only the VM_VOCAL_ZONE node is used. From its children, only the
 * VM_VOCAL_ZONE_WOMAN and VM_VOCAL_ZONE_MAN nodes are used, and each adds a heading entry followed
 * by one entry per child of its own. Tapping an entry opens HomeVocalZoneDetailActivity with that
 * entry's id.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.VocalZoneAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.api.ReqIdConstants;
import com.ixvera.ExamAssist.bean.resp.BaseResultBean;
import com.ixvera.ExamAssist.bean.temp.MusicCategoryItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 练声专区
 */
public class HomeVocalZoneActivity extends BaseActivity {
    /**
     * Log tag for request errors and failures.
     */
    private static final String TAG = "HomeVocalZoneActivity";

    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlv_vocal_zone)
    RecyclerView rlvVocalZone;
    /**
     * Declared as a plain View because only its visibility is toggled.
     */
    @BindView(R.id.view_no_data)
    View viewNoData;

    /**
     * 启动当前界面
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeVocalZoneActivity.class));
    }

    /**
     * Created in initVocalZoneList and filled by getCategory's success callback.
     */
    private VocalZoneAdapter mVocalZoneAdapter;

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
        return R.layout.activity_vocal_zone;
    }

    @Override
    protected void initData() {
        tvTitle.setText("练声专区");

        // The adapter is set up before the request so the callback always has one to refresh.
        initVocalZoneList();

        getCategory();
    }

    private void initVocalZoneList() {
        rlvVocalZone.setLayoutManager(new LinearLayoutManager(mContext));
        mVocalZoneAdapter = new VocalZoneAdapter(mContext);
        mVocalZoneAdapter.setListener(new VocalZoneAdapter.VocalZoneListListener() {
            @Override
            public void onItemClicked(int position, MusicCategoryItem item) {
                // Forwards the tapped entry's id unchanged to the detail screen.
                HomeVocalZoneDetailActivity.startWithId(mContext, item.getId());
            }
        });
        rlvVocalZone.setAdapter(mVocalZoneAdapter);
    }

    @OnClick(R.id.rlyt_back)
    public void onViewClicked() {
        // The back button is the only click bound in this screen.
        onBackPressed();
    }

    /**
     * 获取音乐分类
     */
    private void getCategory() {
        // The user id comes from the application's preference provider and is sent without any
        // check.
        String uid = MusicPalaceApplication.mPreferenceProvider.getUId();
        // Asks for the categories whose parent id is VOCAL_MUSIC.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_CATEGORY)
                .addParam("pid", ReqIdConstants.VOCAL_MUSIC)
                .addParam("uid", uid)
                .json().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // An empty payload shows the no-data view in place of the list.
                        if (StringUtils.isEmpty(data)) {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvVocalZone.setVisibility(View.GONE);
                            return;
                        }
                        // The payload is parsed as an array of nodes. Each node's data field holds
                        // its children as another JSON string, which is parsed the same way
                        // further down.
                        List<BaseResultBean> categories = JSONUtils.jsonString2Beans(data, BaseResultBean.class);
                        if (categories == null || categories.isEmpty()) {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvVocalZone.setVisibility(View.GONE);
                            return;
                        }
                        // The flat list handed to the adapter, with headings and entries
                        // interleaved in server order.
                        List<MusicCategoryItem> list = new ArrayList<>();
                        for (BaseResultBean baseResultBean : categories) {
                            // Only the VM_VOCAL_ZONE node is expanded; other top-level nodes pass
                            // through without effect.
                            if (baseResultBean.getId() == ReqIdConstants.VM_VOCAL_ZONE) {
                                // A VM_VOCAL_ZONE node with no data is skipped, and the views keep
                                // their current state.
                                if (StringUtils.isEmpty(baseResultBean.getData())) {
                                    continue;
                                }

                                List<BaseResultBean> children = JSONUtils.jsonString2Beans(baseResultBean.getData(), BaseResultBean.class);
                                if (children!=null && !children.isEmpty()){
                                    for (BaseResultBean child : children) {
                                        // The woman and man groups are handled identically, and
                                        // any other child id is ignored.
                                        if (child.getId() == ReqIdConstants.VM_VOCAL_ZONE_WOMAN) {
                                            if (StringUtils.isEmpty(child.getData())) {
                                                continue;
                                            }
                                            List<BaseResultBean> grandchildren = JSONUtils.jsonString2Beans(child.getData(), BaseResultBean.class);
                                            // A group is added only if it has at least one child,
                                            // so no heading appears without entries. For example,
                                            // a group with 3 children adds 4 entries: a heading
                                            // built with true, id 0 and the group title, then 3
                                            // entries built with false and their own ids and
                                            // titles.
                                            if (grandchildren != null && !grandchildren.isEmpty()) {
                                                list.add(new MusicCategoryItem(true, 0, child.getTitle()));
                                                for (BaseResultBean grandchild : grandchildren) {
                                                    list.add(new MusicCategoryItem(false, grandchild.getId(), grandchild.getTitle()));
                                                }
                                            }
                                        }else if (child.getId()==ReqIdConstants.VM_VOCAL_ZONE_MAN){
                                            if (StringUtils.isEmpty(child.getData())) {
                                                continue;
                                            }
                                            List<BaseResultBean> grandchildren = JSONUtils.jsonString2Beans(child.getData(), BaseResultBean.class);
                                            if (grandchildren != null && !grandchildren.isEmpty()) {
                                                list.add(new MusicCategoryItem(true, 0, child.getTitle()));
                                                for (BaseResultBean grandchild : grandchildren) {
                                                    list.add(new MusicCategoryItem(false, grandchild.getId(), grandchild.getTitle()));
                                                }
                                            }
                                        }
                                    }
                                }
                                // This check sits inside the VM_VOCAL_ZONE branch. If no such node
                                // arrives, neither view's visibility is changed.
                                if (list.isEmpty()){
                                    viewNoData.setVisibility(View.VISIBLE);
                                    rlvVocalZone.setVisibility(View.GONE);
                                }else {
                                    // The list is handed to the adapter before the list view is
                                    // made visible.
                                    mVocalZoneAdapter.refreshList(list);
                                    viewNoData.setVisibility(View.GONE);
                                    rlvVocalZone.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On a server error, the message is logged and toasted, and the no-data
                        // view replaces the list.
                        LogUtils.e(TAG, msg);
                        ToastUtils.show(mContext, msg);
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvVocalZone.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failures show the no-data view without a toast.
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        viewNoData.setVisibility(View.VISIBLE);
                        rlvVocalZone.setVisibility(View.GONE);
                    }
                });
    }
}
