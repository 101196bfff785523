package com.ixvera.ExamAssist.bean.resp;

/**
 * Home ad entry: an image, a link and content text, all read-only strings filled from a response.
 */
public class HomeAdsBean {

    private String image;
    private String link;
    private String content;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }
}
