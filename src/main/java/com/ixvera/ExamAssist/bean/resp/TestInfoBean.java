/*
 * Holds one exam paper: its id, body text, topic content, title, sort, recycle and time fields,
 * and three lists for audio items, question addresses and answers. It extends BaseInfoBean and
 * adds only plain fields and accessors, so every value is stored as given without checks.
 */
package com.ixvera.ExamAssist.bean.resp;

import java.util.List;

/**
 * 获取考试试卷
 * exam_paper:["问题地址1","问题地址2","问题地址3"]
 */
public class TestInfoBean extends BaseInfoBean {
    private int eid;
    private String body;
    private String topic_content;
    private String exam_title;
    private int exam_sort;
    private int exam_recycle;
    private int exam_create_time;
    private int exam_update_time;
    /**
     * Lists are kept by reference and are null until set, so callers should check for null before
     * iterating.
     */
    private List<MusicBean> music;
    /**
     * Each entry is one question address, kept in list order as in the class comment's example.
     */
    private List<String> exam_paper;
    /**
     * Answers are plain Strings; nothing in this class ties an answer to a question by index.
     */
    private List<String> answer;

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTopic_content() {
        return topic_content;
    }

    public void setTopic_content(String topic_content) {
        this.topic_content = topic_content;
    }

    public String getExam_title() {
        return exam_title;
    }

    public void setExam_title(String exam_title) {
        this.exam_title = exam_title;
    }

    public int getExam_sort() {
        return exam_sort;
    }

    public void setExam_sort(int exam_sort) {
        this.exam_sort = exam_sort;
    }

    public int getExam_recycle() {
        return exam_recycle;
    }

    public void setExam_recycle(int exam_recycle) {
        this.exam_recycle = exam_recycle;
    }

    public int getExam_create_time() {
        return exam_create_time;
    }

    public void setExam_create_time(int exam_create_time) {
        this.exam_create_time = exam_create_time;
    }

    public int getExam_update_time() {
        return exam_update_time;
    }

    public void setExam_update_time(int exam_update_time) {
        this.exam_update_time = exam_update_time;
    }

    public List<MusicBean> getMusic() {
        return music;
    }

    public void setMusic(List<MusicBean> music) {
        this.music = music;
    }

    public List<String> getExam_paper() {
        return exam_paper;
    }

    public void setExam_paper(List<String> exam_paper) {
        this.exam_paper = exam_paper;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public List<String> getAnswer() {
        return answer;
    }
}
