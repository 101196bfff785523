package com.ixvera.ExamAssist.bean;

/**
 * Response whose list field is a single object, not an array, carrying a video string and its
 * video_img string.
 */
public class MoreVideoDetailBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private String video;
        private String video_img;

        public String getVideo() {
            return video;
        }

        public String getVideo_img() {
            return video_img;
        }
    }
}
