/*
 * Event naming a page to open; EmptyActionClickListener posts it with "video".
 */
package com.talrovex.video.video.fragment.bought

data class SeeMoreCourseEvent(val pageName: String)
