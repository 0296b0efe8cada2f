/*
 * Holds an industry value, its display name and an investment amount; industry has a getter but no
 * setter in this class.
 */
package com.talrovex.video.bean.data;

public class Industry {

    private String industry;
    private double industry_investment;
    private String industry_name;

    public String getIndustry() {
        return industry;
    }

    public double getIndustry_investment() {
        return industry_investment;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_investment(double industry_investment) {
        this.industry_investment = industry_investment;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }
}
