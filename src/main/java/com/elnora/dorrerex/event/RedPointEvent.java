package com.elnora.dorrerex.event;

/**
 * Asks the main screen to reload the red-point count of one type (39 homework, 40 message,
 * 41 campus list).
 */
public class RedPointEvent {
    int type;

    public RedPointEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
