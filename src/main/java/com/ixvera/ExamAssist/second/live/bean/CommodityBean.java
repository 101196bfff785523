/*
 * Read-only goods record holding id, name, intro, thumbnail and market price, all kept as strings
 * and exposed through getters only.
 */
package com.ixvera.ExamAssist.second.live.bean;

public class CommodityBean {

    private String id;
    private String name;
    private String intro;
    /**
     * The price stays a string, so any arithmetic or formatting has to parse it first.
     */
    private String market_price;
    private String thumb;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getThumb() {
        return thumb;
    }
}
