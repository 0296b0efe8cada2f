/*
 * Snaps a seek bar to one of three text sizes when the user lets go, then notifies a listener and
 * saves the choice.
 */
package com.talrovex.video.util;

import android.widget.SeekBar;

public class TextSizeManager implements SeekBar.OnSeekBarChangeListener {
    public enum TextSize {
        SMALL, NORMAL, BIG
    }

    OnTextSizeChangeListener listener;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The thresholds assume a 0 to 100 bar: 75 or more snaps to 100 (big), 25 or less to 0
        // (small), and anything else to 50; for example, 60 becomes 50 and normal.
        int p = seekBar.getProgress();
        if (p >= 75) {
            // The listener runs before the bar moves and before the preference is written.
            if (listener != null)
                listener.onTextSizeChange(TextSize.BIG);
            seekBar.setProgress(100);
            AppPreferences.getInstance().setTextSize("big");
        } else if (p <= 25) {
            if (listener != null)
                listener.onTextSizeChange(TextSize.SMALL);
            seekBar.setProgress(0);
            AppPreferences.getInstance().setTextSize("small");
        }
        else {
            if (listener != null)
                listener.onTextSizeChange(TextSize.NORMAL);
            seekBar.setProgress(50);
            AppPreferences.getInstance().setTextSize("normal");
        }
    }

    public void setOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        this.listener = listener;
    }

    public interface OnTextSizeChangeListener {
        void onTextSizeChange(TextSize textSize);
    }

}
