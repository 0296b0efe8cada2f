/*
 * Holds the base address of the backend API and four endpoint URLs derived from it.
 */
package com.aliyun.rtc.audiochatroom.endpoints;

/**
 * API请求地址
 */
public class ApiEndpoints {

    public static String baseUrl = "https://rtc-api.example";
    /**
     * Built once during class initialization from baseUrl's value at that time, so assigning
     * baseUrl later changes getBaseUrl but not these four URLs; baseUrl must stay declared above
     * them or they would be built from null.
     */
    private static final String randomUserUrl = getBaseUrl() + "/user/randomUser";
    private static final String joinSuccessUrl = getBaseUrl() + "/user/joinSuccess";
    private static final String seatListUrl = getBaseUrl() + "/user/getSeatList";
    private static final String channelUsersUrl = getBaseUrl() + "/user/describeChannelUsers";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getChannelUsersUrl() {
        return channelUsersUrl;
    }

    public static String getJoinSuccessUrl() {
        return joinSuccessUrl;
    }

    public static String getRandomUserUrl() {
        return randomUserUrl;
    }

    public static String getSeatListUrl() {
        return seatListUrl;
    }
}
