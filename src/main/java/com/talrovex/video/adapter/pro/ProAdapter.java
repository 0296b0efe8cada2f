/*
 * Lists fixed menu sections, each an icon and a title taken from two parallel arrays at the same
 * index, and opens a screen when one is tapped. A tap from a user without a stored unique key goes
 * to login verification instead. Otherwise the position picks either a native fragment or a web
 * page built from baseUrl, which onCreateViewHolder sets from the debug-mode preference. The
 * context must be a BaseActivity, because every case opens its screen through that activity's
 * startFragment.
 */
package com.talrovex.video.adapter.pro;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.fragment.pro.BookFragment;
import com.talrovex.video.fragment.pro.ClassFragment;
import com.talrovex.video.fragment.pro.DataFragment;
import com.talrovex.video.fragment.pro.ProWebviewFragmentWithTitle;
import com.talrovex.video.fragment.pro.ReportFragment;
import com.talrovex.video.util.AppPreferences;

public class ProAdapter extends RecyclerView.Adapter<ProAdapter.ViewHolder> {

    Context context;
    /**
     * Parallel to titles: iconIds[i] goes with titles[i]. It needs at least titles.length entries,
     * because the row count comes from titles.
     */
    int[] iconIds;
    String[] titles;
    /**
     * Assigned each time a holder is created, so it is in place before any row can be tapped.
     */
    String baseUrl;

    public ProAdapter(Context context, int[] iconIds, String[] titles) {
        this.context = context;
        this.iconIds = iconIds;
        this.titles = titles;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.icon.setImageResource(iconIds[position]);
        holder.title.setText(titles[position]);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked at tap time, so a user who logs in later can use the same rows
                // without a rebind.
                if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                    VerifyLoginUtil.initVerify(context, "");
                } else {
                    // Each position maps to one screen, and positions above 6 match no case and do
                    // nothing. Positions 2, 4 and 6 open a titled web view at baseUrl plus a path;
                    // the other positions open their own fragments.
                    switch (position) {
                        case 0: {
                            DataFragment fragment = new DataFragment();
                            ((BaseActivity) context).startFragment(fragment, DataFragment.class.getName());
                            break;
                        }
                        case 1: {
                            BookFragment fragment = new BookFragment();
                            ((BaseActivity) context).startFragment(fragment, BookFragment.class.getName());
                            break;
                        }
                        case 2: {
                            ProWebviewFragmentWithTitle fragment = ProWebviewFragmentWithTitle.newInstance(baseUrl + "/courseware", "精彩课件");
                            ((BaseActivity) context).startFragment(fragment, "courseFragment");
                            break;
                        }
                        case 3: {
                            ClassFragment fragment = new ClassFragment();
                            ((BaseActivity) context).startFragment(fragment, ClassFragment.class.getName());
                            break;
                        }
                        case 4: {
                            ProWebviewFragmentWithTitle fragment = ProWebviewFragmentWithTitle.newInstance(baseUrl + "/events", "线下活动");
                            ((BaseActivity) context).startFragment(fragment, "activityFragment");
                            break;
                        }
                        case 5: {
                            ReportFragment fragment = new ReportFragment();
                            ((BaseActivity) context).startFragment(fragment, ReportFragment.class.getName());
                            break;
                        }
                        case 6: {
                            ProWebviewFragmentWithTitle fragment = ProWebviewFragmentWithTitle.newInstance(baseUrl + "/exclusive", "专业内参");
                            ((BaseActivity) context).startFragment(fragment, "activityFragment");
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listitem_fragment_pro_section, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // baseUrl is one field shared by all rows and read at tap time, so every row uses the mode
        // seen when the most recent holder was created.
        if (AppPreferences.getInstance().getDebugMode()) {
            baseUrl = "http://t2.staging-portal.example/pro";
        } else {
            baseUrl = "http://m.portal.example/pro";
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.icon)
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
