/*
 * Fills one RecyclerView row per Question from the home_bar_question_item layout, and the current
 * QuestionGroup's item type chooses between a course style and a report style. updateData supplies
 * the group and the list together. It has to come first because onBindViewHolder reads group; the
 * initial empty list keeps getItemCount at 0 until then. Each bind sets the image, update time and
 * title, then either a bought badge or price views, then the edge spacer widths. It also sets a
 * click listener that opens a course detail page or a report web page through the hosting
 * BaseActivity.
 */
package com.talrovex.video.adapter.question;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.question.Question;
import com.talrovex.video.bean.question.QuestionGroup;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.fragment.question.CourseDetailFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.DiscountPriceBinder;
import com.talrovex.video.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class Question72GroupAdapter extends RecyclerView.Adapter<Question72GroupAdapter.ViewHolder> {
    /**
     * Null until updateData. Its item type picks the row style on each bind and is read again on
     * each click.
     */
    QuestionGroup group;
    /**
     * Starts empty, so no row binds before updateData. After that it is the caller's list itself,
     * not a copy.
     */
    List<Question> questions = new ArrayList<>();
    /**
     * Used for inflating and image loading, and cast to BaseActivity on click, so the host must be
     * a BaseActivity for clicks to open anything.
     */
    Context context;

    public Question72GroupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Question72GroupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row layout params from parent and leaves attaching
        // to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.home_bar_question_item, parent, false);
        return new Question72GroupAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Question72GroupAdapter.ViewHolder holder, int position) {
        final Question question = questions.get(position);
        // Computed once per bind and captured by the click listener, so a click follows the style
        // the row was drawn with.
        final boolean isCourseList = "72_question_list".equals(group.getItem_type());
        if (isCourseList) {
            // Course rows use the topic image and publish time; report rows use the report image
            // and production time.
            GlideUtil.loadPic(context, question.getTopicImageUrl(), holder.image);
            // The stored time is in seconds and is scaled to milliseconds. The 1000L makes the
            // product a long, so 90 becomes 90000 before formatting, and then the fixed suffix is
            // appended.
            holder.time.setText(DateTimeUtils.formatRelativeTime(question.getTime_published() * 1000L) + "更新");
        } else {
            GlideUtil.loadPic(context, question.getReportImageUrl(), holder.image);
            holder.time.setText(DateTimeUtils.formatRelativeTime(question.getTime_produced() * 1000L) + "更新");
        }
        holder.title.setText(question.getTitle());

        if (isCourseList) {
            // The badge replaces the prices only when the item is bought and a user unique key is
            // stored. A bought flag without a stored key still shows prices.
            if (question.isIs_buy() && !TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) { // 已购
                holder.bought.setVisibility(View.VISIBLE);
                holder.priceLayout.setVisibility(View.GONE);
                holder.priceTag.setVisibility(View.GONE);
            } else {
                holder.bought.setVisibility(View.GONE);
                holder.priceLayout.setVisibility(View.VISIBLE);
                // The free-price literal is shown unchanged as the price, with the tag, original
                // and PRO views hidden.
                if ("免费".equals(question.getGeneral_price())) {
                    holder.price.setText(question.getGeneral_price());
                    holder.priceTag.setVisibility(View.GONE);
                    holder.originalPrice.setVisibility(View.GONE);
                    holder.proPrice.setVisibility(View.GONE);
                } else {
                    // Any other price goes to DiscountPriceBinder together with the discount event
                    // and all four price views.
                    DiscountPriceBinder.bindDiscountPriceFull(question.getDiscountEvent(),
                            holder.priceTag, holder.price, holder.originalPrice, holder.proPrice,
                            question.getGeneral_price(), question.getPro_price());
                }
            }
        } else {
            // Report rows never show the price tag, so it is hidden before either branch.
            holder.priceTag.setVisibility(View.GONE);
            if (question.isIs_buy() && !TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) { // 已购
                holder.bought.setVisibility(View.VISIBLE);
                holder.priceLayout.setVisibility(View.GONE);
            } else {
                holder.bought.setVisibility(View.GONE);
                holder.priceLayout.setVisibility(View.VISIBLE);
                if ("免费".equals(question.getGeneral_price())) {
                    holder.price.setText(question.getGeneral_price());
                    holder.originalPrice.setVisibility(View.GONE);
                    holder.proPrice.setVisibility(View.GONE);
                } else {
                    // A non-free report shows the general price and the PRO price with a prefix,
                    // e.g. a pro price of 9.9 gives "PRO:9.9".
                    holder.price.setText(question.getGeneral_price());
                    holder.proPrice.setText("PRO:" + question.getPro_price());
                    holder.proPrice.setVisibility(View.VISIBLE);
                    holder.originalPrice.setVisibility(View.VISIBLE);
                }
            }
        }

        // Holders are reused, so the spacer width is set on every bind: 15 dp before the first row
        // and 10 dp before every other row.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.leftLine.getLayoutParams();
        if (position == 0) {
            layoutParams.width = DisplayUtils.intDpToPx(15);
        } else {
            layoutParams.width = DisplayUtils.intDpToPx(10);
        }
        holder.leftLine.setLayoutParams(layoutParams);

        // Only the last row shows the right spacer; with three questions that is position 2.
        if (position == questions.size() -1) {
            holder.rightLine.setVisibility(View.VISIBLE);
        } else {
            holder.rightLine.setVisibility(View.GONE);
        }

        // A fresh listener on each bind keeps a reused holder from opening its previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCourseList) {
                    CourseDetailFragment detailFragment = CourseDetailFragment.newInstance(question.getGuid());
                    ((BaseActivity)context).startFragment(detailFragment, CourseDetailFragment.class.getName());
                } else {
                    // For non-course rows, a click acts only for the tmtpro_report_list type and
                    // does nothing for any other type.
                    if ("tmtpro_report_list".equals(group.getItem_type())) {
                        boolean isDebugMode = AppPreferences.getInstance().getDebugMode();
                        // The debug-mode preference selects the test host instead of the other
                        // host, and the question guid ends the report path.
                        String url = isDebugMode ? "http://test.news.example/base/data/report/" + question.getGuid() : "http://m.news.example/base/data/report/" + question.getGuid();
                        WebViewFragment fragment = WebViewFragment.newInstance(url);
                        ((BaseActivity)context).startFragment(fragment, WebViewFragment.class.getName());
                    }
                }
            }
        });
    }

    /**
     * Replaces the group and the list together and redraws every row.
     */
    public void updateData(QuestionGroup group, List<Question> questions) {
        this.group = group;
        this.questions = questions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * ButterKnife.bind in the constructor fills each annotated field with the view found by its
     * id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.original_price)
        TextView originalPrice;
        @BindView(R.id.pro_price)
        TextView proPrice;
        @BindView(R.id.price_tag)
        TextView priceTag;
        @BindView(R.id.price_layout)
        LinearLayout priceLayout;
        @BindView(R.id.bought)
        ImageView bought;
        @BindView(R.id.left_line)
        TextView leftLine;
        @BindView(R.id.right_line)
        TextView rightLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
