/*
 * Lists the letter of each IndexBean in a RecyclerView, one row per bean, from a list fixed at
 * construction. Rows only display the letter: the adapter adds no click handling and never reads
 * the bean's position field.
 */
package com.talrovex.video.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.account.bean.IndexBean
import com.talrovex.video.databinding.ItemIndexBarBinding

class IndexBarAdapter(private val indexBeans: List<IndexBean>) : RecyclerView.Adapter<IndexBarAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(indexBeans[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemIndexBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return indexBeans.size
    }

    inner class ViewHolder(private val binding: ItemIndexBarBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(indexBean: IndexBean) {
            // A null letter leaves the row's text empty.
            binding.idIndex.text = indexBean.letter
        }

    }
}
