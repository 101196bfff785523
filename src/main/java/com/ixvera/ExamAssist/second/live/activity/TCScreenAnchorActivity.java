/*
 * Runs a live broadcast from the device camera through the Tencent TXLivePusher, joins the room's
 * socket channel, shows the room's chat, and hosts an on-screen piano keyboard overlay. initData
 * configures the pusher, starts the preview and the push, and connects the socket; onConnect then
 * sends the room handle as the "conn" message. Broadcast payloads go from onBroadCastingListener
 * through getUnescapeJson into disposeBroadCastMessage, which appends kept messages to
 * mResponseHeaderBeanList and posts REFRESH_RECYCLERVIEW so that mHandler redraws the chat list.
 * Both sides lock the activity instance to share that list. Leaving takes two back presses within
 * 800 ms, which sends a close message and calls the close API, and onDestroy stops the pusher and
 * the socket.
 */
package com.ixvera.ExamAssist.second.live.activity;

import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldedex.paypack.utils.SoftInputUtils;
import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.live.adapter.LiveChatMessageAdapter;
import com.ixvera.ExamAssist.second.live.bean.CTMessageBean;
import com.ixvera.ExamAssist.second.live.bean.EnterLiveBean;
import com.ixvera.ExamAssist.second.live.bean.SocketResponseBodyBean;
import com.ixvera.ExamAssist.second.live.bean.SocketResponseHeaderBean;
import com.ixvera.ExamAssist.utils.SendMessageUtils;
import com.ixvera.ExamAssist.utils.SocketCallbackListener;
import com.ixvera.ExamAssist.utils.SocketIoUtils;
import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

import org.apache.commons.lang3.StringEscapeUtils;

import tech.oom.library.keyBoard.Key;
import tech.oom.library.keyBoard.PianoKeyBoard;
import tech.oom.library.sound.SoundPlayUtils;

public class TCScreenAnchorActivity extends BaseActivity implements SocketCallbackListener {

    @BindView(R.id.keyboard)
    PianoKeyBoard keyboard;
    @BindView(R.id.rlyt_left)
    RelativeLayout rlytLeft;
    @BindView(R.id.rlyt_right)
    RelativeLayout rlytRight;
    @BindView(R.id.llyt_keyboard)
    LinearLayout llytKeyboard;
    @BindView(R.id.pusher_tx_cloud_view)
    TXCloudVideoView mPusherView;
    @BindView(R.id.rlyt_close)
    RelativeLayout rlytClose;

    @BindView(R.id.rlv_chat_info)
    RecyclerView rlvChatInfo;

