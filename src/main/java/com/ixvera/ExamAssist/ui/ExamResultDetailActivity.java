/*
 * Shows one exam result. initData reads the exam id and user id from the launching Intent.
 * getDetail then posts both ids to the result-detail endpoint and, on success, parses the JSON
 * into mBean. From it, the screen shows the name, total score, ranking, and up to five per-section
 * titles and scores. The empty-state layout is hidden on success and shown on a server error or a
 * network failure. The watch button's label and destination depend on the stored user level and on
 * whether a uid was passed: level 5 with a uid opens ExamVipDetailActivity, and every other case
 * opens RankingActivity with just the exam id.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.ExamResultDetailBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 考试结果
 */

public class ExamResultDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_grade1)
    TextView tvGrade1;
    @BindView(R.id.tv_grade2)
    TextView tvGrade2;
    @BindView(R.id.tv_grade3)
    TextView tvGrade3;
    @BindView(R.id.tv_grade4)
    TextView tvGrade4;
    @BindView(R.id.tv_grade5)
    TextView tvGrade5;
    @BindView(R.id.tv_total_grade)
    TextView tvTotalGrade;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.btn_watch)
    Button btnWatch;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_title5)
    TextView tvTitle5;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Holds the parsed response. It is written and read only inside getDetail's success callback.
     */
    private ExamResultDetailBean mBean;

    /**
     * Both ids are overwritten from Intent extras in initData. getStringExtra returns null when an
     * extra is missing, and a null mUid is what selects the ranking path on click.
     */
    private String mEid = "";
    private String mUid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_result_detail;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected void initData() {
        tvTitle.setText("考试结果");
        mEid = getIntent().getStringExtra("id");
        mUid = getIntent().getStringExtra("uid");
        // The label changes only for level 5 with a uid; otherwise the layout's own text stays.
        // This matches the branch taken in onViewClicked.
        if (MusicPalaceApplication.mPreferenceProvider.getUserLevel() == 5 && mUid != null) {
            btnWatch.setText("查看试卷详情");
        }
        // The request is started only after both ids are read, because both are sent as
        // parameters.
        getDetail();
    }

    private void getDetail() {
        // Sent as a JSON POST. A missing uid is sent as an empty string rather than being left
        // out.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_EXAM_RESULT_DETAIL)
                .addParam("eid", "" + mEid)
                .addParam("uid", "" + (mUid != null ? mUid : ""))
                .post().json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String message) {
                // An empty body on success is treated as a failed request: a toast is shown, and
                // the empty view keeps whatever visibility it already had.
                if (StringUtils.isEmpty(json)) {
                    toast("请求失败！");
                    return;
                }

                llEmpty.setVisibility(View.GONE);
                mBean = JSONUtils.jsonString2Bean(json, ExamResultDetailBean.class);
                // Concatenating with an empty string turns each value into text. An int score is
                // therefore shown as digits instead of being taken as a string resource id by
                // setText.
                tvName.setText("" + mBean.getUser_name());
                tvTotalGrade.setText("" + mBean.getUser_score());
                tvRanking.setText("" + mBean.getRanking());

                // Scores map by position onto five fixed title/grade pairs, from index 0 on
                // tvTitle1/tvGrade1 to index 4 on tvTitle5/tvGrade5. With three entries, rows 4
                // and 5 keep their layout text; entries past index 4 are ignored.
                for (int i = 0; i < mBean.getScore().size(); i++) {
                    if (i == 0) {
                        tvTitle1.setText("" + mBean.getScore().get(i).getName());
                        tvGrade1.setText("" + mBean.getScore().get(i).getScore());
                    } else if (i == 1) {
                        tvTitle2.setText("" + mBean.getScore().get(i).getName());
                        tvGrade2.setText("" + mBean.getScore().get(i).getScore());
                    } else if (i == 2) {
                        tvTitle3.setText("" + mBean.getScore().get(i).getName());
                        tvGrade3.setText("" + mBean.getScore().get(i).getScore());
                    } else if (i == 3) {
                        tvTitle4.setText("" + mBean.getScore().get(i).getName());
                        tvGrade4.setText("" + mBean.getScore().get(i).getScore());
                    } else if (i == 4) {
                        tvTitle5.setText("" + mBean.getScore().get(i).getName());
                        tvGrade5.setText("" + mBean.getScore().get(i).getScore());
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // onError and onFailure both reveal the empty view; only onFailure also shows a
                // toast.
                llEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast("服务器异常");
                llEmpty.setVisibility(View.VISIBLE);
            }

        });
    }

    @OnClick({R.id.rlyt_back, R.id.btn_watch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.btn_watch://查看试卷详情
                // Uses the same level-5 and uid test as initData, so the destination always
                // matches the label set there.
                if (MusicPalaceApplication.mPreferenceProvider.getUserLevel() == 5) {
                    if (mUid != null) {
                        Intent intent = new Intent(mContext, ExamVipDetailActivity.class);
                        // Extras are passed as strings under the same "id" and "uid" keys that
                        // this activity reads in initData.
                        intent.putExtra("id", "" + mEid);
                        intent.putExtra("uid", "" + mUid);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, RankingActivity.class);
                        intent.putExtra("id", "" + mEid);
                        startActivity(intent);
                    }

                } else {
                    Intent intent = new Intent(mContext, RankingActivity.class);
                    intent.putExtra("id", "" + mEid);
                    startActivity(intent);
                }
                break;
        }
    }

}
