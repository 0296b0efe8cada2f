/*
 * A dialog that shows upload progress as a bar and a percentage text. onStart sets the window
 * width from the screen size. Callers push updates through setUploadProgress, which only works
 * after onCreateView has inflated binding.
 */
package com.talrovex.video.video.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talrovex.video.databinding.LayoutUploadVideoProgressBinding
import com.talrovex.video.util.AppLogger
import com.talrovex.video.util.DisplayUtils

class UploadVideoProgressDialog:DialogFragment(){
    private lateinit var binding: LayoutUploadVideoProgressBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding=LayoutUploadVideoProgressBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val layoutParams = window.attributes.apply {
                val maxWidth = DisplayUtils.floatDpToPx(400f)
                // The width is 80% of the screen in pixels. It is used while it stays below 1080
                // dp converted to pixels; otherwise the width is fixed at 400 dp. For example, a
                // 1080 px screen gives 864 px. The height is left as it was.
                val width = (DisplayUtils.getScreenWidth() * 0.8).toInt()
                if (width < DisplayUtils.floatDpToPx(1080f)) {
                    this.width = width
                    AppLogger.error("window","小屏:${this.width}_${this.height}")
                } else {
                    this.width = maxWidth
                    AppLogger.error("window","大屏:${this.width}_${this.height}")
                }
            }
            window.attributes = layoutParams
        }
    }

    /**
     * Expects a fraction, which is multiplied by 100 and truncated for both the bar and the text.
     * For example, 0.456 shows as 45.
     */
    fun setUploadProgress(progress:Double){
        binding.uploadProgress.progress=(progress*100).toInt()
        binding.progressNum.text="上传中${(progress*100).toInt()}%"
    }
}
