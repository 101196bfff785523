/*
 * Thin wrappers over java.io.File that check, delete and create paths and report success as a
 * boolean; confirmFolderExist also creates missing parent folders.
 */
package com.ixvera.commoncore.utils;

import java.io.File;

public class FileUtils {

    public static boolean checkFileExist(String path) {
        return new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /**
     * 文件夹不存在则创建
     */
    public static boolean confirmFolderExist(String folderPath) {
        File folder = new File(folderPath);
        return folder.exists() || folder.mkdirs();
    }
}
