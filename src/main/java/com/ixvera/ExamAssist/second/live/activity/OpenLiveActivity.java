/*
 * Drives the broadcaster's side of a live stream. Once camera permission is held it shows the
 * camera preview. When the start button is tapped it creates a room over HTTP, then pushes video
 * to the room's RTMP address and joins the room's socket channel. The create-room reply fills
 * mLiveRoomBean, which later steps read, so actions that depend on the room wait until it is set.
 * Socket broadcasts are parsed into a shared, lock-guarded chat history and local viewer and like
 * counters, and mHandler redraws the chat list and counts from them; the goods list is fetched by
 * stream name when the room starts and on later resumes.
 */
package com.ixvera.ExamAssist.second.live.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.live.adapter.LiveChatMessageAdapter;
import com.ixvera.ExamAssist.second.live.adapter.LiveCommodityAdapter;
import com.ixvera.ExamAssist.second.live.bean.CTMessageBean;
import com.ixvera.ExamAssist.second.live.bean.CommodityBean;
import com.ixvera.ExamAssist.second.live.bean.LiveRoomBean;
import com.ixvera.ExamAssist.second.live.bean.SocketResponseHeaderBean;
import com.ixvera.ExamAssist.second.live.bean.StartOpenLiveBean;
import com.ixvera.ExamAssist.utils.SendMessageUtils;
import com.ixvera.ExamAssist.utils.SocketCallbackListener;
import com.ixvera.ExamAssist.utils.SocketIoUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.PreferenceProvider;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.king.view.flutteringlayout.view.HeartHonorLayout;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.weyye.hipermission.PermissionItem;

import okhttp3.Call;

import org.apache.commons.lang3.StringEscapeUtils;

