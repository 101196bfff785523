/*
 * Wraps either one saved address or a footer marker, so a single list can hold both kinds of row;
 * a footer row built by the boolean constructor leaves addressBean null.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.bean.resp.AddressBean;

/**
 * 收货地址
 */
public class AddressItem {

    private AddressBean addressBean;//收货地址对象
    private boolean isFooter;//底部添加收货地址

    /**
     * Address rows keep isFooter at its default false.
     */
    public AddressItem(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public AddressItem(boolean isFooter) {
        this.isFooter = isFooter;
    }

    public boolean isFooter() {
        return isFooter;
    }

    public void setFooter(boolean footer) {
        isFooter = footer;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressBean addressBean) {
        this.addressBean = addressBean;
    }
}
