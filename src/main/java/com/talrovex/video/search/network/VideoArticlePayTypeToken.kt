/*
 * Lets Gson deserialize a JSON array into a typed List<Video>.
 */
package com.talrovex.video.search.network

import com.google.gson.reflect.TypeToken
import com.talrovex.video.bean.Video

internal class VideoArticlePayTypeToken : TypeToken<List<Video>>()
