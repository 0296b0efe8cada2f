/*
 * Describes one purchasable report parsed by Gson, with raw image values, two prices and purchase
 * flags. The price getters turn the stored doubles into display text, and getReportImage chooses
 * between the two image fields. Views therefore read formatted strings rather than the numbers,
 * which have setters but no raw getters.
 */
package com.talrovex.video.bean.pro;

import com.google.gson.annotations.Expose;
import com.talrovex.video.util.JsonUtils;

import java.io.Serializable;

public class Report implements Serializable{

	/**
	 * Fixed so Java serialization of a Report stays compatible when the class changes.
	 */
	private static final long serialVersionUID = -1400392492561547776L;
	@Expose
	private Object autoshow;
	@Expose
	private String buy_link;
	@Expose
	private Object cover_image;
	@Expose
	private double general_price;
	@Expose
	private String guid;
	@Expose
	private boolean have_download_url;
	@Expose
	private boolean is_buy;
	@Expose
	private String main;
	@Expose
	private double pro_price;
	@Expose
	private String producer;
	@Expose
	private String qr_image;
	@Expose
	private Object report_image;
	@Expose
	private String report_type;
	@Expose
	private String summary;
	@Expose
	private long time_produced;
	@Expose
	private String title;
	
	public Object getAutoshow() {
		return autoshow;
	}
	public String getBuy_link() {
		return buy_link;
	}
	public Object getCover_image() {
		return cover_image;
	}
	/**
	 * Returns "免费" for exactly zero, else "¥" plus Java's double text: 12.5 gives "¥12.5" and 30
	 * gives "¥30.0".
	 */
	public String getGeneral_price() {
		if(general_price==0){
			return "免费";
		}
		return "¥"+general_price;
	}
	public String getGuid() {
		return guid;
	}
	public String getMain() {
		return main;
	}
	/**
	 * Same formatting as getGeneral_price, applied to pro_price.
	 */
	public String getPro_price() {
		if(pro_price==0){
			return "免费";
		}
		return "¥"+pro_price;
	}
	public String getProducer() {
		return producer;
	}
	public String getQr_image() {
		return qr_image;
	}
	/**
	 * Prefers cover_image and falls back to report_image only when cover_image is null, so a
	 * non-null but empty cover_image still wins. Both go through JsonUtils.getFirstImageUrl.
	 */
	public String getReportImage() {
		if(cover_image != null){
			return JsonUtils.getFirstImageUrl(cover_image);
		}
		return JsonUtils.getFirstImageUrl(report_image);
	}
	public String getReport_type() {
		return report_type;
	}
	public String getSummary() {
		return summary;
	}
	public long getTime_produced() {
		return time_produced;
	}
	public String getTitle() {
		return title;
	}
	/**
	 * Reads the is_buy flag; the matching setter keeps the JSON name setIs_buy.
	 */
	public boolean isBuy(){
		return is_buy;
	}
	public boolean isHave_download_url() {
		return have_download_url;
	}
	public void setAutoshow(Object autoshow) {
		this.autoshow = autoshow;
	}
	public void setBuy_link(String buy_link) {
		this.buy_link = buy_link;
	}
	public void setCover_image(Object cover_image) {
		this.cover_image = cover_image;
	}
	public void setGeneral_price(double general_price) {
		this.general_price = general_price;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	public void setHave_download_url(boolean have_download_url) {
		this.have_download_url = have_download_url;
	}
	public void setIs_buy(boolean is_buy) {
		this.is_buy = is_buy;
	}
	public void setMain(String main) {
		this.main = main;
	}
	public void setPro_price(double pro_price) {
		this.pro_price = pro_price;
	}
	public void setProducer(String producer) {
		this.producer = producer;
	}
	public void setQr_image(String qr_image) {
		this.qr_image = qr_image;
	}
	public void setReport_type(String report_type) {
		this.report_type = report_type;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setTime_produced(long time_produced) {
		this.time_produced = time_produced;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
