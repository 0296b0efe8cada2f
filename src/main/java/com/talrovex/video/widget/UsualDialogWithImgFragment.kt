/*
 * Shows a dialog with an optional top image, title, scrollable body and up to two buttons. Builder
 * collects the settings and hands them to the private factory, which puts the text and flags into
 * the arguments Bundle and sets the listeners directly on the new instance. onCreateView reads the
 * arguments back, hides each empty part, renders the body as HTML or plain text, and wires the
 * buttons. onStart then sizes the body and the window once, after the first layout. In HTML mode,
 * links whose URL starts with openlocalhtml open CopyWritingActivity with the link's
 * copywritingkey query parameter.
 */
package com.talrovex.video.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.talrovex.video.R
import com.talrovex.video.copywritting.CopyWritingActivity
import com.talrovex.video.databinding.FragmentUsualDialogWithImgBinding
import com.talrovex.video.util.DisplayUtils

/**
 * Acts as the click listener for both button views and sends each tap to one of the
 * OnClickListener callbacks, passing this dialog.
 */
class UsualDialogWithImgFragment : DialogFragment(), View.OnClickListener {
    private lateinit var binding: FragmentUsualDialogWithImgBinding

    private var title: String? = null

    private var content: String? = null

    /**
     * Run by the view with id cancel. Builder.setCancelButton stores its listener here, so it ends
     * up on the cancel button.
     */
    private var submitListener: OnClickListener? = null

    /**
     * Run by the view with id agree. Builder.setSubmitButton stores its listener here.
     */
    private var cancelListener: OnClickListener? = null

    /**
     * Called when Back is pressed, but only when canDismiss is false.
     */
    private var dismissListener: OnClickListener? = null

    private var cancelText: String? = null

    private var submitText: String? = null

    /**
     * -1 means no top image. Any other value is used as a drawable resource id.
     */
    private var topImageId: Int = -1

    /**
     * These three defaults are replaced in onCreateView by the values in the arguments Bundle.
     */
    private var isTextCenter: Boolean = true

    private var isRichText: Boolean = true

    private var canDismiss: Boolean = true

    /**
     * Text and flags travel in the arguments Bundle, but the listeners are set only on this
     * instance, so a copy re-created from its arguments alone has no listeners and closes itself
     * in onCreate.
     */
    companion object Factory{
        /**
         * The Bundle keys written here must match the keys read in onCreateView. A missing key
         * would read back as null or false, or as 0 for topImageId.
         */
        private fun buildFragment(title: String?,
                                  topImageId: Int,
                                  content: String?,
                                  cancelText: String?,
                                  submitText: String?,
                                  canDismiss: Boolean,
                                  isTextCenter: Boolean,
                                  isRichText: Boolean,
                                  submitListener: OnClickListener?,
                                  cancelListener: OnClickListener?,
                                  dismissListener: OnClickListener?): UsualDialogWithImgFragment{
            val fragment = UsualDialogWithImgFragment()
            val data = Bundle()
            data.putString("title", title)
            data.putInt("topImageId", topImageId)
            data.putString("content", content)
            data.putString("cancelText", cancelText)
            data.putString("submitText", submitText)
            data.putBoolean("canDismiss", canDismiss)
            data.putBoolean("isTextCenter", isTextCenter)
            data.putBoolean("isRichText", isRichText)
            fragment.arguments = data
            fragment.submitListener = submitListener
            fragment.cancelListener = cancelListener
            fragment.dismissListener = dismissListener
            return fragment
        }

    }

