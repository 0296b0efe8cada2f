/*
 * Lists special columns followed by one footer row. The footer shows a loading or finished state
 * based on the list size and RecyclerViewUtil's no-more-data flag. The column list is shared with
 * the owning fragment, which fills it and calls notifyDataSetChanged. Context is taken from the
 * parent in onCreateViewHolder and then used for binding, image loading and opening a column's tag
 * page.
 */
package com.talrovex.video.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.SpecialColumn;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.List;

public class SpecialColumnAdapter extends RecyclerView.Adapter {

    private List<SpecialColumn> columns;
    /**
     * Set in onCreateViewHolder, which always runs before a holder is bound, so binding and click
     * handlers can use it.
     */
    private Context context;
    /**
     * Must be set through setRecyclerViewUtil before a footer is bound, because footer binding
     * reads its flag.
     */
    private RecyclerViewUtil recyclerViewUtil;

    public SpecialColumnAdapter(List<SpecialColumn> columns){
        this.columns = columns;
    }

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil){
        this.recyclerViewUtil = recyclerViewUtil;
    }

    @Override
    public int getItemCount() {
       // Example: 3 columns give 4 items, with the footer at position 3. An empty list still gives
       // 1, the footer alone. A null list gives 0.
       return columns == null ? 0 : columns.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position columns.size() is always the footer (type 1). Every earlier position is a
        // column (type 0).
        if (position == columns.size()){
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder){
            // Titles of four or more characters get a width that wraps the text. Shorter titles
            // get a fixed 94 dp. Both branches set the width because holders are reused across
            // rows.
            if (columns.get(position).getColumn_title().length() >= 4){
                ViewGroup.LayoutParams params = ((ViewHolder) holder).title.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ((ViewHolder) holder).title.setLayoutParams(params);
            }else {
                ViewGroup.LayoutParams params = ((ViewHolder) holder).title.getLayoutParams();
                params.width = DisplayUtils.intDpToPxViaApp(context, 94);
                ((ViewHolder) holder).title.setLayoutParams(params);
            }
            ((ViewHolder) holder).title.setText(columns.get(position).getColumn_title());
            // A cover is loaded only when the column has an image URL.
            if(columns.get(position).getColumnCoverImageUrl()!=null) GlideUtil.loadPic(context, columns.get(position).getColumnCoverImageUrl(), ((ViewHolder) holder).image);
            ((ViewHolder) holder).content.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).content.setText(columns.get(position).getColumn_summary());

            // Opens the column's tag page with the column guid as a string, an empty second
            // argument and the type "specialColumn".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AllTagFragment fragment = AllTagFragment.Companion.newInstance(String.valueOf(columns.get(position).getColumn_guid()), "", "specialColumn");
                    ((BaseActivity)context).startFragment(fragment, AllTagFragment.class.getName());
                }
            });
        }else if(holder instanceof ProgressBarViewHolder){
            // The fragment requests pages of 10. A multiple of 10 with the flag unset means
            // another page may follow, so the footer shows loading. For example, 20 columns show
            // loading while 23 show the finished state.
            if (columns.size() % 10 == 0 && !recyclerViewUtil.isNoMoreData()){
                ((ProgressBarViewHolder) holder).setLoadingState(false);
            }else {
                ((ProgressBarViewHolder) holder).setLoadingState(true);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here so onBindViewHolder has a context for dp conversion, Glide and starting
        // fragments.
        context = parent.getContext();
        if (viewType == 0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_column, parent, false);
            return new ViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progressbar, parent, false);
            return new ProgressBarViewHolder(view);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.content)
        TextView content;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
