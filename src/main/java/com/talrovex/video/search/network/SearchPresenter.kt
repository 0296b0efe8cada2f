/*
 * Sends keyword searches to the search service and turns the JSON reply into lists that the
 * attached OperatorView can render. searchAll asks for four subtypes at once and delivers a mixed
 * list headed by a map of totals per subtype. searchSubtype pages through a single subtype, ten
 * items per request, and delivers only the parsed items. Both use the header image size computed
 * once per presenter and report an empty result as the string "none" through view.onSuccess. On a
 * JSONException they only print the stack trace, so the view then gets no callback at all.
 */
package com.talrovex.video.search.network

import com.google.gson.Gson
import com.talrovex.video.activities.OperatorView
import com.talrovex.video.bean.Video
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.presenter.BasePresenter
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.JsonUtils
import com.talrovex.video.video.bean.VideoCourse
import com.talrovex.video.video.bean.VideoTopic
import org.json.JSONException
import org.json.JSONObject

class SearchPresenter : BasePresenter<OperatorView>() {

    /**
     * The header image is 168 dp wide, converted to pixels, and its height keeps a 16:9 ratio, so
     * a 336 px width gives a height of 189.0 px.
     */
    private val imageWidth: Int = DisplayUtils.floatDpToPx(168.toFloat())
    private val imageHeight: Float = imageWidth * 9.0f / 16
    /**
     * This one size string is sent for every image-size parameter in both searches; the float
     * height is truncated first, so 189.75 would become 189.
     */
    private val bannerImageSize: String = DisplayUtils.formatSizeString(imageWidth, imageHeight.toInt())

