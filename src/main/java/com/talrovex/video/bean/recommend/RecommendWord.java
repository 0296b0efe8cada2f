package com.talrovex.video.bean.recommend;

/**
 * A word the recommend service suggests (QingLanRecommendService.getRecommendWord). date is the
 * publish time in seconds; parameter is the recommender's tracking text.
 */
public class RecommendWord {

    private String id;
    private String title;
    private long date;
    private String parameter;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getDate() {
        return date;
    }

    public String getParameter() {
        return parameter;
    }
}
