/*
 * A type-level annotation kept at runtime for reflection, whose single element, true by default,
 * turns on the translucent status bar.
 */
package com.elnora.dorrerex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE}) // 类级别的注解
@Retention(RetentionPolicy.RUNTIME)
public @interface BindValues {
    /**
     * 是否使用沉浸式状态栏
     */
    boolean mIsStatusTranslucent() default true;
}
