/*
 * Runs the live-course home screen: a strip of three tab labels above a ViewPager of three
 * fragments, with an ad banner filled from a network request. initData builds the pager and its
 * page listener, then calls getBanner, whose success callback parses the ad list and hands it to
 * doBanner, which sizes and starts the Banner with GlideImageLoader drawing each item. Tab styling
 * is set in two places: onPageSelected when the pager's page changes, and onViewClicked when a tab
 * is tapped, which also moves the pager. initData reads the bound view fields, so they must
 * already be bound when it runs.
 */
package com.ixvera.ExamAssist.second.live;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.MainViewPagerAdapter;
import com.ixvera.ExamAssist.api.HtmlUrlConstants;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetAdsBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.live.fragment.LivingFragment;
import com.ixvera.ExamAssist.second.live.fragment.MineLiveFragment;
import com.ixvera.ExamAssist.second.live.fragment.SignUpFragment;
import com.ixvera.ExamAssist.ui.NormalWebViewActivity;
import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.transformer.AccordionTransformer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 直播
 */
public class LiveHomeActivity extends BaseActivity {


    /**
     * Filled in by LiveHomeActivity_ViewBinding. Each tab has three parts that are restyled
     * together: a label TextView, an underline View shown only for the selected tab, and a
     * clickable LinearLayout.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.llyt_banner)
    LinearLayout llytBanner;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.view_sign_up)
    View viewSignUp;
    @BindView(R.id.llyt_sign_up)
    LinearLayout llytSignUp;
    @BindView(R.id.tv_living)
    TextView tvLiving;
    @BindView(R.id.view_living)
    View viewLiving;
    @BindView(R.id.llyt_living)
    LinearLayout llytLiving;
    @BindView(R.id.tv_my_live)
    TextView tvMyLive;
    @BindView(R.id.view_my_live)
    View viewMyLive;
    @BindView(R.id.llyt_my_live)
    LinearLayout llytMyLive;
    @BindView(R.id.vp_live)
    ViewPager vpLive;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_home;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText("直播课");
        // The order of this list fixes the page indices that onPageSelected and onViewClicked rely
        // on: 0 is sign-up, 1 is living, 2 is my live.
        List<LazyBaseFragments> fragmentList = new ArrayList<>();
        fragmentList.add(new SignUpFragment());
        fragmentList.add(new LivingFragment());
        fragmentList.add(new MineLiveFragment());
        vpLive.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        vpLive.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Selected tab gets colour D90627 at size 18 with its underline visible; the other
                // two get colour 999999 at size 16 with underlines INVISIBLE, which keeps their
                // space so the strip does not shift.
                if (i == 0) {
                    tvSignUp.setTextColor(getResources().getColor(R.color.color_D90627));
                    tvSignUp.setTextSize(18);
                    viewSignUp.setVisibility(View.VISIBLE);
                    tvLiving.setTextColor(getResources().getColor(R.color.color_999999));
                    tvLiving.setTextSize(16);
                    viewLiving.setVisibility(View.INVISIBLE);
                    tvMyLive.setTextColor(getResources().getColor(R.color.color_999999));
                    tvMyLive.setTextSize(16);
                    viewMyLive.setVisibility(View.INVISIBLE);
                } else if (i == 1) {
                    tvLiving.setTextColor(getResources().getColor(R.color.color_D90627));
                    tvLiving.setTextSize(18);
                    viewLiving.setVisibility(View.VISIBLE);
                    tvSignUp.setTextColor(getResources().getColor(R.color.color_999999));
                    tvSignUp.setTextSize(16);
                    viewSignUp.setVisibility(View.INVISIBLE);
                    tvMyLive.setTextColor(getResources().getColor(R.color.color_999999));
                    tvMyLive.setTextSize(16);
                    viewMyLive.setVisibility(View.INVISIBLE);
                } else {
                    tvMyLive.setTextColor(getResources().getColor(R.color.color_D90627));
                    tvMyLive.setTextSize(18);
                    viewMyLive.setVisibility(View.VISIBLE);
                    tvLiving.setTextColor(getResources().getColor(R.color.color_999999));
                    tvLiving.setTextSize(16);
                    viewLiving.setVisibility(View.INVISIBLE);
                    tvSignUp.setTextColor(getResources().getColor(R.color.color_999999));
                    tvSignUp.setTextSize(16);
                    viewSignUp.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Runs after the pager is set up; the banner stays empty until the asynchronous request
        // returns.
        getBanner();
    }

    private void getBanner() {
        // Asks the ads endpoint for entries with typeid 4, sent as JSON; callbacks are tied to
        // mContext.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADS_GET_ADS).addParam("typeid", 4).json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // An empty response body or a list that parses to null or empty returns early, so
                // the banner is never started and keeps whatever the layout shows.
                if (StringUtils.isEmpty(data)){
                    return;
                }
                List<GetAdsBean> getAdsBeans = JSONUtils.jsonString2Beans(data, GetAdsBean.class);
                if (getAdsBeans == null || getAdsBeans.isEmpty()){
                    return;
                }
                doBanner(getAdsBeans);
            }

            @Override
            public void onError(int code, String msg) {
                // Server-reported errors are shown as a toast with the server message; transport
                // failures in onFailure are ignored and show nothing.
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void doBanner(final List<GetAdsBean> list) {
        // Repeats the caller's empty check so doBanner also holds when called from elsewhere.
        if (list == null || list.isEmpty()) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = llytBanner.getLayoutParams();
        // Width is the screen width less 20dp, and height keeps a 700:400 ratio with integer
        // division; for a 1080px screen at density 3, 1080 - 60 = 1020 wide and 1020 * 400 / 700 =
        // 582 high.
        layoutParams.width = ScreenUtils.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 20);
        layoutParams.height = layoutParams.width * 400 / 700;
        // The computed size is applied to the banner through the params object read from
        // llytBanner.
        banner.setLayoutParams(layoutParams);
        // The list items themselves are the banner's images; GlideImageLoader relies on this
        // because it casts each item back to GetAdsBean.
        banner.setImages(list);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerAnimation(AccordionTransformer.class);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        // Pages turn every 5000 ms with the accordion transition; the click listener is set after
        // start and uses the same list, so index i matches the image shown.
        banner.setDelayTime(5000);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // Only items with type 1 react to a click, opening the news-detail page built from
                // NEWS_DETAILS plus the item's article id, titled with its name; clicks on other
                // types do nothing.
                if (list.get(i).getType() == 1) {
                    NormalWebViewActivity.startWithData(mContext, HtmlUrlConstants.NEWS_DETAILS + list.get(i).getArticle_id(), list.get(i).getName(), true, false, false);
                }
            }
        });
    }

    /**
     * Draws one banner item by casting it to GetAdsBean and loading its thumb with corner radius
     * 10, using banner_default as the placeholder. FIT_XY stretches the image to fill the
     * fixed-ratio banner.
     */
    private class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object o, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageUtils.loadRoundImage(context, 10, ((GetAdsBean) o).getThumb(), R.mipmap.banner_default, imageView);
        }
    }

    @OnClick({R.id.rlyt_back, R.id.llyt_sign_up, R.id.llyt_living, R.id.llyt_my_live})
    public void onViewClicked(View view) {
        // Tapping a tab restyles all three labels with colours 610001 and 333333, then moves the
        // pager. When the page really changes, onPageSelected runs next and applies its own
        // colours, so those are what stay on screen; tapping the tab already showing leaves the
        // tap colours.
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.llyt_sign_up:
                tvSignUp.setTextColor(getResources().getColor(R.color.color_610001));
                tvSignUp.setTextSize(18);
                viewSignUp.setVisibility(View.VISIBLE);
                tvLiving.setTextColor(getResources().getColor(R.color.color_333333));
                tvLiving.setTextSize(16);
                viewLiving.setVisibility(View.INVISIBLE);
                tvMyLive.setTextColor(getResources().getColor(R.color.color_333333));
                tvMyLive.setTextSize(16);
                viewMyLive.setVisibility(View.INVISIBLE);
                vpLive.setCurrentItem(0);
                break;
            case R.id.llyt_living:
                tvLiving.setTextColor(getResources().getColor(R.color.color_610001));
                tvLiving.setTextSize(18);
                viewLiving.setVisibility(View.VISIBLE);
                tvSignUp.setTextColor(getResources().getColor(R.color.color_333333));
                tvSignUp.setTextSize(16);
                viewSignUp.setVisibility(View.INVISIBLE);
                tvMyLive.setTextColor(getResources().getColor(R.color.color_333333));
                tvMyLive.setTextSize(16);
                viewMyLive.setVisibility(View.INVISIBLE);
                vpLive.setCurrentItem(1);
                break;
            case R.id.llyt_my_live:
                tvMyLive.setTextColor(getResources().getColor(R.color.color_610001));
                tvMyLive.setTextSize(18);
                viewMyLive.setVisibility(View.VISIBLE);
                tvLiving.setTextColor(getResources().getColor(R.color.color_333333));
                tvLiving.setTextSize(16);
                viewLiving.setVisibility(View.INVISIBLE);
                tvSignUp.setTextColor(getResources().getColor(R.color.color_333333));
                tvSignUp.setTextSize(16);
                viewSignUp.setVisibility(View.INVISIBLE);
                vpLive.setCurrentItem(2);
                break;
        }
    }
}
