/*
 * Offers a choice between starting now and picking a time, and reports the tap to an
 * ItemClickListener that receives the popup itself. It keeps MainActivity.isPopWindowShowing true
 * while it exists: the flag is set on construction, not when shown, and cleared in onChildDismiss.
 */
package com.talrovex.video.chat.popwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.talrovex.video.R
import com.talrovex.video.activities.MainActivity
import com.talrovex.video.databinding.PopWindowSelectTimeBinding
import com.talrovex.video.widget.popwindow.share.BasePopWindow

class SelectTimePopWindow(
    context: Context,
    private val listener: ItemClickListener?) : BasePopWindow(context), View.OnClickListener{
    override fun onChildDismiss() {
        super.onChildDismiss()
        MainActivity.isPopWindowShowing = false
    }

    interface ItemClickListener {
        fun onClickNow(popWindow: SelectTimePopWindow)
        fun onClickSelect(popWindow: SelectTimePopWindow)
    }

    private val binding: PopWindowSelectTimeBinding

    init {
        binding = PopWindowSelectTimeBinding.inflate(LayoutInflater.from(context))
        MainActivity.isPopWindowShowing = true
        contentView = binding.contentLayout
        binding.secondText.setOnClickListener(this)
        binding.thirdText.setOnClickListener(this)
        binding.firstText.setOnClickListener(this)
        binding.contentLayout.setOnClickListener(this)
    }

    /**
     * Dispatches on view id. The listener branches do not dismiss, so closing after onClickNow or
     * onClickSelect is left to the listener through the instance it gets. contentLayout closes the
     * popup only if its id is rl_close; any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_close -> dismiss()
            R.id.second_text -> listener?.onClickNow(this)
            R.id.third_text -> dismiss()
            R.id.first_text -> listener?.onClickSelect(this)
        }
    }
}
