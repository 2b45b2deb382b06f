package com.flyco.animation.BounceEnter;

/**
 * Stand-in for the Flyco dialog's show animation, which is not served here. It changes nothing.
 */
public class BounceTopEnter {
}
