/*
 * Holds the parsed hot-search answer: a list of entries, each carrying one search word as the
 * server sent it.
 */
package com.talrovex.video.bean;

import java.util.List;

/**
 * Hot search words (GET diantvSearch/query/hot): {"hot": [{"word": "..."}]}.
 */
public class HotEntity {

    private List<HotBean> hot;

    public List<HotBean> getHot() {
        return hot;
    }

    public static class HotBean {
        private String word;

        public String getWord() {
            return word;
        }
    }
}
