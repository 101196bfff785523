/*
 * Viewer screen for a live room: it plays an RTMP stream with TXLivePlayer, joins a socket.io
 * channel and shows broadcast chat in a RecyclerView. It also offers a piano-keyboard panel driven
 * by a SeekBar. initData reads the play URL, socket URL and handle from the intent, starts the
 * player and connects the socket. onConnect then sends the handle on "conn". Broadcast callbacks
 * are unescaped and parsed by disposeBroadCastMessage, which appends to a shared list and posts a
 * refresh. The main-thread handler copies that list into the adapter under the same lock. onResume
 * and onPause pause and resume the player and toggle keep-screen-on, and onDestroy stops playback
 * and disconnects the socket.
 */
package com.ixvera.ExamAssist.second.live.activity;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

import tech.oom.library.keyBoard.Key;
import tech.oom.library.keyBoard.PianoKeyBoard;
import tech.oom.library.sound.SoundPlayUtils;

public class WatchLiveActivity2 extends BaseActivity implements ITXVodPlayListener, SocketCallbackListener {

    /**
     * Filled from intent extras in initData. getStringExtra returns null when an extra is absent,
     * which replaces these empty defaults.
     */
    private String mPushUrl = "";
    private String mSocketUrl = "";
    private EnterLiveBean.SocketHandleBean mSocketHandle;

    /**
     * What-codes posted to mHandler from the broadcast parser.
     */
    private static final int REFRESH_RECYCLERVIEW = 0;
    private static final int REFRESH_UI = 1;
    private static final int REFRESH_HEART_INFO = 5;


    @BindView(R.id.rlv_chat_info)
    RecyclerView rlvChatInfo;
    private LiveChatMessageAdapter mLiveChatMessageAdapter;
    TXLivePlayer mLivePlayer = null;
    @BindView(R.id.video_view)
    TXCloudVideoView mTXCloudVideoView;

    boolean mVideoPlay = false;
    boolean mVideoPause = false;
    boolean mAutoPause = false;

