/*
 * Stand-in for the lljjcoder city picker's ProvinceBean; written from its callers in this app.
 */
package com.lljjcoder.bean;

public class ProvinceBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
