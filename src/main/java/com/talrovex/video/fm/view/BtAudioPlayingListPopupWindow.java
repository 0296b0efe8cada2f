/*
 * Builds, in code, a bottom panel over a full-window backdrop: a title, a list of the audios from
 * EntitiesTable scrolled to the one playing, and a close row. The adapter gets this window, so a
 * tapped audio can close it after starting playback.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.adapter.question.AudioListNewAdapter;
import com.talrovex.video.audioservice.AudioInterface;
import com.talrovex.video.bean.course.EntitiesTable;
import com.talrovex.video.widget.popwindow.share.BasePopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom panel with the current play list ("播放列表"), scrolled to the audio that is playing.
 * Tapping an audio plays it and closes the panel; so do a tap outside and "关闭".
 */
public class BtAudioPlayingListPopupWindow extends BasePopWindow {

    public BtAudioPlayingListPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected void onInitView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(context);
        // The backdrop fills the window, so a tap anywhere outside the panel lands here and closes
        // it.
        root.setOnClickListener(v -> dismiss());
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // Clickable so taps on the panel's own background are consumed there instead of reaching
        // the backdrop and closing it.
        panel.setClickable(true);

        TextView title = new TextView(context);
        title.setText("\u64ad\u653e\u5217\u8868");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        panel.addView(title, ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density));

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        AudioListNewAdapter adapter = new AudioListNewAdapter(context);
        // A new list copied from the table's, so the adapter holds its own list object.
        List<AudioInterface> audios = new ArrayList<>(EntitiesTable.getAudioList());
        adapter.setAudioList(audios);
        // Lets the adapter dismiss this window once an audio is picked.
        adapter.setPopupWindow(this);
        recyclerView.setAdapter(adapter);
        // Runs after the list is set on the adapter, so the playing position is looked up in that
        // list.
        recyclerView.scrollToPosition(adapter.getPlayingPosition());
        // The list takes half the screen height whatever the number of audios, e.g. 1000px on a
        // 2000px screen.
        panel.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5f)));

        TextView close = new TextView(context);
        close.setText("\u5173\u95ed");
        close.setTextColor(Color.GRAY);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> dismiss());
        panel.addView(close, ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density));

        // Anchored to the bottom with a wrap-content height, so the backdrop above it stays
        // tappable.
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
    }
}
