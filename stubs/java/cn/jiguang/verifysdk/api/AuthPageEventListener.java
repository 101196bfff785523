// Stands in for the JVerification one-tap sign-in SDK: the service is not available here, so sign-in always reports failure.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
