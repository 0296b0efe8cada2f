/*
 * Draws one grid of category tiles, each with an image, a title, an optional corner badge and an
 * optional update dot. The parent adapter supplies the categories and the dot list and may swap
 * both when it rebinds. Clicks are reported through OnJumpToCategoryListener instead of being
 * handled here. The click listener is attached once per holder at creation, so it uses the
 * holder's position at tap time, not the position it was bound with.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.bean.Category;
import com.talrovex.video.network.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;
import com.talrovex.video.R;

public class AllCategoryItemAdapter extends RecyclerView.Adapter {
    private List<Category> categories = new ArrayList<>();
    private List<Category> newCategories = new ArrayList<>();//有红点的分类
    private Context context;
    /**
     * May stay null, in which case taps do nothing.
     */
    private OnJumpToCategoryListener jumpListener;

    public interface OnJumpToCategoryListener {
        void jumpToCategory(Category category);
    }

    public void setNewCategories(List<Category> newCategories) {
        this.newCategories = newCategories;
    }

    public AllCategoryItemAdapter(List<Category> categories) {
        this.categories = categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_category_item_category_item, parent, false);
        final CategoryItemViewHolder viewHolder = new CategoryItemViewHolder(view);
        //拿到点击位置的数据，进入分类页面
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categories != null && categories.size() > 0) {
                    // The position is read at tap time; it is -1 when the holder is not bound, and
                    // it can fall outside a list swapped in since then, hence the range check.
                    int position = viewHolder.getBindingAdapterPosition();
                    if (position >= 0 && position < categories.size()) {
                        if (jumpListener != null) {
                            jumpListener.jumpToCategory(categories.get(position));
                        }
                    }
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CategoryItemViewHolder categoryHolder = (CategoryItemViewHolder) holder;
        final Category category = categories.get(position);
        //根据GUID显示图片
        if ("recommend".equals(category.getGuid())) {//精彩推荐
            GlideUtil.loadRoundedRectanglePic(context, R.drawable.img_category_recommend, categoryHolder.categoryImage);
        } else if ("shunyan".equals(category.getGuid())) {//顺言
            GlideUtil.loadRoundedRectanglePic(context, R.drawable.img_category_shunyan, categoryHolder.categoryImage);
        } else if ("fm".equals(category.getGuid())) {
            GlideUtil.loadRoundedRectanglePic(context, R.drawable.img_category_fm, categoryHolder.categoryImage);
        } else {
            GlideUtil.loadRoundedRectanglePic(context, category.getLogo(), categoryHolder.categoryImage);
        }

        //显示分类的title
        categoryHolder.categoryText.setText(category.getTitle());

        // A null or empty badge URL hides the badge; otherwise the badge is shown and loaded
        // without a placeholder.
        String slugUrl = category.getLogo_superscrip();
        if (!TextUtils.isEmpty(slugUrl)) {
            categoryHolder.slug.setVisibility(View.VISIBLE);
            GlideUtil.loadPicWithOutPlaceHolder(context, slugUrl, categoryHolder.slug);
        } else {
            categoryHolder.slug.setVisibility(View.GONE);
        }
        //是否显示更新红点
        if (newCategories != null && newCategories.size() > 0 && newCategories.contains(category)) {
            categoryHolder.redDot.setVisibility(View.VISIBLE);
        } else {
            categoryHolder.redDot.setVisibility(View.GONE);
        }
    }

    public void setOnJumpToCategoryListener(OnJumpToCategoryListener listener) {
        this.jumpListener = listener;
    }

    static class CategoryItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_image)
        ImageView categoryImage;
        @BindView(R.id.category_title)
        TextView categoryText;
        @BindView(R.id.slug)
        ImageView slug;
        @BindView(R.id.red_dot)
        ImageView redDot;

        public CategoryItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
