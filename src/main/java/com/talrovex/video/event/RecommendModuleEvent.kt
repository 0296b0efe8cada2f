package com.talrovex.video.event

/**
 * A tap on a home recommend module that RecommendFragment handles: type "first_jump_to_category"
 * moves to the tab whose category guid is guid, or opens that category (named title, a special
 * feed when isSpecialFeed) when no tab has it.
 */
class RecommendModuleEvent(
    val type: String,
    val guid: String?,
    val title: String? = null,
    val isSpecialFeed: Boolean = false
)
