package com.ixvera.ExamAssist.bean.resp;

/**
 * Ad entry with a display name and thumb; the type code selects the target, and article_id names
 * the article for the type noted on the field.
 */
public class GetAdsBean {

    private int type;//1资讯
    private int article_id;
    private String name;
    private String thumb;

    public int getType() {
        return type;
    }

    public int getArticle_id() {
        return article_id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }
}
