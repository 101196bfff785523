// Stands in for the JPush/JMessage push and chat messaging service SDK (in-process, in memory).
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.api.BasicCallback;

public class GroupInfo {
    private final long groupID;
    private String groupName;
    private int noDisturb;

    public GroupInfo(long groupID) {
        this.groupID = groupID;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getNoDisturb() {
        return noDisturb;
    }

    /**
     * This always reports success and only stores the value locally, while the real SDK sets it on
     * the server and can fail.
     */
    public void setNoDisturb(int noDisturb, final BasicCallback callback) {
        this.noDisturb = noDisturb;
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, "Success"));
    }

    // 替身不收群头像，回答没有头像
    public void getAvatarBitmap(final GetAvatarBitmapCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(871311, "avatar not set", null));
    }
}
