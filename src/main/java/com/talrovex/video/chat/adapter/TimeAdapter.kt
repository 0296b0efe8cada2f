/*
 * Shows a list of time strings with exactly one highlighted row, and always reports two more rows
 * than there are times. Rows whose position is past the end of the list are bound with an empty
 * string. Highlighting follows selectedIndex: a full bind sets text and colour, while a
 * "textColor" payload only recolours. updateTimes swaps the data without notifying the
 * RecyclerView, so callers must trigger a refresh themselves.
 */
package com.talrovex.video.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.chat.viewholder.TimeViewHolder
import com.talrovex.video.databinding.ItemSelectedTimeBinding

class TimeAdapter: RecyclerView.Adapter<TimeViewHolder>() {

    private var times: List<String> = ArrayList()
    /**
     * Captured in onCreateViewHolder, which always runs before any bind that reads it.
     */
    private lateinit var context: Context

    private var selectedTime: String? = null
    private var selectedIndex: Int = 0

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        // With three times, getItemCount is 5, so positions 3 and 4 take the else branch and get
        // an empty string.
        if (position < times.size) {
            val time = times[position]
            holder.setAlignedText(selectedTime, time)

            if (position == selectedIndex) {
                holder.binding.textView.setTextColor(ContextCompat.getColor(context, R.color.brand_red))
            } else {
                holder.binding.textView.setTextColor(ContextCompat.getColor(context, R.color.main_title))
            }
        } else {
            holder.setAlignedText(selectedTime, "")
        }
    }

    /**
     * Only the first payload is read, and any payload other than "textColor" leaves the row
     * untouched.
     */
    override fun onBindViewHolder(holder: TimeViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val payload = payloads[0] as? String
            if (payload == "textColor") {
                if (position == selectedIndex) {
                    holder.binding.textView.setTextColor(ContextCompat.getColor(context, R.color.brand_red))
                } else {
                    holder.binding.textView.setTextColor(ContextCompat.getColor(context, R.color.main_title))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        context = parent.context
        val binding = ItemSelectedTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The two extra positions are the blank rows bound in onBindViewHolder.
        return times.size + 2
    }

    fun updateTimes(list: List<String>, position: String) {
        this.times = list
        this.selectedTime = position
    }

    /**
     * Moving from 0 to 2 notifies rows 0 and 2 with the payload, so only their colours change; an
     * unchanged index sends nothing.
     */
    fun setSelectedIndex(startTimeIndex: Int) {
        if (selectedIndex != startTimeIndex) {
            val oldIndex = selectedIndex
            selectedIndex = startTimeIndex
            notifyItemChanged(oldIndex, "textColor")
            notifyItemChanged(selectedIndex, "textColor")
        }
    }
}
