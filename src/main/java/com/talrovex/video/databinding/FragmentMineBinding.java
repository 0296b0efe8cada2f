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

import com.huawei.hms.R;
import com.talrovex.video.widget.MineLineView;
import com.talrovex.video.widget.MineTabView;
import com.talrovex.video.widget.RoundImageView;

/**
 * Binding for a NestedScrollView root holding seven MineTabView, four MineLineView, and several
 * text and image views.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final MineTabView fifthTabView;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final MineLineView firstLineView;

  @NonNull
  public final TextView editUserMessage;

  @NonNull
  public final MineTabView collect;

  @NonNull
  public final MineTabView firstTabView;

  @NonNull
  public final MineLineView fourthLineView;

  @NonNull
  public final MineTabView like;

  @NonNull
  public final MineTabView fourthTabView;

  @NonNull
  public final TextView myVideoBottomText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final MineLineView secondLineView;

  @NonNull
  public final MineTabView secondTabView;

  @NonNull
  public final TextView idUserName;

  @NonNull
  public final MineTabView seventhTabView;

  @NonNull
  public final MineTabView wallet;

  @NonNull
  public final MineTabView sixthTabView;

  @NonNull
  public final MineLineView thirdLineView;

  @NonNull
  public final MineTabView thirdTabView;

  @NonNull
  public final TextView leftBottomText;

  /**
   * Takes twenty-five positional parameters, many sharing a type (MineTabView, MineLineView,
   * TextView, ImageView). A reordered argument still compiles, so the call in bind must stay
   * aligned with this list.
   */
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
    // contentLayout, firstImage, firstTextView, secondImage and secondTextView are required by
    // bind but not kept in fields.
    this.rootView = rootView;
    this.collect = collect;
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

  /**
   * Inflates detached, then attaches by hand only when asked. A true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558626, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order, and id keeps the last attempted value, so the error names the
    // first absent view.
    int id;
    missingId: {
      id = 2131362132;
      MineTabView collect = (MineTabView) rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      // This id comes from the imported R class, not a literal, so the layout's view must carry
      // that same id value.
      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362242;
      TextView editUserMessage = (TextView) rootView.findViewById(id);
      if (editUserMessage == null) {
        break missingId;
      }

      id = 2131362313;
      MineTabView secondTabView = (MineTabView) rootView.findViewById(id);
      if (secondTabView == null) {
        break missingId;
      }

      id = 2131362341;
      MineTabView thirdTabView = (MineTabView) rootView.findViewById(id);
      if (thirdTabView == null) {
        break missingId;
      }

      id = 2131362638;
      TextView idUserName = (TextView) rootView.findViewById(id);
      if (idUserName == null) {
        break missingId;
      }

      id = 2131362639;
      RoundImageView avatarImage = (RoundImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362738;
      TextView leftBottomText = (TextView) rootView.findViewById(id);
      if (leftBottomText == null) {
        break missingId;
      }

      id = 2131362756;
      MineTabView like = (MineTabView) rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = 2131362824;
      MineLineView firstLineView = (MineLineView) rootView.findViewById(id);
      if (firstLineView == null) {
        break missingId;
      }

      id = 2131362825;
      MineLineView secondLineView = (MineLineView) rootView.findViewById(id);
      if (secondLineView == null) {
        break missingId;
      }

      id = 2131362826;
      MineLineView thirdLineView = (MineLineView) rootView.findViewById(id);
      if (thirdLineView == null) {
        break missingId;
      }

      id = 2131362827;
      MineLineView fourthLineView = (MineLineView) rootView.findViewById(id);
      if (fourthLineView == null) {
        break missingId;
      }

      id = 2131362874;
      TextView myVideoBottomText = (TextView) rootView.findViewById(id);
      if (myVideoBottomText == null) {
        break missingId;
      }

      id = 2131362875;
      ImageView firstImage = (ImageView) rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362876;
      RelativeLayout firstLayout = (RelativeLayout) rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131362877;
      TextView firstTextView = (TextView) rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131363056;
      ImageView secondImage = (ImageView) rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131363057;
      RelativeLayout secondLayout = (RelativeLayout) rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131363058;
      TextView secondTextView = (TextView) rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131363220;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363325;
      MineTabView fifthTabView = (MineTabView) rootView.findViewById(id);
      if (fifthTabView == null) {
        break missingId;
      }

      id = 2131363559;
      MineTabView wallet = (MineTabView) rootView.findViewById(id);
      if (wallet == null) {
        break missingId;
      }

      id = 2131363560;
      MineTabView seventhTabView = (MineTabView) rootView.findViewById(id);
      if (seventhTabView == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, and any other root type throws ClassCastException.
      return new FragmentMineBinding((NestedScrollView) rootView, collect, contentLayout,
          editUserMessage, secondTabView, thirdTabView, idUserName, avatarImage, leftBottomText,
          like, firstLineView, secondLineView, thirdLineView, fourthLineView, myVideoBottomText,
          firstImage, firstLayout, firstTextView, secondImage, secondLayout, secondTextView,
          iconImage, fifthTabView, wallet, seventhTabView);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not know the id,
    // and that exception replaces the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
