/*
 * Base for outgoing HTTP requests: each subclass supplies the URL, method, body writer and its
 * paired response object, which is created once in the constructor and read back through
 * getResponse. Optional credentials become a Basic Authorization header.
 */
package com.zhuge.analysis.deepshare.server;

import com.zhuge.analysis.listeners.codec.Base64Util;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;

public abstract class ServerHttpRequest extends ServerMessage {

    ServerHttpRespMessage response;

    private String username = null;
    private String password = null;


    public ServerHttpRequest() {
        // createResponse runs inside this constructor, before subclass field initializers, so
        // implementations must not depend on their own fields.
        initResponse();
    }

    public abstract int writeBody(OutputStream outputStream);
    public abstract ServerHttpRespMessage createResponse();
    public abstract String getUrl();
    public abstract String getMethod();
    public abstract boolean needsAuth();

    private void initResponse() {
        response = createResponse();
    }

    public void setCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public void addAuthHeader(HttpURLConnection connection) {
        // A null or empty username or password leaves the connection without the header.
        if (username != null && username.length() > 0 && password != null && password.length() > 0) {
            try {
                byte[] auth = (username + ":" + password).getBytes("utf-8");
                connection.setRequestProperty("Authorization", "Basic " + new String(Base64Util.encode(auth, 2),"utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public ServerHttpRespMessage getResponse() {
      return response;
    }
}
