/*
 * Read-only holder for one code_id string, null until filled from outside.
 */
package com.ixvera.ExamAssist.bean.resp;

public class VerifyCodeBean {

    private String code_id;

    public String getCode_id() {
        return code_id;
    }
}
