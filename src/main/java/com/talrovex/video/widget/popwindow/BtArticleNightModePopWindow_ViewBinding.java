/*
 * Generated ButterKnife binding for the reading-settings pop-up. The constructor finds each
 * required view in the inflated layout, fills the checkbox, seek bar and panel fields, and
 * attaches click listeners. Both the day checkbox and a separate day area call setDayMode, both
 * night views call setNightMode, and the close view calls close. unbind reverses this and can run
 * only once.
 */
package com.talrovex.video.widget.popwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class BtArticleNightModePopWindow_ViewBinding implements Unbinder {
  private BtArticleNightModePopWindow target;

  /**
   * Kept only so that unbind can detach the listeners attached to these views.
   */
  private View dayModeView;

  private View nightModeView;

  private View setDayModeClickView;

  private View setNightModeClickView;

  private View closeView;

  @UiThread
  public BtArticleNightModePopWindow_ViewBinding(final BtArticleNightModePopWindow target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing; the quoted text names the member in that
    // message.
    view = Utils.findRequiredView(source, R.id.day_mode_checkbox, "field 'dayModeCheckbox' and method 'setDayMode'");
    // Throws if the found view is not an AppCompatCheckBox.
    target.dayModeCheckbox = Utils.castView(view, R.id.day_mode_checkbox, "field 'dayModeCheckbox'", AppCompatCheckBox.class);
    dayModeView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable has run on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setDayMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.night_mode_checkbox, "field 'nightModeCheckbox' and method 'setNightMode'");
    target.nightModeCheckbox = Utils.castView(view, R.id.night_mode_checkbox, "field 'nightModeCheckbox'", AppCompatCheckBox.class);
    nightModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setNightMode();
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'bottomLayout'", LinearLayout.class);
    // A second view, which has no field, also triggers setDayMode.
    view = Utils.findRequiredView(source, R.id.set_day_mode_click, "method 'setDayMode'");
    setDayModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setDayMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_night_mode_click, "method 'setNightMode'");
    setNightModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setNightMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BtArticleNightModePopWindow target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayModeCheckbox = null;
    target.nightModeCheckbox = null;
    target.seekBar = null;
    target.bottomLayout = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the pop-up.
    dayModeView.setOnClickListener(null);
    dayModeView = null;
    nightModeView.setOnClickListener(null);
    nightModeView = null;
    setDayModeClickView.setOnClickListener(null);
    setDayModeClickView = null;
    setNightModeClickView.setOnClickListener(null);
    setNightModeClickView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
