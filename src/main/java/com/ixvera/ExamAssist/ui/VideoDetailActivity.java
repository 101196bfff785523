/*
 * Shows one video in a player above a web page, with sharing and an image upload that feeds back
 * into the web page. startWithData packs id, type, title and a flag into the intent. initData
 * reads them, builds the player and the web fragment, and picks one of three detail requests by
 * type. Each request stores mVideoUrl and hands it to the player. The share icon opens a popup
 * that either shares a web link through UMeng or posts mVideoUrl to the server. Integers posted on
 * RxBus open the image picker, and onActivityResult uploads the first pick and passes the returned
 * path and id to the fragment.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldedex.umeng.widget.ShareMorePlatformPopupWindow;
import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.HtmlUrlConstants;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.MoreVideoDetailBean;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.resp.TeachVideoBean;
import com.ixvera.ExamAssist.bean.resp.UploadPictureBean;
import com.ixvera.ExamAssist.frag.NormalWebViewFragment;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.utils.AddFootUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VideoDetailActivity extends BaseActivity {
    private static final String TAG = "VideoDetailActivity";
    /**
     * Intent extra keys written by startWithData and read back in initData; both sides must use
     * these same constants or the values fall back to their defaults.
     */
    private static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    private static final String EXTRA_KEY_ID = "EXTRA_KEY_ID";
    private static final String EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE";
    private static final String EXTRA_KEY_SHOW_TYPE = "EXTRA_KEY__SHOW_TYPE";


    //    1.专区，2.其他3.更多视频详情
    public static final int TYPE_ZHUAN_QU = 1;
    /**
     * initData sends TYPE_ZHUAN_QU to getTeachDetail and TYPE_MORE_OTHER to getMoreVideo. Every
     * other value, including 0 when the extra is missing, goes to getInfo.
     */
    public static final int TYPE_OTHER = 2;
    public static final int TYPE_MORE_OTHER = 3;

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.gsy_video_player)
    StandardGSYVideoPlayer gsyVideoPlayer;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Not bound from the layout: initGsyVideoPlayer creates it as the player's cover, and each
     * detail callback loads the server's cover image into it.
     */
    private ImageView ivVideoPic;
    private String mTitleStr;
    /**
     * mId is 0 when the extra is absent; it feeds every detail request, the web page URL and the
     * share link.
     */
    private int mId, mType;
    private NormalWebViewFragment webViewFragment;
    private int mThemeId;
    /**
     * The picker is limited to images, and both picker calls use SINGLE selection mode, so the 9
     * in mMaxSelectNum does not widen a pick.
     */
    private int mChooseMode = PictureMimeType.ofImage();
    private int mMaxSelectNum = 9;
    /**
     * Passed to the picker as the preselection and replaced by the picker result in
     * onActivityResult.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Holds the RxBus subscription so onDestroy can stop picker events once the activity is gone.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Builds an explicit intent for this activity. type chooses which detail request runs, title
     * is shown at once, and isShowType chooses the query string of the web page URL.
     */
    public static void startWithData(Context context, int id, int type, String title,boolean isShowType) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra(EXTRA_KEY_ID, id);
        intent.putExtra(EXTRA_KEY_TYPE, type);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_SHOW_TYPE,isShowType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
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
        // The title appears before any request returns; getTeachDetail later replaces it with the
        // server title.
        mTitleStr = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        tvTitle.setText(mTitleStr);
        mId = getIntent().getIntExtra(EXTRA_KEY_ID, 0);
        mType = getIntent().getIntExtra(EXTRA_KEY_TYPE, 0);
        // Must be read before intFragment, which builds the page URL from this flag.
        isShowType = getIntent().getBooleanExtra(EXTRA_KEY_SHOW_TYPE,false);
        ivRight.setImageResource(R.mipmap.fenxiang);
        ivRight.setVisibility(View.VISIBLE);
        // Runs before the requests so ivVideoPic exists before any callback loads a cover into it
        // and calls setUp on the player.
        initGsyVideoPlayer();
        intFragment();
        // Java matches case labels by value, so 3 still reaches getMoreVideo even though default
        // is written above it. For example, type 2 runs getInfo and records a footprint, while
        // type 1 runs getTeachDetail alone.
        switch (mType) {
            case TYPE_ZHUAN_QU:
                getTeachDetail();
                break;
            default:
                getInfo();
                // Only the getInfo path records this, passing the id as text, so mId 42 becomes
                // "42".
                AddFootUtils.addFoot(mContext,"1",mId+"");
                break;
            case TYPE_MORE_OTHER:
                getMoreVideo();
                break;
        }




        // Set before the subscription; both picker calls read it when an event arrives.
        mThemeId = R.style.picture_default_style;

        // Receives every Integer posted on RxBus while subscribed. Values other than the two below
        // are ignored.
        RxBus.getInstance().toObservable(Integer.class)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable here lets onDestroy end delivery.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // 1044: take a photo, 1045: pick from the album
                        if (integer == 1044) {
                            // Camera capture compresses the result; its outcome returns through
                            // onActivityResult under CHOOSE_REQUEST.
                            PictureSelector.create(mContext)
                                    .openCamera(mChooseMode)
                                    .theme(mThemeId)
                                    .maxSelectNum(mMaxSelectNum)
                                    .minSelectNum(1)
                                    .selectionMode(PictureConfig.SINGLE)
                                    .previewImage(true)
                                    .previewVideo(true)// 是否可预览视频
                                    .enablePreviewAudio(false) // 是否可播放音频
                                    .isCamera(true)
                                    .enableCrop(false)
                                    .compress(true)
                                    .glideOverride(160, 160)
                                    .openClickSound(false)
                                    .selectionMedia(mSelectList)
                                    .previewEggs(false)
                                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                                    .videoMaxSecond(15)
                                    .videoMinSecond(1)//显示多少秒以内的视频or音频也可适用
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else if (integer == 1045) {
                            // Gallery pick without compression; it returns under the same
                            // CHOOSE_REQUEST code, so both paths share one handler.
                            PictureSelector.create(mContext)
                                    .openGallery(mChooseMode)
                                    .theme(mThemeId)
                                    .maxSelectNum(mMaxSelectNum)
                                    .minSelectNum(1)
                                    .imageSpanCount(4)
                                    .selectionMode(PictureConfig.SINGLE)
                                    .previewImage(true)
                                    .previewVideo(true)// 是否可预览视频
                                    .enablePreviewAudio(false) // 是否可播放音频
                                    .isCamera(true)
                                    .isZoomAnim(true)
                                    .enableCrop(false)
                                    .compress(false)
                                    .synOrAsy(true)
                                    .glideOverride(160, 160)
                                    .hideBottomControls(false)
                                    .isGif(false)
                                    .freeStyleCropEnabled(false)
                                    .circleDimmedLayer(false)
                                    .showCropFrame(false)
                                    .showCropGrid(false)
                                    .openClickSound(false)
                                    .selectionMedia(mSelectList)
                                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    }

                    // Under the RxJava contract an error ends this subscription, so later 1044 or
                    // 1045 events no longer open the picker.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adds the course detail page for mId. With mId 7 the URL ends in "?type=1&id=7" when
     * isShowType is true, and "?&id=7" when it is false.
     */
    private void intFragment() {
        webViewFragment = NormalWebViewFragment.getInstance(
                isShowType ? HtmlUrlConstants.COURSE_DETAILS + "?type=1&id=" + mId :  HtmlUrlConstants.COURSE_DETAILS + "?&id=" + mId
                , false
        );
        FragmentTransaction fragTrans = getSupportFragmentManager().beginTransaction();
        // The reference is kept in webViewFragment because uploadUserAvatar later hands the
        // uploaded image to it.
        fragTrans.add(R.id.flyt_web_container, webViewFragment);
        // commitAllowingStateLoss lets the add go through even if the activity state was already
        // saved, instead of throwing.
        fragTrans.commitAllowingStateLoss();

    }

    /**
     * Set from the intent in initData and read only by intFragment.
     */
    private boolean isShowType=false;

    @OnClick({R.id.iv_right, R.id.rlyt_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.iv_right:
                openMoreSharePop();
                break;
        }
    }

    /**
     * Four popup buttons share a web link through UMeng; the fifth posts the video to the server
     * instead. The popup is anchored at the bottom centre of the window's decor view.
     */
    private void openMoreSharePop() {
        ShareMorePlatformPopupWindow popupWindow = new ShareMorePlatformPopupWindow(mContext);
        popupWindow.setListener(new ShareMorePlatformPopupWindow.OnButtonClickListener() {
            @Override
            public void OnClickPengYouQuan() {
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void OnClickQQ() {
                shareToPlatform(SHARE_MEDIA.QQ);
            }

            @Override
            public void OnClickKongJian() {
                shareToPlatform(SHARE_MEDIA.QZONE);
            }

            @Override
            public void OnClickYinYueQuan() {
                shareToCircle();
            }

            @Override
            public void OnClickWeiXin() {
                shareToPlatform(SHARE_MEDIA.WEIXIN);
            }
        });
        popupWindow.showAtLocation(mContext.getWindow().getDecorView(),Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }

    /**
     * Posts mVideoUrl and the title as JSON. mVideoUrl is set only by the detail callbacks, so
     * this sends whatever the last successful load stored.
     */
    private void shareToCircle() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_SHARE_CIRCLE)
                .addParam("file_url", mVideoUrl)
                .addParam("title",mTitleStr)
                .json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String response, String extra) {
                toast("分享成功");
            }

            @Override
            public void onError(int code, String message) {
                LogUtils.e(TAG,message);
                toast(message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged; the user gets no toast on this path.
                LogUtils.e(TAG,e.getLocalizedMessage());
            }
        });

    }

    /**
     * The link depends on mId alone, with type fixed at 1, so mId 7 shares VIDEO_SHARE +
     * "?id=7&type=1". The title, description and launcher-icon thumbnail are fixed, whatever the
     * video.
     */
    private void shareToPlatform(SHARE_MEDIA shareMedia) {
        UMWeb web = new UMWeb(HtmlUrlConstants.VIDEO_SHARE + "?id="+mId+"&type="+1);
        web.setTitle("示范学堂app");//标题
        web.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));  //缩略图
        web.setDescription("好友给你分享了一个惊喜");//描述


        // The listener turns the three share outcomes into toasts; onStart does nothing.
        new ShareAction(mContext).setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        toast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        toast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        toast("分享取消");
                    }
                }).share();

    }

    /**
     * An empty or unparsable response shows a toast and returns before the player is touched. An
     * empty video field keeps the previous mVideoUrl, but the title and cover are still replaced.
     */
    private void getTeachDetail() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MUSIC_CIRCLE_TEACH_DETAIL)
                .addParam("id", mId)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String extra) {
                        if (StringUtils.isEmpty(response)) {
                            toast("请求失败！");
                            return;
                        }
                        TeachVideoBean data = JSONUtils.jsonString2Bean(response, TeachVideoBean.class);
                        if (data == null) {
                            toast("请求失败！");
                            return;
                        }
                        if (!StringUtils.isEmpty(data.getVideo())) {
                            mVideoUrl = data.getVideo();
                        }
                        tvTitle.setText(data.getTitle());
                        // The second argument turns on caching while playing; the player title
                        // passed here is empty.
                        gsyVideoPlayer.setUp(mVideoUrl, true, "");
                        ImageUtils.getPic(data.getImage(), ivVideoPic, mContext, R.mipmap.zhanwei);
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e(TAG, message);
                        toast(message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 普通视频
     */
    private void getInfo() {
        // Sends the fixed type 4 and the current user id from the preference provider along with
        // the video id.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_INFO)
                .addParam("id", mId)
                .addParam("type", 4)
                .addParam("uid", MusicPalaceApplication.mPreferenceProvider.getUId())
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String extra) {
                        if (StringUtils.isEmpty(response)) {
                            toast("请求失败！");
                            return;
                        }
                        GetInfoBean data = JSONUtils.jsonString2Bean(response, GetInfoBean.class);
                        if (data == null) {
                            toast("请求失败！");
                            return;
                        }
                        // Only the first entry of the returned video list is played; a missing or
                        // empty list keeps the previous mVideoUrl.
                        if (data.getVideo() != null && !"".equals(data.getVideo()) && data.getVideo().size() > 0 && !StringUtils.isEmpty(data.getVideo().get(0))) {
                            mVideoUrl = data.getVideo().get(0);
                        }
                        gsyVideoPlayer.setUp(mVideoUrl, true, "");
                        ImageUtils.getPic(data.getThumb(), ivVideoPic, mContext, R.mipmap.zhanwei);
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e(TAG, message);
                        ToastUtils.show(mContext, message);
                        // Unlike the other two requests, a server error here closes the activity
                        // after the toast.
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }


    /**
     * 更多视频
     */
    private void getMoreVideo() {
        // Unlike the other requests, a response that parses to null still reaches setUp, with
        // mVideoUrl unchanged; only the cover load is skipped.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_MORE_VIDEO_DETAIL)
                .addParam("id", mId)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String extra) {
                        if (StringUtils.isEmpty(response)) {
                            toast("请求失败！");
                            return;
                        }
                        MoreVideoDetailBean data = JSONUtils.jsonString2Bean(response, MoreVideoDetailBean.class);
                        if (data != null) {
                            if (!StringUtils.isEmpty(data.getList().getVideo())) {
                                mVideoUrl = data.getList().getVideo();
                            }
                        }
                        gsyVideoPlayer.setUp(mVideoUrl, true, "");
                        if (data != null) {
                            ImageUtils.getPic(data.getList().getVideo_img(), ivVideoPic, mContext, R.mipmap.zhanwei);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e(TAG, message);
                        toast(message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Created in initGsyVideoPlayer and kept disabled until the video is prepared.
     */
    private OrientationUtils mOrientationUtils;
    /**
     * mIsPlay becomes true in onPrepared and is never reset; mIsPause follows onPause and
     * onResume. Together they gate onConfigurationChanged, and mIsPlay gates the release in
     * onDestroy.
     */
    private boolean mIsPlay, mIsPause;
    /**
     * Filled in by the detail callbacks; read by setUp and shareToCircle.
     */
    private String mVideoUrl;

    private void initGsyVideoPlayer() {
        mOrientationUtils = new OrientationUtils(this, gsyVideoPlayer);
        // Auto-rotation stays off until onPrepared turns it on, so the screen does not turn before
        // there is video.
        mOrientationUtils.setEnable(false); //是否根据视频尺寸，自动旋转屏幕
        ivVideoPic = new ImageView(mContext);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        //增加封面播放按钮
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // The cover view built above becomes the thumbnail shown before playback; build() applies
        // every option to gsyVideoPlayer at once.
        gsyVideoOption.setThumbImageView(ivVideoPic)
                .setIsTouchWiget(true)
                .setRotateViewAuto(true)
                .setLockLand(true)//设置锁定横屏播放
                .setAutoFullWithSize(true)//自动全屏
                .setShowFullAnimation(false)//全屏动画
                .setNeedLockFull(true)
                .setCacheWithPlay(true)//边播边缓存
                .setVideoTitle("测试视频")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) { //准备完成回调
                        super.onPrepared(url, objects);
                        // Now that the video is ready, rotating the device may drive full screen.
                        mOrientationUtils.setEnable(true);
                        mIsPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) { //退出全屏回调
                        super.onQuitFullscreen(url, objects);
                        // Returns the activity to portrait after the player leaves full screen.
                        if (mOrientationUtils != null)
                            mOrientationUtils.backToProtVideo();
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) { //播放失败回调
                        super.onPlayError(url, objects);
                        toast("视频不可播放");
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // Locking the player disables rotation and unlocking restores it, so a
                        // locked full-screen view ignores device turns in onConfigurationChanged.
                        if (mOrientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            mOrientationUtils.setEnable(!lock);
                        }
                    }
                }).build(gsyVideoPlayer);

        // The full-screen button first rotates through the orientation helper, then opens the
        // player in window full screen.
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "123456");
                mOrientationUtils.resolveByClick();
                gsyVideoPlayer.startWindowFullscreen(mContext, true, true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // getCurrentPlayer targets the full-screen player when one is showing, so the visible
        // player is the one paused.
        gsyVideoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        mIsPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes whichever player is current, full screen or inline.
        gsyVideoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        mIsPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mIsPlay) {
            gsyVideoPlayer.getCurrentPlayer().release();
        }
        if (mOrientationUtils != null)
            mOrientationUtils.releaseListener();
        if(mCompositeDisposable != null && !mCompositeDisposable.isDisposed()){
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mIsPlay && !mIsPause) {
            gsyVideoPlayer.onConfigurationChanged(this, newConfig, mOrientationUtils, true, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "456---->123");
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case PictureConfig.CHOOSE_REQUEST:
                    // Replacing the list means the next picker opens with this result preselected.
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : mSelectList) {
                        Log.e("TAG", "压缩---->" + media.getCompressPath());
                        Log.e("TAG", "原图---->" + media.getPath());
                        Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList));
                    }
                    uploadUserAvatar(mSelectList);
                    break;
            }
        }

    }
    /**
     * Requires a non-empty list: only the first item's original path (not its compressed path) is
     * uploaded as multipart "file[]" with the fixed dir and module fields. On success the first
     * returned entry's path and id, such as id 15 sent as "15", go to the web fragment via
     * setRoad.
     */
    private void uploadUserAvatar(List<LocalMedia> list) {
        BaseOkHttpClient.newBuilder()
                .addParam("dir", "user_avatar")
                .addParam("module", "user")
                .addFile("file[]", new File(list.get(0).getPath()).getName(), new File(list.get(0).getPath()))
                .url(NetUrlUtils.UPLOAD_UPLOAD_IMG)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String extra) {
                        // The server reply is parsed as an array; an empty or unparsable reply
                        // falls through to the failure toast.
                        List<UploadPictureBean> data = JSONUtils.jsonString2Beans(response, UploadPictureBean.class);
                        if (data != null && data.size() != 0) {
                            if (data != null && data.size() > 0) {
                                webViewFragment.setRoad(data.get(0).getPath(), data.get(0).getId() + "");
                            }
                        } else {
                            toast("上传失败！");
                        }

                    }

                    // Server errors and network failures here give the user no message.
                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }
}
