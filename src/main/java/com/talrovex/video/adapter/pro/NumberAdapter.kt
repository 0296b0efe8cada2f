/*
 * Shows a fixed set of five statistic tiles, each with an icon, a title, an animated count and a
 * "+increment" badge, all filled from one DataVariation held in data. onCreateViewHolder copies
 * the title and picture lists out of data. onBindViewHolder then indexes those lists and picks the
 * count fields by position. A tap opens a web page for that tile inside the hosting BaseActivity.
 * Because the item count is always five, data must be set before the list is laid out, and its
 * titles and pics must each hold at least five entries.
 */
package com.talrovex.video.adapter.pro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.pro.DataVariation
import com.talrovex.video.fragment.WebViewFragment
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.widget.NumberAnimTextView

class NumberAdapter : RecyclerView.Adapter<NumberAdapter.ViewHolder> {
    var data: DataVariation? = null
    val mContext: Context?
    private var titles: List<String>? = null //title
    private var pics: List<String>? = null //图片地址
    /**
     * Each tile's page is this base followed by the path at the same index in paths; for example,
     * position 2 opens baseUrl followed by "/investor".
     */
    val baseUrl = "http://m.example/base/data"
    val paths = arrayOf("/product", "/investfirm", "/investor", "/founder", "/investment")

    constructor(mContext: Context, from : String) {
        this.mContext = mContext
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        // The lists are re-read from data on every holder creation, so bind uses whatever data
        // held when the last holder was created; a null data throws here.
        val list: DataVariation? = data
        titles = list!!.titles()
        pics = list.pics()
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_number, parent, false)
        val holder = ViewHolder(view)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        GlideUtil.loadPicWithOutPlaceHolder(mContext!!, pics!![position], holder.icon!!)
        holder.title!!.text = titles!![position]
        val animationDuration = 500L
        //数字动画效果
        holder.number!!.setDuration(animationDuration) // 设置整个动画过程的时间
        //+标识显示
        holder.increment!!.visibility = View.VISIBLE
        // The VISIBLE set above is only a default. Each branch hides the badge when that tile's
        // increment is exactly the string "0": an increment of "12" shows "+12", while "0" hides
        // the badge.
        val dataList: DataVariation? = data
        if (dataList != null) {
            if (position == 0) {
                if ("0" != dataList.company_increment) {
                    holder.increment!!.visibility = View.VISIBLE
                } else {
                    holder.increment!!.visibility = View.GONE
                }
                holder.number!!.setNumberString(dataList.company_count)
                holder.increment!!.setText("+" + dataList.company_increment)
            } else if (position == 1) {
                if ("0" != dataList.investfirm_increment) {
                    holder.increment!!.visibility = View.VISIBLE
                } else {
                    holder.increment!!.visibility = View.GONE
                }
                holder.number!!.setNumberString(dataList.investfirm_count)
                holder.increment!!.setText("+" + dataList.investfirm_increment)
            } else if (position == 2) {
                if ("0" != dataList.investor_increment) {
                    holder.increment!!.visibility = View.VISIBLE
                } else {
                    holder.increment!!.visibility = View.GONE
                }
                holder.number!!.setNumberString(dataList.investor_count)
                holder.increment!!.setText("+" + dataList.investor_increment)
            } else if (position == 3) {
                if ("0" != dataList.founder_increment) {
                    holder.increment!!.visibility = View.VISIBLE
                } else {
                    holder.increment!!.visibility = View.GONE
                }
                holder.number!!.setNumberString(dataList.founder_count)
                holder.increment!!.setText("+" + dataList.founder_increment)
            } else if (position == 4) {
                // The last tile uses investment_investment both to decide the badge's visibility
                // and as its text, paired with investment_count.
                if ("0" != dataList.investment_investment) {
                    holder.increment!!.visibility = View.VISIBLE
                } else {
                    holder.increment!!.visibility = View.GONE
                }
                holder.number!!.setNumberString(dataList.investment_count)
                holder.increment!!.setText("+" + dataList.investment_investment)
            }
        }
        // The listener captures the position at bind time and uses it to index paths. The cast
        // requires mContext to be a BaseActivity.
        holder.itemView.setOnClickListener{
            val fragment =
                WebViewFragment.newInstance(baseUrl + paths[position])
            (mContext as BaseActivity).startFragment(
                fragment,
                "WebViewFragment"
            )
        }

    }

    override fun getItemCount(): Int = 5

    inner class ViewHolder(
        view: View?
    ) :
        RecyclerView.ViewHolder(view!!) {
        @BindView(R.id.icon)
        @JvmField
        var icon: ImageView? = null

        @BindView(R.id.number)
        @JvmField
        var number: NumberAnimTextView? = null

        @BindView(R.id.title)
        @JvmField
        var title: TextView? = null

        @BindView(R.id.increment)
        @JvmField
        var increment: TextView? = null

        init {
            // Fills the four nullable fields from itemView through the matching ViewBinding class,
            // which is why the bind code dereferences them with !!.
            ButterKnife.bind(this, itemView)
        }
    }
}
