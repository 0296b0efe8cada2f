/*
 * Lists preset reward amounts followed by one extra row where the user types a custom amount, and
 * reports the chosen whole amount to OnSelectedAmountListener. selectedPosition is the shared
 * state: -1 means nothing chosen, 0 until the list size means a preset row, and the list size
 * means the custom row. Clicks move the selection and notify the old and new rows with the
 * "backgroundColor" payload, so only their highlight is redrawn. While nothing is chosen, binding
 * the default preset selects it and reports it. Typed values below 1000 are reported, and an empty
 * field reports 0.
 */
package com.talrovex.video.adapter.payment

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import butterknife.BindView
import butterknife.ButterKnife
import com.talrovex.video.R
import com.talrovex.video.bean.payment.RewardAmount
import com.talrovex.video.util.KeyboardUtil
import com.talrovex.video.widget.ToastHelper

class RewardAmountAdapter: RecyclerView.Adapter<ViewHolder>() {
    private  var context: Context? = null
    private var amounts: ArrayList<RewardAmount> = ArrayList()
    /**
     * The value -1 means no row is chosen; amounts.size means the custom row is chosen.
     */
    private var selectedPosition = -1
    private var listener: OnSelectedAmountListener? = null

    fun setAmounts(list: List<RewardAmount>){
        // Resetting the selection lets the default preset be picked again on its next bind. The
        // cast keeps the caller's list, and no notify call is made here.
        amounts = list as ArrayList<RewardAmount>
        selectedPosition = -1
    }

    // The last item is the custom amount entry
    override fun getItemCount(): Int {
        // An empty list shows no rows at all, not even the custom one. With 3 amounts there are 4
        // rows, and position 3 is the custom row.
        return if(amounts.size > 0) amounts.size + 1 else amounts.size
    }

