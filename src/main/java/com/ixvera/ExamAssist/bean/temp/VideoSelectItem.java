/*
 * Describes one cell of a video picker: either an add button built with no arguments, or a local
 * video held as LocalMedia. flagAdd is true only for the add cell, whose localMedia stays null.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.utils.video.entity.LocalMedia;

/**
 * 本地视频
 */
public class VideoSelectItem {
    private boolean flagAdd = false;//添加按钮flag
    private LocalMedia localMedia;//视频bean

    public VideoSelectItem() {
        this.flagAdd = true;
    }

    public VideoSelectItem(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public boolean isFlagAdd() {
        return flagAdd;
    }

    public void setFlagAdd(boolean flagAdd) {
        this.flagAdd = flagAdd;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }
}
