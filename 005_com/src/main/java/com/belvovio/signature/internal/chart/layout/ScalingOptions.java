/*
 * Holds a scaling ratio and a variable-scale flag for the scale settings interface.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;

public class ScalingOptions implements ScaleSettings {
    private int scale;
    private boolean variableScale;

    @Override
    public final int getScale() {
        return scale;
    }

    @Override
    public final void setScale(int value) {
        // Zero is allowed. Only a negative ratio is rejected, and it leaves the stored value
        // unchanged.
        if (value < 0) {
            throw new ArgumentOutOfRangeException2("Scaling ratio can't be less than zero.");
        }

        scale = value;
    }


    @Override
    public final boolean getVariableScale() {
        return variableScale;
    }

    @Override
    public final void setVariableScale(boolean value) {
        variableScale = value;
    }

    ScalingOptions() {
    }
}
