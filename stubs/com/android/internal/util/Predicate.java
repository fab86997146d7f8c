package com.android.internal.util;

/**
 * Stand-in for the hidden framework interface of the same name, which Fresco 1.3.0's image
 * pipeline uses for its cache predicates and which Android no longer ships (gone from the
 * SDK 35 framework that Robolectric runs here).
 */
public interface Predicate<T> {
    boolean apply(T t);
}
