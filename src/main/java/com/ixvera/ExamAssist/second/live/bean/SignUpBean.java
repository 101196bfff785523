/*
 * Holds one live-session record as a flat set of private fields, each with a plain getter and
 * setter. LivingFragment receives a list of these from JSONUtils.parserArray and reads getId when
 * an item is tapped. It implements Serializable, and every field is a primitive or a String, so an
 * instance can be serialized as a whole.
 */
package com.ixvera.ExamAssist.second.live.bean;

import java.io.Serializable;

/**
 * 直播列表
 */
public class SignUpBean implements Serializable {

    /**
     * String fields start as null and the int and double fields start as 0 until a setter runs. A
     * record that lacks a value therefore reads as 0 for every numeric id, status or count, which
     * cannot be told apart from an explicit 0.
     */
    private String admin_price;
    private String app_name;
    private String avatar;
    private String cdn_name;
    private String city;
    /**
     * class_duration is a whole number; no unit is fixed by this class, so callers decide how to
     * read it.
     */
    private int class_duration;
    private String content;
    /**
     * The day and time fields (start_day, end_day, start_time, end_time, lives_day) are Strings
     * kept exactly as set, while update_time and push_now_time are ints. Any parsing or formatting
     * is left to the caller.
     */
    private String end_day;
    private String end_time;
    private String extra;
    /**
     * id and lives_id are separate int fields with no link enforced between them. LivingFragment's
     * item click uses id only.
     */
    private int id;
    private String img;
    private int is_initiative_close;
    private int is_user;
    private int lesson_num;
    private int link_mic;
    private int live_status;
    private int live_type;
    private String lives_day;
    private String lives_day_text;
    private int lives_id;
    /**
     * money is the only double field and is subject to binary floating-point rounding. For
     * example, 0.1 + 0.2 read back through getMoney is 0.30000000000000004, not 0.3, so format it
     * before display.
     */
    private double money;
    private String nickname;
    /**
     * option is the one String field whose getter replaces null. See getOption.
     */
    private String option;
    private int option_id;
    private int push_now_time;
    private int push_status;
    private String push_url;
    private int recommend;
    private int sex;
    private String start_day;
    private String start_time;
    private String stream;
    private int tags_id;
    private String teacher;
    private String thumb;
    private String title;
    private String topic;
    private int topic_id;
    /**
     * update_time and push_now_time are ints, so a value above 2147483647 cannot be stored in
     * them.
     */
    private int update_time;
    private int user_id;
    private int yellow_level;
    /**
     * class_id is stored like the other ints and defaults to 0 when never set.
     */
    private int class_id;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getLives_id() {
        return lives_id;
    }

    public void setLives_id(int lives_id) {
        this.lives_id = lives_id;
    }

    public String getEnd_day() {
        return end_day;
    }

    public void setEnd_day(String end_day) {
        this.end_day = end_day;
    }

    public String getLives_day_text() {
        return lives_day_text;
    }

    public void setLives_day_text(String lives_day_text) {
        this.lives_day_text = lives_day_text;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getClass_duration() {
        return class_duration;
    }

    public void setClass_duration(int class_duration) {
        this.class_duration = class_duration;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public int getPush_now_time() {
        return push_now_time;
    }

    public void setPush_now_time(int push_now_time) {
        this.push_now_time = push_now_time;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getYellow_level() {
        return yellow_level;
    }

    public void setYellow_level(int yellow_level) {
        this.yellow_level = yellow_level;
    }

    public int getLesson_num() {
        return lesson_num;
    }

    public void setLesson_num(int lesson_num) {
        this.lesson_num = lesson_num;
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

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * activity_id is declared among the methods rather than with the other fields, but it is still
     * an ordinary instance field. It is serialized with the rest and defaults to 0.
     */
    private int activity_id;

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public int getOption_id() {
        return option_id;
    }

    public void setOption_id(int option_id) {
        this.option_id = option_id;
    }

    /**
     * LivingFragment turns this into the "id" extra by string concatenation, so 42 becomes "42". A
     * record whose id was never set yields "0".
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public int getIs_initiative_close() {
        return is_initiative_close;
    }

    public void setIs_initiative_close(int is_initiative_close) {
        this.is_initiative_close = is_initiative_close;
    }

    public int getIs_user() {
        return is_user;
    }

    public void setIs_user(int is_user) {
        this.is_user = is_user;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public int getPush_status() {
        return push_status;
    }

    public void setPush_status(int push_status) {
        this.push_status = push_status;
    }

    public String getStart_day() {
        return start_day;
    }

    public void setStart_day(String start_day) {
        this.start_day = start_day;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getLink_mic() {
        return link_mic;
    }

    public void setLink_mic(int link_mic) {
        this.link_mic = link_mic;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getCdn_name() {
        return cdn_name;
    }

    public void setCdn_name(String cdn_name) {
        this.cdn_name = cdn_name;
    }

    public int getTags_id() {
        return tags_id;
    }

    public void setTags_id(int tags_id) {
        this.tags_id = tags_id;
    }


    /**
     * This is the only getter that substitutes a value: with option unset it returns "" instead of
     * null. Callers can concatenate or measure the result without a null check, e.g. "" +
     * getOption() gives "" rather than "null".
     */
    public String getOption() {
        return option == null ? "" : option;
    }

    /**
     * The setter stores null unchanged, so the field itself may still be null even though
     * getOption never returns null.
     */
    public void setOption(String option) {
        this.option = option;
    }


    /**
     * admin_price is kept as a String, unlike money, so no numeric rounding applies to it here.
     */
    public String getAdmin_price() {
        return admin_price;
    }

    public void setAdmin_price(String admin_price) {
        this.admin_price = admin_price;
    }


    /**
     * Returns lives_day as set, possibly null. Unlike getOption, there is no empty-string
     * fallback.
     */
    public String getLives_day() {
        return lives_day;
    }

    public void setLives_day(String lives_day) {
        this.lives_day = lives_day;
    }
}
