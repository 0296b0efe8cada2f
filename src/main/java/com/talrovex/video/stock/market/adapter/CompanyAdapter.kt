/*
 * Shows a company's details as a RecyclerView of up to five fixed sections: basic info, staff,
 * shareholders, issue data and outside holdings. Each section except info is a titled card with
 * its own nested list. A CompanyDetail set through setCompanyDetail is the only state, and the
 * item count, view types and binding all read it. With no detail the list holds one empty-state
 * cell. onCreateViewHolder picks a holder class per section type, and onBindViewHolder casts back
 * to that class and calls its bind, which builds rows from the detail and hands them to a nested
 * adapter.
 */
package com.talrovex.video.stock.market.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.adapter.viewholder.EmptyCommonViewHolder
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.databinding.ItemCompanyInfoBinding
import com.talrovex.video.databinding.ItemCompanyRecyclerviewWithTitleBinding
import com.talrovex.video.stock.bean.CompanyDetail
import com.talrovex.video.stock.bean.HoldingCompany
import com.talrovex.video.stock.bean.Issuerelated
import com.talrovex.video.stock.bean.Staff
import com.talrovex.video.stock.bean.StockHolder
import com.talrovex.video.stock.market.widget.form.Form2Adapter
import com.talrovex.video.stock.market.widget.form.Form3Adapter
import com.talrovex.video.stock.market.widget.form.Form4Adapter
import com.talrovex.video.stock.market.widget.form.KeyValueItem
import com.talrovex.video.util.recyclerview.RecyclerViewUtil

class CompanyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Source for every section; null means nothing is loaded, which collapses the list to the
     * single empty cell.
     */
    private var companyDetail: CompanyDetail? = null

    /**
     * Section types are tied to fixed positions in getItemViewType: 0 is info, 1 staff, 2 holders,
     * 3 issue data and 4 holdings.
     */
    private val infoViewType = 1
    private val staffViewType = 2
    private val holdersViewType = 3
    private val issuerelatedViewType = 4
    private val stockViewType = 5

    /**
     * Type 0 marks the empty-state cell and never clashes with the section types, which start at
     * 1.
     */
    private var emptyViewType: Int = 0

    fun setUtil(util: RecyclerViewUtil) {
    }

    /**
     * Only stores the value and does not notify the RecyclerView, so any refresh after the change
     * is up to the caller.
     */
    fun setCompanyDetail(companyDetail: CompanyDetail?) {
        this.companyDetail = companyDetail
    }


    override fun getItemCount(): Int {
        // Once a detail exists, all five sections are counted, including those later hidden for
        // missing data.
        return if (companyDetail != null) 5 else 1
    }

    override fun getItemViewType(position: Int): Int {
        // A count of 1 happens only when companyDetail is null, because a non-null detail always
        // gives 5.
        if (itemCount == 1) {
            return emptyViewType
        }
        when (position) {
            0 -> {
                return infoViewType
            }
            1 -> {
                return staffViewType
            }
            2 -> {
                return holdersViewType
            }
            3 -> {
                return issuerelatedViewType
            }
            else -> {
                // Reached for position 4, the last of the five sections.
                return stockViewType
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Recomputing the type from the position keeps each cast below in line with the holder
        // class that onCreateViewHolder built for that type. The empty type matches no branch and
        // is left unbound.
        val viewType = getItemViewType(position)
        if (viewType == infoViewType) {
            companyDetail?.run {
                val infoViewHolder = holder as CompanyInfoViewHolder
                infoViewHolder.bind(this)
            }
        } else if (viewType == staffViewType) {
            companyDetail?.run {
                // A null or empty staff list sends the row to RecyclerViewUtil.hide instead of
                // binding; one staff member is enough to bind it.
                if (staffs == null || staffs.size == 0) {
                    RecyclerViewUtil.hide(holder.itemView)
                } else {
                    val infoViewHolder = holder as StaffViewHolder
                    infoViewHolder.bind(this)
                }
            }
        } else if (viewType == holdersViewType) {
            companyDetail?.run {
                if (shareholders == null || shareholders.size == 0) {
                    RecyclerViewUtil.hide(holder.itemView)
                } else {
                    val infoViewHolder = holder as HoldersViewHolder
                    infoViewHolder.bind(this)
                }

            }
        } else if (viewType == issuerelatedViewType) {
            companyDetail?.run {
                // Issue data is a single object rather than a list, so only null hides this
                // section.
                if (issuerelated == null) {
                    RecyclerViewUtil.hide(holder.itemView)
                } else {
                    val infoViewHolder = holder as IssuerelatedViewHolder
                    infoViewHolder.bind(this)
                }
            }
        } else if (viewType == stockViewType) {
            companyDetail?.run {
                // The holdings section follows the same rule as staff and holders: a null or empty
                // list is hidden and anything else is bound.
                if (holdingcompanies == null || holdingcompanies.size == 0) {
                    RecyclerViewUtil.hide(holder.itemView)
                } else {
                    val infoViewHolder = holder as StockViewHolder
                    infoViewHolder.bind(this)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Four of the five section types share the titled-recyclerview layout and differ only in
        // their holder class; info has its own layout.
        return when (viewType) {
            infoViewType -> {
                val companyInfoBinding = ItemCompanyInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CompanyInfoViewHolder(companyInfoBinding)
            }
            staffViewType -> {
                val binding = ItemCompanyRecyclerviewWithTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                StaffViewHolder(binding)
            }
            holdersViewType -> {
                val binding = ItemCompanyRecyclerviewWithTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HoldersViewHolder(binding)
            }
            issuerelatedViewType -> {
                val binding = ItemCompanyRecyclerviewWithTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                IssuerelatedViewHolder(binding)
            }
            stockViewType -> {
                val binding = ItemCompanyRecyclerviewWithTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                StockViewHolder(binding)
            }
            emptyViewType -> {
                EmptyCommonViewHolder.create(parent.context, parent)
            }
            else -> {
                // Any type outside 0 to 5 gets a progress-bar holder.
                ProgressBarViewHolder.create(parent)
            }
        }

    }

    /**
     * Copies four fields of companyDetail.company straight into text views, with no placeholder
     * for missing values.
     */
    class CompanyInfoViewHolder(private val binding: ItemCompanyInfoBinding) : RecyclerView.ViewHolder((binding.root)) {
        fun bind(companyDetail: CompanyDetail) {
            companyDetail.company.run {
                binding.name.text = name
                binding.url.text = website
                binding.address.text = reglocation
                binding.industry.text = industry
            }
        }
    }


    class StaffViewHolder(private val binding: ItemCompanyRecyclerviewWithTitleBinding) : RecyclerView.ViewHolder((binding.root)) {
        fun bind(company: CompanyDetail) {
            binding.title.text = "高管介绍"

            // A new two-column grid and adapter are made on every bind, so a recycled holder does
            // not keep the previous company's cells.
            val gr = GridLayoutManager(binding.root.context, 2)
            binding.recyclerview.layoutManager = gr
            val adapter = CompanyGridAdapter()
            val items = company.staffs?.run {
                buildStaffList(this as List<Staff>)
            }
            if (items != null) {
                adapter.setItems(items)
            }
            // The value 2 matches the header pair that buildStaffList puts first, so those two
            // cells use the title layout and form the grid's first row.
            adapter.setTitleCount(2)
            binding.recyclerview.adapter = adapter
        }

        /**
         * Flat list read two cells per grid row: the header pair, then name and role for each
         * staff member. Two staff give 6 cells, which is 3 rows. A null name or a null role is
         * shown as "--".
         */
        fun buildStaffList(staffs: List<Staff>): List<String> {
            val items = mutableListOf<String>()
            items.add("姓名")
            items.add("职务")
            staffs.forEach { staff ->
                if (staff.name != null) {
                    items.add(staff.name)
                } else {
                    items.add("--")
                }
                if (staff.stafftypename != null) {
                    items.add(staff.stafftypename)
                } else {
                    items.add("--")
                }
            }
            return items
        }
    }

    class HoldersViewHolder(private val binding: ItemCompanyRecyclerviewWithTitleBinding) : RecyclerView.ViewHolder((binding.root)) {
        fun bind(company: CompanyDetail) {
            binding.title.text = "股东信息"
            // As in the staff section, the layout manager and adapter are rebuilt on each bind.
            val lineManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            binding.recyclerview.layoutManager = lineManager
            val adapter = Form3Adapter(binding.root.context)
            val items = company.shareholders?.run {
                buildHolderItems(this as List<StockHolder>)
            }
            if (items != null) {
                adapter.mList = items
            }

            binding.recyclerview.adapter = adapter
        }

        /**
         * The first item is the header row, and each holder then adds its name, share count and
         * ratio. A null count or null rate is shown as "--". For example, a holder with num set
         * and rate null gets num.toString() as value and "--" as value2, while the name is copied
         * even when null.
         */
        fun buildHolderItems(shareholders: List<StockHolder>): List<KeyValueItem> {
            val items = mutableListOf<KeyValueItem>()
            val titleItem = KeyValueItem()
            titleItem.key = "名称"
            titleItem.value = "持股数量"
            titleItem.value2 = "持股比例"
            items.add(titleItem)
            shareholders.forEach { holder ->
                val item = KeyValueItem()
                item.key = holder.name
                if (holder.num == null) {
                    item.value = "--"
                } else {
                    item.value = holder.num.toString()
                }
                if (holder.rate == null) {
                    item.value2 = "--"
                } else {
                    item.value2 = holder.rate.toString()
                }
                items.add(item)
            }
            return items
        }
    }

    class IssuerelatedViewHolder(private val binding: ItemCompanyRecyclerviewWithTitleBinding) : RecyclerView.ViewHolder((binding.root)) {
        fun bind(company: CompanyDetail) {
            binding.title.text = "发行相关"
            val manager = GridLayoutManager(binding.root.context, 2)
            // Positions 0 to 7 take one column each, so the first eight items sit in four pairs.
            // Positions 8 and 9, the last two items from buildIssuerItems, each take a full row.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position > 7) 2 else 1
                }
            }
            binding.recyclerview.layoutManager = manager
            val adapter = Form2Adapter(binding.root.context, R.layout.stock_item_key_value)
            val items = company.issuerelated?.run {
                buildIssuerItems(this)
            }
            if (items != null) {
                adapter.mList = (items)
            }
            binding.recyclerview.adapter = adapter
        }


        /**
         * Always returns exactly ten items in a fixed order, and the span lookup in bind depends
         * on that order. Each value is the field turned into text by a string template, with no
         * "--" substitution.
         */
        fun buildIssuerItems(issuerelated: Issuerelated): List<KeyValueItem> {
            val items = mutableListOf<KeyValueItem>()
            val keyValueItem0: KeyValueItem = KeyValueItem("成立时间", "${issuerelated.issuedate}")
            val keyValueItem1: KeyValueItem = KeyValueItem("上市时间", "${issuerelated.listingdate}")
            val keyValueItem2: KeyValueItem = KeyValueItem("发行数量", "${issuerelated.issuenumber}")
            val keyValueItem3: KeyValueItem = KeyValueItem("发行价格", "${issuerelated.issueprice}")
            val keyValueItem4: KeyValueItem = KeyValueItem("首日开盘价", "${issuerelated.openingprice}")
            val keyValueItem5: KeyValueItem = KeyValueItem("发行中签率", "${issuerelated.rate}")
            val keyValueItem6: KeyValueItem = KeyValueItem("预计募资", "${issuerelated.expectedtoraise}")
            val keyValueItem7: KeyValueItem = KeyValueItem("实际募资", "${issuerelated.actualraised}")
            val keyValueItem8: KeyValueItem = KeyValueItem("主承销商", "${issuerelated.mainunderwriter}")
            val keyValueItem9: KeyValueItem = KeyValueItem("上市保荐人", "${issuerelated.listingsponsor}")
            items.add(keyValueItem0)
            items.add(keyValueItem1)
            items.add(keyValueItem2)
            items.add(keyValueItem3)
            items.add(keyValueItem4)
            items.add(keyValueItem5)
            items.add(keyValueItem6)
            items.add(keyValueItem7)
            items.add(keyValueItem8)
            items.add(keyValueItem9)
            return items
        }
    }

    class StockViewHolder(private val binding: ItemCompanyRecyclerviewWithTitleBinding) : RecyclerView.ViewHolder((binding.root)) {
        fun bind(company: CompanyDetail) {
            binding.title.text = "对外参投"
            // The layout manager and adapter are rebuilt on each bind, as in the other list
            // sections.
            val lineManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            binding.recyclerview.layoutManager = lineManager
            val adapter = Form4Adapter(binding.root.context)
            val items = company.holdingcompanies?.run {
                buildHoldingItems(this as List<HoldingCompany>)
            }
            if (items != null) {
                adapter.mList = items
            }

            binding.recyclerview.adapter = adapter
        }

        /**
         * Starts with a header row of four labels, then adds one row per company. The ratio gets a
         * percent sign appended, so a participationratio of 12.5 becomes "12.5%". Name, main
         * business and amount are copied unchanged.
         */
        fun buildHoldingItems(items: List<HoldingCompany>): List<KeyValueItem> {
            val values = mutableListOf<KeyValueItem>()
            val titleItem = KeyValueItem()
            titleItem.key = "名称"
            titleItem.value = "主营业务"
            titleItem.value2 = "参投金额"
            titleItem.value3 = "投资占比"
            values.add(titleItem)
            items.forEach { company ->
                val item = KeyValueItem()
                item.key = company.name
                item.value = company.mainbusiness
                Log.e("holdingcompany", "mainbusuness:" + company.mainbusiness)
                item.value2 = company.investmentamount
                item.value3 = "${company.participationratio}%"
                values.add(item)
            }
            return values
        }
    }
}
