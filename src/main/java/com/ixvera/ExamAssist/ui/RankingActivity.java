/*
 * Shows the ranking list for one exam. initData reads the exam id from the "id" extra and builds a
 * RankingAdapter over mList, passing it a flag taken from the stored user level and the exam id.
 * It then requests the list for that id once. The callback refills the shared list in place and
 * notifies the adapter. There is no refresh, so the data loads once for each opening of the
 * screen.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.RankingAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.RankingBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 考级排行榜，点击某一名次查看其结果详情
 */
public class RankingActivity extends BaseActivity {
    private TextView tvTitle;
    private RecyclerView rlvList;
    /**
     * Handed to the adapter once and never reassigned; the callback only clears it and fills it
     * again.
     */
    private List<RankingBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected View getTitleBarView() {
        return findViewById(R.id.rlyt_title_bar);
    }

    @Override
    protected void initData() {
        tvTitle = findViewById(R.id.tv_title);
        rlvList = findViewById(R.id.rlv_list);
        findViewById(R.id.rlyt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("排行榜");
        // Passed unchanged both to the adapter and as the "eid" request parameter.
        String eid = getIntent().getStringExtra("id");
        // A user level of 5 gives "1" and any other level gives "0"; the adapter receives the flag
        // as a string.
        String isSvip = MusicPalaceApplication.mPreferenceProvider.getUserLevel() == 5 ? "1" : "0";
        final RankingAdapter adapter = new RankingAdapter(mContext, mList, isSvip);
        adapter.setmEid(eid);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        rlvList.setAdapter(adapter);
        BaseOkHttpClient.newBuilder()
                .addParam("eid", eid)
                .url(NetUrlUtils.GET_RANKING_LIST)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        List<RankingBean> list = JSONUtils.jsonString2Beans(result, RankingBean.class);
                        // The list is cleared before the null check, so a body that does not parse
                        // leaves an empty list rather than old rows.
                        mList.clear();
                        if (list != null) {
                            mList.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

}
