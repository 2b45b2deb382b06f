package com.flyco.dialog.a;

/**
 * Stand-in for the Flyco dialog's button listener, which is not served here.
 */
public interface a_2 {

    void a();
}
