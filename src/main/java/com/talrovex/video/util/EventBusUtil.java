/*
 * Registers an object with the default EventBus unless it is already registered, printing and
 * swallowing any exception that registration throws.
 */
package com.talrovex.video.util;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    public static void register(Object o) {
        if (!EventBus.getDefault().isRegistered(o))
            try {
                EventBus.getDefault().register(o);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
}
