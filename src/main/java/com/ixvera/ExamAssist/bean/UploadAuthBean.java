package com.ixvera.ExamAssist.bean;

import java.util.List;

/**
 * Response whose list field holds id and name pairs, each one a ListBean with read-only fields.
 */
public class UploadAuthBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
