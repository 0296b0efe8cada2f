// Stand-in for Umeng one-click login (com.umeng.umsdk:verify, not served by any registry): the token
// result, read from its JSON text by fastjson.
package com.umeng.umverify.model;

public class UMTokenRet {
    private String code;
    private String token;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
