/*
 * Models one row that is either a plain option with an id and a name, or a special entry that
 * carries a GetInfoBean; isShangXi records which constructor built it.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.bean.resp.GetInfoBean;

public class CommonSenseOptionItem {
    private int id;
    private String optionName;
    /**
     * Only the GetInfoBean constructor sets this true, so option rows leave infoBean null, and the
     * other kind leaves id at 0 and optionName null.
     */
    private boolean isShangXi = false;
    private GetInfoBean infoBean;

    public CommonSenseOptionItem(int id, String optionName) {
        this.id = id;
        this.optionName = optionName;
    }

    public CommonSenseOptionItem(GetInfoBean infoBean) {
        this.isShangXi = true;
        this.infoBean = infoBean;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public boolean isShangXi() {
        return isShangXi;
    }

    public void setShangXi(boolean shangXi) {
        isShangXi = shangXi;
    }

    public GetInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(GetInfoBean infoBean) {
        this.infoBean = infoBean;
    }
}
