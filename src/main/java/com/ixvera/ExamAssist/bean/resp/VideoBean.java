/*
 * Holds one video record for display and purchase decisions: paid status and price, purchase flag,
 * media address, descriptive text, author, click count and cover image. Every accessor is plain
 * except getUsername, which turns a missing name into an empty string so callers can show it
 * without a null check. The codes issvip, isbuy, read_power and status get their meaning only from
 * comments; no method here checks or translates them.
 */
package com.ixvera.ExamAssist.bean.resp;

public class VideoBean {
    private int issvip;//是否收费 0免费 1收费 2章节

    /**
     * The price is a String, so any arithmetic or comparison needs parsing first;
     * read_price_marked is held the same way.
     */
    private String read_price;//收费价格
    private int isbuy;//是否已购买 如果是vip则也为1 章节代表可观看和直播间是否是付费的 1收费 0免费

    public String getRead_price() {
        return read_price;
    }

    public void setRead_price(String read_price) {
        this.read_price = read_price;
    }

    public int getIssvip() {
        return issvip;
    }

    public void setIssvip(int issvip) {
        this.issvip = issvip;
    }

    /**
     * id : 1
     * video : 资料1
     * title : 视频标题
     * content : 描述描述
     * type : 类型
     * user_id : 1
     * creation_time : 创建时间
     * updata_time : 更新时间
     * status : 1启用 2禁用
     * read_power : 1 1免费2vip
     * read_price : 0 价格
     * read_price_marked : 37 原价
     * video_img : 视频首图/封面图
     */

    private int id;
    private String video;
    private String title;
    private String content;
    private String type;
    private int user_id;
    /**
     * creation_time is a String while updata_time is an int, so the two times are formatted and
     * compared differently.
     */
    private String creation_time;
    private int updata_time;
    /**
     * Kept as a String even though the sample codes are 1 and 2, so compare it with equals rather
     * than ==.
     */
    private String status;
    private int read_power;
    private String read_price_marked;
    /**
     * The click count is 0 until set.
     */
    private int clicks_num;
    private String username;
    private String video_img;

    public String getVideo_img() {
        return video_img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getCreation_time() {
        return creation_time;
    }

    public void setCreation_time(String creation_time) {
        this.creation_time = creation_time;
    }

    public int getUpdata_time() {
        return updata_time;
    }

    public void setUpdata_time(int updata_time) {
        this.updata_time = updata_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getRead_power() {
        return read_power;
    }

    public void setRead_power(int read_power) {
        this.read_power = read_power;
    }

    public String getRead_price_marked() {
        return read_price_marked;
    }

    public void setRead_price_marked(String read_price_marked) {
        this.read_price_marked = read_price_marked;
    }

    public int getClicks_num() {
        return clicks_num;
    }

    public void setClicks_num(int clicks_num) {
        this.clicks_num = clicks_num;
    }

    public String getUsername() {
        // If username was never set, this returns an empty string rather than null; a value that
        // was set is returned unchanged.
        return username == null ? "" : username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }
}
