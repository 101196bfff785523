/*
 * Either list is null when the response lacks that key, so readers must check both data and list.
 */
package com.ixvera.ExamAssist.bean.resp;

import java.util.List;

/**
 * 分页列表的条目，有的接口放在 data，有的放在 list
 */
public class InfoListBean {

    private List<GetInfoBean> data;
    private List<GetInfoBean> list;

    public List<GetInfoBean> getData() {
        return data;
    }

    public List<GetInfoBean> getList() {
        return list;
    }
}
