/*
 * Shows a recommended-courses section whose inner list is either a two-column grid or one large
 * first card followed by plain rows. setLayoutType must run before updateCourses: it stores the
 * layout type and installs the matching layout manager and adapter. updateCourses relies on that
 * pairing to cast the adapter and hand it the list. Taps on a card reach the OnClickItemListener
 * as an adapter position, while taps on the "more" text post two events on the default EventBus.
 */
package com.talrovex.video.video.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.databinding.ItemCourseBigBinding
import com.talrovex.video.databinding.ItemCourseBinding
import com.talrovex.video.databinding.ItemCourseGridBinding
import com.talrovex.video.databinding.ItemGroupReommendBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.video.bean.VideoCourse
import com.talrovex.video.video.fragment.bought.SeeMoreCourseEvent
import org.greenrobot.eventbus.EventBus

class GroupCourseViewHolder(val binding: ItemGroupReommendBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * 0 selects the grid and any other value the large-first list; setLayoutType changes this
     * together with the adapter, so the casts in updateCourses match.
     */
    private var layoutType = 0
    /**
     * Stays null until addOnClickItemListener runs, so card taps are dropped until then; a later
     * call replaces the earlier listener.
     */
    private var clickListener: OnClickItemListener? = null

    fun addOnClickItemListener(listener: OnClickItemListener) {
        clickListener = listener
    }

    fun updateCourses(courses: List<VideoCourse>) {
        with(binding) {

            val adapter = recyclerView.adapter
            // With no adapter yet, because setLayoutType has not run, the list is ignored, though
            // the more-text listener below is still set.
            if (adapter != null) {
                if (layoutType == 0) (adapter as GridAdapter).setItems(courses) else {
                    // The large-first layout zeroes the list's margins; the cast requires the
                    // list's parent to be a ConstraintLayout.
                    val params = recyclerView.layoutParams as ConstraintLayout.LayoutParams
                    params.setMargins(0, 0, 0, 0)
                    (adapter as Reverse7Adapter).setItems(courses)
                }
                // A full refresh, since setItems swaps the whole backing list rather than
                // reporting single changes.
                adapter.notifyDataSetChanged()
            }


            moreText.setOnClickListener(CourseClickListener)
        }
    }


    /**
     * 刷新布局 ,0 grid, 1 reverse7
     */
    fun setLayoutType(layoutType: Int) {
        this.layoutType = layoutType
        if (layoutType == 0) {

            // Two columns, so five courses, for example, fill three rows with a single card in the
            // last row.
            val layoutManager = GridLayoutManager(binding.root.context, 2)
            binding.recyclerView.layoutManager = layoutManager
            val gridAdapter = GridAdapter()
            // A fresh adapter is created on each call, so the section is empty until updateCourses
            // supplies the list again.
            binding.recyclerView.adapter = gridAdapter
            //设置相同的item 间距
            val margin = DisplayUtils.intDpToPx(10)
            // The same padding left and right and none top or bottom, so the two columns sit
            // evenly inside the section.
            binding.recyclerView.setPadding(margin, 0, margin, 0)
        } else {
            val layoutManager = LinearLayoutManager(
                binding.root.context, RecyclerView.VERTICAL, false
            )
            binding.recyclerView.layoutManager = layoutManager
            val adapter = Reverse7Adapter()
            binding.recyclerView.adapter = adapter
        }
    }


    inner class GridAdapter : RecyclerView.Adapter<GridCourseViewHolder>() {


        private var items = ArrayList<VideoCourse>()

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): GridCourseViewHolder {
            val binding = ItemCourseGridBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            val holder = GridCourseViewHolder(binding)
            //添加点击事件
            holder.itemView.setOnClickListener {
                // The position is read at tap time, not bind time. It is RecyclerView.NO_POSITION
                // (-1) when the holder is not bound to the adapter, and that value is passed on
                // unchanged.
                val position = holder.bindingAdapterPosition
                clickListener?.onClick(position)
            }
            return holder
        }

        override fun onBindViewHolder(holder: GridCourseViewHolder, position: Int) {
            val video = items[position]
            holder.bind(video)
        }

        fun setItems(courses: List<VideoCourse>) {
            // Keeps the caller's list by reference, not a copy, so it must be an ArrayList at
            // runtime or the cast throws ClassCastException. The new items show only after
            // notifyDataSetChanged.
            this.items = courses as ArrayList<VideoCourse>
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    inner class Reverse7Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var items = ArrayList<VideoCourse>()

        private val bigViewType = 0

        private val listViewType = 1

        fun setItems(courses: List<VideoCourse>) {
            this.items = courses as ArrayList<VideoCourse>
        }


        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int): Int {
            // Only the first item gets the big card; four courses give one big card and three
            // rows.
            return if (position == 0) bigViewType else listViewType
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Casting by position matches getItemViewType, because position 0 is always created as
            // the big holder and every other position as a row.
            if (position == 0) {
                (holder as BigCourseViewHolder).bind(items[position])
            } else {
                (holder as CourseViewHolder).bind(items[position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == bigViewType) {
                val binding = ItemCourseBigBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                val holder = BigCourseViewHolder(binding)
                holder.itemView.setOnClickListener {
                    // Positions include the big card, so the first plain row reports 1.
                    val position = holder.bindingAdapterPosition
                    clickListener?.onClick(position)
                }
                return holder
            } else {
                val binding = ItemCourseBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                val holder = CourseViewHolder(binding)
                holder.itemView.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    clickListener?.onClick(position)
                }
                return holder
            }
        }
    }


    /**
     * It holds no state, so one shared instance serves every holder. Each tap posts both events in
     * this order.
     */
    private object CourseClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            // Posts the events that open the full course list
            EventBus.getDefault().post(SeeMoreCourseEvent("course"))
            EventBus.getDefault().post(NamedText("to_course"))
        }
    }


    /**
     * Receives the adapter position of the tapped card, counted from 0 within the inner list.
     */
    interface OnClickItemListener {
        fun onClick(position: Int)
    }


}
