/*
 * Static helpers that build a screen's fragment from an id or a tag and hand it to the hosting
 * activity's startFragment, together with a string tag. Every method casts the given Context to
 * BaseActivity, so callers must pass that activity itself; any other Context fails with a
 * ClassCastException. The class keeps no state.
 */
package com.talrovex.video.fragment;

import android.content.Context;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.Product;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.fragment.question.QuestionListFragment;
import com.talrovex.video.fragment.tag.AllTagFragment;

public class FragmentLauncher {

  public static void startArticleContent(Context context, int id) {
    ArticleContentFragment articleContentFragment = ArticleContentFragment.newInstance(id);
    ((BaseActivity) context).startFragment(articleContentFragment, "ArticleContentFragment");
  }

  public static void startAuction(Context context, int productId) {
    AuctionFragment2 fragment = AuctionFragment2.newInstance(productId);
    ((BaseActivity) context).startFragment(fragment, "AuctionFragment2");
  }

  /**
   * Wraps the bare id in a new Product, because ProductFragment.newInstance takes a Product rather
   * than an int.
   */
  public static void startProduct(Context context, int productId) {
    Product product = new Product(productId);
    ProductFragment productFragment = ProductFragment.newInstance(product);
    ((BaseActivity) context).startFragment(productFragment, "TagFragment");
  }

  public static void startAuthor(Context context,String authorId) {
    ((BaseActivity) context).startFragment(AuthorFragment.Companion.newInstance(authorId), "TagFragment");
  }

  public static void startQuestionList(Context context) {
    // Passes true to the factory and uses the fragment's class name as the back-stack tag.
    QuestionListFragment questionListFragment = QuestionListFragment.newInstance(true);
    ((BaseActivity) context).startFragment(questionListFragment, QuestionListFragment.class.getName());
  }

  /**
   * Forwards the tag along with two fixed strings to the companion factory of AllTagFragment.
   */
  public static void startAllTag(Context context,String tag) {
    ((BaseActivity) context).startFragment(AllTagFragment.Companion.newInstance(tag,"文章底部标签", "tag"), AllTagFragment.class.getName());
  }
}
