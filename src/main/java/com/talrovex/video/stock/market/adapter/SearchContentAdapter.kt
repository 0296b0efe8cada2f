/*
 * Lists the entries of one search group inside a result card, using a board row for type 1 and a
 * stock row otherwise. Every row opens the matching detail screen and records the search in
 * LocalStore. Stock rows also carry a follow icon, which posts the change to the server. On
 * success it flips the item's flag, redraws just the icon through the stockUpdate payload and
 * posts a sticky event. The owning card supplies the items and search text through setItems and
 * setSearchText, which do not notify, so the caller issues the notifications.
 */
package com.talrovex.video.stock.market.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.account.fragment.LoginFragment
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.database.LocalStore
import com.talrovex.video.databinding.ItemHotStockBinding
import com.talrovex.video.databinding.ItemStockSearchBoardBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.listener.base.LoginDismissAdapter
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.stock.bean.SearchObject
import com.talrovex.video.stock.market.fragment.board.BoardDetailFragment
import com.talrovex.video.stock.market.fragment.stock.StockDetailFragment
import com.talrovex.video.stock.network.StockService
import com.talrovex.video.textstyle.StockViewHelper
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.widget.ToastHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class SearchContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list by reference; the owning card swaps it between its preview and full
     * lists.
     */
    private var items = ArrayList<SearchObject>()
    private var searchText: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val binding: ItemStockSearchBoardBinding =
                    ItemStockSearchBoardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val viewHolder = StockSearchBoardViewHolder(binding)
                // The position is read at click time; NO_POSITION during layout changes makes the
                // click do nothing.
                viewHolder.itemView.setOnClickListener {
                    val pos = viewHolder.bindingAdapterPosition
                    if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                    val searchObject = items[pos]
                    // The pid is passed as text, and the cast requires the hosting context to be a
                    // BaseActivity.
                    val fragment = BoardDetailFragment.newInstanceWithGuid(searchObject.name, searchObject.pid.toString())
                    (parent.context as BaseActivity).startFragment(fragment, fragment.javaClass.name)
                    LocalStore.getInstance(parent.context).saveStockSearch(
                        searchObject.name,
                        searchObject.code,
                        searchObject.type
                    )
                }
                return viewHolder
            }
            else -> {
                val binding: ItemHotStockBinding =
                    ItemHotStockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val viewHolder = OptionalHotStockViewHolder(binding)
                // Without a stored user key, the login screen opens and the toggle runs only after
                // a successful login, using the position captured at click time. With a key, the
                // toggle runs at once whatever the current state.
                viewHolder.binding.iconImage1.setOnClickListener {
                    val pos = viewHolder.bindingAdapterPosition
                    if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                    val j = AppPreferences.getInstance()
                    if (TextUtils.isEmpty(j.getUserUniqueKey())) {
                        val f = LoginFragment()
                        f.setOnLoginFragmentDismissListener(object : LoginDismissAdapter() {
                            override fun onLoginSuccess() {
                                toggleFollowing(pos)
                            }
                        })
                        (parent.context as BaseActivity).startFragment(f, LoginFragment::class.java.name)
                    } else if (items[pos].isCurrentUserFollowing) {
                        toggleFollowing(pos)
                    } else {
                        toggleFollowing(pos)
                    }

                }
                viewHolder.itemView.setOnClickListener {
                    val pos = viewHolder.bindingAdapterPosition
                    if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                    val searchObject = items[pos]
                    // Lowercases the two-character prefix, so SH600000 becomes sh600000; a code
                    // shorter than two characters throws.
                    val code = searchObject.code.substring(0, 2).lowercase() + searchObject.code.substring(2)
                    StockDetailFragment.start4(parent.context, code)
                    LocalStore.getInstance(parent.context).saveStockSearch(
                        searchObject.name,
                        searchObject.code,
                        searchObject.type
                    )
                }
                return viewHolder
            }
        }
    }

    /**
     * Sends the opposite of the current follow state as a one-key JSON map; for example, an
     * unfollowed SH600000 posts {"SH600000":true}. The following value is captured before the
     * request, and the item's flag changes only inside onNext, so a request that delivers no
     * result leaves the icon unchanged.
     */
    private fun toggleFollowing(position: Int) {
        val searchObject = items[position]
        val code = searchObject.code
        val following = searchObject.isCurrentUserFollowing
        val j = JSONObject()
        if (following) { // remove
            j.put(code, false)
        } else { // add
            j.put(code, true)
        }

        val json = j.toString()
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        Api.createRX(StockService::class.java)
            .postStockInterest(body)
            .subscribe(object : BaseSubscriber<Result<Any>>() {
                override fun onNext(tResult: Result<Any>) {
                    super.onNext(tResult)
                    if (following) {
                        searchObject.isCurrentUserFollowing = false
                        ToastHelper.showLongToast("取消自选成功")
                    } else {
                        searchObject.isCurrentUserFollowing = true
                        ToastHelper.showLongToast("添加自选成功")
                    }
                    // The payload makes the partial bind redraw only the follow icon instead of
                    // the whole row. Because the event is sticky, subscribers that register later
                    // still receive it.
                    notifyItemChanged(position, "stockUpdate")
                    EventBus.getDefault().postSticky(NamedText("stockOptionalChange"))
                }
            })
    }

    fun setItems(items: List<SearchObject>) {
        // Requires an ArrayList; keeps the reference without copying or notifying.
        this.items = items as ArrayList<SearchObject>
    }

    fun setSearchText(text: String?) {
        this.searchText = text
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every type other than 0 is shown as a board row, matching the board branch in
        // onCreateViewHolder.
        return when (items[position].type) {
            0 -> 0
            1 -> 1
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StockSearchBoardViewHolder -> {
                holder.bind(items[position], searchText)
            }
            is OptionalHotStockViewHolder -> {
                holder.bindSearchObject(items[position], searchText)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked. An empty payload list falls back to a full bind, and
        // any payload other than stockUpdate changes nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (payloads[0] == "stockUpdate") {
                when (holder) {
                    is OptionalHotStockViewHolder -> {
                        val following = items[position].isCurrentUserFollowing
                        val iconResId = if (following) R.drawable.ic_keguyuan_like else R.drawable.ic_keguyuan_unlike
                        holder.binding.iconImage1.setImageResource(iconResId)
                    }
                }
            }
        }
    }

    inner class StockSearchBoardViewHolder(private val binding: ItemStockSearchBoardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        /**
         * Sets the badge from plateType and highlights the search text inside the board name.
         */
        fun bind(searchResult: SearchObject, searchText: String?) {
            val stockType = searchResult.plateType
            StockViewHelper.setStockTypeIcon(stockType, binding.boardMarket)
            val displayName = searchResult.name
            StockViewHelper.highlightKeyword(searchText, binding.boardName, displayName, context)
        }
    }
}
