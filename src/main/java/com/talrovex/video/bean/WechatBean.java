/*
 * Holds the token response from a WeChat login: access and refresh tokens, expiry, openid, scope
 * and unionid, all as strings. Accessors use camelCase while the field names keep the snake_case
 * keys.
 */
package com.talrovex.video.bean;

public class WechatBean {

    /**
     * access_token : ACCESS_TOKEN
     * expires_in : 7200
     * refresh_token : REFRESH_TOKEN
     * openid : OPENID
     * scope : SCOPE
     * unionid ：unionid
     */

    private String access_token;
    /**
     * A string, so the caller must parse it before doing any arithmetic with the expiry.
     */
    private String expires_in;
    private String refresh_token;
    private String openid;
    private String scope;
    /**
     * The field name, not the accessor name, carries the key spelling, so renaming it changes
     * which payload key fills it.
     */
    private String unionid;

    public String getAccessToken() {
        return access_token;
    }

    public String getExpiresIn() {
        return expires_in;
    }

    public String getOpenId() {
        return openid;
    }

    public String getRefreshToken() {
        return refresh_token;
    }

    public String getScope() {
        return scope;
    }

    public String getUnionId() {return unionid; }


    public void setAccessToken(String access_token) {
        this.access_token = access_token;
    }

    public void setExpiresIn(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setOpenId(String openid) {
        this.openid = openid;
    }

    public void setRefreshToken(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setUnionId(String unionId) {
        this.unionid = unionId;
    }
}
