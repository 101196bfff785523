/*
 * Read-only description of one VIP type: id, name, add time, style strings and two prices.
 * is_discount stays a String, not a boolean, so callers compare its text. base_money and
 * discount_money are both doubles, and choosing between them is left to the caller.
 */
package com.ixvera.ExamAssist.bean.resp;

public class VipTypeBean {

    private int id;
    private String name;
    private String addtime;
    private String backend;
    private String big_logo;
    private String color;
    private String right;
    private String is_discount;
    private double base_money;
    private double discount_money;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getBackend() {
        return backend;
    }

    public String getBig_logo() {
        return big_logo;
    }

    public String getColor() {
        return color;
    }

    public String getRight() {
        return right;
    }

    public String getIs_discount() {
        return is_discount;
    }

    public double getBase_money() {
        return base_money;
    }

    public double getDiscount_money() {
        return discount_money;
    }
}
