/*
 * Binds a ConstraintLayout-rooted layout with many required children, among them RoundedImageView,
 * AuthorTabView and MineTabView widgets. bind searches for each child by id under the root in one
 * fixed order. It stops at the first id not found and throws with its resource name; otherwise it
 * passes every found view positionally to the private constructor. The views the constructor
 * stores become final public fields, read directly by callers once bind returns.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.talrovex.video.R;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.widget.AuthorTabView;
import com.talrovex.video.widget.MineTabView;

public final class ListAuthorTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView idAddV;

  @NonNull
  public final ConstraintLayout idNumLine;

  @NonNull
  public final ImageView idTabEditor;

  @NonNull
  public final ImageView idTabFocus;

  /**
   * Distinct from idAddV above; the two names differ only in the case of the first
   * letter.
   */
  @NonNull
  public final RoundedImageView idUserCenterPhoto;

  @NonNull
  public final TextView authorDescription;

  /**
   * idTFans has the same AuthorTabView type, so the two can be swapped in the constructor call
   * without a compile error.
   */
  @NonNull
  public final AuthorTabView idFocus;

  @NonNull
  public final AuthorTabView idTFans;

  @NonNull
  public final TextView authorDescriptionWrap;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView isPro;

  @NonNull
  public final RelativeLayout showMore;

  @NonNull
  public final ImageView shrinkUp;

  @NonNull
  public final ImageView spread;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ImageView avatarView2;

  @NonNull
  public final MineTabView tabView1;

  @NonNull
  public final MineTabView tabView2;

  /**
   * Takes one argument per lookup in bind, in the same order as those lookups. Same-typed
   * neighbours, such as authorDescriptionWrap and authorName or idTabEditor and idTabFocus, would
   * still compile if swapped, so keep the call in bind aligned by name.
   */
  private ListAuthorTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authorDescription,
      @NonNull LinearLayout layoutCenter, @NonNull TextView authorDescriptionWrap,
      @NonNull TextView authorName, @NonNull RelativeLayout firstRelativeLayout,
      @NonNull RoundedImageView idAddV, @NonNull AuthorTabView idFocus,
      @NonNull ConstraintLayout idNumLine, @NonNull AuthorTabView idTFans,
      @NonNull ImageView idTabEditor, @NonNull ImageView idTabFocus,
      @NonNull RoundedImageView idUserCenterPhoto, @NonNull ImageView isPro,
      @NonNull RelativeLayout showMore, @NonNull ImageView shrinkUp,
      @NonNull ImageView spread, @NonNull TextView tvMore,
      @NonNull LinearLayout secondLinearLayout,
      @NonNull ImageView avatarView2,
      @NonNull MineTabView tabView1,
      @NonNull MineTabView tabView2) {
    // The assignments run in a different order from the parameter list; only the names link each
    // field to its view.
    this.rootView = rootView;
    this.authorDescription = authorDescription;
    this.authorDescriptionWrap = authorDescriptionWrap;
    this.authorName = authorName;
    this.idAddV = idAddV;
    this.idFocus = idFocus;
    this.idNumLine = idNumLine;
    this.idTFans = idTFans;
    this.idTabEditor = idTabEditor;
    this.idTabFocus = idTabFocus;
    this.idUserCenterPhoto = idUserCenterPhoto;
    this.isPro = isPro;
    this.showMore = showMore;
    this.shrinkUp = shrinkUp;
    this.spread = spread;
    this.tvMore = tvMore;
    this.avatarView2 = avatarView2;
    this.tabView1 = tabView1;
    this.tabView2 = tabView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is this layout's ConstraintLayout root, and every required id lies in
   * its subtree. The root is cast only in the final constructor call, after all lookups.
   */
  @NonNull
  public static ListAuthorTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each search, so after a break it still holds the failed id. For
      // instance, if author_name is missing, the message names it and the ids from container
      // through tab_view2 are never searched.
      id = R.id.author_description;
      TextView authorDescription = (TextView) rootView.findViewById(id);
      if (authorDescription == null) {
        break missingId;
      }

      id = R.id.author_description_group;
      LinearLayout layoutCenter = (LinearLayout) rootView.findViewById(id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.author_description_wrap;
      TextView authorDescriptionWrap = (TextView) rootView.findViewById(id);
      if (authorDescriptionWrap == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = (TextView) rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      // container must resolve to a RelativeLayout; a view of another type there throws
      // ClassCastException instead of the missing-view error.
      id = R.id.container;
      RelativeLayout firstRelativeLayout = (RelativeLayout) rootView.findViewById(id);
      if (firstRelativeLayout == null) {
        break missingId;
      }

      id = R.id.id_add_v;
      RoundedImageView idAddV = (RoundedImageView) rootView.findViewById(id);
      if (idAddV == null) {
        break missingId;
      }

      id = R.id.id_focus;
      AuthorTabView idFocus = (AuthorTabView) rootView.findViewById(id);
      if (idFocus == null) {
        break missingId;
      }

      id = R.id.id_num_line;
      ConstraintLayout idNumLine = (ConstraintLayout) rootView.findViewById(id);
      if (idNumLine == null) {
        break missingId;
      }

      id = R.id.id_t_fans;
      AuthorTabView idTFans = (AuthorTabView) rootView.findViewById(id);
      if (idTFans == null) {
        break missingId;
      }

      id = R.id.id_tab_editor;
      ImageView idTabEditor = (ImageView) rootView.findViewById(id);
      if (idTabEditor == null) {
        break missingId;
      }

      id = R.id.id_tab_focus;
      ImageView idTabFocus = (ImageView) rootView.findViewById(id);
      if (idTabFocus == null) {
        break missingId;
      }

      id = R.id.id_user_center_photo;
      RoundedImageView idUserCenterPhoto = (RoundedImageView) rootView.findViewById(id);
      if (idUserCenterPhoto == null) {
        break missingId;
      }

      id = R.id.is_pro;
      ImageView isPro = (ImageView) rootView.findViewById(id);
      if (isPro == null) {
        break missingId;
      }

      id = R.id.show_more;
      RelativeLayout showMore = (RelativeLayout) rootView.findViewById(id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.shrink_up;
      ImageView shrinkUp = (ImageView) rootView.findViewById(id);
      if (shrinkUp == null) {
        break missingId;
      }

      id = R.id.spread;
      ImageView spread = (ImageView) rootView.findViewById(id);
      if (spread == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.user_group;
      LinearLayout secondLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.avatar_view2;
      // From here the casts are implicit: the generic findViewById infers the variable's type, so
      // avatar_view2 must be an ImageView and both tab ids MineTabView instances.
      ImageView avatarView2 = rootView.findViewById(id);
      if (avatarView2 == null) {
        break missingId;
      }

      id = R.id.tab_view1;
      MineTabView tabView1 = rootView.findViewById(id);
      if (tabView1 == null) {
        break missingId;
      }

      id = R.id.tab_view2;
      MineTabView tabView2 = rootView.findViewById(id);
      if (tabView2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, which mirrors the lookup order
      // above.
      return new ListAuthorTopBinding((ConstraintLayout) rootView, authorDescription, layoutCenter,
          authorDescriptionWrap, authorName, firstRelativeLayout, idAddV, idFocus,
          idNumLine, idTFans, idTabEditor, idTabFocus, idUserCenterPhoto, isPro,
          showMore, shrinkUp, spread, tvMore, secondLinearLayout, avatarView2, tabView1, tabView2);
    }
    // getResourceName maps the saved id back to its resource name, so the NullPointerException
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
