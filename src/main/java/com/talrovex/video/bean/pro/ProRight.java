/*
 * Holds one entry of a list of rights as a bean that Gson fills from fields marked @Expose. Every
 * getter returns its field unchanged except the cover image, which is stored raw and turned into a
 * URL string when read.
 */
package com.talrovex.video.bean.pro;

import com.google.gson.annotations.Expose;
import com.talrovex.video.util.JsonUtils;

/**
 *
 * Function: PRO对应的权益
 */
public class ProRight{
	
	@Expose
	private String module_type;
	@Expose
	private String id;
	@Expose
	private String page_type;
	@Expose
	private String module_name;
	@Expose
	private String module_url;
	@Expose
	private String module_summary;
	/**
	 * Typed Object so the JSON value is kept as parsed; only getModule_cover_image reads it,
	 * through JsonUtils.getFirstImageUrl.
	 */
	@Expose
	private Object module_cover_image;
	public String getId() {
		return id;
	}
	public String getModule_cover_image() {
		return JsonUtils.getFirstImageUrl(module_cover_image);
	}
	public String getModule_name() {
		return module_name;
	}
	public String getModule_summary() {
		return module_summary;
	}
	public String getModule_type() {
		return module_type;
	}
	public String getModule_url() {
		return module_url;
	}
	public String getPage_type() {
		return page_type;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Takes the raw value, so a later getModule_cover_image call returns the URL that
	 * JsonUtils.getFirstImageUrl extracts from it, not this object.
	 */
	public void setModule_cover_image(Object module_cover_image) {
		this.module_cover_image = module_cover_image;
	}
	public void setModule_name(String module_name) {
		this.module_name = module_name;
	}
	public void setModule_summary(String module_summary) {
		this.module_summary = module_summary;
	}
	public void setModule_type(String module_type) {
		this.module_type = module_type;
	}
	public void setModule_url(String module_url) {
		this.module_url = module_url;
	}
	public void setPage_type(String page_type) {
		this.page_type = page_type;
	}
	
}
