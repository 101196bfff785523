package com.ixvera.ExamAssist.bean.resp;

/**
 * 分类节点，data 是下一层的 json 字符串
 */
public class BaseResultBean {

    private int id;
    private String title;
    private String thumb;
    private String data;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getData() {
        return data;
    }
}
