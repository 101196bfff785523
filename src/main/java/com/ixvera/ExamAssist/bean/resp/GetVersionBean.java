/*
 * Holds version information as three Strings with plain accessors: a version number, a link
 * address and a description.
 */
package com.ixvera.ExamAssist.bean.resp;

public class GetVersionBean {
    /**
     * web_version_andrnum : 版本号
     * web_version_andraddress : 链接地址
     * web_version_andrcontent : 说明content
     */

    private String web_version_andrnum;
    private String web_version_andraddress;
    private String web_version_andrcontent;

    /**
     * The version number is a String, so comparing two versions needs parsing; a plain string
     * comparison puts 1.10 before 1.9.
     */
    public String getWeb_version_andrnum() {
        return web_version_andrnum;
    }

    public void setWeb_version_andrnum(String web_version_andrnum) {
        this.web_version_andrnum = web_version_andrnum;
    }

    public String getWeb_version_andraddress() {
        return web_version_andraddress;
    }

    public void setWeb_version_andraddress(String web_version_andraddress) {
        this.web_version_andraddress = web_version_andraddress;
    }

    public String getWeb_version_andrcontent() {
        return web_version_andrcontent;
    }

    public void setWeb_version_andrcontent(String web_version_andrcontent) {
        this.web_version_andrcontent = web_version_andrcontent;
    }
}
