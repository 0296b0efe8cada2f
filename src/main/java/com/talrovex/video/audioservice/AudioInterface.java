/*
 * Declares the data a playable audio item must supply: image resource and URL, stream URL, names,
 * ids, type, availability and duration.
 */
package com.talrovex.video.audioservice;

public interface AudioInterface {


    int getAudioImageRes();

    String getAudioImageUrl();

    String getAudioUrl();


    String getAudioName();

    String getAudioParentTitle();

    int getAudioId();

    int getAudioParentId();

    String getAudioType();


    boolean isAudioAvaliable();

    long getAudioDuration();
}
