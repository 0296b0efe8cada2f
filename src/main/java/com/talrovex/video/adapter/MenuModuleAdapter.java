/*
 * Shows explore menu modules as icon-and-title rows in a RecyclerView and opens a screen when a
 * row is tapped. The list passed to the constructor is used directly, and getItemCount limits it
 * to its first ten entries unless setShowAll(true) was called. onCreateViewHolder inflates one row
 * layout. onBindViewHolder fills the title, loads the cover image and attaches a click listener,
 * which chooses a fragment from the item's page_type and module_type and starts it through the
 * BaseActivity held in context.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.ExploreTmtEntity;
import com.talrovex.video.fragment.AtlasListFragment;
import com.talrovex.video.fragment.AuctionsListFragment;
import com.talrovex.video.fragment.ColumnFragment;
import com.talrovex.video.fragment.HotArticleFragment;
import com.talrovex.video.fragment.ProjectFragment;
import com.talrovex.video.fragment.SpecialColumnFragment;
import com.talrovex.video.fragment.TopicListFragment;
import com.talrovex.video.fragment.WoZaoFragment;
import com.talrovex.video.fragment.data.DataFragment;
import com.talrovex.video.fragment.find.NewestArticleFragment;
import com.talrovex.video.fragment.mine.FocusFragment;
import com.talrovex.video.fragment.mine.WebviewFragment;
import com.talrovex.video.fragment.pro.ProFragment;
import com.talrovex.video.fragment.question.QuestionListFragment;
import com.talrovex.video.fragment.recommend.InterestedFragment3;
import com.talrovex.video.fragment.recommend.VideoListFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppPreferences;

import java.util.List;
import com.talrovex.video.R;

/**
 * Uses the raw adapter type, so every holder arrives as RecyclerView.ViewHolder and
 * onBindViewHolder checks its type.
 */
