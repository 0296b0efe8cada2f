/*
 * Shows a paged list of the current user's liked items of one subtype, taken from the fragment
 * arguments. getObservable builds the request query from the current offset, limit and subtype,
 * plus an image-size field for the known subtypes. next turns each returned JSON entry into the
 * bean for that subtype and appends it to the shared list that the adapter renders. subtype is set
 * only in otherConfig, and while it is null getObservable returns null.
 */
package com.talrovex.video.fragment.mine

import android.os.Bundle
import com.google.gson.Gson
import com.talrovex.video.adapter.MyCollectChildAdapter
import com.talrovex.video.bean.Article
import com.talrovex.video.bean.Product
import com.talrovex.video.bean.Video
import com.talrovex.video.bean.Word
import com.talrovex.video.bean.atlas.Atlas
import com.talrovex.video.fragment.BaseSwipeRefreshNoContentFragment
import com.talrovex.video.fragment.BaseSwipeRefreshNoContentTitleBarFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.service.MineService
import com.talrovex.video.util.JsonUtils
import com.talrovex.video.util.ScreenSizeUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import rx.Observable

class MyLikeChildFragment : BaseSwipeRefreshNoContentFragment<Any>(), BaseSwipeRefreshNoContentTitleBarFragment.GetNoContentListener {

    private var subtype: String? = null

    override fun next(t: ResultList<Any>) {
        val jsonResultList: ArrayList<Any> = arrayListOf()
        val gson: Gson = Gson()
        // The result data is serialized back to a JSON string so each element can be read as a
        // JSONObject and parsed again with Gson into the typed bean for the current subtype.
        val jsonArray: String = JsonUtils.toJson(t.resultData)
        try {
            val json = JSONArray(jsonArray)
            val n: Int = json.length()
            for (i in 0 until n) {
                val entry = json.get(i) as JSONObject
                when (subtype) {
                    "post" -> {
                        val article: Article = gson.fromJson(entry.toString(), Article::class.java)
                        jsonResultList.add(article)
                    }
                    "word" -> {
                        val word: Word = gson.fromJson(entry.toString(), Word::class.java)
                        jsonResultList.add(word)
                    }
                    "atlas" -> {
                        val atlas: Atlas = gson.fromJson(entry.toString(), Atlas::class.java)
                        jsonResultList.add(atlas)
                    }
                    "product_show" -> {
                        val product: Product = gson.fromJson(entry.toString(), Product::class.java)
                        jsonResultList.add(product)
                    }
                    "video_article" -> {
                        val video: Video = gson.fromJson(entry.toString(), Video::class.java)
                        jsonResultList.add(video)
                    }
                    else -> {
                        // Entries of unknown subtypes are skipped
                    }
                }
            }
            // An offset of 0 marks a first load or refresh, so old items are dropped before the
            // new page is added; later pages are appended.
            if (offset == 0) {
                list.clear()
            }
            list.addAll(jsonResultList)
            // The offset grows only by the entries that were parsed. For example, offset 0 with 10
            // parsed entries sends offset 10 on the next request, and a page with an unknown
            // subtype adds nothing.
            offset += jsonResultList.size
            adapter.notifyDataSetChanged()
        } catch (je: JSONException) {
            je.printStackTrace()
        }
    }

    override fun getObservable(): Observable<ResultList<Any>>? {
        val map: HashMap<String, String> = hashMapOf()
        map["offset"] = offset.toString()
        map["limit"] = limit.toString()
        // The elvis operator returns null from the whole function when subtype is missing, so no
        // request is built.
        map["subtype"] = subtype ?: return null

        // Each subtype sends its own image-size key; any other subtype sends only offset, limit
        // and subtype.
        when (subtype) {
            "post" -> map["thumb_image_size"] = ScreenSizeUtil.getThumbImageSize(context)
            "word" -> map["thumb_image_size"] = ScreenSizeUtil.getThumbImageSize(context)

            "atlas" -> {
                map["atlas_cover_image_size"] = ScreenSizeUtil.getThumbImageSize(context)
            }
            "product_show" -> {
                // Product logos are requested at a 55 dp square, converted to pixels for this
                // screen.
                map["logo_image_size"] = ScreenSizeUtil.getImageSize(ScreenSizeUtil.Dp2Px(context, 55f), ScreenSizeUtil.Dp2Px(context, 55f))
            }
            "video_article" -> {
                map["banner_image_size"] = ScreenSizeUtil.getThumbImageSize(context)
                // A semicolon-separated list of the fields requested for video_article entries.
                map["video_article_fields"] = "first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;" +
                        "number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;" +
                        "share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;" +
                        "authors;main;title;video_classify"
            }
        }
        return Api.createRX(MineService::class.java).getMyLikeList(map)
    }

    /**
     * Lazy creation gives one instance, so the adapter set up in otherConfig is the same one
     * handed to the base class.
     */
    private val adapter: MyCollectChildAdapter by lazy {
        MyCollectChildAdapter()
    }

    override fun otherConfig() {
        // The value comes from newInstance; without that bundle it stays null.
        subtype = arguments?.getString("subtype")
        adapter.setRecyclerViewUtil(recyclerViewUtil)
        // The adapter holds the same list that next fills, so notifyDataSetChanged shows each new
        // page.
        adapter.setItems(list)
        adapter.setType("like")
    }

    override fun getRecyclerViewAdapter(): MyCollectChildAdapter {
        return adapter
    }

    override fun getNoContentText(): String {
        return "暂无点赞"
    }

    companion object {
        /**
         * The subtypes that next parses are post, word, atlas, product_show and video_article.
         */
        fun newInstance(subtype: String): MyLikeChildFragment {
            val fragment = MyLikeChildFragment()
            val bundle = Bundle()
            bundle.putString("subtype", subtype)
            fragment.arguments = bundle
            return fragment
        }
    }
}
