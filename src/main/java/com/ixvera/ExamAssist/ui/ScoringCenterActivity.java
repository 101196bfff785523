/*
 * Shows a menu of scoring cards for the exam or class given by id and opens the matching scoring
 * screen when a card is tapped. start and startType put the id and the isClass flag into the
 * intent, and startType adds an exam type. initData reads these back and hides two tab rows when
 * the exam type is 1. Each card passes the same id, its own fixed number and a title. The target
 * is ScoringSystemActivity when isClass is false and ExamScoringActivity when it is true.
 */
package com.ixvera.ExamAssist.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.second.myclass.activity.ExamScoringActivity;

public class ScoringCenterActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.cv_score_instruments)
    CardView cvScoreInstruments;
    @BindView(R.id.cv_score_solfeggio)
    CardView cvScoreSolfeggio;
    @BindView(R.id.cv_score_theory)
    CardView cvScoreTheory;
    @BindView(R.id.cv_score_ear_training)
    CardView cvScoreEarTraining;
    @BindView(R.id.cv_scoring_instructions)
    CardView cvScoringInstructions;
    @BindView(R.id.llyt_tab2)
    LinearLayout llytTab2;
    @BindView(R.id.llyt_tab3)
    LinearLayout llytTab3;
    @BindView(R.id.cv_score_vocal)
    CardView cvScoreVocal;
    @BindView(R.id.cv_score_add_instruments)
    CardView cvScoreAddInstruments;
    @BindView(R.id.cv_score_add_vocal)
    CardView cvScoreAddVocal;
    /**
     * Intent extra keys shared by both launchers and initData.
     */
    public static String ID = "id";
    public static String ISCLASS = "isClass";
    /**
     * This initial value is always replaced in initData. Because start never sets "examType", the
     * fallback there is 2, not 1.
     */
    private int mExamType = 1;
    /**
     * Passed unchanged to whichever scoring screen opens; it is 0 if the extra is absent.
     */
    private int id;
    private boolean isClass;

    public static void start(Activity activity, int id, boolean isClass) {
        Intent intent = new Intent(activity, ScoringCenterActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(ISCLASS, isClass);
        activity.startActivity(intent);
    }

    /**
     * The only launcher that sets "examType". For example, startType(a, 5, false, 1) hides
     * llytTab2 and llytTab3, while start(a, 5, false) leaves them visible.
     */
    public static void startType(Activity activity, int id, boolean isClass, int mExamType) {
        Intent intent = new Intent(activity, ScoringCenterActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(ISCLASS, isClass);
        intent.putExtra("examType", mExamType);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_scoring_center;
    }

    @Override
    protected void initData() {
        // The fallback of 2 applies whenever start was used, so only an explicit 1 hides the tab
        // rows.
        mExamType = getIntent().getIntExtra("examType", 2);
        id = getIntent().getIntExtra(ID, 0);
        if (mExamType == 1) {
            llytTab2.setVisibility(View.GONE);
            llytTab3.setVisibility(View.GONE);
        }
        // A missing flag reads as false, which routes every card to ScoringSystemActivity.
        isClass = getIntent().getBooleanExtra(ISCLASS, false);
        tvTitle.setText("评分中心");
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @OnClick({R.id.rlyt_back, R.id.cv_score_add_instruments, R.id.cv_score_add_vocal, R.id.cv_score_ear_training,
            R.id.cv_score_instruments, R.id.cv_score_solfeggio, R.id.cv_score_theory,
            R.id.cv_score_vocal, R.id.cv_scoring_instructions})
    public void onClick(View view) {
        // Back simply finishes. Every card branch differs only in its number and title, and the
        // seven numbers (3, 1, 6, 2, 7, 5, 4) are all distinct.
        switch (view.getId()) {
            case R.id.rlyt_back:
                finish();
                break;
            case R.id.cv_score_instruments:
                // The same isClass test repeats in each card branch; changing the target screen
                // means editing all seven.
                if (!isClass)
                    ScoringSystemActivity.start(mContext, id, 3, "器乐打分系统");
                else
                    ExamScoringActivity.start(mContext, id, 3, "器乐打分系统");

                break;
            case R.id.cv_score_solfeggio:
                if (!isClass)
                    ScoringSystemActivity.start(mContext, id, 1, "视唱打分系统");
                else
                    ExamScoringActivity.start(mContext, id, 1, "视唱打分系统");

                break;
            case R.id.cv_score_theory:
                if (!isClass)
                    ScoringSystemActivity.start(mContext, id, 6, "乐理评分系统");
                else
                    ExamScoringActivity.start(mContext, id, 6, "乐理评分系统");
                break;
            case R.id.cv_score_vocal:
                if (!isClass)
                    ScoringSystemActivity.start(mContext, id, 2, "声乐打分系统");
                else
                    ExamScoringActivity.start(mContext, id, 2, "声乐打分系统");
                break;
            case R.id.cv_score_ear_training:
                if (!isClass)
                    ScoringSystemActivity.start(mContext, id, 7, "练耳评分系统");
                else
                    ExamScoringActivity.start(mContext, id, 7, "练耳评分系统");

                break;
            case R.id.cv_score_add_instruments:
                if (!isClass)
                    ScoringSystemActivity.start(mContext, id, 5, "器乐加试系统");
                else
                    ExamScoringActivity.start(mContext, id, 5, "器乐加试系统");
                break;
            case R.id.cv_score_add_vocal:
                if (!isClass)
                    ScoringSystemActivity.start(mContext, id, 4, "声乐加试系统");
                else
                    ExamScoringActivity.start(mContext, id, 4, "声乐加试系统");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs after super.onCreate so the fields and the onClick handler attach to views
        // already in the window; a missing view id fails here.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
