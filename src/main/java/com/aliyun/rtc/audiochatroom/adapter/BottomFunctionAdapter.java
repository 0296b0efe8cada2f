/*
 * Shows a row of function buttons from (name, icon resource) pairs and keeps a list of selected
 * positions that only the first two items can enter. Binding paints each icon's selected state
 * from that list and swaps the labels of positions 0 and 1 to match it; a click reports the
 * position to the listener, toggles the selection and rebinds that item.
 */
package com.aliyun.rtc.audiochatroom.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.rtc.audiochatroom.R;

import java.util.ArrayList;
import java.util.List;

public class BottomFunctionAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<Pair<String, Integer>> items;
    /**
     * Holds positions, not items; clicks check contains before adding, so each position appears at
     * most once and only 0 or 1 are ever added.
     */
    private List<Integer> selectedPositions;
    private FunctionCheckedListener listener;

    public BottomFunctionAdapter(Context context, ArrayList<Pair<String, Integer>> items) {
        this.context = context;
        this.items = items;
        this.selectedPositions = new ArrayList<>();
    }

    /**
     * Resets every item to unselected, so positions 0 and 1 show their unselected labels again.
     */
    public void clearSelection() {
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    public void setFunctionCheckedListener(FunctionCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FunctionViewHolder.
        FunctionViewHolder functionViewHolder = (FunctionViewHolder) holder;
        functionViewHolder.bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.rtc_audioliveroom_item_bottom_functions, parent, false);
        return new FunctionViewHolder(itemView);
    }

    private class FunctionViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView nameView;


        public FunctionViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.alivc_big_interactive_class_iv_bottom_function_icon);
            nameView = itemView.findViewById(R.id.alivc_big_interactive_class_tv_bottom_function_name);

        }

        public void bind(int position) {
            // The pair's name is the label except at positions 0 and 1, whose label is replaced
            // below.
            int res = items.get(position).second;
            String name = items.get(position).first;
            icon.setImageResource(res);
            icon.setBackgroundResource(R.drawable.rtc_audioliveroom_bg_bottom_btn_selector);
            // 判断是否选中
            if (selectedPositions.contains(position)) {
                // 设置为选中状态
                icon.setSelected(true);
            } else {
                icon.setSelected(false);
            }

            // 判断第一个和第二个条目是否处于选中状态
            if (position == 0 && icon.isSelected()) {
                // The label at 0 and 1 follows the selected state, so a selected position 0 shows
                // the unmute text and an unselected one the mute text.
                name = context.getString(R.string.alirtc_audioliveroom_string_unmute_mic);
            } else if (position == 0) {
                name = context.getString(R.string.alirtc_audioliveroom_string_mute_mic);
            } else if (position == 1 && icon.isSelected()) {
                name = context.getString(R.string.alirtc_audioliveroom_string_enable_all_remote_audio);
            } else if (position == 1) {
                name = context.getString(R.string.alirtc_audioliveroom_string_unenable_all_remote_audio);
            }

            nameView.setText(name);

            // 点击监听器
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before the selection toggles, so at that moment the list
                    // still holds the previous state.
                    if (listener != null) {
                        listener.onFunctionChecked(position);
                    }
                    // 如果当前位置已经被选中，则取消选中状态
                    if (selectedPositions.contains(position)) {
                        // Integer.valueOf makes this remove the element equal to position; the int
                        // overload would remove by index instead.
                        selectedPositions.remove(Integer.valueOf(position));
                    } else {
                        // 仅对第一个和第二个条目设置选中状态
                        if (position == 0 || position == 1) {
                            // No other position is ever selected, so clicking items from index 2
                            // on only notifies the listener and rebinds them.
                            selectedPositions.add(position);
                        }
                    }
                    // 刷新列表
                    notifyItemChanged(position);
                }
            });


        }
    }

    public interface FunctionCheckedListener {
        void onFunctionChecked(int position);
    }
}
