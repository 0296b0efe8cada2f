/*
 * Binds and unbinds the views of a product header row holder. The constructor looks up each listed
 * view id under source and stores the typed result in the matching field of target. unbind later
 * clears those fields. ButterKnife.bind creates this object from TopViewHolder's constructor, so
 * the lookups run once per inflated header view. Construction belongs on the UI thread, and unbind
 * succeeds only once per instance.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.ListViewEx;

public class ProductAdapter$TopViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ProductAdapter.TopViewHolder target;

  /**
   * Every lookup here is required. Utils.findRequiredViewAsType throws IllegalStateException when
   * an id is absent under source or the view is not of the requested class. A layout edit that
   * drops or retypes one of these views therefore fails at inflation, not later while binding
   * data.
   */
  @UiThread
  public ProductAdapter$TopViewHolder_ViewBinding(ProductAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    // Each field gets Utils.findRequiredViewAsType's result for its id, a description naming the field, and the class the
    // field is declared as.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // The string argument only names the field in the exception message; it plays no part in the
    // lookup itself.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.founder = Utils.findRequiredViewAsType(source, R.id.founder, "field 'founder'", TextView.class);
    target.stage = Utils.findRequiredViewAsType(source, R.id.stage, "field 'stage'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.financingIntention = Utils.findRequiredViewAsType(source, R.id.financing_intention, "field 'financingIntention'", ImageView.class);
    target.numberOfHot = Utils.findRequiredViewAsType(source, R.id.number_of_hot, "field 'numberOfHot'", TextView.class);
    target.lookGood = Utils.findRequiredViewAsType(source, R.id.look_good, "field 'lookGood'", LinearLayout.class);
    target.notLookGood = Utils.findRequiredViewAsType(source, R.id.not_look_good, "field 'notLookGood'", LinearLayout.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", LinearLayout.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    target.productLinkLayout = Utils.findRequiredViewAsType(source, R.id.product_link_layout, "field 'productLinkLayout'", LinearLayout.class);
    target.productLink = Utils.findRequiredViewAsType(source, R.id.product_link, "field 'productLink'", TextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", LinearLayout.class);
    target.productContent = Utils.findRequiredViewAsType(source, R.id.product_content, "field 'productContent'", LinearLayout.class);
    target.articleList = Utils.findRequiredViewAsType(source, R.id.article_list, "field 'articleList'", ListViewEx.class);
    target.clickToSeeMoreReport = Utils.findRequiredViewAsType(source, R.id.click_to_see_more_report, "field 'clickToSeeMoreReport'", TextView.class);
    target.noReportLayout = Utils.findRequiredViewAsType(source, R.id.no_report_layout, "field 'noReportLayout'", LinearLayout.class);
    target.isRecommend = Utils.findRequiredViewAsType(source, R.id.isRecommend, "field 'isRecommend'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the holder into a local before clearing the field, so the nulling below still reaches
    // it.
    ProductAdapter.TopViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the holder no longer keeps the inflated header reachable. Any
    // code that reads these fields afterwards gets null.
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
