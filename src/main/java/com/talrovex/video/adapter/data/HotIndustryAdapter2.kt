/*
 * Shows industries in a plain list, one row per industry, with no footer, no stripe background and
 * no pro check. Tapping a row opens a WebViewFragment for that industry's page. The activity is
 * taken from the row binding's context when the click happens instead of being cached in a field.
 * New data takes effect only after the caller notifies the adapter.
 */
package com.talrovex.video.adapter.data

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.viewholder.HotIndustryViewHolder
import com.talrovex.video.bean.data.Industry
import com.talrovex.video.databinding.ItemSevenHotBinding
import com.talrovex.video.fragment.WebViewFragment

class HotIndustryAdapter2 : RecyclerView.Adapter<HotIndustryViewHolder>() {
    private var industries: List<Industry> = ArrayList()

    fun  setIndustries(industries: List<Industry>){
        this.industries = industries
    }
    /**
     * An empty list gives zero rows; every position maps directly to an industry index.
     */
    override fun getItemCount(): Int {
        return industries.size
    }

    override fun onBindViewHolder(holder: HotIndustryViewHolder, position: Int) {
        holder.bind(industries[position],position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotIndustryViewHolder {
        val binding = ItemSevenHotBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val viewHolder = HotIndustryViewHolder(binding)
        viewHolder.itemView.setOnClickListener {
            // The position is read when the click happens; the indices check ignores a holder that
            // is no longer bound to a row.
            viewHolder.bindingAdapterPosition.let { position ->
                if (position in industries.indices) {
                    // The industry name is URI-encoded and appended as the query value of the page
                    // address.
                    val fragment = WebViewFragment.newInstance(
                        "https://www.media-site.example/base/data/investment?industry="
                                + Uri.encode(industries[position].industry)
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
