/*
 * Recharge option with an id, a title and money as a double, so amounts are binary floating point,
 * not exact decimals.
 */
package com.ixvera.ExamAssist.bean.resp;

/**
 * 充值规则
 */
public class RechargeRuleBean {
    private int id;
    private double money;
    private String title;

    public int getId() {
        return id;
    }

    public double getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }
}
