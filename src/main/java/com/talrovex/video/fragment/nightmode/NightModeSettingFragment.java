/*
 * Settings screen that offers three night-mode choices as checkboxes acting like radio buttons. On
 * creation it checks the box matching the stored style without applying anything. Each click
 * handler clears all boxes, checks one, and passes the choice to NightModeHelper.saveNightMode,
 * which stores and applies it.
 */
package com.talrovex.video.fragment.nightmode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.talrovex.video.R;

import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.StatusBarUtils;
import com.talrovex.video.util.TouchAreaUtils;

public class NightModeSettingFragment extends BaseFragment {

    /**
     * These strings are what gets stored in preferences. A stored value matching none of them
     * shows as the day option here and counts as disabled in NightModeHelper.
     */
    public static final String NIGHT_MODE_NO = "night_mode_no";
    public static final String NIGHT_MODE_AUTO = "night_mode_auto";
    public static final String NIGHT_MODE_YES = "night_mode_yes";

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.title_bar)
    ConstraintLayout titlebar;

    @BindView(R.id.night_mode_auto_checkbox)
    AppCompatCheckBox nightModeAutoCheckBox;

    @BindView(R.id.night_mode_no_checkbox)
    AppCompatCheckBox nightModeNoCheckBox;

    @BindView(R.id.night_mode_yes_checkbox)
    AppCompatCheckBox nightModeYesCheckBox;

    @OnClick
    public void back() {
        dismiss();
    }

    /**
     * Bound to both the auto checkbox and its row, so either tap lands here. Calling reset first
     * keeps exactly one box checked.
     */
    @OnClick
    void clickAutoMode() {
        reset();
        nightModeAutoCheckBox.setChecked(true);
        NightModeHelper.saveNightMode(NIGHT_MODE_AUTO, getActivity());
    }

    @OnClick
    void clickDayMode() {
        reset();
        nightModeNoCheckBox.setChecked(true);
        NightModeHelper.saveNightMode(NIGHT_MODE_NO, getActivity());
    }

    @OnClick
    void clickNightMode() {
        reset();
        nightModeYesCheckBox.setChecked(true);
        NightModeHelper.saveNightMode(NIGHT_MODE_YES, getActivity());
    }

    /**
     * Shows the stored style. An unknown string falls to the default branch and checks the day
     * box, and a null style throws from the string switch.
     */
    void initNightMode(String style) {
        switch (style) {
            case NIGHT_MODE_AUTO:
                reset();
                nightModeAutoCheckBox.setChecked(true);
                break;

            case NIGHT_MODE_YES:
                reset();
                nightModeYesCheckBox.setChecked(true);
                break;
            case NIGHT_MODE_NO:
            default:
                reset();
                nightModeNoCheckBox.setChecked(true);
                break;
        }
    }

    @Override
    protected View onChildCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_night_mode_setting, null);
        ButterKnife.bind(this, view);
        title.setText("夜间模式");
        // Widens each checkbox's tap target by 10 so the small boxes are easier to hit.
        TouchAreaUtils.expandTouchArea(nightModeAutoCheckBox, 10);
        TouchAreaUtils.expandTouchArea(nightModeNoCheckBox, 10);
        TouchAreaUtils.expandTouchArea(nightModeYesCheckBox, 10);
        // Only updates the boxes; nothing is saved or applied when the screen opens.
        initNightMode(AppPreferences.getInstance().getNightModeStyle());
        return view;
    }

    /**
     * Unchecks all three boxes; callers check the chosen one afterwards.
     */
    void reset() {
        nightModeNoCheckBox.setChecked(false);
        nightModeYesCheckBox.setChecked(false);
        nightModeAutoCheckBox.setChecked(false);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setStatusBarIconMode(getActivity());
        StatusBarUtils.applyFragmentStatusBar(this, false, titlebar);
    }
}
