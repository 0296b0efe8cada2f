/*
 * Shows a category page as one list whose item 0 is the Category header and whose later items are
 * articles, followed by a footer row for paging. The header row shows the title, description and
 * logo, and sizes its underline to the title once laid out. Each article row gets one click
 * listener at creation that opens the article's content fragment. The click label also reads item
 * 0, so it must stay a Category. setItems swaps the list without notifying, and
 * setRecyclerViewUtil must be called before the footer is bound.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ArticleViewHolder;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Category;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Object> items = new ArrayList<>();
    private Context context;
    LayoutInflater inflater;
    RecyclerViewUtil recyclerViewUtil;

    public CategoryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        DisplayUtils.getDp130(this.context);
        DisplayUtils.getDp89(this.context);

    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    // The first item is the category header; one extra row for the load-more footer
    @Override
    public int getItemCount() {
        // A list holding only the header, or nothing, shows no rows. A header plus ten articles
        // (11 items) gives 12 rows.
        if (items.size() > 1) {
            return items.size() + 1;
        }
        return 0;
    }

    // 0: category header, 1: article, 2: load-more footer
    @Override
    public int getItemViewType(int position) {
        // The footer check runs before the header check. A one-item list would make position 0 the
        // footer, but getItemCount returns 0 for that case, so it never comes up.
        if (position == items.size()) {
            return 2;
        }
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopViewHolder) {
            // A null header leaves the header row's views as they were.
            if (items.get(0) != null) {
                final Category category = (Category) items.get(0);
                ((TopViewHolder) holder).idName.setText(category.getTitle());
                ((TopViewHolder) holder).idDes.setText(category.getMain());

                // An empty or null logo skips the load, so the image view keeps its previous
                // content.
                if (!TextUtils.isEmpty(category.getLogo())){
                    Glide.with(context).load(category.getLogo()).into(((TopViewHolder) holder).idImage);
                }

                // Match the underline width to the title width once laid out
                ((TopViewHolder) holder).idName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ((TopViewHolder) holder).idName.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int width = ((TopViewHolder) holder).idName.getWidth();

                        // The cast needs the underline's parent to be a LinearLayout.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((TopViewHolder) holder).line.getLayoutParams();
                        layoutParams.width = width;
                        ((TopViewHolder) holder).line.setLayoutParams(layoutParams);
                    }
                });
            }

        } else if (holder instanceof ProgressBarViewHolder) {
            // Item 0 is the header, so a full page leaves a remainder of 1. For example, 21 items
            // (header plus 20 articles) with more data expected passes false, while 25 items
            // passes true.
            if (items.size() % 10 == 1 && !recyclerViewUtil.isNoMoreData()) {
                ((ProgressBarViewHolder) holder).setLoadingState(false);
            } else {
                ((ProgressBarViewHolder) holder).setLoadingState(true);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {

            // The header row is created from item_progress_bar_2 and bound to TopViewHolder's four
            // views.
            return new TopViewHolder(inflater.inflate(R.layout.item_progress_bar_2, parent, false));
        } else if (viewType == 2) {
            return new ProgressBarViewHolder(inflater.inflate(R.layout.item_progress_bar_3, parent, false));
        }
        // The listener is attached once per holder and looks up the position at click time, so
        // recycled holders need no new listener.
        final ArticleViewHolder articleHolder = new ArticleViewHolder(inflater.inflate(R.layout.item_category, parent, false));
        articleHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getAdapterPosition returns -1 while the holder has no current position. The
                // upper bound also excludes the footer index, which equals items.size().
                int position = articleHolder.getAdapterPosition();
                if (position >= 0 && position < items.size()) {

                    // Position 0 is always a TopViewHolder row, so any index reaching this line is
                    // cast as an Article.
                    Article article = (Article) items.get(position);

                    if (article != null) {
                        ArticleContentFragment acf = ArticleContentFragment.newInstance(article.getPostGuid());
                        // The label joins a fixed prefix with the title of the header Category at
                        // item 0.
                        acf.setSourceZhuge("首页－栏目" + ((Category) items.get(0)).getTitle());
                        ((BaseActivity) context).startFragment(acf, "ArticleContentFragment");
                    }
                }
            }
        });

        return articleHolder;
    }


    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }


    static class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.idImage)
        ImageView idImage;
        @BindView(R.id.idName)
        TextView idName;
        @BindView(R.id.idDes)
        TextView idDes;
        @BindView(R.id.line)
        ImageView line;

        TopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.numScan)
        TextView numScan;

        protected ViewHolder() {
            super(null);
        }
    }
}
