/*
 * Text option whose id, name and label are fixed at construction. path is the only mutable field
 * and stays null until setPath is called, so readers must allow for it being absent.
 */
package com.ixvera.ExamAssist.bean.temp;

/**
 * 视唱/练耳的文字选项
 */
public class TextOptionItem {
    private int id;
    private String option_name;
    private String option_label;//简 / 线
    private String path;//图片

    public TextOptionItem(int id, String option_name, String option_label) {
        this.id = id;
        this.option_name = option_name;
        this.option_label = option_label;
    }

    public int getId() {
        return id;
    }

    public String getOption_name() {
        return option_name;
    }

    public String getOption_label() {
        return option_label;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