    override fun getItemViewType(position: Int): Int {
        // View type 1 marks the custom row at position amounts.size, and 0 marks a preset row;
        // onCreateViewHolder branches on these values.
        return if(position == amounts.size) 1 else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(holder is RewardAmountViewHolder){
            // The price is cut to an Int before formatting and is shown as that whole number
            // followed by the currency sign.
            holder.text!!.text = String.format("%1d元",amounts[position].price.toInt())
            if(amounts[position].isDefault && selectedPosition == -1){
                // While nothing is selected yet, binding the default amount makes it the selection
                // and reports it to the listener.
                this.selectedPosition = position
                listener?.selectedAmount(amounts[position].price.toInt())
            }
            context?.let { updateAmountItem(position, holder, it) }
        }else if(holder is RewardAmountOtherViewHolder){
            if(context != null)
                updateOtherItem(position,holder)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position)
        } else{
            // Only the first payload is checked; any other payload leaves the row as it is.
            if("backgroundColor" == payloads[0]){
                if (holder is RewardAmountViewHolder) {
                    context?.let { updateAmountItem(position, holder, it) }
                } else if (holder is RewardAmountOtherViewHolder) {
                    if(context != null)
                        updateOtherItem(position,holder)
                }
            }
        }
    }

    private fun updateAmountItem(position: Int, holder: RewardAmountViewHolder, context: Context) {
        // The selected preset gets the dark background with light text; every other preset gets
        // the shape background with dark text.
        if (position == selectedPosition) {
            holder.itemView.background = ContextCompat.getDrawable(context, R.color.color_black_80)
            holder.text!!.setTextColor(ContextCompat.getColor(context, R.color.color_F5F5F5))
        } else {
            holder.itemView.background = ContextCompat.getDrawable(context, R.drawable.shape_reward_amount_bg)
            holder.text!!.setTextColor(ContextCompat.getColor(context, R.color.color_black_80))
        }
    }

    private fun updateOtherItem(position: Int, holder: RewardAmountOtherViewHolder) {
        // Selecting the custom row makes the field editable, focuses it, empties it and opens the
        // keyboard. Clearing the text while focused fires the watcher with empty text, so the
        // listener gets 0 until the user types.
        if (position == selectedPosition) {
            holder.itemView.background = ContextCompat.getDrawable(context!!, R.color.color_black_80)
            holder.edit!!.setTextColor(ContextCompat.getColor(context!!, R.color.color_F5F5F5))
            holder.edit!!.isFocusable = true
            holder.edit!!.isFocusableInTouchMode = true
            holder.edit!!.requestFocus()
            holder.edit!!.setText("")
            KeyboardUtil.showKeyboard(holder.edit!!)
        } else {
            holder.itemView.background = ContextCompat.getDrawable(context!!, R.drawable.shape_reward_amount_bg)
            holder.edit!!.setTextColor(ContextCompat.getColor(context!!, R.color.color_black_80))
            // Focus is dropped before the placeholder text is set, so the watcher, which acts only
            // while the field is focused, ignores that text.
            holder.edit!!.clearFocus()
            holder.edit!!.isFocusable = false
            holder.edit!!.isFocusableInTouchMode = false
            holder.edit!!.clearFocus()
            holder.edit!!.setText("自定义")
            KeyboardUtil.hideKeyboard(holder.itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        if(viewType == 0){
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_vmtpaymentchild, parent, false)
            val holder = RewardAmountViewHolder(view)
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val position: Int = holder.bindingAdapterPosition
                    // Only preset rows pass this check; the custom row has its own click handler
                    // below.
                    if (position in 0 until amounts.size) {
                        // Tapping the row that is already selected changes nothing and does not
                        // report the amount again.
                        if (position == selectedPosition)
                            return
                        val lastSelectedPosition: Int = selectedPosition
                        selectedPosition = position
                        notifyItemChanged(selectedPosition, "backgroundColor")
                        notifyItemChanged(lastSelectedPosition, "backgroundColor")
                        // A preset reports its price as an Int, with the same cut as the label in
                        // onBindViewHolder.
                        listener?.selectedAmount(amounts[position].price.toInt())
                    }
                }
            })
            return holder
        }
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_vmtpaymentother, parent, false)
        val holder = RewardAmountOtherViewHolder(view)
        holder.edit!!.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Only react to input typed by the user, not to the placeholder text
                if (holder.edit!!.isFocused){
                    if(!TextUtils.isEmpty(editable.toString()) && "自定义" != editable.toString()){
                        // For example, typing "250" reports 250. Typing "1200" shows a toast and
                        // does not call the listener, so the last reported amount stays.
                        val value: Int = editable.toString().toInt()
                        if(value < 1000){
                            listener?.selectedAmount(value)
                        }else {
                            ToastHelper.showShortToast("点到为止，请输入3位以内的整数哦")
                        }

                    }else{
                        listener?.selectedAmount(0)
                    }
                }

            }
        })
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val position: Int = holder.bindingAdapterPosition
                // This handler only moves the highlight and does not call the listener; the amount
                // comes from the text watcher once the user types.
                if (position == amounts.size) {
                    if (position == selectedPosition)
                        return
                    val lastSelectedPosition = selectedPosition
                    selectedPosition = position
                    notifyItemChanged(lastSelectedPosition, "backgroundColor")
                    notifyItemChanged(selectedPosition, "backgroundColor")
                }
            }
        })
        // The field fills the row and takes the finger, so its tap chooses the row too
        holder.edit!!.setOnClickListener { holder.itemView.performClick() }
        return holder
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setOnSelectedAmountListener(listener: OnSelectedAmountListener){
        this.listener = listener
    }

    /**
     * Receives whole amounts: a preset price, a typed value below 1000, or 0 when the custom field
     * is empty.
     */
    interface OnSelectedAmountListener{
        fun selectedAmount(amount: Int)
    }

    /**
     * Preset row; its text field holds the formatted price.
     */
    class RewardAmountViewHolder(itemView: View) : ViewHolder(itemView){
        @BindView(R.id.text)
        var text: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Custom-amount row; edit is both the tap target and the input field.
     */
    class RewardAmountOtherViewHolder(itemView: View) : ViewHolder(itemView){
        @BindView(R.id.edit)
        var edit: EditText? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
