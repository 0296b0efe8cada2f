/*
 * Lets Gson deserialize a JSON array into a typed List<VideoTopic>.
 */
package com.talrovex.video.search.network

import com.google.gson.reflect.TypeToken
import com.talrovex.video.video.bean.VideoTopic

internal class VideoTopicTypeToken : TypeToken<List<VideoTopic>>()
