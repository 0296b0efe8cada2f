package com.talrovex.video.util

/**
 * T is only produced and A only consumed, which is why T is out and A is in.
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

}
