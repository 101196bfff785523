// Stands in for the JPush/JMessage push and chat messaging service SDK (in-process, in memory).
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

public class UserInfo {
    public enum Field {
        nickname
    }

    private final String userName;
    private String nickname;
    private String address;
    private String region;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    // 有昵称用昵称，否则用账号名
    public String getDisplayName() {
        return TextUtils.isEmpty(nickname) ? userName : nickname;
    }

    /**
     * Address and region are never set here, so both stay null; real values come from the server
     * profile.
     */
    public String getAddress() {
        return address;
    }

    public String getRegion() {
        return region;
    }

    // 替身不收头像，回答没有头像
    public void getAvatarBitmap(final GetAvatarBitmapCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(871311, "avatar not set", null));
    }
}
