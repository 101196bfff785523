/*
 * Keeps one process-wide Socket.IO connection and one callback listener. connect replaces any
 * earlier socket, registers forwarders for four events, and only then starts connecting. Each
 * forwarder reads the listener at the moment the event fires. disconnect tears the socket down
 * only for the listener currently set, and sendMsg does nothing while no socket exists.
 */
package com.ixvera.ExamAssist.utils;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * 直播间聊天的 Socket.IO 客户端（io.socket:socket.io-client）。
 * 服务端的 "conn" 事件回调 onHandShakeListener，"broadcast" 事件回调 onBroadCastingListener；
 * 回调在 socket 的事件线程上执行。
 */
public class SocketIoUtils {
    private static SocketIoUtils sInstance;

    /**
     * Volatile because the forwarders read these fields on the socket's event thread while pages
     * call connect and disconnect on their own thread.
     */
    private volatile Socket mSocket;
    private volatile SocketCallbackListener mListener;

    public static synchronized SocketIoUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SocketIoUtils();
        }
        return sInstance;
    }

    /**
     * Only swaps the listener without reconnecting; the next event goes to the new one.
     */
    public SocketIoUtils setSocketCallbackListener(SocketCallbackListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 连接直播间的 socket 服务器，之前的连接先断开
     */
    public void connect(String url) {
        close();
        try {
            // If the url is malformed, mSocket stays null after close, so sendMsg does nothing
            // until a later connect succeeds.
            mSocket = IO.socket(url);
        } catch (URISyntaxException e) {
            LogUt.e("SocketIoUtils", "bad socket url " + url);
            return;
        }
        mSocket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (mListener != null) {
                    mListener.onConnect(args);
                }
            }
        }).on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (mListener != null) {
                    mListener.onDisConnect(args);
                }
            }
        }).on("conn", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (mListener != null) {
                    mListener.onHandShakeListener(args);
                }
            }
        }).on("broadcast", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (mListener != null) {
                    mListener.onBroadCastingListener(args);
                }
            }
        });
        // Connecting after every on() call means no event can arrive before its forwarder exists.
        mSocket.connect();
    }

    /**
     * 页面关闭时断开它的连接，不再回调它；连接已由别的页面接管时不动
     */
    public void disconnect(SocketCallbackListener listener) {
        // Identity check: a page closing after another page has set its own listener leaves that
        // page's connection alone.
        if (mListener != listener) {
            return;
        }
        mListener = null;
        close();
    }

    private void close() {
        if (mSocket != null) {
            // Removing the forwarders first means the disconnect below reports nothing to any
            // listener.
            mSocket.off();
            mSocket.disconnect();
            mSocket = null;
        }
    }

    /**
     * 发送一个事件，data 是 json 字符串
     */
    public void sendMsg(String event, String data) {
        if (mSocket != null) {
            mSocket.emit(event, data);
        }
    }
}
