/*
 * Lists up to five menu entries on the recommend page, each drawn as a round icon with its module
 * name. The list is replaced wholesale through the list property or setList, and onBindViewHolder
 * hands the entry at each position to RecommendModuleViewHolder. One click listener per holder,
 * attached at creation, reads the entry at the holder's current position and routes by pageType.
 * "H5" opens a web page, while "native" either starts a fragment on the hosting BaseActivity or
 * posts a RecommendModuleEvent on the default EventBus.
 */
package com.talrovex.video.adapter.recommend

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.recommend.RecommendModule
import com.talrovex.video.databinding.ItemRecommendMenuModuleBinding
import com.talrovex.video.event.RecommendModuleEvent
import com.talrovex.video.fragment.WebViewFragment
import com.talrovex.video.fragment.pro.ProTabFragment2
import com.talrovex.video.fragment.tag.AllTagFragment
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.stock.market.activity.StockTabFragment
import com.talrovex.video.util.JsonUtils

import org.greenrobot.eventbus.EventBus

/**
 * description: 推荐页面——Menu 模块Adapter.
 */
class RecommendModuleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mList: ArrayList<RecommendModule> = arrayListOf<RecommendModule>()

    /**
     * The setter is given the JVM name replaceList so it does not clash with setList. Neither one
     * notifies the adapter, so a refresh has to be triggered separately.
     */
    var list: ArrayList<RecommendModule>
        get() = mList
        @JvmName("replaceList") set(list) {
            mList = list
        }

    override fun getItemCount(): Int {
        // Caps the count at five: a list of 3 shows 3 items, and a list of 7 shows only the first
        // 5.
        return if (mList.size <= 4) mList.size else 5
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        (holder as RecommendModuleViewHolder).bind(mList[i])
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding = ItemRecommendMenuModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = RecommendModuleViewHolder(binding)
        // The listener is attached once per holder rather than on each bind, so it looks up the
        // position at click time.
        binding.root.setOnClickListener{
            val adapterPosition: Int = holder.bindingAdapterPosition
            // The range check drops clicks while the holder has no valid position, such as -1
            // during a removal. It also drops clicks whose position lies past the end of a list
            // swapped for a shorter one.
            if (adapterPosition >= 0 && adapterPosition < mList.size) {
                val recommendModule: RecommendModule = mList[adapterPosition]
                val pageType = recommendModule.pageType
                // Any other pageType ignores the click, as do an H5 entry without moduleUrl and a
                // native entry without entityType.
                when(pageType){
                    "H5" ->
                        recommendModule.moduleUrl?.let {
                            val fragment = WebViewFragment.newInstance(it)
                            (parent.context as BaseActivity).startFragment(fragment, WebViewFragment::class.java.name)
                        }
                    "native" ->
                        recommendModule.entityType?.let {
                            when(it){
                                "kegu" ->{
                                    val fragment = StockTabFragment()
                                    (parent.context as BaseActivity).startFragment(fragment, StockTabFragment::class.java.name)
                                }
                                "category"-> {
                                    // Parses itemData as JSON to read the is_special_feed flag
                                    // carried with the event.
                                    val itemData = JsonUtils.toJsonObject(recommendModule.itemData)
                                    val recommendModuleEvent = RecommendModuleEvent(
                                        "first_jump_to_category",
                                        recommendModule.entityGuid,
                                        recommendModule.moduleName,
                                        itemData.getBoolean("is_special_feed")
                                    )
                                    EventBus.getDefault().post(recommendModuleEvent)
                                }
                                "fm"-> {
                                    // fm and words post the same action as category, but pass only
                                    // a fixed second value instead of a guid, a name and a flag.
                                    val recommendModuleEvent = RecommendModuleEvent(
                                        "first_jump_to_category",
                                        "fm"
                                    )
                                    EventBus.getDefault().post(recommendModuleEvent)
                                }
                                "pro"-> ProTabFragment2.startProTabFragment2(parent.context, true, "PRO")
                                "tag"-> {
                                    // tag and special_report open the same AllTagFragment and
                                    // differ only in the third argument; both need a non-null
                                    // entityGuid.
                                    val fragment = AllTagFragment.newInstance(recommendModule.entityGuid!!, "", "tag")
                                    (parent.context as BaseActivity).startFragment(fragment, AllTagFragment::class.java.name)
                                }
                                "special_report"->{
                                    val fragment = AllTagFragment.newInstance(recommendModule.entityGuid!!, "", "specialTag")
                                    (parent.context as BaseActivity).startFragment(fragment, AllTagFragment::class.java.name)
                                }
                                "words"->{
                                    val recommendModuleEvent = RecommendModuleEvent(
                                        "first_jump_to_category",
                                        "shunyan"
                                    )
                                    EventBus.getDefault().post(recommendModuleEvent)
                                }
                            }
                        }
                }
            }
        }
        return holder
    }

    fun setList(list: ArrayList<RecommendModule>) {
        mList = list
    }

    class RecommendModuleViewHolder(
        private val binding: ItemRecommendMenuModuleBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Loads the cover image as a circle into iconView and sets the title. Clicks are handled
         * by the adapter, not here.
         */
        fun bind(recommendModule: RecommendModule) {
            //设置圆角和样式
            GlideUtil.loadCirclePic(
                binding.root.context,
                recommendModule.getModuleCoverImageUrl(),
                binding.iconView
            )
            binding.menuTitle.text = recommendModule.moduleName
        }
    }
}
