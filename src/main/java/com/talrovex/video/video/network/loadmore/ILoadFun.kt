/*
 * Callback through which loaders hand over each page of videos and signal load-all.
 */
package com.talrovex.video.video.network.loadmore

import com.talrovex.video.bean.Video

interface ILoadFun {

    fun next(videos: List<Video>)
    fun loadAll()
}
