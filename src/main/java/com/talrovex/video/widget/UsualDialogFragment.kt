/*
 * Shows a reusable dialog with an optional title, a plain or HTML body and up to two buttons. The
 * nested builder collects the settings, and the companion factory puts the texts and flags into
 * the fragment's argument Bundle, while the three callbacks are set directly on the instance.
 * onCreateView reads the Bundle back, shows or hides the title, buttons and divider, and renders
 * the body. onStart sets the window to three quarters of the screen width and, after the first
 * layout pass, caps the scrollable body at half the screen height. In HTML bodies, links whose
 * target starts with openlocalhtml become spans that open CopyWritingActivity.
 */
package com.talrovex.video.widget

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.talrovex.video.R
import com.talrovex.video.copywritting.CopyWritingActivity
import com.talrovex.video.databinding.FragmentUsualDialogBinding
import com.talrovex.video.util.DisplayUtils

class UsualDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * The texts and flags below are read from the argument Bundle in onCreateView. The three
     * listeners are assigned by createFragment and are not stored in the Bundle.
     */
    private var title: String? = null
    private var content: CharSequence? = null
    private var cancelText: String? = null
    private var submitText: String? = null
    private var isRichText = false
    private var cancelListener: OnClickListener? = null
    private var submitListener: OnClickListener? = null
    private var dismissListener: OnClickListener? = null
    /**
     * Assigned in onCreateView. Reading it before that throws, because it is lateinit.
     */
    private lateinit var binding: FragmentUsualDialogBinding
    /**
     * When false, onCreateView makes back presses and outside touches leave the dialog open.
     */
    private var canDismiss = true
    private var isTextCenter = true

    /**
     * Shows the scroll container only for non-null content, then sets text size and gravity and
     * passes the text to applyText. Null content hides the whole body area.
     */
    private fun bindContent(content: CharSequence?) {
        if (null != content) {
            binding.contentScroll.visibility = View.VISIBLE
            // A SpannableStringBuilder keeps whatever size the layout gives it. Other text gets
            // 16sp when there is no title and 14sp below a title.
            if (content !is SpannableStringBuilder) {
                if (TextUtils.isEmpty(this.title)) {
                    binding.content.textSize = 16f
                } else {
                    binding.content.textSize = 14f
                }
            }
            if (isTextCenter) {
                binding.content.gravity = Gravity.CENTER
            } else {
                binding.contentScroll.visibility = View.VISIBLE
                if (isTextCenter) {
                    binding.content.gravity = Gravity.CENTER
                } else {
                    binding.content.gravity = Gravity.LEFT or Gravity.TOP
                }
            }
            // applyText returns early on empty text, so an empty non-null body leaves the scroll
            // area visible with the layout's own text.
            applyText(binding.content, content)
        } else {
            binding.contentScroll.visibility = View.GONE
        }
    }

    /**
     * Puts text into the TextView. When isRichText is set, it first parses the text as HTML and
     * then rebuilds the spans so that only openlocalhtml links stay clickable.
     */
    private fun applyText(confirmText: TextView, text: CharSequence?) {
        var text = text
        // Null or empty text leaves the TextView unchanged.
        if (TextUtils.isEmpty(text)) return
        if (isRichText) {
            // The flagged fromHtml overload needs API 24. Older devices use the single-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text = Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY)
            } else {
                text = Html.fromHtml(text.toString())
            }
        }
        confirmText.text = text
        if (isRichText) {
            // Without LinkMovementMethod, ClickableSpans in the TextView would not receive taps.
            confirmText.movementMethod = LinkMovementMethod.getInstance()

            val style: CharSequence = confirmText.text
            if (style is Spannable) {
                val end: Int = style.length
                val spannable = confirmText.text as Spannable
                val urlSpans: Array<URLSpan> = spannable.getSpans<URLSpan>(0, end, URLSpan::class.java)
                // If the HTML has no links, the parsed spans stay as they are.
                if (urlSpans.size == 0) return

                val ssb: SpannableStringBuilder = SpannableStringBuilder(style)
                // clearSpans strips every span from the copy, including bold, other styles and
                // links to other targets. So a body with one openlocalhtml link and one https link
                // keeps only the first link clickable, and the rest shows as plain text.
                ssb.clearSpans()
                for (urlSpan in urlSpans) {
                    val url: String = urlSpan.getURL()
                    // indexOf equal to 0 means the URL starts with openlocalhtml.
                    if (url.indexOf("openlocalhtml") == 0) {
                        val charSequence = confirmText.text.toString().substring(spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan))
                        // The new span covers exactly the characters of the original link, using
                        // offsets from the parsed text.
                        ssb.setSpan(
                            CopyWritingSpan(this.activity, url, charSequence),
                            spannable.getSpanStart(urlSpan),
                            spannable.getSpanEnd(urlSpan),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
                confirmText.text = ssb
            }
        }
    }

    /**
     * Both buttons share this fragment's onClick, which tells them apart by view id.
     */
    private fun initListeners() {
        binding.cancel.setOnClickListener(this)
        binding.agree.setOnClickListener(this)
    }

    /**
     * A null manager shows nothing. The dialog is added under a tag taken from a class name.
     */
    fun showDialog(fm: FragmentManager?) {
        if (fm != null) {
            show(fm, UsualDialogFragment.javaClass.getName())
        }
    }

    /**
     * Writes the string directly and skips the rich-text and text-size handling in bindContent. It
     * needs binding, so it only works after onCreateView.
     */
    fun setContentText(content: String?) {
        if (content != null) {
            binding.content.text = content
        }
    }

    /**
     * The fragment never dismisses itself here. Each callback receives the fragment and must call
     * dismiss if it wants the dialog closed. If no listener is set, the tap does nothing.
     */
    override fun onClick(view: View?) {
        val id = view?.id ?: return
        if (id == R.id.cancel) {
            cancelListener?.onClick(this)
        } else if (id == R.id.agree) {
            submitListener?.onClick(this)
        }
    }


    /**
     * Reads the arguments, configures every view from them, and returns the inflated root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentUsualDialogBinding.inflate(inflater, container, false)
        if (arguments != null) {

            title = requireArguments().getString("title")
            content = requireArguments().getCharSequence("content")
            cancelText = requireArguments().getString("cancelText")
            submitText = requireArguments().getString("submitText")
            // getBoolean returns false for a missing key. createFragment always writes these keys,
            // so the builder's defaults arrive unchanged.
            canDismiss = requireArguments().getBoolean("canDismiss")
            isTextCenter = requireArguments().getBoolean("isTextCenter")
            isRichText = requireArguments().getBoolean("isRichText")
        }
        if (TextUtils.isEmpty(title)) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.visibility = View.VISIBLE
            binding.title.text = title
        }
        if (TextUtils.isEmpty(cancelText)) {
            binding.cancel.visibility = View.GONE
        } else {
            binding.cancel.visibility = View.VISIBLE
            binding.cancel.text = cancelText
        }
        if (TextUtils.isEmpty(submitText)) {
            binding.agree.visibility = View.GONE
        } else {
            binding.agree.visibility = View.VISIBLE
            binding.agree.text = submitText
        }
        // The divider between the buttons only makes sense when both buttons are shown.
        if (TextUtils.isEmpty(submitText) || TextUtils.isEmpty(cancelText)) {
            binding.verticalLine.visibility = View.GONE
        } else {
            binding.verticalLine.visibility = View.VISIBLE
        }

        bindContent(content)

        // Blocks cancelling by back key and by outside touch when the builder asked for a dialog
        // that cannot be dismissed.
        if (!canDismiss && dialog != null) {
            dialog!!.setCancelable(false)
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setOnKeyListener(object : DialogInterface.OnKeyListener {
                override fun onKey(di: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Returning true consumes the back key so the dialog stays open. The dismiss
                    // listener is told instead.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        val listener = dismissListener
                        listener?.onClick(this@UsualDialogFragment)
                        return true
                    }
                    return false
                }
            })
        }
        initListeners()
        return binding.root
    }

    /**
     * Window sizing happens here because the dialog window only exists once the dialog is shown.
     */
    override fun onStart() {
        super.onStart()
        if (this.dialog != null) {
            val dialog = this.dialog
            // Colour 0 is fully transparent, so only the layout's own background is visible.
            dialog!!.getWindow()?.setBackgroundDrawable(ColorDrawable(0))
            // For example, a 1080-pixel-wide screen gives a dialog width of 810.
            dialog.getWindow()?.setLayout((DisplayUtils.getScreenWidth() * 0.75).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        binding.content.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Removing the listener first makes the height cap run only once, on the first
                // layout.
                binding.content.removeOnLayoutChangeListener(this)
                val height = v.height
                // Content area is capped at half the screen height
                val maxHeight = DisplayUtils.getScreenHeight() * 0.5
                val lp = binding.contentScroll.layoutParams
                // On a 2000-pixel-high screen the cap is 1000. A 1400-pixel body makes the scroll
                // area 1000 high and scrollable, while a 600-pixel body keeps its height of 600.
                if (height > maxHeight) {
                    lp.height = maxHeight.toInt()
                } else {
                    lp.height = height
                }
                binding.contentScroll.setLayoutParams(lp)
                // Resets the root to full width and content height so it follows the new scroll
                // height.
                binding.root.setLayoutParams(FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnClickListener {
        fun onClick(fragment: UsualDialogFragment?)
    }

    /**
     * Collects settings through chained setters. build() hands them to createFragment, so every
     * value left unset keeps the default shown here.
     */
    class UsualDialogFragmentBuilder {
        private var title: String? = null // 标题
        private var content: CharSequence? = null // 内容
        private var cancelText: String? = null // 取消
        private var submitText: String? = null // 确定
        private var cancelListener: OnClickListener? = null // 取消
        private var submitListener: OnClickListener? = null // 确定
        private var isRichText = false
        private var dismissListener: OnClickListener? = null // 非取消肯定情况下的消失监听回调
        private var canDismiss = true // 是否可以消失
        private var isTextCenter = true // 文字居中

        fun setTitle(title: String?): UsualDialogFragmentBuilder {
            this.title = title
            return this
        }

        fun setContent(content: CharSequence?): UsualDialogFragmentBuilder {
            this.content = content
            return this
        }

        fun setTextCenter(isTextCenter: Boolean): UsualDialogFragmentBuilder {
            this.isTextCenter = isTextCenter
            return this
        }

        fun setCancel(cancelText: String?, cancelListener: OnClickListener?): UsualDialogFragmentBuilder {
            this.cancelText = cancelText
            this.cancelListener = cancelListener
            return this
        }

        fun setSubmit(submitText: String?, submitListener: OnClickListener?): UsualDialogFragmentBuilder {
            this.submitText = submitText
            this.submitListener = submitListener
            return this
        }

        /**
         * Passing false with a listener turns the back key into a call to that listener instead of
         * closing the dialog.
         */
        fun setCanDismiss(canDismiss: Boolean, dismissListener: OnClickListener?): UsualDialogFragmentBuilder {
            this.canDismiss = canDismiss
            this.dismissListener = dismissListener
            return this
        }

        fun build(): UsualDialogFragment {
            return createFragment(
                title, content, isRichText, cancelText, submitText, canDismiss, isTextCenter,
                cancelListener, submitListener, dismissListener
            )
        }
    }

    /**
     * A clickable link inside the body. The context is used only for colouring the link, and
     * clicks go through the enclosing fragment's activity.
     */
    inner class CopyWritingSpan(private val context: Context?, private val url: String, title: String) : ClickableSpan() {

        override fun onClick(widget: View) {
            val key : String? = Uri.parse(url).getQueryParameter("copywritingkey")
            val it = Intent(this@UsualDialogFragment.activity, CopyWritingActivity::class.java)
            it.putExtra("key", key)
            // Uses the activity the fragment is attached to at the time of the click.
            this@UsualDialogFragment.activity!!.startActivity(it)
        }

        /**
         * Links are drawn in the app's orange without an underline. With a null context, the
         * default link style applies.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            if (context != null) {
                ds.color = ContextCompat.getColor(context, R.color.sw_et_orange)
                ds.isUnderlineText = false
            }
        }
    }

    companion object {
        /**
         * Stores the displayable values in the Bundle so the fragment can read them in
         * onCreateView. The listeners are plain fields, set on this instance only.
         */
        private fun createFragment(
            title: String?, content: CharSequence?, richText: Boolean, cancelText: String?, submitText: String?,
            canDismiss: Boolean, textCenter: Boolean, cancelListener: OnClickListener?, submitListener: OnClickListener?,
            dismissListener: OnClickListener?
        ): UsualDialogFragment {
            val fragment = UsualDialogFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putCharSequence("content", content)
            args.putBoolean("isRichText", richText)
            args.putString("cancelText", cancelText)
            args.putString("submitText", submitText)
            args.putBoolean("canDismiss", canDismiss)
            args.putBoolean("isTextCenter", textCenter)
            fragment.arguments = args
            fragment.cancelListener = cancelListener
            fragment.submitListener = submitListener
            fragment.dismissListener = dismissListener
            return fragment
        }
    }
}
