package com.aliyun.rtc.audiochatroom.api;

/**
 * The audio chat room's access to its RTC server (addresses in
 * {@link com.aliyun.rtc.audiochatroom.endpoints.ApiEndpoints}); one shared instance.
 */
public class RtcAudioLiveApi {

    private static final RtcAudioLiveApi INSTANCE = new RtcAudioLiveApi();

    public static RtcAudioLiveApi getInstance() {
        return INSTANCE;
    }

    private RtcAudioLiveApi() {
    }
}
