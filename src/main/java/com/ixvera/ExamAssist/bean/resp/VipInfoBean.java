/*
 * Holds VIP membership info: a nested VipPriceBean of prices, a protocol string and a list of
 * introduction lines. It implements Parcelable, writing the price object first through its own
 * Parcelable code, then the protocol and the list. The Parcel constructor reads them back in that
 * same order.
 */
package com.ixvera.ExamAssist.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VipInfoBean implements Parcelable {


    /**
     * price : {"web_custom_viponeprice":3000,"web_custom_viptwoprice":96,"web_custom_vipthreeprice":365}
     * web_custom_vipprotocol : iVBORw0KGgoA
     * web_custom_vipintroduce : ["键盘打点打得到","低点打的"]
     */

    private VipPriceBean price;
    private String web_custom_vipprotocol;
    private List<String> web_custom_vipintroduce;

    protected VipInfoBean(Parcel in) {
        // Passing VipPriceBean's class loader lets the parcel find that class when unpacking; a
        // null price is written as a null marker and read back as null.
        price = in.readParcelable(VipPriceBean.class.getClassLoader());
        web_custom_vipprotocol = in.readString();
        // Returns a new ArrayList of the written strings, or null if a null list was written.
        web_custom_vipintroduce = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(price, flags);
        dest.writeString(web_custom_vipprotocol);
        dest.writeStringList(web_custom_vipintroduce);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VipInfoBean> CREATOR = new Creator<VipInfoBean>() {
        @Override
        public VipInfoBean createFromParcel(Parcel in) {
            return new VipInfoBean(in);
        }

        @Override
        public VipInfoBean[] newArray(int size) {
            return new VipInfoBean[size];
        }
    };

    public VipInfoBean() {

    }

    public VipPriceBean getPrice() {
        return price;
    }

    public void setPrice(VipPriceBean price) {
        this.price = price;
    }

    public String getWeb_custom_vipprotocol() {
        return web_custom_vipprotocol;
    }

    public void setWeb_custom_vipprotocol(String web_custom_vipprotocol) {
        this.web_custom_vipprotocol = web_custom_vipprotocol;
    }

    public List<String> getWeb_custom_vipintroduce() {
        return web_custom_vipintroduce;
    }

    public void setWeb_custom_vipintroduce(List<String> web_custom_vipintroduce) {
        this.web_custom_vipintroduce = web_custom_vipintroduce;
    }
}
