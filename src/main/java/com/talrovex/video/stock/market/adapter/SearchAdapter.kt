/*
 * Shows search results as one card per result group: a quote group (type 0) or a board group (type
 * 1), each card holding a nested SearchContentAdapter list. setGroups splits the incoming groups
 * into full lists and previews of at most five items, both kept on the outer adapter.
 * onBindViewHolder hands both lists and the search text to the card's holder, which always starts
 * collapsed on the preview. Tapping the more row swaps the inner list between preview and full
 * list with range insert/remove notifications and rotates the arrow icon. setGroups and
 * setSearchContent must run before the RecyclerView is notified, since binding reads that shared
 * state.
 */
package com.talrovex.video.stock.market.adapter

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.databinding.ItemKeguSearchResultBinding
import com.talrovex.video.stock.bean.SearchObject

class SearchAdapter : RecyclerView.Adapter<SearchAdapter.SearchViewHolder>() {
    /**
     * Each entry is one group that must be non-empty, because the type of its first element
     * decides how the card binds.
     */
    private var groups: ArrayList<List<SearchObject>> = ArrayList()
    private var searchContent: String? = null

    /**
     * Full lists hold the group references directly. The preview lists are the same objects every
     * time: setGroups clears and refills them, so holders that captured them see the new contents.
     */
    private var stockAll: ArrayList<SearchObject> = ArrayList()
    private var stockPreview: ArrayList<SearchObject> = ArrayList()
    private var boardAll: ArrayList<SearchObject> = ArrayList()
    private var boardPreview: ArrayList<SearchObject> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val binding = ItemKeguSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = SearchViewHolder(binding)
        // The inner adapter's current item count tells the state. More than five means the full
        // list is showing, so a tap collapses; otherwise it expands. The row is only visible when
        // the full list has more than five items, and a preview never holds more than five.
        binding.stockMoreLayout.setOnClickListener {
            val adapter = binding.stockRecycler.adapter as SearchContentAdapter?
            adapter?.let {
                if (it.itemCount > 5) {
                    viewHolder.collapse()
                } else {
                    viewHolder.expand()
                }
            }
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val item = groups[position]
        val firstItem = item[0]
        // Types other than 0 and 1 leave the recycled card showing whatever it was bound to
        // before.
        if (firstItem.type == 0) { //行情
            holder.binding.groupName.text = holder.itemView.context.resources.getString(R.string.quote)
            holder.bindLists(stockPreview, stockAll, searchContent)
            holder.refresh()
            // Example: 8 quote results give a 5-item preview and a visible more row; 5 or fewer
            // results hide it.
            holder.binding.stockMoreLayout.visibility = if (stockAll.size > 5) View.VISIBLE else View.GONE
        } else if (firstItem.type == 1) { //板块
            holder.binding.groupName.text = holder.itemView.context.resources.getString(R.string.board)
            holder.bindLists(boardPreview, boardAll, searchContent)
            holder.refresh()
            holder.binding.stockMoreLayout.visibility = if (boardAll.size > 5) View.VISIBLE else View.GONE
        }
    }

    inner class SearchViewHolder(val binding: ItemKeguSearchResultBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        /**
         * Created on first access in init and reused for every bind of this card.
         */
        private val adapter: SearchContentAdapter by lazy { SearchContentAdapter() }

        private var collapsedList = ArrayList<SearchObject>()
        private var expandedList = ArrayList<SearchObject>()
        private var searchText: String? = null
        /**
         * Only the end value is given, so start rotates the icon from its current angle to 180
         * degrees and reverse runs it back.
         */
        private val animator = ObjectAnimator.ofFloat(binding.icon, "rotation", 180f)

        init {
            binding.stockRecycler.layoutManager = LinearLayoutManager(context)
            binding.stockRecycler.adapter = adapter
            animator.duration = 500
        }

        fun bindLists(originalList: List<SearchObject>, allList: List<SearchObject>, searchText: String?) {
            // The casts require ArrayList arguments and keep references, not copies; any other
            // List type throws ClassCastException.
            this.collapsedList = originalList as ArrayList<SearchObject>
            this.expandedList = allList as ArrayList<SearchObject>
            this.searchText = searchText
        }

        fun collapse() {
            adapter.setItems(collapsedList)
            // Example: a preview of 5 and a full list of 8 removes 3 rows starting at position 5;
            // expand inserts the same range.
            adapter.notifyItemRangeRemoved(collapsedList.size, expandedList.size - collapsedList.size)
            animator.reverse()
            binding.stockMoreText.text = context.getString(R.string.view_more)
        }

        fun expand() {
            adapter.setItems(expandedList)
            adapter.notifyItemRangeInserted(collapsedList.size, expandedList.size - collapsedList.size)
            animator.start()
            binding.stockMoreText.text = context.getString(R.string.punch_up)
        }

        fun refresh() {
            // Cancels any running rotation and resets the icon, so a recycled card always starts
            // collapsed, then rebinds the inner list with notifyDataSetChanged.
            animator.cancel()
            binding.icon.rotation = 0f
            binding.stockMoreText.text = context.getString(R.string.view_more)
            adapter.setItems(collapsedList)
            adapter.setSearchText(searchText)
            adapter.notifyDataSetChanged()
        }

    }

    fun setGroups(groups: List<List<SearchObject>>) {
        // The argument must be an ArrayList, and every group must be non-empty because item[0] is
        // read. Nothing here notifies the RecyclerView.
        this.groups = groups as ArrayList<List<SearchObject>>

        boardPreview.clear()
        stockPreview.clear()
        groups.forEach { item ->
            val firstItem = item[0]
            when (firstItem.type) {
                1 -> {
                    boardAll = item as ArrayList<SearchObject>
                    val allboard = if (boardAll.size > 5) boardAll.subList(0, 5) else boardAll
                    boardPreview.addAll(allboard)
                }
                0 -> {//行情
                    stockAll = item as ArrayList<SearchObject>
                    val list = if (stockAll.size > 5) stockAll.subList(0, 5) else stockAll
                    stockPreview.addAll(list)
                }
            }
        }
    }

    fun setSearchContent(searchContent: String) {
        this.searchContent = searchContent
    }
}
