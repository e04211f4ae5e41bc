package com.garvevex.qns.user.core.impl.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's access to the default EventBus. Registering twice and unregistering a subscriber
 * that is not registered are both ignored.
 */
public final class EventWrapper {

    private EventWrapper() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Event event) {
        EventBus.getDefault().post(event);
    }
}
