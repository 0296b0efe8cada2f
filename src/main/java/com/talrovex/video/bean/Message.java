package com.talrovex.video.bean;

/**
 * A message picture of the message list (MessageService); only its url is shown.
 */
public class Message {

    private String url;

    public String getUrl() {
        return url;
    }
}