    /**
     * The batch parsed from the most recent broadcast, replaced on every call to
     * disposeBroadCastMessage.
     */
    private List<SocketResponseHeaderBean> mLastResponseHeaderBeanList;

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the activity. Its messages are therefore handled on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_RECYCLERVIEW:
                    // Locks on the activity instance, the same monitor as the synchronized
                    // disposeBroadCastMessage. The copy therefore never sees the list while the
                    // socket callback is appending to it.
                    synchronized (WatchLiveActivity2.this) {
                        // Rebuilds the adapter from the whole list each time. For example, with 3
                        // shown messages and 1 new one, the adapter is cleared and refilled with
                        // all 4, then scrolls to index 3.
                        mLiveChatMessageAdapter.clear();
                        mLiveChatMessageAdapter.appendToList(mResponseHeaderBeanList);
                        // Without this guard, an empty list would ask for a scroll to position -1.
                        if (!mResponseHeaderBeanList.isEmpty()) {
                            rlvChatInfo.smoothScrollToPosition(mResponseHeaderBeanList.size() - 1);
                        }
                    }
                    break;

            }
        }
    };
    /**
     * Shared chat history. It is only appended to at the tail, from disposeBroadCastMessage, and
     * read in full by the handler.
     */
    private LinkedList<SocketResponseHeaderBean> mResponseHeaderBeanList = new LinkedList<>();


    /**
     * 处理广播回调的信息
     */
    private synchronized void disposeBroadCastMessage(String message) {
        // The message is expected to be a JSON array. Each element is routed by the _method_ of
        // its first msg entry, so every element must carry at least one msg.
        mLastResponseHeaderBeanList = JSONUtils.jsonString2Beans(message, SocketResponseHeaderBean.class);
        if (mLastResponseHeaderBeanList == null || mLastResponseHeaderBeanList.isEmpty()) {
            return;
        }
        for (int i = 0; i < mLastResponseHeaderBeanList.size(); i++) {
            // Routing: SendMsg with msgtype "2", every SystemNot, every SendGift, and
            // SendRedEnvelopes with action "81" and msgtype "2" are appended to the history.
            // SendMsg with msgtype "0", and disconnect with action "1" and msgtype "0", post
            // REFRESH_UI. light with action "2" and msgtype "0" posts REFRESH_HEART_INFO.
            if ("SendMsg".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                if ("2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                } else if ("0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    mHandler.sendEmptyMessage(REFRESH_UI);
                }
            } else if ("SystemNot".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                //系统消息
                mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
            } else if ("disconnect".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                //断开连接
                if ("1".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction())
                        && "0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    mHandler.sendEmptyMessage(REFRESH_UI);
                }
            } else if ("SendGift".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                //赠送礼物
                if (mLastResponseHeaderBeanList == null || mLastResponseHeaderBeanList.size() <= 0) {
                    return;
                }
                Message msgSend = new Message();
                Bundle bundle = new Bundle();
                bundle.putSerializable("gift_info_list", (Serializable) mLastResponseHeaderBeanList.get(i).getMsg().get(0));
                msgSend.setData(bundle);
                mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
            } else if ("SendRedEnvelopes".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                if ("81".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction())
                        && "2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                } else if ("80".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction())
                        && "1".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    CTMessageBean serverReceiveBean = JSONUtils.jsonString2Bean(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getCt(), CTMessageBean.class);
                }
            } else if ("light".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                if ("2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction())
                        && "0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    mHandler.sendEmptyMessage(REFRESH_HEART_INFO);
                }

            }

            // Posted once per element whether or not anything was appended. A batch of 3 elements
            // queues 3 refreshes, and each one rebuilds the adapter from the full list.
            mHandler.sendEmptyMessage(REFRESH_RECYCLERVIEW);
        }
    }


    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvChatInfo.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Allows up to 20 spare views of view type 1 to be kept for reuse. Other view types keep
        // RecyclerView's default limit.
        recycledViewPool.setMaxRecycledViews(1, 20);
        rlvChatInfo.setRecycledViewPool(recycledViewPool);
        mLiveChatMessageAdapter = new LiveChatMessageAdapter(mContext);
        rlvChatInfo.setAdapter(mLiveChatMessageAdapter);


        initKeyBoard();
        // Sizes the top spacer to the status bar height, so the content below starts under the
        // status bar.
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);

        mPushUrl = getIntent().getStringExtra("playUrl");
        mSocketUrl = getIntent().getStringExtra("socketUrl");
        mSocketHandle = (EnterLiveBean.SocketHandleBean) getIntent().getSerializableExtra("socketHandle");

        // Auto-play is enabled before startPlay, and the stream is opened as RTMP live. The play
        // listener is attached only after playback has been started.
        mLivePlayer = new TXLivePlayer(mContext);
        mLivePlayer.setPlayerView(mTXCloudVideoView);
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        mLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        mLivePlayer.setAutoPlay(true);
        mLivePlayer.startPlay(mPushUrl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);

        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                // Logs every play event code.
                LogUtils.e("TAG", "event" + i);
                if (i == TXLiveConstants.PLAY_EVT_GET_MESSAGE) {
                    byte[] buf = bundle.getByteArray(TXLiveConstants.EVT_GET_MSG);
                    try {
                        String message = new String(buf, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }

        });


        edtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME send action is consumed. Returning false for any other action
                // leaves its default handling in place. Empty input shows a toast but still
                // returns true, so the keyboard stays open.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    String content = edtContent.getText().toString();
                    if (StringUtils.isEmpty(content)) {
                        toast("请输入信息");
                        return true;
                    }
                    ScreenUtils.closeKeybord(edtContent, mContext);
                    // Sends the text as a "broadcast" event and resets the field. The local
                    // history list is not touched here.
                    String msgInfo = SendMessageUtils.getSendChatMsgBean(content, mContext);
                    SocketIoUtils.getInstance().sendMsg("broadcast", msgInfo);
                    edtContent.setText("");
                    edtContent.setHint("跟主播聊什么？");
                    return true;
                }
                return false;
            }
        });

        // The callback listener is registered before connect is called. The "" + concatenation
        // turns a missing socketUrl extra into the string "null".
        SocketIoUtils.getInstance().setSocketCallbackListener(this).connect("" + mSocketUrl);

    }

    @OnClick({R.id.rlyt_close, R.id.rlyt_right, R.id.iv_note, R.id.rlyt_left, R.id.iv_cancel})
    public void onViewClicked(View view) {
        // Handles the five clickable views by id. The note and cancel buttons show and hide the
        // keyboard panel together with the cancel icon.
        switch (view.getId()) {
            case R.id.rlyt_close:
                onBackPressed();
                break;
            case R.id.iv_note:
                SoftInputUtils.hideSoftInput(mContext);
                llytKeyboard.setVisibility(View.VISIBLE);
                ivCancel.setVisibility(View.VISIBLE);
                break;
            case R.id.rlyt_left:
                keyboard.showPrevious();
                // Converts 12 scaled pixels to pixels. For example, a scaledDensity of 3 gives 36.
                // This is applied only when paging left.
                keyboard.setPronuncTextDimension(getResources().getDisplayMetrics().scaledDensity * 12);
                break;
            case R.id.rlyt_right:
                keyboard.showNext();
                break;

            case R.id.iv_cancel:
                llytKeyboard.setVisibility(View.GONE);
                ivCancel.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Mirrors onPause: playback resumes and the screen is kept on only while the activity is
        // in the foreground.
        mLivePlayer.resume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLivePlayer.pause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        // The player view is released before the base class unbinds the views.
        mLivePlayer.stopPlay(true);
        mTXCloudVideoView.onDestroy();
        // Passes this activity to disconnect, the same object registered as the socket callback
        // listener in initData.
        SocketIoUtils.getInstance().disconnect(this);
        super.onDestroy();
    }

    @BindView(R.id.activity_play_seek_bar)
    SeekBar seekBar;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.rlyt_close)
    RelativeLayout rlytClose;
    @BindView(R.id.iv_note)
    ImageView ivNote;
    @BindView(R.id.rlyt_left)
    RelativeLayout rlytLeft;
    @BindView(R.id.rlyt_right)
    RelativeLayout rlytRight;
    @BindView(R.id.keyboard)
    PianoKeyBoard keyboard;
    @BindView(R.id.llyt_keyboard)
    LinearLayout llytKeyboard;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {

        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.setLogText(null, param, event);
        }

        if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            mLivePlayer.resume();
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }


    private void initKeyBoard() {
        // Sizes the keyboard panel from the value returned by getPhysicsScreenSize. At 6 or more
        // it uses 11 keys and a quarter of the screen height. From 4.5 up to 6 it uses 10 keys and
        // a third. Below that it uses 9 keys and a third. For example, 5.5 on a 1920-pixel-high
        // screen gives 10 keys and a height of 640.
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
        SoundPlayUtils.init(this);
        // Allows to control volume with system buttons
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The SeekBar position is passed straight to moveToPosition. Touching the bar widens its
        // range to 20 times the maximum move position. For example, a maximum of 30 allows drag
        // values from 0 to 600, until the keyboard next reports its first key and
        // currentFirstKeyPosition sets the maximum back to 30.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                keyboard.moveToPosition(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBar.setMax(keyboard.getMaxMovePosition() * 20);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        keyboard.setKeyListener(new PianoKeyBoard.KeyListener() {

            @Override
            public void currentFirstKeyPosition(int position) {
                // Keeps the bar in step when the keyboard moves itself, such as after showNext or
                // showPrevious.
                seekBar.setMax(keyboard.getMaxMovePosition());
                seekBar.setProgress(position);
            }

            @Override
            public void onKeyPressed(Key key) {

            }

            @Override
            public void onKeyUp(Key key) {

            }
        });

        // Initial placement: the bar sits at half the range, and the keyboard is moved to half
        // plus 20. With a maximum of 30, the bar shows 15 and moveToPosition receives 35. The move
        // is posted so it runs on a later turn of the UI thread.
        final int max = keyboard.getMaxMovePosition();
        seekBar.setMax(max);
        seekBar.setProgress(max / 2);
        keyboard.post(new Runnable() {
            @Override
            public void run() {
                keyboard.moveToPosition(max / 2+20);
            }
        });

    }

    @Override
    public void onConnect(Object... args) {
        // Once the socket connects, the handle from the intent is sent as JSON on the "conn"
        // event, which presumably registers this connection with the live room.
        String json = JSONUtils.toJsonString(mSocketHandle);
        SocketIoUtils.getInstance().sendMsg("conn", json);
        LogUtils.e("TAG", "onConnect");
    }

    @Override
    public void onDisConnect(Object... args) {
        LogUtils.e("TAG", "onDisConnect");
    }

    @Override
    public void onBroadCastingListener(Object... args) {
        LogUtils.e("TAG", "onBroadCastingListener");
        // Handles each callback argument in turn. Empty ones are skipped. The exact text
        // ["stopplay"] shows a toast and closes the screen, done through runOnUiThread because the
        // toast and finish must run on the UI thread. Any other argument is unescaped and parsed
        // as chat.
        for (int i = 0; i < args.length; i++) {
            if (StringUtils.isEmpty(args[i].toString())) {
                continue;
            } else if ("[\"stopplay\"]".equals(args[i].toString())) {
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("您被超管强制下播了");
                        WatchLiveActivity2.this.finish();
                    }
                });
            } else {
                disposeBroadCastMessage(getUnescapeJson(args[i].toString()));
            }
        }
    }

    /**
     * Strips the outer [" and "], rewraps the rest as a quoted array and unescapes it. Quotes
     * around object braces are then removed and the outer quotes dropped. For example,
     * ["{\"a\":1}"] becomes [{"a":1}]. Input must be at least 4 characters long, or the first
     * substring throws.
     */
    private String getUnescapeJson(String json) {
        String substring = json.substring(2, json.length() - 2);
        String s = StringEscapeUtils.unescapeJson("\"[" + substring + "]\"");
        String unescapeJson = s.replaceAll("\"\\{", "\\{").replaceAll("\\}\"", "\\}");
        return unescapeJson.substring(1, unescapeJson.length() - 1);
    }

    @Override
    public void onHandShakeListener(Object... args) {
        LogUtils.e("TAG", "onHandShakeListener");
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen.
        return R.layout.activity_watch_live2;
    }

    @Override
    protected boolean needFitsSystemWindows() {
        return false;
    }
}
