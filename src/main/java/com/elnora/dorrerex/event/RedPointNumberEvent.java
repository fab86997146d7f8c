package com.elnora.dorrerex.event;

/**
 * Carries a loaded red-point count and its type to the homework tab badges.
 */
public class RedPointNumberEvent {
    int number;
    int type;

    public RedPointNumberEvent(int number, int type) {
        this.number = number;
        this.type = type;
    }

    public int getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }
}
