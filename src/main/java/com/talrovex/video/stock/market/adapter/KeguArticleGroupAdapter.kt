/*
 * Pages a list of articles into groups of three and shows each group as a vertical list nested
 * inside one fixed-width card. SeeMoreAdapter hosts these cards; openMore opens KeguFragment
 * through the host BaseActivity. A full bind replaces the nested adapter's contents. An
 * "updateData" payload is passed down to every nested row without replacing anything.
 */
package com.talrovex.video.stock.market.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.Article
import com.talrovex.video.databinding.KeguArticleGroupItemBinding
import com.talrovex.video.stock.market.fragment.kegu.KeguFragment
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.widget.recyclerview.SeeMoreAdapter

class KeguArticleGroupAdapter(context: Context) : SeeMoreAdapter<Article>(context) {
    override fun onBindViewHolder2(holder: RecyclerView.ViewHolder?, position: Int) {
        if (getItemViewType(position) == 2) {
            // Start index of this group: with 7 articles, position 2 gives f = 6, so subList(6, 7)
            // holds only the seventh article.
            val f = position * 3;
            // each item shows up to three articles; the last group may be shorter
            val articles = list.subList(f, minOf(f + 3, list.size))
            (holder as ViewHolder).bindArticles(articles)
        }
    }

    override fun onCreateViewHolder2(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = KeguArticleGroupItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        // The card's width is the screen width minus 40dp and its height wraps its content. It
        // takes RelativeLayout params whatever the parent is.
        val width = DisplayUtils.getScreenWidthMinusDp(40)
        binding.root.apply {
            layoutParams = RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ViewHolder(binding)
    }

    override fun openMore() {
        val fragment = KeguFragment()
        (context as BaseActivity).startFragment(fragment, "KeguFragment")
    }

    /**
     * Every position reports type 2, so onBindViewHolder2 binds a group for each position it is
     * handed.
     */
    override fun getItemViewType2(position: Int): Int =
            2

    override fun getItemCount(): Int {
        val listSize = list.size
        // One slot per group of three, plus one more: 7 articles give ceil(7/3) + 1 = 4, and an
        // empty list gives 1.
        return Math.ceil((listSize.toDouble()) / 3.0).toInt() + 1;
    }

    /**
     * An empty payload list means a full bind; "updateData" only asks the nested rows to redraw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else if (payloads[0] == "updateData") {
            (holder as ViewHolder).refreshAdapter()
        }
    }

    class ViewHolder(private val binding: KeguArticleGroupItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        private val articleAdapter = KeguArticleAdapter()

        init {
            val recyclerView = binding.recyclerview
            with(recyclerView) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                adapter = articleAdapter
            }


        }

        /**
         * The nested list is cleared and refilled, so a recycled card never keeps articles from
         * its previous group.
         */
        fun bindArticles(item: List<Article>) {
            articleAdapter.mList.clear()
            articleAdapter.mList.addAll(item)
            articleAdapter.notifyDataSetChanged()
        }

        /**
         * Passes the same "updateData" payload to every nested row.
         */
        fun refreshAdapter() {
            articleAdapter.notifyItemRangeChanged(0, articleAdapter.itemCount, "updateData")
        }
    }

}