    /**
     * Leaves the TextView untouched when content is null or empty.
     */
    private fun setHtmlContent(textView: TextView, content: String?) {
        if (TextUtils.isEmpty(content)) return
        val sp: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(content)
        }
        textView.text = sp
        // LinkMovementMethod makes the ClickableSpans respond to taps. Without it,
        // CopyWritingSpan.onClick would never run.
        textView.movementMethod = LinkMovementMethod.getInstance()
        val text = textView.text
        if (text is Spannable) {
            // 获取到 textView 上的文字
            val end = text.length;
            val spannable = text
            val urlSpans = spannable.getSpans(0, end, URLSpan::class.java);

            // When the HTML has no links, the text keeps all of its parsed spans.
            if(urlSpans.isEmpty()){
                return
            }

            val ssb = SpannableStringBuilder(text)

            // clearSpans removes every span from the copy, styling included. Only the
            // openlocalhtml links added back below remain, and all other links become plain text.
            ssb.clearSpans();
            for(span in urlSpans){
                val url = span.url
                // indexOf == 0 means the URL starts with openlocalhtml. A URL that only contains
                // it later is dropped like any other link.
                if (url.indexOf("openlocalhtml") == 0) {
                    val spanned = textView.text.toString()
                    // The link's visible text, taken from the same start and end offsets as the
                    // span.
                    val textSpan =  spanned.substring(spannable.getSpanStart(span),
                        spannable.getSpanEnd(span))
                    // The new span covers the same range as the original URLSpan.
                    // SPAN_INCLUSIVE_EXCLUSIVE also extends it over text inserted at its start.
                    ssb.setSpan(CopyWritingSpan(activity, url,textSpan), spannable.getSpanStart(span), spannable.getSpanEnd(span),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            textView.text = ssb
        }
    }

    /**
     * 定义一个类 继承ClickableSpan
     */
    inner class CopyWritingSpan(private val context: Context?, private val url: String, title: String) :
        ClickableSpan() {
        override fun onClick(view: View) {
            // For example, openlocalhtml?copywritingkey=abc gives the key abc. If the parameter is
            // absent, the key is null and is still passed as the extra.
            val uri = Uri.parse(url)
            //这里的key能拿到是因为判断的时候用了indexOf("openlocalhtml")==0来判断的。
            val key = uri.getQueryParameter("copywritingkey")
            val intent = Intent(activity, CopyWritingActivity::class.java)
            intent.putExtra("key", key)
            // activity is read when the link is tapped, not when the span is created.
            activity!!.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            // The context is the activity captured when the span was built. If it was null, the
            // default link color and underline are kept.
            super.updateDrawState(ds)
            if (null != context) {
                ds.color = ContextCompat.getColor(context, R.color.text0199ff)
                //去掉下划线
                ds.isUnderlineText = false
            }
        }

    }

    private fun initListeners(){
        binding.cancel.setOnClickListener(this)
        binding.agree.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or any other id does nothing. A null listener also makes the tap do nothing,
        // and the dialog is not dismissed here in either case.
        when(v?.id){
            R.id.cancel -> submitListener?.onClick(this)
            R.id.agree -> cancelListener?.onClick(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy restored from saved state has lost its listeners, so its buttons would do nothing.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentUsualDialogWithImgBinding.inflate(inflater, container, false)
        // With no arguments, the field defaults stay, so title and content remain null and every
        // optional part is hidden.
        arguments?.run {
            title = getString("title")
            topImageId = getInt("topImageId")
            content = getString("content")
            cancelText = getString("cancelText")
            submitText = getString("submitText")
            canDismiss = getBoolean("canDismiss")
            isRichText = getBoolean("isRichText")
            isTextCenter = getBoolean("isTextCenter")
        }
        if(TextUtils.isEmpty(title)){
            binding.title.visibility = View.GONE
        }else{
            binding.title.visibility = View.VISIBLE
            binding.title.text = title
        }

        if(topImageId != -1){
            binding.topImage.visibility = View.VISIBLE
            binding.topImage.setImageResource(topImageId)
        }else{
            binding.topImage.visibility = View.GONE
        }

        if(TextUtils.isEmpty(cancelText)){
            binding.cancel.visibility = View.GONE
        }else{
            binding.cancel.visibility = View.VISIBLE
            binding.cancel.text = cancelText
        }

        if(TextUtils.isEmpty(submitText)){
            binding.agree.visibility = View.GONE
        }else{
            binding.agree.visibility = View.VISIBLE
            binding.agree.text = submitText
        }

        // The divider between the buttons is shown only when both button texts are non-empty.
        if(TextUtils.isEmpty(submitText) || TextUtils.isEmpty(cancelText)){
            binding.verticalLine.visibility = View.GONE
        }else{
            binding.verticalLine.visibility = View.VISIBLE
        }

        if(TextUtils.isEmpty(content)){
            binding.contentScroll.visibility = View.GONE
        }else{
            binding.contentScroll.visibility = View.VISIBLE
            // Gravity only affects text that is narrower or shorter than the content view.
            if(isTextCenter) {
                binding.content.gravity = Gravity.CENTER
            }else{
                binding.content.gravity = Gravity.TOP or Gravity.LEFT
            }

            if(isRichText){
                setHtmlContent(binding.content, content)
            }else{
                binding.content.text = content
            }
        }

        // With canDismiss false, touching outside or pressing Back does not close the dialog. Back
        // is consumed and reported to dismissListener instead.
        if(!canDismiss){
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            //点击返回键不能关闭
            dialog?.setOnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true below consumes the Back key events, so the dialog does not
                    // handle them itself.
                    dismissListener?.onClick(this)
                    return@setOnKeyListener true
                }
                // Returning false lets the dialog handle every other key as usual.
                return@setOnKeyListener false
            }
        }

        initListeners()

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Sizing waits for a layout pass so that the content view already has a measured height.
        binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int,
                                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // The listener removes itself on the first layout change. Its own setLayoutParams
                // calls below therefore don't trigger it again.
                binding.root.removeOnLayoutChangeListener(this)

                val dialogContentHeight = binding.content.height
                // For example, with a screen height of 2000 the cap is 1000.0. A 1400-pixel body
                // gives a 1000-pixel scroll area, and a 600-pixel body gives 600.
                val dialogMaxHeight = DisplayUtils.getScreenHeight() * 0.5
                val scrollViewParams = binding.contentScroll.layoutParams
                if (dialogContentHeight > dialogMaxHeight) {
                    scrollViewParams.height = dialogMaxHeight.toInt()
                } else {
                    scrollViewParams.height = dialogContentHeight
                }
                binding.contentScroll.layoutParams = scrollViewParams

                binding.root.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)

                val window = dialog?.window
                // For example, a screen width of 1080 makes the window 810 pixels wide, with its
                // height fitting the content.
                window?.setLayout((DisplayUtils.getScreenWidth() * 0.75).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                // The transparent window background lets the layout's own background be the only
                // one drawn.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        })
    }

    /**
     * Each setter returns the same Builder for chaining. build can be called more than once, and
     * each call creates a separate fragment with the current values.
     */
    class Builder{
        private var title: String? = null

        private var content: String? = null

        private var submitListener: OnClickListener? = null

        private var cancelListener: OnClickListener? = null

        private var dismissListener: OnClickListener? = null

        private var cancelText: String? = null

        private var submitText: String? = null

        private var topImageId: Int = -1

        private var isTextCenter: Boolean = true

        private var isRichText: Boolean = true

        private var canDismiss: Boolean = true

        fun setCanDismiss(canDismiss: Boolean): Builder{
            this.canDismiss = canDismiss
            return this
        }

        fun setRichText(isRichText: Boolean): Builder{
            this.isRichText = isRichText
            return this
        }

        fun setContent(content: String?): Builder{
            this.content = content
            return this
        }

        /**
         * A null or empty text hides the cancel button. The listener is still stored.
         */
        fun setCancelButton(text: String?, listener: OnClickListener?): Builder{
            cancelText = text
            submitListener = listener
            return this
        }

        /**
         * A null or empty text hides the agree button. The listener is still stored.
         */
        fun setSubmitButton(text: String?, listener: OnClickListener?): Builder{
            submitText = text
            cancelListener = listener
            return this
        }

        fun setTextCenter(isTextCenter: Boolean): Builder{
            this.isTextCenter = isTextCenter
            return this
        }

        fun setTitle(title: String?): Builder{
            this.title = title
            return this
        }

        fun setTopImageId(topImageId: Int): Builder{
            this.topImageId = topImageId
            return this
        }

        /**
         * dismissListener is passed as it stands in this Builder.
         */
        fun build(): UsualDialogWithImgFragment{
            return Factory.buildFragment(title, topImageId, content, cancelText, submitText,
                canDismiss, isTextCenter, isRichText,
                submitListener, cancelListener, dismissListener)
        }
    }


    /**
     * The dialog argument is always the fragment that handled the event.
     */
    interface OnClickListener{
        fun onClick(dialog: UsualDialogWithImgFragment?)
    }
}
