package com.garvevex.qns.user.core.impl.eventbus;

/**
 * Receivers for each delivery thread. The @Subscribe annotations sit on the base screens'
 * implementations, so subclasses override these without annotating them.
 */
public interface EventSubscriber {
    void onEventMainThread(Event event);

    void onEventBackgroundThread(Event event);

    void onEventAsync(Event event);

    void onEventPosting(Event event);
}
