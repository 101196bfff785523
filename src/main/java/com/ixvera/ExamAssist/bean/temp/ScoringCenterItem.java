/*
 * Holds one int status and implements Parcelable so the item can be passed in a Parcel; the status
 * is the only value that is written out and read back.
 */
package com.ixvera.ExamAssist.bean.temp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 评分中心
 */
public class ScoringCenterItem implements Parcelable {

    private int status;//评分状态

    public ScoringCenterItem(int status) {
        this.status = status;
    }

    /**
     * Reads fields in the same order that writeToParcel writes them; any added field must be
     * written and read at the matching position.
     */
    protected ScoringCenterItem(Parcel in) {
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
    }

    public static final Creator<ScoringCenterItem> CREATOR = new Creator<ScoringCenterItem>() {
        @Override
        public ScoringCenterItem createFromParcel(Parcel in) {
            return new ScoringCenterItem(in);
        }

        @Override
        public ScoringCenterItem[] newArray(int size) {
            return new ScoringCenterItem[size];
        }
    };

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
