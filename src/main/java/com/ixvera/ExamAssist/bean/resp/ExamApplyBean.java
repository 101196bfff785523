package com.ixvera.ExamAssist.bean.resp;

/**
 * Read-only exam application record that combines display fields (title, image, logo, exam_img,
 * staff_image, content), an identifier string, a type code, a closing date string, an exam time
 * and a music string.
 */
public class ExamApplyBean {

    private int id;
    private String title;
    private String image;
    private String logo;
    private int type;
    private String identifier;
    private String content;
    private String exam_img;
    private String staff_image;
    private String close_time_date;
    /**
     * exam_time is a numeric long, unlike close_time_date, which stays a string, so only exam_time
     * can be compared or counted down without parsing.
     */
    private long exam_time;
    private String music;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLogo() {
        return logo;
    }

    public int getType() {
        return type;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getContent() {
        return content;
    }

    public String getExam_img() {
        return exam_img;
    }

    public String getStaff_image() {
        return staff_image;
    }

    public String getClose_time_date() {
        return close_time_date;
    }

    public long getExam_time() {
        return exam_time;
    }

    public String getMusic() {
        return music;
    }
}
