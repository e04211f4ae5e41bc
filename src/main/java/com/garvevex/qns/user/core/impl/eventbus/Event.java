package com.garvevex.qns.user.core.impl.eventbus;

/**
 * An app event; _id is an R.id.event_* value naming what happened.
 */
public class Event {
    public Integer _id;
}
