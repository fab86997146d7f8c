package com.elnora.dorrerex.event;

/**
  * 학생 로그인 중복 종료를위한 이벤트
  * */

public class ReLoginEvent {
}