public class MenuModuleAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<ExploreTmtEntity.ItemsBean> items;
    /**
     * False by default, so at most ten rows show until setShowAll(true) is called.
     */
    private boolean showAll = false;

    public MenuModuleAdapter(Context context, List<ExploreTmtEntity.ItemsBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Only stores the flag; the row count changes when RecyclerView next asks getItemCount, for
     * example after the caller notifies the adapter.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    @Override
    public int getItemCount() {
        // With 15 items the count is 10 while showAll is false and 15 once it is true; with 7
        // items it is 7 either way, and a null list gives 0.
        if (showAll) {
            return items != null ? items.size() : 0;
        } else {
            if (items != null && items.size() > 10) {
                return 10;
            } else {
                return items != null ? items.size() : 0;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every holder made by onCreateViewHolder is a MenuModuleItemViewHolder, so this check
        // passes for holders from this adapter.
        if (holder instanceof MenuModuleItemViewHolder) {
            MenuModuleItemViewHolder viewHolder = (MenuModuleItemViewHolder) holder;
            viewHolder.title.setText(items.get(position).getModule_name());
            GlideUtil.loadDefault(context, items.get(position).getModule_cover_image(), viewHolder.icon);
            // A new listener is set on every bind, replacing the one left on a recycled row; it
            // reads the item at the position captured here when the row is tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String module_type = items.get(position).getModule_type();
                    String moduleName = items.get(position).getModule_name();
                    // page_type picks the route: H5 opens the module URL in a WebviewFragment
                    // titled with the module name, native dispatches on module_type, and any other
                    // value, including null, does nothing.
                    if ("H5".equals(items.get(position).getPage_type())) {
                        // Every branch casts context to BaseActivity, so the adapter must be built
                        // with a BaseActivity for taps to work.
                        WebviewFragment fragment = WebviewFragment.newInstance(items.get(position).getModule_url(), items.get(position).getModule_name());
                        ((BaseActivity) context).startFragment(fragment, getClass().getName());
                    } else if ("native".equals(items.get(position).getPage_type())) {
                        // module_type is compared as an exact string; a type that matches none of
                        // the branches leaves the tap without effect.
                        if ("data_main".equals(module_type)) {
                            // Inside this anonymous listener getClass() is the listener's own
                            // class, so branches that pass getClass().getName() use that class
                            // name as the fragment tag.
                            DataFragment fragment = new DataFragment();
                            ((BaseActivity) context).startFragment(fragment, getClass().getName());
                        } else if ("pro_main".equals(module_type)) {
                            // The pro screen opens only when a user unique key is stored and the
                            // user has the pro flag; otherwise the tap does nothing.
                            if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey()) && AppPreferences.getInstance().isTmtPro()) {
                                ProFragment fragment = ProFragment.newInstance(false);
                                fragment.setHasTitle(false);
                                ((BaseActivity) context).startFragment(fragment, getClass().getName());
                            }
                        } else if ("72whys_main".equals(module_type)) {
                            QuestionListFragment questionListFragment = QuestionListFragment.newInstance(true);
                            ((BaseActivity) context).startFragment(questionListFragment, questionListFragment.getClass().getName());
                        } else if ("video_list".equals(module_type)) {
                            VideoListFragment fragment = new VideoListFragment();
                            // The module name and a true isShowTitle flag reach VideoListFragment
                            // through its argument bundle.
                            Bundle bundle = new Bundle();
                            bundle.putString("title", moduleName);
                            bundle.putBoolean("isShowTitle", true);
                            fragment.setArguments(bundle);
                            ((BaseActivity) context).startFragment(fragment, getClass().getName());
                        } else if ("interest_list".equals(module_type)) {
                            InterestedFragment3 fragment = InterestedFragment3.Companion.newInstance(moduleName, "find");
                            ((BaseActivity) context).startFragment(fragment, InterestedFragment3.class.getName());
                        } else if ("column_list".equals(module_type)) {
                            ColumnFragment fragment = ColumnFragment.newInstance(moduleName);
                            ((BaseActivity) context).startFragment(fragment, getClass().getName());
                        } else if ("hot_list".equals(module_type)) {
                            HotArticleFragment fragment = HotArticleFragment.newInstance(moduleName);
                            ((BaseActivity) context).startFragment(fragment, HotArticleFragment.class.getName());
                        } else if ("recommend_author".equals(module_type)) {
                            FocusFragment fragment = FocusFragment.newInstance(FocusFragment.RECOMMEND_AUTHOR, "", moduleName);
                            ((BaseActivity) context).startFragment(fragment, FocusFragment.class.getName());
                        } else if ("special_column".equals(module_type)) {
                            SpecialColumnFragment fragment = SpecialColumnFragment.newInstance(moduleName);
                            ((BaseActivity) context).startFragment(fragment, getClass().getName());
                        } else if ("auction_list".equals(module_type)) {
                            AuctionsListFragment fragment = AuctionsListFragment.newInstance(moduleName);
                            ((BaseActivity) context).startFragment(fragment, getClass().getName());
                        } else if ("topic_list".equals(module_type)) {
                            TopicListFragment fragment = TopicListFragment.newInstance(moduleName);
                            ((BaseActivity) context).startFragment(fragment, getClass().getName());
                        } else if ("subject_list".equals(module_type)) {
                            ProjectFragment projectFragment = ProjectFragment.newInstance(moduleName);
                            ((BaseActivity) context).startFragment(projectFragment, getClass().getName());
                        } else if ("new_list".equals(module_type)) {
                            NewestArticleFragment fragment = NewestArticleFragment.newInstance(moduleName);
                            ((BaseActivity) context).startFragment(fragment, NewestArticleFragment.class.getName());
                        } else if ("image_list".equals(module_type)) {
                            AtlasListFragment atlasListFragment = new AtlasListFragment();
                            ((BaseActivity) context).startFragment(atlasListFragment, AtlasListFragment.class.getName());
                        } else if ("products_show".equals(module_type)) {
                            WoZaoFragment wozao = WoZaoFragment.newInstance(moduleName);
                            ((BaseActivity) context).startFragment(wozao, WoZaoFragment.class.getName());
                        }
                    }
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates item_menu_module_menu_module_item with attachToRoot false, since
        // RecyclerView attaches the view itself; viewType is ignored because all rows share one
        // layout.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_module_menu_module_item, parent, false);
        return new MenuModuleItemViewHolder(itemView);
    }


    static class MenuModuleItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.menu_icon)
        ImageView icon;
        @BindView(R.id.menu_title)
        TextView title;

        public MenuModuleItemViewHolder(View itemView) {
            super(itemView);
            // Binding here fills icon and title before onBindViewHolder uses them; without it both
            // fields stay null.
            ButterKnife.bind(this, itemView);
        }
    }
}
