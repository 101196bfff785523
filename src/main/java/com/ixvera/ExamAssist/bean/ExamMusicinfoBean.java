/*
 * Mutable holder pairing a title string with a tune string; both start null and setters store
 * values unchecked.
 */
package com.ixvera.ExamAssist.bean;

public class ExamMusicinfoBean {

    private String title;
    private String tune;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTune() {
        return tune;
    }

    public void setTune(String tune) {
        this.tune = tune;
    }
}
