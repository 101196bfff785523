package com.ixvera.ExamAssist.bean.resp;

/**
 * One balance change entry: remark text, creation time and the change amount, all kept as strings.
 */
public class MoneyDetailBean {

    private String remark;
    private String create_time;
    private String change_money;

    public String getRemark() {
        return remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getChange_money() {
        return change_money;
    }
}
