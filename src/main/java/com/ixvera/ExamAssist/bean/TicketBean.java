/*
 * Mutable record of candidate identity, school, room, site, time, title, written text, two image
 * strings, major and add_examination codes, plus nested InstrumentalBean and MusicBean objects.
 * Every getter returns the stored value unchanged, so any String or nested bean may be null and
 * int fields read 0 until set. The nested beans are static classes held by reference. Callers
 * build them separately, attach them with setInstrumental and setMusic, and must null-check
 * getInstrumental() and getMusic() before reading their fields.
 */
package com.ixvera.ExamAssist.bean;

public class TicketBean {

    /**
     * address_image and image are plain Strings; nothing here checks their content or format.
     */
    private String address_image;
    /**
     * site is a String here, although ScoringSystemListBean keeps site as an int, so values copied
     * across need conversion.
     */
    private String site;
    private String image;
    private String card_number;
    private int sex;
    private String school_name;
    private String user_name;
    /**
     * The room_ fields (address, mobile, user_name) are independent Strings, and no link to the
     * room field below is enforced.
     */
    private String room_address;
    private String room_mobile;
    private String room_user_name;
    private String title;
    /**
     * written is a String with no null guard, unlike the guarded text fields in TestResultBean.
     */
    private String written;
    /**
     * major and add_examination are int codes with no range check; 0 is what an unset field reads.
     */
    private int major;
    private int add_examination;
    private InstrumentalBean instrumental;
    private MusicBean music;
    /**
     * room is a String here, not an int as in ScoringSystemListBean.
     */
    private String room;
    private String time;

    public String getAddress_image() {
        return address_image;
    }

    public void setAddress_image(String address_image) {
        this.address_image = address_image;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getUser_name() {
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

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getRoom_user_name() {
        return room_user_name;
    }

    public void setRoom_user_name(String room_user_name) {
        this.room_user_name = room_user_name;
    }

    public String getRoom_mobile() {
        return room_mobile;
    }

    public void setRoom_mobile(String room_mobile) {
        this.room_mobile = room_mobile;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public MusicBean getMusic() {
        return music;
    }

    /**
     * As with setInstrumental, the MusicBean object is shared, not copied, so changes to it after
     * this call show through getMusic().
     */
    public void setMusic(MusicBean music) {
        this.music = music;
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

    public InstrumentalBean getInstrumental() {
        return instrumental;
    }

    /**
     * Stores the given reference as is; later setter calls on that InstrumentalBean object are
     * visible through this ticket.
     */
    public void setInstrumental(InstrumentalBean instrumental) {
        this.instrumental = instrumental;
    }

    public String getRoom_address() {
        return room_address;
    }

    public void setRoom_address(String room_address) {
        this.room_address = room_address;
    }

    public String getWritten() {
        return written;
    }

    public void setWritten(String written) {
        this.written = written;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Holds two numbered slots, one and two, each a name and author string pair; an unfilled slot
     * leaves both strings null.
     */
    public static class InstrumentalBean {

        private String instrumental_name_two;
        private String instrumental_name_one;
        private String instrumental_author_one;
        private String instrumental_author_two;

        public String getInstrumental_name_two() {
            return instrumental_name_two;
        }

        public void setInstrumental_name_two(String instrumental_name_two) {
            this.instrumental_name_two = instrumental_name_two;
        }

        public String getInstrumental_name_one() {
            return instrumental_name_one;
        }

        public void setInstrumental_name_one(String instrumental_name_one) {
            this.instrumental_name_one = instrumental_name_one;
        }

        public String getInstrumental_author_one() {
            return instrumental_author_one;
        }

        public void setInstrumental_author_one(String instrumental_author_one) {
            this.instrumental_author_one = instrumental_author_one;
        }

        public String getInstrumental_author_two() {
            return instrumental_author_two;
        }

        public void setInstrumental_author_two(String instrumental_author_two) {
            this.instrumental_author_two = instrumental_author_two;
        }
    }

    /**
     * Holds three numbered vocal slots, each a name String beside an int; the name and int of a
     * slot are set separately, so nothing keeps them in step.
     */
    public static class MusicBean {

        private String vocal_three_name;
        private String vocal_two_name;
        private String vocal_one_name;
        /**
         * For example, a MusicBean on which only setVocal_one_name("x") was called still returns 0
         * from getVocal_one(), the same as an explicit 0.
         */
        private int vocal_one;
        private int vocal_three;
        private int vocal_two;

        public String getVocal_one_name() {
            return vocal_one_name;
        }

        public void setVocal_one_name(String vocal_one_name) {
            this.vocal_one_name = vocal_one_name;
        }

        public String getVocal_two_name() {
            return vocal_two_name;
        }

        public void setVocal_two_name(String vocal_two_name) {
            this.vocal_two_name = vocal_two_name;
        }

        public int getVocal_one() {
            return vocal_one;
        }

        public void setVocal_one(int vocal_one) {
            this.vocal_one = vocal_one;
        }

        public String getVocal_three_name() {
            return vocal_three_name;
        }

        public void setVocal_three_name(String vocal_three_name) {
            this.vocal_three_name = vocal_three_name;
        }

        public int getVocal_three() {
            return vocal_three;
        }

        public void setVocal_three(int vocal_three) {
            this.vocal_three = vocal_three;
        }

        public int getVocal_two() {
            return vocal_two;
        }

        public void setVocal_two(int vocal_two) {
            this.vocal_two = vocal_two;
        }
    }
}
