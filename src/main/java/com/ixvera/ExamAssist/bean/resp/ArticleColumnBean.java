package com.ixvera.ExamAssist.bean.resp;

/**
 * One article column option: a numeric id and a display name.
 */
public class ArticleColumnBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
