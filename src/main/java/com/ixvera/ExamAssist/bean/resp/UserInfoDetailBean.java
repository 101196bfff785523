/*
 * Read-only detailed profile holding sixteen values, all text except sex and workingnum, which are
 * ints. Nothing here checks or formats them, so birthday stays raw text. Because the fields are
 * only filled from outside by name, an absent key leaves text null and the two ints at 0, which
 * then cannot be told apart from a sent 0.
 */
package com.ixvera.ExamAssist.bean.resp;

public class UserInfoDetailBean {

    private String avatar;
    private String nickname;
    private String realname;
    /**
     * Integer code with no mapping in this class; any meaning of its values is decided by the code
     * that reads it.
     */
    private int sex;
    private String title;
    private String birthday;
    private String cardid;
    private String provice;
    private String city;
    private String workunits;
    private int workingnum;
    private String workaddress;
    private String school;
    private String major;
    private String email;
    private String autograph;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealname() {
        return realname;
    }

    public int getSex() {
        return sex;
    }

    public String getTitle() {
        return title;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCardid() {
        return cardid;
    }

    public String getProvice() {
        return provice;
    }

    public String getCity() {
        return city;
    }

    public String getWorkunits() {
        return workunits;
    }

    public int getWorkingnum() {
        return workingnum;
    }

    public String getWorkaddress() {
        return workaddress;
    }

    public String getSchool() {
        return school;
    }

    public String getMajor() {
        return major;
    }

    public String getEmail() {
        return email;
    }

    public String getAutograph() {
        return autograph;
    }
}
