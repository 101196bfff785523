/*
 * Read-only video entry holding a title plus image and video strings, each null until filled.
 */
package com.ixvera.ExamAssist.bean.resp;

public class TeachVideoBean {

    private String title;
    private String image;
    private String video;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }
}
