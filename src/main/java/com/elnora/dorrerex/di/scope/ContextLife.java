package com.elnora.dorrerex.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 한정자를 사용하면 @Provides 주석이 달린 API에서 가져 오려는 객체 유형을 구분할 수 있으므로,
 * 같은 유형의 여러 구현 (예: 주요 Activity와 보조 Activity에 대해 두 개의 다른 구글 맵 객체)을 구분하고
 * 컨테이너에서 원하는 구현을 요청할 수 있습니다.
 * 따라서 instance 자세히 설명하면 객체 식별은 Dagger에 의해 사용되는 중요한 구성 요소입니다.
 * 객체 모델의 구조를 이해하고 원하는 Provides 결과를 유도하는 데 도움이됩니다.
 * */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ContextLife {
    String value() default "Application";
}
