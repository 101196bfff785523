/*
 * Carries a user's status flags: teacher status, payment flag, card image and evidence, each
 * stored and returned without checks.
 */
package com.ixvera.ExamAssist.bean.resp;

public class GetUserStatusBean {
    /**
     * teacher_status : 2
     * audit_content :
     * is_pay : 1
     * card_img :
     * evidence : 8,9
     */

    private int uid;
    private int teacher_status;
    /**
     * Typed as Object, so the getter returns whatever was set and callers must check its type
     * before using it.
     */
    private Object audit_content;
    private int is_pay;
    private String card_img;
    /**
     * Held as one comma-separated String, as in the sample 8,9; split it on commas to get the
     * individual items.
     */
    private String evidence;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTeacher_status() {
        return teacher_status;
    }

    public void setTeacher_status(int teacher_status) {
        this.teacher_status = teacher_status;
    }

    public Object getAudit_content() {
        return audit_content;
    }

    public void setAudit_content(Object audit_content) {
        this.audit_content = audit_content;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public String getCard_img() {
        return card_img;
    }

    public void setCard_img(String card_img) {
        this.card_img = card_img;
    }

    public String getEvidence() {
        return evidence;
    }

    public void setEvidence(String evidence) {
        this.evidence = evidence;
    }
}
