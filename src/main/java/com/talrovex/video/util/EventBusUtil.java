package com.talrovex.video.util;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    public static void register(Object o) {
        if (!EventBus.getDefault().j(o))
            try {
                EventBus.getDefault().q(o);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
}