    @BindView(R.id.activity_play_seek_bar)
    SeekBar seekBar;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_note)
    ImageView ivNote;

    /**
     * Each change made to this config is followed by another setConfig call on mLivePusher, so the
     * pusher receives the updated settings.
     */
    TXLivePushConfig mLivePushConfig = new TXLivePushConfig();
    TXLivePusher mLivePusher = null;

    private String mPushUrl = "";
    private String mSocketUrl = "";
    private String mStream = "";
    /**
     * Both setup paths force this to false below API 18, so hardware acceleration is then set to
     * 0.
     */
    private boolean mHWVideoEncode = true; // 是否启用硬件编码

    /**
     * Time in milliseconds of the last back press that did not close the room; it starts at 0, so
     * the first press always takes the warning branch.
     */
    private long mLastTime = 0;

    private static final int REFRESH_RECYCLERVIEW = 0x00;
    private static final int REFRESH_UI = 0x01;
    private static final int REFRESH_HEART_INFO = 0x05;

    /**
     * Holds only the batch parsed from the most recent broadcast and is replaced on every call to
     * disposeBroadCastMessage.
     */
    private List<SocketResponseHeaderBean> mLastResponseHeaderBeanList;
    /**
     * Accumulates every message kept for display, in arrival order; the handler redraws the whole
     * chat list from it each time.
     */
    private LinkedList<SocketResponseHeaderBean> mResponseHeaderBeanList = new LinkedList<>();
    private LiveChatMessageAdapter mLiveChatMessageAdapter;
    /**
     * Read from the intent extra "socketHandle" and sent as JSON in the "conn" message each time
     * the socket connects.
     */
    private EnterLiveBean.SocketHandleBean mSocketHandle;

    /**
     * Created without an explicit Looper, so it runs on the thread that builds the activity, and
     * the adapter is touched only there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == REFRESH_RECYCLERVIEW) {
                //刷新聊天消息
                synchronized (TCScreenAnchorActivity.this) {
                    // Clearing and then re-appending the whole list rebuilds the adapter on every
                    // refresh instead of adding only the new items.
                    mLiveChatMessageAdapter.clear();
                    mLiveChatMessageAdapter.appendToList(mResponseHeaderBeanList);
                    // Scrolls only when the list holds at least one item.
                    if (!mResponseHeaderBeanList.isEmpty()) {
                        rlvChatInfo.smoothScrollToPosition(mResponseHeaderBeanList.size() - 1);
                    }
                }
            }
        }
    };

    @Override
    protected boolean needFitsSystemWindows() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_live;
    }

    @Override
    protected void initData() {

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvChatInfo.setLayoutManager(manager);

        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Caps cached views of view type 1 at 20, so scrolling a long chat recycles rows instead
        // of inflating new ones.
        recycledViewPool.setMaxRecycledViews(1, 20);//类型1最多缓存20个
        rlvChatInfo.setRecycledViewPool(recycledViewPool);

        mLiveChatMessageAdapter = new LiveChatMessageAdapter(mContext);
        rlvChatInfo.setAdapter(mLiveChatMessageAdapter);

        // needFitsSystemWindows returns false, so this spacer takes the status bar height to keep
        // content below the status bar.
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);

        // The pusher is configured here and again in initLivePush; hardware acceleration follows
        // mHWVideoEncode in both places.
        mLivePusher = new TXLivePusher(this);
        mLivePushConfig.setVideoEncodeGop(5);
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setVideoQuality(2, true, true);
        if (mHWVideoEncode && mLivePushConfig != null && Build.VERSION.SDK_INT < 18) {
            mHWVideoEncode = false;
        }
        mLivePushConfig.setHardwareAcceleration(mHWVideoEncode ? 1 : 0);

        mLivePusher.setConfig(mLivePushConfig);
        // The preview attaches to mPusherView before the push starts, so the anchor sees the
        // camera while the stream begins.
        mLivePusher.startCameraPreview(mPusherView);

        // trim() is called on mPushUrl below, so the "pushUrl" extra must be present when this
        // activity is started.
        mPushUrl = getIntent().getStringExtra("pushUrl");
        mStream = getIntent().getStringExtra("stream");
        mSocketUrl = getIntent().getStringExtra("socketUrl");
        mSocketHandle = (EnterLiveBean.SocketHandleBean) getIntent().getSerializableExtra("socketHandle");
        // Only the return code -5 gets a log entry, for a failed license check; every other result
        // goes on without a check.
        int ret = mLivePusher.startPusher(mPushUrl.trim());
        if (ret == -5) {
            LogUtils.e("TAG", "startRTMPPush: license 校验失败");
        }

        // Registers this activity for socket events before connecting, so onConnect can send the
        // "conn" message as soon as the link is up.
        SocketIoUtils.getInstance().setSocketCallbackListener(this).connect(mSocketUrl);
        // Reapplies the encoder settings, turns mirroring off, calls startPusher with the
        // untrimmed URL and unmutes the stream.
        initLivePush();
        initKeyBoard();

        edtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty input shows a toast but returns true so the keyboard stays open; otherwise
                // it closes the keyboard, emits the text as a "broadcast" event, and clears the
                // field. Actions other than send return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = edtContent.getText().toString();
                    if (StringUtils.isEmpty(content)) {
                        toast("请输入信息");
                        return true;
                    }
                    ScreenUtils.closeKeybord(edtContent, mContext);
                    String sendChatMsgBean = SendMessageUtils.getSendChatMsgBean(content, mContext);
                    SocketIoUtils.getInstance().sendMsg("broadcast", sendChatMsgBean);
                    edtContent.setText("");
                    edtContent.setHint("跟主播聊什么？");
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 1000 ms stores mLastTime; a second press at 1500 ms gives 500 < 800,
        // so it closes the room, while a press at 1900 ms only shows the warning again and
        // restarts the window.
        long now = System.currentTimeMillis();
        if ((now - mLastTime) < 800) {
            //发送主播下播消息
            SocketIoUtils.getInstance().sendMsg("broadcast", SendMessageUtils.getCloseLiveMsgBean1(mContext));
            closeRoom();
        } else {
            mLastTime = now;
            ToastUtils.show(mContext, "再点一次退出直播");
        }
    }

    /**
     * 关闭直播
     */
    private void closeRoom() {
        // Each of the three callbacks finishes the activity, so the anchor leaves whether the
        // server accepts, rejects or never answers the close request.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_CLOSE).addParam("stream", mStream + "")
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                finish();
            }

            @Override
            public void onError(int code, String message) {
                finish();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                finish();
            }
        });
    }

    private void initLivePush() {
        mLivePushConfig.setVideoEncodeGop(5);
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setMirror(false);
        mLivePusher.setVideoQuality(2, true, true);
        if (mHWVideoEncode && mLivePushConfig != null && Build.VERSION.SDK_INT < 18) {
            mHWVideoEncode = false;
        }
        mLivePushConfig.setHardwareAcceleration(mHWVideoEncode ? 1 : 0);
        mLivePusher.setConfig(mLivePushConfig);
        String mCurrentPlayUrl = mPushUrl;
        LogUtils.e(OpenLiveActivity.class.getSimpleName(), " 推流地址 " + mCurrentPlayUrl);
        mLivePusher.startPusher(mCurrentPlayUrl);
        mLivePusher.setMute(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pusher, the camera preview and the room's socket connection stop only when the
        // activity is destroyed.
        if (mLivePusher != null) {
            mLivePusher.stopPusher();
            mLivePusher.stopCameraPreview(true);
        }
        // Passes this activity so the socket helper can drop the listener registered in initData.
        SocketIoUtils.getInstance().disconnect(this);
    }

    /**
     * Sets the home orientation and the local render rotation as a pair: landscape uses 1 and 0,
     * portrait uses 0 and 90.
     */
    public void onOrientationChange(boolean isLandscape) {
        if (isLandscape) {
            //横屏录制
            //设置远端看直播时画面旋转,view.setRenderRotation(ROTATION_0);负责控制本地预览时的画面旋转
            mLivePushConfig.setHomeOrientation(1);
            mLivePusher.setConfig(mLivePushConfig);
            //旋转view渲染changeRenderView
            mLivePusher.setRenderRotation(0);

        } else {
            //竖屏录制
            //设置远端看直播时画面旋转,view.setRenderRotation(ROTATION_0);负责控制本地预览时的画面旋转
            mLivePushConfig.setHomeOrientation(0);
            mLivePusher.setConfig(mLivePushConfig);
            //旋转view渲染changeRenderView
            mLivePusher.setRenderRotation(90);
        }
    }

    @Override
    public void onConnect(Object... args) {
        // The handle is serialized again on every connect, so each reconnect sends the same room
        // identity.
        String connMsg = JSONUtils.toJsonString(mSocketHandle);
        SocketIoUtils.getInstance().sendMsg("conn", connMsg);
        LogUtils.e("TAG", "onConnect");
    }

    @Override
    public void onDisConnect(Object... args) {
        LogUtils.e("TAG", "onDisConnect");
    }

    @Override
    public void onBroadCastingListener(Object... args) {
        LogUtils.e("TAG", "onBroadCastingListener");
        // Each argument is handled on its own. The exact string ["stopplay"] toasts and finishes
        // on the UI thread; any other non-empty argument is unescaped and parsed as a batch of
        // messages.
        for (int i = 0; i < args.length; i++) {
            if (!StringUtils.isEmpty(args[i].toString())) {
                if ("[\"stopplay\"]".equals(args[i].toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toast("您被超管强制下播了");
                            finish();
                        }
                    });
                } else {
                    String message = getUnescapeJson(args[i].toString());
                    disposeBroadCastMessage(message);
                }
            }
        }
    }

    private String getUnescapeJson(String originJson) {
        // Cuts the outer [" and "] and rewraps the rest in brackets, then unescapes it as a quoted
        // JSON string. Example: ["{\"a\":1}"] becomes [{\"a\":1}], then "[{"a":1}]", and finally
        // [{"a":1}] once the outer quotes are removed. The input must be at least 4 characters
        // long or substring throws.
        String prevStr = "[" + originJson.substring(2, originJson.length() - 2) + "]";
        String afterUnescStr = StringEscapeUtils.unescapeJson("\"" + prevStr + "\"");
        // Removes the quotes around any object that arrived as a string value, so it parses as a
        // nested object instead of text.
        afterUnescStr = afterUnescStr.replaceAll("\"\\{", "\\{").replaceAll("\\}\"", "\\}");
        return afterUnescStr.substring(1, afterUnescStr.length() - 1);
    }

    /**
     * 处理广播数据
     */
    private synchronized void disposeBroadCastMessage(String message) {
        //数据封装
        mLastResponseHeaderBeanList = JSONUtils.jsonString2Beans(message, SocketResponseHeaderBean.class);
        if (mLastResponseHeaderBeanList != null &&
                mLastResponseHeaderBeanList.isEmpty() == false) {
            for (int i = 0; i < mLastResponseHeaderBeanList.size(); i++) {
                // Each entry is classified by _method_, action and msgtype taken only from its
                // first msg element. Plain chat (SendMsg, msgtype 2), SystemNot, SendGift and
                // envelope action 81 with msgtype 2 are appended to the history; the other matches
                // only post handler codes.
                if ("SendMsg".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                    //聊天消息
                    if ("2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                        //普通聊天内容
                        mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                    } else if ("0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                        mHandler.sendEmptyMessage(REFRESH_UI);
                    }
                } else if ("SystemNot".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                    //系统提示信息
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                } else if ("disconnect".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                    //主播下播信息
                    if ("1".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction())) {
                        //主播下播消息
                        if ("0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                            mHandler.sendEmptyMessage(REFRESH_UI);
                        }
                    }
                } else if ("SendGift".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                    //礼物信息
                    if (mLastResponseHeaderBeanList == null) {
                        return;
                    }
                    if (mLastResponseHeaderBeanList.size() <= 0) {
                        return;
                    }
                    Message message1 = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("gift_info_list", (Serializable) mLastResponseHeaderBeanList.get(i).getMsg().get(0));
                    message1.setData(bundle);
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                } else if ("SendRedEnvelopes".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {

                    if ("81".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction())) {

                        if ("2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                            mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                        }
                    } else if ("80".equals((mLastResponseHeaderBeanList.get(i)).getMsg().get(0).getAction())) {
                        if ("1".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                            CTMessageBean ctMessageBean = JSONUtils.jsonString2Bean(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getCt(), CTMessageBean.class);
                        }
                    }
                } else if ("light".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                    if ("2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction())) {
                        if ("0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                            mHandler.sendEmptyMessage(REFRESH_HEART_INFO);
                        }
                    }
                }
                // Posted once per entry whatever its type, so a batch of three entries queues
                // three full redraws.
                mHandler.sendEmptyMessage(REFRESH_RECYCLERVIEW);
            }
        }
    }


    @Override
    public void onHandShakeListener(Object... args) {
        LogUtils.e("TAG", "onHandShakeListener");
    }

    private void initKeyBoard() {
        // Physical screen size picks the key count and panel height. Example: a 5.5-inch screen
        // 1920 px tall gets 10 keys and a 640 px panel; 6 inches and up gets 11 keys at a quarter
        // of the height; under 4.5 inches gets 9 keys at a third.
        ViewGroup.LayoutParams layoutParams = llytKeyboard.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        double physicsScreenSize = DensityUtil.getPhysicsScreenSize(mContext);
        LogUtils.e("aaaaaaa", DensityUtil.getPhysicsScreenSize(mContext) + "");
        if (physicsScreenSize >= 6) {

            keyboard.setKeyCount(11);
            layoutParams.height = ScreenUtils.getScreenHeight(mContext) / 4;

        } else if (physicsScreenSize >= 4.5 && physicsScreenSize < 6) {

            keyboard.setKeyCount(10);
            layoutParams.height = ScreenUtils.getScreenHeight(mContext) / 3;

        } else {

            keyboard.setKeyCount(9);
            layoutParams.height = ScreenUtils.getScreenHeight(mContext) / 3;
        }

        llytKeyboard.setLayoutParams(layoutParams);

        // load all sounds of keys
        SoundPlayUtils.init(this);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Keeps the slider and the keyboard in step. Dragging moves the keyboard, and starting a
        // drag sets the slider's max to 20 times the keyboard's range. When the keyboard scrolls
        // on its own, the max goes back to the plain range and the slider follows its first key.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar bar, int progress,
                                          boolean fromUser) {
                keyboard.moveToPosition(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                bar.setMax(keyboard.getMaxMovePosition() * 20);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {

            }
        });

        keyboard.setKeyListener(new PianoKeyBoard.KeyListener() {
            @Override
            public void onKeyUp(Key key) {

            }

            @Override
            public void onKeyPressed(Key key) {

            }

            @Override
            public void currentFirstKeyPosition(int position) {
                seekBar.setMax(keyboard.getMaxMovePosition());
                seekBar.setProgress(position);
            }
        });

        // Starts the slider in the middle of the range. The keyboard moves only after layout, via
        // post, to the middle plus 20; for example, max 100 gives slider 50 and keyboard position
        // 70.
        final int max = keyboard.getMaxMovePosition();

        seekBar.setMax(max);
        seekBar.setProgress(max / 2);

        keyboard.post(new Runnable() {
            @Override
            public void run() {
                keyboard.moveToPosition(max / 2 + 20);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The screen stays on only while this activity is in the foreground; onResume turns the
        // flag back on.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The note button hides the soft keyboard and shows the piano panel with its cancel button,
     * and cancel hides both. The left and right buttons page the keys, and the left one also sets
     * the label text to 12 sp in pixels. Close goes through onBackPressed, so it too needs two
     * taps within 800 ms.
     */
    @OnClick({R.id.iv_cancel, R.id.iv_note, R.id.rlyt_left, R.id.rlyt_right, R.id.rlyt_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                llytKeyboard.setVisibility(View.GONE);
                ivCancel.setVisibility(View.GONE);
                break;
            case R.id.iv_note:
                SoftInputUtils.hideSoftInput(mContext);
                llytKeyboard.setVisibility(View.VISIBLE);
                ivCancel.setVisibility(View.VISIBLE);
                break;
            case R.id.rlyt_left:
                keyboard.showPrevious();
                DisplayMetrics dm = getResources().getDisplayMetrics();
                keyboard.setPronuncTextDimension(12 * dm.scaledDensity);
                break;
            case R.id.rlyt_right:
                keyboard.showNext();
                break;
            case R.id.rlyt_close:
                onBackPressed();
                break;
        }
    }
}
