/*
 * Shows a titled screen whose body is the fragment from MainExamCenterFragment.getInstance(),
 * placed into fl_content when initData runs; tapping the back area finishes the activity.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.view.View;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.frag.MainExamCenterFragment;

/**
 * 考试中心：标题栏下放在线考试中心页面
 */
public class OldExamCenterActivity extends BaseActivity {
    private TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_exam_center;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected View getTitleBarView() {
        // Looked up on each call rather than cached, so this works even before initData has run.
        return findViewById(R.id.rlyt_title_bar);
    }

    @Override
    protected void initData() {
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.rlyt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("考试中心");
        // replace swaps out any fragment already in fl_content. commitAllowingStateLoss lets the
        // commit go through even after the state is saved, at the cost that the change may be lost
        // on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, MainExamCenterFragment.getInstance())
                .commitAllowingStateLoss();
    }

}
