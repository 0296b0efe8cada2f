package com.talrovex.video.bean.pro;

/**
 * Type of Order.payment; no screen reads its fields (PayHelper reads the WeChat pay parameters
 * from the order answer itself).
 */
public class WeChatPayment {
}
