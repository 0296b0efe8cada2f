/*
 * Shows a member-rights section: a header title, a see-more label and a four-column grid of
 * rights, each with an icon and a name. The constructor sets up the grid, creates its adapter and
 * writes fixed header texts. The inner adapter loads images with the outer holder's context and
 * renders the list last given to setItems. Each cell is one quarter of the screen wide, so four
 * cells fill a grid row.
 */
package com.talrovex.video.adapter.pro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;

import com.talrovex.video.bean.pro.ProRight;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ProRightsViewHolder2 extends RecyclerView.ViewHolder {
    RecyclerView recyclerView;
    Context context;
    TextView title, seeMore;
    /**
     * Created once per holder. Data arrives through adapter.setItems, which only swaps the list,
     * so the grid redraws only after the adapter is notified of the change.
     */
    ProRightsAdapter adapter;

    public ProRightsViewHolder2(View itemView) {
        super(itemView);
        context = itemView.getContext();
        recyclerView = itemView.findViewById(R.id.recyclerview);
        // A span count of 4 matches the quarter-screen cell width set in onCreateViewHolder.
        GridLayoutManager layout = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layout);
        adapter = new ProRightsAdapter();
        recyclerView.setAdapter(adapter);
        // Stops the inner grid from taking part in nested scrolling, so scrolling is left to the
        // enclosing list.
        recyclerView.setNestedScrollingEnabled(false);
        title =  itemView.findViewById(R.id.title);
        seeMore =  itemView.findViewById(R.id.see_more);
        title.setText("会员权益");
        seeMore.setText("权益详情");
    }

    class ProRightsAdapter extends RecyclerView.Adapter<ProRightsAdapter.ViewHolder> {

        /**
         * Starts empty so getItemCount returns 0 before setItems is called; passing null to
         * setItems would make getItemCount throw NullPointerException.
         */
        List<ProRight> items = new ArrayList<>();

        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView icon;

            TextView title;

            ViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.icon);
                title = itemView.findViewById(R.id.title);
            }
        }
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Uses the outer holder's context and loads the cover image with no placeholder.
            GlideUtil.loadPicWithOutPlaceHolder(context, items.get(position).getModule_cover_image(), holder.icon);
            holder.title.setText(items.get(position).getModule_name());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.cell_pro_service, parent, false);
            boolean b = AppPreferences.getInstance().getDebugMode();
            // Integer division drops the remainder: a 1080 px screen gives 270 px cells, and so
            // does a 1081 px screen.
            int width = DisplayUtils.getScreenWidth() / 4;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);
            return new ProRightsAdapter.ViewHolder(itemView);
        }

        public void setItems(List<ProRight> items) {
            // Stores the caller's list reference, so later changes to that list show up on the
            // next bind.
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

}
