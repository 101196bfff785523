// Stands in for the jiguang.chat UI module of the JMessage chat service (a small replacement).
package jiguang.chat.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.ixvera.ExamAssist.R;

/**
 * 聊天页：意图带 "groupId" 时为群聊，否则与 "targetId" 单聊；标题取 "conv_title"。
 * 列出会话里的消息，底部输入文字发送。视图在代码里搭，顶部留 R.id.llyt_contain 容器和
 * R.id.tv_setting（默认隐藏）给子类用。
 */
public class ChatActivity extends AppCompatActivity implements View.OnClickListener {
    protected Conversation mConv;
    private ScrollView mScrollView;
    private LinearLayout mMessageList;
    private EditText mInput;
    private Button mSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 调用方放的群号有 long 也可能有 int
        Object groupId = getIntent().getExtras().get("groupId");
        if (groupId != null) {
            mConv = Conversation.createGroupConversation(((Number) groupId).longValue());
        } else {
            mConv = Conversation.createSingleConversation(getIntent().getStringExtra("targetId"),
                    getIntent().getStringExtra("targetAppKey"));
        }
        setContentView(buildViews(getIntent().getStringExtra("conv_title")));
        JMessageClient.registerEventReceiver(this);
        showMessages();
    }

    private View buildViews(String title) {
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(this);
        TextView tvTitle = new TextView(this);
        tvTitle.setText(title);
        tvTitle.setPadding(pad, pad, pad, pad);
        titleBar.addView(tvTitle, new LinearLayout.LayoutParams(0, -2, 1));
        TextView tvSetting = new TextView(this);
        tvSetting.setId(R.id.tv_setting);
        tvSetting.setText("设置");
        tvSetting.setPadding(pad, pad, pad, pad);
        tvSetting.setVisibility(View.GONE);
        titleBar.addView(tvSetting);
        root.addView(titleBar);

        FrameLayout contain = new FrameLayout(this);
        contain.setId(R.id.llyt_contain);
        root.addView(contain);

        mScrollView = new ScrollView(this);
        mMessageList = new LinearLayout(this);
        mMessageList.setOrientation(LinearLayout.VERTICAL);
        mScrollView.addView(mMessageList);
        root.addView(mScrollView, new LinearLayout.LayoutParams(-1, 0, 1));

        LinearLayout inputBar = new LinearLayout(this);
        mInput = new EditText(this);
        mInput.setHint("输入消息");
        inputBar.addView(mInput, new LinearLayout.LayoutParams(0, -2, 1));
        mSend = new Button(this);
        mSend.setText("发送");
        mSend.setOnClickListener(this);
        inputBar.addView(mSend);
        root.addView(inputBar);
        return root;
    }

    @Override
    public void onClick(View view) {
        if (view == mSend) {
            String text = mInput.getText().toString().trim();
            // 未登录聊天时没有会话，发不出去
            if (TextUtils.isEmpty(text) || mConv == null) {
                return;
            }
            JMessageClient.sendMessage(mConv.createSendTextMessage(text));
            mInput.setText("");
        }
    }

    public void onEventMainThread(MessageEvent event) {
        showMessages();
    }

    // 打开着的会话视为已读
    private void showMessages() {
        mMessageList.removeAllViews();
        if (mConv == null) {
            return;
        }
        mConv.setUnReadMessageCnt(0);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        // Each message is drawn as one plain text line with the sender's name and text only,
        // whereas the jiguang chat UI shows images, voice and other kinds in their own views.
        for (Message message : mConv.getAllMessage()) {
            TextView tv = new TextView(this);
            tv.setText(message.getFromUser().getDisplayName() + ": " + ((TextContent) message.getContent()).getText());
            tv.setGravity(message.getDirect() == MessageDirect.send ? Gravity.END : Gravity.START);
            tv.setPadding(pad, pad, pad, pad);
            mMessageList.addView(tv, new LinearLayout.LayoutParams(-1, -2));
        }
        mScrollView.post(() -> mScrollView.fullScroll(View.FOCUS_DOWN));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JMessageClient.unRegisterEventReceiver(this);
    }
}
