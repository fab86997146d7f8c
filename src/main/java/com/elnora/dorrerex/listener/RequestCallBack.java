/*
 * Request callback: a before-request hook, an error string, or a typed result.
 */
package com.elnora.dorrerex.listener;

public interface RequestCallBack<T> {
    void beforeRequest();
    void onError(String error);
    void success(T t);
}
