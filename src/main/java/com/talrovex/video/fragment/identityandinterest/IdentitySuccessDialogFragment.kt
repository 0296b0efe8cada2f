/*
 * Shows a dialog that lists the chosen identities as colored tags, with a top and a bottom button
 * whose labels and actions depend on a "from" string. The companion show method packs that string
 * and the identity list into a Bundle. onCreateView reads them back, binds views with ButterKnife,
 * fills the tag layout and sets the button text. onStart sizes the window, and the top button
 * click repeats the same branching to choose its action before dismissing.
 */
package com.talrovex.video.fragment.identityandinterest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.talrovex.video.R
import com.talrovex.video.account.util.VerifyLoginUtil
import com.talrovex.video.bean.identityandinterest.Identity
import com.talrovex.video.event.NamedText
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.widget.TagLayout
import com.talrovex.video.widget.textview.RoundRecBgTextView

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class IdentitySuccessDialogFragment : DialogFragment() {

    private val bottomPadding: Float = DisplayUtils.floatDpToPx(11f).toFloat();
    private val rightPadding: Float = DisplayUtils.floatDpToPx(24f).toFloat();
    private val identityTagMargin: Float = DisplayUtils.floatDpToPx(5f).toFloat();

    @BindView(R.id.identity_layout)
    lateinit var identityLayout: TagLayout

    @BindView(R.id.top_button)
    lateinit var topButton: TextView

    @BindView(R.id.bottom_button)
    lateinit var bottomButton: TextView

    @BindView(R.id.identity_success_title)
    lateinit var saveSuccess: TextView

    /**
     * Read from arguments in onCreateView, and stays null when show was called with a null "from".
     */
    private var selectedIdentities: ArrayList<Identity>? = null
    private var from: String? = null
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound views
     * are only usable between those two calls.
     */
    private lateinit var unBinder: Unbinder

    companion object {
        fun show(fragmentManager: FragmentManager, selectedIdentities: ArrayList<Identity>, from: String?) {
            val dialog: IdentitySuccessDialogFragment = IdentitySuccessDialogFragment()
            // Arguments are only attached when from is non-null, so a null origin also drops the
            // identity list: the dialog shows no tags and keeps the layout's default button text.
            if (from != null) {
                val bundle= Bundle()
                bundle.putString("from", from)
                bundle.putParcelableArrayList("selectedIdentities", selectedIdentities)
                dialog.setArguments(bundle)
            }
            dialog.show(fragmentManager, IdentitySuccessDialogFragment::class.java.name)
        }
    }

    @OnClick(R.id.bottom_button)
    fun clickBottomButton() {
        dismiss()
    }

    @OnClick(R.id.top_button)
    fun clickTopButton(view: TextView) {
        if (from != null) {
            // Each numeric case only acts when the string equality check inside it also holds, so
            // any other value skips straight to the dismiss below.
            when (from!!.hashCode()) {
                3208415 -> if ((from == "home")) {
                    val preferences: AppPreferences = AppPreferences.getInstance()
                    if ((!TextUtils.isEmpty(preferences.getUserUniqueKey()))) {
                    } else {
                        // Only reached when no user unique key is stored; context!! throws if the
                        // fragment is no longer attached.
                        VerifyLoginUtil.initVerify(context!!, "评论时")
                    }
                }
                3351635 -> if ((from == "mine")) {
                    // Posts an event for subscribers elsewhere, and this dialog does not handle
                    // the event itself.
                    EventBus.getDefault().post(NamedText("to_home"))
                }
            }
        }
        // Runs after either branch, so the dialog closes whatever the origin.
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView: View = inflater.inflate(R.layout.fragment_identity_success, container, false)
        unBinder=ButterKnife.bind(this, contentView)
        // Because the values come from arguments, which the framework restores, they survive
        // recreation of the fragment.
        from = arguments?.getString("from")
        selectedIdentities = arguments?.getParcelableArrayList<Identity>("selectedIdentities")
        if ((selectedIdentities != null)) {
            for (item: Identity in selectedIdentities!!) {
                context?.let {
                    val identityTagView: RoundRecBgTextView = LayoutInflater.from(it).inflate(R.layout.item_identity_tag, identityLayout, false) as RoundRecBgTextView
                    // Color.parseColor throws IllegalArgumentException if item.color is not a
                    // parsable color string.
                    identityTagView.setBackgroundColor(Color.parseColor(item.color))
                    identityTagView.text = item.title
                    (identityLayout.addView(identityTagView))
                }

            }
        }
        if ((from != null)) {
            // Mirrors the branching in clickTopButton so the label matches the action. For "home",
            // the label depends on whether a user key is stored, and when one is stored the bottom
            // button is hidden.
            when (from!!.hashCode()) {
                3208415 -> if ((from == "home")) {
                    val preferences: AppPreferences = AppPreferences.getInstance()
                    if ((!TextUtils.isEmpty(preferences.getUserUniqueKey()))) {
                        topButton.text = "我知道了"
                        bottomButton.visibility = View.GONE
                    } else {
                        topButton.text = "去登录"
                    }
                }
                3351635 -> if ((from == "mine")) {
                    topButton.text = "前往首页"
                }
            }
        }
        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unBinder.unbind()
    }

    override fun onStart() {
        super.onStart()
        val display: DisplayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(display)
        // Width is 75% of the activity's display width, so 1080 px gives 810 px, and the height
        // wraps the content. The transparent drawable replaces the default window background.
        dialog?.window?.setLayout(((0.75 * display.widthPixels)).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
