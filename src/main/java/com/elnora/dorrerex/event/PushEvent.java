package com.elnora.dorrerex.event;

/**
 * 푸시 이벤트
 * */
public class PushEvent {
}
