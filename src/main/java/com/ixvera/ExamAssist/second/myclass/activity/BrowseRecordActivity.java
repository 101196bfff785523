/*
 * Shows one member's profile above two tabbed fragments, a browse-history list and a grade list.
 * Both fragments receive the member id passed in the launch intent. In initData both are added to
 * the same container once, and the browse fragment starts visible. The tab handlers then switch
 * between them by showing one and hiding the other, and restyle the tab labels, underline markers
 * and background to match. getMemberDetail fetches the profile asynchronously and fills the
 * header. Any error or failure from that request closes the screen, so the profile area is only
 * shown with loaded data.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.myclass.bean.BrowseMemberBean;
import com.ixvera.ExamAssist.second.myclass.fragment.MemberBrowseFragment;
import com.ixvera.ExamAssist.second.myclass.fragment.MemberGradeFragment;
import com.ixvera.ExamAssist.utils.AppDate;
import com.ixvera.ExamAssist.utils.CallPhoneUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;

import java.io.IOException;

import okhttp3.Call;

public class BrowseRecordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView  ivBack;
    @BindView(R.id.rlyt_back)
    RelativeLayout  rlytBack;
    @BindView(R.id.tv_title)
    TextView  tvTitle;
    @BindView(R.id.iv_right)
    ImageView  ivRight;
    @BindView(R.id.right_title)
    TextView  rightTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout  rlytTitleBar;
    @BindView(R.id.iv_header)
    CircleImageView  ivHeader;
    @BindView(R.id.iv_vip)
    CircleImageView  ivVip;
    @BindView(R.id.tv_name)
    TextView  tvName;
    @BindView(R.id.tv_phone)
    TextView  tvPhone;
    @BindView(R.id.tv_type)
    TextView  tvType;
    @BindView(R.id.tv_overdue_time)
    TextView  tvOverdueTime;
    @BindView(R.id.rlyt_name)
    RelativeLayout  rlytName;
    @BindView(R.id.tv_grade)
    TextView  tvGrade;
    @BindView(R.id.iv_line_grade)
    ImageView  ivLineGrade;
    @BindView(R.id.rlyt_grade)
    RelativeLayout  rlytGrade;
    @BindView(R.id.tv_unread_grade)
    TextView  tvUnreadGrade;
    @BindView(R.id.tv_browse)
    TextView  tvBrowse;
    @BindView(R.id.iv_line_browse)
    ImageView  ivLineBrowse;
    @BindView(R.id.rlyt_browse)
    RelativeLayout  rlytBrowse;
    @BindView(R.id.tv_unread_browse)
    TextView  tvUnreadBrowse;
    @BindView(R.id.llyt_title)
    LinearLayout  llytTitle;
    @BindView(R.id.fl_browse)
    FrameLayout  flBrowse;
    @BindView(R.id.llyt_tab_no)
    LinearLayout  llytTabNo;
    @BindView(R.id.tv_record)
    TextView  tvRecord;
    @BindView(R.id.llyt_tab_tes)
    LinearLayout  llytTabTes;
    @BindView(R.id.llyt_tab_view)
    LinearLayout  llytTabView;

    /**
     * Created with the activity and added to the container once; tab switches only change whether
     * it is visible.
     */
    private MemberGradeFragment mGradeFragment = new MemberGradeFragment();
    private MemberBrowseFragment mBrowseFragment = new MemberBrowseFragment();
    /**
     * Kept so that tab clicks can open new transactions; ft is used only for the initial add in
     * initData.
     */
    private FragmentManager fm;
    private FragmentTransaction ft;
    /**
     * Read from the "memberId" extra; used for the detail request and the fragments' arguments.
     */
    private String mMemberId="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browse_record;
    }

    @Override
    protected void initData() {
        mMemberId=getIntent().getStringExtra("memberId");
        tvTitle.setText("学生浏览历史");

        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        // One Bundle instance is given to both fragments, so both receive the same memberId
        // argument.
        Bundle bundle=new Bundle();
        bundle.putString("memberId",""+mMemberId);
        mGradeFragment.setArguments(bundle);
        mBrowseFragment.setArguments(bundle);
        // Both fragments share fl_browse; adding both once and toggling show and hide keeps each
        // one's state when the user switches tabs.
        ft.add(R.id.fl_browse, mGradeFragment);
        ft.add(R.id.fl_browse, mBrowseFragment);
        // Browse is the starting tab, matching the styling that the llyt_tab_no handler applies.
        ft.show(mBrowseFragment);
        ft.hide(mGradeFragment);
        ft.commit();

        // The profile request starts only after the fragment transaction has been committed.
        getMemberDetail();
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @OnClick({R.id.rlyt_back,R.id.tv_phone, R.id.rlyt_grade, R.id.rlyt_browse, R.id.llyt_tab_no, R.id.llyt_tab_tes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // An empty phone text means the detail request has not yet filled the view, so the
                // request is sent again and a toast asks the user to retry instead of placing a
                // call.
                if (StringUtils.isEmpty(tvPhone.getText().toString())) {
                    getMemberDetail();
                    ToastUtils.show(mContext, "数据获取失败，请稍后再试...");
                    return;
                }
                CallPhoneUtils.callPhone(mContext, tvPhone.getText().toString().trim());
                break;
            case R.id.rlyt_back:
                onBackPressed();
                break;
            // Switches to the browse tab: its fragment is shown, its underline and highlight color
            // are turned on, the grade tab is reset, and the tab strip's background image is
            // swapped.
            case R.id.llyt_tab_no:
                FragmentTransaction transaction1 = fm.beginTransaction();
                transaction1.hide(mGradeFragment);
                transaction1.show(mBrowseFragment);
                transaction1.commit();
                ivLineGrade.setVisibility(View.INVISIBLE);
                tvGrade.setTextColor(getResources().getColor(R.color.color_333333));
                ivLineBrowse.setVisibility(View.VISIBLE);
                tvBrowse.setTextColor(getResources().getColor(R.color.color_610001));
                llytTabView.setBackgroundResource(R.mipmap.jianou_xuan);
                break;
            // Mirror of the case above for the grade tab; the two cases must stay symmetric, or
            // the tab styling will disagree with the fragment on screen.
            case R.id.llyt_tab_tes:
                FragmentTransaction transaction2 = fm.beginTransaction();
                transaction2.show(mGradeFragment);
                transaction2.hide(mBrowseFragment);
                transaction2.commit();
                ivLineGrade.setVisibility(View.VISIBLE);
                tvGrade.setTextColor(getResources().getColor(R.color.color_610001));
                ivLineBrowse.setVisibility(View.INVISIBLE);
                tvBrowse.setTextColor(getResources().getColor(R.color.color_333333));
                llytTabView.setBackgroundResource(R.mipmap.wuxian_xuan);
                break;
        }
    }

    /**
     * Posts user_id as JSON to CLASS_STUDY_DETAIL and parses the response into a BrowseMemberBean.
     * When parsing returns null, the views stay unchanged.
     */
    private void getMemberDetail() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CLASS_STUDY_DETAIL)
                .addParam("user_id", "" + mMemberId)
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String response, String msg) {
                BrowseMemberBean bean = JSONUtils.jsonString2Bean(response, BrowseMemberBean.class);
                if (bean != null) {
                    ImageUtils.getPic(bean.getAvatar(), ivHeader, mContext, R.mipmap.ic_launcher);
                    // A user_level above 0, for example 1, shows the badge image and the expiry
                    // line; 0 or below hides both with GONE, so they take no space.
                    if (bean.getUser_level() > 0) {
                        ImageUtils.getPic(bean.getSmall_logo(), ivVip, mContext, R.mipmap.ic_launcher);
                        ivVip.setVisibility(View.VISIBLE);
                        tvOverdueTime.setVisibility(View.VISIBLE);
                    } else {
                        ivVip.setVisibility(View.GONE);
                        tvOverdueTime.setVisibility(View.GONE);
                    }
                    tvName.setText(bean.getNickname() + "");
                    tvPhone.setText(bean.getMobile() + "");
                    // AppDate.timet may throw on the value it receives; catching the exception
                    // here still lets tvType be set on the lines after it.
                    try {
                        tvOverdueTime.setText("会员到期时间：" + AppDate.timet(bean.getVipover_time() + ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tvType.setText(bean.getMajor() + "");
                }
            }

            // A server error closes the screen with a generic message rather than the server's
            // msg, because the screen has nothing to show without the profile.
            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
                finish();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
                finish();
            }
        });
    }
}
