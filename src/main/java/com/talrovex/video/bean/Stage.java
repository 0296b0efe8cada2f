package com.talrovex.video.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * The stage a product is at, as the server sends it inside a product.
 */
public class Stage implements Serializable {

    @Expose
    private String stage_name;

    public String getStage_name() {
        return stage_name;
    }
}
