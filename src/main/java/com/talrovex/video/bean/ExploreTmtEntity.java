/*
 * Groups a titled, typed list of module entries. Each ItemsBean describes one module with its id,
 * name, summary, type, target URL, page type and a cover image. No field is annotated, so Gson
 * maps each one by its Java name. The cover image is held as whatever JSON value arrives and is
 * turned into one URL string only when read.
 */
package com.talrovex.video.bean;

import com.talrovex.video.util.JsonUtils;

import java.util.List;

public class ExploreTmtEntity {

    private String item_title;
    private String item_type;
    /**
     * Gson leaves this null when the JSON has no items key; no empty list is put in its place.
     */
    private List<ItemsBean> items;

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        private String id;
        /**
         * The setter takes the raw JSON value but the getter returns a converted String, so
         * passing back what getModule_cover_image returned stores that String rather than the
         * original value.
         */
        private Object module_cover_image;
        private String module_name;
        private String module_summary;
        private String module_type;
        private String module_url;
        private String page_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModule_cover_image() {
            return JsonUtils.getFirstImageUrl(module_cover_image);
        }

        public void setModule_cover_image(Object module_cover_image) {
            this.module_cover_image = module_cover_image;
        }

        public String getModule_name() {
            return module_name;
        }

        public void setModule_name(String module_name) {
            this.module_name = module_name;
        }

        public String getModule_summary() {
            return module_summary;
        }

        public void setModule_summary(String module_summary) {
            this.module_summary = module_summary;
        }

        public String getModule_type() {
            return module_type;
        }

        public void setModule_type(String module_type) {
            this.module_type = module_type;
        }

        public String getModule_url() {
            return module_url;
        }

        public void setModule_url(String module_url) {
            this.module_url = module_url;
        }

        public String getPage_type() {
            return page_type;
        }

        public void setPage_type(String page_type) {
            this.page_type = page_type;
        }
    }
}
