/*
 * A pop-up for reading settings that switches between day and night themes and picks a text size
 * with a seek bar. The constructor inflates the layout, binds views, and shows the current theme
 * state and saved text size. It wires the seek bar to a TextSizeManager, which forwards changes to
 * an optional listener. Tapping outside the panel or on the close control dismisses it.
 */
package com.talrovex.video.widget.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.fragment.nightmode.NightModeHelper;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.TextSizeManager;
import com.talrovex.video.widget.popwindow.share.BasePopWindow;

public class BtArticleNightModePopWindow extends BasePopWindow {
    @BindView(R.id.app_bar_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.day_mode_checkbox)
    AppCompatCheckBox dayModeCheckbox;
    @BindView(R.id.night_mode_checkbox)
    AppCompatCheckBox nightModeCheckbox;
    /**
     * Optional listener handed to textSizeManager, which is itself the seek bar's change listener.
     */
    TextSizeManager.OnTextSizeChangeListener onTextSizeChangeListener;
    TextSizeManager textSizeManager = new TextSizeManager();
    private View contentView;

    public BtArticleNightModePopWindow(Context context) {
        super(context);

        contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popwindow_article_choose_mode, null);
        // Binding must come before syncNightModeState and initSeekBar, which use the bound views.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        // Clicks on the root area outside the panel dismiss the pop-up.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        syncNightModeState();
        initSeekBar();
        // A clickable panel consumes its own taps, so they never reach the root's dismissing
        // listener.
        bottomLayout.setClickable(true);
    }

    //同步当前主题状态
    public void syncNightModeState() {
        // Both boxes come from one flag, so exactly one is checked.
        dayModeCheckbox.setChecked(!NightModeHelper.isNightModeEnabled());
        nightModeCheckbox.setChecked(NightModeHelper.isNightModeEnabled());
    }

    public void initSeekBar() {
        // The saved size maps to progress: "small" gives 0, "big" gives 100, and anything else,
        // null included, gives 50.
        if ("small".equals(AppPreferences.getInstance().getTextSize())) {
            seekBar.setProgress(0);
        } else if ("big".equals(AppPreferences.getInstance().getTextSize())) {
            seekBar.setProgress(100);
        } else {
            seekBar.setProgress(50);
        }
        // During construction the listener is still null, so this matters only when initSeekBar is
        // called again later.
        if (onTextSizeChangeListener != null) {
            textSizeManager.setOnTextSizeChangeListener(onTextSizeChangeListener);
        }
        seekBar.setOnSeekBarChangeListener(textSizeManager);
    }


    @OnClick
    public void close() {
        dismiss();
    }


    @OnClick
    public void setDayMode() {
        dayModeCheckbox.setChecked(true);
        nightModeCheckbox.setChecked(false);
        // The pop-up's context must be a BaseActivity, or this cast throws ClassCastException.
        NightModeHelper.saveNightMode("night_mode_no", (BaseActivity) mContext);
    }

    @OnClick
    public void setNightMode() {
        dayModeCheckbox.setChecked(false);
        nightModeCheckbox.setChecked(true);
        NightModeHelper.saveNightMode("night_mode_yes", (BaseActivity) mContext);
    }

    /**
     * Also updates the manager directly, so a listener set after construction still receives
     * changes.
     */
    public void setOnTextSizeChangeListener(TextSizeManager.OnTextSizeChangeListener onTextSizeChangeListener) {
        this.onTextSizeChangeListener = onTextSizeChangeListener;
        textSizeManager.setOnTextSizeChangeListener(onTextSizeChangeListener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_choose_mode)
        AppCompatRadioButton checkBox;

        protected ViewHolder() {
            super(null);
        }
    }
}
