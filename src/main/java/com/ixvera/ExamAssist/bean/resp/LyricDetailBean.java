package com.ixvera.ExamAssist.bean.resp;

import java.util.List;

/**
 * Detail payload with two string lists, images and music; either one stays null if the response
 * omits it.
 */
public class LyricDetailBean {

    private List<String> images;
    private List<String> music;

    public List<String> getImages() {
        return images;
    }

    public List<String> getMusic() {
        return music;
    }
}
