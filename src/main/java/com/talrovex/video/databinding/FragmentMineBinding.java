/*
 * Binds the profile screen: a NestedScrollView root with the user's avatar and name, several
 * MineTabView entries, four MineLineView rows, two RelativeLayout cards and a settings icon.
 * inflate defers to bind, which looks up twenty-four IDs in a fixed order and throws a
 * NullPointerException naming the first one absent. Several public fields carry positional names
 * that differ from their layout IDs. Three of them alias another field's view, so either name
 * reaches the same widget.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;
import com.talrovex.video.widget.MineLineView;
import com.talrovex.video.widget.MineTabView;
import com.talrovex.video.widget.RoundImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound from R.id.id_user_photo.
   */
  @NonNull
  public final RoundImageView avatarImage;

  /**
   * Bound from R.id.subscribe.
   */
  @NonNull
  public final MineTabView fifthTabView;

  @NonNull
  public final RelativeLayout firstLayout;

  /**
   * Bound from R.id.mine_about_us; secondLineView, thirdLineView and fourthLineView come from
   * mine_share, mine_suggest and mine_update, in that order.
   */
  @NonNull
  public final MineLineView firstLineView;

  @NonNull
  public final TextView editUserMessage;

  @NonNull
  public final MineTabView collect;

  /**
   * Same object as collect: the constructor copies the collect reference here, so changes made
   * through either field affect one view.
   */
  @NonNull
  public final MineTabView firstTabView;

  @NonNull
  public final MineLineView fourthLineView;

  @NonNull
  public final MineTabView like;

  /**
   * Same object as like; the constructor assigns this from the like field.
   */
  @NonNull
  public final MineTabView fourthTabView;

  @NonNull
  public final TextView myVideoBottomText;

  /**
   * Bound from R.id.setting_icon.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * Bound from R.id.publish_video_layout; firstLayout comes from my_video_layout.
   */
  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final MineLineView secondLineView;

  /**
   * Bound from R.id.fans; thirdTabView comes from R.id.focus.
   */
  @NonNull
  public final MineTabView secondTabView;

  @NonNull
  public final TextView idUserName;

  /**
   * Bound from R.id.wealth.
   */
  @NonNull
  public final MineTabView seventhTabView;

  @NonNull
  public final MineTabView wallet;

  /**
   * Same object as wallet, assigned from the wallet field in the constructor.
   */
  @NonNull
  public final MineTabView sixthTabView;

  @NonNull
  public final MineLineView thirdLineView;

  @NonNull
  public final MineTabView thirdTabView;

  @NonNull
  public final TextView leftBottomText;

  private FragmentMineBinding(@NonNull NestedScrollView rootView,
      @NonNull MineTabView collect, @NonNull LinearLayout contentLayout,
      @NonNull TextView editUserMessage, @NonNull MineTabView secondTabView,
      @NonNull MineTabView thirdTabView, @NonNull TextView idUserName,
      @NonNull RoundImageView avatarImage, @NonNull TextView leftBottomText,
      @NonNull MineTabView like, @NonNull MineLineView firstLineView,
      @NonNull MineLineView secondLineView, @NonNull MineLineView thirdLineView,
      @NonNull MineLineView fourthLineView, @NonNull TextView myVideoBottomText,
      @NonNull ImageView firstImage, @NonNull RelativeLayout firstLayout,
      @NonNull TextView firstTextView, @NonNull ImageView secondImage,
      @NonNull RelativeLayout secondLayout, @NonNull TextView secondTextView,
      @NonNull ImageView iconImage, @NonNull MineTabView fifthTabView,
      @NonNull MineTabView wallet, @NonNull MineTabView seventhTabView) {
    this.rootView = rootView;
    this.collect = collect;
    // this.collect must already be assigned when it is read here, so these two lines must stay in
    // this order; the same holds for fourthTabView after like and sixthTabView after wallet below.
    this.firstTabView = this.collect;
    this.editUserMessage = editUserMessage;
    this.secondTabView = secondTabView;
    this.thirdTabView = thirdTabView;
    this.idUserName = idUserName;
    this.avatarImage = avatarImage;
    this.leftBottomText = leftBottomText;
    this.like = like;
    this.fourthTabView = this.like;
    this.firstLineView = firstLineView;
    this.secondLineView = secondLineView;
    this.thirdLineView = thirdLineView;
    this.fourthLineView = fourthLineView;
    this.myVideoBottomText = myVideoBottomText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.iconImage = iconImage;
    this.fifthTabView = fifthTabView;
    this.wallet = wallet;
    this.sixthTabView = this.wallet;
    this.seventhTabView = seventhTabView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps the returned view as the
    // NestedScrollView; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if the layout lacks mine_share, the first ten
    // lookups succeed and the eleventh breaks. The message then names id/mine_share, and later IDs
    // such as wealth are never searched.
    missingId: {
      id = R.id.collect;
      MineTabView collect = (MineTabView) rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edit_user_message;
      TextView editUserMessage = (TextView) rootView.findViewById(id);
      if (editUserMessage == null) {
        break missingId;
      }

      id = R.id.fans;
      MineTabView secondTabView = (MineTabView) rootView.findViewById(id);
      if (secondTabView == null) {
        break missingId;
      }

      id = R.id.focus;
      MineTabView thirdTabView = (MineTabView) rootView.findViewById(id);
      if (thirdTabView == null) {
        break missingId;
      }

      id = R.id.id_user_name;
      TextView idUserName = (TextView) rootView.findViewById(id);
      if (idUserName == null) {
        break missingId;
      }

      id = R.id.id_user_photo;
      // A RoundImageView is expected here; a view of another type with this ID fails at the cast
      // rather than at the null check.
      RoundImageView avatarImage = (RoundImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.left_bottom_text;
      TextView leftBottomText = (TextView) rootView.findViewById(id);
      if (leftBottomText == null) {
        break missingId;
      }

      id = R.id.like;
      MineTabView like = (MineTabView) rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.mine_about_us;
      MineLineView firstLineView = (MineLineView) rootView.findViewById(id);
      if (firstLineView == null) {
        break missingId;
      }

      id = R.id.mine_share;
      MineLineView secondLineView = (MineLineView) rootView.findViewById(id);
      if (secondLineView == null) {
        break missingId;
      }

      id = R.id.mine_suggest;
      MineLineView thirdLineView = (MineLineView) rootView.findViewById(id);
      if (thirdLineView == null) {
        break missingId;
      }

      id = R.id.mine_update;
      MineLineView fourthLineView = (MineLineView) rootView.findViewById(id);
      if (fourthLineView == null) {
        break missingId;
      }

      id = R.id.my_video_bottom_text;
      TextView myVideoBottomText = (TextView) rootView.findViewById(id);
      if (myVideoBottomText == null) {
        break missingId;
      }

      id = R.id.my_video_icon;
      ImageView firstImage = (ImageView) rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.my_video_layout;
      RelativeLayout firstLayout = (RelativeLayout) rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.my_video_text;
      TextView firstTextView = (TextView) rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.publish_video_icon;
      ImageView secondImage = (ImageView) rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.publish_video_layout;
      RelativeLayout secondLayout = (RelativeLayout) rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.publish_video_text;
      TextView secondTextView = (TextView) rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.subscribe;
      // subscribe becomes fifthTabView; with wallet as sixth and wealth as seventh, the positional
      // names of the last three tabs follow this lookup order.
      MineTabView fifthTabView = (MineTabView) rootView.findViewById(id);
      if (fifthTabView == null) {
        break missingId;
      }

      id = R.id.wallet;
      MineTabView wallet = (MineTabView) rootView.findViewById(id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.wealth;
      MineTabView seventhTabView = (MineTabView) rootView.findViewById(id);
      if (seventhTabView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Many neighbours
      // share a type, as in the runs of MineTabView and TextView, so a swapped pair still compiles
      // but binds the wrong view.
      return new FragmentMineBinding((NestedScrollView) rootView, collect, contentLayout,
          editUserMessage, secondTabView, thirdTabView, idUserName, avatarImage, leftBottomText,
          like, firstLineView, secondLineView, thirdLineView, fourthLineView, myVideoBottomText,
          firstImage, firstLayout, firstTextView, secondImage, secondLayout, secondTextView,
          iconImage, fifthTabView, wallet, seventhTabView);
    }
    // Converts the failing numeric ID to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
