/*
 * Holds one recommended module as parsed by Gson, mapping snake_case JSON keys onto properties.
 * The item data and cover image stay untyped, and the cover URL is only worked out when it is
 * asked for.
 */
package com.talrovex.video.bean.recommend

import com.google.gson.annotations.SerializedName
import com.talrovex.video.util.GsonUtil

data class RecommendModule(
        val id: String,
        @SerializedName("page_type") var pageType: String?,
        @SerializedName("module_url") var moduleUrl: String?,
        @SerializedName("entity_type") var entityType: String?,
        @SerializedName("entity_guid") var entityGuid: String?,
        @SerializedName("module_name") var moduleName: String?,
        @SerializedName("module_summary") var moduleSummary: String?,
        @SerializedName("item_data") var itemData: Any?,
        @SerializedName("module_cover_image") var moduleCoverImage: Any?
) {

    /**
     * The raw cover value is handed to GsonUtil.getImageUrl, and its String result is returned
     * unchanged.
     */
    fun getModuleCoverImageUrl(): String {
        return GsonUtil.getImageUrl(moduleCoverImage)
    }

}
