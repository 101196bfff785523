package com.ixvera.ExamAssist.utils;

import org.json.JSONArray;
import org.json.JSONException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 直播间聊天的 Socket.IO 客户端（协议 v5 / Engine.IO 4，只走 websocket），基于 okhttp 的 WebSocket。
 * 服务端的 "conn" 事件回调 onHandShakeListener，"broadcast" 事件回调 onBroadCastingListener；
 * 回调在网络线程上执行。
 */
public class SocketIoUtils {
    private static SocketIoUtils sInstance;

    private final OkHttpClient mClient = new OkHttpClient();
    private volatile WebSocket mWebSocket;
    private volatile SocketCallbackListener mListener;

    public static synchronized SocketIoUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SocketIoUtils();
        }
        return sInstance;
    }

    public SocketIoUtils setSocketCallbackListener(SocketCallbackListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 连接直播间的 socket 服务器，之前的连接先断开
     */
    public void connect(String url) {
        if (mWebSocket != null) {
            mWebSocket.close(1000, null);
            mWebSocket = null;
        }
        Request request;
        try {
            request = new Request.Builder().url(url.contains("/socket.io")
                    ? url : url.replaceAll("/+$", "") + "/socket.io/?EIO=4&transport=websocket").build();
        } catch (IllegalArgumentException e) {
            LogUt.e("SocketIoUtils", "bad socket url " + url);
            return;
        }
        mWebSocket = mClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (webSocket == mWebSocket) {
                    onPacket(webSocket, text);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                disconnected(webSocket, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                disconnected(webSocket, t.toString());
            }
        });
    }

    /**
     * 发送一个事件，data 是 json 字符串
     */
    public void sendMsg(String event, String data) {
        if (mWebSocket != null) {
            mWebSocket.send("42" + new JSONArray().put(event).put(data));
        }
    }

    private void onPacket(WebSocket webSocket, String packet) {
        SocketCallbackListener listener = mListener;
        if (packet.startsWith("0")) {
            // 握手完成，连接默认命名空间
            webSocket.send("40");
        } else if (packet.equals("2")) {
            webSocket.send("3");
        } else if (packet.startsWith("41")) {
            webSocket.close(1000, null);
            disconnected(webSocket, "io server disconnect");
        } else if (listener == null) {
            return;
        } else if (packet.startsWith("40")) {
            listener.onConnect();
        } else if (packet.startsWith("42")) {
            try {
                JSONArray array = new JSONArray(packet.substring(2));
                Object[] args = new Object[array.length() - 1];
                for (int i = 0; i < args.length; i++) {
                    args[i] = array.get(i + 1);
                }
                if ("conn".equals(array.getString(0))) {
                    listener.onHandShakeListener(args);
                } else if ("broadcast".equals(array.getString(0))) {
                    listener.onBroadCastingListener(args);
                }
            } catch (JSONException e) {
                LogUt.e("SocketIoUtils", "bad packet " + packet);
            }
        }
    }

    private void disconnected(WebSocket webSocket, String reason) {
        if (webSocket == mWebSocket) {
            mWebSocket = null;
            if (mListener != null) {
                mListener.onDisConnect(reason);
            }
        }
    }
}