public class OpenLiveActivity extends BaseActivity implements SocketCallbackListener, LiveCommodityAdapter.OnButtonClickListener {
    private static final String TAG = "OpenLiveActivity";
    @BindView(R.id.video_view)
    TXCloudVideoView mCaptureView;
    @BindView(R.id.edt_input_content)
    EditText edtInputContent;
    @BindView(R.id.llyt_options)
    LinearLayout llytOptions;
    @BindView(R.id.rlyt_switch)
    RelativeLayout rlytSwitch;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    @BindView(R.id.rlyt_shop)
    RelativeLayout rlytShop;
    @BindView(R.id.rlyt_close)
    RelativeLayout rlytClose;
    @BindView(R.id.img_start_live)
    ImageView imgStartLive;
    @BindView(R.id.img_send_comment)
    ImageView imgSendComment;
    @BindView(R.id.llyt_center_info)
    LinearLayout llytCenterInfo;
    @BindView(R.id.tv_guankan_renshu)
    TextView tvGuankanRenshu;
    @BindView(R.id.tv_shoucang_renshu)
    TextView tvShoucangRenshu;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.rlv_chat_info)
    RecyclerView rlvChatInfo;
    @BindView(R.id.tv_xin_renshu)
    TextView tvXinRenshu;
    @BindView(R.id.flutteringLayout)
    HeartHonorLayout flutteringLayout;

    /**
     * Push configuration used by both initData and initLivePush; each change to it is followed by
     * setConfig on the pusher.
     */
    private TXLivePushConfig mLivePushConfig;
    private TXLivePusher mLivePusher;
    /**
     * Starts true and is turned off below API 18 (JELLY_BEAN_MR2); it is then mapped to 1 or 0 for
     * setHardwareAcceleration.
     */
    private boolean mHWVideoEncode = true;
    /**
     * Tracks which camera is active, starting from the front one; switchCamera toggles it together
     * with the pusher's own switch.
     */
    private boolean mFrontCamera = true;
    /**
     * Static, so it is shared by every instance of this activity; initData recreates it and stores
     * the user token from the launch extra.
     */
    public static PreferenceProvider mPreferenceProvider;//偏好设置
    private LiveChatMessageAdapter mLiveChatMessageAdapter;
    StartOpenLiveBean mStartOpenLiveBean;    //开始播放直播基本信息
    private LiveRoomBean mLiveRoomBean;    //创建房间成功返回的信息
    /**
     * Running chat history built from socket broadcasts; appends in disposeBroadCastMessage and
     * the copy made in mHandler both lock on this list, so the UI never reads it mid-append.
     */
    private LinkedList<SocketResponseHeaderBean> mResponseHeaderBeanList = new LinkedList<>();
    /**
     * Most recent batch parsed from one broadcast; each call of disposeBroadCastMessage replaces
     * it.
     */
    private List<SocketResponseHeaderBean> mLastResponseHeaderBeanList;

    ActionSheetDialog mActionSheetDialog;
    /**
     * Viewers counted from socket join and leave messages since the room opened; refreshUI adds it
     * to the server's follow_num, and the leave branch keeps it at zero or above.
     */
    private long mLookNum = 0;
    /**
     * Likes received over the socket, added to the server's heart_num whenever the like label is
     * redrawn.
     */
    private long mHeartNum = 0;


    /**
     * Message codes for mHandler, each naming which part of the screen to redraw.
     */
    private static final int REFRESH_HEART_INFO = 5;//点赞信息
    private static final int REFRESH_RECYCLERVIEW = 0;//聊天信息
    private static final int REFRESH_UI = 1;//用户信息
    /**
     * Built with the no-argument constructor while the activity is constructed, so it handles
     * messages on the main thread's looper; socket code posts these codes here instead of touching
     * views itself.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_RECYCLERVIEW:
                    LinkedList<SocketResponseHeaderBean> snapshot;
                    // Copies the history under the lock so the adapter is rebuilt outside it; a
                    // broadcast arriving meanwhile waits only for the copy, not for the redraw.
                    synchronized (mResponseHeaderBeanList) {
                        snapshot = new LinkedList<>(mResponseHeaderBeanList);
                    }
                    // The adapter is cleared and refilled from the full snapshot, so every chat
                    // refresh re-adds the whole history.
                    mLiveChatMessageAdapter.clear();
                    mLiveChatMessageAdapter.appendToList(snapshot);
                    // Only scrolls when the list holds at least one entry.
                    if (snapshot.size() > 0) {
                        rlvChatInfo.smoothScrollToPosition(snapshot.size() - 1);//滚动到当前最后消息
                    }
                    break;
                case REFRESH_UI:
                    refreshUI();
                    break;
                case REFRESH_HEART_INFO://点赞数
                    // Adds one floating heart for each like message handled.
                    flutteringLayout.addHeart(Color.parseColor("#FFEA7080"), R.mipmap.xin1, R.mipmap.xin1);
                    try {
                        LogUtils.e("aaaaaaaaaaa ", StringUtils.getWanStr(Integer.parseInt(mLiveRoomBean.getHeart_num()) + mHeartNum));
                        // Shows the server heart_num plus the local count, e.g. "120" plus 3 gives
                        // 123, formatted by getWanStr; a non-numeric heart_num or a null
                        // mLiveRoomBean lands in the catch, which shows getWanStr(0.0).
                        tvXinRenshu.setText(StringUtils.getWanStr( Integer.parseInt(mLiveRoomBean.getHeart_num()) + mHeartNum));
                    } catch (Exception e) {
                        e.printStackTrace();
                        tvXinRenshu.setText(StringUtils.getWanStr(0.0));
                    }
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_live;
    }


    @Override
    protected void initData() {
        mPreferenceProvider = new PreferenceProvider(this);
        // The launch extra carries the broadcast setup; without it no room can be created, so the
        // activity closes before touching views or the pusher.
        mStartOpenLiveBean = (StartOpenLiveBean) getIntent().getSerializableExtra("openlive_ben");
        if (mStartOpenLiveBean == null) {
            finish();
            return;
        }
        // String concatenation stores a string even when the token getter returns null.
        mPreferenceProvider.setToken("" + mStartOpenLiveBean.getUsertoken());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvChatInfo.setLayoutManager(linearLayoutManager);
        //设置RecyclerView的缓存机制
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views of view type 1 for reuse in the chat list.
        pool.setMaxRecycledViews(1, 20);
        rlvChatInfo.setRecycledViewPool(pool);
        mLiveChatMessageAdapter = new LiveChatMessageAdapter(mContext);
        rlvChatInfo.setAdapter(mLiveChatMessageAdapter);
        // The pusher must exist before judgePermission(0) below, because that path starts its
        // camera preview straight away when the camera is already granted.
        mLivePusher = new TXLivePusher(mContext);
        mLivePushConfig = new TXLivePushConfig();
        mLivePushConfig.setVideoEncodeGop(5);
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setVideoQuality(2, true, true);
        if (mHWVideoEncode && mLivePushConfig != null) {
            // Hardware encoding is dropped on devices older than API 18, so encoding uses software
            // there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mHWVideoEncode = false;
            }
        }
        mLivePushConfig.setHardwareAcceleration(mHWVideoEncode ? 1 : 0);
        mLivePusher.setConfig(mLivePushConfig);
        judgePermission(0);
        edtInputContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 4 is the IME send action, so pressing Send on the soft keyboard posts the text
                // as a broadcast chat message, the same way the send button does.
                if (actionId == 4) {//软键盘发送键
                    String contentStr = v.getText().toString();
                    ScreenUtils.closeKeybord(edtInputContent, mContext);
                    String sendChatMsgBean = SendMessageUtils.getSendChatMsgBean(contentStr, mContext);
                    SocketIoUtils.getInstance().sendMsg("broadcast", sendChatMsgBean);
                    edtInputContent.setText("");
                    edtInputContent.setHint("跟主播聊什么？");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * ButterKnife routes taps on these five views here; this depends on the bind call in onCreate.
     */
    @OnClick({R.id.rlyt_close, R.id.rlyt_switch, R.id.img_send_comment, R.id.rlyt_shop, R.id.img_start_live})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlyt_switch://切换摄像头
                judgePermission(1);
                break;
            case R.id.rlyt_shop://直播商品列表
                // The goods sheet needs a created room, so taps before createLiveRoom succeeds are
                // ignored.
                if (mLiveRoomBean == null)
                    return;
                if (mCommodityBeanList == null)
                    mCommodityBeanList = new ArrayList<>();
                showActionDialog();
                break;
            case R.id.rlyt_close://关闭直播
                stopRtmpPublish();
                break;
            case R.id.img_start_live://开始直播
                // Shows the controls and the info bar and hides the start button before the
                // request, so the same button cannot be tapped again to start a second room
                // creation.
                llytOptions.setVisibility(View.VISIBLE);
                imgStartLive.setVisibility(View.GONE);
                llytCenterInfo.setVisibility(View.VISIBLE);
                createLiveRoom();
                break;
            case R.id.img_send_comment://发送消息
                String contentStr = edtInputContent.getText().toString();
                // Empty input only shows a prompt and sends nothing.
                if (StringUtils.isEmpty(contentStr)) {
                    toast("请输入信息");
                    return;
                }
                ScreenUtils.closeKeybord(edtInputContent, mContext);
                String sendChatMsgBean = SendMessageUtils.getSendChatMsgBean(contentStr, mContext);
                SocketIoUtils.getInstance().sendMsg("broadcast", sendChatMsgBean);
                edtInputContent.setText("");
                edtInputContent.setHint("跟主播聊什么？");
                break;
        }
    }

    /**
     * 创建房间
     */
    private void createLiveRoom() {
        // The loading dialog shown here is dismissed in all three callbacks, so it does not stay
        // up after an error or a network failure.
        if (mStartOpenLiveBean == null)
            return;
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .addParam("live_type", ""+mStartOpenLiveBean.getLive_type())
                .addParam("title", ""+mStartOpenLiveBean.getTitle())
                .addParam("thumb", ""+mStartOpenLiveBean.getThumb())
                .addParam("avatar", ""+mStartOpenLiveBean.getAvatar())
                .addParam("nickname", ""+mStartOpenLiveBean.getNickname())
                .addParam("recording", ""+mStartOpenLiveBean.getIs_recording())
                .addParam("goods_ids", ""+mStartOpenLiveBean.getGoods_ids())
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        LogUtils.e(TAG, data);
                        StyledDialogUtils.getInstance().dismissLoading();
                        // A reply that does not parse into a room leaves mLiveRoomBean null and
                        // the broadcast unstarted, while the screen stays in its started layout
                        // with the start button hidden.
                        mLiveRoomBean = JSONUtils.jsonString2Bean(data, LiveRoomBean.class);
                        if (mLiveRoomBean == null)
                            return;
                        startLiveRoom();
                    }

                    @Override
                    public void onError(int code, final String message) {
                        ToastUtils.show(mContext, "" + message);
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the goods list on returning to this screen, but only once a room with a stream
        // exists; resumes before room creation skip it.
        if (mLiveRoomBean != null && !StringUtils.isEmpty(mLiveRoomBean.getStream())) {
            getLiveCommodityList(mLiveRoomBean.getStream());
        }
    }

    /**
     * 开启直播间
     */
    private void startLiveRoom() {
        // The listener is set before connect so that onConnect can send the room's socket handle
        // once the link is up; pushing, the UI refresh, the live status update and the goods load
        // follow in that order.
        SocketIoUtils.getInstance().setSocketCallbackListener(this).connect(mLiveRoomBean.getSocket_url());
        initLivePush();
        refreshUI();
        // Marks this anchor's room as live with status "1".
        updateLiveStatus(mLiveRoomBean.getUser_id(), "1");
        getLiveCommodityList(mLiveRoomBean.getStream());
    }

    //更新直播状态
    private void updateLiveStatus(int anchorId, String liveType) {
        // Status update whose three callbacks are all empty, so neither success nor failure
        // changes this screen.
        BaseOkHttpClient.newBuilder()
                .addParam("anchor_id", anchorId)
                .addParam("live_status", liveType)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {

                    }

                    @Override
                    public void onError(int code, final String message) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    /**
     * 刷新界面
     */
    private void refreshUI() {
        // Collect and heart counts are shown as the server sent them; only the viewer figure adds
        // local socket counts.
        tvShoucangRenshu.setText("" + mLiveRoomBean.getCollect_num());//收藏人数
        tvXinRenshu.setText("" + mLiveRoomBean.getHeart_num());//点赞人数
        try {
            // The viewer figure is follow_num plus mLookNum, e.g. "10" and 2 joins give 12; if
            // follow_num is not a number, the catch shows it raw and skips the goods count update.
            tvGuankanRenshu.setText("" + (Integer.valueOf(mLiveRoomBean.getFollow_num()) + (mLookNum)));//关注人数
            // Once the goods list has loaded, its size replaces the server's recommend_goods_num.
            if (mCommodityBeanList != null) {
                tvGoodsCount.setText("" + mCommodityBeanList.size());
            } else {
                tvGoodsCount.setText("" + mLiveRoomBean.getRecommend_goods_num());//推荐商品数量
            }
        } catch (Exception e) {
            tvGuankanRenshu.setText("" + mLiveRoomBean.getFollow_num());//关注人数
        }
    }

    /**
     * 初始化推流
     */
    private void initLivePush() {
        // Repeats the setup from initData so the pusher has the same GOP, quality and hardware
        // flag when pushing starts.
        mLivePushConfig.setVideoEncodeGop(5);
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setVideoQuality(2, true, true);
        if (mHWVideoEncode && mLivePushConfig != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mHWVideoEncode = false;
            }
        }
        mLivePushConfig.setHardwareAcceleration(mHWVideoEncode ? 1 : 0);
        mLivePusher.setConfig(mLivePushConfig);
        String rtmpUrl = mLiveRoomBean.getRtmp();
        LogUtils.e(OpenLiveActivity.class.getSimpleName(), " 推流地址 " + rtmpUrl);
        // Pushes to the RTMP address from the create-room reply and unmutes sound right after.
        mLivePusher.startPusher(rtmpUrl);
        mLivePusher.setMute(false);
    }


    /**
     * Goods shown for this room; each successful getLiveCommodityList replaces it as a whole, and
     * onClickDelete removes items from it.
     */
    List<CommodityBean> mCommodityBeanList = new ArrayList<>();

    /**
     * 直播商品列表
     */
    private void showActionDialog() {
    }

    /**
     * 获取直播商品列表
     *
     * @param liveStream
     */
    private void getLiveCommodityList(String liveStream) {

        // Loading is dismissed in every callback; an empty reply returns after dismissing and
        // keeps the old list.
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .addParam("stream", "" + liveStream)
                .post()
                .form()
                .json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                if (StringUtils.isEmpty(data))
                    return;
                // Only the "lists" node of the reply is parsed; if parsing gives null, the count
                // label keeps its previous value and refreshUI falls back to recommend_goods_num.
                String listsData = JSONUtils.getNoteJson(data, "lists");
                mCommodityBeanList = JSONUtils.jsonString2Beans(listsData, CommodityBean.class);
                if (mCommodityBeanList != null) {
                    tvGoodsCount.setText("" + mCommodityBeanList.size());
                }
            }

            @Override
            public void onError(int code, final String message) {
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }


    /**
     * 权限判断
     *
     * @param type 0 进页面判断相机权限，1 切换摄像头判断相机权限
     */
    private void judgePermission(int type) {
        List<PermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, "相机", R.drawable.permission_ic_camera));
        permissionItems.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, "录音", R.drawable.permission_ic_micro_phone));
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_storage));
        permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_storage));
        // Only CAMERA decides the branch. When it is missing, all four permissions are requested,
        // with code 300 for the entry check and 336 for a camera switch, so
        // onRequestPermissionsResult can resume the right action.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (type == (0)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 300);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 336);
            }
        } else {
            // With the camera granted the action runs at once: type 0 starts the preview into
            // mCaptureView, and any other type switches the camera.
            if (type == (0)) {
                mLivePusher.startCameraPreview(mCaptureView);
            } else {
                switchCamera();
            }
        }
    }

    /**
     * 切换前后置摄像头
     */
    private void switchCamera() {
        // Flips the flag and then asks the pusher to switch, so the two stay in step as long as
        // every switch goes through here.
        if (mFrontCamera) {
            mFrontCamera = false;
        } else {
            mFrontCamera = true;
        }
        mLivePusher.switchCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 300:
                // Only the first result is checked; it belongs to CAMERA, the first name in the
                // requested array. A denial closes the activity, since broadcasting needs the
                // camera.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLivePusher.startCameraPreview(mCaptureView);
                } else {
                    finish();
                }
                break;
            case 336://切换摄像头
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    switchCamera();
                } else {
                    finish();
                }
                break;

            default:
                break;
        }
    }

    public void stopRtmpPublish() {
    }

    //关闭房间
    private void closeLiveRoom() {
        // Reports a close started by the anchor; success also broadcasts the close message to the
        // room, and every outcome finishes the activity.
        BaseOkHttpClient.newBuilder()
                .addParam("anchor_id", "" + mLiveRoomBean.getUser_id())
                .addParam("is_initiative_close", "1")
                .post()
                .form()
                .json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {

                SocketIoUtils.getInstance().sendMsg("broadcast", SendMessageUtils.getCloseLiveMsgBean1(mContext));
                finish();
            }

            @Override
            public void onError(int code, final String message) {
                finish();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                finish();
            }
        });
    }

    @Override
    public void onDisConnect(Object... args) {

    }

    @Override
    public void onConnect(Object... args) {
        // Sends the room's socket handle, serialised to JSON, on the "conn" event right after
        // connecting.
        String s = JSONUtils.toJsonString(mLiveRoomBean.getSocket_handle());
        SocketIoUtils.getInstance().sendMsg("conn", s);
    }

    @Override
    public void onBroadCastingListener(Object... args) {
        // Each broadcast argument is handled on its own, and empty strings are skipped.
        for (int i = 0; i < args.length; i++) {
            LogUtils.e(TAG, "广播信息 " + args[i]);
            if (!StringUtils.isEmpty(args[i].toString())) {
                // An exact ["stopplay"] payload means a forced stop; the toast and finish are
                // posted to the UI thread because they touch the screen.
                if ("[\"stopplay\"]".equals(args[i].toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toast("您被超管强制下播了");
                            finish();
                        }
                    });
                } else {
                    // Other payloads are first unwrapped into a plain JSON array by
                    // getUnescapeJson.
                    disposeBroadCastMessage(getUnescapeJson(args[i].toString()));
                }
            }
        }
    }

    private void disposeBroadCastMessage(String broadcastJson) {
        // Each header is classified only by the _method_, msgtype and action of the first entry in
        // its msg list.
        mLastResponseHeaderBeanList = JSONUtils.jsonString2Beans(broadcastJson, SocketResponseHeaderBean.class);
        if (mLastResponseHeaderBeanList == null || mLastResponseHeaderBeanList.isEmpty())
            return;
        // The whole batch is appended under one lock, so the handler's snapshot sees either none
        // or all of this batch's appends.
        synchronized (mResponseHeaderBeanList) {
        for (int i = 0; i < mLastResponseHeaderBeanList.size(); i++) {// 消息列表
            if ("SendMsg".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {//普通消息
                // Chat text with msgtype "2" goes into the history; msgtype "0" counts as a viewer
                // joining and only redraws the counts.
                if ("2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));//Socket返回的消息
                } else if ("0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    mLookNum += 1;
                    mHandler.sendEmptyMessage(REFRESH_UI);
                }


            } else if ("SystemNot".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                // System notices are appended to the chat history.
                mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));//Socket返回的消息
            } else if ("disconnect".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())
                    && "1".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction())
                    && "0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())
            ) {//用户离开

                // Leave messages lower the local viewer count but not below zero; for example, a
                // leave with mLookNum at 0 keeps it at 0.
                if (mLookNum > 0) {
                    mLookNum -= 1;
                }
                mHandler.sendEmptyMessage(REFRESH_UI);

            } else if ("SendGift".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {    //礼物信息
                if (mLastResponseHeaderBeanList == null || mLastResponseHeaderBeanList.size() <= 0)
                    return;
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putSerializable("gift_info_list", (Serializable) mLastResponseHeaderBeanList.get(i).getMsg().get(0));
                message.setData(bundle);
                // Gift headers are appended to the chat history.
                mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));//Socket返回的消息

            } else if ("SendRedEnvelopes".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {// 红包信息
                // Red-envelope headers join the history only when action is "81" and msgtype is
                // "2".
                if ("81".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction()) && "2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));//Socket返回的消息
                } else if ("80".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction()) && "1".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    CTMessageBean ctMessageBean = JSONUtils.jsonString2Bean(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getCt(), CTMessageBean.class);
                }
            } else if ("light".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())//点赞信息
                    && "2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction())
                    && "0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())
            ) {
                // A like needs method light, action "2" and msgtype "0"; it adds one to the local
                // like count and triggers REFRESH_HEART_INFO.
                mHeartNum += 1;
                mHandler.sendEmptyMessage(REFRESH_HEART_INFO);
            }
            // Sent after every header in the batch, whatever its type, so a batch of n headers
            // queues n chat refreshes.
            mHandler.sendEmptyMessage(REFRESH_RECYCLERVIEW);
        }
        }
    }

    /**
     * 删除直播间商品
     */
    private void deleteCommodity(String stream, String lives_goods_id) {

        // Server-side delete; onClickDelete removes the item from mCommodityBeanList right after
        // this request is queued, without waiting for the reply.
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .addParam("stream", stream)
                .addParam("lives_goods_id", lives_goods_id)
                .json()
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                if (TextUtils.isEmpty(data))
                    return;
                // The goods count is refreshed only when the goods sheet has been created.
                if (mActionSheetDialog != null) {
                    tvGoodsCount.setText("" + mCommodityBeanList.size());
                }

            }

            @Override
            public void onError(int code, final String message) {
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }


    @Override
    public void onHandShakeListener(Object... args) {
        LogUtils.e(TAG, "握手成功");

    }


    /**
     * Turns a socket payload into plain JSON. It cuts the first and last two characters, wraps the
     * rest as a quoted array, JSON-unescapes it, drops quotes around embedded objects, and strips
     * the outer quotes. For example, ["{\"m\":1}"] becomes {\"m\":1}, is wrapped to "[{\"m\":1}]",
     * unescaped to "[{"m":1}]", and returned as [{"m":1}]. Input shorter than four characters
     * makes the first substring throw.
     */
    private String getUnescapeJson(String sourceJson) {
        String json = sourceJson.substring(2, sourceJson.length() - 2);
        json = "\"[" + json + "]\"";
        String string = StringEscapeUtils.unescapeJson(json);
        string = string.replaceAll("\"\\{", "\\{");
        string = string.replaceAll("\\}\"", "\\}");
        return string.substring(1, string.length() - 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this layout's views.
        ButterKnife.bind(this);
    }




    @Override
    public void onClickDelete(CommodityBean commodityBean, int position) {
        // Needs a room for its stream name; the item is removed locally as soon as the delete
        // request is queued, before the server answers.
        if (mLiveRoomBean == null)
            return;
        if (commodityBean == null)
            return;
        deleteCommodity(mLiveRoomBean.getStream(), commodityBean.getId());
        mCommodityBeanList.remove(commodityBean);
    }

    @Override
    public void onClickItem(CommodityBean commodityBean, int position) {
        toast(commodityBean.getName() + "详情");
    }

    @Override
    protected void onDestroy() {
        // Stops pushing and the camera preview, then detaches this listener from the shared socket
        // instance.
        super.onDestroy();
        if (mLivePusher != null) {
            mLivePusher.stopPusher();
            mLivePusher.stopCameraPreview(true);
        }
        SocketIoUtils.getInstance().disconnect(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not close the screen by itself; it goes through
        // stopRtmpPublish, like the close button.
        stopRtmpPublish();
    }
}
