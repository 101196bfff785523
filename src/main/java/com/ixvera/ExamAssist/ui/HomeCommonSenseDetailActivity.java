/*
 * Shows the playable tracks of one common-sense entry. The caller passes a title and an id; the
 * screen records a visit through AddFootUtils and then asks the server for the document. getInfo
 * wraps every MusicBean in the response in a CommonSenseDetailItem, hands the list to
 * CommonSenseDetailAdapter and switches between the list and the no-data view. onDestroy calls the
 * adapter's destroyPlayer.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.CommonSenseDetailAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.MusicBean;
import com.ixvera.ExamAssist.bean.resp.TestPaperDetailBean;
import com.ixvera.ExamAssist.bean.temp.CommonSenseDetailItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.utils.AddFootUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 常识-曲目详情：可播放的曲目列表
 */
public class HomeCommonSenseDetailActivity extends BaseActivity {
    private static final String TAG = "HomeCommonSenseDetail";
    /**
     * These extra keys link startWithData to initData; changing the key on one side only breaks
     * the handoff.
     */
    private static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    private static final String EXTRA_KEY_ID = "EXTRA_KEY_ID";

    TextView tvTitle;
    RecyclerView rlvList;
    LinearLayout viewNoData;

    private CommonSenseDetailAdapter mAdapter;
    private int mId;

    /**
     * A start that bypasses this method gets a null title and an id of 0.
     */
    public static void startWithData(Context context, String title, int id) {
        Intent intent = new Intent(context, HomeCommonSenseDetailActivity.class);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_common_sense_detail;
    }

    @Override
    protected View getTitleBarView() {
        return findViewById(R.id.rlyt_title_bar);
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected void initData() {
        tvTitle = findViewById(R.id.tv_title);
        rlvList = findViewById(R.id.rlv_list);
        viewNoData = findViewById(R.id.view_no_data);
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        };
        findViewById(R.id.rlyt_back).setOnClickListener(onClick);
        tvTitle.setText(getIntent().getStringExtra(EXTRA_KEY_TITLE));
        // Defaults to 0 when the extra is missing, and the request is then sent with id 0.
        mId = getIntent().getIntExtra(EXTRA_KEY_ID, 0);
        mAdapter = new CommonSenseDetailAdapter(mContext);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        rlvList.setAdapter(mAdapter);
        // The "9" matches the type 9 sent in getInfo; the id becomes a string by concatenation.
        AddFootUtils.addFoot(mContext, "9", mId + "");
        getInfo();
    }

    public void onViewClicked() {
        onBackPressed();
    }

    private void getInfo() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_INFO)
                .addParam("type", 9)
                .addParam("id", mId)
                .addParam("uid", MusicPalaceApplication.mPreferenceProvider.getUId())
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        TestPaperDetailBean detail = JSONUtils.jsonString2Bean(data, TestPaperDetailBean.class);
                        List<CommonSenseDetailItem> items = new ArrayList<>();
                        // If detail or its music list is null, items stays empty, so the adapter
                        // is refreshed with an empty list and the no-data view shows. Unlike a
                        // screen that keeps old rows, this always replaces the content.
                        if (detail != null && detail.getMusic() != null) {
                            for (MusicBean music : detail.getMusic()) {
                                // One item per MusicBean, in the order the server sent them.
                                items.add(new CommonSenseDetailItem(music));
                            }
                        }
                        mAdapter.refreshList(items);
                        viewNoData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                        rlvList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                        // A server error shows its message and closes the screen; a transport
                        // failure only logs and leaves the screen open with no items.
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAdapter is created in initData, which must have run before onDestroy reaches this call.
        mAdapter.destroyPlayer();
    }
}
