/*
 * Wraps a list of LocalMedia; LocalMediaLoader puts all of its results into a single folder.
 */
package com.ixvera.ExamAssist.utils.video.entity;

import java.util.List;

/**
 * 本地视频所在的文件夹
 */
public class LocalMediaFolder {
    private List<LocalMedia> images;

    public LocalMediaFolder(List<LocalMedia> images) {
        this.images = images;
    }

    public List<LocalMedia> getImages() {
        return images;
    }
}
