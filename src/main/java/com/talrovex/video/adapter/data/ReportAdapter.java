/*
 * Shows a fixed list of five report rows inside DataAdapter's bottom rows. Each row's icon, title
 * and description come from parallel arrays indexed by adapter position. A click asks the hosting
 * BaseActivity to start a fragment chosen by that position.
 */
package com.talrovex.video.adapter.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.talrovex.video.R;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.fragment.pro.ProWebviewFragmentWithTitle;
import com.talrovex.video.fragment.tag.AllTagFragment;

/**
 * The context must be a BaseActivity, because row clicks cast it to one to start fragments.
 */
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {
    Context context;
    public ReportAdapter(Context context) {
        this.context = context;
    }
    /**
     * icons, titles, descriptions and urls are all read with the same position, so each needs as
     * many entries as titles, five.
     */
    int icons[] = {
            R.drawable.ic_report_daily, R.drawable.ic_report_weekly, R.drawable.ic_report_monthly, R.drawable.ic_report_quarterly, R.drawable.ic_report_yearly
    };
    String titles[] = {
            "日报","周报","月报","季报","年报"
    };
    String[] descriptions  = {
            "钛博士机器人记录并分析每日投融资事件",
            "汇总每周企业投融详情，综合每周投融概况",
            "收录并分析每月投融数据，解剖资本操作动态",
            "总结每季投资简况，研判投融资走势",
            "碘视频研究院经过多年研究所得到的数据报告"
    };

    String[] urls = {
            "http://www.newsportal.example/user/2611967",
            "http://m.newsportal.example/search?q=%E6%BD%9C%E5%9C%A8%E5%91%A8%E6%8A%A5",
            "http://m.newsportal.example/search?q=%E6%BD%9C%E5%9C%A8%E6%9C%88%E6%8A%A5",
            "http://m.newsportal.example/search?q=%E6%BD%9C%E5%9C%A8%E5%AD%A3%E6%8A%A5",
            "http://www.newsportal.example/base/data/report"
    };

    /**
     * position is final so the click listener captures the index the row was bound with; a rebind
     * installs a new listener.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.icon.setImageResource(icons[position]);
        holder.title.setText(titles[position]);
        holder.description.setText(descriptions[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the first four reports open tag pages, the last one a web page
                if (position == 0) {
                    AllTagFragment fragment = AllTagFragment.Companion.newInstance("2613157","","tag");
                    ((BaseActivity)context).startFragment(fragment, AllTagFragment.class.getName());
                } else if (position == 1) {
                    AllTagFragment fragment = AllTagFragment.Companion.newInstance("299045","","specialTag");
                    ((BaseActivity)context).startFragment(fragment, AllTagFragment.class.getName());
                } else if (position == 2) {
                    AllTagFragment fragment = AllTagFragment.Companion.newInstance("2678145","","tag");
                    ((BaseActivity)context).startFragment(fragment, AllTagFragment.class.getName());
                } else if (position == 3) {
                    AllTagFragment fragment = AllTagFragment.Companion.newInstance("2678158","","tag");
                    ((BaseActivity)context).startFragment(fragment, AllTagFragment.class.getName());
                } else {
                    // Only position 4 reaches this branch, since getItemCount is five, so it opens
                    // urls[4].
                    ProWebviewFragmentWithTitle fragment = ProWebviewFragmentWithTitle.newInstance(urls[position], "");
                    ((BaseActivity)context).startFragment(fragment, "ProWebviewFragmentWithTitle");
                }

            }
        });
        // The more label is emptied on each bind, so a recycled row shows no leftover text.
        holder.more.setText("");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_report,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count follows the titles array, giving five rows.
        return titles.length;
    }

    /**
     * Static, so it holds no reference to the adapter. Its fields are filled by ButterKnife.bind
     * through ReportAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.more)
        TextView more;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
