/*
 * Builds the home screen as one RecyclerView made of stacked sections. Each section is a
 * DelegateAdapter sub-adapter created in initData and appended to mAdapters, and the order of that
 * list is the order of sections on screen. initVLayout hands the list to a DelegateAdapter on a
 * VirtualLayoutManager, so every init call that adds a section has to run before it. loadData,
 * which pull-to-refresh also runs, queues independent asynchronous requests; each success callback
 * parses its JSON and pushes fresh items into its own section. Server errors are logged and
 * toasted, while network failures are only logged. Taps open web pages, video details or list
 * screens, and non-member videos pass through DocumentManager before their detail opens.
 */
package com.ixvera.ExamAssist.frag;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.MainHomeAdvertisingAdapter;
import com.ixvera.ExamAssist.adapter.MainHomeBannerAdapter;
import com.ixvera.ExamAssist.adapter.MainHomeLinkAdapter;
import com.ixvera.ExamAssist.adapter.MainHomeLinkListAdapter;
import com.ixvera.ExamAssist.adapter.MainHomeNewsAdapter;
import com.ixvera.ExamAssist.adapter.MainHomeNewsTabAdapter;
import com.ixvera.ExamAssist.adapter.MainHomeNewsTabContainerAdapter;
import com.ixvera.ExamAssist.adapter.MainHomeOptionAdapter01;
import com.ixvera.ExamAssist.adapter.MainHomeVideoAdapter;
import com.ixvera.ExamAssist.adapter.MainHomeVideoAdapter01;
import com.ixvera.ExamAssist.adapter.MainHomeVideoHeaderAdapter;
import com.ixvera.ExamAssist.adapter.MainHomeZhuanQuAdapter;
import com.ixvera.ExamAssist.api.HtmlUrlConstants;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.api.ReqIdConstants;
import com.ixvera.ExamAssist.bean.resp.ArticleColumnBean;
import com.ixvera.ExamAssist.bean.resp.GetAdsBean;
import com.ixvera.ExamAssist.bean.resp.GetCategoryBean;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.resp.GetListBean;
import com.ixvera.ExamAssist.bean.resp.HomeAdsBean;
import com.ixvera.ExamAssist.bean.resp.RelateLinkBean;
import com.ixvera.ExamAssist.bean.resp.SchoolLinkBean;
import com.ixvera.ExamAssist.bean.resp.VideoBean;
import com.ixvera.ExamAssist.bean.temp.LinkItem;
import com.ixvera.ExamAssist.bean.temp.NewsItem;
import com.ixvera.ExamAssist.bean.temp.OptionItem;
import com.ixvera.ExamAssist.bean.temp.VideoItem;
import com.ixvera.ExamAssist.bean.temp.VideoItem01;
import com.ixvera.ExamAssist.bean.temp.ZhuanQuItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.manager.DocumentManager;
import com.ixvera.ExamAssist.ui.CertifiedTeacherZoneActivity;
import com.ixvera.ExamAssist.ui.ExamNewsListActivity;
import com.ixvera.ExamAssist.ui.HomeLinkMoreActivity;
import com.ixvera.ExamAssist.ui.HomeMoreVideoActivity;
import com.ixvera.ExamAssist.ui.HomeMoreVideoActivity01;
import com.ixvera.ExamAssist.ui.NormalWebViewActivity;
import com.ixvera.ExamAssist.ui.VideoDetailActivity;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Extends LazyBaseFragments, which supplies mRootView, mContext and toast; the three fields below
 * are filled by ButterKnife from the views in frag_main_home.
 */
public class MainHomeFragment extends LazyBaseFragments {
    /**
     * The single list that shows every section; its layout manager, view pool and adapter are all
     * set in initVLayout.
     */
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    /**
     * Spacer view whose height initView sets to the status bar height.
     */
    @BindView(R.id.view_height)
    View viewHeight;
    /**
     * Pull-to-refresh container; load-more is switched off, and each pull reruns loadData.
     */
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;

    /**
     * Merges the section adapters in mAdapters into one adapter for rlvList; it is created in
     * initVLayout, so it is null until initData has run.
     */
    private DelegateAdapter mDelegateAdapter;

    private static final String TAG = "MainHomeFragment";

    /**
     * Returns a new fragment on every call; nothing is cached and no arguments are set.
     */
    public static MainHomeFragment getInstance() {
        return new MainHomeFragment();
    }

    /**
     * Top banner section; it receives the background image from getBannerBg and the slides from
     * getBannerPic as two separate requests.
     */
    private MainHomeBannerAdapter mMainHomeBannerAdapter;
    // 选项卡
    private MainHomeOptionAdapter01 mMainHomeOptionAdapter;
    // 相关链接
    private MainHomeLinkListAdapter mRelateLinkListAdapter;
    private MainHomeLinkAdapter mRelateLinkAdapter;
    // 院校链接
    private MainHomeLinkListAdapter mSchoolLinkListAdapter;
    private MainHomeLinkAdapter mSchoolLinkAdapter;

