/*
 * Records one resource-backed attribute of an inflated view: its resource id, XML attribute name
 * and resource type name.
 */
package com.solrito.skin;

public class SkinAttribute {
    public int resId;
    public String attrName;
    public String resType;//"color", "drawable","mipmap","drawable-night","mipmap-night", "color-night"

    public SkinAttribute(int resId, String attrName, String resType) {
        this.resId = resId;
        this.attrName = attrName;
        this.resType = resType;
    }

}
