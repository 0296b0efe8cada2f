/*
 * Holds a status string together with start and end times as longs, with plain accessors that
 * return the stored values unchanged.
 */
package com.talrovex.video.bean;

import java.io.Serializable;

public class TmtProStatus implements Serializable {
    private String status;
    private long time_end;
    private long time_start;

    public String getStatus() {
        return status;
    }

    public long getTimeEnd() {
        return time_end;
    }

    public long getTimeStart() {
        return time_start;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeEnd(long time_end) {
        this.time_end = time_end;
    }

    public void setTimeStart(long time_start) {
        this.time_start = time_start;
    }
}
