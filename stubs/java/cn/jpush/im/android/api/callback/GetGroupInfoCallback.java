// Stands in for the JPush/JMessage push and chat messaging service SDK (in-process, in memory).
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.GroupInfo;

public abstract class GetGroupInfoCallback {
    public GetGroupInfoCallback() {
    }

    // 替身的回调总在主线程上，参数不再区分
    public GetGroupInfoCallback(boolean isRunInUIThread) {
    }

    public abstract void gotResult(int responseCode, String responseMessage, GroupInfo groupInfo);
}
