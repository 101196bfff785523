// Stands in for the JVerification one-tap sign-in SDK: the service is not available here, so sign-in always reports failure.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