    /**
     * 通过搜索词搜索
     *
     * @param keyword 搜索关键词
     */
    fun searchAll(keyword: String) {
        // The map has capacity 6 for five entries. The subtype value names the four arrays the
        // reply must contain, because parsing below reads each of them by key.
        val params = HashMap<String, String?>(6)
        params["keyword"] = keyword
        params["subtype"] = "video_course;video_article_pay;video_topic;video_article"
        params["video_banner_image_size"] = bannerImageSize
        params["video_topic_image_size"] = bannerImageSize
        params["video_course_image_size"] = bannerImageSize

        Api.createSearchRx(SearchService::class.java)
                .getSearchResult(params)
                .subscribe(object : BaseSubscriber<Result<Any?>>() {
                    override fun onNext(objectResult: Result<Any?>) {
                        super.onNext(objectResult)
                        // The result data is converted to a JSONObject so each subtype array can
                        // be read by name; getJSONArray throws JSONException if any key is
                        // missing, and that drops the whole reply.
                        val itemObject = JsonUtils.toJsonObject(objectResult.resultData)
                        val searchAllBeans = ArrayList<Any?>()
                        try {
                            val videoArticleList = itemObject.getJSONArray("video_article")
                            val videoArticlePayList = itemObject.getJSONArray("video_article_pay")
                            val videoTopicList = itemObject.getJSONArray("video_topic")
                            val videoCourseList = itemObject.getJSONArray("video_course")

                            val gson = Gson()

                            // A TypeToken subclass keeps List<VideoCourse> as the runtime type, so
                            // Gson builds typed elements and not generic maps.
                            val videoCourseArrayType = VideoCourseTypeToken().type
                            val courses: List<VideoCourse> = gson.fromJson(videoCourseList.toString(), videoCourseArrayType)
                            if (courses.isNotEmpty()) {
                                // Courses, paid articles and topics each enter the list as one
                                // nested-list element, while free articles below are flattened to
                                // one Video per element; the order of these steps is the order the
                                // view receives.
                                searchAllBeans.add(courses)
                            }

                            val paidArticleArrayType = VideoArticlePayTypeToken().type
                            val articlePays: List<Video> = gson.fromJson(videoArticlePayList.toString(), paidArticleArrayType)
                            if (articlePays.isNotEmpty()) {
                                searchAllBeans.add(articlePays)
                            }

                            val topicArrayType = VideoTopicTypeToken().type
                            val topics: List<VideoTopic> = gson.fromJson(videoTopicList.toString(), topicArrayType)
                            if (topics.isNotEmpty()) {
                                searchAllBeans.add(topics)
                            }

                            val videoArticleCount = videoArticleList.length()
                            for (i in 0 until videoArticleCount) {
                                // Free articles are re-serialized and parsed one by one as single
                                // Video objects.
                                val itemObject1: JSONObject = videoArticleList[i] as JSONObject
                                val video = gson.fromJson(itemObject1.toString(), Video::class.java)
                                searchAllBeans.add(video)
                            }

                            val totals = HashMap<String, String?>()
                            val cursorObj = JsonUtils.toJsonObject(objectResult.cursor)
                            // The totals come from the reply's cursor: one object per subtype with
                            // an int total, stored as strings keyed by subtype name. They are read
                            // even when no items came back, so a cursor entry without a total also
                            // ends in the catch.
                            val keyArray = "video_course;video_article_pay;video_topic;video_article".split(";".toRegex()).toTypedArray()
                            keyArray.forEach {
                                val temp = cursorObj.getJSONObject(it)
                                val total = temp.getInt("total").toString()
                                totals[it] = total
                            }

                            if (searchAllBeans.size == 0) {
                                //搜索无结果
                                view.onSuccess("none")
                            } else {
                                // The totals map is put at index 0 only when there are items. For
                                // example, 2 courses, no paid articles, 1 topic and 3 free
                                // articles give [totals, courses, topics, Video, Video, Video],
                                // which is six elements.
                                searchAllBeans.add(0, totals)
                                view.onSuccess(searchAllBeans)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * 细分类搜索
     *
     * @param keyword 搜索关键词
     * @param subtype 细分类 别
     */
    fun searchSubtype(keyword: String, subtype: String, offset: Int) {
        // limit and offset page through the single subtype ten results at a time; offset is passed
        // on unchanged from the caller.
        val params = HashMap<String, String?>(5)
        params["keyword"] = keyword
        params["subtype"] = subtype
        params["limit"] = "10"
        params["offset"] = offset.toString()

        // Only the image-size key that matches the subtype is sent; any other subtype sends none.
        when (subtype) {
            "video_course" -> params["video_course_image_size"] = bannerImageSize
            "video_topic" -> params["video_topic_image_size"] = bannerImageSize
            "video_article", "video_article_pay" -> params["video_banner_image_size"] = bannerImageSize
        }

        Api.createSearchRx(SearchService::class.java)
                .getSearchAll(params)
                .subscribe(object : BaseSubscriber<Result<Any?>>() {
                    override fun onNext(objectResult: Result<Any?>) {
                        super.onNext(objectResult)
                        val itemObject = JsonUtils.toJsonObject(objectResult.resultData)
                        try {
                            val list = ArrayList<Any?>()
                            // The reply array is read under the same key as the requested subtype,
                            // so a missing key goes straight to the catch.
                            val arrayList = itemObject.getJSONArray(subtype)
                            val gson = Gson()
                            for (i in 0 until arrayList.length()) {
                                val itemObject1 = arrayList[i] as JSONObject
                                // Each object is mapped to the bean for its subtype, so the list
                                // holds a single type. A subtype that matches no branch adds
                                // nothing and ends as "none".
                                when (subtype) {
                                    "video_article", "video_article_pay" -> {
                                        val video = gson.fromJson(itemObject1.toString(), Video::class.java)
                                        list.add(video)
                                    }
                                    "video_topic" -> {
                                        params["video_topic_image_size"] = bannerImageSize
                                        val topic = gson.fromJson(itemObject1.toString(), VideoTopic::class.java)
                                        list.add(topic)
                                    }

                                    "video_course" -> {
                                        params["video_course_image_size"] = bannerImageSize
                                        val course = gson.fromJson(itemObject1.toString(), VideoCourse::class.java)
                                        list.add(course)
                                    }
                                }
                            }

                            // Unlike searchAll, no totals entry is added at the front; the list
                            // holds only items.
                            if (list.size == 0) {
                                //搜索无结果
                                view.onSuccess("none")
                            } else {
                                view.onSuccess(list)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
    }
}
