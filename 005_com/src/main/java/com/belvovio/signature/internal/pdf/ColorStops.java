/*
 * Checks and stores gradient color stops as parallel arrays of positions in [0,1] and colors. The
 * positions must not decrease, and equal neighbors are allowed. When the first stop is not at 0 or
 * the last is not at 1, the constructor adds an end stop that repeats the nearest color. The
 * stored arrays then always run from 0 to 1.
 */
package com.belvovio.signature.internal.pdf;

import java.awt.Color;

public final class ColorStops
{

    private float[] positions;
    private Color[] colors;

    public ColorStops(float[] positions, Color[] colors)
    {
        if (positions.length != colors.length)
        {
            throw new IllegalArgumentException("Colors and positions must have equal size");
        }
        if (colors.length < 2)
        {
            throw new IllegalArgumentException("User must specify at least 2 colors");
        }
        // Starting below 0 lets the first position pass the ordering test.
        float lastPosition = -1;
        for (float position : positions)
        {
            if (position < 0 || position > 1)
            {
                throw new IllegalArgumentException("Fraction values must be in the range 0 to 1: " + position);
            }
            if (position < lastPosition)
            {
                throw new IllegalArgumentException("Keyframe positions must be increasing: " + position);
            }
            lastPosition = position;
        }
        // colofs shifts the copied stops right by one when a 0 stop is prepended.
        int colofs = 0;
        boolean prepend = false, append = false;
        int extra = positions.length;
        if (positions[0] != 0)
        {
            prepend = true;
            ++extra;
            ++colofs;
        }
        if (positions[positions.length - 1] != 1)
        {
            append = true;
            ++extra;
        }
        this.positions = new float[extra];
        // For example, positions {0.2, 1} with colors {A, B} give extra = 3, positions {0, 0.2, 1}
        // and colors {A, A, B}.
        System.arraycopy(positions, 0, this.positions, colofs, positions.length);
        this.colors = new Color[extra];
        System.arraycopy(colors, 0, this.colors, colofs, colors.length);
        if (prepend)
        {
            this.positions[0] = 0;
            this.colors[0] = colors[0];
        }
        if (append)
        {
            this.positions[extra - 1] = 1;
            this.colors[extra - 1] = colors[colors.length - 1];
        }
    }

    public final float[] getPositions()
    {
        return this.positions;
    }

    public final Color[] getColors()
    {
        return this.colors;
    }
}
