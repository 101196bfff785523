/*
 * Member profile with one extra int field, is_sign.
 */
package com.ixvera.ExamAssist.second.myclass.bean;

public class ClassSignUpBean extends BrowseMemberBean {

    private int is_sign;

    public int getIs_sign() {
        return is_sign;
    }
}
