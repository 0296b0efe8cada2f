/*
 * Builds one banner view per feed item: each view shows a rounded image taken from the item and
 * opens a matching screen when tapped. typeToCode turns the item's type string into a code from 0
 * to 6. Both the image lookup and the click handler branch on that same code, so any new type must
 * be added to all three places together. Items with an unrecognized type are still inflated, but
 * they are left out of the returned list. The context must be a BaseActivity, because every click
 * branch casts it to open a fragment.
 */
package com.talrovex.video.adapter.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.talrovex.video.R;
import com.talrovex.video.account.util.AccountUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Auction;
import com.talrovex.video.bean.Event;
import com.talrovex.video.bean.ItemFind;
import com.talrovex.video.bean.TagSpecial;
import com.talrovex.video.bean.ad.Ad;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.AuctionFragment2;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.fragment.atlas.AtlasDetailParentFragment;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.network.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * bannerview生成器
 */

public class FindBannerBuilder {
    /**
     * Used to inflate the layouts and load images; click handlers cast it to BaseActivity.
     */
    private Context context;
    private List<ItemFind> items;

    public FindBannerBuilder(Context context, List<ItemFind> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Case labels 0 to 6 in both switches of createBannerViews depend on this mapping. A null or
     * unknown type fails every equals test on the string literals and returns -1.
     */
    private int typeToCode(String type) {
        if ("post".equals(type)) {
            return 0;
        } else if ("ad".equals(type)) {
            return 1;
        } else if ("duiba-goods".equals(type)) {
            return 2;
        } else if ("tag-special".equals(type)) {
            return 3;
        } else if ("auction".equals(type)) {
            return 4;
        } else if ("event".equals(type)) {
            return 5;
        } else if ("atlas".equals(type)) {
            return 6;
        }

        return -1;
    }

    /**
     * Returns views in the same order as the items, skipping unrecognized types. For example,
     * three items whose middle type is unknown yield two views, for the first and third items.
     */
    public List<View> createBannerViews() {
        List<View> viewList = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            // Inflated without a parent, so the banner container must attach the view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.find_item_banner, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);

            // Declared final so the click listener below can capture the item it was built for.
            final ItemFind item = items.get(i);
            String imageUrl = null;

            // The object returned by getItem() is cast to the class its type string implies; if
            // the payload does not match, the cast throws ClassCastException.
            switch (typeToCode(item.getItemType())) {
                case 0:
                    imageUrl = ((Article) item.getItem()).getThumbImageUrl();
                    break;
                case 1:
                    imageUrl = ((Ad) item.getItem()).getAdImageUrl();
                    break;
                // "duiba-goods" items carry an Ad payload and are treated exactly like "ad" items.
                case 2:
                    imageUrl = ((Ad) item.getItem()).getAdImageUrl();
                    break;
                case 3:
                    TagSpecial tagSpecial = (TagSpecial) item.getItem();
                    // With no background URL, imageUrl stays null and no image is requested.
                    if (tagSpecial.getTagSpecialBackgroundImageUrl() != null) {
                        imageUrl = tagSpecial.getTagSpecialBackgroundImageUrl();
                    }
                    break;
                case 4:
                    imageUrl = ((Auction) item.getItem()).getAuctionSpecialBackgroundImageUrl();
                    break;
                case 5:
                    imageUrl = ((Event) item.getItem()).getEventBannerUrl();
                    break;
                case 6:
                    imageUrl = ((Atlas) item.getItem()).getAtlasCoverImage();
                    break;
            }

            // A null URL skips the load, so the ImageView keeps whatever the layout gives it.
            if (imageUrl != null) {
                // Loads the image through GlideUtil with rounding argument 5.
                GlideUtil.loadPicToRoundImg(context, imageUrl, imageView, 5);
            }

            // The type is mapped again at click time, which selects which fragment to open.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewFragment webViewFragment;
                    switch (typeToCode(item.getItemType())) {
                        case 0:
                            ArticleContentFragment articleContentFragment = ArticleContentFragment.newInstance(((Article) item.getItem()).getPostGuid());
                            // Tags the opened article with the same source label that the tag and
                            // auction branches use.
                            articleContentFragment.setSourceZhuge("发现banner");
                            ((BaseActivity) context).startFragment(articleContentFragment, "ArticleContentFragment");
                            break;
                        case 1:
                            final Ad ad = (Ad) item.getItem();
                            webViewFragment = WebViewFragment.newInstance(ad.getLink());
                            ((BaseActivity) context).startFragment(webViewFragment, "WebViewFragment");
                            // Reports the ad's guid through AccountUtil after the web page is
                            // opened; the "duiba-goods" branch does the same.
                            AccountUtil.syncAdLink(ad.getGuid());
                            break;
                        case 2:
                            final Ad ad2 = (Ad) item.getItem();
                            webViewFragment = WebViewFragment.newInstance(ad2.getLink());
                            ((BaseActivity) context).startFragment(webViewFragment, "WebViewFragment");
                            AccountUtil.syncAdLink(ad2.getGuid());
                            break;
                        case 3:
                            TagSpecial tagSpecial = (TagSpecial) item.getItem();
                            // The factory is reached through the Kotlin companion object; the last
                            // two arguments are a source label and a kind string.
                            AllTagFragment allTagFragment = AllTagFragment.Companion.newInstance(tagSpecial.getGuid(), "发现banner", "specialTag");
                            ((BaseActivity) context).startFragment(allTagFragment, AllTagFragment.class.getName());
                            break;
                        case 4:
                            AuctionFragment2 auctionFragment2 = AuctionFragment2.newInstance(((Auction) item.getItem()).getGuid());
                            auctionFragment2.setSourceZhuge("发现banner");
                            ((BaseActivity) context).startFragment(auctionFragment2, "AuctionFragment2");
                            break;
                        case 5:
                            WebViewFragment fragment = WebViewFragment.newInstance(((Event) item.getItem()).getLink());
                            ((BaseActivity) context).startFragment(fragment, "WebViewFragment");
                            break;
                        case 6:
                            Atlas atlas = (Atlas) item.getItem();
                            AtlasDetailParentFragment detailFragment = AtlasDetailParentFragment.newInstance(atlas.getGuid(), atlas.getTitle());
                            ((BaseActivity) context).startFragment(detailFragment, AtlasDetailParentFragment.class.getName());
                            break;
                    }
                }
            });

            // Only recognized types reach the list, even though a view and listener were already
            // built for every item.
            if (typeToCode(item.getItemType()) != -1) {
                viewList.add(view);
            }
        }
        return viewList;
    }
}
