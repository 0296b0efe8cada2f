/*
 * Pairs a key with an upload token; both are non-null strings.
 */
package com.talrovex.video.video.bean

import androidx.annotation.Keep

@Keep
data class QiNiuToken(val key: String, val uploadToken: String) {

}
