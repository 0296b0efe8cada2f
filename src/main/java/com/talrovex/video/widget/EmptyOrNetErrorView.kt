/*
 * Shows a placeholder with an image, a message, an optional action text, a back image and a title
 * bar. init inflates the layout and reads XML attributes into cached fields, and onFinishInflate
 * pushes those cached values onto the child views. Every setter writes both the cache and the
 * view, so the two stay in step. showNoContent and showNetError are presets that change the
 * message and the icon together.
 */
package com.talrovex.video.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talrovex.video.R

/**
 * defStyle is used only for reading attributes; it is not passed on to LinearLayout.
 */
class EmptyOrNetErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs) {
    private val noContentImage: ImageView
    private val noContentTextView: TextView
    private val noContentBackView: ImageView
    val addContentView: TextView
    private val titleBar: LinearLayout
    /**
     * Cached values default to image and message visible, and action text and title bar gone.
     */
    private var noContentDrawable: Drawable? = null
    private var noContentBackDrawable: Drawable? = null
    private var noContentTextValue: CharSequence? = null
    private var addContentText: CharSequence? = null
    private var imageVisibility = VISIBLE
    private var noContentVisibility = VISIBLE
    private var addContentVisibility = GONE
    private var titleBarVisibility = GONE

    fun getNoContentBack(): ImageView {
        return noContentBackView
    }

    /**
     * Uses the resource-id overloads, so both the cache and the ImageView are updated.
     */
    fun showNoContent() {
        setNoContentText(resources.getString(R.string.no_content))
        setNoContentDrawable(R.drawable.icon_no_content)
    }

    fun showNetError() {
        setNoContentText(resources.getString(R.string.no_wifi))
        setNoContentDrawable(R.drawable.icon_network_error)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (noContentDrawable != null) {
            // The cached drawable must be a BitmapDrawable here, because any other drawable type
            // makes the cast throw a ClassCastException. The bitmap is rewrapped at its own size
            // in a BitmapDrawable built with this view's resources.
            val drawable = noContentDrawable as BitmapDrawable?
            val bitmap = drawable!!.bitmap
            val newBitmap = Bitmap.createScaledBitmap(bitmap,
                    bitmap.width, bitmap.height,
                    true)
            noContentImage.setImageDrawable(BitmapDrawable(resources, newBitmap))
        }
        // When neither XML nor a setter supplied text, the message falls back to R.string.no_wifi,
        // the same text showNetError uses.
        if (TextUtils.isEmpty(noContentTextValue)) noContentTextValue = resources.getString(R.string.no_wifi)
        noContentTextView.text = noContentTextValue
        addContentView.text = addContentText
        noContentImage.visibility = imageVisibility
        noContentTextView.visibility = noContentVisibility
        addContentView.visibility = addContentVisibility
        titleBar.visibility = titleBarVisibility
        if (noContentBackDrawable != null) {
            val drawable = noContentBackDrawable as BitmapDrawable?
            val bitmap = drawable!!.bitmap
            val newBitmap = Bitmap.createScaledBitmap(bitmap,
                    bitmap.width, bitmap.height,
                    true)
            noContentBackView.setImageDrawable(BitmapDrawable(resources, newBitmap))
        }
    }

    fun setAddContentText(text: CharSequence?) {
        addContentText = text
        addContentView.text = text
    }

    fun setAddContentVisibility(visibility: Int) {
        addContentVisibility = visibility
        addContentView.visibility = visibility
    }

    fun setImageDrawableVisibility(visibility: Int) {
        imageVisibility = visibility
        noContentImage.visibility = visibility
    }

    fun setNoContentBackDrawable(drawable: Drawable) {
        noContentBackDrawable = drawable
        noContentBackView.setImageDrawable(drawable)
    }

    fun setNoContentDrawable(drawable: Drawable) {
        noContentDrawable = drawable
        noContentImage.setImageDrawable(drawable)
    }

    fun setNoContentText(text: CharSequence?) {
        noContentTextValue = text
        noContentTextView.text = text
    }

    fun setNoContentVisibility(visibility: Int) {
        noContentVisibility = visibility
        noContentTextView.visibility = visibility
    }

    /**
     * The cache gets its own Drawable from ContextCompat, while the ImageView loads the resource
     * itself.
     */
    fun setNoContentBackDrawable(resId: Int) {
        noContentBackDrawable = ContextCompat.getDrawable(context, resId)
        noContentBackView.setImageResource(resId)
    }

    fun setNoContentDrawable(resId: Int) {
        noContentDrawable = ContextCompat.getDrawable(context, resId)
        noContentImage.setImageResource(resId)
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.talrovex_empty_or_neterror, this)
        noContentImage = view.findViewById<View>(R.id.no_content_img) as ImageView
        noContentTextView = view.findViewById<View>(R.id.no_content_text) as TextView
        addContentView = view.findViewById<View>(R.id.add_content_text) as TextView
        titleBar = view.findViewById<View>(R.id.no_content_title_bar) as LinearLayout
        noContentBackView = view.findViewById<View>(R.id.no_content_back) as ImageView
        // Reads the NoContentLayout attributes through the theme with defStyle. getIndex yields
        // only the attributes actually present, so any others keep the defaults above.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.NoContentLayout, defStyle, 0)
        val count = typedArray.indexCount
        // Indices refer to attributes within R.styleable.NoContentLayout
        for (i in 0 until count) {
            val index = typedArray.getIndex(i)
            // Indexes 3 and 2 hold the image and back drawables, 5 and 0 the message and action
            // texts, and 4, 6, 1 and 7 the visibilities of the image, message, action text and
            // title bar.
            if (index == 3) {
                noContentDrawable = typedArray.getDrawable(index)
            } else if (index == 5) {
                noContentTextValue = typedArray.getString(index)
            } else if (index == 0) {
                addContentText = typedArray.getString(index)
            } else if (index == 4) {
                imageVisibility = typedArray.getInteger(index, VISIBLE)
            } else if (index == 6) {
                noContentVisibility = typedArray.getInteger(index, VISIBLE)
            } else if (index == 1) {
                addContentVisibility = typedArray.getInteger(index, View.GONE)
            } else if (index == 2) {
                noContentBackDrawable = typedArray.getDrawable(index)
            } else if (index == 7) {
                titleBarVisibility = typedArray.getInteger(index, View.GONE)
            }
        }
        // Recycling hands the TypedArray back, so it must not be read after this.
        typedArray.recycle()
    }
}
