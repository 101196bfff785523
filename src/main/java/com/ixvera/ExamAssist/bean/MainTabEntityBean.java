package com.ixvera.ExamAssist.bean;

/**
 * Immutable tab descriptor: a title plus two int icons, one for the selected state and one for the
 * unselected state, all fixed at construction.
 */
public class MainTabEntityBean {

    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    public MainTabEntityBean(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    public String getTitle() {
        return title;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public int getUnSelectedIcon() {
        return unSelectedIcon;
    }
}
