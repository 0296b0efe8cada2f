/*
 * Shows a list of articles as rows with a title, a read count and a bookmark count. The adapter
 * inflates one row layout per holder, and each holder fills its views from one Article.
 */
package com.talrovex.video.adapter.tag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.talrovex.video.R
import com.talrovex.video.bean.Article
import com.talrovex.video.util.NumberFormatter

class SpecialTagShareAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var articles = ArrayList<Article>()

    override fun getItemCount(): Int = articles.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        val holder: TagSpecialShareViewHolder = holder as TagSpecialShareViewHolder
        val article = articles[position]
        holder.bindArticle(article)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tag_special_share, parent, false)
        return TagSpecialShareViewHolder(view)
    }

    /**
     * Keeps the caller's list itself and triggers no refresh, so the caller must notify the
     * adapter after calling this.
     */
    fun setList(list: ArrayList<Article>) {
        this.articles = list
    }

    class TagSpecialShareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.post_title)
        lateinit var postTitle: TextView
        @BindView(R.id.num_scan)
        lateinit var numScan: TextView
        @BindView(R.id.num_collect)
        lateinit var numCollect: TextView

        init {
            // Fills the lateinit views, so it must run before bindArticle touches them.
            ButterKnife.bind(this, itemView)
        }

        fun bindArticle(article: Article) {
            postTitle.text = article.title
            // A count of 0 hides its view. Setting VISIBLE again matters because a recycled row
            // may have been hidden earlier.
            if (article.numberOfReads > 0) {
                numScan.visibility = View.VISIBLE
                numScan.text = NumberFormatter.formatCount(article.numberOfReads)
            } else {
                numScan.visibility = View.GONE
            }
            if (article.numberOfBookmarks > 0) {
                numCollect.visibility = View.VISIBLE
                numCollect.text = NumberFormatter.formatCount(article.numberOfBookmarks)
            } else {
                numCollect.visibility = View.GONE
            }
        }
    }
}
