package com.garvevex.qns.user.core.impl.eventbus;

/**
 * A screen that returns true here is registered with the event bus for its whole life.
 */
public interface ControlEventBusImpl {
    boolean enableEvent();
}
