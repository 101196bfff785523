/*
 * One row of a category list, either a header or an entry, marked by isHeader. The constructor
 * takes all three values as given and does not force id to agree with the header flag.
 */
package com.ixvera.ExamAssist.bean.temp;

/**
 * 曲库分类：标题行或分类条目
 */
public class MusicCategoryItem {
    private boolean isHeader;
    private int id;//分类id，标题行为0
    private String value;

    public MusicCategoryItem(boolean isHeader, int id, String value) {
        this.isHeader = isHeader;
        this.id = id;
        this.value = value;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
