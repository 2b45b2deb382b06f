package com.flyco.animation.SlideExit;

/**
 * Stand-in for the Flyco dialog's dismiss animation, which is not served here. It changes nothing.
 */
public class SlideBottomExit {
}
