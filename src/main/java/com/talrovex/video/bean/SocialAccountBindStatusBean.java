/*
 * Reports which social accounts are bound to the user. It keeps a bound flag, an account name and
 * a link for each provider, and a static factory parses JSON into it. The factory uses a default
 * Gson instance, which ignores @Expose and binds each JSON key to the field with the same
 * snake_case name. The public accessors use camelCase names that only wrap those fields.
 */
package com.talrovex.video.bean;

import com.google.gson.Gson;

public class SocialAccountBindStatusBean {


    private String sina_weibo_account;

    private boolean wechat;

    private boolean sina_weibo;

    private boolean tencent_weibo;

    private boolean mp_weixin;

    /**
     * Declared as Object, so Gson stores whatever JSON value arrives here: a string, a Double for
     * a number, a map, or null. The other Object-typed link and account fields work the same way.
     */
    private Object tencent_weibo_account;

    private Object tencent_qq_link;

    private Object tencent_qq_account;

    private String sina_weibo_link;

    private boolean tencent_qq;

    private Object tencent_weibo_link;

    private String wechat_account;

    private Object wechat_link;

    /**
     * Malformed JSON throws Gson's JsonSyntaxException. Keys with no matching field are ignored,
     * and missing keys leave false or null.
     */
    public static SocialAccountBindStatusBean objectFromData(String json) {

        return new Gson().fromJson(json, SocialAccountBindStatusBean.class);
    }

    public String getSinaWeiboAccount() {
        return sina_weibo_account;
    }

    public void setSinaWeiboAccount(String sina_weibo_account) {
        this.sina_weibo_account = sina_weibo_account;
    }

    public boolean isWechat() {
        return wechat;
    }

    public void setWechat(boolean wechat) {
        this.wechat = wechat;
    }

    public boolean isSinaWeibo() {
        return sina_weibo;
    }

    public void setSinaWeibo(boolean sina_weibo) {
        this.sina_weibo = sina_weibo;
    }

    public boolean isTencentWeibo() {
        return tencent_weibo;
    }

    public void setTencentWeibo(boolean tencent_weibo) {
        this.tencent_weibo = tencent_weibo;
    }

    public boolean isMpWeixin() {
        return mp_weixin;
    }

    public void setMpWeixin(boolean mp_weixin) {
        this.mp_weixin = mp_weixin;
    }

    public Object getTencentWeiboAccount() {
        return tencent_weibo_account;
    }

    public void setTencentWeiboAccount(Object tencent_weibo_account) {
        this.tencent_weibo_account = tencent_weibo_account;
    }

    public Object getTencentQQLink() {
        return tencent_qq_link;
    }

    public void setTencentQQLink(Object tencent_qq_link) {
        this.tencent_qq_link = tencent_qq_link;
    }

    public Object getTencentQQAccount() {
        return tencent_qq_account;
    }

    public void setTencentQQAccount(Object tencent_qq_account) {
        this.tencent_qq_account = tencent_qq_account;
    }

    public String getSinaWeiboLink() {
        return sina_weibo_link;
    }

    public void setSinaWeiboLink(String sina_weibo_link) {
        this.sina_weibo_link = sina_weibo_link;
    }

    public boolean isTencentQQ() {
        return tencent_qq;
    }

    public void setTencentQQ(boolean tencent_qq) {
        this.tencent_qq = tencent_qq;
    }

    public Object getTencentWeiboLink() {
        return tencent_weibo_link;
    }

    public void setTencentWeiboLink(Object tencent_weibo_link) {
        this.tencent_weibo_link = tencent_weibo_link;
    }

    public String getWechatAccount() {
        return wechat_account;
    }

    public void setWechatAccount(String wechat_account) {
        this.wechat_account = wechat_account;
    }

    /**
     * The caller must check the runtime type before use, because the value may be a string, a map
     * or null depending on the response.
     */
    public Object getWechatLink() {
        return wechat_link;
    }

    public void setWechatLink(Object wechat_link) {
        this.wechat_link = wechat_link;
    }
}
