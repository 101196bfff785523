package com.ixvera.ExamAssist.bean.resp;

/**
 * School link entry: name, logo and link, plus a type code and its display text type_text, all
 * kept as read-only strings.
 */
public class SchoolLinkBean {

    private String name;
    private String logo;
    private String link;
    private String type;
    private String type_text;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getLink() {
        return link;
    }

    public String getType() {
        return type;
    }

    public String getType_text() {
        return type_text;
    }
}
