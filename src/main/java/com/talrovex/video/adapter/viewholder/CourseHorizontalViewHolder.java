/*
 * Fills a horizontal card with either a report or a course. It shows a bought badge or a set of
 * price labels, and makes the whole card open a detail screen. Views are bound once in the
 * constructor, and each bind call then sets the visibility of the labels it uses, since a recycled
 * holder still carries the last item's state. Both bind methods cast the passed context to
 * BaseActivity to push a fragment, so the context must be that activity.
 */
package com.talrovex.video.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.pro.Report;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.fragment.question.CourseDetailFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DiscountPriceBinder;

public class CourseHorizontalViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image)
    ImageView mImg;

    @BindView(R.id.id_title)
    TextView mTitle;

    @BindView(R.id.id_buy)
    ImageView mBought;

    @BindView(R.id.pro_price)
    TextView mProPrice;

    @BindView(R.id.id_activity_price)
    TextView mActivityPrice;

    @BindView(R.id.id_original_price)
    TextView mOriginalPrice;

    @BindView(R.id.price_tag)
    TextView mPriceTag;

    public CourseHorizontalViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The cover is loaded only when the report has a non-empty image url. The title is always set.
     */
    public void bindReport(final Context context, final Report report) {
        if (!TextUtils.isEmpty(report.getReportImage())) {
            GlideUtil.loadPic(context, report.getReportImage(), mImg);
        }
        mTitle.setText(report.getTitle());

        // The price tag is never shown for reports. A bought report shows only the badge. An
        // unbought one shows the general price, plus a "PRO:" label only when the pro price
        // differs: general "9.9" with pro "6.9" gives "PRO:6.9", while equal strings hide the
        // label. The comparison calls equals on the general price, so that value must not be null
        // here.
        mPriceTag.setVisibility(View.GONE);
        if (report.isBuy()) {
            mBought.setVisibility(View.VISIBLE);
            mProPrice.setVisibility(View.GONE);
            mActivityPrice.setVisibility(View.GONE);
        } else {
            mActivityPrice.setVisibility(View.VISIBLE);
            mActivityPrice.setText(report.getGeneral_price());
            mBought.setVisibility(View.GONE);
            if (report.getGeneral_price().equals(report.getPro_price())) {
                mProPrice.setVisibility(View.GONE);
            } else {
                mProPrice.setVisibility(View.VISIBLE);
                mProPrice.setText("PRO:" + report.getPro_price());
            }
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debug mode is read from preferences on each click and picks the staging base
                // over the live one. The report guid is appended to form the page opened in a
                // WebViewFragment.
                String url = AppPreferences.getInstance().getDebugMode() ? "http://t2.staging-site.example/base/data/report/" : "http://m.media-site.example/base/data/report/";
                WebViewFragment fragment = WebViewFragment.newInstance(url + report.getGuid());
                ((BaseActivity) context).startFragment(fragment, WebViewFragment.class.getName());
            }
        });
    }


    public void bindCourse(final Context context, final Course course) {

        if (!TextUtils.isEmpty(course.getTopicImageUrl())) {
            GlideUtil.loadPic(context, course.getTopicImageUrl(), mImg);
        }
        mTitle.setText(course.getTitle());

        // A bought course hides all four price views and shows only the badge.
        if (course.isIs_buy()) {
            mBought.setVisibility(View.VISIBLE);
            mActivityPrice.setVisibility(View.GONE);
            mPriceTag.setVisibility(View.GONE);
            mOriginalPrice.setVisibility(View.GONE);
            mProPrice.setVisibility(View.GONE);

        } else {
            mBought.setVisibility(View.GONE);
            mActivityPrice.setVisibility(View.VISIBLE);

            // When the general price equals the fixed free label, that label is shown as plain
            // text in the common black color, and the tag, original and pro prices are hidden. Any
            // other value is laid out by DiscountPriceBinder from the course's discount event and
            // its general and pro prices.
            if ("免费".equals(course.getGeneral_price())) {
                mActivityPrice.setTextColor(ContextCompat.getColor(context, R.color.common_blackT1));
                mActivityPrice.setText(course.getGeneral_price());
                mPriceTag.setVisibility(View.GONE);
                mOriginalPrice.setVisibility(View.GONE);
                mProPrice.setVisibility(View.GONE);
            } else {
                DiscountPriceBinder.bindDiscountPriceFull(course.getDiscountEvent(), mPriceTag, mActivityPrice, mOriginalPrice, mProPrice, course.getGeneral_price(), course.getPro_price());
            }
        }


        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the course's detail fragment keyed by its guid. The listener is replaced
                // on every bind, so a recycled card opens the course it now shows.
                CourseDetailFragment fragment = CourseDetailFragment.newInstance(course.getGuid());
                ((BaseActivity) context).startFragment(fragment, CourseDetailFragment.class.getName());
            }
        });
    }
}
