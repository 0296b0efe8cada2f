/*
 * Builds, in code, a bottom list with one row per value in AppPreferences.playbackSpeeds plus a
 * cancel row, over a backdrop that closes it. The saved speed is stored as an index into that
 * array. selectSpeed writes that index to the preferences and to the audio manager, then notifies
 * listeners and closes.
 */
package com.talrovex.video.fm.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.widget.popwindow.share.BasePopWindow;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom panel listing the playback speeds (0.5X to 2X) with the saved one highlighted. Picking
 * one saves it, sets it on the playing audio and posts "audio_speed" so the player updates its
 * label. A tap outside the list or on "取消" closes the panel.
 */
public class BtSpeedPopupWindow extends BasePopWindow {

    /**
     * Opaque ARGB colour for the row of the saved speed.
     */
    private static final int SELECTED_COLOR = 0xFFFF5A5F;

    public BtSpeedPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected void onInitView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(context);
        root.setOnClickListener(v -> dismiss());
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // Clickable so taps between rows are consumed by the list instead of reaching the
        // backdrop.
        list.setClickable(true);
        float[] speeds = AppPreferences.getInstance().playbackSpeeds;
        // An index into speeds, not a speed value; when it falls outside the array, no row is
        // highlighted.
        int current = AppPreferences.getInstance().getAudioSpeed();
        int rowHeight = (int) (50 * density);
        for (int i = 0; i < speeds.length; i++) {
            // A final copy of i, because the click lambda can capture only effectively final
            // values.
            final int index = i;
            // The float is printed as is, so 0.5f shows as "0.5X" and 1f as "1.0X".
            TextView row = createRow(context, speeds[i] + "X");
            row.setTextColor(i == current ? SELECTED_COLOR : Color.DKGRAY);
            row.setOnClickListener(v -> selectSpeed(context, index));
            list.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
        }
        TextView cancel = createRow(context, "\u53d6\u6d88");
        cancel.setTextColor(Color.GRAY);
        cancel.setOnClickListener(v -> dismiss());
        list.addView(cancel, ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
    }

    private static TextView createRow(Context context, String text) {
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setText(text);
        return row;
    }

    /**
     * The index is saved before the event is posted, so the stored value is already updated when
     * listeners get it. The manager takes the same index, not a speed value.
     */
    private void selectSpeed(Context context, int index) {
        AppPreferences.getInstance().setAudioSpeed(index);
        BackgroundAudioManager.getInstance(context).setSpeed(index);
        EventBus.getDefault().post(new NamedText("audio_speed"));
        dismiss();
    }
}
