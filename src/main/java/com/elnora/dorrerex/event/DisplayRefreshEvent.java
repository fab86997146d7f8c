package com.elnora.dorrerex.event;

/**
 * Asks the screens listening for eventType to reload their lists.
 */
public class DisplayRefreshEvent {
    int eventType;

    public DisplayRefreshEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
