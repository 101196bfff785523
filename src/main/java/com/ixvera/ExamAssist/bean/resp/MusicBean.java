/*
 * Holds one audio item, its music address and title, and implements Parcelable so it and lists of
 * it can go into a Bundle or Intent. It can be built empty, from both values, or from a Parcel.
 */
package com.ixvera.ExamAssist.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class MusicBean implements Parcelable {
    /**
     * music : 音频地址
     * title : 音频名
     */

    private String music;
    private String title;

    public MusicBean(String music, String title) {
        this.music = music;
        this.title = title;
    }

    public MusicBean() {
    }

    /**
     * Must read music before title to match the write order in writeToParcel; swapping either side
     * exchanges the two values after a round trip.
     */
    protected MusicBean(Parcel in) {
        music = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(music);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MusicBean> CREATOR = new Creator<MusicBean>() {
        @Override
        public MusicBean createFromParcel(Parcel in) {
            return new MusicBean(in);
        }

        @Override
        public MusicBean[] newArray(int size) {
            return new MusicBean[size];
        }
    };

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
