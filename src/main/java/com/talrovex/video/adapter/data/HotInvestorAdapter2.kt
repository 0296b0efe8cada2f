/*
 * Shows investors in a plain list, one row per investor, with no footer, stripes or pro check.
 * Tapping a row opens a WebViewFragment built from that investor's key. The activity comes from
 * the row binding's context when the click happens. The caller must notify the adapter after
 * calling setInvestors.
 */
package com.talrovex.video.adapter.data

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.viewholder.HotInvestorViewHolder
import com.talrovex.video.bean.data.Investor
import com.talrovex.video.databinding.ItemSevenHotBinding
import com.talrovex.video.fragment.WebViewFragment

class HotInvestorAdapter2: RecyclerView.Adapter<HotInvestorViewHolder>() {

    private var investors: MutableList<Investor> = ArrayList()

    fun  setInvestors(investors: MutableList<Investor>){
        this.investors = investors
    }
    /**
     * An empty list gives zero rows; each position is also an index into investors.
     */
    override fun getItemCount(): Int {
        return investors.size
    }

    override fun onBindViewHolder(holder: HotInvestorViewHolder, position: Int) {
        holder.bind(investors[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotInvestorViewHolder {
        val binding = ItemSevenHotBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val viewHolder = HotInvestorViewHolder(binding)
        viewHolder.itemView.setOnClickListener {
            // The position is read when the click happens; the indices check drops a holder that
            // is no longer bound to a row.
            viewHolder.bindingAdapterPosition.let { position ->
                if (position in investors.indices) {
                    // The investor key is appended directly to the end of the page address.
                    val fragment = WebViewFragment.newInstance(
                        "https://www.media-site.example/base/data/investfirm/"
                                + investors[position].investor_key
                    )
                    (binding.root.context as BaseActivity).startFragment(
                        fragment,
                        WebViewFragment::class.java.name
                    )

                }
            }

        }
        return viewHolder
    }

}
