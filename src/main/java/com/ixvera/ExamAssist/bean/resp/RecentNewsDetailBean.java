package com.ixvera.ExamAssist.bean.resp;

/**
 * Detail payload that carries a single audio string.
 */
public class RecentNewsDetailBean {

    private String audio;

    public String getAudio() {
        return audio;
    }
}
