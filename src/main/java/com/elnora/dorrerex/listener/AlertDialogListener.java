/*
 * Callback with one method each for dialog confirm and cancel.
 */
package com.elnora.dorrerex.listener;

public interface AlertDialogListener {
    void onConFirm();
    void onCancel();
}
