/*
 * Holds up to three nullable text labels. Each secondary constructor chains to the shorter one,
 * and any label not passed stays null.
 */
package com.talrovex.video.chat.event

class LabelHolder(var title: String?) {

    var subtitle: String? = null
    var extra: String? = null

    constructor(title: String?, subtitle: String?) : this(title) {
        this.title = title
        this.subtitle = subtitle
    }

    constructor(title: String?, subtitle: String?, extra: String?) : this(title, subtitle) {
        this.title = title
        this.subtitle = subtitle
        this.extra = extra
    }

}
