/*
 * A concrete list fragment whose items are of type Any.
 */
package com.talrovex.video.video.fragment.indicator_style

import com.talrovex.video.util.recyclerview.LoadFunction

class IndicatorChildObjectFragment: IndicatorChildFragment<Any>(), LoadFunction
