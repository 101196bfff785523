/*
 * Stand-in for the lljjcoder city picker's CityBean; written from its callers in this app.
 */
package com.lljjcoder.bean;

public class CityBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
