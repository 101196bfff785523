/*
 * Shows the user's points screen. The balance comes from the launching intent's "integral" extra
 * and is displayed as given. The points-detail list is fetched once into IntegralAdapter, and
 * either the list or the no-data view is made visible depending on the result. The guide button
 * requests a configuration entry and shows it in a popup that initData creates once and reuses for
 * every tap.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.IntegralAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.ScoreDetailBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.widget.ExamContentPopupWindow;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class MyIntegralActivity extends BaseActivity {

    private static final String TAG = "MyIntegralActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_my_integral)
    TextView tvMyIntegral;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;


    /**
     * Overwritten in initData from the intent extra.
     */
    private String mIntegralNum = "";
    private IntegralAdapter mIntegralAdapter;
    private ExamContentPopupWindow mExamContentWindow;

    /**
     * The balance travels as a string and is shown without any formatting.
     */
    public static void start(Context context, String num) {
        Intent intent = new Intent(context, MyIntegralActivity.class);
        intent.putExtra("integral", num);
        context.startActivity(intent);
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initData() {
        mIntegralNum = getIntent().getStringExtra("integral");
        tvTitle.setText("我的积分");
        initList();
        // The detail request is sent before the popup is created, and its callback never uses the
        // popup, so this order is safe.
        getScoreDetail();
        // The popup must exist before the guide button's request returns; one instance is reused
        // for every tap.
        mExamContentWindow = new ExamContentPopupWindow(mContext);
        tvMyIntegral.setText("" + mIntegralNum);
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    private void initList() {
        mIntegralAdapter = new IntegralAdapter(mContext);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        rlvList.setAdapter(mIntegralAdapter);
    }

    @OnClick({R.id.rlyt_back, R.id.tv_btn_integral_guide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.tv_btn_integral_guide:
                getConfigInfo();
                break;
            default:
                break;
        }
    }

    private void getScoreDetail() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MONEY_GET_SCORE_DETAIL)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        // Three cases show the no-data view: an empty payload, an empty "data"
                        // node inside it, or an adapter that is still empty after the refresh.
                        if (StringUtils.isEmpty(data)) {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                            return;
                        }

                        // The list sits under a nested "data" key. For example, a payload whose
                        // "data" node holds two objects yields two ScoreDetailBeans and a visible
                        // list.
                        String result = JSONUtils.getNoteJson(data, "data");

                        if (StringUtils.isEmpty(result)) {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                            return;
                        }

                        List<ScoreDetailBean> detailBeans = JSONUtils.jsonString2Beans(result, ScoreDetailBean.class);

                        // A payload that fails to parse leaves the adapter's earlier items in
                        // place, and the visibility check below then uses them.
                        if (detailBeans != null)
                            mIntegralAdapter.refreshList(detailBeans);


                        // Visibility follows the adapter's count rather than the parse result, so
                        // the list and the no-data view are never shown together.
                        if (mIntegralAdapter.getItemCount() > 0) {
                            viewNoData.setVisibility(View.GONE);
                            rlvList.setVisibility(View.VISIBLE);
                        } else {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Code 0 is handled as an empty result, with no log or toast; other codes
                        // are logged and shown as a toast.
                        if (code == 0) {
                            viewNoData.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                            return;
                        }

                        LogUtils.e(TAG, msg);
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure is only logged, and the view visibility stays as it
                        // was.
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }


    /**
     * 获取配置信息
     */
    private void getConfigInfo() {
        // Requests the configuration entry with id 50. A non-empty reply is shown as the body of
        // the points-rules popup, anchored to the window's decor view.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_GET_CONFIG_INFO)
                .addParam("id", 50)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        // An empty reply shows no popup at all.
                        if (StringUtils.isEmpty(data)) return;

                        mExamContentWindow.showPopWindow(mContext.getWindow().getDecorView(), "积分规则", data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }
}
