/*
 * Stores the logged-in user's identity and profile fields in one private SharedPreferences file,
 * with a typed getter and setter per key. Every instance opens the same named file, so values
 * written through one provider can be read through another. When a value was never set, strings
 * read as "" and ints as 0, so an empty token or uid is how a missing value shows. Setters use
 * apply, which updates the in-memory values at once and writes the file in the background.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息的偏好设置
 */
public class PreferenceProvider {
    /**
     * Renaming the file or any key below makes previously stored values unreachable, and the app
     * then reads them as unset.
     */
    private static final String PREF_NAME = "user_preference";
    private static final String KEY_UID = "uid";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_PHOTO = "photo";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_USER_LEVEL = "user_level";
    private static final String KEY_USER_VIP = "user_vip";
    private static final String KEY_TEACHER_TYPE = "teacher_type";

    /**
     * Opened once in the constructor. All reads and writes go through this handle.
     */
    private final SharedPreferences mPreferences;

    public PreferenceProvider(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getUId() {
        // Returns "" rather than null when absent, so callers must test for an empty string.
        return mPreferences.getString(KEY_UID, "");
    }

    public void setUId(String uid) {
        // The editor treats putString with null as removing the key, so a later getUId returns "".
        mPreferences.edit().putString(KEY_UID, uid).apply();
    }

    public String getToken() {
        return mPreferences.getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        mPreferences.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getUserName() {
        return mPreferences.getString(KEY_USER_NAME, "");
    }

    public void setUserName(String userName) {
        mPreferences.edit().putString(KEY_USER_NAME, userName).apply();
    }

    public String getMobile() {
        return mPreferences.getString(KEY_MOBILE, "");
    }

    public void setMobile(String mobile) {
        mPreferences.edit().putString(KEY_MOBILE, mobile).apply();
    }

    public String getPhoto() {
        return mPreferences.getString(KEY_PHOTO, "");
    }

    public void setPhoto(String photo) {
        mPreferences.edit().putString(KEY_PHOTO, photo).apply();
    }

    /**
     * 1:教师
     */
    public int getUserType() {
        // Returns 0 both when nothing was stored and when 0 was stored.
        return mPreferences.getInt(KEY_USER_TYPE, 0);
    }

    public void setUserType(int userType) {
        mPreferences.edit().putInt(KEY_USER_TYPE, userType).apply();
    }

    /**
     * 会员等级，0为非会员
     */
    public int getUserLevel() {
        return mPreferences.getInt(KEY_USER_LEVEL, 0);
    }

    public void setUserLevel(int userLevel) {
        mPreferences.edit().putInt(KEY_USER_LEVEL, userLevel).apply();
    }

    /**
     * Kept under its own key, separate from the member level that setUserLevel stores.
     */
    public void setUserVip(int vipType) {
        mPreferences.edit().putInt(KEY_USER_VIP, vipType).apply();
    }

    /**
     * 1:认证教师
     */
    public int getTeacherType() {
        // Returns 0 when absent, the same as an explicit 0.
        return mPreferences.getInt(KEY_TEACHER_TYPE, 0);
    }

    public void setTeacherType(int teacherType) {
        mPreferences.edit().putInt(KEY_TEACHER_TYPE, teacherType).apply();
    }
}
