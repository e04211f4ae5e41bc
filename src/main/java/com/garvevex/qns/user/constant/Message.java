package com.garvevex.qns.user.constant;

/**
 * Message types, as sent in msgType.
 */
public enum Message {
    BATCH(1), ORDER(2), ALARM(3), BREEDING_RECORD(4);

    private final int type;

    Message(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
