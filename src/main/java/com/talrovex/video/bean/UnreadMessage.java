package com.talrovex.video.bean;

/**
 * Answer type of MineService.getUnreadInfoNum; no screen reads its fields.
 */
public class UnreadMessage {
}
