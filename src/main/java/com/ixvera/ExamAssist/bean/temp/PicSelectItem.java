/*
 * Describes one cell of an image picker: an add button, a remote image given as a string, or a
 * local TImage. Each constructor sets the flag for its own kind, and a local image leaves both
 * flags false.
 */
package com.ixvera.ExamAssist.bean.temp;

import org.devio.takephoto.model.TImage;

/**
 * 图片选择
 */
public class PicSelectItem {

    private boolean flagAdd = false;//添加按钮flag

    /**
     * True only for a row built from a string; the constructors never set flagAdd and flagRemote
     * together, though the setters can change either one.
     */
    private boolean flagRemote = false;//是否为网络图片
    private String remotePic;//网络图片

    private TImage localPic;//本地路径

    public PicSelectItem() {
        this.flagAdd = true;
    }

    public PicSelectItem(String remotePic) {
        this.remotePic = remotePic;
        flagRemote = true;
    }

    public PicSelectItem(TImage localPic) {
        this.localPic = localPic;
    }

    public boolean isFlagAdd() {
        return flagAdd;
    }

    public void setFlagAdd(boolean flagAdd) {
        this.flagAdd = flagAdd;
    }

    public TImage getLocalPic() {
        return localPic;
    }

    public void setLocalPic(TImage localPic) {
        this.localPic = localPic;
    }

    public boolean isFlagRemote() {
        return flagRemote;
    }

    public void setFlagRemote(boolean flagRemote) {
        this.flagRemote = flagRemote;
    }

    public String getRemotePic() {
        return remotePic;
    }

    public void setRemotePic(String remotePic) {
        this.remotePic = remotePic;
    }
}
