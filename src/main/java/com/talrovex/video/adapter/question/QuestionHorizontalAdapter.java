/*
 * Fills one RecyclerView row per Question from the home_bar_question_item layout, always in one
 * course style. Each row gets the topic image, publish time and title, then a bought badge or
 * price views, then edge spacers. A click opens CourseDetailFragment for the question's guid
 * through the hosting BaseActivity. updateData supplies the group and the list; onBindViewHolder
 * reads group, and the empty starting list keeps getItemCount at 0 until then.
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
import com.talrovex.video.fragment.question.CourseDetailFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.DiscountPriceBinder;
import com.talrovex.video.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答列表
 */

public class QuestionHorizontalAdapter extends RecyclerView.Adapter<QuestionHorizontalAdapter.ViewHolder> {
    /**
     * Null until updateData. onBindViewHolder dereferences it on every bind.
     */
    QuestionGroup group;
    /**
     * Empty at first, then replaced by the caller's own list in updateData.
     */
    List<Question> questions = new ArrayList<>();
    /**
     * Cast to BaseActivity on click, so rows only open pages when hosted by a BaseActivity.
     */
    Context context;

    public QuestionHorizontalAdapter(Context context) {
        this.context = context;
    }

    @Override
    public QuestionHorizontalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_bar_question_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionHorizontalAdapter.ViewHolder holder, int position) {
        final Question question = questions.get(position);
        group.getItem_type();
        GlideUtil.loadPic(context, question.getTopicImageUrl(), holder.image);
        // The stored time in seconds is scaled to a long in milliseconds, e.g. 120 becomes 120000,
        // then formatted with a fixed suffix.
        holder.time.setText(DateTimeUtils.formatRelativeTime(question.getTime_published() * 1000L) + "更新");

        holder.title.setText(question.getTitle());


        // Prices give way to the bought badge only when the item is bought and a user unique key
        // is stored.
        if (question.isIs_buy() && !TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) { // 已购
            holder.bought.setVisibility(View.VISIBLE);
            holder.priceLayout.setVisibility(View.GONE);
            holder.priceTag.setVisibility(View.GONE);
        } else {
            holder.bought.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.VISIBLE);
            // The free-price literal is shown as is with the tag, original and PRO views hidden.
            // Any other price goes to DiscountPriceBinder with the discount event.
            if ("免费".equals(question.getGeneral_price())) {
                holder.price.setText(question.getGeneral_price());
                holder.priceTag.setVisibility(View.GONE);
                holder.originalPrice.setVisibility(View.GONE);
                holder.proPrice.setVisibility(View.GONE);
            } else {
                DiscountPriceBinder.bindDiscountPriceFull(question.getDiscountEvent(),
                        holder.priceTag, holder.price, holder.originalPrice, holder.proPrice,
                        question.getGeneral_price(), question.getPro_price());
            }
        }
        // Reused holders need the width set on every bind: 15 dp before the first row and 10 dp
        // before the others.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.leftLine.getLayoutParams();
        if (position == 0) {
            layoutParams.width = DisplayUtils.intDpToPx(15);
        } else {
            layoutParams.width = DisplayUtils.intDpToPx(10);
        }
        holder.leftLine.setLayoutParams(layoutParams);

        // The right spacer shows only on the last row, e.g. position 4 of five questions.
        if (position == questions.size() -1) {
            holder.rightLine.setVisibility(View.VISIBLE);
        } else {
            holder.rightLine.setVisibility(View.GONE);
        }

        // Set again on each bind so the captured question matches the row's current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseDetailFragment detailFragment = CourseDetailFragment.newInstance(question.getGuid());
                ((BaseActivity)context).startFragment(detailFragment, CourseDetailFragment.class.getName());
            }
        });
    }

    /**
     * Swaps in the new group and list and refreshes all rows.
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
     * The constructor fills these fields by id through ButterKnife.bind.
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
        @BindView(R.id.price_layout)
        LinearLayout priceLayout;
        @BindView(R.id.price_tag)
        TextView priceTag;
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
