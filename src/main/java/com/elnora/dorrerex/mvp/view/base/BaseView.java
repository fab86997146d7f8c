/*
 * View callbacks to show or hide progress and show error messages, each keyed by an integer type.
 */
package com.elnora.dorrerex.mvp.view.base;

public interface BaseView {
    void showProgress(int type);
    void hideProgress(int type);
    void showErrorMsg(int type, String msg);
}
