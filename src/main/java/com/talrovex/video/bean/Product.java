/*
 * Represents a product record with descriptive text, timestamps, flags, tags, sectors, a banner
 * and grouped images. Most members are plain accessors for Gson-mapped fields. getImagesUrl
 * flattens the untyped images structure into a list of URL strings, going through a Gson tree and
 * then org.json. setProduct copies another product's fields into this instance, so a single object
 * can be refreshed in place.
 */
package com.talrovex.video.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.internal.LinkedTreeMap;
import com.talrovex.video.util.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Product implements Serializable {

    private static final long serialVersionUID = 4203778050193345461L;
    @Expose private String attitude;

    @Expose private int guid;

    @Expose private int score;

    @Expose private String introduction;

    @Expose private int phase;

    @Expose private long time_start;

    @Expose private long time_end;

    /**
     * Kept as a raw Gson map. getBannerUrl hands it to JsonUtils.getFirstImageUrl to get a single
     * URL.
     */
    @Expose private LinkedTreeMap banner;

    /**
     * The expected shape is a JSON object whose values are arrays of objects that each have a
     * "url" key, for example {"a":[{"url":"u1"}]}. Only getImagesUrl reads that shape.
     */
    @Expose private Object images;

    @Expose private List<Sector> sector;

    @Expose private Stage stage;

    @Expose private List<Tag> tags;

    @Expose private String title;

    @Expose private String simple_desc;

    @Expose private long time_created;

    @Expose private long time_updated;

    @Expose private long time_published;

    @Expose private String logo;

    @Expose private String founder;

    @Expose private int is_recommend;

    @Expose private String product_tmt_link;

    @Expose private String product_url;

    @Expose private String recommend_type;

    @Expose private String financing;// 融资

    @Expose private int is_financing;

    /**
     * Declared as int, unlike the other time_* fields, which are long.
     */
    @Expose private int time_collected;

    @Expose private boolean if_current_user_bookmarked;

    private ArrayList<String> images_url;


    public Product() {

    }

    public Product(int guid) {
        this.guid = guid;
    }

    public String getAttitude() {

        return attitude;
    }

    public Object getBanner() {
        return banner;
    }

    public String getBannerUrl() {
        return JsonUtils.getFirstImageUrl(banner);
    }

    public String getFinancing() {
        return financing;
    }


    public String getFounder() {
        return founder;
    }

    public int getGuid() {
        return guid;
    }

    /**
     * Rebuilds the list on each call, so any list passed to setImages_url is discarded. For
     * {"a":[{"url":"u1"},{"url":"u2"}],"b":[{"url":"u3"}]} the result holds u1, u2 and u3, in the
     * order the keys are iterated.
     */
    public ArrayList<String> getImagesUrl() {
        images_url = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // A null images value becomes JsonNull, and getAsJsonObject then throws. The catch
            // turns that into an empty list.
            String json = String.valueOf(gson.toJsonTree(images).getAsJsonObject());
            JSONObject jsonImages = new JSONObject(json);
            if (jsonImages.length() > 0) {
                Iterator<String> imagesTypes = jsonImages.keys();
                while (imagesTypes.hasNext()) {
                    String imagesType = imagesTypes.next();

                    // This local shadows the images field. A key whose value is not an array, or
                    // an entry without "url", throws JSONException, and the URLs collected before
                    // that point are still returned.
                    JSONArray images = jsonImages.getJSONArray(imagesType);
                    if (images.length() > 0) {
                        for (int type = 0; type < images.length(); type++) {
                            JSONObject image = images.getJSONObject(type);
                            images_url.add(image.getString("url"));
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return images_url;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLogo() {
        return logo;
    }

    public int getPhase() {
        return phase;
    }

    public String getProduct_tmt_link() {
        return product_tmt_link;
    }

    public String getProduct_url() {
        return product_url;
    }

    public String getRecommend_type() {
        return recommend_type;
    }

    public int getScore() {
        return score;
    }

    public List<Sector> getSector() {
        return sector;
    }

    public String getSimple_desc() {
        return simple_desc;
    }

    public Stage getStage() {
        return stage;
    }

    public List<Tag> getTags() {
        return tags;
    }


    public int getTime_collected() {
        return time_collected;
    }


    public long getTime_created() {
        return time_created;
    }

    public long getTime_end() {
        return time_end;
    }

    public long getTime_published() {
        return time_published;
    }

    public long getTime_start() {
        return time_start;
    }

    public long getTime_updated() {
        return time_updated;
    }

    public String getTitle() {
        return title;
    }


    public boolean isIf_current_user_bookmarked() {
        return if_current_user_bookmarked;
    }


    public boolean isRecommend() {
        // Only the exact value 1 counts as recommended. For example, 2 returns false.
        return is_recommend == 1;
    }

    public boolean is_financing() {
        // Any non-zero value counts as financing. For example, 2 returns true, unlike isRecommend.
        return is_financing == 0 ? false : true;
    }


    public void setAttitude(String attitude) {
        this.attitude = attitude;
    }


    public void setBanner(LinkedTreeMap banner) {
        this.banner = banner;
    }


    public void setFinancing(String financing) {
        this.financing = financing;
    }

    public void setFounder(String founder) {
        this.founder = founder;
    }


    public void setGuid(int guid) {
        this.guid = guid;
    }


    public void setIf_current_user_bookmarked(boolean if_current_user_bookmarked) {
        this.if_current_user_bookmarked = if_current_user_bookmarked;
    }

    public void setImages(Object images) {
        this.images = images;
    }


    public void setImages_url(ArrayList<String> images_url) {
        this.images_url = images_url;
    }


    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }


    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    /**
     * Copies fields one by one, and lists, maps and the stage object are shared by reference, not
     * duplicated. product_url and time_collected are not copied, so they keep this instance's
     * earlier values. A null argument throws NullPointerException.
     */
    public void setProduct(Product product) {
        this.guid = product.guid;
        this.score = product.score;
        this.title = product.title;
        this.simple_desc = product.simple_desc;
        this.time_created = product.time_created;
        this.time_updated = product.time_updated;
        this.time_published = product.time_published;
        this.phase = product.phase;
        this.time_start = product.time_start;
        this.time_end = product.time_end;
        this.introduction = product.introduction;
        this.logo = product.logo;
        this.is_recommend = product.is_recommend;
        this.banner = product.banner;
        this.recommend_type = product.recommend_type;
        this.financing = product.financing;
        this.is_financing = product.is_financing;
        this.product_tmt_link = product.product_tmt_link;
        this.tags = product.tags;
        this.stage = product.stage;
        this.founder = product.founder;
        this.images = product.images;
        this.sector = product.sector;
        this.images_url = product.images_url;
        this.if_current_user_bookmarked = product.if_current_user_bookmarked;
        this.attitude = product.attitude;

    }

    public void setProduct_tmt_link(String product_tmt_link) {
        this.product_tmt_link = product_tmt_link;
    }

    public void setRecommend_type(String recommend_type) {
        this.recommend_type = recommend_type;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSector(List<Sector> sector) {
        this.sector = sector;
    }

    public void setSimple_desc(String simple_desc) {
        this.simple_desc = simple_desc;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setTime_collected(int time_collected) {
        this.time_collected = time_collected;
    }

    public void setTime_created(long time_created) {
        this.time_created = time_created;
    }


    public void setTime_end(long time_end) {
        this.time_end = time_end;
    }

    public void setTime_published(long time_published) {
        this.time_published = time_published;
    }

    public void setTime_start(long time_start) {
        this.time_start = time_start;
    }

    public void setTime_updated(long time_updated) {
        this.time_updated = time_updated;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
