/*
 * Read-only record of one item: title, thumb, addtime kept as a string, and an integer click
 * count, with no setters to change them.
 */
package com.ixvera.ExamAssist.second.myclass.bean;

public class MemberBrowseBean {

    private String title;
    private String thumb;
    private String addtime;
    private int click;

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getClick() {
        return click;
    }
}
