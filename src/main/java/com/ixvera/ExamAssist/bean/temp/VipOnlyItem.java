/*
 * Immutable entry of an icon id, a title and a subtitle, all fixed at construction with no
 * setters.
 */
package com.ixvera.ExamAssist.bean.temp;

/**
 * 会员专享权益
 */
public class VipOnlyItem {
    private int iconId;
    private String title;
    private String subTitle;

    public VipOnlyItem(int iconId, String title, String subTitle) {
        this.iconId = iconId;
        this.title = title;
        this.subTitle = subTitle;
    }

    public int getIconId() {
        return iconId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
