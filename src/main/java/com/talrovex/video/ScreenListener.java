/*
 * A broadcast receiver for screen-on, screen-off and user-present maps each action to one call on
 * ScreenStateListener. Whether the receiver is registered is tracked only by the listener field
 * being non-null.
 */
package com.talrovex.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells a listener when the screen turns on or off and when the user unlocks the device.
 */
public class ScreenListener {

    private final Context context;
    private ScreenStateListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive after unregister has cleared the listener are dropped.
            if (listener == null) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                listener.onUserPresent();
            }
        }
    };

    public ScreenListener(Context context) {
        this.context = context;
    }

    /**
     * Registers the receiver; a second call only replaces the listener.
     */
    public void register(ScreenStateListener listener) {
        // A non-null listener means the receiver is already registered, so a later call only swaps
        // the listener.
        boolean registered = this.listener != null;
        this.listener = listener;
        if (!registered && context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            context.registerReceiver(receiver, filter);
        }
    }

    public void unregister() {
        if (listener != null && context != null) {
            context.unregisterReceiver(receiver);
        }
        // Cleared even when nothing was registered, so the next register call registers the
        // receiver again.
        listener = null;
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}
