/*
 * Mutable record of one entry with a score, personal and school details, vocal and instrumental
 * choices, room, site and time. Every field is set through a setter with no checks, and int fields
 * read 0 until set. Four getters, getBai_score, getScore, getRemark and getCard_number, turn a
 * null field into an empty string. Every other String getter can return null, so callers must
 * null-check those results themselves.
 */
package com.ixvera.ExamAssist.bean;

public class ScoringSystemListBean {

    /**
     * Score is held as text, so callers that compare or add scores must parse it themselves; the
     * stored string is returned unchanged apart from the null case.
     */
    private String score;
    private int id;
    private int user_id;
    private String user_name;
    private String mobile;
    private String card_number;
    private int major;
    private String remark;
    private int pay_status;
    /**
     * card_num is a separate field from card_number: setting one never updates the other, and its
     * getter returns null when unset.
     */
    private String card_num;
    private int add_examination;
    private String path;
    private String school_name;
    private String school_address;
    private int sex;
    /**
     * The vocal fields are independent ints; nothing here keeps vocal consistent with vocal_one or
     * vocal_two.
     */
    private int vocal_one;
    private int vocal_two;
    private int vocal;
    private String instrumental_type;
    private int document_id;
    private String instrumental_name_one;
    private String instrumental_name_two;
    private String instrumental_author_one;
    private String instrumental_author_two;
    /**
     * room and site are ints in this class, whereas TicketBean stores both as Strings, so moving
     * values between the two needs an explicit conversion.
     */
    private int room;
    private int site;
    private String time;
    private String bai_score;
    /**
     * Because the accessors are named isComment() and setComment(), JavaBeans introspection
     * exposes this as a boolean property called comment, not isComment; it is false until set.
     */
    private boolean isComment;

    /**
     * Returning "" instead of null lets callers use isEmpty() or length() on the result without a
     * null check; the cost is that an unset value and an empty one look the same.
     */
    public String getBai_score() {
        if(bai_score == null) {
            return "";
        }

        return bai_score;
    }

    public void setBai_score(String bai_score) {
        this.bai_score = bai_score;
    }

    /**
     * Same null-to-empty rule as getBai_score: for example, a bean whose score was never set, or
     * was set to null, yields "" here.
     */
    public String getScore() {
        if(score == null) {
            return "";
        }

        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Remark also reads as "" when null, so callers may concatenate or compare it without a guard.
     */
    public String getRemark() {
        if(remark == null) {
            return "";
        }

        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public boolean isComment() {
        return isComment;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getVocal_one() {
        return vocal_one;
    }

    public void setVocal_one(int vocal_one) {
        this.vocal_one = vocal_one;
    }

    public int getVocal() {
        return vocal;
    }

    public void setVocal(int vocal) {
        this.vocal = vocal;
    }

    public String getInstrumental_name_one() {
        return instrumental_name_one;
    }

    public void setInstrumental_name_one(String instrumental_name_one) {
        this.instrumental_name_one = instrumental_name_one;
    }

    public int getDocument_id() {
        return document_id;
    }

    public void setDocument_id(int document_id) {
        this.document_id = document_id;
    }

    public String getInstrumental_name_two() {
        return instrumental_name_two;
    }

    public void setInstrumental_name_two(String instrumental_name_two) {
        this.instrumental_name_two = instrumental_name_two;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public int getAdd_examination() {
        return add_examination;
    }

    public void setAdd_examination(int add_examination) {
        this.add_examination = add_examination;
    }

    public String getSchool_address() {
        return school_address;
    }

    public void setSchool_address(String school_address) {
        this.school_address = school_address;
    }

    public int getVocal_two() {
        return vocal_two;
    }

    public void setVocal_two(int vocal_two) {
        this.vocal_two = vocal_two;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Null becomes "" here, while getCard_num returns null as stored, so the two card getters
     * behave differently for an unset value.
     */
    public String getCard_number() {
        if(card_number == null) {
            return "";
        }

        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getRoom() {
        return room;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public String getInstrumental_author_two() {
        return instrumental_author_two;
    }

    public void setInstrumental_author_two(String instrumental_author_two) {
        this.instrumental_author_two = instrumental_author_two;
    }

    public int getSite() {
        return site;
    }

    public void setSite(int site) {
        this.site = site;
    }

    public String getInstrumental_type() {
        return instrumental_type;
    }

    public void setInstrumental_type(String instrumental_type) {
        this.instrumental_type = instrumental_type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getInstrumental_author_one() {
        return instrumental_author_one;
    }

    public void setInstrumental_author_one(String instrumental_author_one) {
        this.instrumental_author_one = instrumental_author_one;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
