/*
 * Read-only course entry: the numeric id, did, cid and class_type, a title, thumb text, a click
 * integer and an addtime string. Missing numeric keys read as 0.
 */
package com.ixvera.ExamAssist.bean.resp;

public class YiGouCourseBean {

    private int id;
    private int did;
    private int cid;
    private int class_type;
    private String title;
    private String thumb;
    private int click;
    private String addtime;

    public int getId() {
        return id;
    }

    public int getDid() {
        return did;
    }

    public int getCid() {
        return cid;
    }

    public int getClass_type() {
        return class_type;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public int getClick() {
        return click;
    }

    public String getAddtime() {
        return addtime;
    }
}
