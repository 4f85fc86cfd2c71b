/*
 * Holds one scaling percentage and a flag as a Setting; setValue accepts 0 to 100 inclusive, so
 * 100 is kept and 100.5 throws ArgumentOutOfRangeException2.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;

class ScalingFactor implements Setting {

    private float ratio = 0;

    /**
     * Starts true, so a new factor reports enabled before anything sets it.
     */
    private boolean inverted = true;

    @Override
    public final float getValue() {
        return this.ratio;
    }

    @Override
    public final void setValue(float value) {
        if (value < 0 || value > 100) {
            throw new ArgumentOutOfRangeException2("Scaling ratio can't be less than zero.");
        }

        this.ratio = value;
    }

    @Override
    public final boolean isEnabled() {
        return this.inverted;
    }

    @Override
    public final void setEnabled(boolean value) {
        this.inverted = value;
    }
}
