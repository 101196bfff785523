package com.ixvera.ExamAssist.bean.resp;

/**
 * Category node with its own id, a parent pid and a title, plus a GetListBean page of the items
 * under it in data.
 */
public class GetCategoryBean {

    private int id;
    private int pid;
    private String title;
    private GetListBean data;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public GetListBean getData() {
        return data;
    }
}