    /**
     * Section that hosts the horizontal tab strip; getArticleColumnList refreshes the tabs through
     * this container rather than through mNewsTabAdapter directly.
     */
    private MainHomeNewsTabContainerAdapter mNewsTabContainerAdapter;
    /**
     * Tab strip of article columns; selecting a tab reloads mNewsAdapter, and its current
     * selection also decides where the news section's more button leads.
     */
    private MainHomeNewsTabAdapter mNewsTabAdapter;
    /**
     * Incremented for every article list request; only the response to the latest one is shown.
     */
    private int mArticleRequestId = 0;
    /**
     * News section: the first four articles of the chosen column, followed by one extra item that
     * getArticleList appends.
     */
    private MainHomeNewsAdapter mNewsAdapter;

    private MainHomeZhuanQuAdapter mZhuanQuAdapter;
    /**
     * Central ad section; it holds a single HomeAdsBean from getCenterAds rather than a list.
     */
    private MainHomeAdvertisingAdapter mAdvertisingAdapter;

    private MainHomeVideoHeaderAdapter mVideoHeaderAdapter;
    /**
     * First video section, filled by getVideoData with every category except the one titled "器乐类".
     */
    private MainHomeVideoAdapter mVideoAdapter;
    /**
     * Second video section of the same class, built with 3 instead of 2; getVideoData fills it
     * only with the category titled "器乐类".
     */
    private MainHomeVideoAdapter mVideoAdapter2;

    //视频
    private MainHomeVideoAdapter01 mOtherVideoAdapter;
    /**
     * Ordered list of section adapters. Each init call appends one, and initVLayout passes the
     * list to mDelegateAdapter, so the order of appends is the top-to-bottom order on screen.
     */
    private List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so the layout_ attributes on the XML root are not applied
        // against any container.
        mRootView = inflater.inflate(R.layout.frag_main_home, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Gives the spacer the status bar's height so the content below starts beneath the bar's
        // area; this edits the existing LayoutParams in place.
        viewHeight.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // Only pull-to-refresh is used; the sections are never paged from this screen.
        stfLayout.setEnableLoadMore(false);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reruns every home request; loadData itself closes the refresh indicator.
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // The order of these calls is the order of sections on screen: banner, options,
        // advertising, first video list, second video list, other videos, news tabs, news. Moving
        // a call moves its section.
        initBanner();
        initOptions();
        // 广告
        initAdvertisingList();
        // 视频
        initVideoList();
        //视频2
        initVideoList2();
        // 视频
        initOtherVideoList();

        initNewsTabList();
        initNewsList();
        // Must come after every section has been appended to mAdapters, because this is where the
        // list is handed to the DelegateAdapter.
        initVLayout();
        buildOptionData();
    }

    private void initBanner() {
        // SingleLayoutHelper lays this section out as one full-width item inside the virtual
        // layout.
        mMainHomeBannerAdapter = new MainHomeBannerAdapter(mContext, new SingleLayoutHelper());
        mAdapters.add(mMainHomeBannerAdapter);
        mMainHomeBannerAdapter.setOnButtonClickListener(new MainHomeBannerAdapter.MainHomeBannerListener() {
            @Override
            public void onClickItem(GetAdsBean item) {
              // Only banners of type 1 react to a tap, opening the article page built from
              // NEWS_DETAILS plus the article id; a tap on any other type does nothing.
              if (item.getType() == 1){
                  NormalWebViewActivity.startWithData(mContext, HtmlUrlConstants.NEWS_DETAILS +item.getArticle_id(), item.getName(), true, false, false);
              }
            }
        });
    }

    private void initOptions() {
        mMainHomeOptionAdapter = new MainHomeOptionAdapter01(mContext, new SingleLayoutHelper());
        mAdapters.add(mMainHomeOptionAdapter);
    }

