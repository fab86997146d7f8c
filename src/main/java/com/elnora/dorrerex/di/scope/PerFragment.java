package com.elnora.dorrerex.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 지정된 유형을 처음 요청 한 후 같은 객체를 사용하면,
 * 객체 그래프의 Fragment 수명 동안 동일한 객체 인스턴스를 유지합니다.
 * */
@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PerFragment {
}
