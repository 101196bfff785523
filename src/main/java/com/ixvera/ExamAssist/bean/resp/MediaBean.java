package com.ixvera.ExamAssist.bean.resp;

import java.util.List;

/**
 * Media record with a file title, a file id and a list of image ids, all read-only strings.
 */
public class MediaBean {

    private String filetitle;
    private String fileid;
    private List<String> imgids;

    public String getFiletitle() {
        return filetitle;
    }

    public String getFileid() {
        return fileid;
    }

    public List<String> getImgids() {
        return imgids;
    }
}
