// Stand-in for Anko Commons (not served by any registry): write-only view properties that forward
// to the matching View/ImageView setters. Where Android offers no getter, reading throws.
package org.jetbrains.anko

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

private fun noGetter(name: String): Nothing =
    throw UnsupportedOperationException("'$name' is write-only")

var View.backgroundResource: Int
    get() = noGetter("backgroundResource")
    set(value) = setBackgroundResource(value)

var View.backgroundColor: Int
    get() = noGetter("backgroundColor")
    set(value) = setBackgroundColor(value)

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) { background = value }

var ImageView.imageResource: Int
    get() = noGetter("imageResource")
    set(value) = setImageResource(value)

/** Sets the left and right padding, keeping top and bottom. */
var View.horizontalPadding: Int
    get() = noGetter("horizontalPadding")
    set(value) = setPadding(value, paddingTop, value, paddingBottom)

/** Sets the top and bottom padding, keeping left and right. */
var View.verticalPadding: Int
    get() = noGetter("verticalPadding")
    set(value) = setPadding(paddingLeft, value, paddingRight, value)
