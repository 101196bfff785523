/*
 * Read-only result of a picture upload: an integer id and a path string.
 */
package com.ixvera.ExamAssist.bean.resp;

public class UploadPictureBean {

    private int id;
    private String path;

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
