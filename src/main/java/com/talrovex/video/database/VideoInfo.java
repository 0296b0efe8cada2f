package com.talrovex.video.database;

/**
 * A row of the recent-reads table (LocalStore.saveRecentRead / getRecentReadList). The field names
 * follow the table's reuse of video columns: type holds the article guid, url its thumbnail,
 * cover the author name, duration the publish time in seconds, count the reads and position the
 * last access time in milliseconds.
 */
public class VideoInfo {

    private int type;
    private String title;
    private String url;
    private String cover;
    private long duration;
    private int count;
    private long position;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
