/*
 * Empty marker object; its type alone identifies the event it signals.
 */
package com.elnora.dorrerex.event;

public class StopMediaEvent {

    public StopMediaEvent() {
    }
}
