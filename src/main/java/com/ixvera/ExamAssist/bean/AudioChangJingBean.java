/*
 * Immutable option entry pairing a display title and an int icon with an optional short id.
 */
package com.ixvera.ExamAssist.bean;

/**
 * 录音场景（混响预设）或乐器选项
 */
public class AudioChangJingBean {

    private String title;
    private int icon;
    private short changjingId;

    public AudioChangJingBean(String title, int icon, short changjingId) {
        this.title = title;
        this.icon = icon;
        this.changjingId = changjingId;
    }

    /**
     * This constructor leaves changjingId at its default 0, so the entry cannot be told apart from
     * one whose id really is 0.
     */
    public AudioChangJingBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public short getChangjingId() {
        return changjingId;
    }
}
