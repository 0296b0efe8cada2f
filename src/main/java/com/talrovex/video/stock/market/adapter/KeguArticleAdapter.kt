/*
 * Lists articles, each with a title, cover image, relative publish time and an optional bar for a
 * linked stock. The stock's quote comes from the shared KeguData.keguStockList lookup. A full bind
 * draws the whole row and installs the click handlers for the article and the stock bar. A bind
 * carrying the "updateData" payload only refreshes the bar's change percent from the same lookup,
 * so quotes can be refreshed without reloading titles or images.
 */
package com.talrovex.video.stock.market.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.Article
import com.talrovex.video.databinding.KeguArticleItemBinding
import com.talrovex.video.fragment.ArticleContentFragment
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.stock.bean.KeguData
import com.talrovex.video.stock.market.fragment.stock.StockDetailFragment
import com.talrovex.video.stock.util.formatPercent
import com.talrovex.video.stock.util.setChangeTextColorFromString
import com.talrovex.video.util.DateTimeUtils
import java.util.ArrayList

class KeguArticleAdapter : RecyclerView.Adapter<KeguArticleAdapter.ViewHolder>() {
    /**
     * Edited in place by callers, who must notify the adapter themselves after changing it.
     */
    val mList: MutableList<Article> = ArrayList()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val article = mList[position]
        holder.bind(article)
    }

    /**
     * Only the first payload is checked; any payload other than "updateData" leaves the row as it
     * is.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else if (payloads[0] == "updateData") {
            val article = mList[position]
            if (article.stock != null) {
                holder.binding.stockBarLayout.root.visibility = View.VISIBLE
                // A code missing from the lookup leaves stock null, so the percent text and its
                // colour are built from null.
                val stock = KeguData.keguStockList[article.stock.stockcode]
                holder.binding.stockBarLayout.changePercent.text = stock?.hexmFloatRate.formatPercent()
                holder.binding.stockBarLayout.changePercent.setChangeTextColorFromString(stock?.hexmFloatRate)
            } else {
                holder.binding.stockBarLayout.root.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = KeguArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(val binding: KeguArticleItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(article: Article) {
            binding.title.text = article.title
            GlideUtil.loadPic(itemView.context, article.thumbImageUrl, binding.coverImage)
            // Multiplying by 1000 treats timePublished as seconds and turns it into milliseconds,
            // so 90 becomes 90000.
            binding.time.text = DateTimeUtils.formatRelativeTime(article.timePublished * 1000)
            // The bar is hidden when there is no linked stock or it has no code, because both the
            // lookup and the click target need that code.
            if (article.stock == null || article.stock.stockcode == null) {
                binding.stockBarParent.visibility = View.GONE
            } else {
                val stockBar = article.stock
                binding.stockBarParent.visibility = View.VISIBLE
                // This lookup may find nothing; the name still comes from the article, while the
                // icon and percent fall back.
                val stock = KeguData.keguStockList[article.stock.stockcode]
                binding.stockBarLayout.name.text = stockBar.name
                // The market code picks the logo. Any other code, or a missing quote, passes 0,
                // which leaves the image empty.
                binding.stockBarLayout.iconImage.setImageResource(
                    when (stock?.code) {
                        "US" -> R.drawable.us_logo
                        "HK" -> R.drawable.hk_logo
                        "SH" -> R.drawable.sh_logo
                        "SZ" -> R.drawable.sz_logo
                        else -> 0
                    }
                )
                binding.stockBarLayout.changePercent.text = stock?.hexmFloatRate.formatPercent()
                binding.stockBarLayout.changePercent.setChangeTextColorFromString(stock?.hexmFloatRate)
                // A tap on the stock bar opens the detail screen for the article's stockcode.
                binding.stockBarLayout.root.setOnClickListener {
                    StockDetailFragment.start4(binding.root.context, stockBar.stockcode)
                }
            }
            // A tap anywhere else opens the article. The cast requires the adapter to be hosted in
            // a BaseActivity and throws ClassCastException otherwise.
            binding.root.setOnClickListener {
                val apf = ArticleContentFragment.newInstance(article.postGuid)
                (binding.root.context as BaseActivity).startFragment(apf, "ArticleContentFragment")
            }
        }
    }

}
