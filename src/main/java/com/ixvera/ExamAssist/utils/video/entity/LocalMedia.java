/*
 * Immutable pair of path and duration for a local media file. It is Serializable so it can travel
 * in an Intent or a Bundle, and LocalMediaLoader sets the duration to 0 for images.
 */
package com.ixvera.ExamAssist.utils.video.entity;

import java.io.Serializable;

/**
 * 本地视频文件
 */
public class LocalMedia implements Serializable {
    private String path;
    private long duration;//毫秒

    public LocalMedia(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }
}
