/*
 * Shows one student's result for one exam. start packs the exam id, student id and title into the
 * intent; initData reads them back and requests the score. The success callback fills the ticket
 * fields, copies them into a second score row, lists up to three music items and shows two
 * optional pictures. Any error, failure or empty reply shows the no-data view. mBean is set only
 * after a successful parse, so the picture click handlers do nothing until then.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.TestResultAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.TestResultBean;
import com.ixvera.ExamAssist.config.Constants;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.ui.EnlargePhotoActivity;
import com.ixvera.ExamAssist.utils.ArithUtils;
import com.ixvera.ExamAssist.widget.CustomRecyclerView;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 班级考试成绩：某个学生在一场班级考试里的准考信息、各项得分和名次
 */
public class ExamGradeActivity extends BaseActivity {

    ImageView ivBack;
    RelativeLayout rlytBack;
    TextView tvTitle;
    ImageView ivRight;
    TextView rightTitle;
    RelativeLayout rlytTitleBar;
    TextView tvNoData;
    LinearLayout viewNoData;
    TextView ticketUserName;
    TextView ticketSex;
    TextView ticketCardNumber;
    TextView ticketMajor;
    TextView ticketTheory;
    TextView ticketTraining;
    TextView ticketSolfeggio;
    TextView ticketMain;
    TextView ticketAdd;
    TextView tvTotalScore;
    TextView tvRanking;
    CustomRecyclerView rlvList;
    TextView tvBasicScore;
    TextView tvTieScore;
    TextView tvSearch;
    EditText edtSearch;
    LinearLayout llytTotal;
    LinearLayout llytTie;
    TextView tvBasic;
    ImageView ivBasic;
    TextView tvEarTraining;
    ImageView ivEarTraining;
    TextView tvExamTitle;
    RelativeLayout rlytSearch;
    LinearLayout llytTitle;
    TextView tvYueli2;
    TextView tvLianer2;
    TextView tvShichang2;
    TextView tvZhushi2;
    TextView tvJiashi2;
    TextView tvCount2;
    TextView tvRanking2;

    /**
     * Built with a null list in initData and filled by refreshList once the score arrives.
     */
    private TestResultAdapter mAdapter;
    /**
     * Null until a response parses; the picture click cases check it, so taps made before loading
     * finishes are ignored.
     */
    private TestResultBean mBean;

