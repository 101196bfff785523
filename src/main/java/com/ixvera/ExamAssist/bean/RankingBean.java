package com.ixvera.ExamAssist.bean;

/**
 * One ranking row with the rank position, user name and score all kept as strings, plus the user's
 * numeric uid.
 */
public class RankingBean {

    private String ranking;
    private String user_name;
    private String score;
    private int uid;

    public String getRanking() {
        return ranking;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getScore() {
        return score;
    }

    public int getUid() {
        return uid;
    }
}
