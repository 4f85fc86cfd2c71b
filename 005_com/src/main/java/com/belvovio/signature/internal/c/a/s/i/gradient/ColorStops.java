/*
 * Holds a gradient's color stops as two parallel arrays, factors and colors, which callers read
 * and replace through the accessors. Nothing here checks that the two lengths match.
 */
package com.belvovio.signature.internal.c.a.s.i.gradient;

import com.belvovio.signature.internal.animation.exceptions.OverflowException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.core.engine.shared.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.engine.shared.ms.System.SystemArray;

public final class ColorStops {
    private float[] factors;
    private ArgbColor[] colors;

    /**
     * Starts with one factor of 0 and one fresh ArgbColor.
     */
    public ColorStops() {
        factors = new float[1];
        colors = new ArgbColor[] { new ArgbColor() };
    }

    public ColorStops(int region) {
        // A negative count throws before any array is made. A count of zero gives two empty
        // arrays.
        if (region < 0)
            throw new OverflowException2("Arithmetic operation resulted in an overflow");
        factors = new float[region];
        colors = (ArgbColor[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(ArgbColor.class),
                region));
    }

    public ArgbColor[] getColors() {
        return colors;
    }

    public void setColors(ArgbColor[] value) {
        colors = value;
    }

    public float[] getFactors() {
        return factors;
    }

    public void setFactors(float[] value) {
        factors = value;
    }
}
