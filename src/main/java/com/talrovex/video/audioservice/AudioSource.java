/*
 * Holds the current list source in static fields: sourceType selects the endpoint in
 * AudioListLoader, ascending sets its sort and paging direction, and albumId, userId and tagName
 * fill the endpoint arguments.
 */
package com.talrovex.video.audioservice;

/**
 * 当前音频列表的来源，sourceType可为special、newest、tag、user、bookmark或single
 */
public class AudioSource {

    private static String sourceTitle;
    public static int albumId;
    /**
     * Starts empty, and every type except "single", the empty default included, counts as a
     * playlist in isPlaylist.
     */
    private static String sourceType = "";
    public static String userId;
    public static String tagName;//tag_name
    /**
     * false means descending: loaders send "desc" with "lte" for bottom pages and "asc" with "gte"
     * for top pages.
     */
    public static boolean ascending;
    public static boolean autoPlay;

    public static String getSourceTitle() {
        return sourceTitle;
    }

    public static int getAlbumId() {
        return albumId;
    }

    public static String getSourceType() {
        return sourceType;
    }

    public static boolean isPlaylist() {
        return !"single".equals(sourceType);
    }

    public static void setAutoPlay(boolean autoPlay) {
        AudioSource.autoPlay = autoPlay;
    }

    public static void setSourceTitle(String sourceTitle) {
        AudioSource.sourceTitle = sourceTitle;
    }

    public static void setAlbumId(int albumId) {
        AudioSource.albumId = albumId;
    }

    public static void setSourceType(String sourceType) {
        AudioSource.sourceType = sourceType;
    }
}
