package com.talrovex.video.network;

/**
 * Server addresses, app ids and keys the app reads.
 *
 * One setting, the Java system property {@value #SERVER_PROPERTY} (for example
 * {@code http://127.0.0.1:8080}), replaces the scheme and host of every server address the app
 * names: v1, v2, pro, search, stock data, recommend and WebSocket. Without it the addresses stay as
 * named. The ids and keys below are placeholders; the real values are not known.
 */
public class Constants {

    public static final String SERVER_PROPERTY = "talrovex.server";

    /**
     * False in this build, so AppPreferences.getDebugMode() defaults to off.
     */
    public static final boolean DEBUG = false;

    /**
     * Host of the v1 and v2 services; Api appends "v1/" or "v2/". Paths starting with "/" (the
     * recommend service) resolve from its root.
     */
    public static String BASE_URL_RELASE = server("https://api.video-app.example/");
    // Api rewrites these four before building each Retrofit.
    public static String BASE_URL = BASE_URL_RELASE + "v1/";
    public static String BASE_URL_2 = BASE_URL_RELASE + "v2/";
    public static String BASE_PRO_URL = server("https://tbn.video-app.example/api/");
    public static String BASE_SEARCH_URL = server("https://esearch.video-app.example");

    /**
     * Web pages (agreement, privacy, word pages); each ends with "/" so paths are appended.
     */
    public static final String WEBSITE_RELEASE = "https://www.media.example/";
    public static final String WEBSITE_DEBUG = "https://t2.media.example/";

    // Login client credentials sent by LoginPresenter.
    public static final String APP_KEY = "app-key-placeholder";
    public static final String APP_SECRET = "app-secret-placeholder";

    // Share and sign-in platforms.
    public static final String WECHAT_APP_ID = "wechat-app-id-placeholder";
    public static final String QQ_APP_ID = "qq-app-id-placeholder";
    public static final String DD_APP_ID = "dingtalk-app-id-placeholder";
    public static final String SINA_APP_KEY = "sina-app-key-placeholder";
    public static final String SINA_REDIRECT_URL = "https://sina-redirect-placeholder.example/";

    /**
     * Returns the address with its scheme and host (and port) replaced by the value of the
     * {@value #SERVER_PROPERTY} property, keeping the path: with the property set to
     * "http://127.0.0.1:8080", "https://tbn.video-app.example/api/" becomes
     * "http://127.0.0.1:8080/api/" and "ws://chat.example:1234" becomes "http://127.0.0.1:8081"
     * (the server replacement takes WebSockets on the next port; OkHttp opens WebSockets on http
     * addresses too). Without the property, or with it blank,
     * the address is returned unchanged.
     */
    public static String server(String address) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty() || address == null) {
            return address;
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        int schemeEnd = address.indexOf("://");
        int pathStart = schemeEnd < 0 ? -1 : address.indexOf('/', schemeEnd + 3);
        String path = pathStart < 0 ? "" : address.substring(pathStart);
        int portStart = server.lastIndexOf(':');
        if (address.startsWith("ws") && portStart > server.indexOf("://")) {
            server = server.substring(0, portStart + 1) + (Integer.parseInt(server.substring(portStart + 1)) + 1);
        }
        return server + path;
    }
}
