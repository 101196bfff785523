/*
 * Extends BrowseMemberBean with an id and a select flag; select is the only mutable field, changed
 * through setSelect.
 */
package com.ixvera.ExamAssist.second.myclass.bean;

public class SelectMemberBean extends BrowseMemberBean {

    private int id;
    private boolean select;

    public int getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
