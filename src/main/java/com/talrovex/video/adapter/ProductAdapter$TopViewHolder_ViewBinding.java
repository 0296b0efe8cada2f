package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.talrovex.video.R;
import com.talrovex.video.widget.ListViewEx;

public class ProductAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private ProductAdapter.TopViewHolder target;

  @UiThread
  public ProductAdapter$TopViewHolder_ViewBinding(ProductAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    // Each field gets c_2.e's result for its id, a description naming the field, and the class the
    // field is declared as.
    target.icon = c_2.e(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = c_2.e(source, R.id.title, "field 'title'", TextView.class);
    target.founder = c_2.e(source, R.id.founder, "field 'founder'", TextView.class);
    target.stage = c_2.e(source, R.id.stage, "field 'stage'", TextView.class);
    target.description = c_2.e(source, R.id.description, "field 'description'", TextView.class);
    target.time = c_2.e(source, R.id.time, "field 'time'", TextView.class);
    target.financingIntention = c_2.e(source, R.id.financing_intention, "field 'financingIntention'", ImageView.class);
    target.numberOfHot = c_2.e(source, R.id.number_of_hot, "field 'numberOfHot'", TextView.class);
    target.lookGood = c_2.e(source, R.id.look_good, "field 'lookGood'", LinearLayout.class);
    target.notLookGood = c_2.e(source, R.id.not_look_good, "field 'notLookGood'", LinearLayout.class);
    target.hint = c_2.e(source, R.id.hint, "field 'hint'", TextView.class);
    // R.id.image_layout is a LinearLayout in the header but a FrameLayout in comment rows, so the
    // class given must match each layout.
    target.imageLayout = c_2.e(source, R.id.image_layout, "field 'imageLayout'", LinearLayout.class);
    target.introduction = c_2.e(source, R.id.introduction, "field 'introduction'", TextView.class);
    target.productLinkLayout = c_2.e(source, R.id.product_link_layout, "field 'productLinkLayout'", LinearLayout.class);
    target.productLink = c_2.e(source, R.id.product_link, "field 'productLink'", TextView.class);
    target.tagLayout = c_2.e(source, R.id.tag_layout, "field 'tagLayout'", LinearLayout.class);
    target.productContent = c_2.e(source, R.id.product_content, "field 'productContent'", LinearLayout.class);
    target.articleList = c_2.e(source, R.id.article_list, "field 'articleList'", ListViewEx.class);
    // The numeric id must equal the one in TopViewHolder's @BindView for clickToSeeMoreReport.
    target.clickToSeeMoreReport = c_2.e(source, 2131362125, "field 'clickToSeeMoreReport'", TextView.class);
    target.noReportLayout = c_2.e(source, R.id.no_report_layout, "field 'noReportLayout'", LinearLayout.class);
    target.isRecommend = c_2.e(source, R.id.isRecommend, "field 'isRecommend'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind can run only once. A second call finds target null and throws IllegalStateException.
    ProductAdapter.TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the header's views.
    target.icon = null;
    target.title = null;
    target.founder = null;
    target.stage = null;
    target.description = null;
    target.time = null;
    target.financingIntention = null;
    target.numberOfHot = null;
    target.lookGood = null;
    target.notLookGood = null;
    target.hint = null;
    target.imageLayout = null;
    target.introduction = null;
    target.productLinkLayout = null;
    target.productLink = null;
    target.tagLayout = null;
    target.productContent = null;
    target.articleList = null;
    target.clickToSeeMoreReport = null;
    target.noReportLayout = null;
    target.isRecommend = null;
  }
}
