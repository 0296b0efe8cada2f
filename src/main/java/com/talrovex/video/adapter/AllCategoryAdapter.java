/*
 * Shows all categories as sections, one per group, each with a heading and a three-column grid of
 * tiles served by a nested AllCategoryItemAdapter. The type of a group's first category decides
 * its heading and which list marks tiles with update dots. Tapping a tile either posts an event
 * and dismisses the activity's last fragment, or opens that category's own screen. The caller sets
 * both dot lists, and they are read again on every bind.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.Category;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.recommend.HomeCategoryFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.talrovex.video.R;

public class AllCategoryAdapter extends RecyclerView.Adapter {
    private List<List<Category>> categoryGroups = new ArrayList<>();
    private List<Category> navCategories = new ArrayList<>();
    private List<Category> otherCategories = new ArrayList<>();

    private Context context;

    public AllCategoryAdapter(List<List<Category>> categoryGroups) {
        this.categoryGroups = categoryGroups;
    }

    public void setNavCategories(List<Category> navCategories) {
        this.navCategories = navCategories;
    }

    public void setOtherCategories(List<Category> otherCategories) {
        this.otherCategories = otherCategories;
    }

    @Override
    public int getItemCount() {
        return categoryGroups.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_category_all_category, parent, false);
        return new AllCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Every group must hold at least one category, since get(0) throws on an empty list.
        final List<Category> categories = categoryGroups.get(position);
        final AllCategoryViewHolder viewHolder = (AllCategoryViewHolder) holder;
        final Category firstCategory = categories.get(0);
        // A recycled holder keeps its nested adapter and only swaps in the new group, so no
        // adapter is built per bind.
        if (viewHolder.itemAdapter == null) {
            viewHolder.itemAdapter = new AllCategoryItemAdapter(categories);
        } else {
            viewHolder.itemAdapter.setCategories(categories);
        }
        // Groups of type "nav_list" get the home-category heading and take their dots from
        // navCategories; any other type uses otherCategories and the more-categories heading.
        if ("nav_list".equals(firstCategory.getType())) {
            viewHolder.itemAdapter.setNewCategories(navCategories);
            viewHolder.categoryType.setText(context.getResources().getString(R.string.home_category));
        } else {
            viewHolder.itemAdapter.setNewCategories(otherCategories);
            viewHolder.categoryType.setText(context.getResources().getString(R.string.more_category));
        }
        //跳转分类
        viewHolder.itemAdapter.setOnJumpToCategoryListener(new AllCategoryItemAdapter.OnJumpToCategoryListener() {
            @Override
            public void jumpToCategory(Category category) {
                // Navigation-bar categories are announced with a "jump_to_category" event that
                // carries the category guid as its title, then the activity's last fragment is
                // dismissed; the context must be a BaseActivity for the cast to work.
                if ("nav_list".equals(category.getType())) {//导航栏
                    NamedText namedText=new NamedText("jump_to_category");
                    namedText.setTitle(category.getGuid());
                    EventBus.getDefault().post(namedText);
                    ((BaseActivity) context).getLastFragment().dismiss();//退出全部分类页面
                } else {//首页频道
                    // Any other category opens its own channel screen, keyed by guid and titled
                    // with the category title, with both flags false.
                    HomeCategoryFragment homeCategoryFragment =
                            HomeCategoryFragment.newInstance(category.getGuid(),
                                    category.getTitle(), false, false);
                    ((BaseActivity) context).startFragment(homeCategoryFragment, HomeCategoryFragment.class.getName());
                }
            }
        });
        // Setting the adapter again and notifying it makes the grid redraw with the group just
        // swapped in.
        viewHolder.recyclerView.setAdapter(viewHolder.itemAdapter);
        viewHolder.itemAdapter.notifyDataSetChanged();
    }

    static class AllCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_type)
        TextView categoryType;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        private AllCategoryItemAdapter itemAdapter;

        public AllCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each section lays out three tiles per row.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        }
    }
}
