package com.aliyun.rtc.audiochatroom.bean;

import java.util.Objects;

/**
 * A background-music file for the chat room and its play state. Two entries are equal when they
 * name the same file.
 */
public class BgmInfo {

    public static final int STATUS_STOPPED = 0;
    public static final int STATUS_PLAYING = 1;

    public String name;
    public String path;
    public int playStatus = STATUS_STOPPED;
    /**
     * Percent played, 0 to 100.
     */
    public int playProgress;
    /** Play state of the track when it runs as a looping effect; same values as playStatus. */
    public int loopStatus = STATUS_STOPPED;
    /** Effect volume, 0 to 100. */
    public int volume = 50;

    public BgmInfo(String name, String path) {
        this.name = name;
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BgmInfo && Objects.equals(path, ((BgmInfo) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
