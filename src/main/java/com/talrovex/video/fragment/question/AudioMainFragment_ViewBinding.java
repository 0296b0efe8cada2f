/*
 * Connects AudioMainFragment's sixteen view fields to the inflated layout and attaches debouncing
 * click listeners for back, course title, list, document and speed. Each listener forwards to the
 * matching fragment method. A view that is both a field and a click target is found once, cast for
 * the field, and kept in a private field so unbind can remove its listener. unbind nulls every
 * field and listener and can run only once per binding.
 */
package com.talrovex.video.fragment.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class AudioMainFragment_ViewBinding implements Unbinder {
  private AudioMainFragment target;

  private View backView;

  private View courseTitleView;

  private View listView;

  private View documentView;

  private View speedView;

  /**
   * Each required lookup throws at construction if its id is missing from the layout or has the
   * wrong view type, so the layout must contain all sixteen ids.
   */
  @UiThread
  public AudioMainFragment_ViewBinding(final AudioMainFragment target, View source) {
    this.target = target;

    View view;
    // The description strings name both the field and the method; they appear only in the error
    // message when a lookup fails.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // idColorLine is a plain View, so it needs no cast.
    target.idColorLine = Utils.findRequiredView(source, R.id.id_color_line, "field 'idColorLine'");
    view = Utils.findRequiredView(source, R.id.id_course_title, "field 'idCourseTitle' and method 'gotoAlbum'");
    target.idCourseTitle = Utils.castView(view, R.id.id_course_title, "field 'idCourseTitle'", TextView.class);
    courseTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAlbum();
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.exoPosition = Utils.findRequiredViewAsType(source, R.id.exo_position, "field 'exoPosition'", TextView.class);
    target.exoProgress = Utils.findRequiredViewAsType(source, R.id.exo_progress, "field 'exoProgress'", SeekBar.class);
    target.exoDuration = Utils.findRequiredViewAsType(source, R.id.exo_duration, "field 'exoDuration'", TextView.class);
    target.pre = Utils.findRequiredViewAsType(source, R.id.pre, "field 'pre'", ImageView.class);
    // Play and pause are bound as fields only; their click handlers are set by the fragment's
    // initPlayer instead.
    target.audioPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'audioPlay'", ImageView.class);
    target.audioPause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'audioPause'", ImageView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'gotoList'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", LinearLayout.class);
    listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoList();
      }
    });
    view = Utils.findRequiredView(source, R.id.document, "field 'document' and method 'gotoDocument'");
    target.document = Utils.castView(view, R.id.document, "field 'document'", LinearLayout.class);
    documentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoDocument();
      }
    });
    view = Utils.findRequiredView(source, R.id.speed, "field 'speed' and method 'changeSpeed'");
    target.speed = Utils.castView(view, R.id.speed, "field 'speed'", TextView.class);
    speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeSpeed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioMainFragment target = this.target;
    // Clearing target first makes any repeated call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.share = null;
    target.title = null;
    target.idColorLine = null;
    target.idCourseTitle = null;
    target.image = null;
    target.exoPosition = null;
    target.exoProgress = null;
    target.exoDuration = null;
    target.pre = null;
    target.audioPlay = null;
    target.audioPause = null;
    target.next = null;
    target.list = null;
    target.document = null;
    target.speed = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so a view that
    // outlives the binding can no longer call into it.
    backView.setOnClickListener(null);
    backView = null;
    courseTitleView.setOnClickListener(null);
    courseTitleView = null;
    listView.setOnClickListener(null);
    listView = null;
    documentView.setOnClickListener(null);
    documentView = null;
    speedView.setOnClickListener(null);
    speedView = null;
  }
}
