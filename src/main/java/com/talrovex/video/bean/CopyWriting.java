package com.talrovex.video.bean;

import java.io.Serializable;

/**
 * A text the server serves by key (GET utilities/copywriting), e.g. the privacy summary; also
 * bundled in assets/copyWritings.txt. version tells a newer text; main is the body (for some keys
 * a page url). Serializable so CacheUtil can keep it.
 */
public class CopyWriting implements Serializable {
    private static final long serialVersionUID = 1L;

    private String key;
    private String title;
    private String main;
    private String version;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getMain() {
        return main;
    }

    public String getVersion() {
        return version;
    }
}
