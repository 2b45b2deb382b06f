package com.flyco.a.b;

/**
 * Stand-in for the Flyco dialog's dismiss animation, which is not served here. It changes nothing.
 */
public class a_2 {
}
