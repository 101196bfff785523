/*
 * Wraps either a school link or a related link for one list row, and mType records which kind it
 * is; each constructor sets its matching type constant and fills only its own bean, leaving the
 * other null.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.bean.resp.RelateLinkBean;
import com.ixvera.ExamAssist.bean.resp.SchoolLinkBean;

/**
 * 相关连接
 */
public class LinkItem {

    /**
     * These are the values kept in mType: a row built from a SchoolLinkBean gets 1, and one built
     * from a RelateLinkBean gets 2.
     */
    public static final int TYPE_SCHOOL=1;//学校连接
    public static final int TYPE_RELATE=2;//相关连接
    private int mType;
    private SchoolLinkBean schoolLinkBean;
    private RelateLinkBean relateLinkBean;

    public LinkItem(SchoolLinkBean schoolLinkBean) {
        mType=TYPE_SCHOOL;
        this.schoolLinkBean = schoolLinkBean;
    }

    public LinkItem(RelateLinkBean relateLinkBean) {
        mType=TYPE_RELATE;
        this.relateLinkBean = relateLinkBean;
    }

    public int getmType() {
        return mType;
    }

    /**
     * This does not move or fill either bean, so the type can stop matching the bean that is set.
     */
    public void setmType(int mType) {
        this.mType = mType;
    }

    public SchoolLinkBean getSchoolLinkBean() {
        return schoolLinkBean;
    }

    public void setSchoolLinkBean(SchoolLinkBean schoolLinkBean) {
        this.schoolLinkBean = schoolLinkBean;
    }

    public RelateLinkBean getRelateLinkBean() {
        return relateLinkBean;
    }

    public void setRelateLinkBean(RelateLinkBean relateLinkBean) {
        this.relateLinkBean = relateLinkBean;
    }
}
