/*
 * Shows one sign-up record. The launcher packs a title and an integer id into the intent. initData
 * shows the title at once, requests the record by id as a JSON call, and fills five text views
 * from the parsed ticket when the call succeeds. Server errors appear as a toast, and transport
 * failures leave the fields as laid out.
 */
package com.ixvera.ExamAssist.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.TicketBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 报名详情
 */
public class SignUpDetailActivity extends BaseActivity {
    /**
     * Looked up in initData before the request is queued, because the network callback writes to
     * them.
     */
    private TextView tvTitle;
    private TextView ticketUserName;
    private TextView ticketCardNumber;
    private TextView ticketMajor;
    private TextView ticketSite;
    private TextView ticketTime;

    /**
     * The extras are read back under the same keys "title" and "id", so renaming a key on one side
     * alone loses its value.
     */
    public static void startWithData(Activity activity, String title, int id) {
        Intent intent = new Intent(activity, SignUpDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_detail;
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
        ticketUserName = findViewById(R.id.ticket_user_name);
        ticketCardNumber = findViewById(R.id.ticket_card_number);
        ticketMajor = findViewById(R.id.ticket_major);
        ticketSite = findViewById(R.id.ticket_site);
        ticketTime = findViewById(R.id.ticket_time);
        // Back closes only this screen and sets no result for the caller.
        findViewById(R.id.rlyt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(getIntent().getStringExtra("title"));
        // A missing id extra falls back to 0, so the request then asks for id 0 instead of failing
        // locally.
        BaseOkHttpClient.newBuilder()
                .addParam("id", getIntent().getIntExtra("id", 0))
                .url(NetUrlUtils.SIGN_UP_DETAIL)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        TicketBean bean = JSONUtils.jsonString2Bean(result, TicketBean.class);
                        // An empty or unparseable result leaves every field as laid out instead of
                        // throwing.
                        if (bean == null) {
                            return;
                        }
                        ticketUserName.setText(bean.getUser_name());
                        ticketCardNumber.setText(bean.getCard_number());
                        // Only major code 1 gets the first label; every other value, such as 0 or
                        // 2, gets the second.
                        ticketMajor.setText(bean.getMajor() == 1 ? "声乐" : "器乐");
                        ticketSite.setText(bean.getSite());
                        ticketTime.setText(bean.getTime());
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
