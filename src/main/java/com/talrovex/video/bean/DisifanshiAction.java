/*
 * Records one user action as a plain mutable value: who acted, on which item and item set, in
 * which scene, when, and with what context string. It has no JSON annotations, so Gson would map
 * its fields by their Java names.
 */
package com.talrovex.video.bean;

public class DisifanshiAction {

    private String action;
    /**
     * A long timestamp whose unit is set by whoever calls setActionTime.
     */
    private long actionTime;
    private String context;
    private String itemId;
    private String itemSetId;
    private String sceneId;
    private String userId;

    public String getAction() {
        return action;
    }

    public long getActionTime() {
        return actionTime;
    }

    public String getContext() {
        return context;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemSetId() {
        return itemSetId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionTime(long actionTime) {
        this.actionTime = actionTime;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemSetId(String itemSetId) {
        this.itemSetId = itemSetId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
