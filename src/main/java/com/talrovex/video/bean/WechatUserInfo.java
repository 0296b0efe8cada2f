package com.talrovex.video.bean;

/**
 * Answer type of LoginService.getWechatUserInfo / getQQUserInfo; no screen reads its fields.
 */
public class WechatUserInfo {
}
