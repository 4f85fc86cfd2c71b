package com.belvovio.signature.internal.c.a.s.i.matrix;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

/**
 * The solid color brush.
 */
public class SolidBrush2 extends Brush2 {

    /**
     * The color value.
     */

    private Color2 color;

    /**
     * Initializes a new instance of the {@link SolidBrush2} class.
     *
     * @param color The color value.
     */

    public SolidBrush2(Color2 color) {
        // Brush kind 0, which BrushType names Solid.
        super(0);
        // Goes through the setter, so the constructor rejects null exactly as setColor does.
        this.setColor(color);
    }

    /**
     * Gets the solid color.
     */

    public final Color2 getColor() {
        return this.color;
    }

    /**
     * Sets the solid color.
     */

    public final void setColor(Color2 value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }

        this.color = value;
    }
}
