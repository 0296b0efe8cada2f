/*
 * Properties each loader takes in its constructor: context, page size and callback.
 */
package com.talrovex.video.video.network.loadmore

import android.content.Context

interface IVideoLoad {
    var context: Context

    var limit: Int

    var loadFun: ILoadFun

}
