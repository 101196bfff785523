package com.ixvera.ExamAssist.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Submitted work item that can be passed between Android components as a Parcelable: writeToParcel
 * flattens its seven fields, and CREATOR rebuilds them through the Parcel constructor.
 */
public class MyWorkBean implements Parcelable {

    private int id;
    private String title;
    private String create_time;
    private int status;
    private int score;
    private String file_url;
    private String file_type;

    /**
     * Reads must follow the exact order and types of writeToParcel (int, string, string, int, int,
     * string, string); any mismatch shifts every later field.
     */
    protected MyWorkBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        create_time = in.readString();
        status = in.readInt();
        score = in.readInt();
        file_url = in.readString();
        file_type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read in the Parcel constructor at the same
        // position, or every field read after it misaligns.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(create_time);
        dest.writeInt(status);
        dest.writeInt(score);
        dest.writeString(file_url);
        dest.writeString(file_type);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static CREATOR field by name to unparcel the class, and newArray
     * supplies typed arrays for parcelled lists.
     */
    public static final Creator<MyWorkBean> CREATOR = new Creator<MyWorkBean>() {
        @Override
        public MyWorkBean createFromParcel(Parcel in) {
            return new MyWorkBean(in);
        }

        @Override
        public MyWorkBean[] newArray(int size) {
            return new MyWorkBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getStatus() {
        return status;
    }

    public int getScore() {
        return score;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getFile_type() {
        return file_type;
    }
}
