/*
 * Binds a share card layout by looking up seventeen ids, some of them only to confirm they exist.
 * Two included sub-layouts are wrapped in ViewSpecialShareBottomBinding by calling that class's
 * bind on each. The lookups run in a fixed order, and the first null ends the search with a
 * NullPointerException naming that id; a failure inside a nested bind is thrown from there
 * instead. Only after everything resolves is the root cast to ConstraintLayout and the binding
 * constructed.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class ViewSpecialShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    /**
     * Holds the same ImageView as avatar; the constructor copies that reference and no separate id
     * is looked up for it.
     */
    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView numOfSubscribes;

    /**
     * A ConstraintLayout Group is a helper view that lists other views by id; it is stored here
     * like any other child.
     */
    @NonNull
    public final Group recyclerGroup;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView shareTitle;

    @NonNull
    public final TextView specialDescription;

    @NonNull
    public final ImageView specialTagImg;

    @NonNull
    public final TextView specialTitle;

    @NonNull
    public final TextView username;

    /**
     * Wraps the sub-layout with id view_special_share_bottom; that sub-layout's own children were
     * checked when this binding was built.
     */
    @NonNull
    public final ViewSpecialShareBottomBinding viewSpecialShareBottom;

    @NonNull
    public final ImageView shareIconSecondary;

    /**
     * A second, independent ViewSpecialShareBottomBinding, built from id special_share_bottom.
     */
    @NonNull
    public final ViewSpecialShareBottomBinding specialShareBottom;

    /**
     * cardView, shareHint, shareButtons, slash and shareIconTertiary are accepted but not stored.
     * bind still requires each one to exist, so removing those ids from the layout breaks binding
     * even though no field exposes them.
     */
    private ViewSpecialShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView avatar, @NonNull CardView cardView, @NonNull TextView numOfSubscribes,
            @NonNull Group recyclerGroup, @NonNull TextView shareHint,
            @NonNull LinearLayout shareButtons, @NonNull RecyclerView recyclerView,
            @NonNull TextView shareTitle, @NonNull ImageView slash,
            @NonNull TextView specialDescription, @NonNull ImageView shareIconTertiary,
            @NonNull ImageView specialTagImg, @NonNull TextView specialTitle,
            @NonNull TextView username, @NonNull ViewSpecialShareBottomBinding viewSpecialShareBottom,
            @NonNull ImageView shareIconSecondary,
            @NonNull ViewSpecialShareBottomBinding specialShareBottom) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.shareIcon = this.avatar;
        this.numOfSubscribes = numOfSubscribes;
        this.recyclerGroup = recyclerGroup;
        this.recyclerView = recyclerView;
        this.shareTitle = shareTitle;
        this.specialDescription = specialDescription;
        this.specialTagImg = specialTagImg;
        this.specialTitle = specialTitle;
        this.username = username;
        this.viewSpecialShareBottom = viewSpecialShareBottom;
        this.shareIconSecondary = shareIconSecondary;
        this.specialShareBottom = specialShareBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Example: if every id up to recycler_view exists but share_title is absent, the checks stop
     * there and the message names the share_title resource; slash and the later ids are never
     * looked up.
     */
    @NonNull
    public static ViewSpecialShareBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.card;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.num_of_subscribes;
            TextView numOfSubscribes = rootView.findViewById(id);
            if (numOfSubscribes == null) {
                break missingId;
            }

            id = R.id.recycler_group;
            Group recyclerGroup = rootView.findViewById(id);
            if (recyclerGroup == null) {
                break missingId;
            }

            id = R.id.recycler_title;
            // Found by id recycler_title but held in shareHint, and recycler_title_layout below
            // goes into shareButtons; match by id when editing, since neither local is kept after
            // construction.
            TextView shareHint = rootView.findViewById(id);
            if (shareHint == null) {
                break missingId;
            }

            id = R.id.recycler_title_layout;
            LinearLayout shareButtons = rootView.findViewById(id);
            if (shareButtons == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.share_title;
            TextView shareTitle = rootView.findViewById(id);
            if (shareTitle == null) {
                break missingId;
            }

            id = R.id.slash;
            ImageView slash = rootView.findViewById(id);
            if (slash == null) {
                break missingId;
            }

            id = R.id.special_description;
            TextView specialDescription = rootView.findViewById(id);
            if (specialDescription == null) {
                break missingId;
            }

            id = R.id.special_mark;
            // Id special_mark goes into shareIconTertiary, which the constructor discards.
            ImageView shareIconTertiary = rootView.findViewById(id);
            if (shareIconTertiary == null) {
                break missingId;
            }

            id = R.id.special_tag_img;
            ImageView specialTagImg = rootView.findViewById(id);
            if (specialTagImg == null) {
                break missingId;
            }

            id = R.id.special_title;
            TextView specialTitle = rootView.findViewById(id);
            if (specialTitle == null) {
                break missingId;
            }

            id = R.id.username;
            TextView username = rootView.findViewById(id);
            if (username == null) {
                break missingId;
            }

            id = R.id.view_special_share_bottom;
            // The include is first found as a plain View, so a missing include is reported by this
            // id before its inner children are checked.
            View shareBottom = rootView.findViewById(id);
            if (shareBottom == null) {
                break missingId;
            }

            // Delegates to the nested bind, which throws its own NullPointerException naming an
            // inner id, such as qr_code_img, if that sub-layout is incomplete; the outer missingId
            // block plays no part in that case.
            ViewSpecialShareBottomBinding viewSpecialShareBottom = ViewSpecialShareBottomBinding.bind(shareBottom);

            id = R.id.share_icon_secondary;
            ImageView shareIconSecondary = rootView.findViewById(id);
            if (shareIconSecondary == null) {
              break missingId;
            }

            id = R.id.special_share_bottom;
            View specialShareBottom = rootView.findViewById(id);
            if (specialShareBottom == null) {
              break missingId;
            }
            // Built only after share_icon_secondary and special_share_bottom are found; a failure
            // inside this nested bind again throws from ViewSpecialShareBottomBinding.
            ViewSpecialShareBottomBinding binding_specialShareBottom = ViewSpecialShareBottomBinding.bind(specialShareBottom);

            // The ConstraintLayout cast comes last, so a root of another type throws
            // ClassCastException only after every child and both nested bindings have succeeded.
            return new ViewSpecialShareBinding((ConstraintLayout) rootView, avatar, cardView,
                    numOfSubscribes, recyclerGroup, shareHint, shareButtons, recyclerView, shareTitle,
                    slash, specialDescription, shareIconTertiary, specialTagImg, specialTitle,
                    username, viewSpecialShareBottom, shareIconSecondary, binding_specialShareBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
