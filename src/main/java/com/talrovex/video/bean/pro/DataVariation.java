/*
 * Models statistics for five categories (company, investfirm, investor, founder and investment).
 * Each category has a nested Item plus top-level count and increment strings, all bound through
 * Gson-exposed fields. pics() and titles() read the five Items in the same fixed order, so index i
 * in one list belongs to index i in the other, which lets callers pair an image with its name.
 * Both methods dereference every Item, so all five must be set before either is called.
 */
package com.talrovex.video.bean.pro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DataVariation {

    /**
     * Each category pairs an Item object with two sibling string fields; the Item also carries its
     * own int count and increment, separate from these strings.
     */
    @Expose
    private Item company;
    @Expose
    private String company_count;
    @Expose
    private String company_increment;
    @Expose
    private Item founder;
    @Expose
    private String founder_count;
    @Expose
    private String founder_increment;
    @Expose
    private Item investfirm;
    @Expose
    private String investfirm_count;
    @Expose
    private String investfirm_increment;
    @Expose
    private Item investment;
    @Expose
    private String investment_count;
    @Expose
    private String investment_investment;
    @Expose
    private Item investor;
    @Expose
    private String investor_count;
    @Expose
    private String investor_increment;

    public Item getCompany() {
        return company;
    }

    public String getCompany_count() {
        return company_count;
    }

    public String getCompany_increment() {
        return company_increment;
    }

    public Item getFounder() {
        return founder;
    }

    public String getFounder_count() {
        return founder_count;
    }

    public String getFounder_increment() {
        return founder_increment;
    }

    public Item getInvestfirm() {
        return investfirm;
    }

    public String getInvestfirm_count() {
        return investfirm_count;
    }

    public String getInvestfirm_increment() {
        return investfirm_increment;
    }

    public Item getInvestment() {
        return investment;
    }

    public String getInvestment_count() {
        return investment_count;
    }

    public String getInvestment_investment() {
        return investment_investment;
    }

    public Item getInvestor() {
        return investor;
    }

    public String getInvestor_count() {
        return investor_count;
    }

    public String getInvestor_increment() {
        return investor_increment;
    }

    /**
     * Builds a new five-element list of the Items' app_pic values in the order company,
     * investfirm, investor, founder, investment. A null Item throws NullPointerException, while a
     * null app_pic is simply added as a null entry.
     */
    public List<String> pics() {
        List<String> list = new ArrayList<>();
        list.add(company.app_pic);
        list.add(investfirm.app_pic);
        list.add(investor.app_pic);
        list.add(founder.app_pic);
        list.add(investment.app_pic);
        return list;
    }

    public void setCompany(Item company) {
        this.company = company;
    }

    public void setCompany_count(String company_count) {
        this.company_count = company_count;
    }

    public void setCompany_increment(String company_increment) {
        this.company_increment = company_increment;
    }

    public void setFounder(Item founder) {
        this.founder = founder;
    }

    public void setFounder_count(String founder_count) {
        this.founder_count = founder_count;
    }

    public void setFounder_increment(String founder_increment) {
        this.founder_increment = founder_increment;
    }

    public void setInvestfirm(Item investfirm) {
        this.investfirm = investfirm;
    }

    public void setInvestfirm_count(String investfirm_count) {
        this.investfirm_count = investfirm_count;
    }

    public void setInvestfirm_increment(String investfirm_increment) {
        this.investfirm_increment = investfirm_increment;
    }

    public void setInvestment(Item investment) {
        this.investment = investment;
    }

    public void setInvestment_count(String investment_count) {
        this.investment_count = investment_count;
    }

    public void setInvestment_increment(String investment_investment) {
        this.investment_investment = investment_investment;
    }

    public void setInvestor(Item investor) {
        this.investor = investor;
    }

    public void setInvestor_count(String investor_count) {
        this.investor_count = investor_count;
    }

    public void setInvestor_increment(String investor_increment) {
        this.investor_increment = investor_increment;
    }

    /**
     * Mirrors pics() with each Item's name in the same order, so titles().get(2) names the
     * investor whose picture is pics().get(2). The same null rules apply.
     */
    public List<String> titles() {
        List<String> list = new ArrayList<>();
        list.add(company.name);
        list.add(investfirm.name);
        list.add(investor.name);
        list.add(founder.name);
        list.add(investment.name);
        return list;
    }



    /**
     * Holds one category's int count and increment, its name, summary, a flag and a picture value;
     * the outer class reads the name and app_pic fields directly in titles() and pics().
     */
    static class Item {
        @Expose
        private int count;
        @Expose
        private int increment;
        @Expose
        private String name;
        @Expose
        private String summary;
        /**
         * The JSON key switch is a Java keyword and cannot be a field name, so the field is called
         * switchX and bound to that key by name.
         */
        @SerializedName("switch")
        private boolean switchX;
        @Expose
        private String app_pic;
        public int getCount() {
            return count;
        }

        public int getIncrement() {
            return increment;
        }

        public String getName() {
            return name;
        }

        /**
         * The getPic/setPic pair works on app_pic, so the JSON key stays app_pic while the Java
         * accessors say Pic.
         */
        public String getPic() {
            return app_pic;
        }

        public String getSummary() {
            return summary;
        }

        public boolean isSwitchX() {
            return switchX;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setIncrement(int increment) {
            this.increment = increment;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String app_pic) {
            this.app_pic = app_pic;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setSwitchX(boolean switchX) {
            this.switchX = switchX;
        }
    }
}
