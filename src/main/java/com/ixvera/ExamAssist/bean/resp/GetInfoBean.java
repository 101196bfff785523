package com.ixvera.ExamAssist.bean.resp;

import java.io.Serializable;
import java.util.List;

/**
 * One flat content item whose fields cover article, video, paid and post data at once. Any key a
 * response lacks keeps its Java default (0, false or null), so a zero or null here can mean either
 * a real value or an absent key. Most fields are read-only after parsing. Setters exist mainly for
 * counters and flags that change on screen, such as click, isbuy, praise, is_praise and is_follow.
 */
public class GetInfoBean implements Serializable {

    /**
     * Because the class is Serializable, every field must stay a primitive, a String or a
     * serializable List; adding any other type makes writing the object throw
     * NotSerializableException.
     */
    private int id;
    private int cid;
    private String title;
    private String thumb;
    private String path;
    private int click;
    private int clicks_num;
    private String video_img;
    private String author_name;
    private String username;
    private int charge_type;//0免费 1收费 2会员
    /**
     * isbuy and issvip are int flags, not booleans, and only isbuy can be changed after loading.
     */
    private int isbuy;
    private int issvip;
    /**
     * money and marking_price are strings, so parse them before comparing or summing.
     */
    private String money;
    private String marking_price;
    private String add_time;
    private String update_time;
    private String view;
    private String writer;
    /**
     * identifier is an int here but a String in ExamApplyBean, so the two cannot be compared
     * directly.
     */
    private int identifier;
    private String tune;
    private String column_name;
    private List<String> video;
    private boolean result;
    /**
     * result and jumpType have both a getter and a setter; when a response omits them, they start
     * as false and 0.
     */
    private int jumpType;
    private String content;
    private String cover_img;
    /**
     * images is a single String, not a list like LyricDetailBean.images.
     */
    private String images;
    private String avatar;
    private String nickname;
    private int browse;
    private int user_id;
    /**
     * praise and is_praise are independent fields with their own setters, so changing is_praise
     * never updates praise; code that toggles one must adjust the other itself.
     */
    private int praise;
    private int is_praise;
    private int is_follow;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public int getClicks_num() {
        return clicks_num;
    }

    public String getVideo_img() {
        return video_img;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getUsername() {
        return username;
    }

    public int getCharge_type() {
        return charge_type;
    }

    public int getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }

    public int getIssvip() {
        return issvip;
    }

    public String getMoney() {
        return money;
    }

    public String getMarking_price() {
        return marking_price;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getView() {
        return view;
    }

    public String getWriter() {
        return writer;
    }

    public int getIdentifier() {
        return identifier;
    }

    public String getTune() {
        return tune;
    }

    public String getColumn_name() {
        return column_name;
    }

    public List<String> getVideo() {
        return video;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getContent() {
        return content;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getImages() {
        return images;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getBrowse() {
        return browse;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
