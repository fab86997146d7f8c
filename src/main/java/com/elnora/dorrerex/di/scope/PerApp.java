/*
 * Scope annotation; bindings marked with it keep one instance per scoped component.
 */
package com.elnora.dorrerex.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PerApp {
}
