/*
 * Holds one recording: its path, a list of remark lines and a numeric type code. Only type has a
 * setter; the others are read-only here.
 */
package com.ixvera.ExamAssist.bean;

import java.util.List;

/**
 * 成绩中的一段录音
 */
public class AudioBean {

    private String path;
    private List<String> remark;
    private int type;//1视唱 2练耳 3加试

    public String getPath() {
        return path;
    }

    public List<String> getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
