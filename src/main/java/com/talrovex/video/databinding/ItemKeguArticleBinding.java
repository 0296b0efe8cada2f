/*
 * Wraps an inflated article-item layout so callers reach its image, stock bar, time and title
 * views through typed fields instead of repeated lookups. inflate builds the view tree and hands
 * it to bind. bind finds each required child by ID, wraps the stock bar child in its own
 * StockBarBinding, and passes everything to the private constructor. Because the constructor is
 * private, inflate and bind are the only ways to get an instance, and both throw if any required
 * child is absent.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;

import com.talrovex.video.widget.RoundConstraintLayout;

public final class ItemKeguArticleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final StockBarBinding stockBarLayout;

    @NonNull
    public final FrameLayout stockBarParent;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    private ItemKeguArticleBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout relativeLayout,
                                   @NonNull RoundConstraintLayout roundConstraintLayout, @NonNull ImageView imageView,
                                   @NonNull ImageView imageView2, @NonNull StockBarBinding stockBarLayout,
                                   @NonNull FrameLayout stockBarParent, @NonNull TextView time,
                                   @NonNull TextView title) {
        this.root = root;
        this.image = imageView;
        this.stockBarLayout = stockBarLayout;
        this.stockBarParent = stockBarParent;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemKeguArticleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the new root gets layout params suited to it; attachToRoot
        // is false, and attaching is left to the z flag below.
        View inflate = layoutInflater.inflate(R.layout.item_kegu_article, viewGroup, false);
        if (z) {
            // When z is true viewGroup must not be null, or addView throws a NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemKeguArticleBinding bind(@NonNull View view) {
        // Lookups run in a fixed order, and each nested if continues only when the previous view
        // was found. i is updated before each lookup, so if img is missing, i equals R.id.img when
        // control reaches the throw.
        int i = R.id.content_linear;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.content_linear);
        if (relativeLayout != null) {
            i = R.id.image_card;
            RoundConstraintLayout roundConstraintLayout = (RoundConstraintLayout) view.findViewById(R.id.image_card);
            if (roundConstraintLayout != null) {
                i = R.id.img;
                ImageView imageView = (ImageView) view.findViewById(R.id.img);
                if (imageView != null) {
                    i = R.id.sort_img;
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.sort_img);
                    if (imageView2 != null) {
                        i = R.id.stock_bar_layout;
                        View findViewById = view.findViewById(R.id.stock_bar_layout);
                        if (findViewById != null) {
                            // The found view is handed to StockBarBinding.bind, and that nested
                            // binding, not the raw view, is what the stockBarLayout field holds.
                            StockBarBinding stockBarLayout = StockBarBinding.bind(findViewById);
                            i = R.id.stock_bar_parent;
                            FrameLayout stockBarParent = (FrameLayout) view.findViewById(R.id.stock_bar_parent);
                            if (stockBarParent != null) {
                                i = R.id.time;
                                TextView time = (TextView) view.findViewById(R.id.time);
                                if (time != null) {
                                    i = R.id.title;
                                    TextView title = (TextView) view.findViewById(R.id.title);
                                    if (title != null) {
                                        // The cast requires the passed view itself to be a
                                        // RelativeLayout; any other root type throws
                                        // ClassCastException here, after all child lookups have
                                        // already succeeded.
                                        return new ItemKeguArticleBinding((RelativeLayout) view, relativeLayout, roundConstraintLayout, imageView, imageView2, stockBarLayout, stockBarParent, time, title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries the full resource name
        // of that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