    /**
     * If the id or uid extras are missing, initData reads them back as 0, and that 0 is what gets
     * sent in the request.
     */
    public static void start(Activity context, int id, int uid, String title) {
        Intent intent = new Intent(context, ExamGradeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("uid", uid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_grade;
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
        tvTitle.setText("考试成绩");
        // When no title extra was passed, or it is empty, the layout's default exam heading stays.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("title"))) {
            tvExamTitle.setText(getIntent().getStringExtra("title"));
        }
        mAdapter = new TestResultAdapter(mContext, 0, null);
        // This layout manager reports that it cannot scroll vertically, so the list never scrolls
        // by itself.
        rlvList.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rlvList.setAdapter(mAdapter);
        getScore(getIntent().getIntExtra("id", 0), getIntent().getIntExtra("uid", 0));
    }

    /**
     * The exam id is sent as document_id. Only a parsed result hides the no-data view; every other
     * outcome shows it.
     */
    private void getScore(int id, int uid) {
        BaseOkHttpClient.newBuilder()
                .addParam("document_id", id)
                .addParam("uid", uid)
                .url(NetUrlUtils.CLASS_SCORE_LIST)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        // An empty body skips parsing, and a null result from parsing is handled
                        // the same way, as no data.
                        TestResultBean bean = StringUtils.isEmpty(response) ? null
                                : JSONUtils.jsonString2Bean(response, TestResultBean.class);
                        if (bean == null) {
                            viewNoData.setVisibility(View.VISIBLE);
                            return;
                        }
                        viewNoData.setVisibility(View.GONE);
                        // mBean is stored before rendering, so the picture click handlers read the
                        // same record that is on screen.
                        mBean = bean;
                        showScore(bean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                        viewNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        viewNoData.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showScore(TestResultBean bean) {
        ticketUserName.setText("" + bean.getUser_name());
        // Sex 1 shows 男 and any other value 女. Major 1 shows 声乐 and any other value 器乐, with tabs
        // spacing the two characters apart.
        ticketSex.setText(bean.getSex() == 1 ? "男" : "女");
        ticketCardNumber.setText(bean.getCard_number());
        ticketMajor.setText(bean.getMajor() == 1 ? "声\t\t乐" : "器\t\t乐");
        // yueli, lianer and shichang go through ArithUtils.saveSecond, while zhushi, jiashi and
        // basecount go through saveInt. bing and count are shown as they come.
        ticketTheory.setText("" + ArithUtils.saveSecond(bean.getYueli()));
        ticketTraining.setText("" + ArithUtils.saveSecond(bean.getLianer()));
        ticketSolfeggio.setText("" + ArithUtils.saveSecond(bean.getShichang()));
        ticketMain.setText("" + ArithUtils.saveInt(bean.getZhushi()));
        ticketAdd.setText("" + ArithUtils.saveInt(bean.getJiashi()));
        tvTieScore.setText("" + bean.getBing());
        tvBasicScore.setText("" + ArithUtils.saveInt(bean.getBasecount()));
        tvTotalScore.setText("" + bean.getCount());
        tvRanking.setText(bean.getRanking());
        // 成绩行：与成绩排行列表同样的列
        tvYueli2.setText(ticketTheory.getText());
        tvLianer2.setText(ticketTraining.getText());
        tvShichang2.setText(ticketSolfeggio.getText());
        tvZhushi2.setText(ticketMain.getText());
        tvJiashi2.setText(ticketAdd.getText());
        tvCount2.setText(tvTotalScore.getText());
        tvRanking2.setText(bean.getRanking());
        // 非器乐没有主试、加试
        int instrumental = bean.getMajor() == 1 ? View.GONE : View.VISIBLE;
        tvZhushi2.setVisibility(instrumental);
        tvJiashi2.setVisibility(instrumental);

        // Items get types 1, 2 and 3 in a fixed order, and absent items are skipped. For example,
        // with only shichangmusic present the list has one row of type 3. setType changes the
        // objects held inside bean itself.
        List list = new ArrayList<>();
        if (bean.getMajormusic() != null) {
            bean.getMajormusic().setType(1);
            list.add(bean.getMajormusic());
        }
        if (bean.getAddmajormusic() != null) {
            bean.getAddmajormusic().setType(2);
            list.add(bean.getAddmajormusic());
        }
        if (bean.getShichangmusic() != null) {
            bean.getShichangmusic().setType(3);
            list.add(bean.getShichangmusic());
        }
        mAdapter.refreshList(list);

        // Each picture's label and image are shown or hidden together. When isEmpty reports the
        // URL empty, both are hidden and no image request is made.
        boolean hasEar = !StringUtils.isEmpty(bean.getLianerpicture());
        tvEarTraining.setVisibility(hasEar ? View.VISIBLE : View.GONE);
        ivEarTraining.setVisibility(hasEar ? View.VISIBLE : View.GONE);
        if (hasEar) {
            ImageUtils.getPic(bean.getLianerpicture(), ivEarTraining, mContext, R.mipmap.zhanwei);
        }
        boolean hasBasic = !StringUtils.isEmpty(bean.getYuelipicture());
        tvBasic.setVisibility(hasBasic ? View.VISIBLE : View.GONE);
        ivBasic.setVisibility(hasBasic ? View.VISIBLE : View.GONE);
        if (hasBasic) {
            ImageUtils.getPic(bean.getYuelipicture(), ivBasic, mContext, R.mipmap.zhanwei);
        }
    }

    /**
     * Ids not listed in this switch are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.iv_ear_training:
                if (mBean != null) {
                    enlarge(mBean.getLianerpicture());
                }
                break;
            case R.id.iv_basic:
                if (mBean != null) {
                    enlarge(mBean.getYuelipicture());
                }
                break;
        }
    }

    /**
     * Opens the viewer on a one-item list at index 0. The ArrayList is cast to Serializable so
     * that putExtra's Serializable overload is chosen.
     */
    private void enlarge(String picture) {
        List<String> list = new ArrayList<>();
        list.add(picture);
        Intent intent = new Intent(mContext, EnlargePhotoActivity.class);
        intent.putExtra(Constants.EXTRA_ENLARGE_INDEX, 0);
        intent.putExtra(Constants.EXTRA_ENLARGE_PHOTO, (Serializable) list);
        startActivity(intent);
    }
}
