/*
 * Builds the app's storage paths once, when the class initializes, each as a subfolder under one
 * root folder on external storage.
 */
package com.ixvera.ExamAssist.config;

import android.os.Environment;

/**
 * Function: 本地目录的存放
 */
public class SystemDir {
    public static final String ROOTPATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String DIR_LONG_CACHE = ROOTPATH + "/com.ixvera.musicpalace";
    //升级包的存放目录
    public static final String DIR_UPDATE_APK = DIR_LONG_CACHE + "/update_file";
    /**
     * This is only a path string; the folder is made by whoever writes there, as ErrorWriteFieTool
     * does with mkdirs.
     */
    public static final String DIR_ERROR_MSG = DIR_LONG_CACHE + "/error_file";
    //裁剪图片，拍照图片
    public static final String DIR_IMAGE = DIR_LONG_CACHE+"/image_file";
    public static final String DIR_GIFT_FILE = DIR_LONG_CACHE+"/gift_image_file";
    public static final String DIR_AUDIO_FILE = DIR_LONG_CACHE+"/audio_file";
    public static final String DIR_AUDIO_DISPOSE_FILE = DIR_LONG_CACHE+"/audio_dispose_file";
    public static final String DIR_CROP_IMAGE = DIR_LONG_CACHE+"/crop_image_file";

}
