/*
 * Read-only record of one score change: creation time text, an integer change amount and a remark,
 * filled from outside by field name.
 */
package com.ixvera.ExamAssist.bean.resp;

public class ScoreDetailBean {

    private String create_time;
    private int change_integral;
    private String remark;

    public String getCreate_time() {
        return create_time;
    }

    public int getChange_integral() {
        return change_integral;
    }

    public String getRemark() {
        return remark;
    }
}
