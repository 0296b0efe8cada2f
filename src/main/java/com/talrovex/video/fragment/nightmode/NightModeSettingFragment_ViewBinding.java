/*
 * Wires the night-mode settings fragment to its layout: two title views, three checkbox fields and
 * seven click targets. Each option is reachable twice, through its checkbox and through its
 * surrounding row, and both call the same handler, so tapping either gives the same result. Every
 * click-bound view is kept in a field so unbind can remove its listener. unbind clears the target
 * first, so a repeated call throws.
 */
package com.talrovex.video.fragment.nightmode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NightModeSettingFragment_ViewBinding implements Unbinder {
  private NightModeSettingFragment target;

  /**
   * One field per click-bound view, each set in the constructor and cleared in unbind.
   */
  private View viewAutoCheckBox;

  private View viewNoCheckBox;

  private View viewYesCheckBox;

  private View viewAutoOption;

  private View viewNightOption;

  private View viewDayOption;

  private View viewBack;

  @UiThread
  public NightModeSettingFragment_ViewBinding(final NightModeSettingFragment target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", ConstraintLayout.class);
    // A single lookup serves both the field and the click binding, and the description names both
    // so a missing view reports which one failed.
    view = Utils.findRequiredView(source, R.id.night_mode_auto_checkbox, "field 'nightModeAutoCheckBox' and method 'clickAutoMode'");
    // castView throws if the view found is not an AppCompatCheckBox.
    target.nightModeAutoCheckBox = Utils.castView(view, R.id.night_mode_auto_checkbox, "field 'nightModeAutoCheckBox'", AppCompatCheckBox.class);
    viewAutoCheckBox = view;
    // Clicks go through ButterKnife's debouncing listener, so a second tap in quick succession may
    // be ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickAutoMode();
      }
    });
    // The no checkbox calls clickDayMode, matching NIGHT_MODE_NO as the day option.
    view = Utils.findRequiredView(source, R.id.night_mode_no_checkbox, "field 'nightModeNoCheckBox' and method 'clickDayMode'");
    target.nightModeNoCheckBox = Utils.castView(view, R.id.night_mode_no_checkbox, "field 'nightModeNoCheckBox'", AppCompatCheckBox.class);
    viewNoCheckBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickDayMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.night_mode_yes_checkbox, "field 'nightModeYesCheckBox' and method 'clickNightMode'");
    target.nightModeYesCheckBox = Utils.castView(view, R.id.night_mode_yes_checkbox, "field 'nightModeYesCheckBox'", AppCompatCheckBox.class);
    viewYesCheckBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickNightMode();
      }
    });
    // Row layouts are bound by method only, with no field. Each maps to the same handler as its
    // checkbox: auto to clickAutoMode, yes to clickNightMode, and no to clickDayMode.
    view = Utils.findRequiredView(source, R.id.night_mode_auto_layout, "method 'clickAutoMode'");
    viewAutoOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickAutoMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.night_mode_yes_layout, "method 'clickNightMode'");
    viewNightOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickNightMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.night_mode_no_layout, "method 'clickDayMode'");
    viewDayOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickDayMode();
      }
    });
    // The back view routes to back(), which dismisses the fragment.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NightModeSettingFragment target = this.target;
    // Because target was nulled on the first call, a second call fails here instead of touching
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titlebar = null;
    target.nightModeAutoCheckBox = null;
    target.nightModeNoCheckBox = null;
    target.nightModeYesCheckBox = null;

    // Each stored view is non-null at this point, since the constructor's required lookups throw
    // rather than leave one unset.
    viewAutoCheckBox.setOnClickListener(null);
    viewAutoCheckBox = null;
    viewNoCheckBox.setOnClickListener(null);
    viewNoCheckBox = null;
    viewYesCheckBox.setOnClickListener(null);
    viewYesCheckBox = null;
    viewAutoOption.setOnClickListener(null);
    viewAutoOption = null;
    viewNightOption.setOnClickListener(null);
    viewNightOption = null;
    viewDayOption.setOnClickListener(null);
    viewDayOption = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
