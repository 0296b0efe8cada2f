/*
 * Lets Gson deserialize a JSON array into a typed List<VideoCourse>.
 */
package com.talrovex.video.search.network

import com.google.gson.reflect.TypeToken
import com.talrovex.video.video.bean.VideoCourse

internal class VideoCourseTypeToken : TypeToken<List<VideoCourse>>()
