/*
 * One row of a course detail list, either a header or an audio entry. The one-argument constructor
 * makes a header and leaves filePath and imgids null. The three-argument one leaves isHeader
 * false, so read the file fields only after checking isHeader.
 */
package com.ixvera.ExamAssist.bean.temp;

import java.util.List;

/**
 * 课程详情列表：分组标题行或一个音频条目
 */
public class TestPaperOtherItem {
    private boolean isHeader;
    private String title;
    private String filePath;//音频地址
    private List<String> imgids;//答案图片

    public TestPaperOtherItem(String title) {
        this.isHeader = true;
        this.title = title;
    }

    public TestPaperOtherItem(String title, String filePath, List<String> imgids) {
        this.title = title;
        this.filePath = filePath;
        this.imgids = imgids;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public String getTitle() {
        return title;
    }

    public String getFilePath() {
        return filePath;
    }

    public List<String> getImgids() {
        return imgids;
    }
}
