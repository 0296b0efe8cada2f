/*
 * Holds an update description, device, source link, publish time and version as strings, with
 * plain accessors that neither parse nor check them.
 */
package com.talrovex.video.bean;

public class UpdateInfo {

    private String description;
    private String device;
    private String source_link;
    /**
     * Kept as a string, so any comparison or date handling happens in the caller.
     */
    private String time_published;
    /**
     * A string, so comparing versions is left entirely to the caller.
     */
    private String version;

    public String getDescription() {
        return description;
    }

    public String getDevice() {
        return device;
    }

    public String getSource_link() {
        return source_link;
    }

    public String getTime_published() {
        return time_published;
    }

    public String getVersion() {
        return version;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setSource_link(String source_link) {
        this.source_link = source_link;
    }

    public void setTime_published(String time_published) {
        this.time_published = time_published;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
