/*
 * Shows articles as a paged feed. Each article row has a title, image, relative time and an
 * optional stock bar fed from KeguData.keguStockList, and a trailing footer shows the loading or
 * no-more-data state taken from recyclerViewUtil. The footer exists only when mList is non-empty
 * and always takes the last position, so article positions map one to one onto mList indexes. The
 * footer's state is read only when it is bound, so callers must notify the adapter after the
 * paging status changes.
 */
package com.talrovex.video.stock.market.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.bean.Article
import com.talrovex.video.databinding.ItemKeguArticleBinding
import com.talrovex.video.fragment.ArticleContentFragment
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.stock.bean.KeguData
import com.talrovex.video.stock.market.fragment.stock.StockDetailFragment
import com.talrovex.video.stock.util.formatPercent
import com.talrovex.video.stock.util.setChangeTextColorFromString
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import java.util.ArrayList

class KeguArticleAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Supplies the no-more-data flag for the footer. While it is null, the footer is bound without
     * its state being set.
     */
    var recyclerViewUtil: RecyclerViewUtil? = null
    /**
     * Articles in display order; callers change the list and then notify the adapter.
     */
    var mList: MutableList<Article> = ArrayList()
    private val itemViewType = 1
    /**
     * View type for the footer row, which getItemViewType gives to the last position.
     */
    private val footerViewType = 3

    override fun getItemCount(): Int {
        // Five articles give six rows, with the footer last. No articles give no rows, so an empty
        // feed shows no footer.
        return if (mList.isNotEmpty()) mList.size + 1 else mList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // With five articles, position 5 is the footer and positions 0 to 4 are articles.
            itemCount - 1 -> footerViewType
            else -> itemViewType
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            itemViewType -> {
                // The index equals the position because the footer comes after every article.
                val article = mList[position]
                val viewHolder = holder as ViewHolder
                viewHolder.bind(article)
            }
            else -> {
                recyclerViewUtil?.let {
                    val viewHolder = holder as ProgressBarViewHolder
                    // The footer switches between its loading and no-more-data looks based on the
                    // current paging flag.
                    viewHolder.setLoadingState(it.isNoMoreData())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = if (viewType == itemViewType) {
            val binding = ItemKeguArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        } else {
            // The footer is inflated from a plain layout rather than a binding class.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_progressbar, parent, false)
            ProgressBarViewHolder(view)
        }
        return viewHolder
    }


    class ViewHolder(val binding: ItemKeguArticleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(article: Article) {
            binding.title.text = article.title
            GlideUtil.loadPic(itemView.context, article.thumbImageUrl, binding.image)
            // Multiplying by 1000 treats timePublished as seconds; 90 becomes 90000 milliseconds.
            binding.time.text = DateTimeUtils.formatRelativeTime(article.timePublished * 1000)
            // The bar is hidden without a linked stock code, because both the lookup and the click
            // target need it.
            if (article.stock == null || article.stock.stockcode == null) {
                binding.stockBarParent.visibility = View.GONE
            } else {
                val stockBar = article.stock
                binding.stockBarParent.visibility = View.VISIBLE
                // This lookup may find nothing; the name still shows, while the icon and percent
                // fall back.
                val stock = KeguData.keguStockList[article.stock.stockcode]
                binding.stockBarLayout.name.text = stockBar.name
                // The market code picks the logo. An unknown code or a missing quote passes 0,
                // which leaves the image empty.
                binding.stockBarLayout.iconImage.setImageResource(
                    when (stock?.code) {
                        "US" -> R.drawable.us_logo
                        "HK" -> R.drawable.hk_logo
                        "SZ" -> R.drawable.sz_logo
                        "SH" -> R.drawable.sh_logo
                        else -> 0
                    }
                )
                binding.stockBarLayout.changePercent.text = stock?.hexmFloatRate.formatPercent()
                binding.stockBarLayout.changePercent.setChangeTextColorFromString(stock?.hexmFloatRate)
                binding.stockBarLayout.root.setOnClickListener {
                    // A tap on the stock bar opens the detail screen for the article's stockcode.
                    StockDetailFragment.start4(binding.root.context, stockBar.stockcode)
                }
            }
            // A tap on the row opens the article and requires the context to be a BaseActivity;
            // otherwise the cast throws ClassCastException.
            binding.root.setOnClickListener {
                val apf = ArticleContentFragment.newInstance(article.postGuid)
                (binding.root.context as BaseActivity).startFragment(apf, "ArticleContentFragment")
            }
        }

    }

}
