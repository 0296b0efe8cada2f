/*
 * Holds a country-code listing as two lists: a typed list of AllBean rows and an untyped hot list.
 * Each list is exposed through plain getters and setters that store and return the reference
 * given. AllBean keeps every value of a row, including its codes and timestamps, as strings.
 */
package com.talrovex.video.bean;

import java.util.List;

public class AreacodeEntity {

    /**
     * The element type is left open, so items must be cast by the caller; the getter returns the
     * stored list itself, so changes made through it show here.
     */
    private List<?> hot;
    /**
     * Null until set; getAll returns it as stored.
     */
    private List<AllBean> all;

    public List<AllBean> getAll() {
        return all;
    }

    public List<?> getHot() {
        return hot;
    }

    public void setAll(List<AllBean> all) {
        this.all = all;
    }

    public void setHot(List<?> hot) {
        this.hot = hot;
    }

    @Override
    public String toString() {
        return "AreacodeEntity{" +
                "hot=" + hot +
                ", all=" + all +
                '}';
    }

    /**
     * One row of the listing; country_code and show_code are separate strings and neither is
     * derived from the other here.
     */
    public static class AllBean {

        private String country_name;
        private String english_name;
        private String country_code;
        private String show_code;
        private String time_created;
        private String time_updated;

        public String getCountry_code() {
            return country_code;
        }

        public String getCountry_name() {
            return country_name;
        }

        public String getEnglish_name() {
            return english_name;
        }

        public String getShow_code() {
            return show_code;
        }

        public String getTime_created() {
            return time_created;
        }

        public String getTime_updated() {
            return time_updated;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public void setEnglish_name(String english_name) {
            this.english_name = english_name;
        }

        public void setShow_code(String show_code) {
            this.show_code = show_code;
        }

        public void setTime_created(String time_created) {
            this.time_created = time_created;
        }

        public void setTime_updated(String time_updated) {
            this.time_updated = time_updated;
        }

        /**
         * Lists all six fields with their values quoted.
         */
        @Override
        public String toString() {
            return "AllBean{" +
                    "country_name='" + country_name + '\'' +
                    ", english_name='" + english_name + '\'' +
                    ", country_code='" + country_code + '\'' +
                    ", show_code='" + show_code + '\'' +
                    ", time_created='" + time_created + '\'' +
                    ", time_updated='" + time_updated + '\'' +
                    '}';
        }
    }
}