    private void initRelateLinkList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRelateLinkListAdapter = new MainHomeLinkListAdapter(mContext);
        mRelateLinkListAdapter.setListener(new MainHomeLinkListAdapter.HomeLinkListListener() {
            @Override
            public void onItemClicked(LinkItem linkItem) {
                if (linkItem.getRelateLinkBean().getType() == 1) {
                    NormalWebViewActivity.startWithData(mContext, linkItem.getRelateLinkBean().getUrl(), linkItem.getRelateLinkBean().getTitle(), true, false, false);
                } else {
                    NormalWebViewActivity.startWithData(mContext, HtmlUrlConstants.SOCIETY_HOME + "?id=" + linkItem.getRelateLinkBean().getId(), linkItem.getRelateLinkBean().getTitle(), false, false, false);
                }
            }
        });
        mRelateLinkAdapter = new MainHomeLinkAdapter(mContext, "相关", mRelateLinkListAdapter, layoutManager);
        mRelateLinkAdapter.setListener(new MainHomeLinkAdapter.HomeLinkListener() {
            @Override
            public void onBtnMoreClicked() {
                HomeLinkMoreActivity.startWithType(mContext, HomeLinkMoreActivity.TYPE_RELATE);
            }
        });
        mAdapters.add(mRelateLinkAdapter);
    }

    private void initSchoolLinkList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mSchoolLinkListAdapter = new MainHomeLinkListAdapter(mContext);
        mSchoolLinkListAdapter.setListener(new MainHomeLinkListAdapter.HomeLinkListListener() {
            @Override
            public void onItemClicked(LinkItem linkItem) {
                if ("1".equals(linkItem.getSchoolLinkBean().getType())) {
                    NormalWebViewActivity.startWithData(mContext, linkItem.getSchoolLinkBean().getLink(), linkItem.getSchoolLinkBean().getName(), true, false, false);
                } else {
                    NormalWebViewActivity.startWithData(mContext, HtmlUrlConstants.SOCIETY_HOME, linkItem.getSchoolLinkBean().getName(), false, false, false);
                }
            }
        });
        mSchoolLinkAdapter = new MainHomeLinkAdapter(mContext, "院校", mSchoolLinkListAdapter, layoutManager);
        mSchoolLinkAdapter.setListener(new MainHomeLinkAdapter.HomeLinkListener() {
            @Override
            public void onBtnMoreClicked() {
                HomeLinkMoreActivity.startWithType(mContext, HomeLinkMoreActivity.TYPE_SCHOOL);
            }
        });
        mAdapters.add(mSchoolLinkAdapter);
    }

    private void initNewsTabList() {
        // The tabs scroll horizontally; this layout manager goes to the container adapter together
        // with the tab adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mNewsTabAdapter = new MainHomeNewsTabAdapter(mContext);
        mNewsTabAdapter.setListener(new MainHomeNewsTabAdapter.HomeNewsTabListener() {
            @Override
            public void onTabSelectChanged(ArticleColumnBean articleColumnBean) {
                // Every tab change starts a fresh article request; getArticleList's request
                // counter drops answers for tabs that were left before their response arrived.
                getArticleList(articleColumnBean.getId());
            }
        });
        mNewsTabContainerAdapter = new MainHomeNewsTabContainerAdapter(mContext, mNewsTabAdapter, layoutManager);
        mAdapters.add(mNewsTabContainerAdapter);
    }

    private void initNewsList() {
        mNewsAdapter = new MainHomeNewsAdapter(mContext);
        mNewsAdapter.setListener(new MainHomeNewsAdapter.HomeNewsListener() {
            @Override
            public void onItemClicked(int position, NewsItem newsItem) {
                // Opens the article page for the tapped item with the last flag set to true,
                // whereas the banner and ad pages pass false there.
                NormalWebViewActivity.startWithData(mContext, HtmlUrlConstants.NEWS_DETAILS + newsItem.getInfoBean().getId(), newsItem.getInfoBean().getTitle(), true, false, true);
            }

            @Override
            public void onBtnMoreClicked() {
                // 考试资讯
                ArticleColumnBean articleColumnBean = mNewsTabAdapter.getSelectData();
                // When getSelectData returns null, the list opens titled "更多资讯" with column id 0;
                // otherwise it uses the selected column's name and id. The 1 is passed in both
                // cases.
                ExamNewsListActivity.startWithTitle(mContext, articleColumnBean == null ? "更多资讯" : articleColumnBean.getName(), 1, articleColumnBean == null ? 0 : articleColumnBean.getId());
            }
        });
        mAdapters.add(mNewsAdapter);
    }

    private void initZhuanQuList() {
        mZhuanQuAdapter = new MainHomeZhuanQuAdapter(mContext);
        mZhuanQuAdapter.setListener(new MainHomeZhuanQuAdapter.HomeZhuanQuListener() {
            @Override
            public void onItemClicked(int position, ZhuanQuItem zhuanQuItem) {
                if (zhuanQuItem.getVideoBean().getIssvip() == 1) {
                    VideoDetailActivity.startWithData(mContext, zhuanQuItem.getVideoBean().getId(), VideoDetailActivity.TYPE_ZHUAN_QU, zhuanQuItem.getVideoBean().getTitle(), true);
                } else {
                    BaseOkHttpClient.Builder orderOptions = BaseOkHttpClient.newBuilder()
                            .addParam("order_type", "userdocument")
                            .addParam("did", zhuanQuItem.getVideoBean().getId())
                            .addParam("class_type", 10)
                            .url(NetUrlUtils.PAY_ADD_ORDER)
                            .post()
                            .json();
                    DocumentManager.newBuilder().payStatus(zhuanQuItem.getVideoBean().getRead_power(), zhuanQuItem.getVideoBean().getIsbuy())
                            .orderBuilder(orderOptions)
                            .documentInfo(zhuanQuItem.getVideoBean().getTitle(), zhuanQuItem.getVideoBean().getRead_price(), zhuanQuItem.getVideoBean().getRead_price_marked())
                            .build().checkVipAndPay(mContext, new DocumentManager.PayDocumentListener() {
                        @Override
                        public void checkSuccess() {
                            VideoDetailActivity.startWithData(mContext, zhuanQuItem.getVideoBean().getId(), VideoDetailActivity.TYPE_ZHUAN_QU, zhuanQuItem.getVideoBean().getTitle(), true);
                        }

                        @Override
                        public void onPaySuccess() {
                            zhuanQuItem.getVideoBean().setIsbuy(1);
                            mZhuanQuAdapter.notifyDataSetChanged();
                            VideoDetailActivity.startWithData(mContext, zhuanQuItem.getVideoBean().getId(), VideoDetailActivity.TYPE_ZHUAN_QU, zhuanQuItem.getVideoBean().getTitle(), true);
                        }
                    });
                }
            }

            @Override
            public void onBtnMoreClicked() {
                // 老师专区
                CertifiedTeacherZoneActivity.startWithData(mContext, CertifiedTeacherZoneActivity.TYPE_TEACHER);
            }
        });
        mAdapters.add(mZhuanQuAdapter);
    }

    private void initAdvertisingList() {
        mAdvertisingAdapter = new MainHomeAdvertisingAdapter(mContext);
        mAdvertisingAdapter.setListener(new MainHomeAdvertisingAdapter.HomeAdvertisingListener() {
            @Override
            public void onItemClicked(HomeAdsBean homeAdsBean) {
                // 跳转到详情
                NormalWebViewActivity.startWithData(mContext, homeAdsBean.getLink(), homeAdsBean.getContent() + "", true, false, false);
            }
        });
        mAdapters.add(mAdvertisingAdapter);
    }

    private void initVideoHeaderList() {
        mVideoHeaderAdapter = new MainHomeVideoHeaderAdapter(mContext);
        mAdapters.add(mVideoHeaderAdapter);
    }

    private void initVideoList() {
        mVideoAdapter = new MainHomeVideoAdapter(mContext, 2);
        // A tapped video opens directly for members; for everyone else it goes through
        // DocumentManager, which ends in either checkSuccess or onPaySuccess.
        mVideoAdapter.setListener(new MainHomeVideoAdapter.HomeVideoListener() {
            @Override
            public void onItemClicked(int position, VideoItem videoItem) {
                // 跳转到详情
                if (videoItem.getInfoBean().getIssvip() == 1) {
                    // Reached when issvip is 1, so no payment check runs. The column named "其他"
                    // opens with the last flag true and every other column with false; both
                    // payment callbacks below repeat the same rule.
                    if ("其他".equals(videoItem.getInfoBean().getColumn_name())) {
                        VideoDetailActivity.startWithData(mContext, videoItem.getInfoBean().getId(), VideoDetailActivity.TYPE_OTHER, videoItem.getInfoBean().getTitle(), true);
                    } else {
                        VideoDetailActivity.startWithData(mContext, videoItem.getInfoBean().getId(), VideoDetailActivity.TYPE_OTHER, videoItem.getInfoBean().getTitle(), false);
                    }
                } else {
                    // The order request is only prepared here, not sent. It carries order_type
                    // "document", the video id as did and class_type 9, and it goes to
                    // DocumentManager together with the charge type and isbuy.
                    BaseOkHttpClient.Builder orderOptions = BaseOkHttpClient.newBuilder()
                            .addParam("order_type", "document")
                            .addParam("did", videoItem.getInfoBean().getId())
                            .addParam("class_type", 9)
                            .url(NetUrlUtils.PAY_ADD_ORDER)
                            .post()
                            .json();
                    // checkVipAndPay reports through two callbacks: checkSuccess opens the detail
                    // straight away, while onPaySuccess first marks the video as bought.
                    DocumentManager.newBuilder().payStatus(videoItem.getInfoBean().getCharge_type(), videoItem.getInfoBean().getIsbuy())
                            .orderBuilder(orderOptions)
                            .documentInfo(videoItem.getInfoBean().getTitle(), videoItem.getInfoBean().getMoney(), videoItem.getInfoBean().getMarking_price())
                            .build().checkVipAndPay(mContext, new DocumentManager.PayDocumentListener() {
                        @Override
                        public void checkSuccess() {
                            if ("其他".equals(videoItem.getInfoBean().getColumn_name())) {
                                VideoDetailActivity.startWithData(mContext, videoItem.getInfoBean().getId(), VideoDetailActivity.TYPE_OTHER, videoItem.getInfoBean().getTitle(), true);
                            } else {
                                VideoDetailActivity.startWithData(mContext, videoItem.getInfoBean().getId(), VideoDetailActivity.TYPE_OTHER, videoItem.getInfoBean().getTitle(), false);
                            }
                        }

                        @Override
                        public void onPaySuccess() {
                            Log.e("TAG", "data.getInfoBean().getColumn_name()=" + videoItem.getInfoBean().getColumn_name());
                            // Marks the item bought in memory and redraws the list, so its state
                            // changes without a reload. The next loadData rebuilds the items from
                            // the server response, so this local flag does not survive a refresh.
                            videoItem.getInfoBean().setIsbuy(1);
                            mVideoAdapter.notifyDataSetChanged();
                            if ("其他".equals(videoItem.getInfoBean().getColumn_name())) {
                                VideoDetailActivity.startWithData(mContext, videoItem.getInfoBean().getId(), VideoDetailActivity.TYPE_OTHER, videoItem.getInfoBean().getTitle(), true);
                            } else {
                                VideoDetailActivity.startWithData(mContext, videoItem.getInfoBean().getId(), VideoDetailActivity.TYPE_OTHER, videoItem.getInfoBean().getTitle(), false);
                            }
                        }
                    });
                }
            }

            @Override
            public void onBtnMoreClicked(VideoItem videoItem) {
                // A category titled "其他" opens the more screen with the last flag true; any other
                // title opens it with false.
                if ("其他".equals(videoItem.getTitle())) {
                    HomeMoreVideoActivity.startWithData(mContext, videoItem.getTitle(), videoItem.getId(), true);
                } else {
                    // 更多视频
                    HomeMoreVideoActivity.startWithData(mContext, videoItem.getTitle(), videoItem.getId(), false);
                }
            }
        });
        mAdapters.add(mVideoAdapter);
    }


    private void initVideoList2() {
        // Same behaviour as the first video list, except for the constructor argument 3 and the
        // more button: for "其他" it opens HomeMoreVideoActivity01 instead of HomeMoreVideoActivity.
        mVideoAdapter2 = new MainHomeVideoAdapter(mContext, 3);
        mVideoAdapter2.setListener(new MainHomeVideoAdapter.HomeVideoListener() {
            @Override
            public void onItemClicked(int position, VideoItem videoItem) {
                // 跳转到详情
                if (videoItem.getInfoBean().getIssvip() == 1) {
                    if ("其他".equals(videoItem.getInfoBean().getColumn_name())) {
                        VideoDetailActivity.startWithData(mContext, videoItem.getInfoBean().getId(), VideoDetailActivity.TYPE_OTHER, videoItem.getInfoBean().getTitle(), true);
                    } else {
                        VideoDetailActivity.startWithData(mContext, videoItem.getInfoBean().getId(), VideoDetailActivity.TYPE_OTHER, videoItem.getInfoBean().getTitle(), false);
                    }
                } else {
                    BaseOkHttpClient.Builder orderOptions = BaseOkHttpClient.newBuilder()
                            .addParam("order_type", "document")
                            .addParam("did", videoItem.getInfoBean().getId())
                            .addParam("class_type", 9)
                            .url(NetUrlUtils.PAY_ADD_ORDER)
                            .post()
                            .json();
                    DocumentManager.newBuilder().payStatus(videoItem.getInfoBean().getCharge_type(), videoItem.getInfoBean().getIsbuy())
                            .orderBuilder(orderOptions)
                            .documentInfo(videoItem.getInfoBean().getTitle(), videoItem.getInfoBean().getMoney(), videoItem.getInfoBean().getMarking_price())
                            .build().checkVipAndPay(mContext, new DocumentManager.PayDocumentListener() {
                        @Override
                        public void checkSuccess() {
                            if ("其他".equals(videoItem.getInfoBean().getColumn_name())) {
                                VideoDetailActivity.startWithData(mContext, videoItem.getInfoBean().getId(), VideoDetailActivity.TYPE_OTHER, videoItem.getInfoBean().getTitle(), true);
                            } else {
                                VideoDetailActivity.startWithData(mContext, videoItem.getInfoBean().getId(), VideoDetailActivity.TYPE_OTHER, videoItem.getInfoBean().getTitle(), false);
                            }
                        }

                        @Override
                        public void onPaySuccess() {
                            Log.e("TAG", "data.getInfoBean().getColumn_name()=" + videoItem.getInfoBean().getColumn_name());
                            videoItem.getInfoBean().setIsbuy(1);
                            // Redraws this list and not mVideoAdapter, because the tapped item
                            // belongs to mVideoAdapter2.
                            mVideoAdapter2.notifyDataSetChanged();
                            if ("其他".equals(videoItem.getInfoBean().getColumn_name())) {
                                VideoDetailActivity.startWithData(mContext, videoItem.getInfoBean().getId(), VideoDetailActivity.TYPE_OTHER, videoItem.getInfoBean().getTitle(), true);
                            } else {
                                VideoDetailActivity.startWithData(mContext, videoItem.getInfoBean().getId(), VideoDetailActivity.TYPE_OTHER, videoItem.getInfoBean().getTitle(), false);
                            }
                        }
                    });
                }
            }

            @Override
            public void onBtnMoreClicked(VideoItem videoItem) {
                if ("其他".equals(videoItem.getTitle())) {
                    HomeMoreVideoActivity01.startWithData(mContext, videoItem.getTitle(), videoItem.getId(), true);
                } else {
                    // 更多视频
                    HomeMoreVideoActivity.startWithData(mContext, videoItem.getTitle(), videoItem.getId(), false);
                }
            }
        });
        mAdapters.add(mVideoAdapter2);
    }


    private void initOtherVideoList() {

        // Section for the "其他" videos filled by getOtherVideoData. Its items are VideoItem01, and
        // its more button opens HomeMoreVideoActivity01 with the flag true on every tap.
        mOtherVideoAdapter = new MainHomeVideoAdapter01(mContext, 2);
        mOtherVideoAdapter.setListener(new MainHomeVideoAdapter01.HomeVideoListener() {
            @Override
            public void onItemClicked(int position, VideoItem01 videoItem) {
                // 跳转到详情
                if (videoItem.getInfoBean().getIssvip() == 1) {
                    // Items in this section always open with TYPE_MORE_OTHER and the last flag true,
                    // whatever their column.
                    VideoDetailActivity.startWithData(mContext, videoItem.getInfoBean().getId(), VideoDetailActivity.TYPE_MORE_OTHER, videoItem.getInfoBean().getTitle(), true);
                } else {
                    // Same order request as the two video lists: order_type "document", the video
                    // id as did and class_type 9.
                    BaseOkHttpClient.Builder orderOptions = BaseOkHttpClient.newBuilder()
                            .addParam("order_type", "document")
                            .addParam("did", videoItem.getInfoBean().getId())
                            .addParam("class_type", 9)
                            .url(NetUrlUtils.PAY_ADD_ORDER)
                            .post()
                            .json();
                    DocumentManager.newBuilder().payStatus(videoItem.getInfoBean().getCharge_type(), videoItem.getInfoBean().getIsbuy())
                            .orderBuilder(orderOptions)
                            .documentInfo(videoItem.getInfoBean().getTitle(), videoItem.getInfoBean().getMoney(), videoItem.getInfoBean().getMarking_price())
                            .build().checkVipAndPay(mContext, new DocumentManager.PayDocumentListener() {
                        @Override
                        public void checkSuccess() {
                            VideoDetailActivity.startWithData(mContext, videoItem.getInfoBean().getId(), VideoDetailActivity.TYPE_MORE_OTHER, videoItem.getInfoBean().getTitle(), true);
                        }

                        @Override
                        public void onPaySuccess() {
                            // Marks the item bought and redraws this section; the detail then
                            // opens with TYPE_MORE_OTHER, exactly as on the member path.
                            videoItem.getInfoBean().setIsbuy(1);
                            mOtherVideoAdapter.notifyDataSetChanged();
                            VideoDetailActivity.startWithData(mContext, videoItem.getInfoBean().getId(), VideoDetailActivity.TYPE_MORE_OTHER, videoItem.getInfoBean().getTitle(), true);
                        }
                    });
                }
            }

            @Override
            public void onBtnMoreClicked(VideoItem01 videoItem) {
                // Unlike the two video lists, this ignores the title and always opens
                // HomeMoreVideoActivity01 with the flag true.
                HomeMoreVideoActivity01.startWithData(mContext, videoItem.getTitle(), videoItem.getId(), true);
            }
        });
        mAdapters.add(mOtherVideoAdapter);
    }

    private void initVLayout() {
        // VirtualLayoutManager lets each section keep its own LayoutHelper inside the one
        // RecyclerView.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        rlvList.setLayoutManager(layoutManager);
        // A pool owned by this list that keeps up to 20 recycled views of view type 1, instead of
        // RecyclerView's default of 5 per type.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rlvList.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(1, 20);
        mDelegateAdapter = new DelegateAdapter(layoutManager, false);
        rlvList.setAdapter(mDelegateAdapter);
        // Hands over the list as it stands at this point, so a section appended after this call
        // would not appear without another setAdapters.
        mDelegateAdapter.setAdapters(mAdapters);
    }

    @Override
    protected void loadData() {
        // 背景轮播图
        getBannerBg();
        // 轮播图
        getBannerPic();
        // 资讯分类
        getArticleColumnList();
        // 活动广告
        getCenterAds();
        // 视频
        getVideoData();
        getOtherVideoData();
        // Runs right after the requests are queued, so the indicator closes before any response
        // has arrived.
        stfLayout.finishRefresh();
        // Posts the integer 1088 on RxBus every time loadData runs, including on each
        // pull-to-refresh.
        RxBus.getInstance().post(1088);
    }

    // 获取背景轮播图
    private void getBannerBg() {
        // Requests config entry 61. The result is read as a JSON array of strings, and only its
        // first element becomes the banner background.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.USER_GET_CONFIG_INFO)
                .addParam("id", 61)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (StringUtils.isEmpty(result)) return;
                        List<String> data = JSONUtils.jsonString2Beans(result, String.class);
                        // A null or empty array leaves the current background in place.
                        if (data != null && data.size() > 0) {
                            mMainHomeBannerAdapter.setBannerBg(data.get(0));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server-side errors are logged and shown as a toast; onFailure below,
                        // which covers network failures, only logs.
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }

    private void getBannerPic() {
        // Requests the banner slides with typeid 1.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADS_GET_ADS)
                .addParam("typeid", 1)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (StringUtils.isEmpty(result)) return;
                        List<GetAdsBean> data = JSONUtils.jsonString2Beans(result, GetAdsBean.class);
                        // An empty or unparsable list returns early, so a refresh that yields
                        // nothing keeps the slides already on screen.
                        if (data == null || data.isEmpty()) return;
                        mMainHomeBannerAdapter.refreshData(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    private void buildOptionData() {
        List<OptionItem> optionItems = new ArrayList<>();
        optionItems.add(new OptionItem("听音", R.mipmap.tingyin));
    }

    // 相关链接
    private void getMusicList() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MUSIC_SOCIETY_GET_MUSIC_LIST)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (StringUtils.isEmpty(result)) return;
                        String data = JSONUtils.getNoteJson(result, "data");
                        if (StringUtils.isEmpty(data)) return;
                        List<RelateLinkBean> relateLinkBeans = JSONUtils.jsonString2Beans(data, RelateLinkBean.class);
                        if (relateLinkBeans != null) {
                            List<LinkItem> linkItems = new ArrayList<>();
                            for (RelateLinkBean item : relateLinkBeans) {
                                linkItems.add(new LinkItem(item));
                            }
                            mRelateLinkAdapter.refreshData(linkItems);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    // 获取院校链接
    private void getSchoolList() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SCHOOL_GET_SCHOOL_LIST)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (StringUtils.isEmpty(result)) return;
                        String data = JSONUtils.getNoteJson(result, "list");
                        if (StringUtils.isEmpty(data)) return;
                        List<SchoolLinkBean> schoolLinkBeans = JSONUtils.jsonString2Beans(data, SchoolLinkBean.class);
                        if (schoolLinkBeans != null) {
                            List<LinkItem> linkItems = new ArrayList<>();
                            for (SchoolLinkBean item : schoolLinkBeans) {
                                linkItems.add(new LinkItem(item));
                            }
                            mSchoolLinkAdapter.refreshData(linkItems);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    // 获取资讯分类列表
    private void getArticleColumnList() {
        // Requests the article columns under pid 3; they become the news tabs.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ARTICLE_GET_ARTICLE_COLUMN_LIST)
                .addParam("pid", 3)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (StringUtils.isEmpty(result)) return;
                        List<ArticleColumnBean> data = JSONUtils.jsonString2Beans(result, ArticleColumnBean.class);
                        if (data == null || data.isEmpty()) return;
                        // The tabs are refreshed before the first column's articles are requested.
                        // After each successful refresh the news list is therefore reloaded for
                        // the first column returned, whatever tab was selected before.
                        mNewsTabContainerAdapter.refreshData(data);
                        getArticleList(data.get(0).getId());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    // 获取资讯列表
    private void getArticleList(int cid) {
        // Example: tab A triggers request 1, then tab B triggers request 2 before request 1
        // answers. When request 1's response arrives, 1 != 2, so it is dropped and the list shows
        // B's articles. Only onSuccess compares the id; onError and onFailure run for every
        // request.
        final int requestId = ++mArticleRequestId;
        // Fetches page 1 of column cid, limited to 4 rows.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ARTICLE_ARTICLE_LIST)
                .addParam("cid", cid)
                .addParam("page", 1)
                .addParam("list_rows", 4)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (StringUtils.isEmpty(result) || requestId != mArticleRequestId) return;
                        GetListBean<GetInfoBean> listBean = JSONUtils.jsonString2Bean(result, GetListBean.class);
                        List<NewsItem> newsItems = new ArrayList<>();
                        // A null body or a null data list skips the refresh and keeps the previous
                        // articles. An empty data list still refreshes, leaving only the trailing
                        // item.
                        if (listBean != null && listBean.getData() != null) {
                            for (GetInfoBean item : listBean.getData()) {
                                newsItems.add(new NewsItem(item));
                            }
                            // Appends one extra NewsItem built with true after the articles, so
                            // four articles give five items.
                            newsItems.add(new NewsItem(true));
                            mNewsAdapter.refreshData(newsItems);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    // 老师专区
    private void getMusicCircleVideoList() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MUSIC_CIRCLE_VIDEO_LIST)
                .addParam("limit", "4")
                .addParam("uid", "" + MusicPalaceApplication.mPreferenceProvider.getUId())
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (StringUtils.isEmpty(result)) return;
                        LogUtils.e("TAG", "认证视频=" + result);
                        String data = JSONUtils.getNoteJson(result, "list");
                        if (StringUtils.isEmpty(data)) return;
                        List<VideoBean> videoBeans = JSONUtils.jsonString2Beans(data, VideoBean.class);
                        if (videoBeans == null) return;
                        List<ZhuanQuItem> zhuanQuItems = new ArrayList<>();
                        zhuanQuItems.add(new ZhuanQuItem(true));
                        for (VideoBean item : videoBeans) {
                            zhuanQuItems.add(new ZhuanQuItem(item));
                        }
                        mZhuanQuAdapter.refreshData(zhuanQuItems);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    // 中心广告位
    private void getCenterAds() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MUSIC_SOCIETY_ADVERTISING)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (StringUtils.isEmpty(result)) return;
                        // The response is a single ad object, not a list; if parsing gives null,
                        // the current ad stays.
                        HomeAdsBean adsBeans = JSONUtils.jsonString2Bean(result, HomeAdsBean.class);
                        if (adsBeans == null) return;
                        mAdvertisingAdapter.refreshData(adsBeans);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    // 视频分类，"器乐类"单独放入第二个列表
    private void getVideoData() {
        String uid = MusicPalaceApplication.mPreferenceProvider.getUId();
        // Requests the video categories under HOME_VIDEO for the current uid; each category
        // carries its own nested list of videos.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_DOCUMENT_GET_CATEGORY)
                .addParam("pid", ReqIdConstants.HOME_VIDEO)
                .addParam("uid", uid)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (StringUtils.isEmpty(result)) return;
                        List<GetCategoryBean> categoryBeans = JSONUtils.jsonString2Beans(result, GetCategoryBean.class);
                        if (categoryBeans == null) return;
                        List<VideoItem> videoItems = new ArrayList<>();
                        List<VideoItem> videoItems2 = new ArrayList<>();
                        // Each category adds a header item (id, pid, title) followed by its
                        // videos. The category titled "器乐类" goes to the second list and all others
                        // go to the first. Example: category A with 2 videos plus "器乐类" with 3
                        // videos gives 3 items in the first list and 4 in the second.
                        for (GetCategoryBean cateItem : categoryBeans) {
                            if (cateItem.getTitle().equals("器乐类")) {
                                videoItems2.add(new VideoItem(cateItem.getId(), cateItem.getPid(), cateItem.getTitle()));
                                // A category with no nested data still contributes its header
                                // item.
                                if (cateItem.getData() != null && cateItem.getData().getData() != null) {
                                    for (GetInfoBean infoItem : cateItem.getData().getData()) {
                                        videoItems2.add(new VideoItem(infoItem));
                                    }
                                }
                            } else {
                                videoItems.add(new VideoItem(cateItem.getId(), cateItem.getPid(), cateItem.getTitle()));
                                if (cateItem.getData() != null && cateItem.getData().getData() != null) {
                                    for (GetInfoBean infoItem : cateItem.getData().getData()) {
                                        videoItems.add(new VideoItem(infoItem));
                                    }
                                }
                            }
                        }
                        // Both lists are replaced on every success, so a response without "器乐类"
                        // hands the second list an empty list.
                        mVideoAdapter.refreshData(videoItems);
                        mVideoAdapter2.refreshData(videoItems2);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    // 获取其他视频
    private void getOtherVideoData() {
        // Requests page 1 of the other videos with limit 8.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_HOME_OTHER_VIDEO_LIST)
                .addParam("page", "1")
                .addParam("limit", 8)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (StringUtils.isEmpty(result)) return;
                        try {
                            GetListBean<GetInfoBean> data = JSONUtils.jsonString2Bean(result, GetListBean.class);
                            List<VideoItem01> newsItems = new ArrayList<>();
                            // The list starts with a fixed header item titled "其他" whose two ids
                            // are both 1; it is present even when no videos come back.
                            newsItems.add(new VideoItem01(1, 1, "其他"));
                            if (data != null) {
                                // Copies video_img, clicks_num and username into path, click and
                                // author_name on each video before wrapping it. Items at index 0,
                                // 5, 10 and so on get true as the second argument and the rest get
                                // false; with 8 videos, indexes 0 and 5 are true.
                                for (int i = 0; i < data.getList().size(); i++) {
                                    if (i == 0 || i % 5 == 0) {
                                        data.getList().get(i).setPath(data.getList().get(i).getVideo_img());
                                        data.getList().get(i).setClick(data.getList().get(i).getClicks_num());
                                        data.getList().get(i).setAuthor_name(data.getList().get(i).getUsername());
                                        newsItems.add(new VideoItem01(data.getList().get(i), true));
                                    } else {
                                        data.getList().get(i).setPath(data.getList().get(i).getVideo_img());
                                        data.getList().get(i).setClick(data.getList().get(i).getClicks_num());
                                        data.getList().get(i).setAuthor_name(data.getList().get(i).getUsername());
                                        newsItems.add(new VideoItem01(data.getList().get(i), false));
                                    }
                                }
                            }
                            mOtherVideoAdapter.refreshData(newsItems);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        // On the exact server message "已经到底了" the section is reset to its header
                        // item only; any other error leaves it as it is. The message is toasted in
                        // both cases.
                        if (msg.equals("已经到底了")) {
                            List<VideoItem01> newsItems = new ArrayList<>();
                            newsItems.add(new VideoItem01(1, 1, "其他"));
                            mOtherVideoAdapter.refreshData(newsItems);
                        }
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }
}
