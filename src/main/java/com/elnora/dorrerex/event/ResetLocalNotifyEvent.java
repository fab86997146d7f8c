package com.elnora.dorrerex.event;

/**
 * 로컬 알림 이벤트 새로 고침
 * */

public class ResetLocalNotifyEvent {
    /**
     * Carries no data; the event type alone signals the refresh.
     */
    public ResetLocalNotifyEvent(){

    }
}
