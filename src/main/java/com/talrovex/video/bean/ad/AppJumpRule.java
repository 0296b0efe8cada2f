/*
 * Plain mutable holder for three string values, one per named shopping target, each with a getter
 * and setter and no logic or defaults beyond null.
 */
package com.talrovex.video.bean.ad;

public class AppJumpRule {

    private String jd;
    private String taobao;
    private String tmall;

    public String getJd() {
        return jd;
    }

    public String getTaobao() {
        return taobao;
    }

    public String getTmall() {
        return tmall;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public void setTaobao(String taobao) {
        this.taobao = taobao;
    }

    public void setTmall(String tmall) {
        this.tmall = tmall;
    }
}
