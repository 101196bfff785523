/*
 * Serializable, read-only set of parameters for starting a live broadcast: user token, live type,
 * title, cover, avatar, nickname, a recording flag and goods ids.
 */
package com.ixvera.ExamAssist.second.live.bean;

import java.io.Serializable;

public class StartOpenLiveBean implements Serializable {

    private String usertoken;
    private String live_type;
    private String title;
    private String thumb;
    private String avatar;
    private String nickname;
    private String is_recording;
    /**
     * All goods ids share one string field rather than a list, and the recording flag is also a
     * string.
     */
    private String goods_ids;

    public String getUsertoken() {
        return usertoken;
    }

    public String getLive_type() {
        return live_type;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIs_recording() {
        return is_recording;
    }

    public String getGoods_ids() {
        return goods_ids;
    }
}
