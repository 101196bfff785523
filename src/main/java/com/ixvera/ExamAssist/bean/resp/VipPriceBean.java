/*
 * Holds the three VIP prices as doubles and implements Parcelable so it can travel inside
 * VipInfoBean. writeToParcel and the Parcel constructor handle the prices in the same one, two,
 * three order. There is no validation, so negative or zero prices are kept as given.
 */
package com.ixvera.ExamAssist.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class VipPriceBean implements Parcelable {
    /**
     * web_custom_viponeprice : 3000
     * web_custom_viptwoprice : 96
     * web_custom_vipthreeprice : 365
     */

    private double web_custom_viponeprice;
    private double web_custom_viptwoprice;
    private double web_custom_vipthreeprice;

    public VipPriceBean() {
    }

    /**
     * Order matters because the parcel stores bare values with no names: written as 3000, 96 and
     * 365, they return to the one, two and three fields only if read in that same order.
     */
    protected VipPriceBean(Parcel in) {
        web_custom_viponeprice = in.readDouble();
        web_custom_viptwoprice = in.readDouble();
        web_custom_vipthreeprice = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(web_custom_viponeprice);
        dest.writeDouble(web_custom_viptwoprice);
        dest.writeDouble(web_custom_vipthreeprice);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    public static final Creator<VipPriceBean> CREATOR = new Creator<VipPriceBean>() {
        @Override
        public VipPriceBean createFromParcel(Parcel in) {
            return new VipPriceBean(in);
        }

        @Override
        public VipPriceBean[] newArray(int size) {
            return new VipPriceBean[size];
        }
    };

    public double getWeb_custom_viponeprice() {
        return web_custom_viponeprice;
    }

    public void setWeb_custom_viponeprice(double web_custom_viponeprice) {
        this.web_custom_viponeprice = web_custom_viponeprice;
    }

    public double getWeb_custom_viptwoprice() {
        return web_custom_viptwoprice;
    }

    public void setWeb_custom_viptwoprice(double web_custom_viptwoprice) {
        this.web_custom_viptwoprice = web_custom_viptwoprice;
    }

    public double getWeb_custom_vipthreeprice() {
        return web_custom_vipthreeprice;
    }

    public void setWeb_custom_vipthreeprice(double web_custom_vipthreeprice) {
        this.web_custom_vipthreeprice = web_custom_vipthreeprice;
    }
}
