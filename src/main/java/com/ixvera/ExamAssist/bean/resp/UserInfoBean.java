/*
 * Read-only user profile with ids, names, contact text, several integer levels and statuses, and a
 * nested UserVipBean. The fields have no setters or constructor, so they are only filled from
 * outside by matching field name; a missing key leaves a String null and a number 0, and that 0
 * cannot be told apart from a sent zero.
 */
package com.ixvera.ExamAssist.bean.resp;

public class UserInfoBean {

    private int user_id;
    private String nickname;
    private String avatar;
    private String mobile;
    private int user_type;
    private int user_level;
    private int user_integral;
    private int teacher_status;
    /**
     * Kept as a long, unlike the other numbers, so values beyond the int range fit; its unit is
     * not fixed by this class.
     */
    private long vipover_time;
    private UserVipBean user_vip;

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public int getUser_type() {
        return user_type;
    }

    public int getUser_level() {
        return user_level;
    }

    public int getUser_integral() {
        return user_integral;
    }

    public int getTeacher_status() {
        return teacher_status;
    }

    public long getVipover_time() {
        return vipover_time;
    }

    public UserVipBean getUser_vip() {
        return user_vip;
    }

    /**
     * Nested read-only group of seven text values; user_vip is null when the outer object carries
     * none, so check it before calling these getters.
     */
    public static class UserVipBean {

        private String name;
        private String icon;
        private String small_logo;
        private String big_logo;
        private String backend;
        private String color;
        private String right;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getSmall_logo() {
            return small_logo;
        }

        public String getBig_logo() {
            return big_logo;
        }

        public String getBackend() {
            return backend;
        }

        public String getColor() {
            return color;
        }

        public String getRight() {
            return right;
        }
    }
}
