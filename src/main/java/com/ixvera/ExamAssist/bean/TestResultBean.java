/*
 * Mutable record holding a title, candidate name, card number, sex, major, a count, a ranking,
 * several text fields, two picture strings and three AudioBean references. Eight String getters
 * (basecount, bing, jiashi, user_name, zhushi, lianer, yueli, shichang) replace null with an empty
 * string. Title, card_number, lianerpicture, yuelipicture and ranking come back exactly as stored,
 * null included. The AudioBean getters also return null until set.
 */
package com.ixvera.ExamAssist.bean;

public class TestResultBean {

    private String title;
    private String card_number;
    private String user_name;
    private String basecount;
    private String yueli;
    /**
     * major, sex and count are ints, so they read 0 when never set and cannot signal absence with
     * null.
     */
    private int major;
    private String bing;
    /**
     * The two picture fields have no null guard, unlike lianer and yueli, so callers must check
     * them for null.
     */
    private String lianerpicture;
    private String yuelipicture;
    private String jiashi;
    private int sex;
    private String zhushi;
    private int count;
    private String shichang;
    /**
     * ranking is a String, not an int, and unlike most text fields here its getter does not map
     * null to "".
     */
    private String ranking;
    /**
     * Three separate AudioBean slots; setting one leaves the others null, so each must be checked
     * before use.
     */
    private AudioBean shichangmusic;
    private AudioBean addmajormusic;
    private AudioBean majormusic;
    private String lianer;

    /**
     * Example: a bean whose basecount was never set returns "" here, and after setBasecount("12")
     * it returns "12".
     */
    public String getBasecount() {
        if(basecount == null) {
            return "";
        }

        return basecount;
    }

    public void setBasecount(String basecount) {
        this.basecount = basecount;
    }

    public String getBing() {
        if(bing == null) {
            return "";
        }

        return bing;
    }

    public void setBing(String bing) {
        this.bing = bing;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getJiashi() {
        if(jiashi == null) {
            return "";
        }

        return jiashi;
    }

    public void setJiashi(String jiashi) {
        this.jiashi = jiashi;
    }

    public AudioBean getShichangmusic() {
        return shichangmusic;
    }

    public void setShichangmusic(AudioBean shichangmusic) {
        this.shichangmusic = shichangmusic;
    }

    /**
     * user_name gets the null-to-empty guard in this class, whereas ScoringSystemListBean and
     * TicketBean return their user_name unguarded.
     */
    public String getUser_name() {
        if(user_name == null) {
            return "";
        }

        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AudioBean getMajormusic() {
        return majormusic;
    }

    public void setMajormusic(AudioBean majormusic) {
        this.majormusic = majormusic;
    }

    public AudioBean getAddmajormusic() {
        return addmajormusic;
    }

    public void setAddmajormusic(AudioBean addmajormusic) {
        this.addmajormusic = addmajormusic;
    }

    public String getZhushi() {
        if(zhushi == null) {
            return "";
        }

        return zhushi;
    }

    public void setZhushi(String zhushi) {
        this.zhushi = zhushi;
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public String getLianer() {
        if(lianer == null) {
            return "";
        }

        return lianer;
    }

    public void setLianer(String lianer) {
        this.lianer = lianer;
    }

    public String getLianerpicture() {
        return lianerpicture;
    }

    public void setLianerpicture(String lianerpicture) {
        this.lianerpicture = lianerpicture;
    }

    public String getYueli() {
        if(yueli == null) {
            return "";
        }
        return yueli;
    }

    public void setYueli(String yueli) {
        this.yueli = yueli;
    }

    public String getYuelipicture() {
        return yuelipicture;
    }

    public void setYuelipicture(String yuelipicture) {
        this.yuelipicture = yuelipicture;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getShichang() {
        if(shichang == null) {
            return "";
        }

        return shichang;
    }

    public void setShichang(String shichang) {
        this.shichang = shichang;
    }


}
