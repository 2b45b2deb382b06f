package com.flyco.dialog.listener;

/**
 * Stand-in for the Flyco dialog's button listener, which is not served here.
 */
public interface OnBtnClickL {

    void onBtnClick();
}
