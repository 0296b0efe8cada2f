/*
 * Binds the item_fm_album_audio_list layout to typed fields under a FrameLayout root. inflate
 * builds the tree and passes its root to bind. bind requires eleven children in a fixed order and
 * throws a NullPointerException naming the first one absent. The private constructor then assigns
 * the fields, and four of them are pointed at views already stored. As a result,
 * bottomDividerView, dateText, subtitleText and titleText each reach the same object as another
 * field.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import android.widget.ImageView;
import com.talrovex.video.R;

/**
 * Binding for an album row with a FrameLayout root. It holds the cover, four texts, two dividers
 * and the nested RecyclerView fmAudioList.
 */
public final class ItemFmAlbumAudioListBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /**
   * Comes from vertical_line and is the same object as bottomDividerView.
   */
  @NonNull public final View verticalLine;

  @NonNull
  public final View bottomDividerView;

  /**
   * Looked up by fm_audio_avatar and typed as the library's RoundedImageView.
   */
  @NonNull public final RoundedImageView coverImage;

  /**
   * Filled from the view with id one_click_listening.
   */
  @NonNull public final TextView countText;

  @NonNull public final TextView playbackVolume;

  /**
   * The same TextView as playbackVolume, so text set through either name shows on that one view.
   */
  @NonNull
  public final TextView dateText;

  @NonNull public final View horizontalLine;

  /**
   * A nested list; its adapter and layout manager are not set by this binding.
   */
  @NonNull public final RecyclerView fmAudioList;

  @NonNull public final TextView fmAudioTitle;

  /**
   * Refers to the same object as fmAudioTitle.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull public final TextView fmAudioNew;

  /**
   * Refers to the same object as fmAudioNew, the view with id fm_audio_new.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView fmAudioImage;

  @NonNull
  public final TextView fmPlayAll;

  /**
   * Parameters follow the lookup order in bind, not the field order. fmAudioNew, fmAudioTitle,
   * countText and playbackVolume are all TextView, so a positional mix-up still compiles.
   */
  private ItemFmAlbumAudioListBinding(@NonNull FrameLayout rootView,
                                      @NonNull RoundedImageView coverImage,
                                      @NonNull LinearLayout coverLayout,
                                      @NonNull RecyclerView fmAudioList,
                                      @NonNull TextView fmAudioNew,
                                      @NonNull TextView fmAudioTitle,
                                      @NonNull View horizontalLine,
                                      @NonNull TextView countText,
                                      @NonNull TextView playbackVolume,
                                      @NonNull View verticalLine,
                                      @NonNull ImageView fmAudioImage,
                                      @NonNull TextView fmPlayAll) {
    this.rootView = rootView;
    this.verticalLine = verticalLine;
    // Copies the reference just assigned above, so this line depends on verticalLine being set
    // first.
    this.bottomDividerView = this.verticalLine;
    this.coverImage = coverImage;
    this.countText = countText;
    this.playbackVolume = playbackVolume;
    // Aliases playbackVolume, which must already be assigned on the line before.
    this.dateText = this.playbackVolume;
    this.horizontalLine = horizontalLine;
    this.fmAudioList = fmAudioList;
    this.fmAudioTitle = fmAudioTitle;
    this.subtitleText = this.fmAudioTitle;
    this.fmAudioNew = fmAudioNew;
    this.fmAudioImage = fmAudioImage;
    this.fmPlayAll = fmPlayAll;
    // Aliases fmAudioNew, which is assigned on the line just before, so this stays after it.
    this.titleText = this.fmAudioNew;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmAlbumAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that parent supplies only layout parameters; attaching is
    // left to the flag below.
    View root = inflater.inflate(R.layout.item_fm_album_audio_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmAlbumAudioListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Because id is set before every lookup, a null result breaks out with that id still held. For
    // example, if playback_volume is absent, the first seven lookups succeed, id is
    // R.id.playback_volume, and the last two lookups never run.
    missingId: {
      id = R.id.fm_audio_avatar;
      RoundedImageView coverImage = rootView.findViewById(R.id.fm_audio_avatar);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.fm_audio_layout;
      // fm_audio_layout must exist and be a LinearLayout; otherwise bind ends with the exception
      // below or a ClassCastException.
      LinearLayout coverLayout = rootView.findViewById(R.id.fm_audio_layout);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.fm_audio_list;
      RecyclerView fmAudioList = rootView.findViewById(R.id.fm_audio_list);
      if (fmAudioList == null) {
        break missingId;
      }

      id = R.id.fm_audio_new;
      TextView fmAudioNew = rootView.findViewById(R.id.fm_audio_new);
      if (fmAudioNew == null) {
        break missingId;
      }

      id = R.id.fm_audio_title;
      TextView fmAudioTitle = rootView.findViewById(R.id.fm_audio_title);
      if (fmAudioTitle == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = rootView.findViewById(R.id.horizontal_line);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.one_click_listening;
      TextView countText = rootView.findViewById(R.id.one_click_listening);
      if (countText == null) {
        break missingId;
      }

      id = R.id.playback_volume;
      TextView playbackVolume = rootView.findViewById(R.id.playback_volume);
      if (playbackVolume == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = rootView.findViewById(R.id.vertical_line);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.fm_audio_image;
      // Passing id is the same as passing R.id.fm_audio_image, since id was set on the line
      // before.
      ImageView fmAudioImage = rootView.findViewById(id);
      if (fmAudioImage == null) {
        break missingId;
      }

      id = R.id.fm_play_all;
      TextView fmPlayAll = rootView.findViewById(id);
      if (fmPlayAll == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. The arguments follow this lookup order, which is
      // also the constructor's parameter order.
      return new ItemFmAlbumAudioListBinding((FrameLayout) rootView, coverImage, coverLayout, fmAudioList, fmAudioNew, fmAudioTitle, horizontalLine, countText, playbackVolume, verticalLine, fmAudioImage, fmPlayAll);
    }
    // getResourceName returns the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
