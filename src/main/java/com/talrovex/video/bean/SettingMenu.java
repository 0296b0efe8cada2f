/*
 * Wraps the coupon entry of a settings-menu response as one exposed field with an accessor pair.
 */
package com.talrovex.video.bean;

import com.google.gson.annotations.Expose;

public class SettingMenu {
    @Expose Coupon coupon;

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }
}
