package com.ixvera.ExamAssist.bean.resp;

/**
 * Related link entry with an id, a numeric type, title, address, logo and url, where address and
 * url are separate strings.
 */
public class RelateLinkBean {

    private int id;
    /**
     * type is an int here, while SchoolLinkBean keeps its type as a string with a separate
     * type_text.
     */
    private int type;
    private String title;
    private String address;
    private String logo;
    private String url;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }
}
