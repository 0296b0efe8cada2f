package com.talrovex.video.bean.recommend;

/**
 * An article the recommend service suggests (QingLanRecommendService.getRecommendArticle).
 * parameter is the recommender's tracking text, sent back with a click report.
 */
public class RecommendArticle {

    private String guid;
    private String title;
    private String parameter;

    public String getGuid() {
        return guid;
    }

    public String getTitle() {
        return title;
    }

    public String getParameter() {
        return parameter;
    }
}
