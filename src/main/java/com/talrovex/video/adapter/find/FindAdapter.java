/*
 * Builds the discovery feed. getItemViewType maps each ItemFind's type string to one of twelve
 * numbers, onCreateViewHolder inflates one of five layouts for that number, and onBindViewHolder
 * fills the holder. Most rows attach a nested adapter for their group's list, and click handlers
 * open fragments through the context cast to BaseActivity. The top carousel holder owns an Rx
 * subscription that auto-scrolls it; the subscription is cancelled when the holder is rebound,
 * recycled, or the adapter is detached. The adapter-wide scrollForward flag holds the carousel's
 * direction and is shared by every bound top holder.
 */
package com.talrovex.video.adapter.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.Auction;
import com.talrovex.video.bean.ItemFind;
import com.talrovex.video.bean.TagSpecial;
import com.talrovex.video.bean.ad.Ad;
import com.talrovex.video.fragment.AuctionFragment2;
import com.talrovex.video.fragment.HotArticleFragment;
import com.talrovex.video.fragment.TagRelatedArticleFragment;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.JsonUtils;
import com.talrovex.video.widget.OutlineImageView;
import com.talrovex.video.widget.SmoothRecyclerView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

@Deprecated
public class FindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Feed rows in display order; getItemCount reads its size directly, so this must be non-null
   * before the RecyclerView asks for a count.
   */
  List<ItemFind> items;
  /**
   * Inflates layouts and builds nested adapters; click handlers cast it to BaseActivity to start
   * fragments, so it must be a BaseActivity for those clicks to work.
   */
  Context context;
  /**
   * Passed to the nested adapters of types 2, 3, 1, 7 and 4; the top, event and hotlist adapters
   * are built without it.
   */
  RequestManager glideManager;
  /**
   * Direction of the top carousel's auto-scroll, flipped in onNext when an end is reached; it
   * starts false, so the first tick steps backward.
   */
  boolean scrollForward;

  /**
   * A null or empty list yields null instead of indexing; otherwise List.get is used, so an
   * out-of-range position still throws.
   */
  public ItemFind getItem(int position) {
    if (items == null || items.size() == 0)
      return null;
    return items.get(position);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * The returned number is what onCreateViewHolder and onBindViewHolder both switch on, so the
   * three must agree. Numbers don't follow declaration order; for example "tag-special" gives 9,
   * which shares the auction layout. A null item and any unrecognised type both give 10, the
   * single-image layout.
   */
  @Override
  public int getItemViewType(int position) {
    String type;
    ItemFind item = getItem(position);
    if (item == null)
      return 10;
    else
      type = item.getItemType();
    switch (type) {
      case "discovery_top_group":
        return 0;
      case "discovery_author_group":
        return 1;
      case "discovery_article_group":
        return 3;
      case "discovery_characteristic_polymerization_group":
        return 2;
      case "discovery_novel_group":
        return 6;
      case "discovery_tag_group":
        return 4;
      case "discovery_event_group":
        return 5;
      case "tivitv":
        return 7;
      case "auction":
        return 8;
      case "tag-special":
        return 9;
      case "hotlist":
        return 11;
      default:
        // single ad image
        return 10;
    }
  }

  /**
   * The view type is recomputed for each branch, and every branch casts holder to the class
   * onCreateViewHolder built for that type. Rows whose item or payload is null return early and
   * keep whatever the holder last showed.
   */
  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    if (position == items.size() + 1)
      return;
    final ItemFind item = getItem(position);
    if (item == null || item.getItem() == null)
      return;
    // Only the type 10 branch parses with this, turning the single JSON object into an Ad.
    Gson gson = new Gson();
    JSONArray objects = null;
    JSONObject object = null;
    int viewType = getItemViewType(position);
    // an ad image carries a single object, every group carries a list
    if (viewType == 10)
      object = JsonUtils.toJsonObject(item.getItem());
    else
      objects = JsonUtils.toJsonArray(item.getItems());
    if (getItemViewType(position) == 0) {
      TopViewHolder2 viewHolder = (TopViewHolder2) holder;
      viewHolder.adapter = new FindTopRecommendAdapter(context, (List) item.getItem());
      // Every bind attaches the adapter just built, so the list shows the latest items.
      viewHolder.recyclerView.setAdapter(viewHolder.adapter);
      // scroll the top list every 5 seconds, turning around at either end
      if (viewHolder.ticker != null)
        viewHolder.ticker.unsubscribe();
      // timer emits once after the delay and completes; repeatWhen resubscribes after each
      // completion, so ticks continue until the subscription is unsubscribed. observeOn puts
      // onNext on the main thread, where the carousel's views can be scrolled.
      viewHolder.ticker = Observable.timer(5, TimeUnit.SECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.computation())
          .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Void> observable) {
              return observable.delay(5, TimeUnit.SECONDS);
            }
          }).subscribe(new Subscriber<Long>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Long aLong) {
          // Moving forward steps to the next position; at or past the last item the direction
          // flips and it steps back one instead. With 4 items at position 3, the target 4 is not
          // below 4, so it turns and scrolls to 2.
          if (scrollForward) {
            int currentPosition = ((TopViewHolder2) holder).recyclerView.getCurrentPosition() + 1;
            if (currentPosition >= ((TopViewHolder2) holder).recyclerView.getAdapter().getItemCount()) {
              scrollForward = false;
              currentPosition = ((TopViewHolder2) holder).recyclerView.getCurrentPosition() - 1;
              ((TopViewHolder2) holder).recyclerView.smoothScrollToPosition(currentPosition);
            } else
              ((TopViewHolder2) holder).recyclerView.smoothScrollToPosition(currentPosition);
          } else {
            // Moving backward steps to the previous position. At position 2 it scrolls to 1; at
            // position 1 the target 0 is at most 0, so the direction flips to forward while still
            // scrolling to 0.
            int currentPosition = ((TopViewHolder2) holder).recyclerView.getCurrentPosition() - 1;
            if (currentPosition <= 0) {
              scrollForward = true;
              ((TopViewHolder2) holder).recyclerView.smoothScrollToPosition(currentPosition);
            } else
              ((TopViewHolder2) holder).recyclerView.smoothScrollToPosition(currentPosition);
          }
        }
      });
    } else if (getItemViewType(position) == 5) {
      GroupViewHolder viewHolder = (GroupViewHolder) holder;
      viewHolder.title.setText(item.getGroupTitle());
      LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
      viewHolder.recyclerView.setLayoutManager(layoutManager);
      FindEventRecommendAdapter adapter = new FindEventRecommendAdapter(context, (List) item.getItem());
      adapter.setSourceZhuge("发现－查看活动详情");
      viewHolder.recyclerView.setAdapter(adapter);
      viewHolder.recyclerView.setLayoutFrozen(true);
      viewHolder.seeMore.setVisibility(View.VISIBLE);
      viewHolder.seeMore.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          WebViewFragment webViewFragment = WebViewFragment.newInstance(item.getOutsideLink());
          webViewFragment.setSourceZhuge("发现－查看全部活动");
          ((BaseActivity) context).startFragment(webViewFragment, WebViewFragment.class.getSimpleName());
        }
      });
    } else if (getItemViewType(position) == 2) {
      // The characteristic group gets a fresh horizontal manager on every bind, and its nested
      // adapter is tagged with a fixed source label.
      LinearLayoutManager characteristicLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
      GroupViewHolder viewHolder = (GroupViewHolder) holder;
      viewHolder.recyclerView.setLayoutManager(characteristicLayoutManager);
      viewHolder.title.setText(item.getGroupTitle());
      FindSpecialRecommendAdapter adapter = new FindSpecialRecommendAdapter(glideManager, context, (List) item.getItem());
      adapter.setSourceZhuge("发现－特色栏目推荐");
      viewHolder.recyclerView.setAdapter(adapter);
    } else if (getItemViewType(position) == 3) {
      GroupViewHolder viewHolder = (GroupViewHolder) holder;
      viewHolder.title.setText(item.getGroupTitle());
      viewHolder.recyclerView.setAdapter(new FindArticleRecommendAdapter(glideManager, context, (List) item.getItem()));
    } else if (getItemViewType(position) == 1) {
      GroupViewHolder viewHolder = (GroupViewHolder) holder;
      viewHolder.title.setText(item.getGroupTitle());
      // objects is parsed from getItems, while the adapter is built from getItem; when the array
      // is empty or null, the recycler view's adapter is left unchanged.
      if (objects != null && objects.length() > 0) {
        FindAuthorRecommendAdapter adapter = new FindAuthorRecommendAdapter(glideManager, context, (List) item.getItem());
        adapter.setSourceZhuge("发现页推荐");
        viewHolder.recyclerView.setAdapter(adapter);
      }
    } else if (getItemViewType(position) == 7) {
      // The TV group ignores the group title and always shows the fixed "TiVi TV" text, and its
      // see-more button opens the related-articles fragment for that same name.
      GroupViewHolder viewHolder = (GroupViewHolder) holder;
      viewHolder.seeMore.setVisibility(View.VISIBLE);
      viewHolder.seeMore.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          TagRelatedArticleFragment tagFragment = new TagRelatedArticleFragment("TiVi TV");
          tagFragment.setSourceZhuge("发现查看全部TV");
          ((BaseActivity) context).startFragment(tagFragment, TagRelatedArticleFragment.class.getSimpleName());
        }
      });
      viewHolder.title.setText("TiVi TV");
      if (objects != null && objects.length() > 0) {
        FindArticleRecommendAdapter adapter = new FindArticleRecommendAdapter(glideManager, context, (List) item.getItem());
        adapter.setSourceZhuge("发现－TV推荐位");
        viewHolder.recyclerView.setAdapter(adapter);
      }
    } else if (getItemViewType(position) == 11) {
      // The hotlist title and the nested adapter's source label are built from the same string
      // resource.
      List movingPosts = (List) item.getItem();
      FindArticleRecommendAdapter adapter = new FindArticleRecommendAdapter(context, movingPosts);
      GroupViewHolder viewHolder = (GroupViewHolder) holder;
      viewHolder.recyclerView.setAdapter(adapter);
      adapter.setSourceZhuge("推荐" + context.getString(R.string.activity_moving));
      viewHolder.title.setText(context.getString(R.string.activity_moving));
      viewHolder.seeMore.setVisibility(View.VISIBLE);
      viewHolder.seeMore.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          HotArticleFragment fragment = new HotArticleFragment();
          // The duration passed is 60 × 60 × 24 × 7 = 604800.
          fragment.setDuration(60 * 60 * 24 * 7L);
          ((BaseActivity) context).startFragment(fragment, HotArticleFragment.class.getSimpleName());
        }
      });
    } else if (getItemViewType(position) == 4) {
      GroupViewHolder viewHolder = (GroupViewHolder) holder;
      viewHolder.title.setText(item.getGroupTitle());
      if (objects != null && objects.length() > 0) {
        FindTagRecommendAdapter adapter = new FindTagRecommendAdapter(glideManager, context, (List) item.getItem());
        adapter.setSourceZhuge("发现页推荐");
        viewHolder.recyclerView.setAdapter(adapter);
      }
    } else if (getItemViewType(position) == 6) {
      // A title view whose tag equals the novel-group marker makes the bind return early and keep
      // its earlier content. Otherwise only the first element of the item list is shown, as one
      // image that opens its link.
      NovelViewHolder viewHolder = (NovelViewHolder) holder;
      if ("DISCOVERY_NOVEL_GROUP".equals(viewHolder.title.getTag()))
        return;
      viewHolder.title.setText(item.getGroupTitle());
      if (objects != null && objects.length() > 0) {
        final Ad novel = (Ad) ((List) item.getItem()).get(0);
        GlideUtil.loadPic(context, novel.getAdImageUrl(), viewHolder.image);
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            WebViewFragment webViewFragment = WebViewFragment.newInstance(novel.getLink());
            webViewFragment.setSourceZhuge("发现－查看小说");
            ((BaseActivity) context).startFragment(webViewFragment, "webfragment");
          }
        });
      }
    } else if (getItemViewType(position) == 10) {
      // An empty JSON object leaves the image and its click handler as they were; otherwise Gson
      // turns the object into an Ad whose image and link drive the row.
      if (object.length() > 0) {
        final Ad ad = gson.fromJson(object.toString(), Ad.class);
        GlideUtil.loadPic(context, ad.getAdImageUrl(), ((AdImageViewHolder) holder).image);
        ((AdImageViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            WebViewFragment webViewFragment = WebViewFragment.newInstance(ad.getLink());
            ((BaseActivity) context).startFragment(webViewFragment, "webfragment");
          }
        });
      }
    } else if (getItemViewType(position) == 8) {
      // The auction row shows the auction's background image with a fixed auction badge, and
      // tapping the banner opens the auction screen by its guid.
      final Auction auction = (Auction) item.getItem();
      AuctionViewHolder viewHolder = (AuctionViewHolder) holder;
      viewHolder.title.setText(auction.getTitle());
      GlideUtil.loadPic(context, auction.getAuctionSpecialBackgroundImageUrl(), viewHolder.banner);
      viewHolder.tag.setImageResource(R.drawable.bg_par_auction);
      viewHolder.banner.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AuctionFragment2 fragment = AuctionFragment2.newInstance(auction.getGuid());
          ((BaseActivity) context).startFragment(fragment, AuctionFragment2.class.getSimpleName());
        }
      });
    } else if (getItemViewType(position) == 9) {
      // The tag-special row reuses AuctionViewHolder and the same layout, and it swaps only the
      // badge drawable and the banner's click target.
      final TagSpecial special = (TagSpecial) item.getItem();
      AuctionViewHolder viewHolder = (AuctionViewHolder) holder;
      viewHolder.title.setText(special.getTitle());
      String tagSpecialBackgroundImageUrl = special.getTagSpecialBackgroundImageUrl();
      // A null URL skips the load and clears the banner, so no previous image remains.
      if (null != tagSpecialBackgroundImageUrl)
        GlideUtil.loadPic(context, tagSpecialBackgroundImageUrl, viewHolder.banner);
      else
        viewHolder.banner.setImageDrawable(null);
      viewHolder.tag.setImageResource(R.drawable.bg_par_special);
      viewHolder.banner.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The special's guid goes in with an empty second argument and the "specialTag" marker.
          AllTagFragment fragment = AllTagFragment.Companion.newInstance(special.getGuid(), "", "specialTag");
          ((BaseActivity) context).startFragment(fragment, AllTagFragment.class.getName());
        }
      });
    }
  }

  /**
   * Stops a top holder's ticker so a holder returned to the pool doesn't keep scrolling a list it
   * no longer shows.
   */
  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    super.onViewRecycled(holder);
    stopTicker(holder);
  }

  /**
   * Only the children still attached are visited here; holders already recycled had their tickers
   * stopped in onViewRecycled.
   */
  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    for (int i = 0; i < recyclerView.getChildCount(); i++)
      stopTicker(recyclerView.getChildViewHolder(recyclerView.getChildAt(i)));
  }

  /**
   * Only TopViewHolder2 owns a ticker, so every other holder kind passes through untouched; the
   * field stays set after unsubscribing.
   */
  private void stopTicker(RecyclerView.ViewHolder holder) {
    if (holder instanceof TopViewHolder2 && ((TopViewHolder2) holder).ticker != null)
      ((TopViewHolder2) holder).ticker.unsubscribe();
  }

  /**
   * Five layouts serve all twelve view types: one shared recycler layout covers the seven group
   * types (1, 2, 3, 4, 5, 7, 11), and types 8 and 9 share the auction layout. Any number outside 0
   * to 11 returns null.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View inflate;
    switch (viewType) {
      case 6:
        inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_network_image, parent, false);
        return new NovelViewHolder(inflate);

      case 0:
        inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_top_recommend2, parent, false);
        return new TopViewHolder2(context, inflate);

      case 2:
      case 1:
      case 3:
      case 7:
      case 4:
      case 5:
      case 11:
        inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_network_recycler2, parent, false);
        return new GroupViewHolder(inflate);

      case 10:
        inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_network_image3, parent, false);
        return new AdImageViewHolder(inflate);

      case 8:
      case 9:
        inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_network_recycler3, parent, false);
        return new AuctionViewHolder(inflate);

      default:
        return null;
    }
  }

  /**
   * Ad row holding a single banner image, filled and made clickable by the type 10 bind.
   */
  static class AdImageViewHolder extends RecyclerView.ViewHolder {
    ImageView image;

    AdImageViewHolder(View inflate) {
      super(inflate);
      image = inflate.findViewById(R.id.banner);
    }
  }

  /**
   * Holds the carousel's nested adapter, the SmoothRecyclerView whose getCurrentPosition drives
   * onNext, and the ticker subscription that bind creates and stopTicker cancels.
   */
  static class TopViewHolder2 extends RecyclerView.ViewHolder {
    FindTopRecommendAdapter adapter;
    SmoothRecyclerView recyclerView;
    Subscription ticker;

    TopViewHolder2(Context context, View inflate) {
      super(inflate);
      recyclerView = inflate.findViewById(R.id.recycler_view);
      LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
      recyclerView.setLayoutManager(layoutManager);
    }
  }

  /**
   * Not static, because its constructor reads the adapter's context field to build the default
   * horizontal layout manager, which the event group later replaces with a vertical one.
   */
  class GroupViewHolder extends RecyclerView.ViewHolder {
    TextView seeMore;
    TextView title;
    RecyclerView recyclerView;

    GroupViewHolder(View inflate) {
      super(inflate);
      title = inflate.findViewById(R.id.title);
      recyclerView = inflate.findViewById(R.id.recycler_view);
      seeMore = inflate.findViewById(R.id.see_more);
      LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
      recyclerView.setLayoutManager(layoutManager);
    }
  }

  /**
   * Novel row: a title plus one outlined image, filled by the type 6 bind.
   */
  static class NovelViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    OutlineImageView image;

    NovelViewHolder(View inflate) {
      super(inflate);
      title = inflate.findViewById(R.id.title);
      image = inflate.findViewById(R.id.image);
    }
  }

  /**
   * Unlike the other holders, its views are filled by ButterKnife.bind in the constructor through
   * FindAdapter$AuctionViewHolder_ViewBinding, so the layout must contain banner, tag and title
   * views.
   */
  static class AuctionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.tag)
    ImageView tag;
    @BindView(R.id.title)
    TextView title;

    AuctionViewHolder(View inflate) {
      super(inflate);
      ButterKnife.bind(this, inflate);
    }
  }
}
