/*
 * Shows a one-row placeholder list with an optional image, a message and a button row. The nested
 * Builder gathers those values, and build() passes them to the adapter, which copies them onto the
 * single row each time it is bound. Button text containing "登录" makes the row start login
 * verification instead of using the supplied listener.
 */
package com.talrovex.video.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrovex.video.R

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource

class EmptyAdapter(
    private val image: Int?,
    private val message: String?,
    private var visibility: Int,
    private val buttonText: String?,
    private var buttonBackground: Int,
    private var listener: View.OnClickListener?
) : RecyclerView.Adapter<EmptyAdapter.ViewHolder>() {

    /**
     * The image is only set when it is non-null, so a null keeps whatever the layout defines. The
     * click listener is read at bind time, so a later setOnClickListener call only reaches rows
     * bound after it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        image?.let { holder.image.imageResource = image }
        holder.message.text = message
        holder.button.text = buttonText
        holder.buttonLayout.visibility = visibility
        holder.button.backgroundResource = buttonBackground
        // This match replaces the supplied listener, so a listener given together with login text
        // is never used.
        if (holder.button.text.contains("登录")) {
            holder.buttonLayout.setOnClickListener(LoginClickListener(holder))
        } else {
            holder.buttonLayout.setOnClickListener(listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.empty_data_list, parent, false))

    fun setOnClickListener(l: View.OnClickListener?) {
        listener = l
    }

    /**
     * Always one row, whatever the values are.
     */
    override fun getItemCount() = 1

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = (view.findViewById<ImageView>(R.id.image))
        val message: TextView = view.findViewById<TextView>(R.id.message)
        val button: TextView = view.findViewById<TextView>(R.id.button)
        val buttonLayout: LinearLayout = view.findViewById(R.id.button_layout)
    }

    class Builder {

        private var image: Int? = null
        private var message: String? = null
        private var buttonText: String? = null
        /**
         * Hidden by default. setButtonText switches it to VISIBLE, so a setVisibility call must
         * come after setButtonText to take effect.
         */
        private var visibility = View.GONE
        private var buttonBackground = R.drawable.empty_drawable
        private var listener: View.OnClickListener? = null

        fun build() = EmptyAdapter(image, message, visibility, buttonText, buttonBackground, listener)

        fun setListener(listener: View.OnClickListener) : Builder {
            this.listener = listener
            return this
        }

        fun setButtonText(buttonText: String?) : Builder {
            this.buttonText = buttonText
            visibility = View.VISIBLE
            return this
        }

        fun setVisibility(visibility: Int) : Builder {
            this.visibility = visibility
            return this
        }

        fun setImage(image: Int?) : Builder = apply {
            this.image = image
        }

        fun setMessage(message: String?) : Builder = apply {
            this.message = message
        }

        /**
         * Returns Unit, unlike the other setters, so it ends a call chain.
         */
        fun setOnClickListener(l: View.OnClickListener?) {
            listener = l
        }
    }
}
