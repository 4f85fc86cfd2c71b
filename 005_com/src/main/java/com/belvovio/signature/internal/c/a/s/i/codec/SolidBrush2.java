/*
 * Single-color brush that keeps its own ArgbColor, filled through copyTo in the constructor, and
 * turns it into an AWT Paint for the TransformedPaint base. Both clone methods build a new brush
 * from a copy of that color and refuse once the brush is frozen; disposing freezes the brush.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

import java.awt.Paint;

/**
 * Defines a Brush of a single color. Brushes are used to fill graphics shapes.
 */
public final class SolidBrush2 extends TransformedPaint {

    /**
     * When false, disposeResources throws for disposing=true instead of freezing the brush.
     */
    boolean mutable = true;

    private final ArgbColor paintData = new ArgbColor();

    @Override
    protected Paint getBasePaint() {
        return paintData.toColor();
    }

    public SolidBrush2(final ArgbColor color) {
        color.copyTo(this.paintData);
    }

    public ArgbColor getBrushData() {
        return paintData;
    }

    public Object deepClone() {
        if (isFrozen()) {
            throw new ArgumentException2("Parameter is invalid.");
        }

        ArgbColor newbrushData = this.paintData.copyOf();
        // Names the copied color after its ARGB value formatted as hexadecimal.
        newbrushData.name = StringUtils.format("{0:x}", newbrushData.toArgb());
        return new SolidBrush2(newbrushData);
    }

    public SolidBrush2 cloneBrush() {
        if (isFrozen()) {
            throw new ArgumentException2("Parameter is invalid.");
        }
        return new SolidBrush2(this.paintData.copyOf());
    }

    @Override
    protected void disposeResources(boolean disposing) {
        if (!mutable && disposing) {
            throw new ArgumentException2("This SolidBrush object can't be modified.");
        }

        freeze();
    }
}
