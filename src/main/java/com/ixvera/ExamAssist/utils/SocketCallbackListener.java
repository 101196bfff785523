/*
 * Callback contract for four socket events (connect, disconnect, handshake and broadcast), each
 * receiving its raw event arguments as varargs.
 */
package com.ixvera.ExamAssist.utils;

public interface SocketCallbackListener {

    void onConnect(Object... args);

    void onDisConnect(Object... args);

    void onHandShakeListener(Object... args);

    void onBroadCastingListener(Object... args);
}
