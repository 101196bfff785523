// Stands in for the JPush/JMessage push and chat messaging service SDK (in-process, in memory).
package cn.jpush.im.api;

public abstract class BasicCallback {
    // responseCode 0 表示成功
    public abstract void gotResult(int responseCode, String responseMessage);
}
