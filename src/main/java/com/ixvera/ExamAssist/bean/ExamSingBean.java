/*
 * Mutable holder that pairs a type string with the recording URL; both fields are filled through
 * setters after construction.
 */
package com.ixvera.ExamAssist.bean;

/**
 * 视唱录音上传完成后通知考试页
 */
public class ExamSingBean {

    private String type;
    private String singUrl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSingUrl() {
        return singUrl;
    }

    public void setSingUrl(String singUrl) {
        this.singUrl = singUrl;
    }
}
