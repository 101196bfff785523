package com.ixvera.ExamAssist.bean;

/**
 * Share payload: an image plus a nested list object that holds the QR title, content text and URL.
 */
public class QrcodeShareBean {

    private String image;
    private ListBean list;

    public String getImage() {
        return image;
    }

    public ListBean getList() {
        return list;
    }

    /**
     * Despite its name, list holds a single object, not a collection.
     */
    public static class ListBean {

        private String qr_title;
        private String qr_content;
        private String qr_url;

        public String getQr_title() {
            return qr_title;
        }

        public String getQr_content() {
            return qr_content;
        }

        public String getQr_url() {
            return qr_url;
        }
    }
}
