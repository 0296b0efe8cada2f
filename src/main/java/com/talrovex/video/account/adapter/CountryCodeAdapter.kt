/*
 * Shows a fixed list of CountryCode entries as RecyclerView rows, each with the show code in
 * full-width parentheses and the country name. Taps go to an optional listener that
 * setOnItemClickListener can set or clear at any time.
 */
package com.talrovex.video.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.account.bean.CountryCode
import com.talrovex.video.databinding.ItemCountryCodeBinding

class CountryCodeAdapter(val countryCodes: List<CountryCode>) : RecyclerView.Adapter<CountryCodeAdapter.ViewHolder>() {
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(countryCodes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCountryCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ViewHolder(binding)
        // The click handler is attached once per holder and reads the position only at tap time,
        // so a recycled holder reports the row it currently shows.
        viewHolder.itemView.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            // Taps on a holder that is not tied to a row are dropped.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val countryCode = countryCodes[position]
            onItemClickListener?.onClick(countryCode)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return countryCodes.size
    }

    inner class ViewHolder(private val binding: ItemCountryCodeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(countryCode: CountryCode) {
            // A null show_code prints as "null" inside the parentheses.
            binding.idCountryCode.text = "（" + countryCode.show_code + "）"
            binding.idCountryName.text = countryCode.country_name
        }

    }

    interface OnItemClickListener {
        fun onClick(countryCode: CountryCode)
    }
}
