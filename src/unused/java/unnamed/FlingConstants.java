/*
 * Reads the platform scroll friction once and precomputes fling decay exponents.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingConstants {
    public static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction();

    /** Decay exponent, ln(0.78) / ln(0.9). */
    public static final double flingDecay = Math.log(0.78) / Math.log(0.9);

    /**
     * About 1.358, as flingDecay is about 2.358.
     */
    public static final double flingDecayMinusOne = flingDecay - 1.0;
}
