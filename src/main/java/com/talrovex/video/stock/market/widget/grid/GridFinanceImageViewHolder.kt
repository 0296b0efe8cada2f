/*
 * Shows one report cell as either a placeholder text, when there is no url, or an image. Tapping
 * the image opens FileDisplayActivity with the url passed under the extra "url". Each bind toggles
 * the visibility of both views and resets the click listener, so a recycled holder never keeps the
 * state of an earlier item.
 */
package com.talrovex.video.stock.market.widget.grid

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.databinding.GridReportItemImageBinding
import com.talrovex.video.pdfviewer.FileDisplayActivity

class GridFinanceImageViewHolder(val binding: GridReportItemImageBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(url: String?) {
        if (url == null){
            binding.text.visibility = View.VISIBLE
            binding.image.visibility = View.GONE
            // Clearing the listener is needed because holders are reused, and a tap could
            // otherwise open the url of an earlier item.
            binding.root.setOnClickListener(null)
        }else{
            binding.text.visibility = View.GONE
            binding.image.visibility = View.VISIBLE

            binding.root.setOnClickListener {
                val activity = binding.root.context
                val intent = Intent(activity, FileDisplayActivity::class.java)
                intent.putExtra("url",url)
                activity.startActivity(intent)
            }
        }
    }

}
