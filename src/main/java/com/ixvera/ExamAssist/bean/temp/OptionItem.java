/*
 * Pairs a label with an int icon value for one option row; both are given together and can be
 * changed later through the setters.
 */
package com.ixvera.ExamAssist.bean.temp;

/**
 * 用户中心——功能
 */
public class OptionItem {

    private String option_name;
    /**
     * Stored as a plain int; this class neither checks nor resolves it.
     */
    private int option_icon;

    public OptionItem(String option_name, int option_icon) {
        this.option_name = option_name;
        this.option_icon = option_icon;
    }

    public String getOption_name() {
        return option_name;
    }

    public void setOption_name(String option_name) {
        this.option_name = option_name;
    }

    public int getOption_icon() {
        return option_icon;
    }

    public void setOption_icon(int option_icon) {
        this.option_icon = option_icon;
    }
}
