package com.ixvera.ExamAssist.bean;

/**
 * One row of a scoring ranking table: the user id, name and rank, one string per scored section,
 * and a total score string.
 */
public class RankingScoringListBean {

    private int user_id;
    private String user_name;
    private String ranking;
    /**
     * Section scores stay strings as received and are never summed here, so score comes from the
     * response rather than being derived from them.
     */
    private String yueli;
    private String lianer;
    private String shichang;
    private String zhushi;
    private String jiashi;
    private String score;

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getRanking() {
        return ranking;
    }

    public String getYueli() {
        return yueli;
    }

    public String getLianer() {
        return lianer;
    }

    public String getShichang() {
        return shichang;
    }

    public String getZhushi() {
        return zhushi;
    }

    public String getJiashi() {
        return jiashi;
    }

    public String getScore() {
        return score;
    }
}
