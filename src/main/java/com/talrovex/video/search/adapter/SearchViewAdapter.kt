/*
 * Shows hot search words in a list that seems endless: it reports Int.MAX_VALUE rows and maps each
 * position back to a word with modulo over the word list. Tapping a row starts SearchFragment with
 * that word.
 */
package com.talrovex.video.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.bean.HotEntity
import com.talrovex.video.databinding.ItemSearchTextBinding
import com.talrovex.video.search.fragment.SearchFragment

//搜索热词
class SearchViewAdapter(private val list: List<HotEntity.HotBean>) : RecyclerView.Adapter<SearchViewAdapter.SearchViewHolder>() {
    /**
     * An empty list reports zero rows, so the modulo below never divides by zero; with 3 words,
     * position 7 shows word 7 % 3 = 1.
     */
    override fun getItemCount(): Int = if (list.isEmpty()) {
        list.size
    } else {
        Int.MAX_VALUE
    }
    /**
     * Read by the click handler and returns the same list the adapter was built with.
     */
    val mWords: List<HotEntity.HotBean> get() = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val binding = ItemSearchTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = SearchViewHolder(binding)
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            // The wrapped position picks the same word onBindViewHolder showed for this row.
            SearchFragment.start(binding.root.context, mWords[position % mWords.size].word)
        }
        return holder
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val word = list[position % list.size].word
        holder.setWord(word)
    }

    inner class SearchViewHolder(private val binding: ItemSearchTextBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setWord(content: String) {
            // The word is set as the hint, not as the text.
            binding.searchText.hint = content
        }
    }
}
