package com.ixvera.ExamAssist.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * Text-only tab entry for the FlycoTabLayout CustomTabEntity interface, carrying an arbitrary
 * Object key alongside the title.
 */
public class TabBean implements CustomTabEntity {

    private Object tabKey;
    private String tabTitle;

    public TabBean(Object tabKey, String tabTitle) {
        this.tabKey = tabKey;
        this.tabTitle = tabTitle;
    }

    /**
     * Both icon getters return 0, so the tab has no icon resource.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }

    public Object getTabKey() {
        return tabKey;
    }

    public String getTabTitle() {
        return tabTitle;
    }
}
