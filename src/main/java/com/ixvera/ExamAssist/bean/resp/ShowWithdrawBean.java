/*
 * Read-only holder for a single money amount, kept as a double.
 */
package com.ixvera.ExamAssist.bean.resp;

public class ShowWithdrawBean {

    private double user_money;

    public double getUser_money() {
        return user_money;
    }
}
