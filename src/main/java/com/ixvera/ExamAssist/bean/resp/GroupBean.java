/*
 * Holds one chat group (image, name, id, jiguangid and status) and implements Parcelable so it can
 * be passed between Android components. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. CREATOR hands that constructor to the framework when a parcel is
 * unpacked.
 */
package com.ixvera.ExamAssist.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupBean implements Parcelable {
    /**
     * group_image : 群头像地址
     * group_name : 群名
     * group_id : 群id
     * jiguangid : 极光群id
     * status 0正常群2官方群
     */

    private String group_image;
    private String group_name;
    private int group_id;
    private int jiguangid;
    /**
     * Status is written to the parcel after jiguangid, so it survives a round trip. A
     * status of 2 marks an official group.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public GroupBean() {
    }

    /**
     * Reads two Strings then three ints. A new field must be added at the same position here and
     * in writeToParcel, or every later field is read from the wrong slot.
     */
    protected GroupBean(Parcel in) {
        group_image = in.readString();
        group_name = in.readString();
        group_id = in.readInt();
        jiguangid = in.readInt();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(group_image);
        dest.writeString(group_name);
        dest.writeInt(group_id);
        dest.writeInt(jiguangid);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances; newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<GroupBean> CREATOR = new Creator<GroupBean>() {
        @Override
        public GroupBean createFromParcel(Parcel in) {
            return new GroupBean(in);
        }

        @Override
        public GroupBean[] newArray(int size) {
            return new GroupBean[size];
        }
    };

    public String getGroup_image() {
        return group_image;
    }

    public void setGroup_image(String group_image) {
        this.group_image = group_image;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getJiguangid() {
        return jiguangid;
    }

    public void setJiguangid(int jiguangid) {
        this.jiguangid = jiguangid;
    }
}
