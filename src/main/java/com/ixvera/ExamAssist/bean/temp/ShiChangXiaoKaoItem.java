/*
 * Holds one piece of content that is either an image or text; isImg says how to read value, which
 * carries the image URL or the text itself.
 */
package com.ixvera.ExamAssist.bean.temp;

/**
 * 市场效考
 */
public class ShiChangXiaoKaoItem {
    private boolean isImg;//图片or文字
    private String value;//图片网络url或者文字值

    public ShiChangXiaoKaoItem(boolean isImg, String value) {
        this.isImg = isImg;
        this.value = value;
    }

    public boolean isImg() {
        return isImg;
    }

    public void setImg(boolean img) {
        isImg = img;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
