/*
 * Shows exam instructions from text supplied by the caller, and lets the user pick one of two
 * notation tabs before starting. startWithData packs the content and two image strings into the
 * Intent under the EXAM_KEY constants, and initData reads them back with the same keys. On start,
 * the selected type decides which image string is sent to ExamShiChangRecordActivity, and the type
 * itself is sent along with it.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.TopProgressWebView;

/**
 * 供给考试的指导页面
 */
public class ExamShiChangGuideActivity extends BaseActivity {
    private static final String TAG = "ExamShiShangGuideActivi";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_wu_xian_pu)
    TextView tvWuXianPu;
    @BindView(R.id.web_view_exam_guide)
    TopProgressWebView webViewExamGuide;
    @BindView(R.id.tv_jian_pu)
    TextView tvJianPu;
    /**
     * mSelectType starts as TYPE_JIAN_PU, which matches tvJianPu being marked selected in
     * initData. The two must be changed together.
     */
    private final int TYPE_JIAN_PU = 1;
    private final int TYPE_WU_XIAN_PU = 2;
    private int mSelectType = TYPE_JIAN_PU;

    private static final String EXAM_KEY_CONTENT = "EXAM_KEY_CONTENT";
    private static final String EXAM_KEY_IMG = "EXAM_KEY_IMG";
    private static final String EXAM_KEY_STUFF_IMG = "EXAM_STUFF_KEY_IMG";

    private String mExamImg;
    private String mStuffImg;

    /**
     * Launching through this method puts each extra under the key that initData reads back. Any
     * extra passed as null is also read back as null there.
     */
    public static void startWithData(BaseActivity activity, String content, String img, String sturfImg) {
        Intent intent = new Intent(activity, ExamShiChangGuideActivity.class);
        intent.putExtra(EXAM_KEY_CONTENT, content);
        intent.putExtra(EXAM_KEY_IMG, img);
        intent.putExtra(EXAM_KEY_STUFF_IMG, sturfImg);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_shichang_guide;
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
        tvTitle.setText("视唱考试");
        tvJianPu.setSelected(true);
        mExamImg = getIntent().getStringExtra(EXAM_KEY_IMG);
        mStuffImg = getIntent().getStringExtra(EXAM_KEY_STUFF_IMG);
        String content = getIntent().getStringExtra(EXAM_KEY_CONTENT);
        webViewExamGuide.loadTextContent(content);
    }

    @OnClick({R.id.rlyt_back, R.id.btn_start_exam, R.id.tv_jian_pu, R.id.tv_wu_xian_pu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.btn_start_exam:
                // Type 2 sends mStuffImg, and any other value sends mExamImg. With the default
                // type 1, the exam image is used.
                if (mSelectType == TYPE_WU_XIAN_PU) {
                    ExamShiChangRecordActivity.startWithData(mContext, mStuffImg,mSelectType);
                } else {
                    ExamShiChangRecordActivity.startWithData(mContext, mExamImg,mSelectType);
                }
                break;
            case R.id.tv_jian_pu:
                // Each tab sets the type and updates both views' selected state, so only one tab
                // shows as chosen.
                mSelectType = TYPE_JIAN_PU;
                tvJianPu.setSelected(true);
                tvWuXianPu.setSelected(false);
                break;
            case R.id.tv_wu_xian_pu:
                mSelectType = TYPE_WU_XIAN_PU;
                tvJianPu.setSelected(false);
                tvWuXianPu.setSelected(true);
                break;
        }
    }
}
