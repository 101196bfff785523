/*
 * Read-only test paper detail: a body string, a list of MusicBean entries and the exam_paper and
 * answer string lists; any list absent from the source stays null, so callers must check before
 * iterating.
 */
package com.ixvera.ExamAssist.bean.resp;

import java.util.List;

public class TestPaperDetailBean {

    private String body;
    private List<MusicBean> music;
    private List<String> exam_paper;
    private List<String> answer;

    public String getBody() {
        return body;
    }

    public List<MusicBean> getMusic() {
        return music;
    }

    public List<String> getExam_paper() {
        return exam_paper;
    }

    public List<String> getAnswer() {
        return answer;
    }
}
